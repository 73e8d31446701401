package app.wallpaper;

import app.family.KidsMode;
import app.family.RestrictionManager;
import app.launcher.Category;
import app.launcher.SettingsPage;
import app.launcher.SourcesViewModel;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Actions of the home settings screens on a kids or elders mode.
 */
public final class HomeSettingsScreens {

    private HomeSettingsScreens() {
    }

    /**
     * Runs action for the mode kind when that mode can be used (it has allowed apps and, for kids,
     * a PIN). Otherwise the mode's settings page opens instead, where it is set up.
     */
    public static void open(SourcesViewModel viewModel, KidsMode kind, Function0 action) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(kind, "kind");
        if (RestrictionManager.canUse(kind)) {
            action.invoke();
        } else {
            viewModel.setCancelTo(new SettingsPage(kind == KidsMode.Kids ? Category.Family : Category.Elders));
        }
    }

    /** Stores value in a Boolean state. */
    public static void setFlag(MutableState flag, boolean value) {
        flag.setValue(Boolean.valueOf(value));
    }

    /** Whether a Boolean state holds true (the idle flag). */
    public static boolean isIdle(MutableState flag) {
        return Boolean.TRUE.equals(flag.getValue());
    }

    /** The sign of a number state against zero: negative, 0 or positive. */
    public static int compareValue(MutableState value) {
        return Integer.compare(((Number) value.getValue()).intValue(), 0);
    }

    /** Opens page: it becomes the view model's current page. */
    public static void openPage(SourcesViewModel viewModel, app.launcher.AppMenuPage page) {
        viewModel.setCancelTo(page);
    }

    /** The same as {@link #open}: action runs only for a mode that can be used. */
    public static void handleKind(SourcesViewModel viewModel, KidsMode kind, Function0 action) {
        open(viewModel, kind, action);
    }
}
