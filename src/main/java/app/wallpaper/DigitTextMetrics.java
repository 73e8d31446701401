/*
 * Measures the ink bounds of the digits 0 through 9 with one Paint at a 256 px text size and
 * reduces them to two ratios that do not depend on that size: the smallest digit height divided by
 * 256, and the largest width-to-height ratio among the ten digits. The constructor does all the
 * work. cachedTextSize, cachedAspect and cachedHeight are public fields for callers to fill in
 * later.
 */
package app.wallpaper;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import java.util.NoSuchElementException;

public final class DigitTextMetrics {
   public float cachedTextSize;
   public final Paint paint;
   public final Glyph[] glyphs;
   public final float heightRatio;
   public final float maxAspectRatio;
   public float cachedAspect;
   public float cachedHeight;

   public DigitTextMetrics(Typeface typeface) {
      // Flags 1 and 128 are Paint's anti-alias and subpixel-text flags.
      Paint textPaint = new Paint(128 | 1);
      textPaint.setTypeface(typeface);
      textPaint.setTextAlign(Paint.Align.LEFT);
      textPaint.setTextSize(256.0F);
      this.paint = textPaint;
      Glyph[] digitGlyphs = new Glyph[10];

      for (int digit = 0; digit < 10; digit++) {
         String text = String.valueOf(digit);
         Rect bounds = new Rect();
         this.paint.getTextBounds(text, 0, text.length(), bounds);
         // Suppose a digit has no ink and measureText returns 0. The width falls back to 153.6 and
         // the box becomes (0, -189, 154, 0), so its height is 189 and its aspect is about 0.81.
         // Every box is therefore non-empty, and the divisions by ink height below never divide by
         // zero.
         if (bounds.isEmpty()) {
            // glyph without ink: fall back to its advance width (or a default) and a fixed height
            float measured = this.paint.measureText(text);
            Float advance = measured;
            if (!(measured > 0.0F)) {
               advance = null;
            }

            float width;
            if (advance != null) {
               width = advance.floatValue();
            } else {
               width = 153.6F;
            }

            bounds.set(0, -189, (int)(float)Math.ceil(width), 0);
         }

         digitGlyphs[digit] = new Glyph(text, bounds);
      }

      this.glyphs = digitGlyphs;
      int minHeight = this.glyphs[0].ink.height();

      for (int index = 1; index < 10; index++) {
         int height = this.glyphs[index].ink.height();
         if (minHeight > height) {
            minHeight = height;
         }
      }

      // For example, if the shortest digit is 180 px tall, heightRatio is 180 / 256, about 0.703.
      this.heightRatio = (float)minHeight / 256.0F;
      Glyph[] all = this.glyphs;
      if (all.length == 0) {
         throw new NoSuchElementException();
      }

      Glyph first = all[0];
      float maxAspect = (float)first.ink.width() / first.ink.height();
      int lastIndex = all.length - 1;

      for (int index = 1; index <= lastIndex; index++) {
         Glyph glyph = all[index];
         maxAspect = Math.max(maxAspect, (float)glyph.ink.width() / glyph.ink.height());
      }

      this.maxAspectRatio = maxAspect;
      // Both start at -1. No aspect or height computed from these non-empty boxes can take that
      // value.
      this.cachedAspect = -1.0F;
      this.cachedHeight = -1.0F;
   }
}
