package app.wallpaper;

/**
 * Immutable value holding a width, a height and a compactCorners flag, with equality, hashing and
 * text form all built from those three fields.
 */
public final class FaceSize {
   public final int width;
   public final int height;
   public final boolean compactCorners;

   public FaceSize(int width, int height, boolean compactCorners) {
      this.width = width;
      this.height = height;
      this.compactCorners = compactCorners;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FaceSize)) {
         return false;
      } else {
         FaceSize size = (FaceSize)other;
         if (this.width != size.width) {
            return false;
         } else if (this.height != size.height) {
            return false;
         } else {
            return this.compactCorners == size.compactCorners;
         }
      }
   }

   @Override
   public final int hashCode() {
      int cornersHash = 1237;
      // For width 2, height 3 and compactCorners true, (2*31+3)*31 = 2015, and adding 1231 gives
      // 3246. A false flag adds 1237 instead; these are the same two constants Boolean.hashCode
      // uses.
      int hash = (this.width * 31 + this.height) * 31;
      if (this.compactCorners) {
         cornersHash = 1231;
      }

      return hash + cornersHash;
   }

   @Override
   public final String toString() {
      return "FaceSize(width=" + this.width + ", height=" + this.height + ", compactCorners=" + this.compactCorners + ")";
   }
}
