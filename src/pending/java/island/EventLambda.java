package island;

import a3.Unit;
import app.announcement.RemoteAnnouncement;
import app.device.DeviceUtils;
import app.peltedex.AudienceKind;
import app.halo.wallpaper.HomeScreens;
import app.home.DisplayViewModel;
import app.home.HomeEntry;
import app.screensaver.LauncherScreensKt;
import app.util.MathUtil;
import app.wallpaper.ClockWidgetKt;
import app.wallpaper.GuardScreensKt;
import app.wallpaper.HomeScreenKt;
import app.wallpaper.ScreensaverScreens;
import app.wallpaper.SetFlagTask;
import p3.Function0;
import p3.Function1;
import p3.Function2;
import q3.Intrinsics;

import j$.time.LocalDateTime;

/**
 * Bundles eleven unrelated branches behind one two-argument invoke, chosen by kind and fed by
 * three stored objects. Most branches treat the first argument as a composer and forward the
 * stored objects to a composable with a fixed C.b_2.E value. Kind 4 reads a string setting and
 * applies a home selection, kind 5 builds two InfoButtons with cached SetFlagTask handlers, kind 8
 * updates a drag offset during drawing, and kind 9 accumulates a scaled float. The secondary
 * constructors fix the kind and reorder their arguments so the fields line up with the casts in
 * invoke.
 */
