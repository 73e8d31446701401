package app.wallpaper;

import androidx.compose.runtime.State;

import app.wallpaper2.ScreensaverOption;

/**
 * Asks the screensaver layer's current showContent callback (held in state) whether the content
 * is to be shown, and returns its answer. ScreenSaverContent builds kind 0 for the aerial screen
 * and kind 1 for the video screen; mode is the screensaver mode it was built for.
 */
public final class OptionSelectAction implements kotlin.jvm.functions.Function0 {
    public final ScreensaverOption mode;
    public final State state;
    public final int kind;

    public OptionSelectAction(ScreensaverOption mode, State state, int kind) {
        this.mode = mode;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return ((kotlin.jvm.functions.Function0) this.state.getValue()).invoke();
    }
}
