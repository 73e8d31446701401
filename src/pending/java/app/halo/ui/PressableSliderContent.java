/*
 * Composes one row of a pressable slider: an icon, an optional progress bar and a text label,
 * spaced 12 units apart and centred vertically. It runs as the content of a Pressable box. It
 * picks the pressed or normal colour from the state's enabled flag, animates the shown level
 * toward value, and attaches a remembered pointer handler built from onSeek and valueState.
 * fillWidth switches between two layouts: a compact row with a weighted bar and a fixed-size
 * label, or a row whose label takes the spare width. Remembered objects are rebuilt only when
 * their inputs change.
 */
package app.halo.ui;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import animation.Dispatcher;
import animation.SliderKt;
import animation.SliderRange;
import base.Unit;
import canvas.LazyFactory;
import functions.Function1;
import functions.Function4;
import app.aerial.uhd.GlassEnabledState;
import input.ModifierElement;
import intrinsics.Intrinsics;
import keys.DrawStateRestorer;
import layout.Arrangement;
import layout.BoxKt;
import layout.BoxScope;
import layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import node.ComposeNodeSetters;
import node.NodeFactory;
import node.NodeUpdater;
import precondition.Preconditions;
import app.compose.ComposeEmpty;
import app.compose.Composer;
import app.compose.ComposerKt;
import app.compose.CompositionLocalMap;
import app.compose.MutableState;
import app.compose.MutableState2;
import text.TextStyle;
import app.font.GlyphIconsKt;
import app.font.IconType;
import app.font.SliderColorsDefaults;
import app.font.TextStyles;
import ui.AlignmentCompanion;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierUtils;
import ui.VerticalAlignment;
import app.update2.DeviceHelper;

public final class PressableSliderContent implements Function4 {
    public final float value;
    public final MutableState2 valueState;
    public final Function1 onSeek;
    public final MutableState2 enabledState;
    public final IconType colors;
    public final boolean fillWidth;
    public final String label;

    public PressableSliderContent(float value, MutableState2 valueState, Function1 onSeek, MutableState2 enabledState, IconType colors, boolean fillWidth, String label) {
        this.value = value;
        this.valueState = valueState;
        this.onSeek = onSeek;
        this.enabledState = enabledState;
        this.colors = colors;
        this.fillWidth = fillWidth;
        this.label = label;
    }

