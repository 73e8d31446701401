/*
 * Renders a device list body as one composable lambda. It builds a column whose modifier goes
 * through DialogFrostUtils.frostModifier, then adds a title, a status line that depends on whether
 * items is empty, a list filled by a cached ContentBuilder, and a manual-entry setting row. After
 * that it passes a once-created CloseLambda to C.b_2.f with Unit.INSTANCE. The captured list,
 * selection set, count and callbacks are stored at construction and read again on every invoke.
 * The column's layout node is emitted by hand through composer calls, from e0 through the property
 * writes to p(true).
 */
package island;

import a3.Unit;
import app.device.DeviceUtils;
import app.frost.DialogFrostUtils;
import app.theme.ButtonColors;
import app.theme.ColorHolder;
import p3.Function0;
import p3.Function1;
import p3.Function2;
import q3.Intrinsics;

import java.util.List;
import java.util.Set;

public final class ListContent implements Function2 {
    public final List items;
    public final u.v_2 listener;
    public final Set selected;
    public final int count;
    public final Function1 callback;
    public final T.t_2 title;
    public final Function0 action;
    public final T.t_2 footer;

    public ListContent(List list, u.v_2 actionResult, Set set, int i, Function1 function1, T.t_2 contentStyle, Function0 function0, T.t_2 contentStyle2) {
        this.items = list;
        this.listener = actionResult;
        this.selected = set;
        this.count = i;
        this.callback = function1;
        this.title = contentStyle;
        this.action = function0;
        this.footer = contentStyle2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        C.u_2 composer = (C.u_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // When composer.S returns false, composer.V is called and nothing else runs for this pass.
        if (composer.S(intValue & 1, (intValue & 3) != 2)) {
            O.m_2 companion = O.m_2.a;
            O.p modifier = androidx.compose.foundation.layout.a_2.l(DialogFrostUtils.frostModifier(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.a_2.u(companion, 0.0f, 440, 1), 1.0f), 22), 20);
            s.n_2 measurePolicy = s.m_2.a(s.e_2.g(10), O.c_2.t, composer, 6);
            // emit the column's layout node directly
            long key = composer.T;
            // The 64-bit composer.T is folded into an int by XORing its high and low halves; for
            // example 0x1_00000002 gives 1 ^ 2 = 3.
            int keyHash = (int) (key ^ (key >>> 32));
            C.w0_2 localMap = composer.l();
            O.p materialize = O.a_2.b(composer, modifier);
            n0.g_2.g.getClass();
            n0.e_2 nodeFactory = n0.f_2.b;
            composer.e0();
            // When composer.S is true the node factory is handed to k; otherwise o0 is called.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            C.b_2.B(composer, measurePolicy, n0.f_2.f);
            C.b_2.B(composer, localMap, n0.f_2.e);
            n0.d_2 keyHashSetter = n0.f_2.g;
            // The key hash is written only when composer.S is true or the slot read by P differs
            // from it, so an unchanged hash is not written again.
            if (composer.S || !Intrinsics.areEqual(composer.P(), Integer.valueOf(keyHash))) {
                A.l_2.J(keyHash, composer, keyHash, keyHashSetter);
            }
            C.b_2.B(composer, materialize, n0.f_2.d);
            u.c_2.c(S0.e_2.Y(R.string.device_device_list, composer), null, x0.M_2.a(ColorHolder.titleColor, 0L, 0L, A0.A_2.p, null, 0L, null, 0, 0L, 16777211), null, 0, false, 0, 0, composer, 0, 1018);
            // An empty items list selects the no-devices string; any other list selects the
            // devices-found string.
            String string = S0.e_2.Y((this.items.isEmpty() ? R.string.device_no_devices : R.string.device_devices_found), composer);
            u.c_2.c(string, null, x0.M_2.a(ColorHolder.bodyColor, ButtonColors.contentColor, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0, composer, 0, 1018);
            O.p listModifier = androidx.compose.foundation.layout.a_2.h(companion, 0.0f, 288, 1);
            s.c_2 spacing = s.e_2.g(7);
            // The builder is rebuilt when items, selected, count, callback, title or footer
            // change.
            boolean changed = composer.h(this.items) | composer.h(this.selected) | composer.d(this.count) | composer.f(this.callback) | composer.f(this.title) | composer.f(this.footer);
            Object rememberedValue = composer.P();
            if (changed || rememberedValue == C.n_2.a) {
                // ContentBuilder takes footer before callback and title, so its argument order
                // differs from the change check above.
                rememberedValue = new ContentBuilder(this.items, this.selected, this.count, this.footer, this.callback, this.title);
                composer.l0(rememberedValue);
            }
            u.c_2.e(listModifier, this.listener, null, spacing, null, null, false, null, (Function1) rememberedValue, composer, 24582);
            // The manual-entry row uses title as its style and runs action when chosen.
            DeviceUtils.settingItem(S0.e_2.Y(R.string.device_manual_tv, composer), null, this.title, false, false, null, this.action, composer, 384, 58);
            composer.p(true);
            Object rememberedValue2 = composer.P();
            // CloseLambda is built only when the slot equals C.n_2.a, with no change check. Later
            // passes therefore reuse the instance holding the footer and title it first captured.
            if (rememberedValue2 == C.n_2.a) {
                rememberedValue2 = new CloseLambda(this.footer, this.title, null, 0);
                composer.l0(rememberedValue2);
            }
            C.b_2.f(composer, Unit.INSTANCE, (Function2) rememberedValue2);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
