/*
 * Renders one interactive tile as a Compose composable and provides static helpers for scaling,
 * cached bitmaps and tile animations. Tile remembers its per-tile state: focus, press, key-hold
 * and long-press flags, three Animatables and a LayerBounds holder. It turns selection, focus and
 * press into animated scale, lift and ring State objects and hands those to handler and drawing
 * objects that read them later. It builds an outer layout node whose children are, in order, an
 * optional shadow canvas, the tile node with input modifiers and art drawing, an optional ring
 * canvas and an optional label, so later children draw over earlier ones. snapToPixel and
 * applyScale keep scaled layers on whole pixels, rememberRimBrush caches a bitmap per parameter
 * set, and launchAnimations starts coroutine animations.
 */
package app.wallpaper;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Set;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.collections.ArraysKt;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.runtime.Composer;
import app.compose.layout.BoxLayout;
import app.animation.ActionContinuation;
import callbacks.PlacementCallback;
import aerial.tiles.IconArt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableIntState;
import common.ConstantProvider;
import app.keys.DrawStateRestorer;
import androidx.compose.runtime.ScopeUpdateScope;
import app.preview.UiActionTask;
import app.update2.DeviceHelper;
import app.draw.LazyFactory;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import app.aerial.uhd.BitmapCache;
import app.aerial.uhd.GlassLayerDrawer;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import app.aerial.uhd.LayerNames;
import app.aerial.AerialSupport;
import androidx.compose.ui.layout.MeasurePolicy;
import app.theme.Easings;
import androidx.compose.ui.node.ComposeUiNode;
import app.compose.ComposeRuntime;
import app.family.AppSettings;
import app.family.FocusStyle;
import app.font.TextStyles;
import app.font.TypefaceKt;
import app.modifier.ModifierUtils;
import app.ui.ActionTask;
import app.ui.FocusLambda;
import app.ui.IslandShadowLambda;

/**
 * Declared abstract and every member is static, so nothing here needs an instance.
 */
public abstract class TileComponents {
    /**
     * Shared by the wobble tween of every selected tile built in Tile below.
     */
    public static final Easing wobbleEasing = EasingKt.getFastOutSlowInEasing();
    /**
     * Assigned once in the static block below as plain floats with no unit attached in code.
     */
    public static final float tileInnerPadding;
    public static final float tileRadius;
    public static final float tileGap;
    public static final float tileBorderWidth;

    static {
        tileInnerPadding = 6;
        tileRadius = 14;
        tileGap = 12;
        tileBorderWidth = 3;
    }

