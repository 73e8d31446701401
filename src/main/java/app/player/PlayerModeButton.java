/*
 * Composable content lambda that receives a scope, a GlassEnabledState, the composer and changed
 * flags. It first registers a remembered FocusCallbackEffect, together with the state's enabled
 * value. It then emits a 168-wide column holding a 168×94 box with rounded corners, a surface
 * background and a border whose width and color depend on the enabled state and the selected flag.
 * Inside the box it draws the overlay bitmap when one is held, a check badge when selected, a play
 * glyph for Live and Video, and an Hdmi glyph for Source; a label line follows in the column
 * below. Each optional part opens a replace group with its own key, so the slot table stays
 * aligned when a part appears or disappears.
 */
package app.player;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

import app.aerial.uhd.GlassEnabledState;
import app.font.GlyphIconsKt;
import app.font.IconType;
import app.font.SliderColorsDefaults;
import app.font.TextStyles;
import app.wallpaper.CanvasDrawer;
import app.wallpaper2.Wallpaper;
import app.wallpaper2.WallpaperKind;

/** Pressable card content: thumbnail, selection and kind badges, and the wallpaper's label. */
public final class PlayerModeButton implements Function4 {
    /**
     * Captured by the remembered FocusCallbackEffect; a different instance rebuilds it.
     */
    public final Function0 onClick;
    /**
     * Drives the border, the check badge and the suffix after the title.
     */
    public final boolean selected;
    /**
     * Its kind chooses the glyph and the title source; its title is used for every kind except
     * Live.
     */
    public final Wallpaper modeInfo;
    /**
     * Read on every composition; null leaves the box without a bitmap.
     */
    public final MutableState overlayState;

    public PlayerModeButton(Function0 onClick, boolean selected, Wallpaper modeInfo, MutableState overlayState) {
        this.onClick = onClick;
        this.selected = selected;
        this.modeInfo = modeInfo;
        this.overlayState = overlayState;
    }

