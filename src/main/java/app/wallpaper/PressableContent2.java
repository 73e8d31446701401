/*
 * Content lambda for a pressable PIN key. Given the box scope, the press state and a Composer, it
 * animates the key background between a focused and a normal surface color and lays out a centered
 * box sized from padding and 48. The box node is emitted inline, and the content lambda placed
 * inside receives the content color that matches the press state.
 */
package app.wallpaper;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import app.aerial.uhd.BitmapCache;
import app.aerial.uhd.GlassEnabledState;
import app.compose.layout.BoxLayout;
import app.font.Palette;
import app.font.SliderColorsDefaults;
import app.halo.ui.ColorStateCopier;

public final class PressableContent2 implements Function4 {

    public final float padding;

    public final Function3 clickHandler;

    public PressableContent2(float padding, Function3 clickHandler) {
        this.padding = padding;
        this.clickHandler = clickHandler;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        BoxScope boxScope = (BoxScope) object;
        GlassEnabledState pressState = (GlassEnabledState) object2;
        Composer composer = (Composer) object3;
        Intrinsics.checkNotNullParameter(boxScope, "$this$Pressable");
        Intrinsics.checkNotNullParameter(pressState, "state");

        // getEnabled picks the target color; the animation spec from l.d_2.l, the label pin-key
        // and flags 432 go to the animator, which returns a State that tracks the animated color.
        State keyColor = SingleValueAnimationKt.a(pressState.getEnabled() ? SliderColorsDefaults.focusedSurface : SliderColorsDefaults.surface, l.d_2.l(140, 2, Palette.accent), "pin-key", composer, 432);

        Modifier sized = androidx.compose.foundation.layout.a_2.r(Modifier.Companion, this.padding, 48);

        boolean changed = composer.changed(keyColor);

        Object rememberedValue = composer.rememberedValue();
        // The Function0 wrapping keyColor is rebuilt only when keyColor changes or nothing is
        // remembered yet, so smoothBackground gets the same lambda across recompositions.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new ColorStateCopier(keyColor, 2);
            composer.updateRememberedValue(rememberedValue);
        }
        Modifier smoothBG = BitmapCache.smoothBackground(sized, (Function0) rememberedValue, 12);
        MeasurePolicy box = BoxLayout.boxMeasurePolicy(Alignment.Companion.getCenter(), false);

        // Emits the box layout node inline.
        long keyHash = composer.getCompositeKeyHashCode();
        // The 64-bit key hash is folded to 32 bits by XORing its high half into its low half.
        int compositeKeyHash = (int) (keyHash ^ (keyHash >>> 32));
        CompositionLocalMap map = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, smoothBG);
        Function0 factory = ComposeUiNode.Companion.getConstructor();

        // startReusableNode opens the node group, and it must be matched by the endNode call after
        // the content runs.
        composer.startReusableNode();

        // A node is created only while inserting on the first composition; later passes reuse the
        // existing node.
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Function2 updater = ComposeUiNode.Companion.getSetMeasurePolicy();
        ComposerKt.D(composer, box, updater);

        updater = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        ComposerKt.D(composer, map, updater);

        updater = ComposeUiNode.Companion.getSetCompositeKeyHash();

        // The hash is written only while inserting or when the remembered value differs from it,
        // which avoids a redundant update.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
            j1.a_2.r(compositeKeyHash, composer, compositeKeyHash, updater);
        }
        updater = ComposeUiNode.Companion.getSetModifier();
        ComposerKt.D(composer, materialized, updater);
        // The content color follows the same enabled flag as the background: focusedContent when
        // enabled, content otherwise.
        long color = ((pressState.getEnabled() ? SliderColorsDefaults.focusedContent : SliderColorsDefaults.content));

        Object contentColor = V.u_2.box(color);
        // Flags of 0 carry no change state for the color, so content such as IconContent asks the
        // Composer itself whether the color changed.
        Integer changedFlags = 0;

        // The content runs between node creation or reuse and endNode, so whatever it emits
        // becomes a child of this box.
        this.clickHandler.invoke(contentColor, composer, changedFlags);
        composer.endNode();
        return Unit.INSTANCE;
    }
}
