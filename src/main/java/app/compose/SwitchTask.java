/*
 * Packs many small UI callbacks into one Function0. The constructor stores a tag and three
 * captured objects, and invoke() casts those objects as that tag requires and runs one branch. The
 * branches cover launcher cancel targets, folder and tile actions, update installs, backdrop
 * choice and visibility, bring-into-view bounds, TV input switching and source lookups. Tags 7, 9
 * and 15 and the default branch return computed values or null; every other branch returns Unit.
 * Tag 12 creates a tag-13 instance inside its dialog callback, so the two tags form one rename
 * flow.
 */
package app.compose;

import app.aerial.uhd.DialogClickListener;
import app.aerial.uhd.DialogStyles;
import app.family.AppSettings;
import app.family.KidsMode;
import app.family.RestrictionManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.ImageBitmap;
import app.halo.ui.DeviceInfoCallback;
import kotlin.Pair;
import kotlin.Unit;
import app.launcher.ControlCenterState;
import app.launcher.KidsPage;
import app.launcher.SourcesViewModel;
import app.launcher.Tab;
import app.launcher.ViewModelState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.DelegatableNodeKt;
import app.orchard.tv.MainActivity;
import app.player.AttachablePlayerView;
import app.player.NestedScrollNode;
import app.ui.GuardSession;
import app.ui.IslandSettingsAction;
import app.update2.DeviceHelper;
import app.update2.PageListener;
import app.update2.UpdateManager;
import app.update2.UpdateUploads;
import app.wallpaper.PlaybackHolder;
import app.wallpaper.VisibilityController;
import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.CatalogueEntry;
import app.wallpaper2.Wallpaper;
import aerial.sources.DiagLog;
import aerial.sources.KonkaSourceReader;
import aerial.sources.SourceItem;
import aerial.tiles.AppEntry;
import aerial.tiles.Folder;
import aerial.tiles.IconSpec;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;

