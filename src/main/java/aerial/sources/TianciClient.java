/*
 * Reads and writes the TV's manual backlight setting over Binder, using hand-built transact()
 * calls to a system IPC service. bindConnector binds to the service at most once per process and
 * returns its binder. getBacklight and setBacklight each open a session: connect for a connector
 * id, register a receiver binder, open a channel, work through a TimedQueue, and disconnect in a
 * finally block once registration has succeeded. transact and parseConfig are shared helpers for
 * argument-only calls and for the service's @str: reply format. Any failure is swallowed and ends
 * as a null result or no change.
 */
package aerial.sources;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.Regex;

/**
 * Client for the Tianci/Skyworth IPC service.
 *
 * Binds to com.tianci.ipc/.SkyIPCService directly and issues raw transact() calls
 * to read and set the manual backlight config.
 */
public final class TianciClient {

    public static volatile boolean ready;

    public static final TianciClient INSTANCE = new TianciClient();

    // -----------------------------------------------------------------------
    //  AIDL interface descriptors
    // -----------------------------------------------------------------------

    private static final String CONNECTOR_DESCRIPTOR =
            "com.skyworth.framework.skysdk.ipc.IIPCConnector";
    private static final String RECEIVER_DESCRIPTOR =
            "com.skyworth.framework.skysdk.ipc.ICmdReceiver";

    // -----------------------------------------------------------------------
    //  Transaction codes of IIPCConnector
    // -----------------------------------------------------------------------

    private static final int TX_CONNECT = 1;
    private static final int TX_REGISTER = 4;
    private static final int TX_SEND_CMD = 5;
    private static final int TX_DISCONNECT = 6;

    // -----------------------------------------------------------------------
    //  Service constants
    // -----------------------------------------------------------------------

    public static final ComponentName SERVICE_COMPONENT =
            new ComponentName("com.tianci.ipc", "com.skyworth.tvos.ipcservice.SkyIPCService");
    public static final byte[] MANUAL_BACKLIGHT_KEY;
    // Matches the "current=<n>" entry of a config string, keeping the separator in group 1.
    public static final Regex CURRENT_VALUE_PATTERN;

    static {
        MANUAL_BACKLIGHT_KEY = "SKY_CFG_TV_MANUAL_BACKLIGHT_ADJUST".getBytes(Charsets.UTF_8);
        // The lookahead requires a following ';' without consuming it; e.g. in
        // "current=40;max=100;" the match is "current=40", while a current entry at the very end
        // with no ';' is not matched.
        CURRENT_VALUE_PATTERN = new Regex("(^|;)current=[0-9]+(?=;)");
    }

    // -----------------------------------------------------------------------
    //  Service connection
    // -----------------------------------------------------------------------

    public static boolean bindAttempted;
    /**
     * The connection from that single bind; null when the service is absent, unexported or
     * disabled, or bindService failed.
     */
    public static ServiceBinder serviceConnection;

