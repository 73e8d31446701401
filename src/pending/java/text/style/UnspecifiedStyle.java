/*
 * Marks a text foreground with no color or shader: it reports NaN alpha and the unspecified color,
 * and UNSPECIFIED is its shared instance.
 */
package text.style;

import common.DrawScopeKt;
import functions.Action;
import graphics.ColorKt;
import graphics.ColorValue;

public final class UnspecifiedStyle implements TextStyle {
   public static final UnspecifiedStyle UNSPECIFIED = new UnspecifiedStyle();

   @Override
   public ColorKt getShader() {
      return null;
   }

   @Override
   public float getAlpha() {
      return Float.NaN;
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
      // equals is identity here, so only UNSPECIFIED itself runs block as the fallback.
      return !this.equals(UNSPECIFIED) ? this : (TextStyle)block.invoke();
   }
}
