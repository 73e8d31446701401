/*
 * Packs twelve different one-argument callbacks into one class: invoke switches on kind and casts
 * the four stored slots to the types its branch needs. Kind 0 is the view factory that
 * GuardScreenContent's kind 0 remembers. Other branches react to focus changes and clicks, record
 * a measured height, compute a layer alpha, run per-frame work for animations, flings, decay
 * scrolls and a looping transition, sum item sizes, and install a scroll binding as an effect.
 * Results leave through the captured state objects and refs, which every call reads and writes.
 * The step-driven kinds 6, 8 and 9 end their run by clearing running and invoking onCancel.
 */
package app.preview;

import android.content.Context;

import aerial.sources.SoundEffectPlayer;
import app.collections.ObjectVector;
import app.compose.BindingState;
import app.compose.EffectScope;
import app.compose.IntState;
import app.compose.MutableState2;
import app.compose.SnapshotState;
import app.compose.StateValue;
import app.coroutines.CoroutineScope;
import app.coroutines.Job2;
import app.focus.FocusHandle;
import app.focus.FocusStatus;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.geometry.Bounds;
import app.geometry.PointValue;
import app.gestures.DecayAnimation;
import app.gestures.FlingController;
import app.gestures.ScrollBounds;
import app.gestures.ScrollConsumer;
import app.gestures.ScrollFloatHelper;
import app.gestures.ScrollOrientation;
import app.graphics.LayerScope;
import app.host.HostFlags;
import app.host.HostListener;
import app.input.PointerScope;
import app.island.IslandDefaults;
import app.island.IslandTarget;
import app.island.StateReaders;
import app.lang.Unit;
import app.layoutnodes.LayoutCoords;
import app.layoutnodes.LayoutHandle;
import app.layoutnodes.LayoutRoots;
import app.layoutnodes.MeasuredList;
import app.lists.LazyListConfig;
import app.compose.AnimatedValue;
import app.motion.AnimationStateHolder;
import app.motion.AnimationStep;
import app.motion.AnimationSupport;
import app.motion.LoopingTransition;
import app.motion.TargetAnimation;
import app.motion.TransitionChild;
import app.numbers.Rounding;
import app.ranges.Ranges;
import app.refs.BooleanRef;
import app.refs.FloatRef;
import app.refs.IntRef;
import app.refs.Intrinsics;
import app.scroll.ItemLayout;
import app.scroll.ScrollBehaviorState;
import app.scroll.ScrollOwner;
import app.scroll.ScrollSource;
import app.selection.SelectionItem;
import app.spec.SpecValue;
import app.support.DrawStateRestorer;
import app.ui.DisposeAction;
import app.util.Failures;
import app.viewhost.HostConfig;
import app.viewhost.HostController;

import java.util.ArrayList;
import java.util.List;

/** One-argument callback whose behaviour is selected by {@link #kind}. */
public final class GuardStateCallback implements Function1 {

