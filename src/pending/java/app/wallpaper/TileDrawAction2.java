package app.wallpaper;

/**
 * Holds the arguments of one WidgetRenderer.drawCapacity call so h can repeat it with the composer
 * it is given.
 */
public final class TileDrawAction2 implements kotlin.jvm.functions.Function2 {
   public final androidx.compose.runtime.MutableState bitmapState;
   public final float scale;
   public final long timestamp;
   public final V.P_2 paint;
   public final androidx.compose.ui.Modifier matrix;

   public TileDrawAction2(androidx.compose.runtime.MutableState bitmapState, float scale, long timestamp, V.P_2 paint, androidx.compose.ui.Modifier matrix, int flags) {
      this.bitmapState = bitmapState;
      this.scale = scale;
      this.timestamp = timestamp;
      this.paint = paint;
      this.matrix = matrix;
      this.flags = flags;
   }

   public final int flags;

   @Override
   public final Object invoke(Object composer, Object changed) {
      // flags is ORed with 1 before C.b_2.G.
      WidgetRenderer.drawCapacity(this.bitmapState, this.scale, this.timestamp, this.paint, this.matrix, (androidx.compose.runtime.Composer)composer, C.b_2.G(this.flags | 1));
      return kotlin.Unit.INSTANCE;
   }
}
