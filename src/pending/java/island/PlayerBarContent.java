/*
 * Emits a media card through the Compose runtime: h builds an outer node holding a row with
 * artwork (or a Play icon when artwork is null) beside two text lines, then a row of three control
 * buttons, then a full-width main button, and finally registers an effect keyed on the track's
 * session token and the playing flag. Objects that must persist across calls are read back from
 * composer slots and rebuilt only when the slot holds the sentinel C.n_2.a or a tracked input
 * changed. Each layout node is opened and filled in one fixed order and closed with
 * composer.p(true), so these calls must stay balanced.
 */
package island;

import android.content.Context;
import android.media.session.MediaSession;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.Iterator;

import app.guard.MediaActionTask;
import app.launcher.StateSetter;
import app.ui.controls.ControlButtons;
import app.ui.theme.IslandColors;
import app.ui.theme.IslandIcon;
import app.ui.theme.IslandIcons;
import app.ui.theme.IslandTypography;

public final class PlayerBarContent implements p3.e_2 {

    public final Context context;
    public final String tag;
    public final y.d_2 modifier;
    public final V.g_2 artwork;
    public final boolean playing;
    public final MediaAction target;
    public final T.t_2 stateRef;
    public final T.t_2 pending;
    public final IslandTrack colors;
    public final p3.a_2 onClick;

    public PlayerBarContent(y.d_2 mediaCardShape, IslandTrack colors, boolean playing, T.t_2 stateRef, p3.a_2 onClick, V.g_2 artwork, MediaAction target, T.t_2 pending, Context context, String tag) {
        this.colors = colors;
        this.context = context;
        this.tag = tag;
        this.modifier = mediaCardShape;
        this.artwork = artwork;
        this.playing = playing;
        this.target = target;
        this.stateRef = stateRef;
        this.pending = pending;
        this.onClick = onClick;
    }

    @Override
    public Object h(Object p1, Object p2) {
        C.u_2 composer = (C.u_2)p1;
        int changed = (Integer)p2;
        // The second argument is false only when the low two bits of changed equal 2, e.g. changed
        // 6 gives 6 & 3 = 2; when composer.S returns false the whole body is skipped and
        // composer.V() runs instead.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            Object remembered = composer.P();
            C.c0_2 empty = C.n_2.a;
            // On the first call the slot holds the sentinel, so C.b_2.t(Boolean.FALSE) is created
            // and stored via composer.l0; later calls read back that same object, which keeps
            // focused stable.
            if (remembered == empty) {
                remembered = C.b_2.t(Boolean.FALSE);
                composer.l0(remembered);
            }
            C.g0_2 focused = (C.g0_2)remembered;
            Object rememberedSetter = composer.P();
            // The StateSetter over focused is cached the same way, so the focus modifier below
            // receives the same callback object on every call.
            if (rememberedSetter == empty) {
                rememberedSetter = new StateSetter(focused, 1);
                composer.l0(rememberedSetter);
            }
            p3.c_2 focusCallback = (p3.c_2)rememberedSetter;
            O.m_2 modifierCompanion = O.m_2.a;

            // Card container
            O.p card = androidx.compose.foundation.layout.a_2.t(androidx.compose.foundation.a_2.d(androidx.compose.ui.focus.a_2.c(modifierCompanion,
                    focusCallback)), 360);
            // The same shape clips the card and is passed again to R2.e_2.h on cardModifier, so
            // the clip and that call share one shape.
            y.d_2 shape = this.modifier;
            O.p clipped = androidx.compose.ui.graphics.a_2.b(card, shape, 518143);
            long cardColor = V.L_2.d(4279837233L);
            V.K_2 rectangle = V.L_2.a;
            O.p cardModifier = androidx.compose.foundation.layout.a_2.l(R2.e_2.h(androidx.compose.foundation.a_2.a(clipped, cardColor, rectangle), 1,
                    V.L_2.c(1431201408), shape), 20);
            s.c_2 columnSpacing = s.e_2.g(16);
            O.f_2 horizontalAlignment = O.c_2.t;
            s.n_2 columnPolicy = s.m_2.a(columnSpacing, horizontalAlignment, composer, 6);
            long columnKey = composer.T;
            // Folds the 64-bit composer.T into an int by XORing its high and low halves, e.g. T =
            // 0x1_0000_0002 gives 0x2 ^ 0x1 = 3.
            int columnHash = (int) (columnKey ^ columnKey >>> 32);
            C.w0_2 columnLocals = composer.l();
            O.p columnModifier = O.a_2.b(composer, cardModifier);
            n0.g_2.g.getClass();
            n0.e_2 nodeConstructor = n0.f_2.b;
            // Every node follows this sequence: composer.e0(), then create a node with
            // nodeConstructor when composer.S is true or call composer.o0() otherwise, then set
            // measure policy, locals, key hash and modifier; the setters rely on the node step
            // having run first.
            composer.e0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.o0();
            }
            n0.d_2 setMeasurePolicy = n0.f_2.f;
            C.b_2.B(composer, columnPolicy, setMeasurePolicy);
            n0.d_2 setLocals = n0.f_2.e;
            C.b_2.B(composer, columnLocals, setLocals);
            n0.d_2 setKeyHash = n0.f_2.g;
            // A.l_2.J runs only when composer.S is true or q3.j_2.a rejects composer.P() against
            // columnHash; otherwise the stored hash is left as it is.
            if (composer.S || !q3.j_2.a(composer.P(), columnHash)) {
                A.l_2.J(columnHash, composer, columnHash, setKeyHash);
            }
            n0.d_2 setModifier = n0.f_2.d;
            C.b_2.B(composer, columnModifier, setModifier);

