/*
 * Holds a horizontal scale and skew pair for text, with None as the identity pair of scale 1 and
 * skew 0, and value equality over both floats.
 */
package text.style;

import support.DrawStateRestorer;

public final class TextGeometricTransform {
   public static final TextGeometricTransform None = new TextGeometricTransform(1.0F, 0.0F);
   public final float scaleX;
   public final float skewX;

   public TextGeometricTransform(float scaleX, float skewX) {
      this.scaleX = scaleX;
      this.skewX = skewX;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (!(other instanceof TextGeometricTransform)) {
            return false;
         }

         TextGeometricTransform transform = (TextGeometricTransform)other;
         // Compared with primitive ==, so both fields must match exactly.
         result = this.scaleX == transform.scaleX && this.skewX == transform.skewX;
      }

      return result;
   }

   @Override
   public int hashCode() {
      int scaleHash = Float.floatToIntBits(this.scaleX);
      // Combines the two float bit patterns as scale bits times 31 plus skew bits.
      return scaleHash * 31 + Float.floatToIntBits(this.skewX);
   }

   @Override
   public String toString() {
      return DrawStateRestorer.appendAndClose(new StringBuilder("TextGeometricTransform(scaleX=").append(this.scaleX).append(", skewX="), this.skewX, ')');
   }
}
