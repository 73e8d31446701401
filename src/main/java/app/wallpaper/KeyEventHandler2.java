/*
 * Key handler for a Compose key event that routes remote-control keys according to the player and
 * screen state. It first counts fresh UP or MENU presses while an unpaused video signal plays, and
 * sets focusState to FALSE for every key except BACK. When mediaKey is set, key-downs move or
 * clear the controller's selection. Otherwise MENU, SETTINGS and TV_INPUT key-downs change the
 * controller's target state, open device info or open an input source. Other key-downs and
 * non-down events return FALSE, except in the mediaKey branch, where non-down events return TRUE
 * unless the key is HOME.
 */
package app.wallpaper;

import android.content.Context;
import android.view.KeyEvent;

import aerial.sources.InputSourceHelper;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.family.LockState;
import app.family.RestrictionManager;
import app.halo.ui.DeviceInfoCallback;
import app.launcher.ControlCenterState;
import app.launcher.FolderPage;
import app.launcher.HomeState;
import app.launcher.SourcesViewModel;
import app.launcher.Tab;
import app.launcher.ViewModelState;
import app.support.Failures;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class KeyEventHandler2 implements Function1 {

    public final boolean repeatable;

    public final SourcesViewModel playerController;

    public final String mediaKey;

    public final int seekStep;

    public final boolean ignoreRepeat;

    public final LockState overlayState;

    public final ViewModelState navigator;

    public final Context context;

    public final MutableIntState repeatCounter;

    public final MutableState focusState;

    public final MutableState fullscreenState;

    public final MutableState backState;

    public final Function1 fallbackHandler;

    public KeyEventHandler2(boolean repeatable, SourcesViewModel playerController, String mediaKey, int seekStep, boolean ignoreRepeat, LockState overlayState, ViewModelState navigator, Context context, MutableIntState repeatCounter, MutableState focusState, MutableState fullscreenState, MutableState backState, Function1 fallbackHandler) {
        this.repeatable = repeatable;
        this.playerController = playerController;
        this.mediaKey = mediaKey;
        this.seekStep = seekStep;
        this.ignoreRepeat = ignoreRepeat;
        this.overlayState = overlayState;
        this.navigator = navigator;
        this.context = context;
        this.repeatCounter = repeatCounter;
        this.focusState = focusState;
        this.fullscreenState = fullscreenState;
        this.backState = backState;
        this.fallbackHandler = fallbackHandler;
    }

    @Override
    public final Object invoke(Object object) {
        androidx.compose.ui.input.key.KeyEvent composeKeyEvent = (androidx.compose.ui.input.key.KeyEvent) object;
        KeyEvent keyEvent = composeKeyEvent.getNativeKeyEvent();
        Intrinsics.checkNotNullExpressionValue(keyEvent, "e");

        // Type 2 is a key-down event; 19 = DPAD_UP, 82 = MENU.
        if (Failures.keyEventType(keyEvent) == 2 && keyEvent.getRepeatCount() == 0 && this.repeatable && this.playerController.hasVideoSignal() && (this.playerController.isPaused() == false) && this.mediaKey == null && (keyEvent.getKeyCode() == 19 || keyEvent.getKeyCode() == 82)) {
            // Only first presses count, since repeats have a repeat count above 0; for example,
            // holding MENU during playback raises the counter once.
            MutableIntState counter = this.repeatCounter;
            counter.setIntValue(counter.getIntValue() + 1);
        }
        // This runs for key-down and key-up alike; only BACK (4) leaves focusState alone.
        if (keyEvent.getKeyCode() != 4) {
            this.focusState.setValue(Boolean.FALSE);
        }
        if (this.mediaKey != null) {
            int n = keyEvent.getKeyCode();
            // Key-downs are handled here; any other event type returns TRUE unless the key is HOME
            // (3).
            if (Failures.keyEventType(keyEvent) == 2) {
                // BACK, ENTER (66) and NUMPAD_ENTER (160) clear both the selected key and the
                // selected folder, the same as DPAD_CENTER (23) below.
                if (n != 4 && n != 66 && n != 160) {
                    switch (n) {
                        case 19:
                            // UP and DOWN move by seekStep, and LEFT and RIGHT move by one; for
                            // example, with seekStep 4, DOWN calls moveSelection(4) and LEFT calls
                            // moveSelection(-1).
                            this.playerController.moveSelection(-this.seekStep);
                            break;
                        case 20:
                            this.playerController.moveSelection(+this.seekStep);
                            break;
                        case 21:
                            this.playerController.moveSelection(-1);
                            break;
                        case 22:
                            this.playerController.moveSelection(+1);
                            break;
                        case 23:
                            this.playerController.selectedKeyState.setValue(null);
                            this.playerController.selectedFolderState.setValue(null);
                            break;
                        default:
                            // Any other key-down in media mode returns FALSE; every case above
                            // falls through to TRUE.
                            return Boolean.FALSE;
                    }
                } else {
                    this.playerController.selectedKeyState.setValue(null);
                    this.playerController.selectedFolderState.setValue(null);
                }
                return Boolean.TRUE;
            } else return n != 3;
        } else if (Failures.keyEventType(keyEvent) == 2) {
            int keyCode = keyEvent.getKeyCode();
            int repeatCount = keyEvent.getRepeatCount();

            // Repeats of MENU and SETTINGS (176), and of TV_INPUT (178) unless ignoreRepeat is
            // set, return TRUE without acting, so holding one of these keys triggers its action
            // only once.
            if (repeatCount > 0 && (keyCode == 82 || keyCode == 176 || (keyCode == 178 && !this.ignoreRepeat))) {
                return Boolean.TRUE;
            } else switch (keyEvent.getKeyCode()) {
                case 82:
                    if (this.overlayState != null) {
                        return Boolean.TRUE;
                    } else {
                        ViewModelState navigator_ = this.navigator;
                        boolean isHome = Intrinsics.areEqual(navigator_, HomeState.INSTANCE);
                        // On the home state with fullscreen off and a back index of 0 or more,
                        // MENU returns FALSE, as it does on any FolderPage.
                        if (isHome && !HomeSettingsScreens.isFullscreen(this.fullscreenState) && HomeSettingsScreens.getBackIndex(this.backState) >= 0) {
                            return Boolean.FALSE;
                        }
                        if (navigator_ instanceof FolderPage) {
                            return Boolean.FALSE;
                        }
                        SourcesViewModel mainViewModel = this.playerController;
                        // MENU toggles: from a ControlCenterState it returns to HomeState, and
                        // from any other state it opens a new ControlCenterState built with (null,
                        // 255).
                        ViewModelState viewModelState = !(navigator_ instanceof ControlCenterState) ? new ControlCenterState(null, 255) : HomeState.INSTANCE;
                        mainViewModel.setCancelTo(viewModelState);

                        break;
                    }
                case 176:
                    if (this.overlayState != null) {
                        return Boolean.TRUE;
                    } else {
                        // A restricted device swallows SETTINGS without opening device info.
                        if (RestrictionManager.isRestricted()) {
                            return Boolean.TRUE;
                        } else {
                            SourcesViewModel.runCancellable(this.playerController, new DeviceInfoCallback(this.context, this.fallbackHandler));
                            break;
                        }
                    }
                case 178:
                    // The order matters. With ignoreRepeat false, a restricted device swallows
                    // TV_INPUT. With ignoreRepeat true, the key returns FALSE whether restricted
                    // or not.
                    if (RestrictionManager.isRestricted() && !this.ignoreRepeat) {
                        return Boolean.TRUE;
                    } else if (this.ignoreRepeat) {
                        return Boolean.FALSE;
                    } else {
                        ViewModelState viewModelState;
                        SourcesViewModel mainViewModel = this.playerController;

                        // openSignalSource runs only when the sources list is empty, because &&
                        // short-circuits. If it succeeds, the target becomes HomeState; otherwise
                        // the Inputs tab of the control center opens.
                        if ((mainViewModel.getSourcesList().isEmpty()) && InputSourceHelper.openSignalSource(this.context)) {
                            viewModelState = HomeState.INSTANCE;
                        } else
                            viewModelState = new ControlCenterState(Tab.Inputs, 254);
                        mainViewModel.setCancelTo(viewModelState);
                    }
                    break;
                default:
                    return Boolean.FALSE;
            }
            return Boolean.TRUE;
        } else return Boolean.FALSE;
    }
}