    /**
     * Chooses the branch of invoke. The dedicated constructors fix kinds 1, 2, 5, 7 and 10, so
     * kinds 0, 3, 4, 6, 8 and 9 come from the general constructor. Any value outside 0 to 10
     * reaches the default branch.
     */
    public final int kind;
    /**
     * The slot meanings depend on kind, and each branch casts them to its own types. The
     * constructors fill the slots in different orders, so the branch's casts decide where each
     * argument must go.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public GuardStateCallback(MutableState2 frameTimeState, LoopingTransition transition, FloatRef durationScale, CoroutineScope scope) {
        this.kind = 7;
        this.firstArg = frameTimeState;
        this.secondArg = transition;
        this.thirdArg = durationScale;
        this.fourthArg = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object first = this.firstArg;
        Object fourth = this.fourthArg;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        switch (kind) {
            case 0:
                {
                    Function0 onAction = (Function0) second;
                    HostConfig config = (HostConfig) third;
                    HostController controller = (HostController) fourth;
                    MutableState2 hostState = (MutableState2) first;
                    Context context = (Context) obj;
                    // A null context throws here. Otherwise every call builds a fresh HostView,
                    // tied to controller and config through HostListener and keyed by config.key.
                    Intrinsics.checkNotNullParameter(context, "context");
                    HostView view = new HostView(context, new HostClient(), new ContextCallback(context, 0), new HostFlags(1),
                            new HostListener(controller, 2, config), onAction, config.key);
                    // Storing the view in hostState lets other code that shares that state reach
                    // the view that this factory returns.
                    hostState.setValue(view);
                    return view;
                }
            case 1:
                {
                    Function0 onFocused = (Function0) second;
                    MutableState2 focusedState = (MutableState2) first;
                    MutableState2 activeState = (MutableState2) third;
                    StateValue jobState = (MutableState2) fourth;
                    FocusStatus status = (FocusStatus) obj;
                    Intrinsics.checkNotNullParameter(status, "it");
                    // The move sound plays only on the change from unfocused to focused. That is
                    // why focusedState is read here, before it is overwritten just below.
                    if (status.isFocused() && !(Boolean) focusedState.getValue()) {
                        SoundEffectPlayer.INSTANCE.playMoveIfRapid();
                    }
                    focusedState.setValue(status.isFocused());
                    if (status.isFocused()) {
                        onFocused.invoke();
                    } else {
                        // Losing focus clears activeState and cancels the job held in jobState, if
                        // there is one. Gaining focus only calls onFocused.
                        activeState.setValue(Boolean.FALSE);
                        Job2 job = (Job2) jobState.getValue();
                        if (job != null) {
                            job.cancel(null);
                        }
                    }
                    return unit;
                }
            case 2:
                {
                    IslandTarget target = (IslandTarget) second;
                    MutableState2 visibleState = (MutableState2) first;
                    FocusHandle focus = (FocusHandle) third;
                    StateValue callbackState = (MutableState2) fourth;
                    PointValue point = (PointValue) obj;
                    SpecValue defaultSpec = IslandDefaults.defaultSpec;
                    // The branch hides first and then requests focus. Any throwable from the
                    // request is passed to Failures.createFailure and the result is dropped, so
                    // the select sound and the callback still run.
                    visibleState.setValue(Boolean.FALSE);
                    try {
                        FocusHandle.request(focus);
                    } catch (Throwable error) {
                        Failures.createFailure(error);
                    }
                    SoundEffectPlayer.INSTANCE.playSelect();
                    ((Function1) callbackState.getValue()).invoke(target.resolve());
                    return unit;
                }
            case 3:
                {
                    String query = (String) second;
                    SelectionItem item = (SelectionItem) third;
                    Function2 onSelect = (Function2) fourth;
                    MutableState2 selectedState = (MutableState2) first;
                    Bounds bounds = (Bounds) obj;
                    // While query is non-null nothing happens. Otherwise the item's value is
                    // stored before onSelect receives the item and its bounds.
                    if (query == null) {
                        selectedState.setValue(item.value);
                        onSelect.invoke(item, bounds);
                    }
                    return unit;
                }
            case 4:
                {
                    AnimatedValue offset = (AnimatedValue) second;
                    StateValue countState = (StateValue) third;
                    StateValue measuredState = (StateValue) fourth;
                    IntState heightState = (IntState) first;
                    LayoutCoords coordinates = (LayoutCoords) obj;
                    Intrinsics.checkNotNullParameter(coordinates, "coordinates");
                    // Measures only while countState reads 0 and measuredState is false. This
                    // branch reads both but writes neither.
                    if (StateReaders.readInt(countState) == 0 && !(Boolean) measuredState.getValue()) {
                        Bounds bounds = LayoutRoots.findRoot(coordinates).localBoundingBoxOf(coordinates, false);
                        // Example: a bottom edge at 412.6 and an offset of 20.4 give 413 + 20 =
                        // 433 in heightState. An empty bounding box leaves heightState unchanged.
                        if (!bounds.isEmpty()) {
                            // Low 32 bits of the packed offset hold the y coordinate.
                            int bottom = Rounding.roundToInt(Float.intBitsToFloat((int) (bounds.bottomLeft() & 0xffffffffL)));
                            heightState.setIntValue(Rounding.roundToInt(((Number) offset.currentValue()).floatValue()) + bottom);
                        }
                    }
                    return unit;
                }
            case 5:
                {
                    AnimatedValue progress = (AnimatedValue) second;
                    StateValue alphaState = (StateValue) third;
                    StateValue pinnedState = (MutableState2) first;
                    StateValue fadeState = (StateValue) fourth;
                    LayerScope layer = (LayerScope) obj;
                    Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                    // Example: an alpha of 0.8 with pinned false and a fade of 0.5 gives 0.4. A
                    // progress of 0.25 then gives (1 - 0.5) * 0.4 = 0.2. Any progress of 0.5 or
                    // more makes the layer fully transparent.
                    float alpha = ((Number) alphaState.getValue()).floatValue() * (((Boolean) pinnedState.getValue()).booleanValue()
                            ? 1.0F : ((Number) fadeState.getValue()).floatValue());
                    layer.setAlpha((1.0F - Ranges.coerceIn(((Number) progress.currentValue()).floatValue() * 2.0F, 0.0F, 1.0F)) * alpha);
                    layer.setCompositingStrategy(2);
                    return unit;
                }
            case 6:
                {
                    AnimatedValue animated = (AnimatedValue) second;
                    AnimationStateHolder endState = (AnimationStateHolder) third;
                    Function1 onUpdate = (Function1) fourth;
                    BooleanRef clamped = (BooleanRef) first;
                    AnimationStep step = (AnimationStep) obj;
                    AnimationStateHolder internalState = animated.state;
                    // updateState copies the step into animated.state before clamping, so the
                    // clamped write below replaces the unclamped value it stored.
                    AnimationSupport.updateState(step, internalState);
                    SnapshotState stepValue = step.value;
                    Object clampedValue = animated.clampToBounds(stepValue.getValue());
                    // Stop the animation once it leaves the bounds.
                    if (!Intrinsics.areEqual(clampedValue, stepValue.getValue())) {
                        internalState.value.setValue(clampedValue);
                        endState.value.setValue(clampedValue);
                        // onUpdate may be null, and each path checks it before calling.
                        if (onUpdate != null) {
                            onUpdate.invoke(animated);
                        }
                        step.running.setValue(Boolean.FALSE);
                        step.onCancel.invoke();
                        // The BooleanRef lets the caller see, after the run, that a bound stopped
                        // it.
                        clamped.element = true;
                    } else if (onUpdate != null) {
                        onUpdate.invoke(animated);
                    }
                    return unit;
                }
            case 7:
                {
                    StateValue frameTimeState = (MutableState2) first;
                    LoopingTransition transition = (LoopingTransition) second;
                    FloatRef durationScale = (FloatRef) third;
                    CoroutineScope scope = (CoroutineScope) fourth;
                    long frameTime = (Long) obj;
                    StateValue overrideState = (StateValue) frameTimeState.getValue();
                    // When the override state is present, it supplies the play time instead of the
                    // frame clock. The start time is still taken from frameTime.
                    long playTime = overrideState != null ? ((Number) overrideState.getValue()).longValue() : frameTime;
                    long startTime = transition.startTimeNanos;
                    ObjectVector animations = transition.animations;
                    // Restart all children when first run or when the duration scale changed.
                    if (startTime == Long.MIN_VALUE || durationScale.element != AnimationSupport.durationScale(scope.getCoroutineContext())) {
                        transition.startTimeNanos = frameTime;
                        Object[] items = animations.items;
                        int size = animations.size;
                        for (int index = 0; index < size; index++) {
                            ((TransitionChild) items[index]).restart = true;
                        }
                        durationScale.element = AnimationSupport.durationScale(scope.getCoroutineContext());
                    }
                    float scale = durationScale.element;
                    // A zero scale snaps each child to its target value and flags it to restart.
                    // In this case transition.running is not written.
                    if (scale == 0.0F) {
                        Object[] items = animations.items;
                        int size = animations.size;
                        for (int index = 0; index < size; index++) {
                            TransitionChild child = (TransitionChild) items[index];
                            Object target = child.animation.targetValue;
                            child.value.setValue(target);
                            child.restart = true;
                        }
                    } else {
                        // Example: a start of 1,000,000 ns, a play time of 3,000,000 ns and a
                        // scale of 0.5 give an elapsed time of 4,000,000.
                        long elapsed = (long) ((playTime - transition.startTimeNanos) / scale);
                        Object[] items = animations.items;
                        int size = animations.size;
                        boolean allFinished = true;
                        for (int index = 0; index < size; index++) {
                            TransitionChild child = (TransitionChild) items[index];
                            // Finished children keep their last value and are skipped. running
                            // becomes false once no child is left unfinished.
                            if (!child.finished) {
                                child.parent.refreshFlag.setValue(Boolean.FALSE);
                                if (child.restart) {
                                    child.restart = false;
                                    // A restarted child's clock starts at the current elapsed
                                    // time. For example, a child restarted at 4,000,000 reads
                                    // 1,000,000 when elapsed reaches 5,000,000.
                                    child.startOffset = elapsed;
                                }
                                long childTime = elapsed - child.startOffset;
                                Object value = child.animation.valueAt(childTime);
                                child.value.setValue(value);
                                TargetAnimation animation = child.animation;
                                animation.getClass();
                                child.finished = DrawStateRestorer.isFinished(animation, childTime);
                            }
                            if (!child.finished) {
                                allFinished = false;
                            }
                        }
                        transition.running.setValue(!allFinished);
                    }
                    return unit;
                }
            case 8:
                {
                    FloatRef lastValue = (FloatRef) second;
                    ScrollConsumer consumer = (ScrollConsumer) third;
                    FloatRef velocity = (FloatRef) fourth;
                    FlingController fling = (FlingController) first;
                    AnimationStep step = (AnimationStep) obj;
                    // The delta is measured from the previous frame's value in lastValue, so
                    // lastValue must be updated after the scroll, as it is here.
                    float delta = ((Number) step.value.getValue()).floatValue() - lastValue.element;
                    float consumed = consumer.scrollBy(delta);
                    lastValue.element = ((Number) step.value.getValue()).floatValue();
                    // The velocity is converted from the step's velocity vector, so velocity holds
                    // the last frame's speed when the run stops.
                    velocity.element = ((Number) step.converter.fromVector.invoke(step.velocityVector)).floatValue();
                    // Cancel when the scroll could not consume the delta.
                    if (Math.abs(delta - consumed) > 0.5F) {
                        step.running.setValue(Boolean.FALSE);
                        step.onCancel.invoke();
                    }
                    fling.getClass();
                    return unit;
                }
            case 9:
                {
                    FloatRef lastValue = (FloatRef) second;
                    DecayAnimation scroller = (DecayAnimation) third;
                    ScrollBounds bounds = (ScrollBounds) fourth;
                    SnapCheck snapCheck = (SnapCheck) first;
                    AnimationStep step = (AnimationStep) obj;
                    SnapshotState value = step.value;
                    Function0 onCancel = step.onCancel;
                    SnapshotState running = step.running;
                    float delta = ((Number) value.getValue()).floatValue() - lastValue.element;
                    if (!ScrollFloatHelper.isNearZero(delta)) {
                        // If the dispatched scroll leaves a remainder that is not near zero, the
                        // run stops and returns early, without advancing lastValue or testing the
                        // snap.
                        if (!ScrollFloatHelper.isNearZero(delta - scroller.dispatchScroll(bounds, delta))) {
                            running.setValue(Boolean.FALSE);
                            onCancel.invoke();
                            return unit;
                        }
                        // lastValue advances by the full delta, which matches the consumed amount
                        // here because the remainder was near zero.
                        lastValue.element += delta;
                    }
                    // snapCheck is tested on every frame, including frames with a near-zero delta,
                    // and a true result stops the run.
                    if ((Boolean) snapCheck.test(lastValue.element)) {
                        running.setValue(Boolean.FALSE);
                        onCancel.invoke();
                    }
                    return unit;
                }
            case 10:
                {
                    List heights = (List) second;
                    IntRef counter = (IntRef) third;
                    List items = (List) fourth;
                    LazyListConfig listConfig = (LazyListConfig) first;
                    ItemLayout layout = (ItemLayout) obj;
                    MeasuredList measured = layout.measured;
                    // When no list has been measured, count is 0, so total stays 0 and is still
                    // recorded.
                    int count = measured != null ? measured.size() : 0;
                    int total = 0;
                    // Sum the main-axis extent of every measured item.
                    for (int index = 0; index < count; index++) {
                        ScrollOrientation orientation = listConfig.orientation;
                        ScrollOrientation vertical = ScrollOrientation.Vertical;
                        long packedSize = 0L;
                        long extent;
                        // Example: for a packed size with 200 in the high half and 50 in the low
                        // half, vertical lists add 50 and any other orientation adds 200.
                        if (orientation == vertical) {
                            MeasuredList current = layout.measured;
                            if (current != null) {
                                packedSize = current.sizeAt(index);
                            }
                            extent = packedSize & 0xffffffffL;
                        } else {
                            MeasuredList current = layout.measured;
                            if (current != null) {
                                packedSize = current.sizeAt(index);
                            }
                            extent = packedSize >> 32;
                        }
                        total += (int) extent;
                    }
                    // A null heights list skips recording, but the counter below is still updated.
                    if (heights != null) {
                        heights.add(Integer.valueOf(total));
                    }
                    // counter is incremented on each call unless it already equals the number of
                    // items.
                    if (counter.element != items.size()) {
                        counter.element++;
                    }
                    return unit;
                }
            default:
                {
                    ScrollBehaviorState behavior = (ScrollBehaviorState) second;
                    ScrollSource source = (ScrollSource) third;
                    LayoutHandle handle = (LayoutHandle) fourth;
                    ScrollOwner owner = (ScrollOwner) first;
                    EffectScope effectScope = (EffectScope) obj;
                    // The new binding collects the source, layout handle and owner, is marked
                    // active and replaces any binding previously held by behavior.
                    BindingState binding = new BindingState();
                    binding.source = source;
                    binding.layout = handle;
                    binding.owner = owner;
                    binding.active = true;
                    behavior.binding = binding;
                    // The DisposeAction built around behavior is returned as the effect's result
                    // to whoever ran this callback.
                    return new DisposeAction(10, behavior);
                }
        }
    }

    /**
     * Builds kind 2. The focus handle goes in the third slot and callbackState in the fourth, as
     * that branch expects.
     */
    public GuardStateCallback(PointerScope scope, IslandTarget target, MutableState2 visibleState, FocusHandle focus, MutableState2 callbackState) {
        this.kind = 2;
        this.secondArg = target;
        this.firstArg = visibleState;
        this.thirdArg = focus;
        this.fourthArg = callbackState;
    }

