package app.wallpaper;

/**
 * Zero-argument function object wrapping WallpaperFrames.isPictureBehind. The captured pair, flag,
 * animatable and state are evaluated only when b is called, not at construction.
 */
public final class CatchUpWantedFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
   public final kotlin.Pair pair;
   public final boolean isWanted;
   public final androidx.compose.animation.core.Animatable animatable;
   public final androidx.compose.runtime.MutableState state;

   public CatchUpWantedFunction(kotlin.Pair pair, boolean isWanted, androidx.compose.animation.core.Animatable animatable, androidx.compose.runtime.MutableState state) {
      super(0, kotlin.jvm.internal.Intrinsics.Kotlin.class, "wanted", "LiveWallpaper$catchUp$wanted(Lkotlin/Pair;ZLandroidx/compose/animation/core/Animatable;Landroidx/compose/runtime/MutableState;)Z", 0);
      this.pair = pair;
      this.isWanted = isWanted;
      this.animatable = animatable;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      return WallpaperFrames.isPictureBehind(this.pair, this.isWanted, this.animatable, this.state);
   }
}
