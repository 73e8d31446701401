/*
 * Provides three kinds of content for a pressable container, each drawn inside the scope and press
 * state passed to invoke. Variant 0 is a full-width row with an icon, a weighted label and an
 * optional trailing chevron or caption. Variant 1 is a row with an image, a label and status
 * captions. Variant 2 is a circular header action whose background animates with focus. Every
 * branch emits its layout nodes directly on the UiComposer, so the start and end calls in each
 * branch must stay balanced.
 */
package app.halo.ui;

import androidx.compose.foundation.layout.LayoutWeightElement;
import animation.ColorAnimations;
import checks.Checks;
import components.Sizes;
import core.Texts;
import drawing.LazyFactory;
import errors.Preconditions;
import functions.ComposableFunction4;
import graphics.BitmapHolder;
import graphics.ColorValue;
import graphics.Graphics;
import interaction.PressState;
import keys.CompositeKeys;
import layout.Arrangements;
import layout.BoxPolicies;
import layout.ColumnMeasurePolicy;
import layout.ColumnPolicies;
import layout.ContentScope;
import layout.RowMeasurePolicy;
import layout.RowPolicies;
import measure.ContentScales;
import measure.LayoutPolicy;
import app.family.FilmScaleMode;
import motion.AnimationSpecs;
import node.NodeCompanion;
import node.NodeFactory;
import node.NodeSetters;
import node.NodeUpdater;
import resources.StringResources;
import runtime.Composables;
import runtime.LocalMap;
import runtime.MutableValueHolder;
import runtime.UiComposer;
import runtime.ValueHolder;
import aerial.sources.NetworkKind;
import aerial.sources.NetworkStatus;
import shapes.CornerShapes;
import text.TextAppearance;
import theme.AppColors;
import theme.Easings;
import app.font.GlyphIcons;
import app.font.IconType;
import app.font.TextStyles;
import ui.AlignmentCompanion;
import ui.BoxAlignment;
import ui.Materializer;
import ui.ModifierChain;
import ui.ModifierCompanion;
import ui.VerticalAlignment;
import values.UnitValue;
import values.ValuePair;
import widgets.Spacers;

public final class RowContent implements ComposableFunction4 {
    public final int variant;
    /**
     * The three fields are shared across variants and hold different types: variant 2 keeps a
     * FilmScaleMode in label, a NetworkStatus in subtitle and an IconType in icon, while variant 1
     * keeps a MutableValueHolder in icon.
     */
    public final Object label;
    public final Object subtitle;
    public final Object icon;

    public RowContent(IconType iconType, String label, String subtitle) {
        this.variant = 0;
        this.icon = iconType;
        this.label = label;
        this.subtitle = subtitle;
    }

    /**
     * The holder is read during each invocation rather than at construction, so the image shown
     * follows its current value.
     */
    public RowContent(String label, MutableValueHolder imageHolder, String subtitle) {
        this.variant = 1;
        this.label = label;
        this.icon = imageHolder;
        this.subtitle = subtitle;
    }

    public RowContent(FilmScaleMode filmScaleMode, NetworkStatus networkStatus, IconType iconType) {
        this.variant = 2;
        this.label = filmScaleMode;
        this.subtitle = networkStatus;
        this.icon = iconType;
    }