public final class SwitchTask implements Function0 {
    /**
     * Chooses the branch in invoke(). Tags with no case of their own, such as 0, 1 or 17, fall to
     * the default lookup branch.
     */
    public final int tag;
    /**
     * The roles and types of these three captured objects change with the tag. If an object does
     * not match the type its tag expects, invoke() fails with ClassCastException when it casts it.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public Object invoke() {
        switch(tag) {
            case 2: {
                Function1 callback = (Function1)first;
                Context context = (Context)second;
                MutableState source = (MutableState)third;
                // Hands the callback a new IslandSettingsAction built from the context, the
                // mutable state and the constant 1.
                callback.invoke(new IslandSettingsAction(context, source, 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Function1 callback = (Function1)first;
                GuardSession guardSession = (GuardSession)second;
                Function0 action = (Function0)third;
                // The guard session is given to the callback before the follow-up action runs.
                callback.invoke(guardSession);
                action.invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                SourcesViewModel viewModel = (SourcesViewModel)first;
                Function1 callback = (Function1)second;
                Context context = (Context)third;
                // Wraps the callback and context in a DeviceInfoCallback and runs it through the
                // view model's cancellable runner.
                SourcesViewModel.runCancellable(viewModel, new DeviceInfoCallback(callback, context));
                return Unit.INSTANCE;
            }
            case 5: {
                Context context = (Context)first;
                PageListener upload = (PageListener)second;
                Function0 onDone = (Function0)third;
                Handler handler = UpdateUploads.mainHandler;
                File file = upload.file;
                // The install is attempted only if this upload is still the current one. A stale
                // upload skips the install but still reaches the onDone check below.
                if(UpdateUploads.getUpload() == upload) {
                    RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
                    // No install starts while restrictions are active, and the file check is
                    // skipped too.
                    if(!RestrictionManager.isRestricting()) {
                        UpdateManager updateManager = UpdateManager.instance;
                        if(!RestrictionManager.isRestricting()) {
                            updateManager.startInstall(context, file, false);
                        }
                        // If the file no longer exists after the install call, the upload is
                        // discarded.
                        if(!file.exists()) {
                            UpdateUploads.discardUpload(upload);
                        }
                    }
                }
                // onDone runs only when getUpload() returns null, whichever path led here.
                if(UpdateUploads.getUpload() == null) {
                    onDone.invoke();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Tab tab = (Tab)first;
                Function0 action = (Function0)second;
                SourcesViewModel viewModel = (SourcesViewModel)third;
                // On the Main tab only the action runs. On any other tab the action is skipped,
                // and a ControlCenterState cancel target, if one is set, is replaced by its
                // resolved value.
                if(tab == Tab.Main) {
                    action.invoke();
                }
                else {
                    Object state = viewModel.getCancelTo();
                    ControlCenterState controlCenterState = state instanceof ControlCenterState ? ((ControlCenterState)state) : null;
                    if(controlCenterState != null) {
                        viewModel.setCancelTo(controlCenterState.resolve());
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Function0 progress = (Function0)first;
                ImageBitmap current = (ImageBitmap)second;
                ImageBitmap previous = (ImageBitmap)third;
                AppSettings settings = AppSettings.INSTANCE;
                // With lite effects on, no backdrop is chosen and null is returned.
                if(AppSettings.isLiteEffects()) {
                    return null;
                }
                // Example: at progress 0.3, the motion backdrop is returned if motion is selected
                // and the backdrop is loaded; otherwise previous is returned, or current when
                // previous is null. At progress 0.7, current is returned, or previous when current
                // is null.
                if(((Number)progress.invoke()).floatValue() < 0.5f) {
                    AerialWallpaperState wallpaperState = AerialWallpaperState.INSTANCE;
                    ImageBitmap shown = AerialWallpaperState.INSTANCE.getBackdrop().getValue();
                    if(AerialWallpaperState.INSTANCE.isMotionSelected() && shown != null) {
                        return shown;
                    }
                    if(previous != null) {
                        return previous;
                    }
                }
                else if(current == null) {
                    return previous;
                }
                return current;
            }
            case 8: {
                SourcesViewModel viewModel = (SourcesViewModel)first;
                KidsMode kidsMode = (KidsMode)second;
                Function0 action = (Function0)third;
                // The kids page becomes the cancel target before the action runs.
                viewModel.setCancelTo(new KidsPage(kidsMode));
                action.invoke();
                return Unit.INSTANCE;
            }
            case 9: {
                VisibilityController visibilityController = (VisibilityController)first;
                PlaybackHolder playbackHolder = (PlaybackHolder)second;
                State measure = (State)third;
                // In motion mode visibility comes from the visibility controller, otherwise from
                // the player controls. The result is true only when that visibility holds and the
                // measure is strictly above 0.99, so a measure of exactly 0.99 gives false.
                if(!(AerialWallpaperState.INSTANCE.isMotionSelected() ? visibilityController.isVisible() : playbackHolder.getControlsVisible()) || !(((Number)measure.getValue()).floatValue() > 0.99f)) {
                    return false;
                }
                return true;
            }
            // Passes the app id and then the folder id to the two-argument callback.
            case 10: {
                ((Function2)first).invoke(((AppEntry)second).id, ((Folder)third).id);
                return Unit.INSTANCE;
            }
            case 11: {
                SourceItem tvSource = (SourceItem)first;
                Function2 callback = (Function2)second;
                IconSpec iconSpec = (IconSpec)third;
                // With no source nothing happens; otherwise the callback gets the source id and
                // the icon spec.
                if(tvSource != null) {
                    callback.invoke(tvSource.id, iconSpec);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Context context = (Context)first;
                Folder folder = (Folder)second;
                Function2 onRename = (Function2)third;
                String name = folder.name;
                // Each name the dialog returns is routed through a tag-13 task that renames this
                // same folder.
                Function1 renamer = newName -> new SwitchTask(folder, onRename, newName, 13).invoke();
                // The input dialog is prefilled with the folder's current name.
                DeviceHelper.showTextInputDialog(2131493415, 2131493409, 0x18, context, name, renamer, true);
                return Unit.INSTANCE;
            }
            case 13: {
                Folder folder = (Folder)first;
                Function2 callback = (Function2)second;
                String newName = (String)third;
                // A null folder ignores the input. With a folder present, a null name throws
                // NullPointerException before the callback runs.
                if(folder != null) {
                    String folderId = folder.id;
                    Objects.requireNonNull(newName);
                    callback.invoke(folderId, newName);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                AttachablePlayerView playerView = (AttachablePlayerView)first;
                ExoPlayer player = (ExoPlayer)second;
                String entryId = (String)third;
                // The callback fires with TRUE only if the view still holds the same player and
                // its entry id matches. Objects.equals also treats two nulls as a match, for
                // example no entry and a null id.
                if(playerView.player2 == player) {
                    CatalogueEntry catalogueEntry = playerView.mapView;
                    Object currentId = null;
                    if(catalogueEntry != null) {
                        currentId = catalogueEntry.id;
                    }
                    if(Objects.equals(currentId, entryId)) {
                        playerView.callback.invoke(Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
            }
            case 15: {
                NestedScrollNode scrollNode = (NestedScrollNode)first;
                LayoutCoordinates target = (LayoutCoordinates)second;
                Function0 boundsSource = (Function0)third;
                // Throws CancellationException when the scroll node is detached or not placed, or
                // when the target is detached.
                if(!scrollNode.isAttached() || !scrollNode.getPlaced() || !target.isAttached()) {
                    throw new CancellationException("Bring-into-view target is no longer placed");
                }
                LayoutCoordinates coordinator = DelegatableNodeKt.requireLayoutCoordinates(scrollNode);
                Rect bounds = (Rect)boundsSource.invoke();
                if(bounds == null) {
                    throw new CancellationException("Bring-into-view target no longer has bounds");
                }
                // The target's box in the node's coordinates supplies the offset. The callback's
                // bounds are shifted by that box's left and top so they land in the node's space.
                Rect targetBounds = coordinator.localBoundingBoxOf(target, false);
                Rect translated = bounds.translate(targetBounds.getLeft(), targetBounds.getTop());
                // Example: a rectangle 900 units tall with top 100, in a viewport of 600, becomes
                // top 100 and bottom 700. A viewport size of 0 leaves the rectangle unclamped.
                int height = scrollNode.getScrollState().getViewportSize();
                // Clamp the target to the viewport height.
                if(height > 0 && translated.getBottom() - translated.getTop() > ((float)height)) {
                    translated = new Rect(translated.getLeft(), translated.getTop(), translated.getRight(), translated.getTop() + ((float)height));
                }
                return translated;
            }
            case 16: {
                Context context = (Context)first;
                Wallpaper wallpaper = (Wallpaper)second;
                Function0 onConfirm = (Function0)third;
                // The negative button has no listener and only dismisses the dialog. The positive
                // button runs a DialogClickListener that holds the wallpaper, the code 4 and
                // onConfirm.
                AlertDialog dialog = new AlertDialog.Builder(context).setTitle(2131493771).setMessage(wallpaper.caption).setNegativeButton(android.R.string.cancel, null).setPositiveButton(2131493770, new DialogClickListener(wallpaper, 4, onConfirm)).show();
                // Styling is applied to the dialog returned by show().
                DialogStyles.applyDialogStyle(dialog);
                return Unit.INSTANCE;
            }
            case 20: {
                SourcesViewModel viewModel = (SourcesViewModel)first;
                ViewModelState viewModelState = (ViewModelState)second;
                Function0 action = (Function0)third;
                // The given state becomes the cancel target before the action runs, in the same
                // order as tag 8.
                viewModel.setCancelTo(viewModelState);
                action.invoke();
                return Unit.INSTANCE;
            }
            case 21: {
                Context context = (Context)first;
                Intent intent = (Intent)second;
                MainActivity activity = (MainActivity)third;
                boolean skipSystemDream = MainActivity.skipSystemDream;
                ComponentName launcher = KonkaSourceReader.rootActivity;
                Objects.requireNonNull(context);
                // The input index comes from the intent's "source" extra and is -1 when that extra
                // is absent. getOrNull maps -1 to null, so the switch then fails with "no input
                // -1".
                int input = intent.getIntExtra("source", -1);
                Object outcome;
                // Switches the TV input through the vendor API, looked up by reflection.
                try {
                    Class<?> managerClass = Class.forName("com.konka.android.tv.KKCommonManager");
                    Class sourceClass = Class.forName("com.konka.android.tv.KKCommonManager$EN_KK_INPUT_SOURCE");
                    Object[] sources = sourceClass.getEnumConstants();
                    Object inputSource;
                    if(sources == null || (inputSource = kotlin.collections.ArraysKt.getOrNull(sources, input)) == null) {
                        throw new IllegalStateException("no input " + input);
                    }
                    // The manager is obtained through its static getInstance with the application
                    // context, then asked to switch to the chosen enum constant.
                    Object manager = managerClass.getMethod("getInstance", Context.class).invoke(null, context.getApplicationContext());
                    Object result = managerClass.getMethod("setInputSource", sourceClass).invoke(manager, inputSource);
                    DiagLog diagLog = DiagLog.INSTANCE;
                    DiagLog.log("konka: switched to " + inputSource + " before its page: " + result);
                    outcome = Unit.INSTANCE;
                }
                catch(Throwable throwable) {
                    // Any throwable, including a ClassNotFoundException when the class is absent,
                    // is turned into a failure result instead of propagating.
                    outcome = kotlin.ResultKt.createFailure(throwable);
                }
                Throwable failure = a3.j_2.a(outcome);
                // A failure is only logged as a warning.
                if(failure != null) {
                    Log.w("AerialKonkaSources", "Could not switch the Konka input to " + input, failure);
                }
                // startInputNow runs on the UI thread whether or not the switch succeeded.
                activity.runOnUiThread(() -> activity.startInputNow(intent));
                return Unit.INSTANCE;
            }
            case 22: {
                boolean skipSystemDream = MainActivity.skipSystemDream;
                ((MainActivity)first).openTile(((AppEntry)second), ((Rect)third), true);
                return Unit.INSTANCE;
            }
            default: {
                String sourceId = (String)first;
                MainActivity activity = (MainActivity)second;
                String entryId = (String)third;
                // A non-null source id is matched against the sources list by a linear search. A
                // match yields its label and intent; no match yields null.
                if(sourceId != null) {
                    boolean skipSystemDream = MainActivity.skipSystemDream;
                    Iterator iterator = activity.getViewModel().getSourcesList().iterator();
                    Object found;
                    do {
                        if(!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while(!Objects.equals(((SourceItem)found).id, sourceId));
                    SourceItem tvSource = (SourceItem)found;
                    return tvSource == null ? null : new Pair(tvSource.label, tvSource.intent);
                }
                // Without a source id, the entry id must be non-null or requireNonNull throws. The
                // entry that findSource returns supplies its label and its built intent, or null
                // is returned when nothing is found.
                boolean skipSystemDream = MainActivity.skipSystemDream;
                SourcesViewModel viewModel = activity.getViewModel();
                Objects.requireNonNull(entryId);
                AppEntry appEntry = viewModel.findSource(entryId);
                return appEntry == null ? null : new Pair(appEntry.label, appEntry.toIntent());
            }
        }
    }

    /**
     * This constructor serves every tag; the tag selects the case in invoke().
     */
    public SwitchTask(Object first, Object second, Object third, int tag) {
        super();
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
