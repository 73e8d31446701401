package app.guard;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.tv.TvContract;
import android.media.tv.TvView;
import android.provider.Settings;
import android.util.Log;
import android.util.Pair;

import app.cec.BroadcastDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

public final class ActionTask2 implements Runnable {
    private static final String TAG = "AerialGuard";

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionTask2(GuardManager manager, Context context, Object second, Comparable third, int kind) {
        this.kind = kind;
        this.first = context;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Context context = (Context) first;
                ContentResolver resolver = (ContentResolver) second;
                String service = (String) third;
                if (GuardManager.canRebind(context)) {
                    try {
                        List<String> services = new ArrayList<>(GuardManager.otherServices(resolver, service));
                        services.add(service);
                        if (!Settings.Secure.putString(resolver, "enabled_accessibility_services",
                                String.join(":", services))) {
                            throw new IllegalStateException("Check failed.");
                        }
                    } catch (Throwable e) {
                        Log.w(TAG, "could not put Home Guard back", e);
                    }
                }
                return;
            }
            case 1: {
                Context context = (Context) first;
                PackageManager packageManager = (PackageManager) second;
                ComponentName component = (ComponentName) third;
                if (GuardManager.isGuardAvailable(context) && packageManager.getComponentEnabledSetting(component)
                        == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    try {
                        packageManager.setComponentEnabledSetting(component,
                                PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
                    } catch (Throwable e) {
                        // resetting the component state is best effort
                    }
                }
                return;
            }
            case 2: {
                Context context = (Context) first;
                UsageQuery query = (UsageQuery) second;
                p3.a_2 callback = (p3.a_2) third;
                Object record = GuardUtils.hasUsageStatsAccess(context)
                        ? HomeGuardManager.queryLastEvent(context, query.time, 3600000L, query.time, 8)
                        : null;
                GuardHandler.INSTANCE.post(new UsageResultTask(record, context, callback, query, 0));
                return;
            }
            case 3: {
                E1.H_2 owner = (E1.H_2) first;
                j1.q_2 format = (j1.q_2) second;
                s1.g_2 evaluation = (s1.g_2) third;
                s1.B_2 listener = owner.c;
                s1.E_2 player = listener.i;
                player.V = format;
                t1.d_2 collector = player.A;
                t1.a_2 eventTime = collector.L();
                collector.M(eventTime, 1017, new o0.i_2(eventTime, format, evaluation, 15));
                return;
            }
            case 4: {
                Context context = (Context) first;
                Intent intent = (Intent) second;
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) third;
                try {
                    BroadcastDispatcher.dispatch(context, intent);
                } finally {
                    pendingResult.finish();
                }
                return;
            }
            case 5: {
                A3.t0_2 continuation = (A3.p) first;
                I2.J_2 state = (I2.J_2) second;
                p3.c_2 transform = (p3.c_2) third;
                continuation.Z(!state.d ? transform.a(state) : null);
                return;
            }
            case 6: {
                TvView view = (TvView) first;
                String tag = (String) third;
                String inputId = (String) second;
                // tune only if the view still belongs to the same request
                if (Objects.equals(view.getTag(), tag)) {
                    view.tune(inputId, TvContract.buildChannelUriForPassthroughInput(inputId));
                }
                return;
            }
            case 7: {
                A0.a_2 loader = (A0.a_2) first;
                R2.e_2 callback = (R2.e_2) second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) third;
                try {
                    b1.r_2 config = S0.e_2.o(loader.i);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    b1.q_2 metadataLoader = (b1.q_2) config.a;
                    synchronized (metadataLoader.l) {
                        metadataLoader.n = executor;
                    }
                    config.a.a(new b1.l_2(callback, executor));
                } catch (Throwable e) {
                    callback.J(e);
                    executor.shutdown();
                }
                return;
            }
            case 8: {
                s1.T_2 holder = (s1.T_2) first;
                P2.D_2 builder = (P2.D_2) second;
                z1.A_2 readingPeriod = (z1.A_2) third;
                t1.d_2 collector = holder.c;
                P2.Y_2 queue = builder.f();
                o.l_2 tracker = collector.d;
                j1.N_2 player = collector.g;
                tracker.b = P2.G_2.j(queue);
                if (!queue.isEmpty()) {
                    tracker.e = (z1.A_2) queue.get(0);
                    tracker.f = readingPeriod;
                }
                if (tracker.d == null) {
                    tracker.d = o.l_2.i(player, (P2.G_2) tracker.b, (z1.A_2) tracker.e, (j1.P_2) tracker.a);
                }
                tracker.p(((s1.E_2) player).A());
                return;
            }
            case 9: {
                s1.Y_2 holder = (s1.Y_2) first;
                Pair pair = (Pair) second;
                z1.w_2 load = (z1.w_2) third;
                holder.b.h.E((Integer) pair.first, (z1.A_2) pair.second, load);
                return;
            }
            default: {
                E1.H_2 owner = (E1.H_2) first;
                j1.q_2 format = (j1.q_2) second;
                s1.g_2 evaluation = (s1.g_2) third;
                s1.B_2 listener = owner.c;
                t1.d_2 collector = listener.i.A;
                t1.a_2 eventTime = collector.L();
                collector.M(eventTime, 1009, new o0.i_2(eventTime, format, evaluation, 18));
                return;
            }
        }
    }

    public ActionTask2(TvView view, String tag, String inputId) {
        kind = 6;
        this.first = view;
        this.third = tag;
        this.second = inputId;
    }

    public ActionTask2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
