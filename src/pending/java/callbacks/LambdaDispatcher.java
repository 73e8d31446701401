/*
 * Packs many two-argument callbacks into one Function2: $arity picks a case in invoke, and
 * captured is cast to whatever that case needs. Composable cases read the change flags and either
 * emit a screen or skip the group. Snapshot cases feed changed-state sets to a runner, a channel
 * or an observer. Others fetch a URL body, check a list before saving, size grid columns or handle
 * pointer input. The whole switch sits in one try whose catch hands every throwable to rethrow, so
 * checked exceptions such as IOException leave invoke as they are.
 */
package callbacks;

import actions.ActionRunnable;

import async.CancellableTask;
import async.CoroutineExtKt;
import app.settings.continuation.IllegalOrdinalException;

import app.aerial.media.ComposeConstants;
import app.aerial.media.ComposeUpdater;
import runtime.CompositionRunner;
import app.aerial.media.EmptyComposeValue;
import app.aerial.media.MutableState;
import runtime.ObservedScope;
import runtime.PreviewLambdaChild;
import app.aerial.media.RecomposeScope;
import runtime.ReleasedValue;
import runtime.RunnerState;
import runtime.RuntimeErrors;

import app.screensaver.channels.BrightnessSink;
import app.screensaver.channels.BufferedChannel;

import wrappers.GuardMatcher;

import unit.LayoutDirection;
import unit.ScreenDensity;
import unit.SizeLimits;

import app.wallpaper.ClockWidgetKt;
import app.wallpaper.HomeScreenKt;
import app.wallpaper.ScreensaverScreens;
import ui.ScrollJob;
import app.wallpaper.WallpaperScreenKt;

import lambdas.AbstractContinuation;

import screens.CardData;
import screens.CardViews;
import screens.HaloOverlayHolder;
import app.halo.wallpaper.HomeScreens;
import app.halo.wallpaper.SettingsChoiceReference;

import app.screensaver.LauncherScreensKt;

import snapshot.SnapshotHandle;
import snapshot.StateObserver;
import snapshot.TrackedState;

import modifier.Modifier;
import modifier.ModifierNode;

import base.Pair2;
import base.Unit;

import androidx.lifecycle.J_2;

import app.orchard.tv.MainActivity;
import app.orchard.tv.dream.AerialDream;

import collections.ArraysKt;
import collections.CollectionOpsKt;
import collections.EmptyList;

import input.PointerChange;

import scatter.Channel;

import j$.time.LocalDateTime;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import items.LineItem;

import gestures.CompletionHandlerNode;

import platform.GridSlots;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import internal.FloatRef;
import internal.FunctionAdapter;
import internal.Intrinsics;

import home.ActivityCallback;
import app.home.DisplayViewModel;

import text.StringUtils;

import slots.SlotContent;

import support.ResultKt;

import io.SettingsPadding;

import cec.Connections;

import errors.HttpStatusException;

import checks.Checks;

import refs.MethodReference;

import saving.SaveScope;
import saving.SaveValidator;

import grid.ColumnSpec;

import layout.HorizontalArrangement;

/** Dispatched lambda. */
public final class LambdaDispatcher implements Function2 {
    /**
     * Cast to a different type in each case; a wrong pairing of $arity and captured surfaces as a
     * ClassCastException inside invoke.
     */
    public final Object captured;
    /**
     * Selects the switch case: 0 to 17 have their own cases, and any other value, negatives
     * included, falls to the SlotContent default.
     */
    public final int $arity;

    public LambdaDispatcher(int $arity, Object captured) {
        this.$arity = $arity;
        this.captured = captured;
    }

    /**
     * The receiver argument is ignored; only the arrangement is kept, and it is fixed to case 15,
     * the three-column grid.
     */
    public LambdaDispatcher(ColumnSpec receiver, HorizontalArrangement scope) {
        this(15, scope);
    }

