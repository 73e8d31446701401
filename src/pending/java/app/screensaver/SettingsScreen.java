/*
 * Renders a panel inside a box whose FillElement is wrapped by NavigationModifiers.handleBack,
 * with a Cast-icon header, one of two bodies chosen by whether state is null, and a back card
 * calling onBack. With a null state it pairs three numbered step rows with an image panel showing
 * the V.g_2 in resultState, or, when that is null, a text picked by toggleState, plus any message
 * from messageState and a hint. With a ReadyState it shows the current and offered versions and
 * install and remove cards whose actions are built from context, state, onBack and onSelect. Last,
 * a RequestFocusTask built from modifier goes to C.b_2.f with state.
 */
package app.screensaver;

import C.w0_2;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import app.aerial.media.ComposeHelper;
import app.frost.FrostModifiers;
import app.frost.GlassSurface;
import app.frost.NavigationModifiers;
import app.guard.ActionTask;
import app.launcher.BranchedAction;
import app.theme.Icon;
import app.theme.IconGlyph;
import app.theme.Palette;
import app.theme.TextStyles;
import app.update.ReadyState;
import app.update.UpdateManager;
import app.wallpaper.PreviewCard;
import app.widgets.SettingsPadding;
import island.RequestFocusTask;

public final class SettingsScreen implements p3.e_2 {
    public final p3.a_2 onBack;
    public final ReadyState state;
    public final Context context;
    public final p3.c_2 onSelect;
    public final T.t_2 modifier;
    /**
     * Only the null-state body reads resultState and toggleState. resultState must hold a V.g_2 or
     * null, toggleState a non-null Boolean, and messageState a String or null; other contents fail
     * the casts.
     */
    public final C.g0_2 resultState;
    public final C.g0_2 toggleState;
    public final C.g0_2 messageState;

    public SettingsScreen(p3.a_2 onBack, ReadyState state, Context context, p3.c_2 onSelect, T.t_2 modifier, C.g0_2 resultState, C.g0_2 toggleState, C.g0_2 messageState) {
        this.onBack = onBack;
        this.state = state;
        this.context = context;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.resultState = resultState;
        this.toggleState = toggleState;
        this.messageState = messageState;
    }

