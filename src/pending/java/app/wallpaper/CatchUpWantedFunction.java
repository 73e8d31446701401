/*
 * Zero-argument function reference that captures a pair, a flag, an animatable and a state when
 * built. On b() it passes all four unchanged to WallpaperFrames.isPictureBehind and returns the
 * answer.
 */
package app.wallpaper;

public final class CatchUpWantedFunction extends q3.h_2 implements p3.a_2 {
   public final a3.g_2 pair;
   public final boolean isWanted;
   public final l.c_2 animatable;
   public final C.g0_2 state;

   public CatchUpWantedFunction(a3.g_2 pair, boolean isWanted, l.c_2 animatable, C.g0_2 state) {
      // The signature string describes the four captured values as a Kotlin Pair, a boolean, a
      // Compose Animatable and a MutableState.
      super(0, q3.i_2.class, "wanted", "LiveWallpaper$catchUp$wanted(Lkotlin/Pair;ZLandroidx/compose/animation/core/Animatable;Landroidx/compose/runtime/MutableState;)Z", 0);
      this.pair = pair;
      this.isWanted = isWanted;
      this.animatable = animatable;
      this.state = state;
   }

   @Override
   public final Object b() {
      return WallpaperFrames.isPictureBehind(this.pair, this.isWanted, this.animatable, this.state);
   }
}
