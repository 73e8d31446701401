/*
 * A text foreground style holding one packed color value and no shader; its alpha is derived from
 * that color, and equality, hashing and text output go through ColorValue.
 */
package text.style;

import common.DrawScopeKt;
import functions.Action;
import graphics.ColorKt;
import graphics.ColorValue;
import preconditions.InlineChecks;

public final class ColorStyle implements TextStyle {
   public final long value;

   public ColorStyle(long value) {
      this.value = value;
      // Value 16 is reported as an error because, per the message, that case belongs to
      // TextForegroundStyle.Unspecified; the field is assigned before the check.
      if (value == 16L) {
         InlineChecks.reportError("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
      }
   }

   @Override
   public ColorKt getShader() {
      return null;
   }

   @Override
   public float getAlpha() {
      return ColorValue.alpha(this.value);
   }

   @Override
   public long getColor() {
      return this.value;
   }

   @Override
   public TextStyle merge(TextStyle other) {
      return DrawScopeKt.mergeStyles(this, other);
   }

   @Override
   public TextStyle resolve(Action block) {
      // Never equal to UNSPECIFIED, because equals accepts only a ColorStyle, so this is returned
      // and block is not run.
      return !this.equals(UnspecifiedStyle.UNSPECIFIED) ? this : (TextStyle)block.invoke();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ColorStyle)) {
         return false;
      } else {
         return ColorValue.areEqual(this.value, ((ColorStyle)other).value);
      }
   }

   @Override
   public int hashCode() {
      return ColorValue.hash(this.value);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ColorStyle(value=");
      builder.append(ColorValue.describe(this.value));
      builder.append(')');
      return builder.toString();
   }
}
