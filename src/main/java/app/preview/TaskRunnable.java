package app.preview;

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

import app.orchard.tv.guard.HomeGuardService;

import overlay.ScreenOnReceiver;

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
                HomeGuardTask keyStateResetTask = service.keyStateResetTask;
                WindowManager windowManager = (WindowManager) androidx.core.content.ContextCompat.getSystemService(service, WindowManager.class);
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
                        DiagLog.appendToFile(file, kotlin.collections.CollectionsKt.joinToString(lines, "\n", "-- earlier in this process:\n", "", -1, "...", new MappingFunction(8)));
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
