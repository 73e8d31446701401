/*
 * Packs small UI actions into one `Function0`: `invoke` switches on `mode` and casts `first` and
 * `second` to whatever that branch needs. Some branches compute a value, such as an asset bitmap,
 * a visibility flag, a tab index, a combined item list or a captured video frame. Others change
 * shared objects passed in from outside, such as `SourcesViewModel` navigation fields,
 * `MutableState` values, a media session, quiz progress or the selected wallpaper. The task itself
 * holds only its three final fields, so each call depends on the current state of those shared
 * objects.
 */
package app.preview;

import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.DisposableEffectScope;

import app.aerial.guard.GuardHelper;

import app.aerial.uhd.VideoTextureView;

import app.family.AppSettings;
import app.family.DesktopShortcut;
import app.family.KidsMode;

import app.launcher.AppMenuPage;
import app.launcher.ControlCenterState;
import app.launcher.PinPage;
import app.launcher.SettingsPage;
import app.launcher.SourcesViewModel;
import app.launcher.Tab;

import app.orchard.tv.guard.HomeGuardService;

import app.ui.IslandSessionState;
import app.ui.StateAction;

import app.update2.PageListener;
import app.update2.UpdateUploads;

import app.wallpaper.HomeSettingsScreens;
import app.wallpaper.PlaybackHolder;
import app.wallpaper.QuizQuestion;
import app.wallpaper.QuizView;
import app.wallpaper.WallpaperFrames;

import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.CatalogueEntry;
import app.wallpaper2.RotationScheduler;
import app.wallpaper2.Wallpaper;

import aerial.sources.SourceItem;
import aerial.tiles.AppEntry;
import aerial.tiles.Folder;

