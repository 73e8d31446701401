/*
 * Two composable bodies share h and are picked by kind, which the constructors fix. Kind 0 passes
 * its stored values to GuardScreensKt.GuardSettingsContent. Kind 1 draws a column for one
 * wallpaper. It shows the title with an optional suffix, an optional subtitle and a preview box.
 * Below these is a row of buttons: apply, an optional extra one, and one that runs onClick
 * directly. The preview shows an embedded view while the location state holds a string, and
 * otherwise the bitmap from the source state. The Object slots change meaning with kind.
 */
package app.wallpaper;

import android.content.Context;

import app.aerial.media.ContextAction;
import app.peltedex.AudienceKind;
import app.halo.wallpaper.HomeScreens;
import app.launcher.BranchedAction;
import app.theme.AppColors;
import app.theme.AppTypography;
import app.ui.DialogModifiers;
import app.wallpaper2.Wallpaper;
import app.wallpaper2.WallpaperStore;
import island.LayerModifier;

public final class PageContent implements p3.e_2 {
    /**
     * 0 from the AudienceKind constructor, 1 from the Wallpaper constructor; any value other than
     * 0 takes the wallpaper branch.
     */
    public final int kind;
    public final Object item;
    public final boolean enabled;
    public final boolean showExtra;
    public final p3.a_2 onClick;
    public final Object state;
    public final Object value;
    public final Object padding;

    /**
     * Kind 0 keeps the select callback in state, the second action in value and the modifier in
     * padding; case 0 casts them back in that layout.
     */
    public PageContent(AudienceKind card, boolean z, boolean z2, p3.a_2 function0, p3.c_2 function1, p3.a_2 function02, O.p modifier, int defaults) {
        this.kind = 0;
        this.item = card;
        this.enabled = z;
        this.showExtra = z2;
        this.onClick = function0;
        this.state = function1;
        this.value = function02;
        this.padding = modifier;
    }