    /**
     * Each branch casts the four arguments to a content scope, a press state, a UiComposer and an
     * Integer; focus comes only from the press state.
     */
    @Override
    public final Object invoke(Object pressableScope, Object btnState, Object cmp, Object flg) {
        switch (this.variant) {
            case 0: {
                IconType iconType = (IconType) this.icon;
                String label = (String) this.label;
                String subtitle = (String) this.subtitle;
                ContentScope boxScope = (ContentScope) pressableScope;
                PressState btnState2 = (PressState) btnState;
                UiComposer cmp2 = (UiComposer) cmp;
                Integer flags = (Integer) flg;
                Checks.checkNotNullParameter(boxScope, "$this$Pressable");
                Checks.checkNotNullParameter(btnState2, "state");
                // A focused row switches the icon, label and subtitle to AppColors.focusedContent;
                // otherwise they use ColorValue.foreground.
                long color = btnState2.isFocused() ? AppColors.focusedContent : ColorValue.foreground;
                ModifierChain rowModifier = androidx.compose.foundation.layout.a_2.m(SettingsScreenKt.pressable(androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.a_2.d(ModifierCompanion.INSTANCE,
                        1.0F), 50), btnState2.isFocused(), false, cmp2, 6, 2), 14, 0.0F, 2);
                VerticalAlignment verticalAlignment = AlignmentCompanion.centerVertically;
                // Children are laid out left to right with spacing 8 and centred vertically.
                RowMeasurePolicy rowMeasurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(8), verticalAlignment, cmp2, 54);
                long keyHash = cmp2.compoundKeyHash;
                // Fold the long key hash into an int.
                int hash = (int) (keyHash ^ keyHash >>> 32);
                LocalMap currentCompositionLocalMap = cmp2.currentLocalMap();
                ModifierChain materialized = Materializer.materialize(cmp2, rowModifier);
                NodeCompanion.INSTANCE.getClass();
                NodeFactory nodeFactory = NodeSetters.constructor;
                // Emits the row node: a new node is created only while the composer is inserting,
                // otherwise the existing node at this position is reused. The measure policy,
                // local map, key hash and modifier are then applied in that order.
                cmp2.startReusableNode();
                if (cmp2.inserting) {
                    cmp2.createNode(nodeFactory);
                } else {
                    cmp2.useNode();
                }
                Composables.set(cmp2, rowMeasurePolicy, NodeSetters.setMeasurePolicy);
                Composables.set(cmp2, currentCompositionLocalMap, NodeSetters.setLocalMap);
                NodeUpdater nodeUpdater3 = NodeSetters.setCompositeKeyHash;
                // The key hash is written only on insertion or when the value in the next slot
                // differs, so an unchanged hash costs no node update.
                if (cmp2.inserting || !Checks.areEqual(cmp2.nextSlot(), hash)) {
                    CompositeKeys.update(hash, cmp2, hash, nodeUpdater3);
                }
                Composables.set(cmp2, materialized, NodeSetters.setModifier);
                // First child: the icon at size 20 in the row colour.
                GlyphIcons.GlyphIcon(iconType, color, 20, null, 0.0F, true, cmp2, 196992, 24);
                if (!(1.0F > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero");
                }
                // The label takes weight 1 with fill true, so it fills the space left by the icon
                // and the trailing element.
                Texts.text(label, new LayoutWeightElement(1.0F, true),
                        TextAppearance.copy(TextStyles.body, color, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 2, false, 2, 0, cmp2,
                        1597440, 168);
                if (Checks.areEqual(subtitle, "\u203a")) {
                    // Each branch opens a replace group with its own key, so the slot table can
                    // tell which trailing element was emitted last time.
                    cmp2.startReplaceGroup(-1347581277);
                    GlyphIcons.GlyphIcon(IconType.ChevronRight, color, 12, null, 0.0F, false, cmp2, 390, 56);
                    cmp2.end(false);
                } else {
                    if (subtitle != null) {
                        cmp2.startReplaceGroup(-1347578667);
                        Texts.text(subtitle, null, TextAppearance.copy(TextStyles.caption, color, 0L, null, null, 0L, null, 0, 0L, 16777214), null,
                                0, false, 0, 0, cmp2, 0, 250);
                    } else {
                        // The null case still opens an empty group, keeping one start for each
                        // end(false) below.
                        cmp2.startReplaceGroup(1144702632);
                    }
                    cmp2.end(false);
                }
                // Closes the row node opened by startReusableNode.
                cmp2.end(true);
                return UnitValue.INSTANCE;
            }
            case 1: {
                String label2 = (String) this.label;
                ValueHolder imageHolder = (MutableValueHolder) this.icon;
                String subtitle2 = (String) this.subtitle;
                ContentScope boxScope2 = (ContentScope) pressableScope;
                PressState state = (PressState) btnState;
                UiComposer cmp3 = (UiComposer) cmp;
                Integer flags2 = (Integer) flg;
                Checks.checkNotNullParameter(boxScope2, "$this$Pressable");
                Checks.checkNotNullParameter(state, "state");
                // Unfocused text uses AppColors.content here, not ColorValue.foreground as in
                // variant 0.
                long color2 = state.isFocused() ? AppColors.focusedContent : AppColors.content;
                ModifierCompanion empty = ModifierCompanion.INSTANCE;
                // The row is clipped to corner radius 10 and gets AppColors.focusedBackground when
                // focused and a transparent background otherwise.
                ModifierChain rowModifier2 = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.a(LazyFactory.clip(androidx.compose.foundation.layout.a_2.d(empty,
                        1.0F), CornerShapes.rounded(10)), state.isFocused() ? AppColors.focusedBackground : ColorValue.transparent, Graphics.rectangleShape), 6);
                VerticalAlignment verticalAlignment2 = AlignmentCompanion.centerVertically;
                RowMeasurePolicy rowMeasurePolicy2 = RowPolicies.rowMeasurePolicy(Arrangements.start, verticalAlignment2, cmp3, 48);
                long keyHash2 = cmp3.compoundKeyHash;
                // Example: keyHash 0x0000000100000002 shifted right by 32 is 1; the XOR gives
                // 0x0000000100000003, and the int cast keeps 3.
                int hash2 = (int) (keyHash2 ^ keyHash2 >>> 32);
                LocalMap currentCompositionLocalMap2 = cmp3.currentLocalMap();
                ModifierChain materialized2 = Materializer.materialize(cmp3, rowModifier2);
                NodeCompanion.INSTANCE.getClass();
                NodeFactory nodeFactory2 = NodeSetters.constructor;
                cmp3.startReusableNode();
                if (cmp3.inserting) {
                    cmp3.createNode(nodeFactory2);
                } else {
                    cmp3.useNode();
                }
                NodeUpdater measurePolicySetter = NodeSetters.setMeasurePolicy;
                Composables.set(cmp3, rowMeasurePolicy2, measurePolicySetter);
                NodeUpdater localMapSetter = NodeSetters.setLocalMap;
                Composables.set(cmp3, currentCompositionLocalMap2, localMapSetter);
                NodeUpdater nodeUpdater5 = NodeSetters.setCompositeKeyHash;
                if (cmp3.inserting || !Checks.areEqual(cmp3.nextSlot(), hash2)) {
                    CompositeKeys.update(hash2, cmp3, hash2, nodeUpdater5);
                }
                NodeUpdater modifierSetter = NodeSetters.setModifier;
                Composables.set(cmp3, materialized2, modifierSetter);
                // The holder may be empty or hold a pair with a null second value; either way the
                // image falls back to a packaged painter resource.
                ValuePair pair2 = (ValuePair) imageHolder.getValue();
                BitmapHolder bitmapHolder = pair2 != null ? (BitmapHolder) pair2.second : null;
                if (bitmapHolder == null) {
                    // The two group keys separate the fallback path, which composes
                    // painterResource, from the path that composes nothing.
                    cmp3.startReplaceGroup(-47561277);
                    bitmapHolder = LazyFactory.painterResource(2131034128, cmp3);
                } else {
                    cmp3.startReplaceGroup(-47562331);
                }
                cmp3.end(false);
                ModifierChain sized = androidx.compose.foundation.layout.a_2.q(empty, 86);
                long imageBackground = ColorValue.foreground;
                float corner = 12;
                // The image frame puts ColorValue.foreground behind 12-unit rounded corners, and
                // the inset value 4 is applied through the frame modifier before drawing.
                ModifierChain framed = androidx.compose.foundation.a_2.a(sized, imageBackground, CornerShapes.rounded(corner));
                float inset = 4;
                LazyFactory.image(bitmapHolder, label2, androidx.compose.foundation.layout.a_2.k(framed, inset), ContentScales.imageScale, cmp3, 24576, 104);
                if (!(1.0F > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero");
                }
                // The text column takes weight 1 like the label in variant 0 and reuses the corner
                // value 12 as one of its modifier arguments.
                ModifierChain weighted = androidx.compose.foundation.layout.a_2.o(new LayoutWeightElement(1.0F, true), corner, 0.0F,
                        0.0F, 0.0F, 14);
                ColumnMeasurePolicy columnMeasurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, AlignmentCompanion.start, cmp3, 0);
                long keyHash3 = cmp3.compoundKeyHash;
                int hash3 = (int) (keyHash3 ^ keyHash3 >>> 32);
                LocalMap currentCompositionLocalMap3 = cmp3.currentLocalMap();
                ModifierChain materialized3 = Materializer.materialize(cmp3, weighted);
                // The column node is nested inside the row node and reuses the same factory and
                // setters, so it is emitted with the same four steps.
                cmp3.startReusableNode();
                if (cmp3.inserting) {
                    cmp3.createNode(nodeFactory2);
                } else {
                    cmp3.useNode();
                }
                Composables.set(cmp3, columnMeasurePolicy, measurePolicySetter);
                Composables.set(cmp3, currentCompositionLocalMap3, localMapSetter);
                if (cmp3.inserting || !Checks.areEqual(cmp3.nextSlot(), hash3)) {
                    CompositeKeys.update(hash3, cmp3, hash3, nodeUpdater5);
                }
                Composables.set(cmp3, materialized3, modifierSetter);
                Texts.text(label2, null, TextAppearance.copy(TextStyles.body, color2, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false,
                        0, 0, cmp3, 0, 250);
                Spacers.spacer(cmp3, androidx.compose.foundation.layout.a_2.f(empty, inset));
                // Only the nullness of subtitle2 is used: it picks one of two status string
                // resources, and its text is never displayed.
                String statusText = StringResources.get(subtitle2 == null ? 2131493070 : 2131493064, cmp3);
                TextAppearance textStyle = TextStyles.caption;
                // Captions keep the focused colour when focused and switch to
                // AppColors.secondaryContent otherwise.
                Texts.text(statusText, null, TextAppearance.copy(textStyle, state.isFocused() ? color2 : AppColors.secondaryContent, 0L, null, null, 0L, null, 0, 0L, 16777214),
                        null, 0, false, 0, 0, cmp3, 0, 250);
                // A non-null subtitle adds a third caption from a fixed string resource; a null
                // one opens an empty group so the group count stays balanced.
                if (subtitle2 != null) {
                    cmp3.startReplaceGroup(-493499223);
                    Texts.text(StringResources.get(2131493085, cmp3),
                            androidx.compose.foundation.layout.a_2.o(empty, 0.0F, 3, 0.0F, 0.0F, 13),
                            TextAppearance.copy(textStyle, state.isFocused() ? color2 : AppColors.secondaryContent, 0L, null, null, 0L, null, 0, 0L, 16777214), null,
                            0, false, 0, 0, cmp3, 48, 248);
                } else {
                    cmp3.startReplaceGroup(1824580534);
                }
                cmp3.end(false);
                // These two ends close the column first and then the row, the reverse of their
                // start order.
                cmp3.end(true);
                cmp3.end(true);
                return UnitValue.INSTANCE;
            }
            default: {
                FilmScaleMode filmScaleMode = (FilmScaleMode) this.label;
                NetworkStatus networkStatus = (NetworkStatus) this.subtitle;
                IconType iconType2 = (IconType) this.icon;
                ContentScope boxScope3 = (ContentScope) pressableScope;
                PressState btnState3 = (PressState) btnState;
                UiComposer cmp4 = (UiComposer) cmp;
                Integer flags3 = (Integer) flg;
                Checks.checkNotNullParameter(boxScope3, "$this$Pressable");
                Checks.checkNotNullParameter(btnState3, "state");
                // The background colour animates between ColorValue.foreground at alpha 0.92 when
                // focused and transparent otherwise, using a tween of 150 with Easings.standard
                // under the label header-action-focus.
                ValueHolder animate = ColorAnimations.animateColor(btnState3.isFocused() ? ColorValue.withAlpha(ColorValue.foreground, 0.92F) : ColorValue.transparent, AnimationSpecs.tween(150, 2, Easings.standard),
                        "header-action-focus", cmp4, 432);
                BoxAlignment center2 = AlignmentCompanion.center;
                // The box is built on boxScope3.align(center), takes Sizes.headerActionSize, is
                // clipped to CornerShapes.circle and is filled with the animated colour's current
                // value.
                ModifierChain background = androidx.compose.foundation.a_2.a(LazyFactory.clip(androidx.compose.foundation.layout.a_2.q(boxScope3.align(center2),
                        Sizes.headerActionSize), CornerShapes.circle), ((ColorValue) animate.getValue()).value, Graphics.rectangleShape);
                // The box centres its single child, the icon.
                LayoutPolicy boxMeasurePolicy = BoxPolicies.boxMeasurePolicy(center2, false);
                long keyHash4 = cmp4.compoundKeyHash;
                int hash4 = (int) (keyHash4 ^ keyHash4 >>> 32);
                LocalMap currentCompositionLocalMap4 = cmp4.currentLocalMap();
                ModifierChain materialized4 = Materializer.materialize(cmp4, background);
                NodeCompanion.INSTANCE.getClass();
                NodeFactory nodeFactory4 = NodeSetters.constructor;
                cmp4.startReusableNode();
                if (cmp4.inserting) {
                    cmp4.createNode(nodeFactory4);
                } else {
                    cmp4.useNode();
                }
                Composables.set(cmp4, boxMeasurePolicy, NodeSetters.setMeasurePolicy);
                Composables.set(cmp4, currentCompositionLocalMap4, NodeSetters.setLocalMap);
                NodeUpdater nodeUpdater7 = NodeSetters.setCompositeKeyHash;
                if (cmp4.inserting || !Checks.areEqual(cmp4.nextSlot(), hash4)) {
                    CompositeKeys.update(hash4, cmp4, hash4, nodeUpdater7);
                }
                Composables.set(cmp4, materialized4, NodeSetters.setModifier);
                // Icon tint: when focused it uses a fixed Graphics colour; otherwise, in
                // FilmScaleMode.Network with an Offline network kind, it uses foreground at alpha
                // 0.54, and in every other case foreground at alpha 0.94. networkStatus is read
                // only when the mode is Network and the button is not focused, so it may be null
                // in other cases.
                GlyphIcons.GlyphIcon(iconType2,
                        btnState3.isFocused() ? Graphics.color(4279705645L)
                        : filmScaleMode == FilmScaleMode.Network && networkStatus.kind == NetworkKind.Offline ? ColorValue.withAlpha(ColorValue.foreground, 0.54F)
                        : ColorValue.withAlpha(ColorValue.foreground, 0.94F), Sizes.headerIconSize, null, 0.0F, false, cmp4, 384, 56);
                // Closes the box node; this branch opens no replace groups.
                cmp4.end(true);
                return UnitValue.INSTANCE;
            }
        }
    }
}