public final class EventLambda implements Function2 {
    public final int kind;

    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The leading int is not stored; only the three objects and kind are kept.
     */
    public EventLambda(int i, int kind, Object firstArg, Object secondArg, Object thirdArg) {
        this.first = firstArg;
        this.second = secondArg;
        this.third = thirdArg;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object secondArg, Object thirdArg) {
        switch (this.kind) {
            case 0:
                C.u_2 composer = (C.u_2) secondArg;
                // Kind 0 forwards an IslandPosition, a Function0 and a Function1 to
                // DeviceUtils.statusSection.
                DeviceUtils.statusSection((IslandPosition) this.first, (Function0) this.second, (Function1) this.third, composer, C.b_2.E(49));
                return Unit.INSTANCE;
            case 1:
                C.u_2 composer2 = (C.u_2) secondArg;
                LauncherScreensKt.VolumeTile((DisplayViewModel) this.first, (T.t_2) this.second, (O.p) this.third, composer2, C.b_2.E(49));
                return Unit.INSTANCE;
            case 2:
                C.u_2 composer3 = (C.u_2) secondArg;
                ClockWidgetKt.FrostedLayer((V.g_2) this.first, (Function0) this.second, (Function0) this.third, composer3, C.b_2.E(385));
                return Unit.INSTANCE;
            case 3:
                C.u_2 composer4 = (C.u_2) secondArg;
                // Kind 3 passes third before second, matching the secondary constructor that puts
                // the Function0 in second and the modifier in third.
                ClockWidgetKt.DateTimeLayout((LocalDateTime) this.first, (O.p) this.third, (Function0) this.second, composer4, C.b_2.E(1));
                return Unit.INSTANCE;
            case 4:
                // Kind 4 receives a key and a second string instead of a composer and a flags int.
                // A null key fails the not-null check reported under the name "key".
                String str = (String) secondArg;
                String str2 = (String) thirdArg;
                Intrinsics.checkNotNullParameter(str, "key");
                String readString = ((DisplayViewModel) this.first).readString(str, str2);
                HomeEntry homeEntry = (HomeEntry) this.second;
                // The holder in third gets the read string only when there is no entry or the
                // entry has no title. applySelection then runs in both cases, possibly with a null
                // entry.
                if ((homeEntry != null ? homeEntry.title : null) == null) {
                    ((C.g0_2) this.third).setValue(readString);
                }
                HomeScreenKt.applySelection((DisplayViewModel) this.first, homeEntry);
                return Unit.INSTANCE;
            case 5:
                C.u_2 composer5 = (C.u_2) secondArg;
                int intValue5 = ((Integer) thirdArg).intValue();
                // The second argument is the int flags. When composer.S returns false, only
                // composer.V is called and no buttons are emitted. For example, flags 2 gives (2 &
                // 3) == 2, so S receives false as its second argument.
                if (composer5.S(intValue5 & 1, (intValue5 & 3) != 2)) {
                    String string = S0.e_2.Y(R.string.device_enable_info, composer5);
                    boolean booleanValue = ((Boolean) ((C.g0_2) this.third).getValue()).booleanValue();
                    boolean changed = composer5.d(((AudienceKind) this.second).ordinal());
                    // The handler is cached in the composer: a SetFlagTask with mode 0 is built
                    // and stored through l0 only when the AudienceKind ordinal changed or the slot
                    // equals C.n_2.a, so later passes with the same kind reuse it.
                    Object rememberedValue = composer5.P();
                    if (changed ||
                            rememberedValue == C.n_2.a) {
                        rememberedValue = (Function0) new SetFlagTask((AudienceKind) this.second, (C.g0_2) this.third, 0);
                        composer5.l0(rememberedValue);
                    }
                    GuardScreensKt.InfoButton(string, booleanValue, (T.t_2) this.first, (Function0) rememberedValue, composer5, 384, 0);

                    String string2 = S0.e_2.Y(R.string.device_enable, composer5);
                    // The second button shows the inverse of the flag in third, so exactly one of
                    // the two buttons gets true, and its cached handler is a SetFlagTask with mode
                    // 1.
                    boolean booleanValue2 = !((Boolean) ((C.g0_2) this.third).getValue()).booleanValue();
                    boolean changed2 = composer5.d(((AudienceKind) this.second).ordinal());
                    Object rememberedValue2 = composer5.P();
                    if (changed2 ||
                            rememberedValue2 == C.n_2.a) {
                        rememberedValue2 = (Function0) new SetFlagTask((AudienceKind) this.second, (C.g0_2) this.third, 1);
                        composer5.l0(rememberedValue2);
                    }
                    GuardScreensKt.InfoButton(string2, booleanValue2, (T.t_2) null, (Function0) rememberedValue2, composer5, 0, 4);
                } else {
                    composer5.V();
                }
                return Unit.INSTANCE;
            case 6:
                C.u_2 composer6 = (C.u_2) secondArg;
                ScreensaverScreens.BingSaverScreen((LocalDateTime) this.first, (D3.v_2) this.second, (V.g_2) this.third, composer6, C.b_2.E(1));
                return Unit.INSTANCE;
            case 7:
                C.u_2 composer7 = (C.u_2) secondArg;
                HomeScreens.optionRow((Function1) this.third, (T.t_2) this.first, (T.t_2) this.second, composer7, C.b_2.E(1));
                return Unit.INSTANCE;
            case 8:
                o.B_2 dragSession = (o.B_2) this.first;
                q3.r_2 lastPosition = (q3.r_2) this.second;
                h0.s_2 drawScope = (h0.s_2) secondArg;
                U.b_2 packedSize = (U.b_2) thirdArg;
                // Kind 8 runs as a draw callback. lastPosition.i is overwritten only after the
                // comparison, so each pass compares against the value saved by the previous pass.
                // packedSize.a is sent to dragSession.C only when that channel is not null.
                long packedValue = n0.k_2.u(dragSession).c(0L);
                // shift the stored offset by how far the node moved since the last pass
                if (!U.b_2.b(packedValue, lastPosition.i)) {
                    long delta = U.b_2.e(packedValue, lastPosition.i);
                    dragSession.F = U.b_2.f(dragSession.F, delta);
                }
                lastPosition.i = packedValue;
                S.f_2.e((C2.m0_2) this.third, drawScope, dragSession.F);
                C3.t_2 channel = dragSession.C;
                if (channel != null) {
                    channel.v(new o.n_2(packedSize.a));
                }
                return Unit.INSTANCE;
            case 9:
                q3.p accumulator = (q3.p) this.first;
                o.s0_2 scale = (o.s0_2) this.second;
                float floatValue = ((Float) secondArg).floatValue();
                // Kind 9 takes the difference between the incoming float and the running total in
                // accumulator.i. It converts that difference through scale and through the
                // o.q0_2's own scale, then adds the result to accumulator.i, so each call builds
                // on the total left by earlier calls.
                long packed = scale.h(scale.d(floatValue - accumulator.i));
                o.s0_2 scale2 = ((o.q0_2) this.third).a;
                float raw = scale.d(scale.g(scale2.c(scale2.k, packed, 1)));
                accumulator.i += raw;
                return Unit.INSTANCE;
            default:
                C.u_2 composer8 = (C.u_2) secondArg;
                // Any kind not matched above, 10 included, shows the RemoteAnnouncement in first
                // with the two Function0 values in second and third.
                MathUtil.showAnnouncement((RemoteAnnouncement) this.first, (Function0) this.second, (Function0) this.third, composer8, C.b_2.E(1));
                return Unit.INSTANCE;
        }
    }

    public EventLambda(LocalDateTime localDateTime, O.p modifier, Function0 function0, int kind) {
        // The kind parameter is not used; this constructor fixes kind 3, puts function0 in second
        // and puts the modifier in third.
        this((int) 0, 3, localDateTime, function0, modifier);
    }

    public EventLambda(Function1 function1, T.t_2 contentStyle, T.t_2 contentStyle2, int kind) {
        // Fixes kind 7 with the two styles in first and second and function1 in third; the kind
        // parameter is not used.
        this((int) 0, 7, contentStyle, contentStyle2, function1);
    }

    public EventLambda(Object obj, Object obj2, Object obj3, int i) {
        // Takes its last parameter as the kind and keeps the three objects in the order given.
        this(0, i, obj, obj2, obj3);
    }
}
