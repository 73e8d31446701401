/*
 * Coroutine body that produces a card bitmap for an IconArt at a requested size through
 * CardBitmapCache.getOrCreateCard. h makes a copy with l, which also records the scope, and then
 * runs n on the copy. n reads the copied fields and wraps the outcome in a3.j_2.
 */
package app.wallpaper;

import aerial.tiles.IconArt;

public final class DecodeWallpaperCoroutine extends h3.i_2 implements p3.e_2 {
   public Object scope;
   public final IconArt source;
   public final int width;
   public final int height;
   public final boolean preferCache;
   public final float cornerX;
   public final float cornerY;

   public DecodeWallpaperCoroutine(IconArt source, int width, int height, boolean preferCache, float cornerX, float cornerY, f3.c_2 completion) {
      super(2, completion);
      this.source = source;
      this.width = width;
      this.height = height;
      this.preferCache = preferCache;
      this.cornerX = cornerX;
      this.cornerY = cornerY;
   }

   @Override
   public final Object h(Object scope, Object completion) {
      // coroutineScope is used only as the argument to l, which stores it on the new instance.
      A3.B_2 coroutineScope = (A3.B_2)scope;
      return ((DecodeWallpaperCoroutine)this.l((f3.c_2)completion, coroutineScope)).n(a3.n_2.a);
   }

   @Override
   public final f3.c_2 l(f3.c_2 completion, Object scope) {
      DecodeWallpaperCoroutine coroutine = new DecodeWallpaperCoroutine(this.source, this.width, this.height, this.preferCache, this.cornerX, this.cornerY, completion);
      coroutine.scope = scope;
      return coroutine;
   }

   @Override
   public final Object n(Object result) {
      A3.B_2 coroutineScope = (A3.B_2)this.scope;
      S0.e_2.a0(result);
      IconArt art = this.source;
      int width = this.width;
      int height = this.height;
      boolean preferCache = this.preferCache;
      float cornerX = this.cornerX;
      float cornerY = this.cornerY;

      Object card;
      try {
         // Only art.holder reaches the cache, not the IconArt itself; the dimensions, cache
         // preference and corner values pass through unchanged.
         card = CardBitmapCache.getOrCreateCard(art.holder, width, height, preferCache, cornerX, cornerY);
      } catch (Throwable error) {
         // Any Throwable from the cache call, including an Error, is caught here and turned into a
         // value by S0.e_2.q, so such failures do not leave n as exceptions.
         card = S0.e_2.q(error);
      }

      // The card and the converted error both end up in the same a3.j_2 wrapper.
      return new a3.j_2(card);
   }
}