    /** Render one tile of the tab grid. */
    public static final void Tile(String label, IconArt art, float width, float height, FocusRequester focusTarget, boolean enabled,
            boolean selected, Function0 parallax, Function0 onFocused, Function1 onClick, Function1 onLongPress, Modifier modifier,
            boolean focusable, boolean showLabel, boolean labelStatic, Composer composer, int changed, int defaults) {
        // The restart group opened here must be closed by endRestartGroup at the end of the
        // method, on both the executing and the skipping path.
        composer.startRestartGroup(-519684504);
        // Each parameter owns a three-bit slot in dirty: the middle bit (4, 32, 256, ...) means
        // changed since the last composition and the low bit (2, 16, 128, ...) means unchanged.
        // For example, a changed label and an unchanged art give 4 | 16 = 20 in the two lowest
        // slots, and later tests such as artBits == 32 read one slot back.
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(art) ? 32 : 16)
                | (composer.changed(width) ? 256 : 128) | (composer.changed(height) ? 2048 : 1024)
                | (composer.changed(focusTarget) ? 16384 : 8192) | (composer.changed(enabled) ? 131072 : 65536)
                | (composer.changed(selected) ? 1048576 : 524288);
        // Bit 7 of defaults marks parallax as omitted. In that case both of its dirty bits
        // (0xc00000) are forced on, so the later tests that compare this slot with 8388608 never
        // fire for a defaulted parallax.
        int parallaxDefault = defaults & 0x80;
        dirty = (parallaxDefault != 0 ? dirty | 0xc00000 : dirty | (composer.changedInstance(parallax) ? 8388608 : 4194304))
                | (composer.changedInstance(onFocused) ? 67108864 : 33554432)
                | (composer.changedInstance(onClick) ? 536870912 : 268435456);
        // dirty has no room after ten slots, so dirtyRest holds the slots for onLongPress,
        // modifier, focusable, showLabel and labelStatic in the same three-bit layout.
        int dirtyRest = (composer.changedInstance(onLongPress) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16)
                | (composer.changed(focusable) ? 256 : 128);
        // Bits 13 and 14 of defaults mark showLabel and labelStatic as omitted; their default
        // values (true and false) are only filled in inside the executing branch.
        int showLabelDefault = defaults & 0x2000;
        if (showLabelDefault != 0) {
            dirtyRest |= 0xc00;
        } else {
            dirtyRest |= composer.changed(showLabel) ? 2048 : 1024;
        }
        int labelStaticDefault = defaults & 0x4000;
        if (labelStaticDefault != 0) {
            dirtyRest |= 0x6000;
        } else {
            dirtyRest |= composer.changed(labelStatic) ? 16384 : 8192;
        }
        Function0 parallaxSource;
        // The masks pick bit 0 plus the low bit of every slot, and the comparison holds only when
        // every slot reads unchanged and bit 0 is clear. Any changed argument, any slot with
        // neither bit set, or a bit 0 forced through changed makes shouldExecute run the body;
        // otherwise it may skip to the group end.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirtyRest & 0x2493) != 9362, dirty & 1)) {
            // Every remember below uses the same pattern: rememberedValue returns Empty on first
            // composition, a value is created and stored, and later compositions get it back by
            // position. The order of these reads must not change, and none may move into a
            // condition without its own group, or slots would return the wrong objects.
            Object empty = Composer.Companion.getEmpty();
            if (parallaxDefault != 0) {
                // A defaulted parallax is one ConstantProvider remembered for the tile's lifetime,
                // so the layer blocks that capture parallaxSource see a stable instance.
                Object defaultParallax = composer.rememberedValue();
                if (defaultParallax == empty) {
                    defaultParallax = new ConstantProvider(27);
                    composer.updateRememberedValue(defaultParallax);
                }
                parallaxSource = (Function0) defaultParallax;
            } else {
                parallaxSource = parallax;
            }
            if (showLabelDefault != 0) {
                showLabel = true;
            }
            if (labelStaticDefault != 0) {
                labelStatic = false;
            }
            AppSettings settings = AppSettings.INSTANCE;
            boolean alwaysMoves = AppSettings.isWallpaperAlwaysMoves();
            // The base factor is 14 when the wallpaper always moves and 21 otherwise, multiplied
            // by DeviceHelper's value for this width; a value of 1.5 gives 21 or 31.5. The effect,
            // layer, shadow, ring and art drawers all take scaledSize, so each of them is rebuilt
            // when it changes.
            float scaledSize = (alwaysMoves ? (float) 14 : 21) * DeviceHelper.computeFontScale(width);
            // When this composition-local Boolean is true, the tile keeps its target scale at 1.0
            // and never enters the wobble branch; the key handler also receives it.
            boolean reducedMotion = (Boolean) composer.consume(TypefaceKt.getCache());
            Object scopeSlot = composer.rememberedValue();
            if (scopeSlot == empty) {
                // Remembered so that the key handler is given the same coroutine scope on every
                // recomposition.
                scopeSlot = ComposeRuntime.createScope(composer);
                composer.updateRememberedValue(scopeSlot);
            }
            CoroutineScope scope = (CoroutineScope) scopeSlot;
            FocusManager focusController = (FocusManager) composer.consume(CompositionLocalsKt.getLocalFocusManager());
            Object focusedSlot = composer.rememberedValue();
            if (focusedSlot == empty) {
                focusedSlot = ComposeRuntime.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(focusedSlot);
            }
            MutableState focused = (MutableState) focusedSlot;
            boolean artChanged = composer.changed(art.id);
            Object frameSlot = composer.rememberedValue();
            // A new counter starting at 0 is taken when art.id changes or on first composition;
            // otherwise the stored counter is reused. Either way it feeds the effect and the art
            // drawer.
            MutableIntState frame = (MutableIntState) (artChanged || frameSlot == empty ? ComposeRuntime.rememberIntState(0, composer) : frameSlot);
            float density = ((Density) composer.consume(CompositionLocalsKt.getLocalDensity())).getDensity();
            // Reading focused here subscribes this composition to focus changes, and its current
            // value becomes one of the effect keys alongside the sizes, the motion setting and
            // density.
            Object[] effectKeys = {art.id, ((Boolean) focused.getValue()).booleanValue(), selected, width,
                    height, alwaysMoves, density};
            int artBits = dirty & 0x70;
            // The effect object is rebuilt when selected, art, width, density, height,
            // alwaysMoves, scaledSize or frame changed. Focus is not in this test because the
            // effect is given the focused state object itself.
            boolean effectChanged = (dirty & 0x380000) == 1048576 | artBits == 32 | (dirty & 0x380) == 256
                    | composer.changed(density);
            int heightBits = dirty & 0x1c00;
            effectChanged = effectChanged | heightBits == 2048 | composer.changed(alwaysMoves)
                    | composer.changed(scaledSize) | composer.changed(frame);
            Object effectSlot = composer.rememberedValue();
            if (effectChanged || effectSlot == empty) {
                RippleSpawnCoroutine effect = new RippleSpawnCoroutine(selected, art, width, density, height, alwaysMoves,
                        focused, scaledSize, frame, null);
                composer.updateRememberedValue(effect);
                effectSlot = effect;
            }
            ComposeRuntime.launchedEffect(effectKeys, (Function2) effectSlot, composer);
            Object drawStateSlot = composer.rememberedValue();
            if (drawStateSlot == empty) {
                // A one-element array is a mutable holder that the art drawer can write without
                // triggering recomposition, since plain arrays are not observed state.
                drawStateSlot = new boolean[]{false};
                composer.updateRememberedValue(drawStateSlot);
            }
            boolean[] drawState = (boolean[]) drawStateSlot;
            Object pressedSlot = composer.rememberedValue();
            if (pressedSlot == empty) {
                pressedSlot = ComposeRuntime.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(pressedSlot);
            }
            MutableState pressed = (MutableState) pressedSlot;
            Object tileStateSlot = composer.rememberedValue();
            if (tileStateSlot == empty) {
                tileStateSlot = new LayerBounds();
                composer.updateRememberedValue(tileStateSlot);
            }
            LayerBounds tileState = (LayerBounds) tileStateSlot;
            Object lastFocusSlot = composer.rememberedValue();
            if (lastFocusSlot == empty) {
                lastFocusSlot = ComposeRuntime.mutableStateOf(null);
                composer.updateRememberedValue(lastFocusSlot);
            }
            MutableState lastFocusEvent = (MutableState) lastFocusSlot;
            Object longPressSlot = composer.rememberedValue();
            if (longPressSlot == empty) {
                longPressSlot = ComposeRuntime.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(longPressSlot);
            }
            MutableState longPressHandled = (MutableState) longPressSlot;
            Object keyHeldSlot = composer.rememberedValue();
            if (keyHeldSlot == empty) {
                keyHeldSlot = ComposeRuntime.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(keyHeldSlot);
            }
            MutableState keyHeld = (MutableState) keyHeldSlot;
            // The holders returned here stay the same object while their contents follow the
            // latest lambdas. Handlers that read through them therefore do not need rebuilding
            // when a caller passes fresh lambdas.
            MutableState currentOnClick = ComposeRuntime.rememberUpdatedState(onClick, composer);
            // Equals 4 only when onLongPress changed; it is used in the key-handler rebuild test
            // below.
            int longPressBits = dirtyRest & 0xe;
            MutableState currentOnLongPress = ComposeRuntime.rememberUpdatedState(onLongPress, composer);
            Object glowSlot = composer.rememberedValue();
            if (glowSlot == empty) {
                // Both animatables start at 0 and are owned by this tile. The key handler, the
                // layer blocks and the art drawer all receive them, and Tile itself never writes
                // their values.
                glowSlot = l.d_2.a(0.0F);
                composer.updateRememberedValue(glowSlot);
            }
            Animatable glowRadius = (Animatable) glowSlot;
            Object nudgeSlot = composer.rememberedValue();
            if (nudgeSlot == empty) {
                nudgeSlot = l.d_2.a(0.0F);
                composer.updateRememberedValue(nudgeSlot);
            }
            Animatable liftNudge = (Animatable) nudgeSlot;
            Object offsetSlot = composer.rememberedValue();
            if (offsetSlot == empty) {
                offsetSlot = X.d_2.offsetAnimatable(0L);
                composer.updateRememberedValue(offsetSlot);
            }
            Animatable pressOffset = (Animatable) offsetSlot;
            float targetScale;
            // Checks run in order: pressed, then focused or selected, then rest. For example, a
            // tile that is pressed and selected targets 1.05, not 1.1.
            if (!reducedMotion) {
                if (readFlag(pressed)) {
                    targetScale = 1.05F;
                } else if ((Boolean) focused.getValue() || selected) {
                    targetScale = 1.1F;
                } else {
                    targetScale = 1.0F;
                }
            } else {
                targetScale = 1.0F;
            }
            AnimationSpec scaleSpec;
            // The spec follows pressed, so a press and its release animate with different specs.
            if (readFlag(pressed)) {
                scaleSpec = l.d_2.l(110, 2, Easings.standard);
            } else {
                scaleSpec = l.d_2.k(1.0F, 520.0F, null, 4);
            }
            // Animates toward targetScale with a visibility threshold of 0.01; the returned State
            // is what the layer blocks and drawers read.
            State scale = androidx.compose.animation.core.AnimateAsStateKt.animateFloatAsState(targetScale, scaleSpec, 0.01F, "tile-scale", null, composer, 3072, 20);
            // Reaches 1 while the tile is focused or selected and 0 otherwise; it drives the
            // shadow, the label layer and the art drawer.
            State lift = androidx.compose.animation.core.AnimateAsStateKt.animateFloatAsState(!((Boolean) focused.getValue()).booleanValue() && !selected ? 0.0F : 1.0F,
                    l.d_2.k(1.0F, 380.0F, null, 4), 0.01F, "tile-lift", null, composer, 3120, 20);
            // Reaches 1 only under the HighContrast focus style, whatever the focus state, so the
            // ring appears only when this and ringIn are both high.
            State ring = androidx.compose.animation.core.AnimateAsStateKt.animateFloatAsState(AppSettings.getFocusStyle() == FocusStyle.HighContrast ? 1.0F : 0.0F,
                    l.d_2.l(200, 2, Easings.standard), 0.01F, "tile-ring", null, composer, 3120, 20);
            // ringIn has the same target as lift, but its spec value switches between 2400 and 700
            // depending on whether the tile is focused or selected, so the ring animates out and
            // in differently.
            State ringIn = androidx.compose.animation.core.AnimateAsStateKt.animateFloatAsState(!((Boolean) focused.getValue()).booleanValue() && !selected ? 0.0F : 1.0F,
                    l.d_2.k(1.0F, !((Boolean) focused.getValue()).booleanValue() && !selected ? 2400.0F : 700.0F,
                            null, 4),
                    0.01F, "tile-ring-in", null, composer, 3072, 20);
            Object liftedSlot = composer.rememberedValue();
            if (liftedSlot == empty) {
                // A derived Boolean changes only when its result flips, so the shadow and ring
                // branches recompose on that flip rather than on every animation frame. Both
                // derived states are remembered without keys and keep the State objects captured
                // on first composition.
                liftedSlot = ComposeRuntime.derivedStateOf(new LiftedFlag(lift));
                composer.updateRememberedValue(liftedSlot);
            }
            State lifted = (State) liftedSlot;
            Object ringVisibleSlot = composer.rememberedValue();
            if (ringVisibleSlot == empty) {
                ringVisibleSlot = ComposeRuntime.derivedStateOf(new UiActionTask(ring, 11, ringIn));
                composer.updateRememberedValue(ringVisibleSlot);
            }
            State ringVisible = (State) ringVisibleSlot;
            // Endless wobble while the tile is selected.
            InfiniteTransition.TransitionAnimationState wobble;
            // The two replace groups carry different keys. Leaving the selected branch therefore
            // drops the remembered transition and wobble state, and entering it again builds them
            // anew.
            if (selected && !reducedMotion) {
                composer.startReplaceGroup(1441147816);
                Object transitionSlot = composer.rememberedValue();
                if (transitionSlot == empty) {
                    transitionSlot = new InfiniteTransition("InfiniteTransition");
                    composer.updateRememberedValue(transitionSlot);
                }
                InfiniteTransition transition = (InfiniteTransition) transitionSlot;
                // The transition has to run on every composition of this branch for its child
                // animation to advance.
                transition.run$animation_core(composer, 0);
                androidx.compose.animation.core.TweenSpec wobbleTween = l.d_2.l(130, 2, wobbleEasing);
                // The value swings between -1.3 and 1.3 with Reverse, each leg driven by the tween
                // above with wobbleEasing.
                AnimationSpec repeat = l.InfiniteSpecs.infiniteRepeatable(wobbleTween, RepeatMode.Reverse);
                Float from = -1.3F;
                Float to = 1.3F;
                Object wobbleSlot = composer.rememberedValue();
                if (wobbleSlot == empty) {
                    wobbleSlot = transition.new TransitionAnimationState(from, to, VectorConvertersKt.getVectorConverter(kotlin.jvm.internal.FloatCompanionObject.INSTANCE), repeat, "FloatAnimation");
                    composer.updateRememberedValue(wobbleSlot);
                }
                wobble = (InfiniteTransition.TransitionAnimationState) wobbleSlot;
                boolean specChanged = composer.changedInstance(from) | composer.changedInstance(repeat);
                Object updateSlot = composer.rememberedValue();
                if (specChanged || updateSlot == empty) {
                    // Runs as a side effect after each applied composition and is given from,
                    // wobble, to and repeat.
                    updateSlot = new WobbleUpdate(from, wobble, to, repeat);
                    composer.updateRememberedValue(updateSlot);
                }
                ComposeRuntime.sideEffect((Function0) updateSlot, composer);
                boolean transitionChanged = composer.changedInstance(transition);
                Object disposeSlot = composer.rememberedValue();
                if (transitionChanged || disposeSlot == empty) {
                    // The disposable effect is keyed on wobble and holds the transition too; its
                    // disposal runs when this branch leaves composition.
                    disposeSlot = new ActionContinuation(transition, 29, wobble);
                    composer.updateRememberedValue(disposeSlot);
                }
                ComposeRuntime.disposableEffect(wobble, (Function1) disposeSlot, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1441509461);
                composer.endReplaceGroup();
                // The shadow, layer and ring blocks receive this null when the tile is not
                // wobbling, so they must accept a missing wobble.
                wobble = null;
            }
            // The lines that follow build the outer layout node by hand: a centred measure policy,
            // the composition locals, the key hash and the materialized modifier.
            Modifier sizedModifier = androidx.compose.foundation.layout.a_2.r(modifier, width, height);
            Alignment contentAlignment = Alignment.Companion.getCenter();
            MeasurePolicy outerPolicy = BoxLayout.measurePolicy(contentAlignment, false);
            long outerHash = composer.getCompositeKeyHashCode();
            // The 64-bit hash is folded to an int by XOR-ing its halves; for example
            // 0x0000000100000002 gives 3.
            int outerKey = (int) (outerHash ^ outerHash >>> 32);
            androidx.compose.runtime.CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
            Modifier outerModifier = ModifierUtils.materialize(composer, sizedModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A node is created only while inserting. On recomposition useNode reuses the existing
            // node and updateNode refreshes only the values that differ.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeRuntime.updateNode(composer, outerPolicy, setPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeRuntime.updateNode(composer, outerLocals, setLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), outerKey)) {
                DrawStateRestorer.apply(outerKey, composer, outerKey, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeRuntime.updateNode(composer, outerModifier, setModifier);
            boolean liftedNow = (Boolean) lifted.getValue();
            Modifier baseModifier = Modifier.Companion;
            // The shadow is drawn only when lifted is true, lite effects are off and the shared
            // layer-name set does not contain "shadow".
            if (liftedNow && !AppSettings.isLiteEffects() && !((Set) LayerNames.sharedState.getValue()).contains("shadow")) {
                composer.startReplaceGroup(-972123247);
                Modifier shadowSize = androidx.compose.foundation.layout.a_2.r(baseModifier, width, height);
                // The shadow layer block is rebuilt when scale, wobble or lift changes, or when a
                // caller-supplied parallax changed; the animatables are stable instances and
                // rarely trigger it.
                boolean shadowChanged = composer.changed(scale) | composer.changedInstance(glowRadius)
                        | composer.changedInstance(liftNudge) | composer.changed(wobble) | composer.changedInstance(pressOffset)
                        | composer.changed(lift) | (dirty & 0x1c00000) == 8388608;
                Object shadowLayerSlot = composer.rememberedValue();
                if (shadowChanged || shadowLayerSlot == empty) {
                    shadowLayerSlot = new GridOrLayerContent(glowRadius, liftNudge, wobble, pressOffset, parallaxSource, scale,
                            lift);
                    composer.updateRememberedValue(shadowLayerSlot);
                }
                Modifier shadowLayer = androidx.compose.ui.graphics.a_2.a(shadowSize, (Function1) shadowLayerSlot);
                boolean sizeChanged = composer.changed(scaledSize);
                Object shadowDrawSlot = composer.rememberedValue();
                if (sizeChanged || shadowDrawSlot == empty) {
                    shadowDrawSlot = new IslandShadowLambda(scaledSize, 1);
                    composer.updateRememberedValue(shadowDrawSlot);
                }
                // This canvas is emitted before the tile node inside the same parent, so the
                // shadow draws beneath the tile.
                LazyFactory.canvas(shadowLayer, (Function1) shadowDrawSlot, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-985150656);
                composer.endReplaceGroup();
            }
            // Modifiers apply outside-in, so size and the placement callback come before the
            // graphics layer, and focus, key, pointer, focus-property and semantics modifiers wrap
            // them in that order.
            Modifier tileSize = androidx.compose.foundation.layout.a_2.r(baseModifier, width, height);
            boolean tileStateChanged = composer.changedInstance(tileState);
            Object placementSlot = composer.rememberedValue();
            if (tileStateChanged || placementSlot == empty) {
                // tileState is shared with the key, pointer and semantics handlers, so all of them
                // hold the same LayerBounds object.
                placementSlot = new PlacementCallback(12, tileState);
                composer.updateRememberedValue(placementSlot);
            }
            Modifier placed = androidx.compose.ui.layout.a_2.c(tileSize, (Function1) placementSlot);
            int parallaxBits = dirty & 0x1c00000;
            boolean layerChanged = parallaxBits == 8388608 | composer.changed(scale) | composer.changedInstance(glowRadius)
                    | composer.changedInstance(liftNudge) | composer.changed(wobble) | composer.changedInstance(pressOffset)
                    | composer.changed(scaledSize);
            Object layerSlot = composer.rememberedValue();
            if (layerChanged || layerSlot == empty) {
                // This layer block combines parallax, the three animatables, the wobble,
                // scaledSize and scale for the tile body; its inputs match the rebuild test above.
                layerSlot = new LayerBlock(parallaxSource, glowRadius, liftNudge, wobble, pressOffset, scaledSize, scale);
                composer.updateRememberedValue(layerSlot);
            }
            Modifier requested = androidx.compose.ui.focus.a_2.b(
                    androidx.compose.ui.graphics.a_2.a(placed, (Function1) layerSlot), focusTarget);
            boolean onFocusedChanged = (dirty & 0xe000000) == 67108864;
            Object focusHandlerSlot = composer.rememberedValue();
            if (onFocusedChanged || focusHandlerSlot == empty) {
                // The handler is rebuilt only when onFocused changed. It writes through the
                // focused, pressed and lastFocusEvent state objects that other handlers read.
                focusHandlerSlot = new FocusChangeHandler(onFocused, focused, pressed, lastFocusEvent);
                composer.updateRememberedValue(focusHandlerSlot);
            }
            Modifier focusObserved = androidx.compose.ui.focus.a_2.c(requested, (Function1) focusHandlerSlot);
            // Unlike the pointer handler, KeyEventHandler captures the raw onClick and
            // onLongPress, so a change in either lambda rebuilds it.
            boolean keyChanged = composer.changedInstance(focusController) | composer.changed(reducedMotion)
                    | composer.changedInstance(scope) | composer.changedInstance(pressOffset)
                    | composer.changedInstance(glowRadius) | composer.changedInstance(liftNudge) | longPressBits == 4
                    | composer.changedInstance(tileState) | (dirty & 0x70000000) == 536870912;
            Object keySlot = composer.rememberedValue();
            if (keyChanged || keySlot == empty) {
                keySlot = new KeyEventHandler(focusController, onLongPress, tileState, scope, onClick, reducedMotion,
                        pressOffset, glowRadius, liftNudge, keyHeld, pressed, longPressHandled, lastFocusEvent);
                composer.updateRememberedValue(keySlot);
            }
            Modifier keyed = androidx.compose.ui.input.key.a_2.a(focusObserved, (Function1) keySlot);
            // pointerInput is keyed on enabled, so toggling enabled restarts the pointer handler.
            Boolean enabledKey = enabled;
            int enabledBits = dirty & 0x70000;
            boolean pointerChanged = enabledBits == 131072 | (dirty & 0xe000) == 16384 | composer.changed(currentOnLongPress)
                    | composer.changedInstance(tileState) | composer.changed(currentOnClick);
            Object pointerSlot = composer.rememberedValue();
            if (pointerChanged || pointerSlot == empty) {
                // The handler reads the click actions through the updated-state holders, which are
                // stable objects. Fresh click lambdas therefore do not rebuild it; changes to
                // enabled or focusTarget do.
                pointerSlot = new KeyHandlerPointer(enabled, tileState, pressed, focusTarget, currentOnLongPress,
                        currentOnClick);
                composer.updateRememberedValue(pointerSlot);
            }
            Modifier pointer = SuspendingPointerInputFilterKt.pointerInput(keyed, enabledKey, (PointerInputEventHandler) pointerSlot);
            boolean focusableChanged = (dirtyRest & 0x380) == 256;
            Object focusPropsSlot = composer.rememberedValue();
            if (focusableChanged || focusPropsSlot == empty) {
                // Rebuilt only when the focusable argument changed.
                focusPropsSlot = new FocusLambda(3, focusable);
                composer.updateRememberedValue(focusPropsSlot);
            }
            Modifier focusProps = androidx.compose.ui.focus.a_2.a(pointer, (Function1) focusPropsSlot);
            int labelBits = dirty & 0xe;
            boolean semanticsChanged = labelBits == 4 | enabledBits == 131072 | composer.changed(currentOnClick)
                    | composer.changedInstance(tileState) | composer.changed(currentOnLongPress);
            Object semanticsSlot = composer.rememberedValue();
            if (semanticsChanged || semanticsSlot == empty) {
                // Takes the label, enabled and the same tileState and updated-state holders as the
                // pointer handler, so its actions follow the latest lambdas without being rebuilt.
                SelectionLambda selection = new SelectionLambda(label, enabled, tileState, currentOnClick, currentOnLongPress, 0);
                composer.updateRememberedValue(selection);
                semanticsSlot = selection;
            }
            // The semantics wrap the focus-property chain, and enabled is passed again to the
            // outermost call.
            Modifier innerModifier = androidx.compose.foundation.a_2.d(
                    SemanticsModifierKt.semantics(focusProps, false, (Function1) semanticsSlot), enabled, 2);
            MeasurePolicy innerPolicy = BoxLayout.measurePolicy(contentAlignment, false);
            long innerHash = composer.getCompositeKeyHashCode();
            int innerKey = (int) (innerHash ^ innerHash >>> 32);
            androidx.compose.runtime.CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ModifierUtils.materialize(composer, innerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeRuntime.updateNode(composer, innerPolicy, setPolicy);
            ComposeRuntime.updateNode(composer, innerLocals, setLocals);
            // As with the outer node, the key hash is written only on insert or when the
            // remembered value differs from innerKey.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), innerKey)) {
                DrawStateRestorer.apply(innerKey, composer, innerKey, setKeyHash);
            }
            ComposeRuntime.updateNode(composer, innerMaterialized, setModifier);
            // The art drawer is rebuilt when art, label, alwaysMoves, scaledSize, scale, frame or
            // lift changed, so these are the inputs that can alter the drawing.
            boolean drawChanged = artBits == 32 | composer.changed(alwaysMoves) | composer.changed(scaledSize)
                    | composer.changed(scale) | composer.changed(frame) | composer.changedInstance(drawState)
                    | composer.changed(lift) | labelBits == 4 | composer.changedInstance(glowRadius)
                    | composer.changedInstance(liftNudge);
            Object drawSlot = composer.rememberedValue();
            if (drawChanged || drawSlot == empty) {
                RadialShaderDrawer pulse = new RadialShaderDrawer(scaledSize, glowRadius, scale, frame, drawState, label, art,
                        alwaysMoves, focused, lift, liftNudge);
                composer.updateRememberedValue(pulse);
                drawSlot = pulse;
            }
            Function1 drawArt = (Function1) drawSlot;
            // An empty Box carries drawArt as its draw modifier. endNode then closes the tile
            // node, so the ring and the label that follow are siblings drawn over it.
            BoxLayout.Box(androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.a_2.c, drawArt), composer, 0);
            composer.endNode();
            // Shown only while ringVisible is true, which is derived from ring and ringIn.
            if ((Boolean) ringVisible.getValue()) {
                composer.startReplaceGroup(-958189522);
                Modifier ringSize = androidx.compose.foundation.layout.a_2.r(baseModifier, width, height);
                boolean ringChanged = composer.changed(scale) | composer.changedInstance(glowRadius)
                        | composer.changedInstance(liftNudge) | composer.changed(wobble) | composer.changedInstance(pressOffset)
                        | composer.changed(ring) | composer.changed(ringIn) | parallaxBits == 8388608;
                Object ringLayerSlot = composer.rememberedValue();
                if (ringChanged || ringLayerSlot == empty) {
                    // The ring layer repeats the tile's layer inputs and adds ring and ringIn, so
                    // the ring follows the tile's scale, wobble and parallax.
                    ringLayerSlot = new LayerOrEffectAction(glowRadius, liftNudge, wobble, pressOffset, parallaxSource, scale,
                            ring, ringIn);
                    composer.updateRememberedValue(ringLayerSlot);
                }
                Modifier ringLayer = androidx.compose.ui.graphics.a_2.a(ringSize, (Function1) ringLayerSlot);
                boolean ringDrawChanged = composer.changed(scaledSize) | composer.changed(ringIn);
                Object ringDrawSlot = composer.rememberedValue();
                if (ringDrawChanged || ringDrawSlot == empty) {
                    ringDrawSlot = new GlassLayerDrawer(scaledSize, ringIn);
                    composer.updateRememberedValue(ringDrawSlot);
                }
                LazyFactory.canvas(ringLayer, (Function1) ringDrawSlot, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-985150656);
                composer.endReplaceGroup();
            }
            // The label is shown only when showLabel is true and the shared layer-name set does
            // not contain "names".
            if (showLabel && !((Set) LayerNames.sharedState.getValue()).contains("names")) {
                composer.startReplaceGroup(-956478477);
                TextStyle labelStyle = x0.M_2.b(TextStyles.labelSmall, 0L, 0L, null, null, 0L,
                        x0.M_2.shadow(2, V.u_2.b(0xFF00000000000000L, 0.6F)), 3, 0L, 16736255);
                Alignment labelAlignment = Alignment.Companion.getTopCenter();
                // The label offset and size come from the tile size. For a 100 by 80 tile, 10 + 80
                // = 90 and 36 + 100 = 136 are passed, together with 24.
                Modifier labelModifier = androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.a_2.j(
                                androidx.compose.foundation.layout.b_2.a.a(labelAlignment), 0, 10 + height),
                        36 + width, 24);
                // The label layer is rebuilt when lift, scale, ring, ringIn, height, labelStatic
                // or a caller-supplied parallax changed.
                boolean labelChanged = composer.changed(lift) | parallaxBits == 8388608 | heightBits == 2048
                        | composer.changed(scale) | (dirtyRest & 0xe000) == 16384 | composer.changed(ring)
                        | composer.changed(ringIn);
                Object labelLayerSlot = composer.rememberedValue();
                if (labelChanged || labelLayerSlot == empty) {
                    AnimatedGraphicsLayer labelLayer = new AnimatedGraphicsLayer(parallaxSource, height, labelStatic, lift,
                            scale, ring, ringIn);
                    composer.updateRememberedValue(labelLayer);
                    labelLayerSlot = labelLayer;
                }
                DeviceHelper.text(label, androidx.compose.ui.graphics.a_2.a(labelModifier, (Function1) labelLayerSlot),
                        labelStyle, null, 2, false, 1, 0, composer, labelBits | 0x186000, 168);
            } else {
                // Both branches open a replace group that the shared endReplaceGroup below closes,
                // which keeps the group structure balanced.
                composer.startReplaceGroup(-985150656);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            // On a skip, parallaxSource takes the caller's argument so the restart lambda below
            // still has a value.
            composer.skipToGroupEnd();
            parallaxSource = parallax;
        }
        // A restart scope comes back only when the body read observed state. The lambda stored
        // here re-invokes Tile with the same arguments and masks so that this tile can recompose
        // on its own.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ConfigurableContent(label, art, width, height, focusTarget, enabled, selected,
                    parallaxSource, onFocused, onClick, onLongPress, modifier, focusable, showLabel, labelStatic, changed,
                    defaults));
        }
    }

    /**
     * Unboxes a Boolean state value; a null value would throw NullPointerException.
     */
    public static final boolean readFlag(MutableState g0_) {
        return (Boolean) g0_.getValue();
    }

    /**
     * Reads the value through Number, so any boxed numeric state converts to float.
     */
    public static final float readFloat(State c1_) {
        return ((Number) c1_.getValue()).floatValue();
    }

    public static final void launchAnimations(boolean moves, CoroutineScope scope,
                                  Animatable glowRadius, Animatable liftNudge, Animatable borderPulse,
                                  float scaleMax, float tileW) {
        // When moves is true nothing is launched and the animatables keep their current values.
        if (moves) return;
        // The three coroutines start concurrently on the given scope, and launch returns at once,
        // so this method does not wait for them. They end when they finish or when the scope is
        // cancelled.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PulseSequence(glowRadius, scaleMax, tileW, null, 0));
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShakeAnimation(liftNudge, scaleMax, null, 0));
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShakeAnimation(borderPulse, tileW, null, 1));
    }

    // Rounds to whole pixels, then grows by the scaled amount rounded to an even pixel count.
    public static final int snapToPixel(float scaledPx) {
        // For example, 100.4 rounds to 100, 0.100000024 * 100 / 2 rounds to 5, and the result is
        // 100 + 10 = 110; 37 gives 1.85, which rounds to 2, and the result is 41.
        int whole = AerialSupport.roundToInt(scaledPx);
        return AerialSupport.roundToInt(0.100000024f * (float) whole / 2.0f) * 2 + whole;
    }

    /**
     * The key list compares element by element, so equal parameters reuse one entry. Boxed Float
     * equality treats 0.0 and -0.0 as different keys, and FrameBitmapProvider is handed over with
     * the same parameters.
     */
    public static final ImageBitmap rememberRimBrush(float tileW, int w, int h, float tx, float ty) {
        return (ImageBitmap) BitmapCache.getOrPut(
                ArraysKt.asList(new Object[]{"tile-rim", w, h, tileW, tx, ty}),
                new FrameBitmapProvider(w, h, tileW, tx, ty));
    }

    // Scales each axis so the scaled size lands on whole pixels.
    public static final void applyScale(GraphicsLayerScope layer, float s) {
        // 0.100000024 is 1.1f - 1.0f in float arithmetic, so s = 1 gives base 0 and a layer scale
        // of 1, while s = 1.1 gives base 1 and the full snapped ratio. Values in between
        // interpolate linearly; s = 1.05 gives about halfway.
        float base = (s - 1.0f) / 0.100000024f;
        // The packed size holds the width's float bits in the high 32 bits and the height's in the
        // low 32 bits. For a width of 100, snapToPixel gives 110 and sx is 1.1, so s = 1.05 sets
        // scaleX to 1.05; for a width of 37, sx is 41 / 37 and s = 1.1 scales to exactly 41
        // pixels.
        float sx = snapToPixel(Float.intBitsToFloat((int)(androidx.compose.ui.graphics.a_2.size(layer) >> 32)))
                / Float.intBitsToFloat((int)(androidx.compose.ui.graphics.a_2.size(layer) >> 32));
        layer.setScaleX(base * (sx - 1.0f) + 1.0f);
        // The same interpolation as for the width, applied to the height from the low half of the
        // packed size.
        float sy = snapToPixel(Float.intBitsToFloat((int)(androidx.compose.ui.graphics.a_2.size(layer) & 0xffffffffL)))
                / Float.intBitsToFloat((int)(androidx.compose.ui.graphics.a_2.size(layer) & 0xffffffffL));
        layer.setScaleY(base * (sy - 1.0f) + 1.0f);
    }
}