    @Override
    public final Object h(Object p1, Object p2) {
        int i = this.kind;
        a3.n_2 unit1 = a3.n_2.a;
        Object padding = this.padding;
        Object state = this.state;
        Object value = this.value;
        Object item = this.item;
        switch (i) {
            case 0: {
                AudienceKind audienceKind = (AudienceKind) item;
                p3.c_2 function1 = (p3.c_2) state;
                p3.a_2 function0 = (p3.a_2) value;
                O.p modifier = (O.p) padding;
                C.u_2 composer = (C.u_2) p1;
                ((Integer) p2).intValue();
                // The incoming flags are dropped and a fixed C.b_2.E(1) value is passed on, so
                // this branch never skips.
                int changed = C.b_2.E(1);
                GuardScreensKt.GuardSettingsContent(audienceKind, this.enabled, this.showExtra, this.onClick, function1, function0, modifier, composer, changed);
                return unit1;
            }
            default: {
                Wallpaper e = (Wallpaper) item;
                C.c1_2 location = (C.c1_2) value;
                C.c1_2 source = (C.c1_2) state;
                Context context = (Context) padding;
                C.u_2 c = (C.u_2) p1;
                int changedFlags = (Integer) p2;
                // For changedFlags 2 the masked test is false; for 3 it is true. A false result
                // from S calls V() instead of drawing.
                if (c.S(changedFlags & 1, (changedFlags & 3) != 2)) {
                    O.m_2 modifierCompanion = O.m_2.a;
                    O.p columnModifier = androidx.compose.foundation.layout.a_2.l(DialogModifiers.inset(androidx.compose.foundation.layout.a_2.t(modifierCompanion,
                            650), 24), 22);
                    O.f_2 alignment = O.c_2.u;
                    s.n_2 columnPolicy = s.m_2.a(s.e_2.b, alignment, c, 48);
                    long keyHash = c.T;
                    // Same half-XOR fold as the other node keys; for example, T =
                    // 0x0000000500000001 gives 4.
                    int compoundKey = (int) (keyHash ^ (keyHash >>> 32));
                    C.w0_2 localMap = c.l();
                    O.p materialized = O.a_2.b(c, columnModifier);
                    n0.g_2.g.getClass();
                    n0.e_2 nodeFactory = n0.f_2.b;
                    c.e0();
                    // The column node is created through k with the shared nodeFactory when S is
                    // set, and o0 is called otherwise. The node stays open until the final
                    // p(true).
                    if (c.S) {
                        c.k(nodeFactory);
                    } else {
                        c.o0();
                    }
                    n0.d_2 setMeasurePolicy = n0.f_2.f;
                    C.b_2.B(c, columnPolicy, setMeasurePolicy);
                    n0.d_2 setLocalMap = n0.f_2.e;
                    C.b_2.B(c, localMap, setLocalMap);
                    n0.d_2 setKeyHash = n0.f_2.g;
                    // The key setter runs only when S is set or the value read from P() differs
                    // from this key.
                    if (c.S || !q3.j_2.a(c.P(), Integer.valueOf(compoundKey))) {
                        A.l_2.J(compoundKey, c, compoundKey, setKeyHash);
                    }
                    n0.d_2 setModifier = n0.f_2.d;
                    C.b_2.B(c, materialized, setModifier);
                    String title = e.title;
                    boolean z = this.enabled;
                    String string;
                    // Enabled appends "  ·  " plus a resource string to the title, so a title "A"
                    // with suffix text "B" gives "A  ·  B". Disabled appends "", leaving the title
                    // alone.
                    if (z) {
                        c.b0(2064209170);
                        string = "  \u00b7  " + S0.e_2.Y(2131493658, c);
                        c.p(false);
                    } else {
                        c.b0(-433969184);
                        c.p(false);
                        string = "";
                    }
                    u.c_2.c(A.l_2.B(title, string), null, AppTypography.title, null, 0, false, 0, 0, c, 0, 1018);
                    WallpaperStore store = WallpaperStore.INSTANCE;
                    String subtitle = WallpaperStore.subtitleFor(e.id);
                    // Both paths open a b0 group, and the p(false) after the if closes whichever
                    // one ran; a null subtitle draws nothing.
                    if (subtitle == null) {
                        c.b0(-433894535);
                    } else {
                        c.b0(-433894534);
                        u.c_2.c(subtitle, null, x0.M_2.a(AppTypography.caption, AppColors.secondaryText, 0L, null, null, 0L, null, 0, 0L, 16777214),
                                null, 2, false, 4, 0, c, 1597440, 938);
                    }
                    c.p(false);
                    float spacing = 12;
                    R2.e_2.c(c, androidx.compose.foundation.layout.a_2.g(modifierCompanion, spacing));
                    O.p previewModifier = androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.a_2.t(modifierCompanion,
                            560), 260), y.e_2.b(spacing), 518143), V.t_2.b, V.L_2.a);
                    l0.J_2 boxPolicy = s.i_2.d(O.c_2.m, false);
                    long keyHash2 = c.T;
                    int compoundKey2 = (int) (keyHash2 ^ (keyHash2 >>> 32));
                    C.w0_2 localMap2 = c.l();
                    O.p materialized2 = O.a_2.b(c, previewModifier);
                    c.e0();
                    if (c.S) {
                        c.k(nodeFactory);
                    } else {
                        c.o0();
                    }
                    C.b_2.B(c, boxPolicy, setMeasurePolicy);
                    C.b_2.B(c, localMap2, setLocalMap);
                    if (c.S || !q3.j_2.a(c.P(), Integer.valueOf(compoundKey2))) {
                        A.l_2.J(compoundKey2, c, compoundKey2, setKeyHash);
                    }
                    C.b_2.B(c, materialized2, setModifier);
                    // The location text decides the preview. A non-null string embeds a view whose
                    // factory is rebuilt when location changes, with an update callback created
                    // once and then reused. A null string falls back to the bitmap from the source
                    // state, drawing nothing when that is also null.
                    String str = (String) location.getValue();
                    C.c0_2 emptyComposeValue = C.n_2.a;
                    if (str != null) {
                        c.b0(-1491063922);
                        boolean locationChanged = c.f(location);
                        Object factory = c.P();
                        if (locationChanged || factory == emptyComposeValue) {
                            factory = new LayerModifier(location, 6);
                            c.l0(factory);
                        }
                        p3.c_2 viewFactory = (p3.c_2) factory;
                        Object update = c.P();
                        if (update == emptyComposeValue) {
                            update = new ActionHandler(27);
                            c.l0(update);
                        }
                        p3.c_2 viewUpdate = (p3.c_2) update;
                        androidx.compose.ui.viewinterop.a_2.b(viewFactory, androidx.compose.foundation.layout.a_2.c, viewUpdate,
                                null, c, 3120, 20);
                        c.p(false);
                    } else {
                        c.b0(-1490711018);
                        V.g_2 bitmap = (V.g_2) source.getValue();
                        if (bitmap == null) {
                            c.b0(-1490711019);
                        } else {
                            c.b0(-1490711018);
                            S.f_2.c(bitmap, e.title, androidx.compose.foundation.layout.a_2.c, l0.h_2.b, c, 24960,
                                    232);
                        }
                        // Two closes are needed here: one for the inner bitmap group and one for
                        // the outer -1490711018 group opened above.
                        c.p(false);
                        c.p(false);
                    }
                    // Closes the preview box node opened at its e0, before the button row begins.
                    c.p(true);
                    R2.e_2.c(c, androidx.compose.foundation.layout.a_2.g(modifierCompanion, 16));
                    s.O_2 rowPolicy = s.N_2.a(s.e_2.g(spacing), O.c_2.s, c, 54);
                    long keyHash3 = c.T;
                    int compoundKey3 = (int) (keyHash3 ^ (keyHash3 >>> 32));
                    C.w0_2 localMap3 = c.l();
                    O.p materialized3 = O.a_2.b(c, modifierCompanion);
                    c.e0();
                    if (c.S) {
                        c.k(nodeFactory);
                    } else {
                        c.o0();
                    }
                    C.b_2.B(c, rowPolicy, setMeasurePolicy);
                    C.b_2.B(c, localMap3, setLocalMap);
                    if (c.S || !q3.j_2.a(c.P(), Integer.valueOf(compoundKey3))) {
                        A.l_2.J(compoundKey3, c, compoundKey3, setKeyHash);
                    }
                    C.b_2.B(c, materialized3, setModifier);
                    String applyLabel = S0.e_2.Y(2131493657, c);
                    // The apply action is rebuilt when the wallpaper or onClick changes. The
                    // button gets this.enabled as its second argument, the same flag that adds the
                    // title suffix.
                    boolean wallpaperChanged = c.f(e);
                    p3.a_2 function02 = this.onClick;
                    boolean z2 = wallpaperChanged | c.f(function02);
                    Object applyAction = c.P();
                    if (z2 || applyAction == emptyComposeValue) {
                        applyAction = new BranchedAction(e, 28, function02);
                        c.l0(applyAction);
                    }
                    HomeScreens.DialogButton(applyLabel, z, null, null, false, false, false, null, null, null, false, (p3.a_2) applyAction, c, 0,
                            0, 4092);
                    // The extra button appears only with showExtra. Its action is rebuilt when the
                    // context, the wallpaper or onClick changes.
                    if (this.showExtra) {
                        c.b0(-1300318334);
                        String extraLabel = S0.e_2.Y(2131493659, c);
                        boolean extraChanged = c.h(context) | c.f(e) | c.f(function02);
                        Object extraAction = c.P();
                        if (extraChanged || extraAction == emptyComposeValue) {
                            extraAction = new ContextAction(context, e, function02, 16);
                            c.l0(extraAction);
                        }
                        HomeScreens.DialogButton(extraLabel, false, null, null, false, false, false, null, null, null, false, (p3.a_2) extraAction,
                                c, 48, 0, 4092);
                    } else {
                        c.b0(-1741440152);
                    }
                    // Closes whichever b0 the showExtra check opened.
                    c.p(false);
                    // The third button takes onClick itself as its action, with no wrapper.
                    HomeScreens.DialogButton(S0.e_2.Y(2131493004, c), false, null, null, false, false, false, null, null, null,
                            false, function02, c, 48, 0, 4092);
                    // The two closes end the row node and then the column node, in reverse of
                    // their opening order.
                    c.p(true);
                    c.p(true);
                } else {
                    c.V();
                }
                return unit1;
            }
        }
    }

    /**
     * Kind 1 keeps the location state in value, the bitmap source in state and the context in
     * padding. Note that state and value hold different roles from kind 0.
     */
    public PageContent(Wallpaper e, boolean z, C.g0_2 location, C.g0_2 source, p3.a_2 function0, boolean z2, Context context) {
        this.kind = 1;
        this.item = e;
        this.enabled = z;
        this.value = location;
        this.state = source;
        this.onClick = function0;
        this.showExtra = z2;
        this.padding = context;
    }
}
