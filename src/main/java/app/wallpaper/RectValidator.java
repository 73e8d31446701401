package app.wallpaper;

import android.graphics.RectF;

public final class RectValidator {
   public static final boolean isFiniteNonEmpty(RectF rect) {
      // NaN fails every <= comparison and infinity exceeds MAX_VALUE, so either one rejects the
      // rect, as does a zero or inverted width.
      return Math.abs(rect.left) <= Float.MAX_VALUE && Math.abs(rect.top) <= Float.MAX_VALUE && Math.abs(rect.right) <= Float.MAX_VALUE && Math.abs(rect.bottom) <= Float.MAX_VALUE && rect.width() > 0.0F && rect.height() > 0.0F;
   }

   /** Same as isFiniteNonEmpty; the name some callers use. */
   public static final boolean isValid(RectF rect) {
      return isFiniteNonEmpty(rect);
   }
}
