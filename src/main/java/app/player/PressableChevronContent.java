/*
 * Draws the content of a pressable settings row: a horizontal row holding a title that takes the
 * spare width, a subtitle, and an optional right-pointing chevron, all tinted with one content
 * color. The color and background switch to their highlight values while the press state reports
 * enabled and highlightOnPress is set; otherwise a disabled row is drawn at reduced alpha. The
 * row's layout node is emitted directly through the Composer, so its start and end calls must stay
 * paired.
 */
package app.player;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import app.update2.DeviceHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.LayoutWeightElement;
import app.font.GlyphIconsKt;
import app.font.IconType;
import app.font.SliderColorsDefaults;
import app.font.TextStyles;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import app.aerial.uhd.GlassEnabledState;

public final class PressableChevronContent implements Function4 {
    /**
     * Only when this is true does a pressed state change the colors and background.
     */
    public final boolean highlightOnPress;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final boolean showChevron;

    public PressableChevronContent(boolean highlightOnPress, boolean enabled, String title, String subtitle, boolean showChevron) {
        this.highlightOnPress = highlightOnPress;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.showChevron = showChevron;
    }

    @Override
    public final Object invoke(Object scope, Object state, Object composerArg, Object changedArg) {
        BoxScope pressableScope = (BoxScope) scope;
        GlassEnabledState pressState = (GlassEnabledState) state;
        Composer composer = (Composer) composerArg;
        Integer changedFlags = (Integer) changedArg;

        Intrinsics.checkNotNullParameter(pressableScope, "$this$Pressable");
        Intrinsics.checkNotNullParameter(pressState, "state");
        // pressed needs both the press state and highlightOnPress, so with highlightOnPress false
        // the row never takes the pressed look.
        boolean pressed = pressState.getEnabled() && this.highlightOnPress;
        long contentColor;
        if (pressed) {
            contentColor = SliderColorsDefaults.highlight;
        } else {
            // When the row is not pressed, the alpha passed is 1.0 for an enabled row and 0.46 for
            // a disabled one.
            float alpha = this.enabled ? 1.0F : 0.46F;
            contentColor = V.u_2.b(V.u_2.c, alpha);
        }

        Modifier.Companion companion = Modifier.Companion;
        Modifier rowContent = androidx.compose.foundation.layout.a_2.d(companion, 1.0F);
        long pressedBg;
        if (pressed) {
            pressedBg = V.u_2.c;
        } else {
            pressedBg = V.M_2.c(-350018004);
        }
        // The same 10 feeds both the background's shape call and the spacing between the row's
        // children.
        float spacing = 10;

        rowContent = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.a(rowContent, pressedBg, y.e_2.b(spacing)), 42, 0.0F, 2), 15, 5);

        // Row layout node, expanded inline: measure policy, composition locals, key hash and modifier
        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(s.e_2.g(spacing), verticalAlignment, composer, 54);
        long keyHash = composer.getCompositeKeyHashCode();
        // Folds the 64-bit key hash into an int by XOR-ing its high and low halves;
        // 0x0000000100000002 becomes 1 ^ 2 = 3.
        int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowContent);
        ComposeUiNode.Companion.getClass();
        Function0 factory = ComposeUiNode.Companion.getConstructor();
        // A new node is created while composing for the first time (inserting), and the existing
        // one is reused on recomposition.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }

        C.b_2.D(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        C.b_2.D(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only on insert or when the remembered value differs, which skips
        // redundant updates on recomposition.
        if (composer.getInserting()
                || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
            j1.a_2.r(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
        }

        C.b_2.D(composer, materialized, ComposeUiNode.Companion.getSetModifier());

        if (!(1.0F > 0.0)) {
            androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
        }
        // With weight 1.0 and fill set to true, the title takes all width left after the subtitle
        // and chevron, which pushes them to the row's end.
        LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);

        TextStyle captionStyle = TextStyles.caption;
        // Title and subtitle both use the caption style combined with contentColor, so the pressed
        // and disabled states tint both texts and the chevron alike.
        TextStyle textStyle = x0.M_2.a(captionStyle, contentColor, 0L, null, null, 0L, null, 0, 0L, 16777214);
        DeviceHelper.Text(this.title, weight, textStyle, null, 2, false, 2, 0, composer, 1597440, 168);

        Modifier subtitleModifier = androidx.compose.foundation.layout.a_2.t(companion, 0.0F, 190, 1);
        TextStyle subtitleStyle = x0.M_2.a(captionStyle, contentColor, 0L, null, null, 0L, null, 0, 0L, 16777214);
        DeviceHelper.Text(this.subtitle,
 subtitleModifier, subtitleStyle, null, 2, false, 2, 0, composer, 1597488, 168);

        // Each branch opens a replace group with its own key, so the composer tells the chevron
        // and no-chevron layouts apart; the single endReplaceGroup below closes whichever one was
        // opened.
        if (this.showChevron) {
            composer.startReplaceGroup(1949688362);
            GlyphIconsKt.GlyphIcon(IconType.ChevronRight, contentColor, 14, null, 0.0F, false, composer, 390, 56);
        } else {
            composer.startReplaceGroup(206593153);
        }

        composer.endReplaceGroup();
        // Closes the row node opened by startReusableNode; all children must be emitted before
        // this call.
        composer.endNode();

        return Unit.INSTANCE;
    }
}