import androidx.collection.ScatterSet;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.session.MediaSession;
import android.view.TextureView;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class UiActionTask implements Function0 {
    /**
     * Picks the branch in `invoke`; values 0 to 28 each have a case and anything else runs the
     * grid-visibility check in the default.
     */
    public final int mode;
    public final Object first;
    public final Object second;

    /**
     * Fixes mode 19 (frame capture) and discards the effect scope; only the holder and the
     * texture-view state are kept.
     */
    public UiActionTask(PlaybackHolder playbackHolder, DisposableEffectScope ignored, MutableState textureViewState) {
        this.mode = 19;
        this.first = playbackHolder;
        this.second = textureViewState;
    }

    public UiActionTask(Object first, int mode, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Mode 0 reads an asset: `second` is the asset path, opened through the panel's
                // context.
                View view = (SupportPanel) this.first;
                InputStream stream;
                try {
                    stream = view.getContext().getAssets().open((String) this.second);
                } catch (IOException e) {
                    // `rethrow` always throws; writing `throw` in front tells the compiler this
                    // path ends, so `stream` is definitely assigned below.
                    throw rethrow(e);
                }
                Bitmap decoded;
                try {
                    decoded = BitmapFactory.decodeStream(stream);
                } catch (Throwable e) {
                    // Close the stream, keeping the decoding failure as the primary error.
                    R2.e_2.m(stream, e);
                    throw e;
                }
                // The same call runs with null on success, so the stream goes through it on both
                // paths before the bitmap, which `decodeStream` leaves null for undecodable data,
                // is returned.
                R2.e_2.m(stream, null);
                return decoded;
            case 1:
                ScatterSet set = (ScatterSet) this.first;
                ControlledComposition target = (ControlledComposition) this.second;
                Object[] keys = set.elements;
                long[] metadata = set.metadata;
                // Each metadata long packs eight one-byte slot markers, and `lastIndex` is the
                // index of the last group that is scanned.
                int lastIndex = metadata.length - 2;
                // Walk the control bytes eight slots at a time and visit every occupied slot.
                if (lastIndex >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // The mask keeps bit 7 of each byte whose bit 7 is set and bit 0 is clear;
                        // the decimal constant is `0x8080808080808080` written as a signed long,
                        // so equality means no byte in the group is below 128 and the group is
                        // skipped.
                        if ((((~word) << 7) & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // Gives 8 while `group < lastIndex`, because the negated difference
                            // has a clear sign bit, and 7 when `group == lastIndex`. With metadata
                            // length 3, group 0 scans 8 slots and group 1 scans 7.
                            int slotCount = 8 - ((~(group - lastIndex)) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A byte below 128 marks an occupied slot; its element sits at
                                // `group*8 + slot` in `keys`. Shifting right by 8 brings the next
                                // slot's byte to the bottom.
                                if ((word & 255) < 128) {
                                    target.recordWriteOf(keys[(group << 3) + slot]);
                                }
                                word >>= 8;
                            }
                            // Only the final group has fewer than 8 slots, so this ends the walk
                            // after scanning it.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastIndex) {
                            break;
                        }
                        group++;
                    }
                }
                return Unit.INSTANCE;
            case 2:
                androidx.compose.ui.geometry.Size angles = (androidx.compose.ui.geometry.Size) this.first;
                MutableState mapperState = (MutableState) this.second;
                // A null size short-circuits to null; otherwise the function currently held in the
                // state maps it to a `Rect`.
                return angles != null ? (androidx.compose.ui.geometry.Rect) ((Function1) mapperState.getValue()).invoke(angles) : null;
            case 3:
                IslandSessionState islandSessionState = (IslandSessionState) this.first;
                islandSessionState.setToken((MediaSession.Token) this.second);
                return Unit.INSTANCE;
            case 4:
                IslandSessionState islandSessionState2 = (IslandSessionState) this.first;
                ((MutableState) this.second).setValue(kotlin.collections.CollectionsKt.emptyList());
                islandSessionState2.setToken(null);
                islandSessionState2.setCollapsed(false);
                return Unit.INSTANCE;
            case 5:
                SourcesViewModel sourcesViewModel = (SourcesViewModel) this.first;
                ((MutableState) this.second).setValue(Boolean.FALSE);
                sourcesViewModel.sequence = 2131493081;
                sourcesViewModel.setCancelTo(new ControlCenterState(Tab.Setup, 254));
                return Unit.INSTANCE;
            case 6:
                PageListener pageListener = (PageListener) this.first;
                Function0 action = (Function0) this.second;
                // The upload is discarded before the action runs, so the action sees it already
                // gone.
                UpdateUploads.discardUpload(pageListener);
                action.invoke();
                return Unit.INSTANCE;
            case 7:
                Function0 action2 = (Function0) this.first;
                Context context = (Context) this.second;
                // The caller's action always runs first, whether or not an accessibility service
                // is connected.
                action2.invoke();
                List delays = HomeGuardService.recheckDelays;
                AccessibilityService service = HomeGuardService.connectedService;
                boolean powerDialogShown = false;
                if (service != null) {
                    Object result;
                    try {
                        // 6 is the global action that opens the power dialog.
                        result = service.performGlobalAction(6);
                    } catch (Throwable th) {
                        result = S0.e_2.q(th);
                    }
                    // A thrown exception is turned by `S0.e_2.q` into a value; a
                    // `kotlin.Result.Failure` counts as false, and otherwise the returned Boolean
                    // is used.
                    powerDialogShown = (Boolean) (result instanceof kotlin.Result.Failure ? Boolean.FALSE : result);
                }
                if (!powerDialogShown) {
                    List delays2 = HomeGuardService.recheckDelays;
                    // Shown when no service is connected or the action reports false; the duration
                    // flag 1 is `LENGTH_LONG`, and the message depends on whether the guard
                    // service is bound.
                    Toast.makeText(context, GuardHelper.isServiceBound() ? 2131493191 : 2131493190, 1).show();
                }
                return Unit.INSTANCE;
            case 8:
                SourcesViewModel sourcesViewModel2 = (SourcesViewModel) this.first;
                SourceItem item = (SourceItem) this.second;
                // Passes null and 1 alongside the item's id; the meaning of those two arguments
                // lies in `setBootTarget`.
                SourcesViewModel.setBootTarget(sourcesViewModel2, null, item.id, 1);
                return Unit.INSTANCE;
            case 9:
                ((Function1) this.first).invoke(((SourceItem) this.second).intent);
                return Unit.INSTANCE;
            case 10:
                ControlCenterState page = (ControlCenterState) this.first;
                SourcesViewModel viewModel = (SourcesViewModel) this.second;
                // With a null page nothing changes; otherwise the cancel target becomes whatever
                // `resolve()` returns.
                if (page != null) {
                    viewModel.setCancelTo(page.resolve());
                }
                return Unit.INSTANCE;
            case 11:
                State mutableState2 = (State) this.first;
                State mutableState = (State) this.second;
                // Both values must be strictly above 0.01, so 0.01 and 0.02 gives false and 0.02
                // and 0.02 gives true.
                if (((Number) mutableState2.getValue()).floatValue() > 0.01F
                        && ((Number) mutableState.getValue()).floatValue() > 0.01F) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 12:
                ((Function1) this.first).invoke((DesktopShortcut) this.second);
                return Unit.INSTANCE;
            case 13:
                Map tabIndices = (Map) this.first;
                MutableState tab = (MutableState) this.second;
                Integer num = (Integer) tabIndices.get((String) tab.getValue());
                // A tab name missing from the map yields -1 instead of null.
                return Integer.valueOf(num != null ? num.intValue() : -1);
            case 14:
                MutableState dragInitiated = (MutableState) this.first;
                MutableState sheetOffset = (MutableState) this.second;
                // True while a drag has started or the sheet offset is above zero; an offset of
                // exactly 0 with no drag gives false.
                return Boolean.valueOf(((Boolean) dragInitiated.getValue()).booleanValue() || ((Number) sheetOffset.getValue()).floatValue() > 0.0f);
            case 15:
                HomeSettingsScreens.openPage((SourcesViewModel) this.first, (AppMenuPage) this.second);
                return Unit.INSTANCE;
            case 16:
                List items = (List) this.first;
                SourcesViewModel sourcesViewModel3 = (SourcesViewModel) this.second;
                // Order is kept: the given items, then the pinned items, then every folder's
                // contents flattened in the map's value order; duplicates across these are not
                // removed.
                return kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.plus(items, (List) sourcesViewModel3.pinnedItems.getValue()), kotlin.collections.CollectionsKt.flatten((Iterable) sourcesViewModel3.getFolderMap().values()));
            case 17:
                PinPage item2 = (PinPage) this.first;
                SourcesViewModel viewModel2 = (SourcesViewModel) this.second;
                // `==` compares identity, so the target is popped to `cancelTo` only when this
                // same page instance is the current one.
                if (item2 != null && viewModel2.getCancelTo() == item2) {
                    viewModel2.setCancelTo(item2.cancelTo);
                }
                return Unit.INSTANCE;
            case 18:
                ((Function1) this.first).invoke(new StateAction((MutableState) this.second, 12));
                return Unit.INSTANCE;
            case 19:
                PlaybackHolder playbackHolder = (PlaybackHolder) this.first;
                MutableState textureViewState = (MutableState) this.second;
                Bitmap frame = null;
                // Captures nothing while the controls are hidden.
                if (playbackHolder.getControlsVisible()) {
                    Object capture;
                    try {
                        TextureView textureView = (VideoTextureView) textureViewState.getValue();
                        // `getBitmap(640, 360)` returns the current frame scaled to that size; a
                        // null view yields null, and a throw becomes a `Failure` that is mapped to
                        // null below.
                        capture = textureView != null ? textureView.getBitmap(640, 360) : null;
                    } catch (Throwable th) {
                        capture = S0.e_2.q(th);
                    }
                    Bitmap bitmap = (Bitmap) (capture instanceof kotlin.Result.Failure ? null : capture);
                    // The frame is kept only when `classifyFrame` returns null for it; otherwise
                    // null is returned.
                    if (bitmap != null && WallpaperFrames.classifyFrame(bitmap) == null) {
                        frame = bitmap;
                    }
                }
                return frame;
            case 20:
                ((Function2) this.first).invoke(((AppEntry) this.second).packageName, null);
                return Unit.INSTANCE;
            case 21:
                ((Function1) this.first).invoke(((Folder) this.second).id);
                return Unit.INSTANCE;
            case 22:
                Function1 onCheckedChange = (Function1) this.first;
                PinPage item3 = (PinPage) this.second;
                return (Boolean) onCheckedChange.invoke(item3);
            case 23:
                QuizView quizView = (QuizView) this.first;
                QuizQuestion question = (QuizQuestion) this.second;
                Set selected = quizView.selectedAnswers;
                // With nothing selected, pressing does nothing, so the question and score stay
                // unchanged.
                if (!selected.isEmpty()) {
                    // Scoring needs exact set equality: selecting only some of the correct
                    // answers, or extra ones, earns no point.
                    if (selected.equals(question.answers)) {
                        quizView.correctCount++;
                    }
                    quizView.questionIndex++;
                    // The selection is cleared before `buildLayout`, so the next question is built
                    // with no answers marked.
                    selected.clear();
                    quizView.buildLayout();
                }
                return Unit.INSTANCE;
            case 24:
                Wallpaper nativeItem = (Wallpaper) this.first;
                Function0 onSelect = (Function0) this.second;
                // The wallpaper is selected before `onSelect` runs, so the callback sees the new
                // selection.
                AerialWallpaperState.INSTANCE.select(nativeItem.id);
                onSelect.invoke();
                return Unit.INSTANCE;
            case 25:
                SettingsPage page2 = (SettingsPage) this.first;
                MutableState page3 = (MutableState) this.second;
                if (page2 != null) {
                    page3.setValue(page2);
                }
                return Unit.INSTANCE;
            case 26:
                Function1 onShowCode = (Function1) this.first;
                Function0 onUnlocked = (Function0) this.second;
                AppSettings appSettings = AppSettings.INSTANCE;
                // When the home is locked, the code prompt opens with false and the unlocked
                // action is skipped.
                if (AppSettings.isHomeLocked()) {
                    onShowCode.invoke(Boolean.FALSE);
                } else {
                    onUnlocked.invoke();
                }
                return Unit.INSTANCE;
            case 27:
                CatalogueEntry catalogueEntry = (CatalogueEntry) this.first;
                Function0 onShowChooser = (Function0) this.second;
                AerialWallpaperState.INSTANCE.select(catalogueEntry.id);
                RotationScheduler rotationScheduler = RotationScheduler.INSTANCE;
                // Selection and the save both happen before the chooser opens.
                RotationScheduler.saveVideoNext();
                onShowChooser.invoke();
                return Unit.INSTANCE;
            case 28:
                Function1 onShowCode2 = (Function1) this.first;
                Function1 onSetMode = (Function1) this.second;
                AppSettings appSettings2 = AppSettings.INSTANCE;
                if (AppSettings.isHomeLocked()) {
                    onShowCode2.invoke(Boolean.FALSE);
                } else {
                    // Sets the Elders mode only when the home is not locked; a locked home shows
                    // the code prompt instead.
                    onSetMode.invoke(KidsMode.Elders);
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.lazy.grid.LazyGridState lazyListState = (androidx.compose.foundation.lazy.grid.LazyGridState) this.first;
                String key = (String) this.second;
                Object visibleItems = lazyListState.getLayoutInfo().getVisibleItemsInfo();
                // True as soon as any currently visible grid item's key equals `key`; an empty or
                // unmatched layout gives false.
                if (!((Collection) visibleItems).isEmpty()) {
                    Iterator it = ((Iterable) visibleItems).iterator();
                    while (it.hasNext()) {
                        if (((androidx.compose.foundation.lazy.grid.LazyGridItemInfo) it.next()).getKey().equals(key)) {
                            return true;
                        }
                    }
                }
                return false;
        }
    }

    // Lets a checked exception pass through b(), which declares none.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to `T` is erased at run time, so the original exception object, such as the
        // `IOException`, is thrown unchanged; the return type exists only so callers can write
        // `throw`.
        throw (T) thrown;
    }
}
