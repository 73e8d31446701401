package app.player;

import C.c1_2;

import app.aerial.uhd.GlassEnabledState;
import app.font.GlyphIconsKt;
import app.font.IconType;
import app.font.SliderColorsDefaults;
import app.font.TextStyles;
import app.wallpaper.CanvasDrawer;
import app.wallpaper2.Wallpaper;
import app.wallpaper2.WallpaperKind;

/** Pressable card content: thumbnail, selection and kind badges, and the wallpaper's label. */
public final class PlayerModeButton implements p3.g_2 {
    public final p3.a_2 onClick;
    public final boolean selected;
    public final Wallpaper modeInfo;
    public final c1_2 overlayState;

    public PlayerModeButton(p3.a_2 onClick, boolean selected, Wallpaper modeInfo, C.g0_2 overlayState) {
        this.onClick = onClick;
        this.selected = selected;
        this.modeInfo = modeInfo;
        this.overlayState = overlayState;
    }

    /**
     * Renders the card for one press state. Every composer.b0 below is matched by a
     * composer.p(false), and each of the three e0 node openings is closed by a composer.p(true).
     */
    @Override
    public final Object j(Object scope, Object pressState, Object composerArg, Object changedArg) {
        GlassEnabledState state = (GlassEnabledState) pressState;
        C.u_2 composer = (C.u_2) composerArg;
        O.h_2 alignment = O.c_2.m;
        Boolean pressed = state.getEnabled();
        boolean stateChanged = composer.h(state);
        p3.a_2 onClick = this.onClick;
        boolean changed = stateChanged | composer.f(onClick);
        // The remembered effect is rebuilt only when the press state or onClick changes; otherwise
        // the cached instance from composer.P() is reused.
        Object effect = composer.P();
        C.c0_2 empty = C.n_2.a;
        if (changed || effect == empty) {
            effect = new A3.e0_2(state, onClick, null, 7);
            composer.l0(effect);
        }
        // The effect is keyed on the current enabled value, so it is re-run each time that value
        // flips.
        C.b_2.f(composer, pressed, (p3.e_2) effect);
        // The same 168 width is used for the column and for the card, so the label column never
        // runs wider than the thumbnail.
        float width = 168;
        O.m_2 modifier = O.m_2.a;
        O.p columnModifier = androidx.compose.foundation.layout.a_2.s(modifier, width);
        s.n_2 columnPolicy = s.m_2.a(s.e_2.c, O.c_2.t, composer, 0);
        // Same as Long.hashCode of the composite key
        long columnKey = composer.T;
        // Folds the 64-bit key into an int by XORing its halves, e.g. 0x0000000100000002 gives 1 ^
        // 2 = 3.
        int columnHash = (int) (columnKey ^ columnKey >>> 32);
        C.w0_2 columnLocals = composer.l();
        O.p columnMaterialized = O.a_2.b(composer, columnModifier);
        n0.e_2 constructor = n0.f_2.b;
        composer.e0();
        if (composer.S) {
            composer.k(constructor);
        } else {
            composer.o0();
        }
        n0.d_2 setMeasurePolicy = n0.f_2.f;
        C.b_2.D(composer, columnPolicy, setMeasurePolicy);
        n0.d_2 setLocals = n0.f_2.e;
        C.b_2.D(composer, columnLocals, setLocals);
        n0.d_2 setHash = n0.f_2.g;
        // The hash is written when composer.S is set or when the stored value differs from
        // columnHash.
        if (composer.S || !q3.j_2.a(composer.P(), columnHash)) {
            j1.a_2.r(columnHash, composer, columnHash, setHash);
        }
        n0.d_2 setModifier = n0.f_2.d;
        C.b_2.D(composer, columnMaterialized, setModifier);
        O.p cardSize = androidx.compose.foundation.layout.a_2.r(modifier, width, 94);
        // The one radius feeds both the clip and the border shape so their outlines match.
        float cornerRadius = 12;
        O.p clipped = S.f_2.i(cardSize, y.e_2.b(cornerRadius));
        long surface = SliderColorsDefaults.surface;
        V.L_2 rectangle = V.M_2.a;
        O.p background = androidx.compose.foundation.a_2.a(clipped, surface, rectangle);
        boolean focused = state.getEnabled();
        boolean selected = this.selected;
        // The border is 1 wide only when the card is neither focused nor selected; focus or
        // selection widens it to 3.
        float borderWidth = !focused && !selected ? (float) 1 : 3;
        long borderColor;
        // Focus takes precedence over selection. A selected but unfocused card gets the accent
        // passed through V.u_2.b with 0.55, and any other card gets the outline color.
        if (state.getEnabled()) {
            borderColor = SliderColorsDefaults.accent;
        } else if (selected) {
            borderColor = V.u_2.b(SliderColorsDefaults.accent, 0.55F);
        } else {
            borderColor = SliderColorsDefaults.outline;
        }
        O.p bordered = R2.e_2.h(background, borderWidth, borderColor, y.e_2.b(cornerRadius));
        l0.J_2 boxPolicy = s.i_2.d(O.c_2.i, false);
        long boxKey = composer.T;
        int boxHash = (int) (boxKey ^ boxKey >>> 32);
        C.w0_2 boxLocals = composer.l();
        O.p boxMaterialized = O.a_2.b(composer, bordered);
        composer.e0();
        if (composer.S) {
            composer.k(constructor);
        } else {
            composer.o0();
        }
        C.b_2.D(composer, boxPolicy, setMeasurePolicy);
        C.b_2.D(composer, boxLocals, setLocals);
        if (composer.S || !q3.j_2.a(composer.P(), boxHash)) {
            j1.a_2.r(boxHash, composer, boxHash, setHash);
        }
        C.b_2.D(composer, boxMaterialized, setModifier);
        V.h_2 overlay = (V.h_2) this.overlayState.getValue();
        // A null overlay draws nothing. Each branch passes its own key to b0, so the two paths do
        // not share remembered slots.
        if (overlay == null) {
            composer.b0(332597000);
        } else {
            composer.b0(332597001);
            boolean overlayChanged = composer.h(overlay);
            Object drawer = composer.P();
            // The drawer is rebuilt only when the overlay value changes.
            if (overlayChanged || drawer == empty) {
                drawer = new CanvasDrawer(overlay, 1);
                composer.l0(drawer);
            }
            p3.c_2 onDraw = (p3.c_2) drawer;
            S.f_2.a(androidx.compose.foundation.layout.a_2.c, onDraw, composer, 6);
        }
        composer.p(false);
        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
        // The check badge is a 22-sized accent circle, inset by 7, that holds a 13-sized check
        // glyph. It appears only for selected cards.
        if (selected) {
            composer.b0(332871723);
            O.p badgeModifier = androidx.compose.foundation.a_2.a(S.f_2.i(androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.a_2.k(boxScope.a(O.c_2.k),
                    7), 22), y.e_2.a), SliderColorsDefaults.accent, rectangle);
            l0.J_2 badgePolicy = s.i_2.d(alignment, false);
            long badgeKey = composer.T;
            int badgeHash = (int) (badgeKey ^ badgeKey >>> 32);
            C.w0_2 badgeLocals = composer.l();
            O.p badgeMaterialized = O.a_2.b(composer, badgeModifier);
            composer.e0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.o0();
            }
            C.b_2.D(composer, badgePolicy, setMeasurePolicy);
            C.b_2.D(composer, badgeLocals, setLocals);
            if (composer.S || !q3.j_2.a(composer.P(), badgeHash)) {
                j1.a_2.r(badgeHash, composer, badgeHash, setHash);
            }
            C.b_2.D(composer, badgeMaterialized, setModifier);
            long checkTint = SliderColorsDefaults.onAccent;
            GlyphIconsKt.GlyphIcon(IconType.Check, checkTint, 13, null, 0.0F, false, composer, 438, 56);
            composer.p(true);
        } else {
            composer.b0(240356253);
        }
        composer.p(false);
        Wallpaper wallpaper = this.modeInfo;
        WallpaperKind kind = wallpaper.kind;
        WallpaperKind live = WallpaperKind.Live;
        // The Play glyph is shown only for the Live and Video kinds.
        if (kind != live && kind != WallpaperKind.Video) {
            composer.b0(240356253);
            composer.p(false);
        } else {
            composer.b0(333346519);
            long iconColor = V.u_2.c;
            O.p playModifier = androidx.compose.foundation.layout.a_2.k(boxScope.a(O.c_2.o), 7);
            GlyphIconsKt.GlyphIcon(IconType.Play, iconColor, 22, playModifier, 0.0F, false, composer, 438, 48);
            composer.p(false);
        }
        // The Source kind gets the larger Hdmi glyph instead.
        if (kind == WallpaperKind.Source) {
            composer.b0(333630634);
            long iconColor = V.u_2.c;
            O.p hdmiModifier = boxScope.a(alignment);
            GlyphIconsKt.GlyphIcon(IconType.Hdmi, iconColor, 34, hdmiModifier, 0.0F, false, composer, 438, 48);
        } else {
            composer.b0(240356253);
        }
        composer.p(false);
        composer.p(true);
        R2.e_2.c(composer, androidx.compose.foundation.layout.a_2.f(modifier, 6));
        String title;
        // Live cards take their title from a string resource and ignore wallpaper.title.
        if (kind == live) {
            title = A.l_2.B(composer, -1671764762, 2131492866, composer, false);
        } else {
            composer.b0(-1671763260);
            composer.p(false);
            title = wallpaper.title;
        }
        String hint;
        // Selected cards append a separator and a resource string to the title. Unselected cards
        // append "", so the label is the title alone.
        if (selected) {
            composer.b0(-1671762477);
            hint = "  ·  " + s0.e_2.r(2131493769, composer);
            composer.p(false);
        } else {
            composer.b0(-284973249);
            composer.p(false);
            hint = "";
        }
        // The label uses the primary text color when focused and the secondary color otherwise.
        L2.a_2.d(A.l_2.E(title, hint), null,
                x0.M_2.a(TextStyles.label, state.getEnabled() ? SliderColorsDefaults.textPrimary : SliderColorsDefaults.textSecondary, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 2,
                false, 1, 0, composer, 1597440, 170);
        composer.p(true);
        return a3.n_2.a;
    }
}
