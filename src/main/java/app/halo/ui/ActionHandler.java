/*
 * Dispatches launcher UI callbacks against one SourcesViewModel. The id chosen at construction
 * picks the branch of invoke, and each branch expects its own argument type: a Function0,
 * ContentKind, KidsMode, String key, Boolean, PinPage or Set of installed packages. Most branches
 * change the view model's cancel-to screen through setCancelTo, and protected changes go through a
 * PinPage that carries the follow-up action. Ids 0 to 8 return Unit, id 9 returns a Boolean, and
 * every other id builds a set of app keys from the view model's settingsStore.
 */
package app.halo.ui;

import app.family.AppSettings;
import app.family.KidsMode;
import app.launcher.Category;
import app.launcher.ControlCenterState;
import app.launcher.FlagPage;
import app.launcher.HomeState;
import app.launcher.PinPage;
import app.launcher.SettingsPage;
import app.launcher.SourcesViewModel;
import app.launcher.Tab;
import app.launcher.ViewModelState;
import app.preview.ActionDispatcher;
import app.preview.ActionRunner;
import app.ui.ContentKind;
import app.wallpaper.AuthStep;
import app.wallpaper.HomeSettingsScreens;
import app.wallpaper.ModeSwitchAction;
import app.wallpaper.ScreensaverActionCallback;
import aerial.tiles.Folder;
import aerial.tiles.LayoutStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The id fixes both the meaning of invoke and the argument type it casts to, so passing the wrong
 * type for an id fails with a ClassCastException.
 */
public final class ActionHandler implements Function1 {
    public final int id;
    public final SourcesViewModel viewModel;

