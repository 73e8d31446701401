/*
 * Builds the detail view for one Wallpaper as a centred column. The column holds a title line, an
 * optional subtitle, a 560 by 260 preview box with corners rounded by 12, and a row of action
 * buttons. The preview box shows a hosted view when the string state is non-null, and falls back
 * to the image state otherwise. The node constructor and setters fetched for the column are reused
 * for the box and the row. Each callback object is cached in the composer and rebuilt only when
 * the values it captures change. The host is used by the play button and is also passed to a.a_2.f
 * after the row.
 */
package app.player;

import C.c1_2;

import android.content.Context;

import app.font.SliderColorsDefaults;
import app.font.TextStyles;
import app.preview.UiActionTask;
import app.text.TextKt;
import app.ui.LayerLambda;
import app.wallpaper.UiCallback;
import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.Wallpaper;

public final class ItemDetailScreen implements p3.e_2 {
    public final T.t_2 host;
    public final Wallpaper item;
    public final boolean showSubtitle;
    public final c1_2 titleState;
    public final c1_2 valueState;
    public final p3.a_2 onClick;
    public final boolean showExtra;
    public final Context context;

    public ItemDetailScreen(T.t_2 host, Wallpaper item, boolean showSubtitle, C.g0_2 titleState, C.g0_2 valueState,
            p3.a_2 onClick, boolean showExtra, Context context) {
        this.host = host;
        this.item = item;
        this.showSubtitle = showSubtitle;
        this.titleState = titleState;
        this.valueState = valueState;
        this.onClick = onClick;
        this.showExtra = showExtra;
        this.context = context;
    }