            // Artwork and title row
            O.g_2 verticalAlignment = O.c_2.s;
            s.O_2 rowPolicy = s.N_2.a(s.e_2.g(14), verticalAlignment, composer, 54);
            long rowKey = composer.T;
            int rowHash = (int) (rowKey ^ rowKey >>> 32);
            C.w0_2 rowLocals = composer.l();
            O.p rowModifier = O.a_2.b(composer, modifierCompanion);
            composer.e0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.o0();
            }
            C.b_2.B(composer, rowPolicy, setMeasurePolicy);
            C.b_2.B(composer, rowLocals, setLocals);
            if (composer.S || !q3.j_2.a(composer.P(), rowHash)) {
                A.l_2.J(rowHash, composer, rowHash, setKeyHash);
            }
            C.b_2.B(composer, rowModifier, setModifier);
            O.p artworkBoxModifier = androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.r(modifierCompanion,
                    54), y.e_2.b(10), 518143), IslandColors.surface, rectangle);
            l0.J_2 boxPolicy = s.i_2.d(O.c_2.m, false);
            long boxKey = composer.T;
            int boxHash = (int) (boxKey ^ boxKey >>> 32);
            C.w0_2 boxLocals = composer.l();
            O.p boxModifier = O.a_2.b(composer, artworkBoxModifier);
            composer.e0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.o0();
            }
            C.b_2.B(composer, boxPolicy, setMeasurePolicy);
            C.b_2.B(composer, boxLocals, setLocals);
            if (composer.S || !q3.j_2.a(composer.P(), boxHash)) {
                A.l_2.J(boxHash, composer, boxHash, setKeyHash);
            }
            C.b_2.B(composer, boxModifier, setModifier);
            V.g_2 artwork = this.artwork;
            // The two branches open groups with different keys via composer.b0 and each closes its
            // own with composer.p(false), so the artwork and icon branches never share a group
            // key.
            if (artwork != null) {
                composer.b0(-1796380071);
                S.f_2.c(artwork, null, androidx.compose.foundation.layout.a_2.c, l0.h_2.a, composer, 25008, 232);
                composer.p(false);
            } else {
                // No artwork: show a play icon instead
                composer.b0(-1796376778);
                long iconTint = IslandColors.onSurface;
                IslandIcons.Icon(IslandIcon.Play, iconTint, 22, null, 0.0F, false, composer, 390, 56);
                composer.p(false);
            }
            // Closes the artwork box; nodes close in reverse of opening: the box here, the text
            // column and row right after the two texts, the controls row after the button loop,
            // and the outer node after the main button.
            composer.p(true);
            // With the constant 1.0F the check passes and the clamp keeps 1.0F, so the text column
            // gets weight 1 with fill true and takes the width the row has left.
            if (!(1.0F > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            LayoutWeightElement textWeight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            s.n_2 textPolicy = s.m_2.a(s.e_2.b, horizontalAlignment, composer, 0);
            long textKey = composer.T;
            int textHash = (int) (textKey ^ textKey >>> 32);
            C.w0_2 textLocals = composer.l();
            O.p textModifier = O.a_2.b(composer, textWeight);
            composer.e0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.o0();
            }
            C.b_2.B(composer, textPolicy, setMeasurePolicy);
            C.b_2.B(composer, textLocals, setLocals);
            if (composer.S || !q3.j_2.a(composer.P(), textHash)) {
                A.l_2.J(textHash, composer, textHash, setKeyHash);
            }
            C.b_2.B(composer, textModifier, setModifier);
            // The resource text uses IslandTypography.caption in onSurfaceVariant; the track title
            // below uses the title style in onSurface.
            u.c_2.c(S0.e_2.Y(2131493259, composer), null,
                    x0.M_2.a(IslandTypography.caption, IslandColors.onSurfaceVariant, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0, composer,
                    0, 1018);
            IslandTrack track = this.colors;
            u.c_2.c(track.title, null, x0.M_2.a(IslandTypography.title, IslandColors.onSurface, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 2, false,
                    2, 0, composer, 1597440, 938);
            composer.p(true);
            composer.p(true);

            // Previous / current / next controls
            O.p controlsFill = androidx.compose.foundation.layout.a_2.d(modifierCompanion, 1.0F);
            s.O_2 controlsPolicy = s.N_2.a(s.e_2.g(6), O.c_2.r, composer, 6);
            long controlsKey = composer.T;
            int controlsHash = (int) (controlsKey ^ controlsKey >>> 32);
            C.w0_2 controlsLocals = composer.l();
            O.p controlsModifier = O.a_2.b(composer, controlsFill);
            composer.e0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.o0();
            }
            C.b_2.B(composer, controlsPolicy, setMeasurePolicy);
            C.b_2.B(composer, controlsLocals, setLocals);
            if (composer.S || !q3.j_2.a(composer.P(), controlsHash)) {
                A.l_2.J(controlsHash, composer, controlsHash, setKeyHash);
            }
            C.b_2.B(composer, controlsModifier, setModifier);
            composer.b0(-916143045);
            // Buttons are laid out in array order: Previous, this.target, Next; if target is
            // itself Previous or Next, that action appears twice.
            MediaAction[] actions = new MediaAction[3];
            actions[0] = MediaAction.Previous;
            MediaAction target = actions[1] = this.target;
            actions[2] = MediaAction.Next;
            Iterator iterator = b3.n_2.P(actions).iterator();
            T.t_2 requester;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // requester is reset to this.pending at the top of every pass, including the final
                // pass that breaks, so after the loop it always equals this.pending, which is what
                // the effect below receives.
                requester = this.pending;
                if (!hasNext) {
                    break;
                }
                MediaAction action = (MediaAction) iterator.next();
                String label = S0.e_2.Y(action.labelRes, composer);
                if (!(1.0F > 0.0)) {
                    t.a_2.a("invalid weight; must be greater than zero");
                }
                LayoutWeightElement buttonWeight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F,
                        true);
                boolean enabled = action.isAvailable(track.actions, track.playbackState);
                // Only the targeted action receives the focus requester
                if (action != target) {
                    requester = null;
                }
                boolean trackChanged = composer.h(track);
                Context context = this.context;
                boolean contextChanged = trackChanged | composer.h(context);
                String tag = this.tag;
                // Non-short-circuit | makes all four composer checks (track, context, tag, action
                // ordinal) run on every pass, whatever the earlier ones return.
                boolean invalid = contextChanged | composer.f(tag) | composer.d(action.ordinal());
                Object onAction = composer.P();
                // A MediaActionTask is rebuilt when any of the four inputs changed or the slot is
                // empty; otherwise the task cached on the previous call is reused as the button's
                // action.
                if (invalid || onAction == empty) {
                    MediaActionTask task = new MediaActionTask(track, context, tag, action, 2);
                    composer.l0(task);
                    onAction = task;
                }
                ControlButtons.ControlButton(label, buttonWeight, enabled, requester, (p3.a_2) onAction, composer, 0);
            }
            composer.p(false);
            composer.p(true);

            // Main button
            String buttonLabel = S0.e_2.Y(2131493258, composer);
            O.p buttonModifier = androidx.compose.foundation.layout.a_2.d(modifierCompanion, 1.0F);
            T.t_2 stateRef = this.stateRef;
            // The main button is always enabled and uses the stateRef and onClick given to the
            // constructor.
            ControlButtons.ControlButton(buttonLabel, buttonModifier, true, stateRef, onClick, composer, 3504);
            composer.p(true);

            // Effect keyed on the session and the playing flag
            MediaSession.Token sessionToken = track.controller.getSessionToken();
            boolean playing = this.playing;
            Boolean playingKey = playing;
            // The effect is rebuilt only when composer.g(playing) reports a change or the slot is
            // empty; C.b_2.h then receives it together with the session token and playingKey.
            boolean playingChanged = composer.g(playing);
            Object effect = composer.P();
            if (playingChanged || effect == empty) {
                effect = new FocusSyncEffect(focused, playing, requester, stateRef, null);
                composer.l0(effect);
            }
            C.b_2.h(sessionToken, playingKey, (p3.e_2) effect, composer);
        } else {
            composer.V();
        }
        return a3.n_2.a;
    }
}
