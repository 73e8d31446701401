package app.wallpaper;

public final class WallpaperLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public kotlin.jvm.functions.Function0 fallback;
   public kotlin.jvm.functions.Function0 groupWallpaper;
   public Object injector;
   public int label;

   public WallpaperLoadContinuation(kotlin.coroutines.Continuation completion) {
      super(completion);
   }

   /**
    * Holds the suspended state of waitForReady. Resumption stores the result, sets the sign bit of
    * label and re-enters it with null arguments.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.injector = result;
      this.label |= Integer.MIN_VALUE;
      return WallpaperUtils.waitForReady(null, null, this);
   }
}
