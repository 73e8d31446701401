package app.wallpaper2;

public final class CodecFilter extends E1.k_2 {
   /**
    * Returns false for every codecInfo, whatever it describes.
    */
   @Override
   public final boolean K0(x1.p codecInfo) {
      return false;
   }

   public CodecFilter(E1.h_2 host) {
      super(host);
   }
}
