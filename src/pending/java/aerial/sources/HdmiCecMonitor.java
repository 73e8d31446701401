/*
 * Static state for polling HDMI connection status through reflection and opening a port once it
 * comes up. pollHdmiStatus reads each port's connected flag, timestamps ports that turn from off
 * to on in the shared tracker, asks the tracker which port to open, posts that to the main thread,
 * and schedules itself again a second later on the lazily created handler. A generation counter
 * guards the loop: a poll runs only while active is true and its argument equals generation, and
 * deactivate bumps generation so queued polls stop.
 */
package aerial.sources;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.aerial.guard.ActionRunnable;
import app.aerial.guard.CecTask;
import app.aerial.guard.DispatchTask;
import app.animation.Animator;
import providers.SystemProvider;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class HdmiCecMonitor {
    public static final ComponentName rootActivityName;
    public static final a3.k_2 lazyHandler;
    public static volatile Activity rootActivity;
    public static volatile boolean active;
    /**
     * Queued polls carry the generation they were posted under, e.g. a poll posted with 4 does
     * nothing once deactivate has made it 5.
     */
    public static volatile int generation;
    public static final Handler mainHandler;
    public static Animator pollState;
    public static final Object pollToken;
    public static Object lock;
    public static final a3.k_2 deferredState;

    public static void postCecEvent(int hdmiIndex, Integer stateIndex) {
        // A null from the tracker means no port to open, so nothing is posted.
        if (stateIndex == null) {
            return;
        }
        AppLog.log("whaley cec: HDMI " + stateIndex + " came up with a CEC event; opening it");
        mainHandler.post(new ActionRunnable(hdmiIndex, stateIndex, 2));
    }

    public static Handler getHandler() {
        return (Handler) lazyHandler.getValue();
    }

    public static void pollHdmiStatus(int hdmiIndex) {
        // Checked before and again after the reflective reads, since deactivate may run on another
        // thread in between.
        if (!active || generation != hdmiIndex) {
            return;
        }
        Object result;
        try {
            Class enumClass = Class.forName("tv.whaley.api.mode.EnumWtvInputSource");
            Object[] enumConstants = enumClass.getEnumConstants();
            if (enumConstants == null) {
                result = null;
            } else {
                Class managerClass = Class.forName("tv.whaley.api.manager.WtvApiInputSourceManger");
                Object instance = managerClass.getMethod("getInstance", new Class[0]).invoke(null);
                Method method = instance.getClass().getMethod("getHdmiConnectedStatus", new Class[]{enumClass});
                // HDMI ports 1..3 sit at enum ordinals 4..6
                v3.b_2 ports = new v3.d_2(1, 3, 1);
                ArrayList statuses = new ArrayList(b3.s_2.g0(ports, 10));
                result = statuses;
                Iterator iterator = ports.iterator();
                while (((v3.c_2) iterator).k) {
                    Object enumObject = enumConstants[((b3.E_2) iterator).nextInt() + 3];
                    Object status = method.invoke(instance, new Object[]{enumObject});
                    Boolean connected;
                    // A null or non-Boolean reply counts as disconnected.
                    if (status instanceof Boolean) {
                        connected = (Boolean) status;
                    } else {
                        connected = null;
                    }
                    statuses.add(Boolean.valueOf(connected != null ? connected.booleanValue() : false));
                }
            }
        } catch (Throwable thrown) {
            result = S0.e_2.q(thrown);
        }
        List hdmiStatus = (List) (result instanceof a3.i_2 ? null : result);
        if (!active || generation != hdmiIndex) {
            return;
        }
        // With no status list, e.g. when the enum class has no constants, the tracker is left
        // alone but the next poll is still scheduled.
        if (hdmiStatus != null) {
            Animator stateTracker = pollState;
            long now = SystemClock.elapsedRealtime();
            HashMap connectedSince = (HashMap) stateTracker.connectedSince;
            List lastStatus = (List) stateTracker.lastStatus;

            // Remember when a port went from disconnected to connected
            if (lastStatus != null) {
                int position = 0;
                for (Object isConnected : hdmiStatus) {
                    int portIndex = position + 1;
                    if (position < 0) {
                        S0.e_2.Z();
                        throw null;
                    }
                    // Runs only once a previous reading exists, so ports already up at the first
                    // poll get no timestamp; keys are 1-based port numbers, position plus one.
                    if ((Boolean) isConnected && q3.j_2.a(b3.r_2.r0(position, lastStatus), Boolean.FALSE)) {
                        connectedSince.put(portIndex, now);
                    }
                    position = portIndex;
                }
            }
            int position = 0;
            for (Object isConnected : hdmiStatus) {
                int portIndex = position + 1;
                if (position < 0) {
                    S0.e_2.Z();
                    throw null;
                }
                // A port that is down loses its timestamp, so a reconnect starts a new time.
                if (!(Boolean) isConnected) {
                    connectedSince.remove(Integer.valueOf(portIndex));
                }
                position = portIndex;
            }

            // Saved after both passes so the next poll compares with this reading.
            stateTracker.lastStatus = hdmiStatus;

            postCecEvent(hdmiIndex, stateTracker.portToOpen(now));
        }
        // The delay uses the uptime clock while connection times use elapsedRealtime; the two
        // differ across deep sleep, so they are not mixed.
        getHandler().postAtTime(new CecTask(hdmiIndex, 2), pollToken, SystemClock.uptimeMillis() + 1000L);
    }

    public static void deactivate() {
        rootActivity = null;
        // rootActivity is cleared on every call, but only the first call after activation bumps
        // generation and posts the DispatchTask.
        if (!active) {
            return;
        }
        active = false;
        generation += 1;
        getHandler().post(new DispatchTask(6));
    }

    static {
        rootActivityName = new ComponentName("com.whaley.tv.tvplayer.ui", "com.whaley.tv.tvplayer.ui.RootActivity");
        lazyHandler = S.f_2.E(new SystemProvider(16));
        mainHandler = new Handler(Looper.getMainLooper());
        pollState = new Animator(5);
        pollToken = new Object();
        deferredState = S.f_2.E(new SystemProvider(17));
    }
}
