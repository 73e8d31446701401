/*
 * Restart callback that repeats a LabeledInput call with the arguments captured at construction.
 * invoke ignores its integer argument, sets the low bit of the first changed mask, passes both
 * masks through updateChangedFlags, and forwards defaults unchanged.
 */
package app.player;

import app.compose.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.Modifier;

public final class PressableWrapperLambda implements Function2 {
  public final String label;
  public final boolean selected;
  public final Modifier modifier;
  public final boolean compact;
  public final boolean showIndicator;
  public final boolean checked;
  public final FocusRequester target;
  public final FocusRequester nextTarget;
  public final Function0 onClick;
  public final boolean enabled;
  public final Function0 onAction;
  /**
   * Change and default masks from the original call, reused on every restart.
   */
  public final int changed;
  public final int changedExtra;
  public final int defaults;

  public PressableWrapperLambda(String label, boolean selected, Modifier modifier, boolean compact, boolean showIndicator,
      boolean checked, FocusRequester target, FocusRequester nextTarget, Function0 onClick,
      boolean enabled, Function0 onAction, int changed,
      int changedExtra, int defaults) {
    this.label = label;
    this.selected = selected;
    this.modifier = modifier;
    this.compact = compact;
    this.showIndicator = showIndicator;
    this.checked = checked;
    this.target = target;
    this.nextTarget = nextTarget;
    this.onClick = onClick;
    this.enabled = enabled;
    this.onAction = onAction;
    this.changed = changed;
    this.changedExtra = changedExtra;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    Composer composer = (Composer) object;
    ((Integer) object2).getClass();

    // OR-ing in 1 sets the low bit before the update; e.g. changed 6 becomes 7.
    int changedFlags = ComposerKt.updateChangedFlags(this.changed | 1);
    int mangledPosition = ComposerKt.updateChangedFlags(this.changedExtra);

    SettingsScreenKt.LabeledInput(this.label,
 this.selected, this.modifier, this.compact, this.showIndicator, this.checked, this.target,
            this.nextTarget, this.onClick, this.enabled, this.onAction,
            composer, changedFlags, mangledPosition, this.defaults);

    return Unit.INSTANCE;
  }
}
