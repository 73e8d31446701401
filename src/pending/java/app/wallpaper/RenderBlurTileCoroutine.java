/*
 * Coroutine body that inverts a source image with WidgetRenderer.invertBitmap and crops the result
 * with WidgetRenderer.cropBitmap, passing the flag true. The crop uses a fixed cache key, a bounds
 * area, and a radius and border width that both pass through density.r. h runs a copy built by l,
 * which carries every field over.
 */
package app.wallpaper;

public final class RenderBlurTileCoroutine extends h3.i_2 implements p3.e_2 {
   public final V.h_2 source;
   public final long cacheKey;
   public final U.c_2 bounds;
   public final I0.c_2 density;
   public final float radius;

   public RenderBlurTileCoroutine(V.h_2 source, long cacheKey, U.c_2 bounds, I0.c_2 density, float radius, f3.c_2 completion) {
      super(2, completion);
      this.source = source;
      this.cacheKey = cacheKey;
      this.bounds = bounds;
      this.density = density;
      this.radius = radius;
   }

   @Override
   public final Object h(Object scope, Object completion) {
      A3.B_2 coroutineScope = (A3.B_2)scope;
      return ((RenderBlurTileCoroutine)this.l((f3.c_2)completion, coroutineScope)).n(a3.n_2.a);
   }

   @Override
   public final f3.c_2 l(f3.c_2 completion, Object value) {
      return new RenderBlurTileCoroutine(this.source, this.cacheKey, this.bounds, this.density, this.radius, completion);
   }

   @Override
   public final Object n(Object result) {
      S0.e_2.a0(result);
      V.h_2 inverted = WidgetRenderer.invertBitmap(this.source);
      float radiusPx = this.density.r(this.radius);
      // The border is always 1.2 before density.r, whatever the constructor received.
      float borderPx = this.density.r((float)1.2);
      long key = this.cacheKey;
      U.c_2 area = this.bounds;
      // This call passes true where RenderTileCoroutine passes false, and a nonzero border where
      // it passes 0.
      return WidgetRenderer.cropBitmap(inverted, key, area, radiusPx, borderPx, true);
   }
}
