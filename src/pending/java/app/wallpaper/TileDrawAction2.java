package app.wallpaper;

public final class TileDrawAction2 implements p3.e_2 {
   public final C.c1_2 bitmapState;
   public final float scale;
   public final long timestamp;
   public final V.P_2 paint;
   public final O.p matrix;

   public TileDrawAction2(C.c1_2 bitmapState, float scale, long timestamp, V.P_2 paint, O.p matrix, int flags) {
      this.bitmapState = bitmapState;
      this.scale = scale;
      this.timestamp = timestamp;
      this.paint = paint;
      this.matrix = matrix;
      this.flags = flags;
   }

   public final int flags;

   @Override
   public final Object h(Object composer, Object changed) {
      // flags is ORed with 1 before C.b_2.G (4 becomes 5); the changed argument of h is not used.
      WidgetRenderer.drawCapacity(this.bitmapState, this.scale, this.timestamp, this.paint, this.matrix, (C.u_2)composer, C.b_2.G(this.flags | 1));
      return a3.n_2.a;
   }
}