    @Override
    public final Object h(Object composerArg, Object flagsArg) {
        C.u_2 composer = (C.u_2) composerArg;
        int flags = (Integer) flagsArg;
        // A false composer.S skips everything for composer.V(). Its second argument is false only
        // when the two low flag bits are exactly 2, so flags 2 or 6 give false and 0, 1 or 3 give
        // true.
        boolean shouldRun = composer.S(flags & 1, (flags & 3) != 2);
        a3.n_2 unit = a3.n_2.a;
        if (shouldRun) {
            FillElement fillElement = androidx.compose.foundation.layout.a_2.c;
            p3.a_2 onBack = this.onBack;
            // The same onBack reaches handleBack here and the back card at the end, so both paths
            // run one callback.
            O.p screenModifier = androidx.compose.foundation.layout.a_2.l(NavigationModifiers.handleBack(fillElement, onBack), 18);
            l0.J_2 boxPolicy = s.i_2.d(O.c_2.m, false);
            long boxHash = composer.T;
            // Every container below repeats one sequence. First the 64-bit composer.T is folded
            // into an int by XOR of its halves, so 0x500000003 gives 6 in the low bits. Then comes
            // composer.e0, then composer.k(factory) or composer.o0() by the composer.S field, then
            // C.b_2.B with the policy, locals, key and materialized modifier. The n0.f_2 fields
            // read here are reused by all later containers.
            int boxKey = (int) (boxHash ^ boxHash >>> 32);
            w0_2 boxLocals = composer.l();
            O.p boxMaterialized = O.a_2.b(composer, screenModifier);
            n0.e_2 factory = n0.f_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.o0();
            }
            n0.d_2 setMeasurePolicy = n0.f_2.f;
            C.b_2.B(composer, boxPolicy, setMeasurePolicy);
            n0.d_2 setLocalMap = n0.f_2.e;
            C.b_2.B(composer, boxLocals, setLocalMap);
            n0.d_2 setKeyHash = n0.f_2.g;
            // Only the key hash is conditional: it is pushed when the composer.S field is set or
            // q3.j_2.a(composer.P(), boxKey) is false.
            if (composer.S || !q3.j_2.a(composer.P(), boxKey)) {
                ComposeHelper.updateCompositeKeyHash(boxKey, composer, boxKey, setKeyHash);
            }
            n0.d_2 setModifier = n0.f_2.d;
            C.b_2.B(composer, boxMaterialized, setModifier);
            O.m_2 companion = O.m_2.a;
            // Built inside out from the companion: a_2.t with 560, a_2.h with 460, focusGroup,
            // GlassSurface.glass with 24, then S0.e_2.h0 with S0.e_2.S(composer); the 22 inset is
            // added afterwards.
            O.p panelModifier = S0.e_2.h0(GlassSurface.glass(NavigationModifiers.focusGroup(androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.a_2.t(companion,
                    560), 0.0F, 460, 1)), 24, false, null, 22), S0.e_2.S(composer));
            // This 22 is also the third argument of the header IconGlyph.show, so changing it
            // changes both.
            float panelInset = 22;
            O.p columnModifier = androidx.compose.foundation.layout.a_2.l(panelModifier, panelInset);
            s.B_2 topArrangement = s.e_2.b;
            O.f_2 startAlignment = O.c_2.t;
            s.n_2 columnPolicy = s.m_2.a(topArrangement, startAlignment, composer, 0);
            long columnHash = composer.T;
            int columnKey = (int) (columnHash ^ columnHash >>> 32);
            w0_2 columnLocals = composer.l();
            O.p columnMaterialized = O.a_2.b(composer, columnModifier);
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.o0();
            }
            C.b_2.B(composer, columnPolicy, setMeasurePolicy);
            C.b_2.B(composer, columnLocals, setLocalMap);
            if (composer.S || !q3.j_2.a(composer.P(), columnKey)) {
                ComposeHelper.updateCompositeKeyHash(columnKey, composer, columnKey, setKeyHash);
            }
            C.b_2.B(composer, columnMaterialized, setModifier);
            float smallSpacing = 10;
            s.c_2 headerArrangement = s.e_2.g(smallSpacing);
            O.g_2 centerVertically = O.c_2.s;
            s.O_2 headerPolicy = s.N_2.a(headerArrangement, centerVertically, composer, 54);
            long headerHash = composer.T;
            int headerKey = (int) (headerHash ^ headerHash >>> 32);
            w0_2 headerLocals = composer.l();
            O.p headerMaterialized = O.a_2.b(composer, companion);
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.o0();
            }
            C.b_2.B(composer, headerPolicy, setMeasurePolicy);
            C.b_2.B(composer, headerLocals, setLocalMap);
            if (composer.S || !q3.j_2.a(composer.P(), headerKey)) {
                ComposeHelper.updateCompositeKeyHash(headerKey, composer, headerKey, setKeyHash);
            }
            C.b_2.B(composer, headerMaterialized, setModifier);
            long iconTint = Palette.idleContent;
            IconGlyph.show(Icon.Cast, iconTint, panelInset, null, 0.0F, false, composer, 390, 56);
            u.c_2.c(S0.e_2.Y(2131493204, composer), null, TextStyles.header, null, 0, false, 0, 0, composer, 0, 1018);
            composer.p(true);
            float sectionSpacing = 16;
            SettingsPadding.spacer(composer, androidx.compose.foundation.layout.a_2.g(companion, sectionSpacing));
            // state and modifier are read once here, so both bodies and the back card see the same
            // values.
            ReadyState state = this.state;
            T.t_2 modifier = this.modifier;
            C.c0_2 empty = C.n_2.a;
            if (state == null) {
                // Shown while no update is ready
                composer.b0(1962709448);
                // The steps row spaces its children by s.e_2.g(20) and reuses the header's
                // centerVertically alignment.
                s.O_2 stepsRowPolicy = s.N_2.a(s.e_2.g(20), centerVertically, composer, 54);
                long stepsRowHash = composer.T;
                int stepsRowKey = (int) (stepsRowHash ^ stepsRowHash >>> 32);
                w0_2 stepsRowLocals = composer.l();
                O.p stepsRowMaterialized = O.a_2.b(composer, companion);
                composer.e0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.o0();
                }
                C.b_2.B(composer, stepsRowPolicy, setMeasurePolicy);
                C.b_2.B(composer, stepsRowLocals, setLocalMap);
                if (composer.S || !q3.j_2.a(composer.P(), stepsRowKey)) {
                    ComposeHelper.updateCompositeKeyHash(stepsRowKey, composer, stepsRowKey, setKeyHash);
                }
                C.b_2.B(composer, stepsRowMaterialized, setModifier);
                if (!(1.0F > 0.0)) {
                    t.a_2.a("invalid weight; must be greater than zero");
                }
                // LayoutWeightElement with weight 1.0 and fill true lets the steps column take the
                // space its sibling image panel leaves along the row's main axis.
                LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
                float mediumSpacing = 12;
                s.n_2 stepsPolicy = s.m_2.a(s.e_2.g(mediumSpacing), startAlignment, composer, 6);
                long stepsHash = composer.T;
                int stepsKey = (int) (stepsHash ^ stepsHash >>> 32);
                w0_2 stepsLocals = composer.l();
                O.p stepsMaterialized = O.a_2.b(composer, element);
                composer.e0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.o0();
                }
                C.b_2.B(composer, stepsPolicy, setMeasurePolicy);
                C.b_2.B(composer, stepsLocals, setLocalMap);
                if (composer.S || !q3.j_2.a(composer.P(), stepsKey)) {
                    ComposeHelper.updateCompositeKeyHash(stepsKey, composer, stepsKey, setKeyHash);
                }
                C.b_2.B(composer, stepsMaterialized, setModifier);
                // The step labels are the literals 1 to 3, each paired with its own string
                // resource and shown in this order.
                LauncherScreensKt.LabeledValueRow("1", S0.e_2.Y(2131493215, composer), composer, 6);
                LauncherScreensKt.LabeledValueRow("2", S0.e_2.Y(2131493214, composer), composer, 6);
                LauncherScreensKt.LabeledValueRow("3", S0.e_2.Y(2131493216, composer), composer, 6);
                composer.p(true);
                // sectionSpacing 16 and mediumSpacing 12 also shape the image panel, through
                // FrostModifiers.roundedBackground and a_2.l, so changing those spacings changes
                // the panel too.
                O.p imagePanelModifier = androidx.compose.foundation.layout.a_2.l(FrostModifiers.roundedBackground(androidx.compose.foundation.layout.a_2.t(companion,
                        160), Palette.idleContainer, sectionSpacing), mediumSpacing);
                s.n_2 imagePanelPolicy = s.m_2.a(topArrangement, O.c_2.u, composer, 48);
                long imagePanelHash = composer.T;
                int imagePanelKey = (int) (imagePanelHash ^ imagePanelHash >>> 32);
                w0_2 imagePanelLocals = composer.l();
                O.p imagePanelMaterialized = O.a_2.b(composer, imagePanelModifier);
                composer.e0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.o0();
                }
                C.b_2.B(composer, imagePanelPolicy, setMeasurePolicy);
                C.b_2.B(composer, imagePanelLocals, setLocalMap);
                if (composer.S || !q3.j_2.a(composer.P(), imagePanelKey)) {
                    ComposeHelper.updateCompositeKeyHash(imagePanelKey, composer, imagePanelKey, setKeyHash);
                }
                C.b_2.B(composer, imagePanelMaterialized, setModifier);
                V.g_2 image = (V.g_2) resultState.getValue();
                a3.n_2 imageShown;
                // A null image leaves imageShown null, which selects the fallback text below;
                // otherwise the image is placed in its box and imageShown becomes unit.
                if (image == null) {
                    composer.b0(1327924167);
                    composer.p(false);
                    imageShown = null;
                } else {
                    composer.b0(1327924168);
                    // smallSpacing 10 also reaches y.e_2.b here, tying this image shape to the
                    // header gap.
                    O.p imageModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.r(companion,
                            128), y.e_2.b(smallSpacing), 518143), V.t_2.c, V.L_2.a), 13);
                    l0.J_2 imageBoxPolicy = s.i_2.d(O.c_2.i, false);
                    long imageHash = composer.T;
                    int imageKey = (int) (imageHash ^ imageHash >>> 32);
                    w0_2 imageLocals = composer.l();
                    O.p imageMaterialized = O.a_2.b(composer, imageModifier);
                    composer.e0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.o0();
                    }
                    C.b_2.B(composer, imageBoxPolicy, setMeasurePolicy);
                    C.b_2.B(composer, imageLocals, setLocalMap);
                    if (composer.S || !q3.j_2.a(composer.P(), imageKey)) {
                        ComposeHelper.updateCompositeKeyHash(imageKey, composer, imageKey, setKeyHash);
                    }
                    C.b_2.B(composer, imageMaterialized, setModifier);
                    S.f_2.c(image, null, fillElement, null, composer, 432, 120);
                    composer.p(true);
                    composer.p(false);
                    imageShown = unit;
                }
                if (imageShown == null) {
                    composer.b0(-1481172771);
                    // toggleState true picks the first of the two string resources and false picks
                    // the second.
                    u.c_2.c(S0.e_2.Y(((Boolean) this.toggleState.getValue()).booleanValue() ? 2131493210 : 2131493213, composer), null,
                            x0.M_2.a(TextStyles.body, 0L, 0L, null, null, 0L, null, 3, 0L, 16744447), null, 0, false, 0, 0, composer,
                            0, 1018);
                    composer.p(false);
                } else {
                    composer.b0(-1481184241);
                    composer.p(false);
                }
                String message = (String) this.messageState.getValue();
                // A non-null message adds an 8 spacer and the text; null adds nothing, and both
                // arms meet at the shared composer.p(false).
                if (message == null) {
                    composer.b0(1328586761);
                } else {
                    composer.b0(1328586762);
                    SettingsPadding.spacer(composer, androidx.compose.foundation.layout.a_2.g(companion, 8));
                    u.c_2.c(message, null, x0.M_2.a(TextStyles.body, 0L, 0L, null, null, 0L, null, 3, 0L, 16744447), null, 0,
                            false, 0, 0, composer, 0, 1018);
                }
                composer.p(false);
                composer.p(true);
                composer.p(true);
                SettingsPadding.spacer(composer, androidx.compose.foundation.layout.a_2.g(companion, mediumSpacing));
                // This hint, in Palette.hintText, appears in both bodies, so an edit must be made
                // in both places.
                u.c_2.c(S0.e_2.Y(2131493212, composer), null,
                        x0.M_2.a(TextStyles.hint, Palette.hintText, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0,
                        composer, 0, 1018);
                composer.p(false);
            } else {
                composer.b0(1964626767);
                UpdateManager updateManager = UpdateManager.INSTANCE;
                String version = state.version;
                // UpdateManager.currentVersion and state.version fill the format arguments of
                // S0.e_2.Z in that order.
                u.c_2.c(S0.e_2.Z(2131493208, new Object[]{UpdateManager.currentVersion, version}, composer), null, TextStyles.title, null, 0, false, 0, 0, composer,
                        0, 1018);
                SettingsPadding.spacer(composer, androidx.compose.foundation.layout.a_2.g(companion, 8));
                u.c_2.c(S0.e_2.Y(2131493212, composer), null,
                        x0.M_2.a(TextStyles.hint, Palette.hintText, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0,
                        composer, 0, 1018);
                SettingsPadding.spacer(composer, androidx.compose.foundation.layout.a_2.g(companion, smallSpacing));
                String installLabel = S0.e_2.Y(2131493209, composer);
                Context context = this.context;
                // The install action is rebuilt when composer.h or composer.f reports a change in
                // context, state, onBack or onSelect, or when composer.P() returns empty. The
                // checks are joined with | rather than ||, so all four run on every pass.
                boolean inputsChanged = composer.h(context) | composer.h(state) | composer.f(onBack);
                p3.c_2 onSelect = this.onSelect;
                boolean installChanged = inputsChanged | composer.f(onSelect);
                Object installAction = composer.P();
                if (installChanged || installAction == empty) {
                    BranchedAction action = new BranchedAction(context, onSelect, state, onBack, 4);
                    composer.l0(action);
                    installAction = action;
                }
                p3.a_2 onInstall = (p3.a_2) installAction;
                // In this body only the install card gets modifier; the remove card and the back
                // card get null.
                PreviewCard.render(Icon.Check, installLabel, onInstall, null, modifier, false, null, 0.0F, 0.0F, composer, 24582, 488);
                // storeHintRes returns a Number or null for UpdateManager.installSource(); only a
                // non-null result adds a text from that resource id.
                Number hintRes = LauncherScreensKt.storeHintRes(UpdateManager.installSource());
                if (hintRes == null) {
                    composer.b0(1965504810);
                } else {
                    composer.b0(1965504811);
                    u.c_2.c(S0.e_2.Y(hintRes.intValue(), composer), null, TextStyles.body, null, 0, false, 0, 0, composer, 0, 1018);
                }
                composer.p(false);
                String removeLabel = S0.e_2.Y(2131493200, composer);
                // The remove action depends only on state and onBack, so a change to context or
                // onSelect does not rebuild it.
                boolean removeChanged = composer.h(state) | composer.f(onBack);
                Object removeAction = composer.P();
                if (removeChanged || removeAction == empty) {
                    removeAction = new ActionTask(state, 9, onBack);
                    composer.l0(removeAction);
                }
                p3.a_2 onRemove = (p3.a_2) removeAction;
                PreviewCard.render(Icon.Trash, removeLabel, onRemove, null, null, false, null, 0.0F, 0.0F, composer, 6, 504);
                composer.p(false);
            }
            SettingsPadding.spacer(composer, androidx.compose.foundation.layout.a_2.g(companion, 6));
            String backLabel = S0.e_2.Y(2131493207, composer);
            // With a null state the back card is the only card, and it receives modifier; with a
            // ReadyState it gets null.
            T.t_2 backFocus = state == null ? modifier : null;
            PreviewCard.render(Icon.ChevronLeft, backLabel, onBack, null, backFocus, false, null, 0.0F, 0.0F, composer, 6, 488);
            composer.p(true);
            composer.p(true);
            // The focus task is built only when composer.P() returns empty, with no change checks,
            // so it keeps the modifier from the first pass; state goes to C.b_2.f beside it.
            Object focusEffect = composer.P();
            if (focusEffect == empty) {
                focusEffect = new RequestFocusTask(modifier, null, 3);
                composer.l0(focusEffect);
            }
            C.b_2.f(composer, state, (p3.e_2) focusEffect);
            return unit;
        }
        composer.V();
        return unit;
    }
}
