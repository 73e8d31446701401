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
     * (SettingsSection picks it), over a scrim on the home screen, while the page of viewModel
     * (getCancelTo) is a ControlCenterState; it fades out when that page closes. plain gives the
     * plain look: no motion and no glass, a narrower panel over the picture backdrop (or null).
     * stateHolder holds the time (a LocalDateTime) that the clock page shows while restricted use
     * is on. open starts the Intent it is given (a system settings page, an input). onDismiss
     * runs on BACK and on a tap beside the panel. showBorder gives the glass its edge. hasCursor
     * puts the focus on the page.
     */
    public static final void statusBar(boolean plain, Tab mode, SourcesViewModel viewModel, MutableState stateHolder, Function1 open, Function0 onDismiss, boolean showBorder, ImageBitmap backdrop, boolean hasCursor, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1406384412);
        ViewModelState page = viewModel.getCancelTo();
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
        MutableState alphaState = ControlCenterStage.rememberPanelAlpha(shown, plain, composer, 0);
        // The panel keeps its place while it fades out, and is hidden once it has.
        boolean laidOut = shown || ((Number) alphaState.getValue()).floatValue() > 0.0F;
        ComposerKt.SideEffect(() -> {
            visibleState.setValue(Boolean.valueOf(laidOut));
            hiddenState.setValue(Boolean.valueOf(!shown));
            return Unit.INSTANCE;
        }, composer);
        // BACK runs onDismiss while the panel shows; the home's own handling takes it otherwise.
        S0.e_2.a(shown, onDismiss, composer, 0, 0);
        boolean focusInputSettings;
        if (state != null) {
            focusInputSettings = state.getFocusInputSettings();
        } else {
            focusInputSettings = false;
        }
        // Once faded out the panel leaves the composition, so none of its rows can take the focus.
        if (laidOut) {
            composer.startReplaceGroup(-1101536129);
            ComposableLambda panel = ComposableLambdas.composableLambda(-1101536128, new SettingsPanel(plain, visibleState, true, alphaState, mode, showBorder, hiddenState, hasCursor && shown, viewModel, stateHolder, open, focusInputSettings), composer);
            ControlCenterStage.ControlCenterScreen(shown, plain, alphaState, backdrop, onDismiss, (kotlin.jvm.functions.Function2) panel, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1101536130);
            composer.endReplaceGroup();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SettingsPanelWrapper(plain, mode, viewModel, stateHolder, open, onDismiss, showBorder, backdrop, hasCursor, changed));
        }
    }
}
