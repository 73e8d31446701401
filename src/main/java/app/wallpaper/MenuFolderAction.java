package app.wallpaper;

import app.launcher.AppMenuPage;
import app.launcher.SourcesViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Actions of the app menu page that no key action covers: as a Function2 of a key and a folder id
 * it files the app into that folder (a new one at its place when the id is null) and closes the
 * menu; as a Function0 it closes the menu.
 */
public final class MenuFolderAction implements Function2, Function0 {
    public final SourcesViewModel viewModel;
    public final AppMenuPage page;

    public MenuFolderAction(SourcesViewModel viewModel, AppMenuPage page) {
        this.viewModel = viewModel;
        this.page = page;
    }

    @Override
    public final Object invoke(Object key, Object folderId) {
        this.viewModel.createFolder((String) key, (String) folderId);
        Animations.closeMenu(this.viewModel, this.page);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        Animations.closeMenu(this.viewModel, this.page);
        return Unit.INSTANCE;
    }
}
