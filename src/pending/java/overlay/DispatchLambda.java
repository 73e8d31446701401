package overlay;

import aerial.sources.TlsConnector;

import animation.AnimatedValueState;

import app.bits.ChangeFilter;
import app.bits.ChangeSet;
import app.bits.Notifier;

import app.channel.ChannelHolder;
import app.channel.ChannelImpl;

import app.compose.ComposeCallback;
import app.compose.ComposeLog;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import app.compose.ComposerKt;
import app.wallpaper.ScreensaverContentKt;
import app.compose.CoroutineRequest;
import app.compose.ObservedValue;
import app.compose.ObserverHandle;
import app.compose.RecomposerState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import app.coroutines.IllegalGlyphException;

import app.font.OutlineSpan;

import app.launcher.LauncherAction;
import app.launcher.SourcesViewModel;

import app.orchard.tv.MainActivity;
import app.orchard.tv.dream.AerialDream;

import app.player.GeoLineMapper;
import app.player.OpenReference;
import app.player.Panels;
import app.player.SettingsScreenKt;

import app.saveable.TransitionState;
import app.saveable.TransitionTarget;

import app.wallpaper.ClockViews;
import app.wallpaper.DreamContent;
import app.wallpaper.HomeScreen;
import app.wallpaper.PulseSequence;
import app.wallpaper.UiStates;

import app.wallpaper2.NaturalSort;

import app.weather.WeatherException;

import androidx.compose.ui.focus.FocusRequester;

import changes.HomeHoldChecker;

import kotlin.collections.ArraysKt;
import collections.CollectionOps;
import kotlin.collections.EmptyList;

import content.ContentLambda;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.AndroidImageBitmap;

import kotlinx.coroutines.DisposableHandle;

import host.ComposeHost;

import init.LazyInitializer;

import java.time.LocalDateTime;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import layout.ModifierNode;


import references.MethodReference;

import runtime.FloatHolder;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import scatter.ObjectSet;
import scatter.ObjectSets;

import scope.ScopedState;

import screens.ListScreens;

import kotlin.sequences.SequencesKt;

import snapshots.Failures;

import state.StateSink;

import kotlin.io.CloseableKt;

import kotlin.text.Regex;
import app.text.StringUtils;

import androidx.compose.ui.unit.LayoutDirection;

import androidx.lifecycle.J_2;

import android.text.SpannableString;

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

/**
 * One Function2 shared by many call sites. switchId chooses the behaviour and captured holds that
 * case's single captured value, cast to the type the case expects. Any switchId outside 0 to 20
 * falls to the default branch.
 */
public final class DispatchLambda implements Function2 {
    public final int switchId;
    public final Object captured;

    public DispatchLambda(int switchId, Object captured) {
        this.switchId = switchId;
        this.captured = captured;
    }

    /**
     * unusedTag is ignored, so this builds the same object as the two-argument constructor, with
     * the arguments in a different order.
     */
    public DispatchLambda(Object captured, int unusedTag, int switchId) {
        this.switchId = switchId;
        this.captured = captured;
    }

