/*
 * Decides whether to auto-hide, as a no-argument function returning a Boolean built from three
 * fixed flags and two observable states read at call time.
 */
package app.halo.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class AutoHideCondition implements Function0 {
   public final boolean enabled;
   public final boolean playing;
   public final boolean enterToWake;
   public final MutableState brightnessState;
   public final MutableState dreamingState;

   public AutoHideCondition(boolean enabled, boolean playing, boolean enterToWake, MutableState brightnessState, MutableState dreamingState) {
      this.enabled = enabled;
      this.playing = playing;
      this.enterToWake = enterToWake;
      this.brightnessState = brightnessState;
      this.dreamingState = dreamingState;
   }

   @Override
   public Object invoke() {
      // Example: enabled, not playing, enterToWake false, not dreaming, brightness 0.0 gives
      // false; the same with brightness 0.5 gives true.
      if (this.enabled && !this.playing) {
         if (!this.enterToWake) {
            MutableState dreaming = this.dreamingState;
            if (!(Boolean)dreaming.getValue()) {
               return ((Number)this.brightnessState.getValue()).floatValue() > 0.0F;
            }
         }

         return true;
      } else {
         return false;
      }
   }
}