    @Override
    public final Object invoke(Object scope, Object pressState, Object composerArg, Object changedArg) {
        GlassEnabledState state = (GlassEnabledState) pressState;
        Composer composer = (Composer) composerArg;
        Alignment alignment = Alignment.Companion.getCenter();
        Boolean pressed = state.getEnabled();
        boolean stateChanged = composer.changedInstance(state);
        Function0 onClick = this.onClick;
        boolean changed = stateChanged | composer.changed(onClick);
        Object effect = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The effect is rebuilt when the state instance or onClick changes, and is otherwise
        // reused from the slot.
        if (changed || effect == empty) {
            effect = new FocusCallbackEffect(state, onClick, null, 7);
            composer.updateRememberedValue(effect);
        }
        C.b_2.f(composer, pressed, (Function2) effect);
        // Shared by the column and the card; the card height is 94.
        float width = 168;
        Modifier.Companion modifier = Modifier.Companion;
        Modifier columnModifier = androidx.compose.foundation.layout.a_2.s(modifier, width);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        // Same as Long.hashCode of the composite key
        long columnKey = composer.getCompositeKeyHashCode();
        int columnHash = (int) (columnKey ^ columnKey >>> 32);
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        // Node emission order: start, create or reuse, then measure policy, locals, key hash and
        // modifier. The final endNode of invoke closes this column.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        C.b_2.D(composer, columnPolicy, setMeasurePolicy);
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        C.b_2.D(composer, columnLocals, setLocals);
        Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
            j1.a_2.r(columnHash, composer, columnHash, setHash);
        }
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        C.b_2.D(composer, columnMaterialized, setModifier);
        Modifier cardSize = androidx.compose.foundation.layout.a_2.r(modifier, width, 94);
        float cornerRadius = 12;
        Modifier clipped = S.f_2.i(cardSize, y.e_2.b(cornerRadius));
        long surface = SliderColorsDefaults.surface;
        androidx.compose.ui.graphics.Shape rectangle = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
        Modifier background = androidx.compose.foundation.a_2.a(clipped, surface, rectangle);
        boolean focused = state.getEnabled();
        boolean selected = this.selected;
        // Worked cases: neither enabled nor selected gives width 1 and the outline color; selected
        // alone gives width 3 and the accent passed with 0.55 to V.u_2.b; enabled gives width 3
        // and full accent whatever the selected flag is.
        float borderWidth = !focused && !selected ? (float) 1 : 3;
        long borderColor;
        if (state.getEnabled()) {
            borderColor = SliderColorsDefaults.accent;
        } else if (selected) {
            borderColor = V.u_2.b(SliderColorsDefaults.accent, 0.55F);
        } else {
            borderColor = SliderColorsDefaults.outline;
        }
        // The border gets the same y.e_2.b(cornerRadius) argument as the clip.
        Modifier bordered = R2.e_2.h(background, borderWidth, borderColor, y.e_2.b(cornerRadius));
        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        long boxKey = composer.getCompositeKeyHashCode();
        int boxHash = (int) (boxKey ^ boxKey >>> 32);
        CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
        Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, bordered);
        // The box reuses the constructor and setters fetched for the column; its node is closed by
        // the endNode after the glyph checks.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        C.b_2.D(composer, boxPolicy, setMeasurePolicy);
        C.b_2.D(composer, boxLocals, setLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
            j1.a_2.r(boxHash, composer, boxHash, setHash);
        }
        C.b_2.D(composer, boxMaterialized, setModifier);
        ImageBitmap overlay = (ImageBitmap) this.overlayState.getValue();
        // Each branch opens a group with a different key and both share the endReplaceGroup below,
        // so a bitmap that appears or vanishes swaps groups instead of shifting later slots.
        if (overlay == null) {
            composer.startReplaceGroup(332597000);
        } else {
            composer.startReplaceGroup(332597001);
            boolean overlayChanged = composer.changedInstance(overlay);
            Object drawer = composer.rememberedValue();
            // A new CanvasDrawer is built only for a different bitmap instance; the cast requires
            // an AndroidImageBitmap.
            if (overlayChanged || drawer == empty) {
                drawer = new CanvasDrawer((androidx.compose.ui.graphics.AndroidImageBitmap) overlay, 1);
                composer.updateRememberedValue(drawer);
            }
            Function1 onDraw = (Function1) drawer;
            S.f_2.a(androidx.compose.foundation.layout.a_2.c, onDraw, composer, 6);
        }
        composer.endReplaceGroup();
        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
        // The badge is a 22-size, circle-clipped accent box at the top end, holding a check glyph;
        // its node closes before its group ends.
        if (selected) {
            composer.startReplaceGroup(332871723);
            Modifier badgeModifier = androidx.compose.foundation.a_2.a(S.f_2.i(androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.a_2.k(boxScope.a(Alignment.Companion.getTopEnd()),
                    7), 22), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()), SliderColorsDefaults.accent, rectangle);
            MeasurePolicy badgePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            long badgeKey = composer.getCompositeKeyHashCode();
            int badgeHash = (int) (badgeKey ^ badgeKey >>> 32);
            CompositionLocalMap badgeLocals = composer.getCurrentCompositionLocalMap();
            Modifier badgeMaterialized = ComposedModifierKt.materializeModifier(composer, badgeModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            C.b_2.D(composer, badgePolicy, setMeasurePolicy);
            C.b_2.D(composer, badgeLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), badgeHash)) {
                j1.a_2.r(badgeHash, composer, badgeHash, setHash);
            }
            C.b_2.D(composer, badgeMaterialized, setModifier);
            long checkTint = SliderColorsDefaults.onAccent;
            GlyphIconsKt.GlyphIcon(IconType.Check, checkTint, 13, null, 0.0F, false, composer, 438, 56);
            composer.endNode();
        } else {
            composer.startReplaceGroup(240356253);
        }
        composer.endReplaceGroup();
        Wallpaper wallpaper = this.modeInfo;
        WallpaperKind kind = wallpaper.kind;
        WallpaperKind live = WallpaperKind.Live;
        // Live and Video get the play glyph at the bottom start; every other kind opens an empty
        // group so the group sequence stays balanced.
        if (kind != live && kind != WallpaperKind.Video) {
            composer.startReplaceGroup(240356253);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(333346519);
            long iconColor = V.u_2.c;
            Modifier playModifier = androidx.compose.foundation.layout.a_2.k(boxScope.a(Alignment.Companion.getBottomStart()), 7);
            GlyphIconsKt.GlyphIcon(IconType.Play, iconColor, 22, playModifier, 0.0F, false, composer, 438, 48);
            composer.endReplaceGroup();
        }
        // Source, Live and Video are distinct constants, so at most one of the play and Hdmi
        // glyphs is drawn.
        if (kind == WallpaperKind.Source) {
            composer.startReplaceGroup(333630634);
            long iconColor = V.u_2.c;
            Modifier hdmiModifier = boxScope.a(alignment);
            GlyphIconsKt.GlyphIcon(IconType.Hdmi, iconColor, 34, hdmiModifier, 0.0F, false, composer, 438, 48);
        } else {
            composer.startReplaceGroup(240356253);
        }
        composer.endReplaceGroup();
        // Closes the card box; the title line is emitted in the column beneath it.
        composer.endNode();
        R2.e_2.c(composer, androidx.compose.foundation.layout.a_2.f(modifier, 6));
        String title;
        // Live wallpapers get their title from A.l_2.B instead of wallpaper.title; the other
        // branch still opens and closes an empty group to keep the group counts matched.
        if (kind == live) {
            title = A.l_2.B(composer, -1671764762, 2131492866, composer, false);
        } else {
            composer.startReplaceGroup(-1671763260);
            composer.endReplaceGroup();
            title = wallpaper.title;
        }
        String hint;
        // Selected cards get a hint that starts with a spaced middle dot; an unselected card gets
        // an empty hint. Both are passed along with the title to A.l_2.E.
        if (selected) {
            composer.startReplaceGroup(-1671762477);
            hint = "  ·  " + s0.e_2.r(2131493769, composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-284973249);
            composer.endReplaceGroup();
            hint = "";
        }
        // The label color follows the same enabled check as the border: primary while enabled,
        // secondary otherwise.
        app.update2.DeviceHelper.text(A.l_2.E(title, hint), null,
                x0.M_2.a(TextStyles.label, state.getEnabled() ? SliderColorsDefaults.textPrimary : SliderColorsDefaults.textSecondary, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 2,
                false, 1, 0, composer, 1597440, 170);
        // Closes the outer column opened near the top.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
