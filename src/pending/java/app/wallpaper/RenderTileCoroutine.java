/*
 * Coroutine body that inverts a source image with WidgetRenderer.invertBitmap and crops it with
 * WidgetRenderer.cropBitmap. The key comes from the current value of a size state rather than from
 * a fixed field. h runs a copy built by l with the same fields.
 */
package app.wallpaper;

public final class RenderTileCoroutine extends h3.i_2 implements p3.e_2 {
   public final V.h_2 source;
   public final U.c_2 bounds;
   public final I0.c_2 density;
   public final C.g0_2 sizeState;
   public final float radius;

   public RenderTileCoroutine(V.h_2 source, U.c_2 bounds, I0.c_2 density, C.g0_2 sizeState, float radius, f3.c_2 completion) {
      super(2, completion);
      this.source = source;
      this.bounds = bounds;
      this.density = density;
      this.sizeState = sizeState;
      this.radius = radius;
   }

   @Override
   public final Object h(Object scope, Object completion) {
      A3.B_2 coroutineScope = (A3.B_2)scope;
      return ((RenderTileCoroutine)this.l((f3.c_2)completion, coroutineScope)).n(a3.n_2.a);
   }

   @Override
   public final f3.c_2 l(f3.c_2 completion, Object value) {
      return new RenderTileCoroutine(this.source, this.bounds, this.density, this.sizeState, this.radius, completion);
   }

   @Override
   public final Object n(Object result) {
      S0.e_2.a0(result);
      V.h_2 inverted = WidgetRenderer.invertBitmap(this.source);
      // The state is read when n runs, not when the coroutine is built, so a change to sizeState
      // before then is picked up. Its value must be a U.e_2.
      long packedSize = ((U.e_2)this.sizeState.getValue()).a;
      // Border width 0 and flag false distinguish this call from the blur variant, and only the
      // radius goes through density.r.
      return WidgetRenderer.cropBitmap(inverted, packedSize, this.bounds, this.density.r(this.radius), 0.0F, false);
   }
}
