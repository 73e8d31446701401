package app.wallpaper;

import android.graphics.Bitmap;
import aerial.tiles.AppEntry;
import app.aerial.uhd.BitmapCache;

public final class BitmapScaleContinuation extends h3.i_2 implements p3.e_2 {
   public final int label;
   public Object receiver;
   public final float scale;
   public final Object bitmapState;

   /**
    * Label-0 constructor: the entry is kept in receiver so that l can hand it on to the copy.
    */
   public BitmapScaleContinuation(float scale, C.g0_2 bitmapState, f3.c_2 completion, AppEntry entry) {
      super(2, completion);
      this.label = 0;
      this.receiver = entry;
      this.scale = scale;
      this.bitmapState = bitmapState;
   }

   /**
    * Label-1 constructor: receiver stays unset here and is filled in by l with the incoming value.
    */
   public BitmapScaleContinuation(q3.q_2 result, float scale, f3.c_2 completion) {
      super(2, completion);
      this.label = 1;
      this.bitmapState = result;
      this.scale = scale;
   }

   @Override
   public final f3.c_2 l(f3.c_2 completion, Object value) {
      switch (this.label) {
         case 0: {
            final AppEntry entry = (AppEntry)this.receiver;
            C.g0_2 state = (C.g0_2)this.bitmapState;
            final BitmapScaleContinuation continuation = new BitmapScaleContinuation(this.scale, state, completion, entry);
            return continuation;
         }
         default: {
            q3.q_2 result = (q3.q_2)this.bitmapState;
            BitmapScaleContinuation continuation = new BitmapScaleContinuation(result, this.scale, completion);
            // Only label 1 copies the incoming value into receiver; label 0 ignores value and
            // reuses the entry.
            continuation.receiver = value;
            return continuation;
         }
      }
   }

   @Override
   public final Object h(Object value, Object completion) {
      switch (this.label) {
         case 0: {
            A3.B_2 scope = (A3.B_2)value;
            // Label 0 returns whatever n produces, which is the wrapped bitmap.
            return ((BitmapScaleContinuation)this.l((f3.c_2)completion, scope)).n(a3.n_2.a);
         }
         default: {
            o.b0_2 scope = (o.b0_2)value;
            BitmapScaleContinuation continuation = (BitmapScaleContinuation)this.l((f3.c_2)completion, scope);
            a3.n_2 unit = a3.n_2.a;
            // Label 1 discards n's result and returns a3.n_2.a itself.
            continuation.n(unit);
            return unit;
         }
      }
   }

   @Override
   public final Object n(Object result) {
      int mode = this.label;
      float scale = this.scale;
      Object state = this.bitmapState;
      switch (mode) {
         case 0: {
            S0.e_2.a0(result);
            Bitmap source = V.i_2.a(((AppEntry)this.receiver).art.image);
            C.c1_2 sizeState = (C.g0_2)state;
            float defaultDimension = WallpaperDefaults.defaultDimension;
            // Field a of the size value packs two ints into one long, with the upper 32 bits as
            // the first dimension and the lower 32 bits as the second. For example,
            // 0x0000078000000438 gives 1920 and 1080.
            Bitmap scaled = BitmapCache.makeCoverBitmap(source, (int)(((I0.k_2)sizeState.getValue()).a >> 32), (int)(((I0.k_2)sizeState.getValue()).a & 4294967295L), scale, false);
            return new V.h_2(scaled);
         }
         default: {
            S0.e_2.a0(result);
            o.b0_2 scope = (o.b0_2)this.receiver;
            ((q3.q_2)state).i = scope.a(scale);
            return a3.n_2.a;
         }
      }
   }
}