    /**
     * General constructor. args goes to the second slot, arguments to the third,
     * pendingLaunchModel to the fourth and callback to the first. GuardScreenContent therefore
     * passes onAction, config, controller and hostState, in that order, with kind 0.
     */
    public GuardStateCallback(Object args, Object arguments, Object pendingLaunchModel, Object callback, int kind) {
        this.kind = kind;
        this.secondArg = args;
        this.thirdArg = arguments;
        this.fourthArg = pendingLaunchModel;
        this.firstArg = callback;
    }

    /**
     * Builds kind 10. buffer becomes the heights list, which may be null, and focusFlag becomes
     * the counter.
     */
    public GuardStateCallback(ArrayList buffer, IntRef focusFlag, List focusRectList, int slot, LazyListConfig service) {
        this.kind = 10;
        this.secondArg = buffer;
        this.thirdArg = focusFlag;
        this.fourthArg = focusRectList;
        this.firstArg = service;
    }

    /**
     * Builds kind 5. state2 becomes the pinned flag and state3 the fade value used when the layer
     * is not pinned.
     */
    public GuardStateCallback(AnimatedValue ve, StateValue state, MutableState2 state2, StateValue state3) {
        this.kind = 5;
        this.secondArg = ve;
        this.thirdArg = state;
        this.firstArg = state2;
        this.fourthArg = state3;
    }

    /**
     * Builds kind 1. action is the focus callback, suspended is the focused flag, dragging2 is the
     * flag cleared on blur, and suppress holds the job that blur cancels.
     */
    public GuardStateCallback(Function0 action, MutableState2 suspended, MutableState2 dragging2, MutableState2 suppress) {
        this.kind = 1;
        this.secondArg = action;
        this.firstArg = suspended;
        this.thirdArg = dragging2;
        this.fourthArg = suppress;
    }
}
