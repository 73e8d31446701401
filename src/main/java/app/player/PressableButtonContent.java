/*
 * Draws the content of a pressable button. It builds a full-width, 54-high row whose background
 * and text color follow the button's enabled state. Into that row it emits an optional avatar, a
 * description that takes the leftover width, a dimmed detail line and a chevron. The loading and
 * selected flags pick the avatar and description; loading is checked first. The row is built as a
 * raw Compose UI node, so its start and end calls must stay balanced.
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
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.aerial.AerialSupport;
import app.aerial.uhd.DialogStyles;
import app.aerial.uhd.GlassEnabledState;
import app.family.AppSettings;
import app.font.GlyphIconsKt;
import app.font.IconType;
import app.font.SliderColorsDefaults;
import app.font.TextStyles;
import app.update2.DeviceHelper;

import java.time.LocalTime;

public final class PressableButtonContent implements Function4 {
    public final boolean selected;
    public final boolean loading;

    public PressableButtonContent(final boolean selected, final boolean loading) {
        this.selected = selected;
        this.loading = loading;
    }

    @Override
    public Object invoke(final Object pressableScope,
                    final Object button,
                    final Object n,
                    final Object n2) {
        final BoxScope $this$Pressable = (BoxScope) pressableScope;
        final GlassEnabledState button2 = (GlassEnabledState) button;
        final Composer composer = (Composer) n;
        final Integer flags = (Integer) n2;

        Intrinsics.checkNotNullParameter($this$Pressable, "$this$Pressable");
        Intrinsics.checkNotNullParameter(button2, "button");

        // contentColor feeds the description directly. Through V.u_2.b with 0.7f it also feeds the
        // detail line and the chevron, so one enabled check tints all three.
        final long contentColor = button2.getEnabled()
                ? SliderColorsDefaults.highlight
                : V.u_2.c;

        // Full width, 54 high, rounded background that depends on the button state.
        final Modifier modifier =
                androidx.compose.foundation.layout.a_2.f(
                        androidx.compose.foundation.layout.a_2.d(
                                Modifier.Companion, 1.0f), 54);
        final long background;
        // The enabled background reuses V.u_2.c, the same value contentColor takes when the button
        // is disabled.
        if (button2.getEnabled()) {
            background = V.u_2.c;
        } else {
            final int stable = DialogStyles.defaultMode;
            background = V.M_2.c(1147169663);
        }
        // y.e_2.b builds a RoundedCornerShape, here with radius 10, and that shape is used for the
        // background.
        final Modifier backgrounded =
                androidx.compose.foundation.a_2.a(modifier, background, y.e_2.b(10));

        final Modifier paddedRow =
                androidx.compose.foundation.layout.a_2.m(backgrounded, 13, 0.0f, 2);

        // The Row places children 9 apart via s.e_2.g and centers them vertically. The flags 0x36
        // go straight to rowMeasurePolicy.
        final MeasurePolicy row = RowKt.rowMeasurePolicy(
                s.e_2.g(9),
                Alignment.Companion.getCenterVertically(), composer, 0x36);

        {
            final long key = composer.getCompositeKeyHashCode();
            // Folds the 64-bit key to an int by XOR of its halves. For example, key
            // 0x0000000100000002 gives 2 ^ 1 = 3.
            final int hash = (int) (key ^ (key >>> 32));
            final CompositionLocalMap text = composer.getCurrentCompositionLocalMap();
            final Modifier contentModifier = ComposedModifierKt.materializeModifier(composer, paddedRow);
            ComposeUiNode.Companion.getClass();
            final Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // The node is created from the factory on first insertion. On recomposition the
            // existing node is reused instead.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            C.b_2.D(composer, row, ComposeUiNode.Companion.getSetMeasurePolicy());
            C.b_2.D(composer, text, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            // The key hash is written only on insertion or when it differs from the remembered
            // value, which avoids an update on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                j1.a_2.r(hash, composer, hash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            }
            C.b_2.D(composer, contentModifier, ComposeUiNode.Companion.getSetModifier());

            // Each branch opens a replace group with its own key, so Compose can tell whether the
            // avatar was emitted. The single endReplaceGroup below closes whichever group was
            // opened.
            if (this.selected) {
                composer.startReplaceGroup(927954584);
                SettingsScreenKt.HomeAvatar(35, composer, 6);
            } else {
                composer.startReplaceGroup(-1354704707);
            }
            composer.endReplaceGroup();

            // loading: custom greeting or one for the current hour; selected: empty; else a fixed string.
            final String description;
            // loading is tested before selected, so with both true the greeting is shown and the
            // avatar from above also appears.
            if (this.loading) {
                final AppSettings settings = AppSettings.INSTANCE;
                if (AppSettings.getUseCustomGreeting()) {

                    // The custom-greeting group is empty because reading the setting needs no
                    // composer. It still gets its own key so the branch structure stays distinct.
                    composer.startReplaceGroup(927963667);
                    composer.endReplaceGroup();
                    description = AppSettings.getCustomGreeting();
                } else {
                    composer.startReplaceGroup(927965212);
                    // The hour comes from LocalTime.now() (0–23), e.g. 14:30 yields 14. It is read
                    // only when this lambda recomposes, so the greeting does not change on its own
                    // as time passes.
                    final int greetingResId =
                            AerialSupport.greetingForHour(
                                    LocalTime.now().getHour());
                    description = s0.e_2.r(greetingResId, composer);
                    composer.endReplaceGroup();
                }
            } else if (this.selected) {
                description = "";
                composer.startReplaceGroup(-1297975143);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(927958387);
                description = s0.e_2.r(2131493486, composer);
                composer.endReplaceGroup();
            }

            // the first Text occupies the full row (weight 1), keeping the chevron on the right.
            if (!(1.0f > 0.0)) {
                androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            final float titleSize = 1.0f;
            final boolean fill1 = true;
            // The description gets the LayoutWeightElement. In a Row, unweighted children are
            // measured first, so the detail line and chevron keep their width and the description
            // takes what remains.
            DeviceHelper.drawMessage(
                    description,
                    new LayoutWeightElement(titleSize, fill1),
                    x0.M_2.a(
                            TextStyles.labelSmall,
                            contentColor,
                            0L, null, null, 0L, null,
                            0, 0L, 0xFFFFFE),
                    null, 2, false, 1, 0,
                    composer, 0x186000, 0xA8);

            // second Text: fixed subtitle in a dimmed color.
            final String detail =
                    s0.e_2.r(2131493485, composer);
            // The detail line uses the same color derivation as the chevron and has no weight.
            DeviceHelper.drawMessage(
                    detail, null,
                    x0.M_2.a(
                            TextStyles.footnote,
                            V.u_2.b(contentColor, 0.7f),
                            0L, null, null, 0L, null,
                            0, 0L, 0xFFFFFE),
                    null, 2, false, 1, 0,
                    composer, 0x186000, 0xAA);

            // Chevron glyph on the right, sized 12.
            final long chevronColor = V.u_2.b(contentColor, 0.7f);
            // The chevron is tinted like the detail line at size 12. The flags 390 and 56 are
            // passed through unchanged.
            GlyphIconsKt.GlyphIcon(
                    IconType.ChevronRight,
                    chevronColor,
                    12,
                    null, 0.0f, false,
                    composer, 390, 56);

            // Closes the node opened by startReusableNode. The avatar, texts and chevron emitted
            // in between are its children.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
