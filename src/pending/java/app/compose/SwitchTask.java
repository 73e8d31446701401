package app.compose;

import app.aerial.uhd.DialogClickListener;
import app.aerial.uhd.DialogStyles;
import app.animation.BoundCallback;
import app.animation.TaggedCallback;
import app.announce.ItemProvider;
import app.announce.ListContent;
import app.announce.ListScope;
import app.announce.ListState;
import app.check.Checks;
import app.collection.IndexMap;
import app.collections.ArrayOps;
import app.collections.CollectionOps;
import app.composer.ChangeList;
import app.composer.ChangeWriter;
import app.composer.GroupLookup;
import app.family.AppSettings;
import app.family.KidsMode;
import app.family.RestrictionManager;
import app.function.Action;
import app.function.BiCallback;
import app.function.Callback;
import app.geometry.FilmSize;
import app.graphics.BitmapHolder;
import app.halo.ui.DeviceInfoCallback;
import app.kit.Failures;
import app.lang.Outcomes;
import app.lang.Tuple;
import app.lang.VoidResult;
import app.launcher.ControlCenterState;
import app.launcher.IntentRunner;
import app.launcher.KidsPage;
import app.launcher.SourcesViewModel;
import app.launcher.Tab;
import app.launcher.ViewModelState;
import app.layout.LayoutPlacement;
import app.lookup.RangeKeyIndex;
import app.media.PlayerHandle;
import app.motion.Measure;
import app.node.NodeCoordinator;
import app.node.NodeLookup;
import app.orchard.tv.MainActivity;
import app.player.AttachablePlayerView;
import app.player.NestedScrollNode;
import app.range.IntSpan;
import app.request.RelocationNode;
import app.scroll.PendingRequest;
import app.scroll.RequestQueue;
import app.scroll.ScrollAnimation;
import app.scroll.ScrollSpec;
import app.scroll.ViewportNode;
import app.semantics.BoundsProvider;
import app.tooling.SourceInfo;
import app.ui.GuardSession;
import app.ui.IslandSettingsAction;
import app.units.Sizes;
import app.update2.DeviceHelper;
import app.update2.PageListener;
import app.update2.UpdateManager;
import app.update2.UpdateUploads;
import app.util.SystemUtilsKt;
import app.vector.ItemVector;
import app.wallpaper.PlaybackHolder;
import app.wallpaper.VisibilityController;
import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.CatalogueEntry;
import app.wallpaper2.Wallpaper;
import aerial.sources.DiagLog;
import aerial.sources.SourceComponents;
import aerial.sources.TvSource;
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
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.CancellationException;

/**
 * Action that runs one of several small jobs chosen by tag. The type and meaning of first, second
 * and third depend on the tag, and each case casts them to match, so an object of the wrong type
 * for a tag fails with ClassCastException when run.
 */
public final class SwitchTask implements Action {
    public final int tag;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Always creates a tag 0 task; the context argument is not kept.
     */
    public SwitchTask(AppConstants composer, ChangeList changes, DateFormats reader, ComposeContext context) {
        this.tag = 0;
        this.first = composer;
        this.second = changes;
        this.third = reader;
    }

