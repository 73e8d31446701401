/*
 * A text foreground style backed by a brush shader and an alpha, with value-based equality; it
 * reports the unspecified color and leaves merging to DrawScopeKt.mergeStyles.
 */
package text.style;

import kotlin.jvm.internal.Intrinsics;
import common.DrawScopeKt;
import functions.Action;
import graphics.BrushShader;
import graphics.ColorKt;
import graphics.ColorValue;
import support.DrawStateRestorer;

public final class BrushStyle implements TextStyle {
   public final BrushShader value;
   public final float alpha;

   public BrushStyle(BrushShader value, float alpha) {
      this.value = value;
      this.alpha = alpha;
   }

   @Override
   public ColorKt getShader() {
      return this.value;
   }

   @Override
   public float getAlpha() {
      return this.alpha;
   }

   @Override
   public long getColor() {
      int stable = ColorValue.stable;
      return ColorValue.UNSPECIFIED;
   }

   @Override
   public TextStyle merge(TextStyle other) {
      return DrawScopeKt.mergeStyles(this, other);
   }

   @Override
   public TextStyle resolve(Action block) {
      // A BrushStyle never equals UnspecifiedStyle.UNSPECIFIED, since equals requires another
      // BrushStyle, so block is not run and this is returned.
      return !this.equals(UnspecifiedStyle.UNSPECIFIED) ? this : (TextStyle)block.invoke();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BrushStyle)) {
         return false;
      } else if (!Intrinsics.areEqual(this.value, ((BrushStyle)other).value)) {
         return false;
      } else {
         // Float.compare treats two NaN alphas as equal and 0.0 and -0.0 as different, matching
         // the floatToIntBits hash below.
         return Float.compare(this.alpha, ((BrushStyle)other).alpha) == 0;
      }
   }

   @Override
   public int hashCode() {
      int valueHash = this.value.hashCode();
      return valueHash * 31 + Float.floatToIntBits(this.alpha);
   }

   @Override
   public String toString() {
      return DrawStateRestorer.appendAndClose(new StringBuilder("BrushStyle(value=").append(this.value).append(", alpha="), this.alpha, ')');
   }
}