    @Override // functions.Function2
    public final Object invoke(Object first, Object second) {
        // Every branch runs inside this try, so checked exceptions such as the IOException from
        // case 14 reach the caller unchanged and are not wrapped.
        try {
            int switchId = this.switchId;
            Object result = null;
            int index = 0;
            switch (switchId) {
                case 0: {
                    AerialDream aerialDream = (AerialDream) this.captured;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    AerialDream dreamInstance = AerialDream.current;
                    // When shouldSkip returns false, the whole group is skipped and the previous
                    // output is kept.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        MutableState composeState = ScreensaverContentKt.rememberClockState(composer);
                        DreamContent.render(true, EmptyList.INSTANCE, composeState, aerialDream.keyFilter, null, null, null, null, composer, 54, 240);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    ComposeHost composeHost = (ComposeHost) this.captured;
                    // These instanceof checks are independent, so one value that matches several
                    // types is handled by each matching branch in turn.
                    if (second instanceof ObservedValue) {
                        ObservedValue observedValue = (ObservedValue) second;
                        ObjectSet observers = composeHost.observers;
                        // The observer set is created lazily on the first observed value and stays
                        // attached to the host afterwards.
                        if (observers == null) {
                            ObjectSet emptySet = ObjectSets.EMPTY;
                            observers = new ObjectSet();
                            composeHost.observers = observers;
                        }
                        observers.plusAssign(observedValue);
                        composeHost.tracker.record(observedValue);
                    }
                    if (second instanceof ComposeCallback) {
                        composeHost.dispatch((ComposeCallback) second);
                    }
                    if (second instanceof ObserverHandle) {
                        ((ObserverHandle) second).release();
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    RecomposerState recomposerState = (RecomposerState) this.captured;
                    Set set = (Set) first;
                    ChangeSet changeSet = (ChangeSet) second;
                    synchronized (recomposerState.lock) {
                        // Changes are collected only while the state is at Idle or later.
                        // Otherwise they are dropped and no continuation is taken.
                        if (((CoroutineRequest) recomposerState.stateFlow.getValue()).compareTo(CoroutineRequest.Idle) >= 0) {
                            ObjectSet pendingSet = recomposerState.pendingSet;
                            if (set instanceof HomeHoldChecker) {
                                ObjectSet entries = ((HomeHoldChecker) set).entries;
                                Object[] keys = entries.keys;
                                long[] metadata = entries.metadata;
                                // The metadata packs one control byte per slot, eight per long,
                                // and a trailing word that is never scanned. For example, with
                                // three words lastGroup is 1: group 0 covers keys 0 to 7 and group
                                // 1 covers keys 8 to 14.
                                int lastGroup = metadata.length - 2;
                                if (lastGroup >= 0) {
                                    int group = 0;
                                    // Walks the packed metadata groups and visits every occupied slot.
                                    while (true) {
                                        long word = metadata[group];
                                        // The group is skipped only when every byte has its high
                                        // bit set, which means none of its slots is occupied.
                                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                            // This gives 8 slots for every group except the last,
                                            // which gets 7. That is why the loop ends after a
                                            // group with fewer than 8 slots.
                                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                            for (int slot = 0; slot < slotCount; slot++) {
                                                // A control byte below 128 marks an occupied slot,
                                                // and the shift moves the next slot's byte into the
                                                // low bits.
                                                if ((word & 0xffL) < 128L) {
                                                    Object element = keys[(group << 3) + slot];
                                                    // Values that are not a ChangeFilter are always
                                                    // queued. Filters are queued only when they accept
                                                    // flag 1.
                                                    if (!(element instanceof ChangeFilter) || ((ChangeFilter) element).accepts(1)) {
                                                        pendingSet.add(element);
                                                    }
                                                }
                                                word >>= 8;
                                            }
                                            if (slotCount != 8) {
                                                break;
                                            }
                                        }
                                        if (group == lastGroup) {
                                            break;
                                        }
                                        group++;
                                    }
                                }
                            } else {
                                Iterator iterator = set.iterator();
                                while (iterator.hasNext()) {
                                    Object next = iterator.next();
                                    if (!(next instanceof ChangeFilter) || ((ChangeFilter) next).accepts(1)) {
                                        pendingSet.add(next);
                                    }
                                }
                            }
                            // The continuation is taken under the lock, but it is resumed only
                            // after the lock is released, so the resumed work does not run while
                            // holding it.
                            result = recomposerState.takeContinuation();
                        }
                    }
                    if (result != null) {
                        ((CancellableContinuationImpl) result).resume(Unit.INSTANCE);
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    ChannelHolder channelHolder = (ChannelImpl) this.captured;
                    Set set = (Set) first;
                    ChangeSet changeSet = (ChangeSet) second;
                    if (set instanceof HomeHoldChecker) {
                        ObjectSet entries = ((HomeHoldChecker) set).entries;
                        Object[] keys = entries.keys;
                        long[] metadata = entries.metadata;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            // Walks the packed metadata groups and visits every occupied slot.
                            while (true) {
                                long word = metadata[group];
                                // This is the same group scan as in case 2, but it stops at the
                                // first element accepted for flag 4.
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        if ((word & 0xffL) < 128L) {
                                            Object element = keys[(group << 3) + slot];
                                            if (!(element instanceof ChangeFilter) || ((ChangeFilter) element).accepts(4)) {
                                                // The whole set is sent at most once, no matter how
                                                // many of its elements match.
                                                channelHolder.send(set);
                                                return Unit.INSTANCE;
                                            }
                                        }
                                        word >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        return Unit.INSTANCE;
                    }
                    Iterable iterable = (Iterable) set;
                    // An empty collection returns at once and sends nothing.
                    if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                        return Unit.INSTANCE;
                    }
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (!(next instanceof ChangeFilter) || ((ChangeFilter) next).accepts(4)) {
                            channelHolder.send(set);
                            return Unit.INSTANCE;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    List items = (List) this.captured;
                    Composer composer = (Composer) first;
                    ListScreens.itemList(items, composer, ComposerKt.changedFlag(1));
                    return Unit.INSTANCE;
                }
                case 5: {
                    LocalDateTime dateTime = (LocalDateTime) this.captured;
                    Composer composer = (Composer) first;
                    ClockViews.dateTime(dateTime, composer, ComposerKt.changedFlag(1));
                    return Unit.INSTANCE;
                }
                case 6: {
                    AndroidImageBitmap bitmapHolder = (AndroidImageBitmap) this.captured;
                    Composer composer = (Composer) first;
                    ClockViews.bitmapView(bitmapHolder, composer, ComposerKt.changedFlag(1));
                    return Unit.INSTANCE;
                }
                case 7: {
                    SpannableString spannableString = (SpannableString) this.captured;
                    int start = (Integer) first;
                    int end = (Integer) second;
                    spannableString.setSpan(new OutlineSpan(), start, end, 33);
                    return Unit.INSTANCE;
                }
                case 8: {
                    FocusRequester callback = (FocusRequester) this.captured;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : index != 0, changed & 1)) {
                        Panels.content(null, null, K.j_2.e(497892901, new ContentLambda(3, callback), composer), composer, 3072, 7);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    Function1 action = (Function1) this.captured;
                    Composer composer = (Composer) first;
                    SettingsScreenKt.Showcase(action, composer, ComposerKt.changedFlag(1));
                    return Unit.INSTANCE;
                }
                case 10: {
                    Modifier modifier = (Modifier) this.captured;
                    Composer composer = (Composer) first;
                    SettingsScreenKt.SettingsSection(modifier, composer, ComposerKt.changedFlag(1));
                    return Unit.INSTANCE;
                }
                case 11: {
                    Function2 function2 = (Function2) this.captured;
                    TransitionState transitionState = (TransitionState) first;
                    List list = (List) function2.invoke(transitionState, second);
                    int size = list.size();
                    for (; index < size; index++) {
                        Object item = list.get(index);
                        if (item != null) {
                            TransitionTarget validator = transitionState.validator;
                            // Null items are never checked. Any other item the validator rejects
                            // stops the save, and the exception names its index.
                            if (validator != null && !validator.canSave(item)) {
                                throw new IllegalArgumentException(("item at index " + index + " can't be saved: " + item).toString());
                            }
                        }
                    }
                    // An empty list gives null. A non-empty list is copied into a new ArrayList.
                    return !list.isEmpty() ? new ArrayList(list) : result;
                }
                case 12: {
                    Notifier notifier = (Notifier) this.captured;
                    Set set = (Set) first;
                    ChangeSet changeSet = (ChangeSet) second;
                    AtomicReference atomicReference = notifier.pendingChanges;
                    // Lock-free merge into pendingChanges: a null slot takes the set itself, a Set
                    // is paired with the new one, and a List gains the new set as a snapshot.
                    while (true) {
                        Object current = atomicReference.get();
                        Collection collection;
                        if (current == null) {
                            collection = set;
                        } else if (current instanceof Set) {
                            collection = ArraysKt.asList(new Set[]{(Set) current, set});
                        } else if (current instanceof List) {
                            collection = CollectionOps.union((Collection) current, Failures.toSnapshot(set));
                        } else {
                            ComposeLog.d("Unexpected notification");
                            // Only null, Set or List are expected in pendingChanges. Anything else
                            // is logged and then thrown.
                            throw new IllegalGlyphException();
                        }
                        // The CAS is retried while the reference still holds the value read above.
                        // If another thread replaced it, the outer loop rebuilds the merge from
                        // the new value.
                        do {
                            if (atomicReference.compareAndSet(current, collection)) {
                                // The notifier posts to its handler only when shouldNotify() is
                                // true, after the merge has been stored.
                                if (notifier.shouldNotify()) {
                                    notifier.handler.post(new LazyInitializer(20, notifier));
                                }
                                return Unit.INSTANCE;
                            }
                        } while (atomicReference.get() == current);
                    }
                }
                case 13: {
                    Function1 lookup = (Function1) this.captured;
                    String leftText = (String) lookup.invoke(first);
                    String rightText = (String) lookup.invoke(second);
                    Regex pattern = NaturalSort.NUMBER_REGEX;
                    List leftParts = SequencesKt.toList(SequencesKt.map(pattern.findAll(leftText, 0), new GeoLineMapper(14)));
                    List rightParts = SequencesKt.toList(SequencesKt.map(pattern.findAll(rightText, 0), new GeoLineMapper(15)));
                    // zip stops at the shorter list, so extra parts are compared only by count
                    // once the shared parts tie.
                    ArrayList pairs = CollectionOps.zip(leftParts, rightParts);
                    int size = pairs.size();
                    int pairIndex = 0;
                    // Natural ordering: numeric parts compare by value, other parts ignore case.
                    while (true) {
                        int comparison;
                        if (pairIndex < size) {
                            Pair pair = (Pair) pairs.get(pairIndex);
                            pairIndex++;
                            String leftPart = (String) pair.getFirst();
                            String rightPart = (String) pair.getSecond();
                            // charAt(0) requires every part to be non-empty. A character from '0'
                            // to '9' (below ':') marks a numeric part.
                            char leftChar = leftPart.charAt(0);
                            if ('0' > leftChar || leftChar >= ':') {
                                Intrinsics.checkNotNullParameter(rightPart, "other");
                                comparison = leftPart.compareToIgnoreCase(rightPart);
                            } else {
                                char rightChar = rightPart.charAt(0);
                                if ('0' > rightChar || rightChar >= ':') {
                                    Intrinsics.checkNotNullParameter(rightPart, "other");
                                    comparison = leftPart.compareToIgnoreCase(rightPart);
                                } else {
                                    // Numbers are compared without being parsed, so long runs of
                                    // digits cannot overflow. After leading zeros are removed, the
                                    // shorter string is the smaller number; for example "007"
                                    // becomes "7" and sorts before "10". Equal lengths compare
                                    // digit by digit.
                                    String leftDigits = StringUtils.trimLeadingZeros(leftPart, '0');
                                    String rightDigits = StringUtils.trimLeadingZeros(rightPart, '0');
                                    comparison = Intrinsics.compare(leftDigits.length(), rightDigits.length());
                                    if (comparison == 0) {
                                        comparison = leftDigits.compareTo(rightDigits);
                                    }
                                }
                            }
                            if (comparison == 0) {
                                continue;
                            }
                        } else {
                            // When every shared part is equal, the text with fewer parts sorts
                            // first.
                            comparison = Intrinsics.compare(leftParts.size(), rightParts.size());
                        }
                        return comparison;
                    }
                }
                case 14: {
                    GeoLineMapper geoLineMapper = (GeoLineMapper) this.captured;
                    String url = (String) first;
                    boolean closeAfter = (Boolean) second;
                    Intrinsics.checkNotNullParameter(url, "url");
                    TlsConnector tlsConnector = TlsConnector.INSTANCE;
                    // configure() runs before the timeouts and headers are set, so the values set
                    // here override anything it sets.
                    HttpURLConnection connection = TlsConnector.openConnection2(url);
                    geoLineMapper.configure(connection);
                    try {
                        connection.setConnectTimeout(5000);
                        // Connect timeout is 5 s. Read timeout is 9 s when the connection is asked
                        // to close afterwards and 6 s otherwise.
                        connection.setReadTimeout(closeAfter ? 9000 : 6000);
                        connection.setUseCaches(false);
                        if (closeAfter) {
                            connection.setRequestProperty("Connection", "close");
                        }
                        int responseCode = connection.getResponseCode();
                        // Only 2xx responses are read. Any other code throws with the status, for
                        // example "HTTP 404".
                        if (200 > responseCode || responseCode >= 300) {
                            throw new WeatherException("HTTP " + responseCode);
                        }
                        InputStream inputStream = connection.getInputStream();
                        String body;
                        try {
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            byte[] buffer = new byte[4096];
                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read < 0) {
                                    break;
                                }
                                // The limit is checked before writing, so a body of exactly 65536
                                // bytes, such as sixteen full 4096-byte reads, is accepted, and
                                // one more byte throws.
                                if (byteArrayOutputStream.size() + read > 65536) {
                                    throw new IOException("Forecast response exceeds size limit");
                                }
                                byteArrayOutputStream.write(buffer, 0, read);
                            }
                            body = byteArrayOutputStream.toString("UTF-8");
                        } catch (Throwable failure) {
                            try {
                                throw failure;
                            } catch (Throwable rethrown) {
                                // If the read fails, the stream is closed with the failure
                                // attached as the cause, and then the original failure is
                                // rethrown.
                                CloseableKt.closeFinally(inputStream, failure);
                                throw rethrown;
                            }
                        }
                        inputStream.close();
                        Intrinsics.checkNotNullExpressionValue(body, "use(...)");
                        return body;
                    } finally {
                        // The connection is disconnected on every path, including error status
                        // codes and size-limit failures.
                        connection.disconnect();
                    }
                }
                case 15: {
                    AnimatedValueState animatedValueState = (AnimatedValueState) this.captured;
                    Composer composer = (Composer) first;
                    animatedValueState.update(ComposerKt.changedFlag(1), composer);
                    return Unit.INSTANCE;
                }
                case 16: {
                    FloatHolder floatHolder = (FloatHolder) this.captured;
                    DisposableHandle disposableHandle = (DisposableHandle) first;
                    float value = (Float) second;
                    // The old handle is disposed before the new threshold is stored.
                    disposableHandle.dispose();
                    floatHolder.threshold = value;
                    return Unit.INSTANCE;
                }
                case 17: {
                    ModifierNode node = (ScopedState) this.captured;
                    float startValue = (Float) first;
                    float endValue = (Float) second;
                    BuildersKt.launch$default(node.getScope(), null, null, new PulseSequence(node, startValue, endValue, null, 1), 3, null);
                    // The pulse runs asynchronously in the node's scope. This returns true as soon
                    // as it is launched.
                    return Boolean.TRUE;
                }
                case 18:
                    // The alignment is computed for a size of 0 within the given space and layout
                    // direction.
                    return ((Alignment.Horizontal) this.captured).align(0, (Integer) first, (LayoutDirection) second);
                case 19: {
                    MainActivity mainActivity = (MainActivity) this.captured;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    boolean activeFlag = MainActivity.skipSystemDream;
                    Object empty = ComposerKt.EMPTY;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : index != 0, changed & 1)) {
                        SourcesViewModel viewModel = mainActivity.getViewModel();
                        // Each remembered action is rebuilt only when mainActivity changes or its
                        // slot is still empty. The slots are read in this fixed order, so adding,
                        // removing or reordering one shifts which value each read returns.
                        boolean launchChanged = composer.changed(mainActivity);
                        Object launchReference = composer.rememberedValue();
                        if (launchChanged || launchReference == empty) {
                            launchReference = new MethodReference(2, mainActivity, MainActivity.class, "launch",
                                    "launch(Lapp/orchard/tv/apps/AppEntry;Landroidx/compose/ui/geometry/Rect;)V", 0,
                                    0, 5);
                            composer.updateRememberedValue(launchReference);
                        }
                        Function2 launchAction = (Function2) (FunctionReference) launchReference;
                        boolean openChanged = composer.changed(mainActivity);
                        Object openReference = composer.rememberedValue();
                        if (openChanged || openReference == empty) {
                            openReference = new OpenReference(1, mainActivity, MainActivity.class, "open", "open(Landroid/content/Intent;)V", 0, 0,
                                    21);
                            composer.updateRememberedValue(openReference);
                        }
                        Function1 openAction = (Function1) (FunctionReference) openReference;
                        boolean firstChanged = composer.changed(mainActivity);
                        Object firstLauncherAction = composer.rememberedValue();
                        if (firstChanged || firstLauncherAction == empty) {
                            firstLauncherAction = new LauncherAction(mainActivity, 1);
                            composer.updateRememberedValue(firstLauncherAction);
                        }
                        Function1 firstAction = (Function1) firstLauncherAction;
                        boolean secondChanged = composer.changed(mainActivity);
                        Object secondLauncherAction = composer.rememberedValue();
                        if (secondChanged || secondLauncherAction == empty) {
                            secondLauncherAction = new LauncherAction(mainActivity, 2);
                            composer.updateRememberedValue(secondLauncherAction);
                        }
                        Function1 secondAction = (Function1) secondLauncherAction;
                        boolean lifecycleChanged = composer.changed(mainActivity);
                        Object lifecycleAction = composer.rememberedValue();
                        if (lifecycleChanged || lifecycleAction == empty) {
                            lifecycleAction = new J_2(mainActivity, 2);
                            composer.updateRememberedValue(lifecycleAction);
                        }
                        HomeScreen.render(viewModel, launchAction, openAction, firstAction, secondAction, (Function0) lifecycleAction, (Pair) mainActivity.selection.getValue(), composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
                case 20: {
                    char[] delimiters = (char[]) this.captured;
                    CharSequence sequence = (CharSequence) first;
                    int startIndex = (Integer) second;
                    // Returns the position of the first delimiter at or after startIndex, paired
                    // with length 1. Null means no delimiter was found.
                    int foundIndex = StringUtils.indexOfAny(sequence, delimiters, startIndex, false);
                    if (foundIndex >= 0) {
                        Integer position = foundIndex;
                        Integer length = 1;
                        result = new Pair(position, length);
                    }
                    return result;
                }
                default: {
                    StateSink stateSink = (StateSink) this.captured;
                    Composer composer = (Composer) first;
                    stateSink.update(ComposerKt.changedFlag(1), composer);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Throws the given Throwable as-is, checked or not. The declared RuntimeException return lets
     * callers write "throw", but this method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
