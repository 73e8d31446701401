package app.wallpaper;

import aerial.tiles.AppEntry;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Rect;
import app.family.RestrictionManager;
import app.launcher.AppMenuPage;
import app.launcher.FolderPage;
import app.launcher.HomeState;
import app.launcher.SourcesViewModel;
import app.launcher.ViewModelState;
import kotlin.jvm.functions.Function2;

/**
 * Where a tile on Home leads: a click opens a folder's page or hands the app to launch, a long
 * press opens the tile's app menu; the tile that gets the focus is kept in focusedKey.
 */
public final class NavigationController {
    public final SourcesViewModel viewModel;
    public final Function2 launch;
    public final MutableState focusedKey;

    public NavigationController(SourcesViewModel viewModel, Function2 launch, MutableState focusedKey) {
        this.viewModel = viewModel;
        this.launch = launch;
        this.focusedKey = focusedKey;
    }

    /** Opens the tile: a folder shows its page, anything else is launched from its bounds. */
    public final void open(AppEntry entry, Rect bounds) {
        if (entry.folder != null) {
            this.viewModel.setCancelTo(new FolderPage(entry.folder.id));
        } else {
            this.launch.invoke(entry, bounds);
        }
    }

    /**
     * Opens the app menu of the tile, anchored at its bounds; folderId is the open folder, if any.
     * No menu opens while a tile is being moved, while a kids or elders mode limits the device, or
     * while the home is locked (which the view model then says).
     */
    public final void openMenu(AppEntry entry, Rect bounds, String folderId) {
        if (this.viewModel.selectedKeyState.getValue() != null || RestrictionManager.isRestricting() || this.viewModel.showShieldWarning()) {
            return;
        }
        this.viewModel.setCancelTo(new AppMenuPage(entry.packageName, bounds != null ? bounds : Rect.Companion.getZero(), folderId));
    }

    /** Notes the tile that got the focus; a request to put the focus back on the first tile is met. */
    public final void focused(AppEntry entry) {
        // Focus that moves while a page covers the tiles is not the user's choice.
        ViewModelState page = this.viewModel.getCancelTo();
        if (!(page instanceof HomeState) && !(page instanceof FolderPage)) {
            return;
        }
        this.focusedKey.setValue(entry.packageName);
        this.viewModel.setBusy(false);
    }
}
