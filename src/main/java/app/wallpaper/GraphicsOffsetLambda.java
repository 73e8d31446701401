/*
 * One-argument callback whose action depends on variant. Variants 0 and 1 move a Compose graphics
 * layer by an offset scaled by the layer's density. Any other variant, including the 2 set by the
 * one-argument constructor, turns a Long into a cache limit for AerialPlayer. Every branch returns
 * Unit.
 */
package app.wallpaper;

import app.wallpaper2.AerialPlayer;

public final class GraphicsOffsetLambda implements kotlin.jvm.functions.Function1 {
   public final int variant;
   public final long offset;

   public GraphicsOffsetLambda(long offset) {
      this.variant = 2;
      this.offset = offset;
   }

   public GraphicsOffsetLambda(int variant, long offset) {
      this.variant = variant;
      this.offset = offset;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.variant) {
         case 0: {
            androidx.compose.ui.graphics.GraphicsLayerScope layer = (androidx.compose.ui.graphics.GraphicsLayerScope)value;
            float x = I0.g_2.a(this.offset);
            // The two components are read from offset through I0.g_2.a and I0.g_2.b, and each is
            // multiplied by the layer's density before use.
            layer.setTranslationX(layer.getDensity() * x);
            float y = I0.g_2.b(this.offset);
            layer.setTranslationY(layer.getDensity() * y);
            break;
         }
         case 1: {
            androidx.compose.ui.graphics.GraphicsLayerScope layer = (androidx.compose.ui.graphics.GraphicsLayerScope)value;
            float x = I0.g_2.a(this.offset);
            layer.setTranslationX(layer.getDensity() * x);
            float y = I0.g_2.b(this.offset);
            // This is the only difference from variant 0: Y is negated, so the layer moves the
            // opposite way vertically.
            layer.setTranslationY(-(layer.getDensity() * y));
            break;
         }
         default:
            // value must be a Long. A quarter of value plus offset goes to t0.k_2.k together with
            // 67108864 and 3000000000, and the result becomes the player's cache limit; value
            // 400000000 with offset 0 gives 100000000 before that call.
            AerialPlayer.INSTANCE.setMaxCacheBytes(t0.k_2.k(((Long)value + this.offset) / 4L, 67108864L, 3000000000L));
      }

      return kotlin.Unit.INSTANCE;
   }
}