    public ActionHandler(SourcesViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.id) {
            case 0:
                SourcesViewModel.runCancellable(this.viewModel, (Function0) p0);
                return Unit.INSTANCE;
            case 1: {
                ContentKind task = (ContentKind) p0;
                SourcesViewModel sourcesViewModel = this.viewModel;
                int ordinal = task.ordinal();
                ViewModelState state;
                // Ordinals 0 and 1 open a FlagPage whose flag is true only for ContentKind.Video,
                // unless showShieldWarning() sends the user to HomeState instead. Ordinal 2 opens
                // the Update tab, and any further constant throws, so a new ContentKind needs its
                // own branch here.
                if (ordinal == 0 || ordinal == 1) {
                    if (sourcesViewModel.showShieldWarning()) {
                        state = HomeState.INSTANCE;
                    } else {
                        state = new FlagPage(task == ContentKind.Video);
                    }
                } else if (ordinal != 2) {
                    throw new kotlin.NoWhenBranchMatchedException();
                } else {
                    state = new ControlCenterState(Tab.Update, 254);
                }
                sourcesViewModel.setCancelTo(state);
                return Unit.INSTANCE;
            }
            case 2: {
                KidsMode mode = (KidsMode) p0;
                HomeSettingsScreens.open(this.viewModel, mode, new ScreensaverActionCallback(mode, this.viewModel, 0));
                return Unit.INSTANCE;
            }
            case 3: {
                KidsMode mode2 = (KidsMode) p0;
                // Every KidsMode other than Kids maps to the Elders category.
                this.viewModel.setCancelTo(new SettingsPage(mode2 == KidsMode.Kids ? Category.Family : Category.Elders));
                return Unit.INSTANCE;
            }
            case 4: {
                Function0 action = (Function0) p0;
                SourcesViewModel sourcesViewModel3 = this.viewModel;
                // The action is not run here; it is wrapped so that it runs after PIN
                // verification, and the PIN page names HomeState as its fallback screen.
                ActionRunner actionRunner = new ActionRunner(sourcesViewModel3, action, 1);
                sourcesViewModel3.setCancelTo(new PinPage(AuthStep.Verify, HomeState.INSTANCE, actionRunner));
                return Unit.INSTANCE;
            }
            case 5: {
                String key = (String) p0;
                this.viewModel.unpinKey(key);
                // Once the last pinned item is removed, the user is sent to the hidden-apps
                // settings page rather than left on an empty list.
                if (((List) this.viewModel.pinnedItems.getValue()).isEmpty()) {
                    this.viewModel.setCancelTo(new SettingsPage(Category.HiddenApps));
                }
                return Unit.INSTANCE;
            }
            case 6:
                SourcesViewModel.runCancellable(this.viewModel, (Function0) p0);
                return Unit.INSTANCE;
            case 7: {
                boolean enable = (Boolean) p0;
                SourcesViewModel sourcesViewModel4 = this.viewModel;
                // Nothing happens when the requested state already matches. Locking is applied at
                // once. Unlocking needs PIN entry first when a PIN lock is set, and is applied
                // directly otherwise.
                if (enable != AppSettings.isHomeLocked()) {
                    if (enable) {
                        AppSettings.setHomeLocked(true);
                    } else if (AppSettings.isPinLocked()) {
                        SettingsPage settingsPage = new SettingsPage(Category.HomeUnlock);
                        ActionDispatcher actionDispatcher = new ActionDispatcher(sourcesViewModel4, 13);
                        sourcesViewModel4.setCancelTo(new PinPage(AuthStep.Unlock, settingsPage, actionDispatcher));
                    } else {
                        AppSettings.setHomeLocked(false);
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                boolean enable2 = (Boolean) p0;
                SourcesViewModel sourcesViewModel5 = this.viewModel;
                Category category = enable2 ? Category.PinEnable : Category.PinDisable;
                SettingsPage page = new SettingsPage(category);
                // Enabling the PIN first shows a PIN creation page. Disabling skips PIN entry and
                // queues the mode switch through queueCancellableAction.
                if (enable2) {
                    ModeSwitchAction modeSwitchAction = new ModeSwitchAction(sourcesViewModel5, page, 0);
                    sourcesViewModel5.setCancelTo(new PinPage(AuthStep.Create, page, modeSwitchAction));
                } else {
                    sourcesViewModel5.queueCancellableAction(page, new ModeSwitchAction(sourcesViewModel5, page, 1));
                }
                return Unit.INSTANCE;
            }
            case 9: {
                PinPage it = (PinPage) p0;
                SourcesViewModel sourcesViewModel6 = this.viewModel;
                // Compares by identity: the result is true only if the given page is still the
                // current cancel-to screen and the view model reports a video signal.
                if (sourcesViewModel6.getCancelTo() != it || !sourcesViewModel6.hasVideoSignal()) {
                    return false;
                }
                return true;
            }
            default: {
                // Holds the settingsStore lock for the whole walk, so order, hidden and folders
                // are read together. Keys are taken in layout order, and hidden keys are skipped.
                // A folder adds up to nine of its apps that are visible and installed, and is
                // skipped when none qualify. A plain key is added only if installed. An
                // uninstalled key with the case-sensitive "input:" prefix uses a slot without
                // being added, and other uninstalled keys are skipped. Example: order [folder F
                // with 12 eligible apps, "input:hdmi", uninstalled "x", installed "y"] yields 9
                // apps of F plus "y", with count 3.
                Set installed = (Set) p0;
                LayoutStore layoutStore = this.viewModel.settingsStore;
                synchronized (layoutStore) {
                    kotlin.collections.builders.SetBuilder result = new kotlin.collections.builders.SetBuilder();
                    int count = 0;
                    for (Iterator iterator = ((List) layoutStore.order).iterator(); iterator.hasNext();) {
                        String key = (String) iterator.next();
                        // At most 13 entries are taken.
                        if (count >= 13) {
                            break;
                        }
                        if (layoutStore.hidden.contains(key)) {
                            continue;
                        }
                        Folder folder = layoutStore.getFolder(key);
                        if (folder != null) {
                            Iterable folderApps = folder.apps;
                            ArrayList arrayList = new ArrayList<>();
                            for (Object entry : folderApps) {
                                String packageName = (String) entry;
                                if (!layoutStore.hidden.contains(packageName) && installed.contains(packageName)) {
                                    arrayList.add(entry);
                                }
                            }
                            if (arrayList.isEmpty()) {
                                continue;
                            }
                            result.addAll(kotlin.collections.CollectionsKt.take(arrayList, 9));
                        } else if (installed.contains(key)) {
                            result.add(key);
                        } else if (!kotlin.text.StringsKt.startsWith(key, "input:", false)) {
                            continue;
                        }
                        // count tracks accepted layout entries, not result size, so a folder costs
                        // one slot however many apps it adds, and repeated keys collapse in the
                        // set.
                        count++;
                    }
                    return result.build();
                }
            }
        }
    }
}