    /**
     * Writes the connector token and the writer's data, then runs the transaction.
     */
    public static void transact(IBinder binder, int code, Function1 writer) throws RemoteException {
        // Both parcels come from the pool and are recycled in finally, even when the writer or the
        // call throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(CONNECTOR_DESCRIPTOR);
            writer.invoke(data);
            // A false return means the remote did not handle the code; it becomes an exception so
            // the callers' catch-all sees it.
            if (!binder.transact(code, data, reply, 0)) {
                throw new IllegalStateException("Check failed.");
            }
            // Rethrows an exception that the remote side wrote into the reply.
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Parses a "@str:key=value;key=value;" string into a map.
     * Throws on malformed input or duplicate keys.
     */
    public static HashMap<String, String> parseConfig(String s) {
        // Example: "@str:type=A;success=true;" gives {type=A, success=true}; a value may hold '=',
        // as "a=b=c;" gives key a with value "b=c", and a value may be empty.
        if (!s.startsWith("@str:") || !s.endsWith(";")) {
            throw new IllegalStateException("Check failed.");
        }
        HashMap<String, String> map = new HashMap<>();
        int end;
        // start begins past the five-character "@str:" prefix and then moves to just after each
        // ';'.
        for (int start = 5; start < s.length(); start = end + 1) {
            end = s.indexOf(';', start);
            int eq = s.indexOf('=', start);
            // Rejects an empty entry ("@str:;"), an empty key ("@str:=x;") and an entry whose
            // first '=' lies past its ';' ("@str:ab;c=d;").
            if (end <= start || start + 1 > eq || eq >= end) {
                throw new IllegalStateException("Check failed.");
            }
            String key = s.substring(start, eq);
            String value = s.substring(eq + 1, end);
            // A repeated key fails instead of overwriting the earlier value.
            if (map.put(key, value) != null) {
                throw new IllegalStateException("Check failed.");
            }
        }
        return map;
    }

    /**
     * Reads the manual backlight level.
     *
     * @return the level, or null if the service was unreachable or a call failed.
     */
    public final Integer getBacklight(Context context) {
        try {
            IBinder bind = bindConnector(context);
            // Checking the descriptor ensures raw codes go only to a binder of the expected
            // connector interface.
            if (bind == null || !Intrinsics.areEqual(bind.getInterfaceDescriptor(), CONNECTOR_DESCRIPTOR)) {
                return null;
            }
            int connectorId;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(CONNECTOR_DESCRIPTOR);
                if (!bind.transact(TX_CONNECT, data, reply, 0)) {
                    throw new IllegalStateException("Check failed.");
                }
                reply.readException();
                // The connector id names this session in the later register and disconnect calls
                // and must be positive.
                connectorId = reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
            if (connectorId <= 0) throw new IllegalStateException("Check failed.");

            Binder receiverBinder = new Binder();
            // A bare local Binder that only reports the receiver descriptor; it is handed to
            // BinderParcelWriter for the register call.
            receiverBinder.attachInterface(null, RECEIVER_DESCRIPTOR);
            transact(bind, TX_REGISTER, new BinderParcelWriter(connectorId, context, receiverBinder));
            Integer backlight;
            try {
                int channelId;
                Parcel data2 = Parcel.obtain();
                Parcel reply2 = Parcel.obtain();
                try {
                    data2.writeInterfaceToken(CONNECTOR_DESCRIPTOR);
                    // Opens a channel to this target package; unlike the connector id, a channel
                    // id of zero is accepted.
                    data2.writeString("com.tianci.system");
                    if (!bind.transact(TX_SEND_CMD, data2, reply2, 0)) {
                        throw new IllegalStateException("Check failed.");
                    }
                    reply2.readException();
                    channelId = reply2.readInt();
                } finally {
                    reply2.recycle();
                    data2.recycle();
                }
                if (channelId < 0) throw new IllegalStateException("Check failed.");

                String pkgName = context.getPackageName();
                // TimedQueue carries the binder, connector, channel and caller package;
                // fetchConfig gives a pair whose first element is read as the level, or null.
                Pair config = new TimedQueue(bind, connectorId, channelId, pkgName).fetchConfig();
                backlight = config != null ? (Integer) config.getFirst() : null;
            } finally {
                // Runs once registration succeeded, so a failed channel open or fetch still
                // releases the connector id.
                transact(bind, TX_DISCONNECT, new IntParcelWriter(connectorId));
            }
            return backlight;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Binds to the IPC service on the first call and returns its binder.
     * Off the main thread, waits up to two seconds for the connection.
     *
     * @return the service binder, or null if the service is unavailable.
     */
    public final IBinder bindConnector(Context context) throws InterruptedException {
        ServiceBinder binderToUse;
        // The lock lets exactly one caller attempt the bind; later callers read serviceConnection
        // under the same lock.
        synchronized (this) {
            if (!bindAttempted) {
                bindAttempted = true;
                ServiceInfo info;
                try {
                    info = context.getPackageManager().getServiceInfo(SERVICE_COMPONENT, 0);
                } catch (Throwable t) {
                    info = null;
                }
                // Binds only when the service exists, is exported, and both it and its application
                // are enabled.
                if (info != null && info.exported && info.enabled && info.applicationInfo.enabled) {
                    // The application context keeps the binding independent of the caller's own
                    // lifetime.
                    Context appContext = context.getApplicationContext();
                    ServiceBinder connection = serviceConnection = new ServiceBinder(appContext);
                    boolean started;
                    try {
                        // Flag 1 is Context.BIND_AUTO_CREATE.
                        started = appContext.bindService(new Intent().setComponent(SERVICE_COMPONENT), connection, 1);
                    } catch (Throwable t) {
                        started = false;
                    }
                    if (!started) serviceConnection = null;
                }
            }
            binderToUse = serviceConnection;
        }
        if (binderToUse == null) return null;
        // On the main thread there is no wait, so the binder may not be available yet and the
        // caller then gets whatever boundLatch's owner holds.
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper()))
            binderToUse.boundLatch.await(2L, TimeUnit.SECONDS);
        // Also returned after the two-second wait runs out, whatever it holds by then.
        return binderToUse.binder;
    }

    // -----------------------------------------------------------------------
    //  Backlight
    // -----------------------------------------------------------------------

    /**
     * Sets the manual backlight level, clamped to 1..100. Failures are ignored.
     */
    public final void setBacklight(Application application, int value) {
        try {
            // Same session setup as getBacklight: connect, register the receiver, open the
            // channel, and disconnect in finally.
            IBinder bind = bindConnector(application);
            if (bind == null || !Intrinsics.areEqual(bind.getInterfaceDescriptor(), CONNECTOR_DESCRIPTOR)) {
                return;
            }
            boolean success = true;
            int connectorId;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(CONNECTOR_DESCRIPTOR);
                if (!bind.transact(TX_CONNECT, data, reply, 0)) {
                    throw new IllegalStateException("Check failed.");
                }
                reply.readException();
                connectorId = reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
            if (connectorId <= 0) throw new IllegalStateException("Check failed.");

            Binder receiverBinder = new Binder();
            receiverBinder.attachInterface(null, RECEIVER_DESCRIPTOR);
            BinderParcelWriter writer = new BinderParcelWriter(connectorId, application, receiverBinder);
            transact(bind, TX_REGISTER, writer);
            try {
                int channelId;
                Parcel data2 = Parcel.obtain();
                Parcel reply2 = Parcel.obtain();
                try {
                    data2.writeInterfaceToken(CONNECTOR_DESCRIPTOR);
                    data2.writeString("com.tianci.system");
                    if (!bind.transact(TX_SEND_CMD, data2, reply2, 0)) {
                        throw new IllegalStateException("Check failed.");
                    }
                    reply2.readException();
                    channelId = reply2.readInt();
                } finally {
                    reply2.recycle();
                    data2.recycle();
                }
                if (channelId < 0) throw new IllegalStateException("Check failed.");

                String pkgName = application.getPackageName();
                TimedQueue urgentQueue = new TimedQueue(bind, connectorId, channelId, pkgName);

                // The current config string is read first so the written one keeps every other
                // entry as it was.
                Pair pair0 = urgentQueue.fetchConfig();
                if (pair0 != null) {
                    int targetVal = t0.k_2.j(value, 1, 100);
                    // Dropping the first five characters, the "@str:" prefix, lets the pattern's ^
                    // match a leading current entry; e.g. "@str:current=40;max=100;" with a target
                    // of 70 is written as "@str:current=70;max=100;".
                    String originalB = ((String) pair0.getSecond()).substring(5);
                    String updatedB = CURRENT_VALUE_PATTERN.replace(originalB, "$1current=" + targetVal);
                    byte[] outputBytes = "@str:".concat(updatedB).getBytes(Charsets.UTF_8);

                    // The reply must parse as @str: data naming this config with type
                    // SKY_CONFIG_RET and success=true; a malformed reply throws and is swallowed
                    // below.
                    HashMap<String, String> map = parseConfig(urgentQueue.sendCommand("TC_SYSTEM_CMD_SET_CONFIG", outputBytes));
                    if (Intrinsics.areEqual(map.get("type"), "SKY_CONFIG_RET")
                            && Intrinsics.areEqual(map.get("name"), "SKY_CFG_TV_MANUAL_BACKLIGHT_ADJUST")
                            && Intrinsics.areEqual(map.get("success"), "true")) {
                        // Read the config back to confirm the new level.
                        Pair pair2 = urgentQueue.fetchConfig();
                        // A level read back that differs from the target counts as failure.
                        if (pair2 == null || ((Number) pair2.getFirst()).intValue() != targetVal) {
                            success = false;
                        }
                    } else {
                        success = false;
                    }
                } else {
                    success = false;
                }
            } finally {
                // Releases the connector id on every path after registration, including a throw
                // from the set or read-back.
                transact(bind, TX_DISCONNECT, new IntParcelWriter(connectorId));
            }
        } catch (Throwable t) {
            // Best effort: failures are ignored.
        }
    }
}