    @Override
    public Object run() {
        switch(tag) {
            case 0: {
                AppConstants composer = (AppConstants)first;
                ChangeList changes = (ChangeList)second;
                DateFormats reader = (DateFormats)third;
                ChangeWriter writer = composer.changeWriter;
                ChangeList previousChanges = writer.changes;
                // Each field swapped below is restored in its own finally block, innermost first,
                // so the writer and composer get their old values back even when the body throws.
                try {
                    writer.changes = changes;
                    DateFormats previousReader = composer.reader;
                    int[] overrides = composer.nodeCountOverrides;
                    IndexMap virtualOverrides = composer.virtualOverrides;
                    // The overrides stay cleared for as long as the swapped reader is in place,
                    // and are put back afterwards.
                    composer.nodeCountOverrides = null;
                    composer.virtualOverrides = null;
                    try {
                        composer.reader = reader;
                        boolean rootStarted = writer.rootStarted;
                        try {
                            writer.rootStarted = false;
                            // always ends in a NullPointerException
                            throw null;
                        }
                        finally {
                            writer.rootStarted = rootStarted;
                        }
                    }
                    finally {
                        composer.reader = previousReader;
                        composer.nodeCountOverrides = overrides;
                        composer.virtualOverrides = virtualOverrides;
                    }
                }
                finally {
                    writer.changes = previousChanges;
                }
            }
            case 1: {
                Invalidatable scope = (Invalidatable)first;
                SlotReader slots = (SlotReader)second;
                GroupLookup lookup = (GroupLookup)third;
                // With a scope, the reader first moves forward to that scope's group, so the
                // children below are taken from there.
                if(scope != null) {
                    slots.advanceBy(slots.indexOf(scope) - slots.currentGroup);
                }
                List children = SystemUtilsKt.getChildrenList(slots, null, slots.currentGroup, null);
                SourceInfo last = (SourceInfo)CollectionOps.lastOrNull(children);
                Integer key = last == null ? null : last.key;
                List groups = lookup.groupsFor(key);
                // When the last child's key has known groups, the first group is replaced by an
                // entry carrying only that key, and the rest keep their order. The result lists
                // the children before the groups.
                if(key != null && !groups.isEmpty()) {
                    CollectionOps.first(groups);
                    List rest = CollectionOps.drop(1, groups);
                    groups = CollectionOps.plus(Failures.listOf(new SourceInfo(null, key)), rest);
                }
                return CollectionOps.plus(children, groups);
            }
            case 2: {
                Callback callback = (Callback)first;
                Context context = (Context)second;
                Source source = (Source)third;
                callback.accept(new IslandSettingsAction(context, source, 1));
                return VoidResult.INSTANCE;
            }
            case 3: {
                Callback callback = (Callback)first;
                GuardSession guardSession = (GuardSession)second;
                Action action = (Action)third;
                // The session reaches the callback before the action runs.
                callback.accept(guardSession);
                action.run();
                return VoidResult.INSTANCE;
            }
            case 4: {
                SourcesViewModel viewModel = (SourcesViewModel)first;
                Callback callback = (Callback)second;
                Context context = (Context)third;
                SourcesViewModel.runCancellable(viewModel, new DeviceInfoCallback(callback, context));
                return VoidResult.INSTANCE;
            }
            case 5: {
                Context context = (Context)first;
                PageListener upload = (PageListener)second;
                Action onDone = (Action)third;
                Handler handler = UpdateUploads.mainHandler;
                File file = upload.file;
                // Nothing is installed unless this upload is still the current one and no
                // restriction is active.
                if(UpdateUploads.getUpload() == upload) {
                    RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
                    if(!RestrictionManager.isRestricting()) {
                        UpdateManager updateManager = UpdateManager.instance;
                        if(!RestrictionManager.isRestricting()) {
                            UpdateManager.maybeInstall(context, file, false);
                        }
                        // An upload whose file no longer exists after this step is discarded.
                        if(!file.exists()) {
                            UpdateUploads.discardUpload(upload);
                        }
                    }
                }
                // onDone runs whenever no upload is current at this point, whether or not this
                // upload was handled above.
                if(UpdateUploads.getUpload() == null) {
                    onDone.run();
                }
                return VoidResult.INSTANCE;
            }
            case 6: {
                Tab tab = (Tab)first;
                Action action = (Action)second;
                SourcesViewModel viewModel = (SourcesViewModel)third;
                // Off the main tab, a control-center cancel target is replaced by what it resolves
                // to; any other target is left unchanged.
                if(tab == Tab.Main) {
                    action.run();
                }
                else {
                    Object state = viewModel.getCancelTo();
                    ControlCenterState controlCenterState = state instanceof ControlCenterState ? ((ControlCenterState)state) : null;
                    if(controlCenterState != null) {
                        viewModel.setCancelTo(controlCenterState.resolve());
                    }
                }
                return VoidResult.INSTANCE;
            }
            case 7: {
                Action progress = (Action)first;
                BitmapHolder current = (BitmapHolder)second;
                BitmapHolder previous = (BitmapHolder)third;
                AppSettings settings = AppSettings.INSTANCE;
                // With lite effects no bitmap is chosen and null is returned.
                if(AppSettings.isLiteEffects()) {
                    return null;
                }
                // Before the halfway point, the bitmap the wallpaper is showing wins, then
                // previous, then current. From 0.5 on, current wins and previous is only the
                // fallback. At 0.3 with no wallpaper showing and previous null, current is
                // returned.
                if(((Number)progress.run()).floatValue() < 0.5f) {
                    AerialWallpaperState wallpaperState = AerialWallpaperState.INSTANCE;
                    BitmapHolder shown = (BitmapHolder)AerialWallpaperState.INSTANCE.getBackdrop().getValue();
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
                Action action = (Action)third;
                viewModel.setCancelTo(new KidsPage(kidsMode));
                action.run();
                return VoidResult.INSTANCE;
            }
            case 9: {
                VisibilityController visibilityController = (VisibilityController)first;
                PlaybackHolder playbackHolder = (PlaybackHolder)second;
                Measure measure = (Measure)third;
                // True only when the content is active (visible while the wallpaper shows,
                // otherwise playing) and the measure is above 0.99; exactly 0.99 gives false.
                if(!(AerialWallpaperState.INSTANCE.isMotionSelected() ? visibilityController.isVisible() : playbackHolder.isPlaying()) || !(((Number)measure.getValue()).floatValue() > 0.99f)) {
                    return false;
                }
                return true;
            }
            case 10: {
                ((BiCallback)first).accept(((AppEntry)second).id, ((Folder)third).id);
                return VoidResult.INSTANCE;
            }
            case 11: {
                TvSource tvSource = (TvSource)first;
                BiCallback callback = (BiCallback)second;
                IconSpec iconSpec = (IconSpec)third;
                // A null source is ignored and the callback is not called.
                if(tvSource != null) {
                    callback.accept(tvSource.sourceId, iconSpec);
                }
                return VoidResult.INSTANCE;
            }
            case 12: {
                Context context = (Context)first;
                Folder folder = (Folder)second;
                BiCallback onRename = (BiCallback)third;
                String name = folder.name;
                // The dialog opens with the folder's current name; the entered text reaches
                // onRename through these wrappers, with the folder bound in.
                BoundCallback renamer = new BoundCallback(onRename, 21, folder);
                DeviceHelper.showTextInputDialog(2131493415, 2131493409, 0x18, context, name, new TaggedCallback(9, renamer), true);
                return VoidResult.INSTANCE;
            }
            case 13: {
                Folder folder = (Folder)first;
                BiCallback callback = (BiCallback)second;
                String newName = (String)third;
                // A null folder is ignored, but when a folder is present a null name throws.
                if(folder != null) {
                    String folderId = folder.id;
                    Objects.requireNonNull(newName);
                    callback.accept(folderId, newName);
                }
                return VoidResult.INSTANCE;
            }
            case 14: {
                AttachablePlayerView playerView = (AttachablePlayerView)first;
                PlayerHandle player = (PlayerHandle)second;
                String entryId = (String)third;
                // Late calls are dropped: the signal fires only if the view still holds this
                // player and its entry id matches. Objects.equals also treats a missing entry
                // together with a null entryId as a match.
                if(playerView.player == player) {
                    CatalogueEntry catalogueEntry = playerView.entry;
                    Object currentId = null;
                    if(catalogueEntry != null) {
                        currentId = catalogueEntry.id;
                    }
                    if(Objects.equals(currentId, entryId)) {
                        playerView.readySignal.emit(Boolean.TRUE);
                    }
                }
                return VoidResult.INSTANCE;
            }
            case 15: {
                NestedScrollNode scrollNode = (NestedScrollNode)first;
                LayoutPlacement target = (LayoutPlacement)second;
                Action boundsSource = (Action)third;
                // A detached or unplaced node or target cancels the request instead of returning
                // bounds.
                if(!scrollNode.attached || !scrollNode.placed || !target.isAttached()) {
                    throw new CancellationException("Bring-into-view target is no longer placed");
                }
                NodeCoordinator coordinator = NodeLookup.coordinatorOf(scrollNode);
                FilmSize bounds = (FilmSize)boundsSource.run();
                if(bounds == null) {
                    throw new CancellationException("Bring-into-view target no longer has bounds");
                }
                // The bounds are shifted by the target's top-left corner in this node's
                // coordinates.
                FilmSize translated = bounds.translate(coordinator.boundsOf(target, false).getTopLeft());
                // A height of zero skips the clamp below. With height 400 and a target spanning
                // 100 to 700, the top stays and the bottom becomes 500.
                int height = scrollNode.scrollState.viewport.getHeight();
                // Clamp the target to the viewport height.
                if(height > 0 && translated.bottom - translated.top > ((float)height)) {
                    translated = new FilmSize(translated.left, translated.top, translated.right, translated.top + ((float)height));
                }
                return translated;
            }
            case 16: {
                Context context = (Context)first;
                Wallpaper wallpaper = (Wallpaper)second;
                Action onConfirm = (Action)third;
                // The positive button hands the wallpaper and onConfirm to the listener; the
                // cancel button has no listener and only closes the dialog.
                AlertDialog dialog = new AlertDialog.Builder(context).setTitle(2131493771).setMessage(wallpaper.description).setNegativeButton(android.R.string.cancel, null).setPositiveButton(2131493770, new DialogClickListener(wallpaper, 4, onConfirm)).show();
                DialogStyles.applyDialogStyle(dialog);
                return VoidResult.INSTANCE;
            }
            case 17: {
                ViewportNode viewportNode = (ViewportNode)first;
                ScrollAnimation animation = (ScrollAnimation)second;
                ScrollSpec spec = (ScrollSpec)third;
                RequestQueue queue = viewportNode.requests;
                // Completes the newest requests while their bounds are gone or already in view.
                while(true) {
                    // Only the newest request is checked on each pass. The loop stops at the first
                    // request whose bounds are still outside the viewport, leaving it and all
                    // older requests queued.
                    ItemVector pending = queue.items;
                    int size = pending.size;
                    if(size == 0) {
                        break;
                    }
                    if(size == 0) {
                        throw new NoSuchElementException("MutableVector is empty.");
                    }
                    FilmSize bounds = (FilmSize)((PendingRequest)pending.content[size - 1]).bounds.run();
                    if(bounds != null && !viewportNode.isInViewport(bounds, viewportNode.viewportSize)) {
                        break;
                    }
                    ItemVector items = queue.items;
                    ((PendingRequest)items.removeAt(items.size - 1)).continuation.resume(VoidResult.INSTANCE);
                }
                // Focus tracking ends once the focused bounds are inside the viewport.
                if(viewportNode.trackingFocus) {
                    FilmSize focused = viewportNode.focusedBounds();
                    if(focused != null && viewportNode.isInViewport(focused, viewportNode.viewportSize)) {
                        viewportNode.trackingFocus = false;
                    }
                }
                // The destination is recomputed on every run, after the queue has been trimmed.
                animation.destination = ViewportNode.computeDestination(viewportNode, spec);
                return VoidResult.INSTANCE;
            }
            case 18: {
                ValueRef ref = (ValueRef)first;
                ListState listState = (ListState)second;
                ListScope listScope = (ListScope)third;
                ItemProvider provider = (ItemProvider)ref.getValue();
                // The key index covers only the range that is visible at this moment.
                return new ListContent(listState, provider, listScope, new RangeKeyIndex(((IntSpan)listState.layout.visibleRange.getValue()), provider));
            }
            case 19: {
                RelocationNode relocationNode = (RelocationNode)first;
                FilmSize rect = RelocationNode.localRect(relocationNode, ((NodeCoordinator)second), ((BoundsProvider)third));
                if(rect == null) {
                    return null;
                }
                ViewportNode viewport = relocationNode.viewport;
                // A zero viewport size is only reported, and the offset is still computed with it.
                // Because the XOR flips both signs, an offset of (12, -4) moves the rect by (-12,
                // 4).
                if(Sizes.equal(viewport.viewportSize, 0L)) {
                    Checks.reportError("Expected BringIntoViewRequester to not be used before parents are placed.");
                }
                // The XOR negates both packed components of the offset.
                return rect.translate(viewport.offsetFor(rect, viewport.viewportSize) ^ 0x8000000080000000L);
            }
            case 20: {
                SourcesViewModel viewModel = (SourcesViewModel)first;
                ViewModelState viewModelState = (ViewModelState)second;
                Action action = (Action)third;
                viewModel.setCancelTo(viewModelState);
                action.run();
                return VoidResult.INSTANCE;
            }
            case 21: {
                Context context = (Context)first;
                Intent intent = (Intent)second;
                MainActivity activity = (MainActivity)third;
                boolean skipSystemDream = MainActivity.skipSystemDream;
                ComponentName launcher = SourceComponents.launcher;
                Objects.requireNonNull(context);
                // A missing extra gives -1.
                int input = intent.getIntExtra("source", -1);
                Object outcome;
                // Switches the TV input through the vendor API, looked up by reflection.
                try {
                    // If these classes are absent, or no constant exists at the requested index,
                    // the exception is caught below and only logged.
                    Class<?> managerClass = Class.forName("com.konka.android.tv.KKCommonManager");
                    Class sourceClass = Class.forName("com.konka.android.tv.KKCommonManager$EN_KK_INPUT_SOURCE");
                    Object[] sources = sourceClass.getEnumConstants();
                    Object inputSource;
                    if(sources == null || (inputSource = ArrayOps.getOrNull(input, sources)) == null) {
                        throw new IllegalStateException("no input " + input);
                    }
                    // The manager is obtained with the application context, not with the caller's
                    // context.
                    Object manager = managerClass.getMethod("getInstance", Context.class).invoke(null, context.getApplicationContext());
                    Object result = managerClass.getMethod("setInputSource", sourceClass).invoke(manager, inputSource);
                    DiagLog diagLog = DiagLog.INSTANCE;
                    DiagLog.log("konka: switched to " + inputSource + " before its page: " + result);
                    outcome = VoidResult.INSTANCE;
                }
                catch(Throwable throwable) {
                    outcome = Failures.failureOf(throwable);
                }
                Throwable failure = Outcomes.exceptionOf(outcome);
                if(failure != null) {
                    Log.w("AerialKonkaSources", "Could not switch the Konka input to " + input, failure);
                }
                // The intent is launched on the UI thread whether or not the input switch worked.
                activity.runOnUiThread(new IntentRunner(activity, intent, 0));
                return VoidResult.INSTANCE;
            }
            case 22: {
                boolean skipSystemDream = MainActivity.skipSystemDream;
                ((MainActivity)first).openTile(((AppEntry)second), ((FilmSize)third), true);
                return VoidResult.INSTANCE;
            }
            default: {
                String sourceId = (String)first;
                MainActivity activity = (MainActivity)second;
                String entryId = (String)third;
                // A source id takes precedence. entryId is used only when there is no source id,
                // and must then be non-null.
                if(sourceId != null) {
                    boolean skipSystemDream = MainActivity.skipSystemDream;
                    // Linear search: the first source with an equal id wins, and no match gives
                    // null.
                    Iterator iterator = activity.getViewModel().getSourcesList().iterator();
                    Object found;
                    do {
                        if(!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while(!Objects.equals(((TvSource)found).sourceId, sourceId));
                    TvSource tvSource = (TvSource)found;
                    return tvSource == null ? null : new Tuple(tvSource.label, tvSource.intent);
                }
                boolean skipSystemDream = MainActivity.skipSystemDream;
                SourcesViewModel viewModel = activity.getViewModel();
                Objects.requireNonNull(entryId);
                AppEntry appEntry = viewModel.findSource(entryId);
                return appEntry == null ? null : new Tuple(appEntry.label, appEntry.toIntent());
            }
        }
    }

    /**
     * This constructor serves every tag; the tag selects the case in run().
     */
    public SwitchTask(Object first, Object second, Object third, int tag) {
        super();
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