    /**
     * The variance argument is ignored; i becomes the case selector and star the captured value.
     */
    public LambdaDispatcher(Object star, int variance, int i) {
        this(i, star);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        try {
        int kind = this.$arity;
        switch (kind) {
            case 0: {
                AerialDream dream = (AerialDream) captured;
                PreviewLambdaChild composer = (PreviewLambdaChild) p1;
                int changed = (Integer) p2;
                // The flags test is the same as in the other composable cases: emit the panel or
                // skip to the group end.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    MutableState clockState = ClockWidgetKt.rememberClockState(composer);
                    ScreensaverScreens.SkipPanel(true, EmptyList.INSTANCE, clockState, dream.keyFilter, null, null, composer, 54, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Composer callback: p1 is an index that is unboxed and dropped, and p2 is checked
                // against three types independently, so a value of several types gets every
                // matching treatment.
                AbstractContinuation abstractContinuation = (AbstractContinuation) captured;
                ((Integer) p1).intValue();
                if ((p2 instanceof ObservedScope)) {
                    ObservedScope scope = (ObservedScope) p2;
                    Channel channel = abstractContinuation.scopes;
                    // The scopes channel is created on first use and then reused, so later scopes
                    // pile into the same channel.
                    if (channel == null) {
                        channel = new Channel();
                        abstractContinuation.scopes = channel;
                    }
                    channel.put(scope);
                    abstractContinuation.observer.track(scope);
                }
                if ((p2 instanceof ReleasedValue)) {
                    abstractContinuation.record((ReleasedValue) p2);
                }
                if ((p2 instanceof RecomposeScope)) {
                    ((RecomposeScope) p2).invalidate();
                }
                return Unit.INSTANCE;
            }
            // Snapshot apply handler for the CompositionRunner: changed objects are queued as
            // pending invalidations under stateLock, and a waiting task is resumed afterwards.
            case 2: {
                CompositionRunner runner = (CompositionRunner) captured;
                Set changes = (Set) p1;
                SnapshotHandle snapshot = (SnapshotHandle) p2;
                Object awaiter = null;
                synchronized (runner.stateLock) {
                    // Only states ordered at or after Idle accept changes; for earlier states
                    // nothing is queued, awaiter stays null and nothing is resumed.
                    if (((RunnerState) runner.stateFlow.getValue()).compareTo(RunnerState.Idle) >= 0) {
                        Channel pending = runner.pendingInvalidations;
                        if ((changes instanceof GuardMatcher)) {
                            Channel scatterSet = ((GuardMatcher) changes).backing;
                            Object[] elements = scatterSet.elements;
                            long[] metadata = scatterSet.metadata;
                            // Each long holds eight control bytes; lastIndex is the last group
                            // scanned, so a metadata array of length 3 gives lastIndex 1 and two
                            // groups.
                            int lastIndex = metadata.length - 2;
                            if (lastIndex >= 0) {
                                int group = 0;
                                // walk the control bytes; a byte below 0x80 marks an occupied slot
                                while (true) {
                                    long control = metadata[group];
                                    // A group that fails this mask test is skipped without looking
                                    // at its slots.
                                    if ((~control << 7 & control & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Groups before the last read 8 slots; the last group
                                        // reads 7, because ~0 >>> 31 is 1. For lastIndex 1, group
                                        // 0 reads slots 0–7 and group 1 reads slots 8–14, then the
                                        // loop stops.
                                        int slots = 8 - (~(group - lastIndex) >>> 31);
                                        for (int slot = 0; slot < slots; slot++) {
                                            if ((control & 0xffL) < 128L) {
                                                // Slot index is group * 8 + slot, so group 1, slot 3
                                                // maps to elements[11].
                                                Object element = elements[(group << 3) + slot];
                                                // A TrackedState is queued only if isReadIn(1)
                                                // holds; any other object is always queued.
                                                if (!(element instanceof TrackedState) || ((TrackedState) element).isReadIn(1)) {
                                                    pending.add(element);
                                                }
                                            }
                                            control >>= 8;
                                        }
                                        if (slots != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastIndex) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            // Plain sets take the same filter through an iterator.
                            Iterator iterator = changes.iterator();
                            while (iterator.hasNext()) {
                                Object element = iterator.next();
                                if (!((element instanceof TrackedState) && !((TrackedState) element).isReadIn(1))) {
                                    pending.add(element);
                                }
                            }
                        }
                        // Taken inside the lock, so at most one caller receives the task per
                        // change batch, even when the set was empty.
                        awaiter = runner.takeResumeTask();
                    }
                }
                // Resumed after the synchronized block, so the awaiter runs without stateLock
                // held.
                if (awaiter != null) {
                    ((CancellableTask) awaiter).resume(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            // Pushes the whole change set into the BufferedChannel at most once per call, as soon
            // as any element qualifies.
            case 3: {
                BrightnessSink processor = (BufferedChannel) captured;
                Set changes = (Set) p1;
                SnapshotHandle snapshot = (SnapshotHandle) p2;
                if ((changes instanceof GuardMatcher)) {
                    Channel scatterSet = ((GuardMatcher) changes).backing;
                    Object[] elements = scatterSet.elements;
                    long[] metadata = scatterSet.metadata;
                    int lastIndex = metadata.length - 2;
                    if (lastIndex >= 0) {
                        int group = 0;
                        // walk the control bytes; a byte below 0x80 marks an occupied slot
                        while (true) {
                            long control = metadata[group];
                            if ((~control << 7 & control & 0x8080808080808080L) != -9187201950435737472L) {
                                int slots = 8 - (~(group - lastIndex) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    if ((control & 0xffL) < 128L) {
                                        Object element = elements[(group << 3) + slot];
                                        // Qualifies if it is not a TrackedState, or if isReadIn(4)
                                        // holds. The entire set is offered, not just the element,
                                        // and the scan ends there.
                                        if ((!(element instanceof TrackedState) || ((TrackedState) element).isReadIn(4))) {
                                            processor.offer(changes);
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    control >>= 8;
                                }
                                if (slots != 8) {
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
                }
                Iterable iterable = (Iterable) changes;
                // An empty collection returns before any iteration and never offers.
                if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                    return Unit.INSTANCE;
                }
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    if ((element instanceof TrackedState) && !((TrackedState) element).isReadIn(4)) {
                        continue;
                    }
                    processor.offer(changes);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            // Cases 4–8, 12 and the default re-invoke one composable with its captured argument.
            // The incoming flags are unboxed only to check their type, and flags computed from 1
            // are passed instead.
            case 4: {
                List lines = (List) captured;
                PreviewLambdaChild composer = (PreviewLambdaChild) p1;
                ((Integer) p2).intValue();
                LauncherScreensKt.BulletList(lines, composer, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 5: {
                LocalDateTime now = (LocalDateTime) captured;
                PreviewLambdaChild composer = (PreviewLambdaChild) p1;
                ((Integer) p2).intValue();
                WallpaperScreenKt.showTimeAndDate(now, composer, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 6: {
                CardData data = (CardData) captured;
                PreviewLambdaChild composer = (PreviewLambdaChild) p1;
                ((Integer) p2).intValue();
                CardViews.Card(data, composer, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 7: {
                Function1 onSet = (Function1) captured;
                PreviewLambdaChild composer = (PreviewLambdaChild) p1;
                ((Integer) p2).intValue();
                HomeScreens.showAerialPreferences(onSet, composer, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 8: {
                Modifier modifier = (Modifier) captured;
                PreviewLambdaChild composer = (PreviewLambdaChild) p1;
                ((Integer) p2).intValue();
                HomeScreens.AboutSection(modifier, composer, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Wraps a save function: its list result is checked item by item against the scope's
            // validator before being copied.
            case 9: {
                Function2 save = (Function2) captured;
                SaveScope scope = (SaveScope) p1;
                List items = (List) save.invoke(scope, p2);
                int size = items.size();
                int index = 0;
                while (index < size) {
                    Object item = items.get(index);
                    // Null items and scopes without a validator skip the check. With items [a,
                    // null, b] where b is rejected, the message reads "item at index 2 can't be
                    // saved: b".
                    if (item != null) {
                        SaveValidator validator = scope.validator;
                        if ((validator != null) && !validator.canBeSaved(item)) {
                            throw new IllegalArgumentException(("item at index " + index + " can't be saved: " + item).toString());
                        }
                    }
                    index++;
                }
                // An empty result is stored as null; otherwise a new ArrayList holds the items.
                return !items.isEmpty() ? new ArrayList<>(items) : null;
            }
            // Lock-free merge of changed sets into pendingChanges: the first set is stored as is,
            // a second turns it into a two-element list, and later ones are appended, as in A,
            // then [A, B], then [A, B, C].
            case 10: {
                StateObserver notification = (StateObserver) captured;
                Set changed = (Set) p1;
                SnapshotHandle snapshot = (SnapshotHandle) p2;
                AtomicReference atomicReference = notification.pendingChanges;
                while (true) {
                    Object old = atomicReference.get();
                    Collection updated;
                    if (old == null) {
                        updated = (Collection) changed;
                    } else if ((old instanceof Set)) {
                        updated = ArraysKt.listOf(new Set[]{(Set) old, changed});
                    } else {
                        // Anything other than null, a Set or a List fails the call;
                        // RuntimeErrors.fail is followed by an explicit throw.
                        if (!(old instanceof List)) {
                            RuntimeErrors.fail("Unexpected notification");
                            throw new IllegalOrdinalException(0);
                        }
                        updated = CollectionOpsKt.plus((Collection) old, ResultKt.singletonList(changed));
                    }
                    // If the CAS loses because another thread stored a new value, the inner loop
                    // exits and the outer loop rebuilds updated from that value.
                    do {
                        if (atomicReference.compareAndSet(old, updated)) {
                            // Only when drainChanges returns true is a drain task posted to
                            // onChangedExecutor; the return comes after the successful CAS either
                            // way.
                            if (notification.drainChanges()) {
                                notification.onChangedExecutor.run(new ActionRunnable(19, notification));
                            }
                            return Unit.INSTANCE;
                        }
                    } while (atomicReference.get() == old);
                }
            }
            // Downloads a URL body as a UTF-8 string; the connection is registered with the holder
            // first and disconnected on every path out, success or failure.
            case 11: {
                HaloOverlayHolder holder = (HaloOverlayHolder) captured;
                String url = (String) p1;
                boolean closeConnection = (Boolean) p2;
                Intrinsics.checkNotNullParameter(url, "url");
                HttpURLConnection connection = Connections.open(url);
                holder.register(connection);
                InputStream stream;
                try {
                    // Connect timeout is 5 s; reads wait 9 s when closeConnection is set,
                    // otherwise 6 s.
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(closeConnection ? 9000 : 6000);
                    connection.setUseCaches(false);
                    if (closeConnection) {
                        connection.setRequestProperty("Connection", "close");
                    }
                    int code = connection.getResponseCode();
                    // Only status 200–299 is accepted: 404 throws with message "HTTP 404", and so
                    // do 199 and 300.
                    if (200 > code || code >= 300) {
                        throw new HttpStatusException("HTTP " + code);
                    }
                    stream = connection.getInputStream();
                } catch (Throwable e) {
                    connection.disconnect();
                    throw e;
                }
                String body;
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // Reads in chunks of up to 4096 bytes; read returning a negative value marks
                    // end of stream.
                    byte[] buffer = new byte[4096];
                    while (true) {
                        int read = stream.read(buffer);
                        if (read < 0) {
                            break;
                        }
                        // the body is capped at 64 KiB
                        if (out.size() + read > 65536) {
                            // The check runs before writing, so a body of exactly 65536 bytes
                            // passes and one more byte fails.
                            throw new IOException("Forecast response exceeds size limit");
                        }
                        out.write(buffer, 0, read);
                    }
                    body = out.toString("UTF-8");
                } catch (Throwable e) {
                    // On a read or decode error the stream is closed through closeFinally with the
                    // error passed along. The catch then disconnects and throws whichever
                    // throwable reached it, including the original error.
                    try {
                        SettingsPadding.closeFinally(stream, e);
                        throw e;
                    } catch (Throwable closeError) {
                        connection.disconnect();
                        throw closeError;
                    }
                }
                // The stream is closed before the final disconnect; a failure while closing also
                // disconnects and propagates.
                try {
                    stream.close();
                    Intrinsics.checkNotNullExpressionValue(body, "use(...)");
                } catch (Throwable e) {
                    connection.disconnect();
                    throw e;
                }
                connection.disconnect();
                return body;
            }
            case 12: {
                LineItem lineItem = (LineItem) captured;
                PreviewLambdaChild composer = (PreviewLambdaChild) p1;
                ((Integer) p2).intValue();
                lineItem.Content(ComposeUpdater.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 13: {
                // Drag callback: the change is consumed and only the latest amount is kept in the
                // FloatRef, overwriting earlier values.
                FloatRef pixels = (FloatRef) captured;
                PointerChange change = (PointerChange) p1;
                float amount = (Float) p2;
                change.consume();
                pixels.element = amount;
                return Unit.INSTANCE;
            }
            case 14: {
                ModifierNode node = (CompletionHandlerNode) captured;
                float x = (Float) p1;
                float y = (Float) p2;
                // The scroll runs in a coroutine launched from the node's scope, and true is
                // returned at once, before it has run.
                CoroutineExtKt.launch(node.coroutineScope(), null, new ScrollJob(node, x, y, null, 1), 3);
                return Boolean.TRUE;
            }
            // Splits the parent's bounded width into three columns separated by two spacings, then
            // lets the arrangement compute each column's start.
            case 15: {
                HorizontalArrangement arrangement = (HorizontalArrangement) captured;
                ScreenDensity density = (ScreenDensity) p1;
                SizeLimits limits = (SizeLimits) p2;
                // An unbounded maximum width is reported through Checks.illegalArgument, because
                // three columns cannot be sized from it.
                if (SizeLimits.maxWidth(limits.value) == Integer.MAX_VALUE) {
                    Checks.illegalArgument("LazyVerticalGrid's width should be bound by parent.");
                }
                int maxSize = SizeLimits.maxWidth(limits.value);
                int available = maxSize - density.toPx(arrangement.spacing()) * 2;
                // Leftover pixels go one each to the first columns: available 1000 gives cellSize
                // 333 and remainder 1, so the sizes are [334, 333, 333].
                int cellSize = available / 3;
                int remainder = available % 3;
                ArrayList sizes = new ArrayList<>(3);
                for (int column = 0; column < 3; column++) {
                    sizes.add(Integer.valueOf((column < remainder ? 1 : 0) + cellSize));
                }
                int[] cellSizes = CollectionOpsKt.toIntArray(sizes);
                int[] positions = new int[cellSizes.length];
                // Positions are filled in place by arrange, always left to right, and are returned
                // together with the sizes.
                arrangement.arrange(density, maxSize, cellSizes, LayoutDirection.Ltr, positions);
                return new GridSlots(cellSizes, positions);
            }
            // Home screen content for MainActivity: six callbacks are cached as remembered values
            // and passed to HomeScreen with the activity's view model.
            case 16: {
                MainActivity activity = (MainActivity) captured;
                PreviewLambdaChild composer = (PreviewLambdaChild) p1;
                int changed = (Integer) p2;
                EmptyComposeValue empty = ComposeConstants.EMPTY;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    DisplayViewModel viewModel = activity.getViewModel();
                    boolean launchInvalid = composer.changed(activity);
                    Object launchValue = composer.rememberedValue();
                    // A cached callback is rebuilt only when the composer reports the activity as
                    // changed or no value has been stored yet; otherwise the same object is reused
                    // across recompositions.
                    if (launchInvalid || launchValue == empty) {
                        MethodReference launchReference = new MethodReference(2, activity, MainActivity.class, "launch",
                                "launch(Lapp/orchard/tv/apps/AppEntry;Landroidx/compose/ui/geometry/Rect;)V", 0, 0, 5);
                        composer.updateRememberedValue(launchReference);
                        launchValue = launchReference;
                    }
                    Function2 launch = (Function2) (FunctionAdapter) launchValue;
                    boolean openInvalid = composer.changed(activity);
                    Object openValue = composer.rememberedValue();
                    if (openInvalid || openValue == empty) {
                        SettingsChoiceReference openReference = new SettingsChoiceReference(1, activity, MainActivity.class,
                                "open", "open(Landroid/content/Intent;)V", 0, 0, 16);
                        composer.updateRememberedValue(openReference);
                        openValue = openReference;
                    }
                    Function1 open = (Function1) (FunctionAdapter) openValue;
                    boolean firstActionInvalid = composer.changed(activity);
                    Object firstActionValue = composer.rememberedValue();
                    if (firstActionInvalid || firstActionValue == empty) {
                        firstActionValue = new J_2(activity, 2);
                        composer.updateRememberedValue(firstActionValue);
                    }
                    Function0 firstAction = (Function0) firstActionValue;
                    boolean firstCallbackInvalid = composer.changed(activity);
                    Object firstCallbackValue = composer.rememberedValue();
                    if (firstCallbackInvalid || firstCallbackValue == empty) {
                        firstCallbackValue = new ActivityCallback(activity, 1);
                        composer.updateRememberedValue(firstCallbackValue);
                    }
                    Function1 firstCallback = (Function1) firstCallbackValue;
                    boolean secondCallbackInvalid = composer.changed(activity);
                    Object secondCallbackValue = composer.rememberedValue();
                    if (secondCallbackInvalid || secondCallbackValue == empty) {
                        secondCallbackValue = new ActivityCallback(activity, 2);
                        composer.updateRememberedValue(secondCallbackValue);
                    }
                    Function1 secondCallback = (Function1) secondCallbackValue;
                    boolean secondActionInvalid = composer.changed(activity);
                    Object secondActionValue = composer.rememberedValue();
                    if (secondActionInvalid || secondActionValue == empty) {
                        secondActionValue = new J_2(activity, 3);
                        composer.updateRememberedValue(secondActionValue);
                    }
                    HomeScreenKt.HomeScreen(viewModel, launch, open, firstAction, firstCallback, secondCallback, (Function0) secondActionValue, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Finds the next delimiter at or after startIndex, with case-sensitive matching. For
            // "a,b" with ',' and start 0, it returns (1, 1): the match position and a length of 1.
            case 17: {
                char[] delimiters = (char[]) captured;
                CharSequence sequence = (CharSequence) p1;
                int startIndex = (Integer) p2;
                Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
                int index = StringUtils.indexOfAny(sequence, delimiters, startIndex, false);
                // Null means no delimiter remains from startIndex onward.
                return index >= 0 ? new Pair2(Integer.valueOf(index), Integer.valueOf(1)) : null;
            }
            // The default serves every $arity without its own case, and it casts captured to
            // SlotContent.
            default: {
                SlotContent content = (SlotContent) captured;
                PreviewLambdaChild composer = (PreviewLambdaChild) p1;
                ((Integer) p2).intValue();
                content.Content(ComposeUpdater.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
        }
        } catch (Throwable undeclared) {
        // rethrow never returns normally; it is used in a throw so the compiler accepts the end of
        // the method.
        throw rethrow(undeclared);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable, checked or not,
        // propagates unchanged.
        throw (T) thrown;
    }
}
