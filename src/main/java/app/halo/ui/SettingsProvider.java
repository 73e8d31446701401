package app.halo.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.ImageBitmap;
import app.compose.ComposerKt;
import app.launcher.ControlCenterState;
import app.launcher.SourcesViewModel;
import app.launcher.Tab;
import app.launcher.ViewModelState;
import app.player.SettingsScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import lambdas.ComposableLambdas;

/**
 * The control center: the settings panel over the home screen, and the local its pages read.
 */
public final class SettingsProvider {
    /** True in the plain look: the pages of the panel move without animation. */
    public static final ProvidableCompositionLocal reducedMotionLocal = SettingsScreenKt.reducedMotionLocal;

    private SettingsProvider() {
    }

    /**
     * The control center: the settings panel at the trailing edge showing the page of mode
     * (SettingsSection picks it), over a scrim on the home screen, while the page of listener
     * (getCancelTo) is a ControlCenterState; it fades out when that page closes. enabled is the
     * plain look: no motion and no glass, a narrower panel over the picture modifier (or null).
     * stateHolder holds the time (a LocalDateTime) that the clock page shows while restricted use
     * is on. content starts the Intent it is given (a system settings page, an input). condition
     * runs on BACK and on a tap beside the panel. showBorder gives the glass its edge. hasCursor
     * puts the focus on the page.
     */
    public static final void statusBar(boolean enabled, Tab mode, SourcesViewModel listener, MutableState stateHolder, Function1 content, Function0 condition, boolean showBorder, ImageBitmap modifier, boolean hasCursor, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1406384412);
        ViewModelState page = listener.getCancelTo();
        ControlCenterState state = null;
        if (page instanceof ControlCenterState) {
            state = (ControlCenterState) page;
        }
        boolean shown = state != null;
        Object empty = ComposerKt.EMPTY;
        Object visibleValue = composer.rememberedValue();
        if (visibleValue == empty) {
            visibleValue = ComposerKt.mutableStateOf(Boolean.valueOf(shown));
            composer.updateRememberedValue(visibleValue);
        }
        MutableState visibleState = (MutableState) visibleValue;
        Object hiddenValue = composer.rememberedValue();
        if (hiddenValue == empty) {
            hiddenValue = ComposerKt.mutableStateOf(Boolean.valueOf(!shown));
            composer.updateRememberedValue(hiddenValue);
        }
        MutableState hiddenState = (MutableState) hiddenValue;
        MutableState alphaState = ControlCenterStage.rememberPanelAlpha(shown, enabled, composer, 0);
        // The panel keeps its place while it fades out, and is hidden once it has.
        boolean laidOut = shown || ((Number) alphaState.getValue()).floatValue() > 0.0F;
        ComposerKt.SideEffect(() -> {
            visibleState.setValue(Boolean.valueOf(laidOut));
            hiddenState.setValue(Boolean.valueOf(!shown));
            return Unit.INSTANCE;
        }, composer);
        // BACK runs condition while the panel shows; the home's own handling takes it otherwise.
        S0.e_2.a(shown, condition, composer, 0, 0);
        boolean focusInputSettings;
        if (state != null) {
            focusInputSettings = state.getFocusInputSettings();
        } else {
            focusInputSettings = false;
        }
        ComposableLambda panel = ComposableLambdas.composableLambda(-1101536128, new SettingsPanel(enabled, visibleState, true, alphaState, mode, showBorder, hiddenState, hasCursor && shown, listener, stateHolder, content, focusInputSettings), composer);
        ControlCenterStage.ControlCenterScreen(shown, enabled, alphaState, modifier, condition, (kotlin.jvm.functions.Function2) panel, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SettingsPanelWrapper(enabled, mode, listener, stateHolder, content, condition, showBorder, modifier, hasCursor, changed));
        }
    }
}
