package app.wallpaper;

import android.graphics.Bitmap;
import aerial.tiles.AppEntry;
import app.aerial.uhd.BitmapCache;

/**
 * One class serves two bodies chosen by label. Label 0 builds a bitmap via
 * BitmapCache.makeCoverBitmap from an AppEntry's art. Label 1 writes scope.a(scale) into a q3.q_2
 * result.
 */
public final class BitmapScaleContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final int label;
   public Object receiver;
   public final float scale;
   public final Object bitmapState;

   public BitmapScaleContinuation(float scale, androidx.compose.runtime.MutableState bitmapState, kotlin.coroutines.Continuation completion, AppEntry entry) {
      super(2, completion);
      this.label = 0;
      this.receiver = entry;
      this.scale = scale;
      this.bitmapState = bitmapState;
   }

   /**
    * Label 1 starts with receiver unset; l copies the incoming value into the new instance's
    * receiver before n runs.
    */
   public BitmapScaleContinuation(q3.q_2 result, float scale, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.label = 1;
      this.bitmapState = result;
      this.scale = scale;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      switch (this.label) {
         case 0: {
            final AppEntry entry = (AppEntry)this.receiver;
            androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState)this.bitmapState;
            final BitmapScaleContinuation continuation = new BitmapScaleContinuation(this.scale, state, completion, entry);
            return continuation;
         }
         default: {
            q3.q_2 result = (q3.q_2)this.bitmapState;
            BitmapScaleContinuation continuation = new BitmapScaleContinuation(result, this.scale, completion);
            continuation.receiver = value;
            return continuation;
         }
      }
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      switch (this.label) {
         case 0: {
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)value;
            return ((BitmapScaleContinuation)this.create(scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
         }
         default: {
            o.b0_2 scope = (o.b0_2)value;
            BitmapScaleContinuation continuation = (BitmapScaleContinuation)this.l((kotlin.coroutines.Continuation)completion, scope);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            continuation.n(unit);
            return unit;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int mode = this.label;
      float scale = this.scale;
      Object state = this.bitmapState;
      switch (mode) {
         case 0: {
            S0.e_2.a0(result);
            Bitmap source = V.i_2.a(((AppEntry)this.receiver).art.image);
            // A width of 1920 and a height of 1080 arrive as (1920L << 32) | 1080; the shift and
            // the mask recover each half.
            androidx.compose.runtime.MutableState sizeState = (androidx.compose.runtime.MutableState)state;
            float defaultDimension = WallpaperDefaults.defaultDimension;
            // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
            Bitmap scaled = BitmapCache.makeCoverBitmap(source, (int)(((I0.k_2)sizeState.getValue()).a >> 32), (int)(((I0.k_2)sizeState.getValue()).a & 4294967295L), scale, false);
            return new V.h_2(scaled);
         }
         default: {
            S0.e_2.a0(result);
            o.b0_2 scope = (o.b0_2)this.receiver;
            ((q3.q_2)state).i = scope.a(scale);
            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
