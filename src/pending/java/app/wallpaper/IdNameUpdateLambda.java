package app.wallpaper;

import app.launcher.AppMenuPage;
import app.launcher.SourcesViewModel;
import aerial.tiles.IconSpec;
import aerial.tiles.SourceLook;
import aerial.tiles.TvInputRegistry;

public final class IdNameUpdateLambda implements p3.e_2 {
    public final int variant;
    public final SourcesViewModel viewModel;
    public final AppMenuPage page;

    public IdNameUpdateLambda(SourcesViewModel viewModel, AppMenuPage page, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.page = page;
    }

    @Override
    public final Object h(final Object arg0, final Object arg1) {
        int variant = this.variant;
        a3.n_2 unit = a3.n_2.a;
        AppMenuPage page = this.page;
        SourcesViewModel viewModel = this.viewModel;
        String id = (String) arg0;
        // Variant 0 treats arg1 as an IconSpec and any other variant treats it as a String name; a
        // mismatch throws ClassCastException.
        switch (variant) {
            case 0: {
                IconSpec iconSpec = (IconSpec) arg1;
                HomeSettingsScreens.refreshSources(viewModel, page);
                C.p0 registryState = TvInputRegistry.state;
                // A null iconSpec passes null to setSourceLook instead of a SourceLook.
                TvInputRegistry.setSourceLook(id, iconSpec != null ? new SourceLook(iconSpec, null) : null);
                return unit;
            }
            default: {
                String name = (String) arg1;
                viewModel.renameFolder2(id, name);
                // Here refreshSources runs after the rename, whereas variant 0 refreshes before
                // setting the look.
                HomeSettingsScreens.refreshSources(viewModel, page);
                return unit;
            }
        }
    }
}