    @Override
    public final Object h(Object o, Object o1) {
        C.u_2 composer = (C.u_2) o;
        int changed = (Integer) o1;
        // The body runs only when composer.S accepts the changed flags, and composer.V runs on the
        // skip path.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            O.m_2 modifierCompanion = O.m_2.a;
            O.p columnModifier = androidx.compose.foundation.layout.a_2.k(s3.a_2.M(androidx.compose.foundation.layout.a_2.s(modifierCompanion, 650),
                    24), 22);
            O.f_2 centerHorizontally = O.c_2.u;
            s.n_2 columnPolicy = s.m_2.a(s.e_2.c, centerHorizontally, composer, 48);
            // Outer column node
            long keyHash = composer.T;
            // The 64-bit key hash is folded by XORing its halves. For example, 0x0000000500000001
            // becomes 4.
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            C.w0_2 localMap = composer.l();
            O.p columnMaterialized = O.a_2.b(composer, columnModifier);
            n0.g_2.g.getClass();
            n0.e_2 nodeConstructor = n0.f_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.o0();
            }
            n0.d_2 setMeasurePolicy = n0.f_2.f;
            C.b_2.D(composer, columnPolicy, setMeasurePolicy);
            n0.d_2 setLocalMap = n0.f_2.e;
            C.b_2.D(composer, localMap, setLocalMap);
            n0.d_2 setKeyHash = n0.f_2.g;
            if (composer.S || !q3.j_2.a(composer.P(), compositeKeyHash)) {
                j1.a_2.r(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            n0.d_2 setModifier = n0.f_2.d;
            C.b_2.D(composer, columnMaterialized, setModifier);
            Wallpaper item = this.item;
            String title = item.title;
            boolean showSubtitle = this.showSubtitle;
            String suffix;
            // With showSubtitle set, suffix is "  ·  " followed by a string resource, and it is
            // combined with the title through A.l_2.E. Without showSubtitle, suffix is "".
            if (showSubtitle) {
                composer.b0(2064209170);
                suffix = "  \u00b7  " + s0.e_2.r(2131493769, composer);
                composer.p(false);
            } else {
                composer.b0(-433969184);
                composer.p(false);
                suffix = "";
            }
            TextKt.Text(A.l_2.E(title, suffix), null, TextStyles.title, null, 0, false, 0, 0, composer, 384, 250);
            AerialWallpaperState.INSTANCE.getClass();
            // The subtitle is looked up by item.key. When it is null, no subtitle text is emitted,
            // and only a group with a different key is opened.
            String subtitle = AerialWallpaperState.subtitleFor(item.key);
            if (subtitle == null) {
                composer.b0(-433894535);
            } else {
                composer.b0(-433894534);
                TextKt.Text(subtitle, null, x0.M_2.a(TextStyles.body, SliderColorsDefaults.secondaryText, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 2,
                        false, 4, 0, composer, 1597440, 170);
            }
            composer.p(false);
            // The value 12 is reused for the spacer below the text, for the preview box's corner
            // shape and for the button row spacing.
            float spacing = 12;
            R2.e_2.c(composer, androidx.compose.foundation.layout.a_2.f(modifierCompanion, spacing));
            O.p boxModifier = androidx.compose.foundation.a_2.a(S.f_2.i(androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.a_2.s(modifierCompanion,
                    560), 260), y.e_2.b(spacing)), V.u_2.b, V.M_2.a);
            l0.J_2 boxPolicy = s.i_2.d(O.c_2.m, false);
            // Preview box node
            long boxKeyHash = composer.T;
            int boxCompositeKeyHash = (int) (boxKeyHash ^ boxKeyHash >>> 32);
            C.w0_2 boxLocalMap = composer.l();
            O.p boxMaterialized = O.a_2.b(composer, boxModifier);
            composer.e0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.o0();
            }
            C.b_2.D(composer, boxPolicy, setMeasurePolicy);
            C.b_2.D(composer, boxLocalMap, setLocalMap);
            if (composer.S || !q3.j_2.a(composer.P(), boxCompositeKeyHash)) {
                j1.a_2.r(boxCompositeKeyHash, composer, boxCompositeKeyHash, setKeyHash);
            }
            C.b_2.D(composer, boxMaterialized, setModifier);
            c1_2 titleState = this.titleState;
            String value = (String) titleState.getValue();
            C.c0_2 empty = C.n_2.a;
            // A non-null string in titleState takes priority. The view factory LayerLambda is
            // rebuilt when titleState changes, and UiCallback(21) is built once. If titleState
            // holds "x" and an image is also present, only the hosted view is shown.
            if (value != null) {
                composer.b0(-1491063922);
                boolean stateChanged = composer.f(titleState);
                Object factory = composer.P();
                if (stateChanged || factory == empty) {
                    factory = new LayerLambda(titleState, 5);
                    composer.l0(factory);
                }
                p3.c_2 factoryFunction = (p3.c_2) factory;
                Object update = composer.P();
                if (update == empty) {
                    update = new UiCallback(21);
                    composer.l0(update);
                }
                p3.c_2 updateFunction = (p3.c_2) update;
                androidx.compose.ui.viewinterop.a_2.b(factoryFunction, androidx.compose.foundation.layout.a_2.c, updateFunction, null, composer, 3120,
                        20);
                composer.p(false);
            } else {
                composer.b0(-1490711018);
                // The image is drawn only when titleState is null and valueState holds an image,
                // with item.title as the second argument. Otherwise the box is left empty.
                V.h_2 image = (V.h_2) valueState.getValue();
                if (image == null) {
                    composer.b0(-1490711019);
                    composer.p(false);
                } else {
                    composer.b0(-1490711018);
                    S.f_2.c(image, item.title, androidx.compose.foundation.layout.a_2.c, l0.h_2.b, composer, 24960, 232);
                    composer.p(false);
                }
                composer.p(false);
            }
            composer.p(true);
            R2.e_2.c(composer, androidx.compose.foundation.layout.a_2.f(modifierCompanion, 16));
            s.M_2 rowPolicy = s.L_2.a(s.e_2.g(spacing), O.c_2.s, composer, 54);
            // Button row node
            long rowKeyHash = composer.T;
            int rowCompositeKeyHash = (int) (rowKeyHash ^ rowKeyHash >>> 32);
            C.w0_2 rowLocalMap = composer.l();
            O.p rowMaterialized = O.a_2.b(composer, modifierCompanion);
            composer.e0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.o0();
            }
            C.b_2.D(composer, rowPolicy, setMeasurePolicy);
            C.b_2.D(composer, rowLocalMap, setLocalMap);
            if (composer.S || !q3.j_2.a(composer.P(), rowCompositeKeyHash)) {
                j1.a_2.r(rowCompositeKeyHash, composer, rowCompositeKeyHash, setKeyHash);
            }
            C.b_2.D(composer, rowMaterialized, setModifier);
            String playLabel = s0.e_2.r(2131493768, composer);
            boolean itemChanged = composer.f(item);
            p3.a_2 onClick = this.onClick;
            boolean invalid = itemChanged | composer.f(onClick);
            Object playAction = composer.P();
            // The play action captures item and onClick and is rebuilt if either changes.
            // showSubtitle and host are passed straight to LabeledInput.
            if (invalid || playAction == empty) {
                playAction = new UiActionTask(item, 24, onClick);
                composer.l0(playAction);
            }
            p3.a_2 onPlay = (p3.a_2) playAction;
            T.t_2 host = this.host;
            SettingsScreenKt.LabeledInput(playLabel, showSubtitle, null, false, false, false, host, null, null, false, onPlay, composer, 12582912, 0, 3964);
            if (this.showExtra) {
                composer.b0(-1300316249);
                String extraLabel = s0.e_2.r(2131493770, composer);
                Context context = this.context;
                // The extra action is rebuilt when the context, item or onClick changes. It is
                // composed only when showExtra is set, and the other branch opens a group with a
                // different key.
                boolean extraInvalid = composer.h(context) | composer.f(item) | composer.f(onClick);
                Object extraAction = composer.P();
                if (extraInvalid || extraAction == empty) {
                    extraAction = new C.o_2(context, item, onClick, 16);
                    composer.l0(extraAction);
                }
                SettingsScreenKt.LabeledInput(extraLabel, false, null, false, false, false, null, null, null, false, (p3.a_2) extraAction, composer, 48, 0, 4092);
            } else {
                composer.b0(-1751427608);
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
            // host is passed to a.a_2.f after the row, column and group closing calls.
            a.a_2.f(host, null, composer, 6, 2);
        } else {
            composer.V();
        }
        return a3.n_2.a;
    }
}
