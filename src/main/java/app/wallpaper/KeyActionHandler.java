/*
 * Handles a string key picked from an app or folder menu, with the kind fixed at construction
 * choosing one of seven actions on the shared SourcesViewModel and the optional AppMenuPage. Every
 * kind except 0 closes the menu through Animations.closeMenu and changes pinning, hidden keys,
 * folders or the boot target. invoke always returns Unit, so the object works as a single-argument
 * Kotlin callback.
 */
package app.wallpaper;

import app.family.AppSettings;
import app.launcher.AppMenuPage;
import app.launcher.FolderPage;
import app.launcher.HomeState;
import app.launcher.SourcesViewModel;
import aerial.sources.SourceItem;
import aerial.tiles.AppEntry;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class KeyActionHandler implements Function1 {
    /**
     * Kinds 0 to 5 have their own case; any other value, negative included, treats the key as a
     * folder id and removes that folder.
     */
    public final int kind;
    public final SourcesViewModel viewModel;
    public final AppMenuPage page;

    public KeyActionHandler(SourcesViewModel sourcesViewModel, AppMenuPage appMenuPage, int i) {
        this.kind = i;
        this.viewModel = sourcesViewModel;
        this.page = appMenuPage;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        SourcesViewModel sourcesViewModel = this.viewModel;
        AppMenuPage appMenuPage = this.page;
        // A non-String argument fails here with ClassCastException before any case runs, and each
        // case then rejects null through checkNotNullParameter.
        String key = (String) obj;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(key, "it");
                // Cancel returns to a FolderPage for the page's inFolder, or to HomeState when the
                // page or its inFolder is null.
                String str = appMenuPage != null ? appMenuPage.inFolder : null;
                sourcesViewModel.getClass();
                sourcesViewModel.setCancelTo(str != null ? new FolderPage(str) : HomeState.INSTANCE);
                sourcesViewModel.selectedKeyState.setValue(key);
                sourcesViewModel.selectedFolderState.setValue(str);
                break;
            }
            case 1:
                Intrinsics.checkNotNullParameter(key, "key");
                Animations.closeMenu(sourcesViewModel, appMenuPage);
                sourcesViewModel.pinKey(key);
                break;
            case 2: {
                Intrinsics.checkNotNullParameter(key, "key");
                Animations.closeMenu(sourcesViewModel, appMenuPage);
                // Unpinning needs a found entry that carries a SourceItem; any other key only
                // closes the menu.
                AppEntry entry = sourcesViewModel.findSource(key);
                if (entry != null) {
                    SourceItem tvSource = entry.source;
                    if (tvSource != null) {
                        sourcesViewModel.setSourcePinned(tvSource, false);
                    }
                }
                break;
            }
            case 3:
                Intrinsics.checkNotNullParameter(key, "key");
                Animations.closeMenu(sourcesViewModel, appMenuPage);
                // The key's work runs as a coroutine in the view model's scope, so it carries on
                // after invoke returns.
                BuildersKt.launch(ViewModelKt.getViewModelScope(sourcesViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new KeySuspendTask(key, null, 3));
                break;
            case 4: {
                Intrinsics.checkNotNullParameter(key, "key");
                Animations.closeMenu(sourcesViewModel, appMenuPage);
                AppEntry entry2 = sourcesViewModel.findSource(key);
                SourceItem tvSource2 = entry2 != null ? entry2.source : null;
                // The boot target toggles. An entry with a source sets that source's id, or null
                // when the id is already the boot source, so choosing the current boot source
                // clears it. An entry without a source toggles the key as boot app the same way,
                // and an unknown key changes nothing.
                if (tvSource2 != null) {
                    String str2 = tvSource2.id;
                    AppSettings appSettings = AppSettings.INSTANCE;
                    if (Intrinsics.areEqual(str2, AppSettings.getBootSource())) {
                        str2 = null;
                    }
                    SourcesViewModel.setBootTarget(sourcesViewModel, null, str2, 1);
                } else if (entry2 != null) {
                    AppSettings appSettings2 = AppSettings.INSTANCE;
                    SourcesViewModel.setBootTarget(sourcesViewModel, key.equals(AppSettings.getBootApp()) ? null : key, null, 2);
                }
                break;
            }
            case 5:
                Intrinsics.checkNotNullParameter(key, "key");
                // Here and in the default case the view model changes before the menu closes, the
                // reverse of cases 1 to 4.
                sourcesViewModel.hideKey(key);
                Animations.closeMenu(sourcesViewModel, appMenuPage);
                break;
            default:
                Intrinsics.checkNotNullParameter(key, "id");
                sourcesViewModel.removeFolder(key);
                Animations.closeMenu(sourcesViewModel, appMenuPage);
                break;
        }
        return unit;
    }
}