    @Override
    public final Object invoke(Object scope, Object stateArg, Object composerArg, Object changed) {
        float weight;
        GlassEnabledState state = (GlassEnabledState)stateArg;
        Composer composer = (Composer)composerArg;
        Intrinsics.checkNotNullParameter(((BoxScope)scope), "$this$Pressable");
        Intrinsics.checkNotNullParameter(state, "state");
        // The state's enabled flag picks SliderColorsDefaults.pressed, and otherwise normal; this
        // one colour feeds the icon, the bar and the text.
        long color = state.getEnabled() ? SliderColorsDefaults.pressed : SliderColorsDefaults.normal;
        float level = value;
        SliderRange spec = Dispatcher.spring(1.0f, 700.0f, null, 4);
        // The progress bar reads this returned state, while the icon below gets the raw level
        // instead.
        MutableState animatedLevel = SliderKt.animateFloat(level, spec, "slider-level", null, composer, 3120, 20);
        Modifier fillModifier = androidx.compose.foundation.layout.a_2.d(ModifierCompanion.INSTANCE, 1.0f);
        MutableState2 levelState = valueState;
        boolean levelChanged = composer.changed(levelState);
        Function1 seek = onSeek;
        boolean weighted = true;
        // The handler is keyed on both valueState and onSeek. If either instance changes, a new
        // PointerInputHandler replaces the remembered one; otherwise the first one is reused
        // across recompositions.
        boolean inputChanged = levelChanged | composer.changed(seek);
        Object handler = composer.rememberedValue();
        if(inputChanged || handler == ComposeEmpty.EMPTY) {
            handler = new PointerInputHandler(seek, levelState);
            composer.updateRememberedValue(handler);
        }
        // applyHighlight receives the state's enabled flag and the current value of enabledState,
        // which is cast to Boolean here and so must hold one.
        Modifier rowModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.f(SettingsScreenKt.applyHighlight(ModifierElement.pointerInput(fillModifier, Unit.INSTANCE, ((PointerInputEventHandler)handler)), state.getEnabled(), ((Boolean)enabledState.getValue()), composer, 0, 0), 50), 14, 0.0f, 2);
        VerticalAlignment alignment = AlignmentCompanion.centerVertically;
        MeasurePolicy measurePolicy = BoxKt.measurePolicy(Arrangement.spacedBy(12), alignment, composer, 54);
        long keyHash = composer.compoundKeyHash;
        // Folds the 64-bit compound key into an int by XOR of its two halves; for example,
        // 0x0000000100000002 gives 1 XOR 2 = 3.
        int hash = (int)(keyHash ^ keyHash >>> 0x20);
        CompositionLocalMap localMap = composer.currentLocalMap();
        Modifier materialized = ModifierUtils.materialize(composer, rowModifier);
        // Emit the row layout node and apply its policy, locals, key hash and modifier
        ComposeUiNode.Companion.getClass();
        NodeFactory factory = ComposeNodeSetters.constructor;
        // When inserting, a new node is created from the factory; otherwise the node already at
        // this position is reused, and the updates below apply to it.
        composer.startReusableNode();
        if(composer.inserting) {
            composer.createNode(factory);
        }
        else {
            composer.useNode();
        }
        ComposerKt.updateNode(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy);
        ComposerKt.updateNode(composer, localMap, ComposeNodeSetters.setLocalMap);
        NodeUpdater keyHashSetter = ComposeNodeSetters.setKeyHash;
        // The key hash is written only on first insert or when it differs from the remembered
        // value, so an unchanged hash is not set again on each recomposition.
        if(composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
            DrawStateRestorer.applyKeyHash(hash, composer, hash, keyHashSetter);
        }
        ComposerKt.updateNode(composer, materialized, ComposeNodeSetters.setModifier);
        // Emitted first, so it is the first child of the row.
        GlyphIconsKt.GlyphIcon(colors, color, 20, null, level, true, composer, 0x30180, 8);
        if(!fillWidth) {
            // Each branch opens a replace group with its own key, so the canvas case and the empty
            // case keep separate slots. The composer.end(false) after the if closes whichever
            // group was opened.
            composer.startReplaceGroup(-1121161084);
            if(1.0f <= 0.0f) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            Modifier canvasModifier = androidx.compose.foundation.layout.a_2.f(new LayoutWeightElement((1.0f <= 3.402823E+38f ? 1.0f : 3.402823E+38f), true), 6);
            boolean colorChanged = composer.changed(color);
            boolean animationChanged = composer.changed(animatedLevel);
            Object drawer = composer.rememberedValue();
            // The drawer is rebuilt when the colour or the animated state object changes. It reads
            // the state's value on each draw, so a new level alone does not need a new drawer.
            if(colorChanged || animationChanged || drawer == ComposeEmpty.EMPTY) {
                drawer = new ProgressCanvasDrawer(color, animatedLevel);
                composer.updateRememberedValue(drawer);
            }
            LazyFactory.canvas(canvasModifier, ((Function1)drawer), composer, 0);
        }
        else {
            composer.startReplaceGroup(-457214440);
        }
        composer.end(false);
        // Uses the large style for the fill-width row and the regular style otherwise, recoloured
        // with the same colour.
        TextStyle textStyle = TextStyle.copyOf((fillWidth ? TextStyles.large : TextStyles.regular), color, 0L, null, null, 0L, null, 6, 0L, 0xFF7FFE);
        if(fillWidth) {
            if(1.0f <= 0.0f) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            weight = (1.0f <= 3.402823E+38f ? 1.0f : 3.402823E+38f);
        }
        else {
            // Without fillWidth the label gets the fixed-size modifier below instead of a weight,
            // because the bar already holds the weighted slot.
            weighted = false;
            weight = 0.0f;
        }
        Modifier labelModifier = weighted ? new LayoutWeightElement(weight, true) : androidx.compose.foundation.layout.a_2.t(ModifierCompanion.INSTANCE, 28, 0.0f, 2);
        DeviceHelper.drawMessage(label, labelModifier, textStyle, null, 2, false, 1, 0, composer, 0x186000, 0xA8);
        // Closes the node opened by startReusableNode above.
        composer.end(true);
        return Unit.INSTANCE;
    }
}
