package app.wallpaper;

import androidx.compose.runtime.Composer;
import app.launcher.SourcesViewModel;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The home screen the activity shows: the same function as HomeSettingsScreens.settingsScreen. */
public final class HomeScreen {
    private HomeScreen() {
    }

    /** Composes the home; see HomeSettingsScreens.settingsScreen for the arguments. */
    public static void render(SourcesViewModel viewModel, Function2 launch, Function1 open, Function1 onInfo, Function1 onUninstall,
            Function0 onBack, Pair selection, Composer composer, int changed) {
        HomeSettingsScreens.settingsScreen(viewModel, launch, open, onInfo, onUninstall, onBack, selection, composer, changed);
    }
}
