package app.wallpaper;

public final class AnimationSettledCheck implements p3.a_2 {
   public final l.c_2 animation;
   public final float from;
   public final float to;
   public final float threshold;
   public final C.g0_2 isRunning;
   public final C.g0_2 isLoaded;
   public final C.c1_2 progress;

   public AnimationSettledCheck(l.c_2 animation, float from, float to, float threshold, C.g0_2 isRunning, C.g0_2 isLoaded, C.c1_2 progress) {
      this.animation = animation;
      this.from = from;
      this.to = to;
      this.threshold = threshold;
      this.isRunning = isRunning;
      this.isLoaded = isLoaded;
      this.progress = progress;
   }

   // True when nothing is running, the animation rests within one unit of its clamped target and progress has reached the threshold.
   @Override
   public final Object b() {
      boolean settled;
      boolean result;
      // When isLoaded is true the position test is skipped, but the animation's d flag must still
      // be false. With threshold 1.0, a progress of 0.996 passes and 0.994 does not.
      if(!(Boolean)this.isRunning.getValue() && !(Boolean)this.animation.d.getValue() && ((Boolean)this.isLoaded.getValue() || Math.abs(((Number)this.animation.d()).floatValue() - t0.k_2.i(this.from, 0.0F, this.to)) < 1.0F) && Math.abs(((Number)this.progress.getValue()).floatValue() - this.threshold) < 0.005F) {
         settled = true;
         result = settled;
      } else {
         result = false;
      }

      return result;
   }
}
