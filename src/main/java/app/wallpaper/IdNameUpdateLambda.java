/*
 * Handles a two-argument callback keyed by a source id. The variant chooses between assigning a
 * custom look to that id and renaming a folder, and the sources page is refreshed in both cases.
 */
package app.wallpaper;

import androidx.compose.runtime.MutableState;
import app.launcher.AppMenuPage;
import app.launcher.SourcesViewModel;
import aerial.tiles.IconSpec;
import aerial.tiles.SourceLook;
import aerial.tiles.TvInputRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IdNameUpdateLambda implements Function2 {
    public final int variant;
    public final SourcesViewModel viewModel;
    public final AppMenuPage page;

    public IdNameUpdateLambda(SourcesViewModel viewModel, AppMenuPage page, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.page = page;
    }

    @Override
    public final Object invoke(final Object arg0, final Object arg1) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        AppMenuPage page = this.page;
        SourcesViewModel viewModel = this.viewModel;
        String id = (String) arg0;
        // Variant 0 expects an IconSpec or null as the second argument. Every other variant
        // expects a String name, and a mismatched type throws ClassCastException.
        switch (variant) {
            case 0: {
                IconSpec iconSpec = (IconSpec) arg1;
                HomeSettingsScreens.refreshSources(viewModel, page);
                MutableState registryState = TvInputRegistry.state;
                // A null spec passes null, so the id's look is cleared rather than set. In this
                // branch the refresh above runs before the look changes.
                TvInputRegistry.setLook(id, iconSpec != null ? new SourceLook(iconSpec, null) : null);
                return unit;
            }
            default: {
                String name = (String) arg1;
                // Here the rename runs first and the page is refreshed afterwards.
                viewModel.renameFolder(id, name);
                HomeSettingsScreens.refreshSources(viewModel, page);
                return unit;
            }
        }
    }
}
