package app.preview;

import app.animation.ActivityHost;
import app.animation.AnimationHelper;
import app.animation.MappingFunction;

import app.aerial.guard.GuardController;
import app.aerial.guard.HomeGuardTask;
import app.aerial.guard.RevivalSyncAdapter;

import aerial.sources.DiagLog;
import aerial.sources.LogEntry;
import aerial.sources.ServiceProxyHandler;
import aerial.sources.ServiceWaiter;

import app.wallpaper.QuizView;

import app.font.TypefaceKt;
import app.util.SystemUtilsKt;

import app.orchard.tv.MainActivity;
import app.orchard.tv.guard.HomeGuardService;

import overlay.ScreenOnReceiver;

import E1.G_2;

import j1.J_2;
import j1.Q_2;
import j1.T_2;
import j1.d0_2;

import s1.D_2;
import s1.b0_2;
import s1.h0_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

/**
 * Runs one of many small tasks chosen by selector. Each case casts first and second to its own
 * types, so a selector paired with the wrong arguments throws ClassCastException only when run,
 * not when built.
 */
public final class TaskRunnable implements Runnable {
    public final int selector;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                View view = (View) this.second;
                SupportPanel supportPanel = (SupportPanel) this.first;
                // The focus request is skipped if the view was detached or hidden after this task
                // was posted, or if the panel is in touch mode.
                if (view.getParent() == null || !view.isShown() || supportPanel.isInTouchMode()) {
                    return;
                }
                view.requestFocus();
                return;
            case 1:
                HomeGuardService service = (HomeGuardService) this.second;
                String text = (String) this.first;
                Handler handler = service.mainHandler;
                Runnable keyStateResetTask = service.keyStateResetTask;
                WindowManager windowManager = (WindowManager) K0.a_2.s(service, WindowManager.class);
                if (windowManager == null) {
                    return;
                }
                // The pending reset is cancelled and run at once, so it cannot fire in the middle
                // of this banner. It is scheduled again further down.
                handler.removeCallbacks(keyStateResetTask);
                keyStateResetTask.run();
                int screenWidth = service.getResources().getDisplayMetrics().widthPixels;
                // The scale factor is relative to a 960 px wide screen. On a 1920 px screen it is
                // 2.0, giving 34 px text, a 44 px corner radius, 24 px vertical padding and a 56
                // px top offset.
                float dpi = screenWidth / 960.0f;
                TextView textView = new TextView(service);
                textView.setText(SystemUtilsKt.toEmojiSpannable(text));
                Context context = textView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                textView.setTypeface(TypefaceKt.createTypeface(context, 400, false));
                textView.setTextColor(-1);
                textView.setTextSize(0, 17 * dpi);
                float cornerRadius = 22 * dpi;
                int verticalPadding = (int) (12 * dpi);
                // The horizontal padding equals the corner radius, so the text stays clear of the
                // rounded ends.
                int horizontalPadding = (int) cornerRadius;
                textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(-434365410);
                gradientDrawable.setCornerRadius(cornerRadius);
                textView.setBackground(gradientDrawable);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-2, -2, 2032, 280, -3);
                layoutParams.gravity = 49;
                layoutParams.y = (int) (28 * dpi);
                Object result;
                // A failed addView is captured as a result instead of thrown. bannerView is
                // assigned only when the view was actually added.
                try {
                    windowManager.addView(textView, layoutParams);
                    service.bannerView = textView;
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    result = S0.e_2.q(e);
                }
                Throwable error = a3.j_2.a(result);
                if (error != null) {
                    Log.w("AerialGuard", "could not show a banner", error);
                }
                // The reset is rescheduled 8 seconds out whether or not the banner was shown.
                handler.postDelayed(keyStateResetTask, 8000L);
                return;
            case 2:
                RevivalSyncAdapter revivalSyncAdapter = (RevivalSyncAdapter) this.second;
                Context context2 = (Context) this.first;
                // The flag is cleared before reconnect, so it is already false even if reconnect
                // throws.
                revivalSyncAdapter.syncing.set(false);
                GuardController.INSTANCE.reconnect(context2);
                return;
            case 3:
                ActivityHost activityHost = (ActivityHost) this.second;
                d0_2 videoSize = (d0_2) this.first;
                ((E1.d_2) activityHost.owner).g.a(videoSize);
                return;
            case 4:
                G_2 eventDispatcher = (G_2) this.second;
                d0_2 videoSize2 = (d0_2) this.first;
                s1.A_2 componentListener = eventDispatcher.c;
                String tag = m1.z_2.a;
                D_2 player = componentListener.i;
                player.m0 = videoSize2;
                player.u.e(25, new s1.z_2(videoSize2));
                return;
            case 5:
                G_2 eventDispatcher2 = (G_2) this.second;
                Exception exc = (Exception) this.first;
                s1.A_2 componentListener2 = eventDispatcher2.c;
                String tag2 = m1.z_2.a;
                t1.d_2 analyticsCollector = componentListener2.i.A;
                t1.a_2 eventTime = analyticsCollector.L();
                analyticsCollector.M(eventTime, 1030, new t1.c_2(eventTime, exc, 6));
                return;
            case 6:
                G_2 eventDispatcher3 = (G_2) this.second;
                String description = (String) this.first;
                s1.A_2 componentListener3 = eventDispatcher3.c;
                String tag3 = m1.z_2.a;
                t1.d_2 analyticsCollector2 = componentListener3.i.A;
                t1.a_2 eventTime2 = analyticsCollector2.L();
                analyticsCollector2.M(eventTime2, 1019, new t1.c_2(eventTime2, description, 14));
                return;
            case 7:
                File file = (File) this.second;
                List lines = (List) this.first;
                // The write happens only if this is still the current log file. A task queued for
                // a file that has since been replaced writes nothing.
                if (DiagLog.logFile == file) {
                    DiagLog diagLog = DiagLog.instance;
                    try {
                        // The lines are joined with newlines after a header. A failed write is
                        // caught and its result discarded, so logging never throws out of this
                        // task.
                        DiagLog.appendToFile(file, b3.r_2.u0(lines, "\n", "-- earlier in this process:\n", null, new MappingFunction(8), 28));
                    } catch (Throwable e) {
                        S0.e_2.q(e);
                    }
                }
                return;
            case 8:
                File file2 = (File) this.second;
                LogEntry logEntry = (LogEntry) this.first;
                if (DiagLog.logFile == file2) {
                    DiagLog diagLog2 = DiagLog.instance;
                    try {
                        // This follows the same rule as case 7: only the current file is written,
                        // and failures are swallowed.
                        DiagLog.appendToFile(file2, logEntry.format());
                    } catch (Throwable e) {
                        S0.e_2.q(e);
                    }
                }
                return;
            case 9:
                ServiceWaiter serviceWaiter = (ServiceWaiter) this.second;
                Context context3 = (Context) this.first;
                Object result2;
                try {
                    // Everything is looked up by reflection, so a missing class or method, or a
                    // failing call, ends in the catch below rather than crashing.
                    Class<?> tvManagerClass = Class.forName("com.jamdeo.tv.TvManager");
                    Object tvManager = tvManagerClass.getMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
                    Method method = tvManagerClass.getMethod("getSourceManager", Context.class);
                    Object sourceManager = method.invoke(tvManager, context3);
                    Class<?> listenerClass = Class.forName("com.jamdeo.tv.IManagerStateListener");
                    Object listenerProxy = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass}, new ServiceProxyHandler(serviceWaiter));
                    // cached is set before the listener is registered and before isConnected is
                    // checked.
                    serviceWaiter.cached = sourceManager;
                    Method addListenerMethod = sourceManager.getClass().getMethod("addManagerStateListener", listenerClass);
                    addListenerMethod.invoke(sourceManager, listenerProxy);
                    Object connected = sourceManager.getClass().getMethod("isConnected", new Class[0]).invoke(sourceManager, new Object[0]);
                    // The latch is released here only if the manager reports it is already
                    // connected. Otherwise this task leaves it closed.
                    if (Intrinsics.areEqual(connected, Boolean.TRUE)) {
                        serviceWaiter.latch.countDown();
                    }
                    result2 = Unit.INSTANCE;
                } catch (Throwable e) {
                    result2 = S0.e_2.q(e);
                }
                Throwable error2 = a3.j_2.a(result2);
                // On any failure cached is cleared and the latch is released, so threads waiting
                // on it wake and find no manager.
                if (error2 != null) {
                    serviceWaiter.cached = null;
                    serviceWaiter.latch.countDown();
                    Log.w("AerialHisenseSources", "Could not connect to the native source manager", error2);
                    return;
                }
                return;
            case 10:
                QuizView quizView = (QuizView) this.first;
                View focusView = (View) this.second;
                // Focus is requested only if the quiz is still interactive and this view is still
                // its default focus, attached and enabled. A task posted for a replaced view does
                // nothing.
                if (quizView.interactionEnabled && quizView.defaultFocus == focusView && focusView.isAttachedToWindow() && focusView.isEnabled()) {
                    focusView.requestFocus();
                    return;
                }
                return;
            case 11:
                AnimationHelper.applyTo((Q.c_2) this.second, (LongSparseArray) this.first);
                return;
            case 12:
                MainActivity mainActivity = (MainActivity) this.second;
                b.z_2 dispatcher = (b.z_2) this.first;
                int activityFlag = b.l_2.A_3;
                mainActivity.i.a(new b.f_2(dispatcher, mainActivity));
                return;
            case 13:
                Context context4 = (Context) this.second;
                m1.g_2 audioSessionStarter = (m1.g_2) this.first;
                k1.c_2.a = (AudioManager) context4.getSystemService("audio");
                audioSessionStarter.e();
                return;
            case 14:
                m1.d_2 audioSessionState = (m1.d_2) this.second;
                // The stored value is replaced by the function's result before the callback is
                // built. The value is updated even when the callback is dropped below.
                Object updated = ((s1.w_2) this.first).apply(audioSessionState.f);
                audioSessionState.f = updated;
                m1.c_2 audioSessionCallback = new m1.c_2(audioSessionState, updated, 0);
                m1.x_2 playbackHandler = (m1.x_2) audioSessionState.c;
                // The callback is posted only while the handler's looper thread is alive. After
                // that thread has died, the update is kept but no callback runs.
                if (playbackHandler.a.getLooper().getThread().isAlive()) {
                    playbackHandler.c(audioSessionCallback);
                    return;
                }
                return;
            case 15:
                m1.s_2 networkStateListener = (m1.s_2) this.second;
                Context context5 = (Context) this.first;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                context5.registerReceiver(new ScreenOnReceiver(4, networkStateListener), intentFilter);
                return;
            case 16:
                ScreenOnReceiver screenOnReceiver = (ScreenOnReceiver) this.second;
                Context context6 = (Context) this.first;
                m1.s_2 networkStateListener2 = (m1.s_2) screenOnReceiver.listener;
                ConnectivityManager connectivityManager = (ConnectivityManager) context6.getSystemService("connectivity");
                // maps the active connection and its subtype to a network type code
                int networkType = 0;
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = null;
                    // A SecurityException leaves networkType at 0, the same result as having no
                    // ConnectivityManager at all.
                    boolean readable = true;
                    try {
                        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException ignored) {
                        readable = false;
                    }
                    if (readable) {
                        // No active network, or one that is not connected, gives 1.
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            int type = activeNetworkInfo.getType();
                            if (type == 1) {
                                networkType = 2;
                            } else if (type == 6) {
                                networkType = 5;
                            } else if (type == 9) {
                                networkType = 7;
                            } else if (type != 0 && type != 4 && type != 5) {
                                networkType = 8;
                            } else {
                                // For the remaining types the code is chosen from the subtype. Any
                                // unlisted subtype gives 6.
                                switch (activeNetworkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        networkType = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkType = 4;
                                        break;
                                    case 13:
                                        networkType = 5;
                                        break;
                                    case 18:
                                        networkType = 2;
                                        break;
                                    case 20:
                                        // Subtype 20 gives 9 only from SDK 29. Earlier versions
                                        // give 0.
                                        networkType = Build.VERSION.SDK_INT >= 29 ? 9 : 0;
                                        break;
                                    default:
                                        networkType = 6;
                                        break;
                                }
                            }
                        }
                    }
                }
                // From SDK 31, a result of 5 is not reported directly. It is handed to m1.q_2.a
                // along with the listener instead.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    m1.q_2.a(context6, networkStateListener2);
                    return;
                }
                networkStateListener2.c(networkType);
                return;
            case 17:
                D_2 player2 = (D_2) this.second;
                n2.u_2 positionUpdate = (n2.u_2) this.first;
                int pendingCount = player2.M;
                int processedCount = positionUpdate.b;
                // M counts updates still pending. The update is applied only when this subtraction
                // brings it to zero; earlier partial updates only record the discontinuity below.
                player2.M = pendingCount - processedCount;
                if (positionUpdate.c) {
                    // The discontinuity reason set by any partial update is kept until the final
                    // update applies it, and O is cleared afterwards.
                    player2.N = positionUpdate.d;
                    player2.O = true;
                }
                int remaining = player2.M;
                if (remaining == 0) {
                    T_2 timeline = ((b0_2) positionUpdate.e).a;
                    // Going from a non-empty timeline to an empty one resets p0 to -1 and q0 to 0.
                    if (!player2.o0.a.p() && timeline.p()) {
                        player2.p0 = -1;
                        player2.q0 = 0L;
                    }
                    if (!timeline.p()) {
                        List children = Arrays.asList(((h0_2) timeline).h);
                        // The timeline's children are paired with player2.x by index, so both
                        // lists must have the same length.
                        m1.b_2.j(children.size() == player2.x.size());
                        for (int index = 0; index < children.size(); index++) {
                            ((s1.C_2) player2.x.get(index)).b = (T_2) children.get(index);
                        }
                    }
                    boolean positionPending = player2.O;
                    boolean positionChanged = true;
                    // This value is Long.MIN_VALUE + 1. It is passed unchanged when no
                    // discontinuity is pending or the position did not change.
                    long positionUs = -9223372036854775807L;
                    if (positionPending) {
                        // The position counts as unchanged when both the period id and d match the
                        // current state.
                        if (((b0_2) positionUpdate.e).b.equals(player2.o0.b) && ((b0_2) positionUpdate.e).d == player2.o0.s) {
                            positionChanged = false;
                        }
                        if (positionChanged) {
                            if (timeline.p() || ((b0_2) positionUpdate.e).b.b()) {
                                positionUs = ((b0_2) positionUpdate.e).d;
                            } else {
                                b0_2 info = (b0_2) positionUpdate.e;
                                positionUs = info.d;
                                z1.A_2 periodId = info.b;
                                Object periodUid = periodId.a;
                                Q_2 period = player2.w;
                                timeline.g(periodUid, period);
                                // For a non-empty timeline where b() is false, the position gets
                                // period.e added, filled in by timeline.g for that period's uid.
                                positionUs += period.e;
                            }
                        }
                    } else {
                        positionChanged = false;
                    }
                    player2.O = false;
                    player2.g0((b0_2) positionUpdate.e, 1, positionChanged, player2.N, positionUs, -1, false);
                    return;
                }
                return;
            case 18:
                t1.h_2.m((t1.h_2) this.second, (TrackChangeEvent) this.first);
                return;
            case 19:
                t1.h_2.l((t1.h_2) this.second, (NetworkEvent) this.first);
                return;
            case 20:
                t1.h_2.j((t1.h_2) this.second, (PlaybackErrorEvent) this.first);
                return;
            case 21:
                t1.h_2.k((t1.h_2) this.second, (PlaybackMetrics) this.first);
                return;
            case 22:
                t1.h_2.n((t1.h_2) this.second, (PlaybackStateEvent) this.first);
                return;
            case 23:
                G_2 eventDispatcher4 = (G_2) this.second;
                String warningMessage = (String) this.first;
                s1.A_2 componentListener4 = eventDispatcher4.c;
                String tag4 = m1.z_2.a;
                t1.d_2 analyticsCollector3 = componentListener4.i.A;
                t1.a_2 eventTime3 = analyticsCollector3.L();
                analyticsCollector3.M(eventTime3, 1012, new t1.c_2(eventTime3, warningMessage, 1));
                return;
            case 24:
                J_2 holder = (J_2) this.second;
                u1.j_2 audioUpdate = (u1.j_2) this.first;
                G_2 eventDispatcher5 = ((u1.D_2) holder.j).R0;
                Handler handler2 = eventDispatcher5.b;
                // With no handler the update is dropped without error.
                if (handler2 != null) {
                    handler2.post(new u1.g_2(eventDispatcher5, audioUpdate, 0));
                    return;
                }
                return;
            case 25:
                ((m1.h_2) this.second).accept(this.first);
                return;
            default:
                ((z1.Q_2) this.second).C((G1.C_2) this.first);
                return;
        }
    }

    /**
     * The argument order is crossed: the first argument is stored in second and the third in
     * first. Callers must pass the objects in that order for the casts in run to hold.
     */
    public TaskRunnable(Object obj, int selector, Object obj2) {
        this.selector = selector;
        this.second = obj;
        this.first = obj2;
    }

    public TaskRunnable(QuizView quizView, View view) {
        // Puts quizView in first and view in second, which is the layout case 10 expects.
        this(view, 10, quizView);
    }
}
