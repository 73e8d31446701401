/*
 * Runs a self-rescheduling poll gated by an active flag and a generation counter. Each poll reads
 * the port states through reflection, updates statusCache with connect times, reports any due
 * input, and queues the next poll on the lazily built handler with stateLock as its token. stop
 * clears the flag and bumps the generation, so a poll already queued under the old generation
 * exits on its first check. Due inputs reach the main thread as TaskRunnable posts.
 */
package app.cec;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.fonts.FontFallbackChain;
import app.guard.CecTask;
import app.guard.LockTickTask;
import app.guard.TaskRunnable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Polls the Whaley TV's HDMI connection status once a second and opens an HDMI input that has
 * just come up.
 */
public final class CecWakeController {

    public static final ComponentName hdmiComponent =
            new ComponentName("com.whaley.tv.tvplayer.ui",
                    "com.whaley.tv.tvplayer.ui.RootActivity");

    /**
     * getHandler returns this lazily built handler; the poll reschedules itself on it, and stop
     * and CecListenerProxy post to it.
     */
    public static final a3.Lazy handlerHolder = S.f_2.D(new B.ComponentProvider(14));
    public static final a3.Lazy pollHandlerHolder = S.f_2.D(new B.ComponentProvider(15));
    public static Object sentinel;
    /**
     * Keeps the last list of port states and the per-port connect times; each successful poll
     * reads and replaces them, then asks it which input is due.
     */
    public static FontFallbackChain statusCache = new FontFallbackChain(5, (byte) 0);
    /**
     * A poll runs and reschedules only while this is set; stop clears it.
     */
    public static volatile boolean active = false;
    /** Token of the queued poll. */
    public static final Object stateLock = new Object();
    /**
     * Bumped by stop. Each poll carries the generation it was queued under and quits on a
     * mismatch, which ends the loop even when a poll is already queued.
     */
    public static volatile int generation = 0;
    public static volatile Activity foregroundActivity = null;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return (Handler) handlerHolder.getValue();
    }

    /**
     * A null id means no port is due, and nothing is logged or posted; otherwise a TaskRunnable of
     * kind 3 carrying the generation goes to the main thread.
     */
    public static void reportHdmiEvent(int expectedGeneration, Integer sourceId) {
        if (sourceId == null) return;
        DiagLog.info("whaley cec: HDMI " + sourceId + " came up with a CEC event; opening it");
        mainHandler.post(new TaskRunnable(expectedGeneration, sourceId, 3));
    }

    /**
     * The active and generation check is repeated after the reflective read, so a stop during the
     * read prevents any report or rescheduling.
     */
    public static void pollHdmiStatus(int expectedGeneration) {
        if (active && generation == expectedGeneration) {
            int index = 0;
            Iterable connected;
            read: {
                Object result;
                try {
                    Class sourceEnum = Class.forName("tv.whaley.api.mode.EnumWtvInputSource");
                    Object[] sources = sourceEnum.getEnumConstants();
                    // With no enum constants the result is null: the cache is not touched and
                    // nothing is reported, but the next poll is still queued.
                    if (sources == null) {
                        connected = null;
                        break read;
                    }
                    Object manager = Class.forName("tv.whaley.api.manager.WtvApiInputSourceManger")
                            .getMethod("getInstance", null).invoke(null, null);
                    Method statusMethod = manager.getClass().getMethod("getHdmiConnectedStatus", sourceEnum);
                    // HDMI ports 1..3 sit at enum ordinals 4..6.
                    v3.b_2 ports = new v3.d_2(1, 3, 1);
                    ArrayList list = new ArrayList<>(b3.s_2.i0(ports, 10));
                    result = list;
                    Iterator iterator = ports.iterator();
                    while (((v3.c_2) iterator).k) {
                        // A status that is not a Boolean, including null, counts as not connected.
                        Object status = method(statusMethod, manager, sources[((b3.D_2) iterator).nextInt() + 3]);
                        Boolean flag;
                        if (status instanceof Boolean) {
                            flag = (Boolean) status;
                        } else {
                            flag = null;
                        }
                        list.add(Boolean.valueOf(flag != null ? flag.booleanValue() : false));
                    }
                } catch (Throwable e) {
                    result = S0.e_2.q(e);
                }
                // A reflection failure is wrapped as a failure result and becomes null here, the
                // same as missing constants.
                connected = (List) (result instanceof a3.i_2 ? null : result);
            }
            if (active && generation == expectedGeneration) {
                if (connected != null) {
                    FontFallbackChain cache = statusCache;
                    long now = SystemClock.elapsedRealtime();
                    HashMap connectedAt = (HashMap) cache.connectedAt;
                    List previous = (List) cache.lastConnected;
                    // On the first successful read there is no previous list, so no connect time
                    // is recorded; a port must first be seen disconnected. Example: previous
                    // [false, true, false] and now [true, true, false] records port 1 at now.
                    if (previous != null) {
                        int position = 0;
                        for (Object state : connected) {
                            int port = position + 1;
                            if (position < 0) {
                                S0.e_2.b0();
                                throw null;
                            }
                            // Remember when a port went from disconnected to connected.
                            if ((Boolean) state && q3.Intrinsics.areEqual(b3.r_2.u0(position, previous), Boolean.FALSE)) {
                                connectedAt.put(port, now);
                            }
                            position = port;
                        }
                    }
                    // Ports that are now disconnected lose their connect time, so a later
                    // reconnect is timed again from scratch.
                    for (Object state : connected) {
                        int port = index + 1;
                        if (index < 0) {
                            S0.e_2.b0();
                            throw null;
                        }
                        if (!(Boolean) state) {
                            connectedAt.remove(Integer.valueOf(port));
                        }
                        index = port;
                    }
                    cache.lastConnected = connected;
                    // dueInput picks from the stored connect times and the current time which
                    // port, if any, to report.
                    reportHdmiEvent(expectedGeneration, cache.dueInput(now));
                }
                // The next poll is queued one second ahead whether or not the read succeeded, so a
                // failed read is simply retried.
                getHandler().postAtTime(new CecTask(expectedGeneration, 2), stateLock, SystemClock.uptimeMillis() + 1000L);
            }
        }
    }

    private static Object method(Method statusMethod, Object manager, Object source) throws Exception {
        return statusMethod.invoke(manager, source);
    }

    /**
     * The foreground activity is cleared even when already stopped. Only an active controller
     * flips the flag, bumps the generation and posts a LockTickTask.
     */
    public static void stop() {
        foregroundActivity = null;
        if (!active) {
            return;
        }
        active = false;
        generation++;
        getHandler().post(new LockTickTask(6));
    }
}
