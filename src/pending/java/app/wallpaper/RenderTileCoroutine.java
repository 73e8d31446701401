package app.wallpaper;

/**
 * Inverts the source bitmap and crops it to bounds. It passes zero for the border width and false
 * for the last flag, unlike RenderBlurTileCoroutine.
 */
public final class RenderTileCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final V.h_2 source;
   public final U.c_2 bounds;
   public final I0.c_2 density;
   public final androidx.compose.runtime.MutableState sizeState;
   public final float radius;

   public RenderTileCoroutine(V.h_2 source, U.c_2 bounds, I0.c_2 density, androidx.compose.runtime.MutableState sizeState, float radius, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.source = source;
      this.bounds = bounds;
      this.density = density;
      this.sizeState = sizeState;
      this.radius = radius;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope)scope;
      return ((RenderTileCoroutine)this.create(coroutineScope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new RenderTileCoroutine(this.source, this.bounds, this.density, this.sizeState, this.radius, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      S0.e_2.a0(result);
      V.h_2 inverted = WidgetRenderer.invertBitmap(this.source);
      // The size is read when the body runs, not when the coroutine is built, so the state value
      // at that moment is used.
      long packedSize = ((U.e_2)this.sizeState.getValue()).a;
      return WidgetRenderer.cropBitmap(inverted, packedSize, this.bounds, this.density.r(this.radius), 0.0F, false);
   }
}
