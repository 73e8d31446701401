/*
 * A no-argument callback that reports whether a value animation has come to rest. Every invoke
 * call reads the two running flags, the loaded flag and the progress value fresh, so the result
 * follows current state rather than state at construction.
 */
package app.wallpaper;

public final class AnimationSettledCheck implements kotlin.jvm.functions.Function0 {
   public final androidx.compose.animation.core.Animatable animation;
   public final float from;
   public final float to;
   public final float threshold;
   public final androidx.compose.runtime.MutableState isRunning;
   public final androidx.compose.runtime.MutableState isLoaded;
   public final androidx.compose.runtime.State progress;

   public AnimationSettledCheck(androidx.compose.animation.core.Animatable animation, float from, float to, float threshold, androidx.compose.runtime.MutableState isRunning, androidx.compose.runtime.MutableState isLoaded, androidx.compose.runtime.State progress) {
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
   public final Object invoke() {
      boolean settled;
      boolean result;
      // Progress passes when it is within 0.005 of threshold: for example, 0.996 against 1.0
      // passes and 0.99 fails. A true isLoaded skips the one-unit distance test altogether.
      if(!(Boolean)this.isRunning.getValue() && !this.animation.isRunning() && ((Boolean)this.isLoaded.getValue() || Math.abs(((Number)this.animation.getValue()).floatValue() - t0.k_2.i(this.from, 0.0F, this.to)) < 1.0F) && Math.abs(((Number)this.progress.getValue()).floatValue() - this.threshold) < 0.005F) {
         settled = true;
         result = settled;
      } else {
         result = false;
      }

      return result;
   }
}
