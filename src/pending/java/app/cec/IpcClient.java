/*
 * Talks to the TV's IPC connector service through raw Binder transactions to read and set a
 * backlight level. connect binds the service once and hands out the same binder to every caller.
 * queryBacklight and setBacklight open a session on it in the same order: transaction 1 yields a
 * positive token, transaction 4 is built by a CommandReceiver from the token, context and a new
 * local Binder, and transaction 5 resolves a target id for a fixed system package. Once
 * transaction 4 has succeeded, transaction 6 with the token is sent in a finally block. Binding
 * state lives in static fields guarded by the INSTANCE lock, and both public backlight methods
 * catch every Throwable.
 */
package app.cec;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class IpcClient {
    public static final IpcClient INSTANCE = new IpcClient();
    public static final ComponentName SERVICE_COMPONENT;
    public static final byte[] CONFIG_KEY;
    public static final Regex CURRENT_PATTERN;
    /**
     * Set before the first bind attempt and never cleared, so a missing service or refused bind is
     * not retried; later connect calls only read the stored connection.
     */
    public static boolean bindAttempted;
    /**
     * Non-null only after bindService accepted the request; reset to null when it returns false or
     * throws.
     */
    public static BindingConnection connection;
    public static volatile boolean connected;

    /**
     * Sends one synchronous call (flags 0) carrying the connector's interface token, lets build
     * append the arguments, and rethrows any remote exception through readException. The reply is
     * recycled without being read, so calls that need a returned value build their own parcels.
     */
    public static void transact(IBinder binder, int code, Function1 build) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.skyworth.framework.skysdk.ipc.IIPCConnector");
            build.invoke(data);
            // A false return means the remote side did not handle this code, which is turned into
            // an exception.
            if (!binder.transact(code, data, reply, 0)) {
                throw new IllegalStateException("Check failed.");
            } else {
                reply.readException();
            }
        } finally {
            // Recycling in finally returns both parcels to the pool even when build or the call
            // throws.
            reply.recycle();
            data.recycle();
        }
    }

    // Binds to the TV's IPC service once; later calls reuse the same connection.
    public final IBinder connect(Context context) throws InterruptedException {
        BindingConnection current;
        // The lock covers only the one-time bind and the read of the shared field; the wait below
        // happens outside it, so other threads are not held for up to two seconds.
        synchronized (this) {
            if (!bindAttempted) {
                bindAttempted = true;

                ServiceInfo si;
                try {
                    PackageManager pm = context.getPackageManager();
                    si = pm.getServiceInfo(SERVICE_COMPONENT, 0);
                } catch (Throwable e) {
                    si = null;
                }

                // Binding is tried only if the service exists, is exported, and both it and its
                // application are enabled; a failed lookup leaves si null and skips binding.
                if (si != null && si.exported && si.enabled && si.applicationInfo.enabled) {
                    Context appCtx = context.getApplicationContext();
                    Objects.requireNonNull(appCtx);
                    // Binding with the application context ties the connection to the process
                    // rather than to the calling component.
                    BindingConnection conn = new BindingConnection(appCtx);
                    connection = conn;

                    boolean bound;
                    try {
                        Intent intent = (new Intent()).setComponent(SERVICE_COMPONENT);
                        // Flag 1 is Context.BIND_AUTO_CREATE.
                        bound = appCtx.bindService(intent, conn, 1);
                    } catch (Throwable e) {
                        bound = false;
                    }

                    if (!bound) {
                        connection = null;
                    }
                }
            }

            current = connection;
        }

        if (current == null) {
            return null;
        } else {
            // On the main thread there is no wait, so service may still be null. Other threads
            // wait up to two seconds on the connection's latch, then return service whether or not
            // it has arrived.
            if (!Objects.equals(Looper.myLooper(), Looper.getMainLooper())) {
                current.latch.await(2L, TimeUnit.SECONDS);
            }

            return current.service;
        }
    }

    /**
     * Returns the first element of the pair obtained through IpcCall. It returns null when there
     * is no binder, the descriptor differs, any check fails or anything throws.
     */
    public final Integer queryBacklight(Context context) {
        try {
            IBinder binder = connect(context);
            if (binder == null || !Objects.equals(binder.getInterfaceDescriptor(), "com.skyworth.framework.skysdk.ipc.IIPCConnector")) {
                return null;
            }

            Parcel tokens = Parcel.obtain();
            Parcel pid = Parcel.obtain();

            int token;
            try {
                tokens.writeInterfaceToken("com.skyworth.framework.skysdk.ipc.IIPCConnector");
                // Done inline rather than through transact because the token has to be read from
                // the reply before that reply is recycled.
                boolean transacted = binder.transact(1, tokens, pid, 0);
                if (!transacted) {
                    throw new IllegalStateException("Check failed.");
                }

                pid.readException();
                token = pid.readInt();
            } finally {
                pid.recycle();
                tokens.recycle();
            }

            // A zero or negative token is rejected; the throw reaches the outer catch and yields
            // null.
            if (token <= 0) {
                throw new IllegalStateException("Check failed.");
            }

            Binder listener = new Binder();
            listener.attachInterface(null, "com.skyworth.framework.skysdk.ipc.ICmdReceiver");
            transact(binder, 4, new CommandReceiver(token, context, listener));

            Integer current;
            // A session exists from here on, so this try makes transaction 6 run even when the
            // lookup or the call fails.
            try {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int targetId;
                try {
                    data.writeInterfaceToken("com.skyworth.framework.skysdk.ipc.IIPCConnector");
                    // The package name is the only argument of transaction 5; a negative id in the
                    // reply aborts the call.
                    data.writeString("com.tianci.system");
                    boolean transacted = binder.transact(5, data, reply, 0);
                    if (!transacted) {
                        throw new IllegalStateException("Check failed.");
                    }

                    reply.readException();
                    targetId = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                if (targetId < 0) {
                    throw new IllegalStateException("Check failed.");
                }

                String pkg = context.getPackageName();
                Pair state = (new IpcCall(binder, token, targetId, pkg)).h();
                if (state != null) {
                    current = (Integer) state.getFirst();
                } else {
                    current = null;
                }
            } finally {
                // This runs before the outer catch, so if transaction 6 throws, a value already
                // obtained is dropped and null is returned.
                transact(binder, 6, new ParcelIntWriter(token));
            }

            return current;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Returns nothing, and every failure is caught. The change counts as applied only if the set
     * reply confirms it and a fresh read returns the clamped level.
     */
    public final void setBacklight(Application context, int level) {
        Boolean applied = null;
        try {
            IBinder binder = connect(context);
            // Opens the session the same way queryBacklight does: a token from transaction 1,
            // registration with 4, and the target id from 5.
            if (binder != null && Objects.equals(binder.getInterfaceDescriptor(), "com.skyworth.framework.skysdk.ipc.IIPCConnector")) {
                Parcel tokens = Parcel.obtain();
                Parcel pid = Parcel.obtain();

                int token;
                try {
                    tokens.writeInterfaceToken("com.skyworth.framework.skysdk.ipc.IIPCConnector");
                    boolean transacted = binder.transact(1, tokens, pid, 0);
                    if (!transacted) {
                        throw new IllegalStateException("Check failed.");
                    }

                    pid.readException();
                    token = pid.readInt();
                } finally {
                    pid.recycle();
                    tokens.recycle();
                }

                if (token <= 0) {
                    throw new IllegalStateException("Check failed.");
                }

                Binder listener = new Binder();
                listener.attachInterface(null, "com.skyworth.framework.skysdk.ipc.ICmdReceiver");
                transact(binder, 4, new CommandReceiver(token, context, listener));

                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();

                    int targetId;
                    try {
                        data.writeInterfaceToken("com.skyworth.framework.skysdk.ipc.IIPCConnector");
                        data.writeString("com.tianci.system");
                        boolean transacted = binder.transact(5, data, reply, 0);
                        if (!transacted) {
                            throw new IllegalStateException("Check failed.");
                        }

                        reply.readException();
                        targetId = reply.readInt();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }

                    if (targetId < 0) {
                        throw new IllegalStateException("Check failed.");
                    }

                    String pkg = context.getPackageName();
                    IpcCall call = new IpcCall(binder, token, targetId, pkg);
                    Pair state = call.h();
                    boolean success = true;
                    if (state != null) {
                        // Example: a level of 0 becomes 1, 250 becomes 100, and 42 stays 42.
                        int clamped = Math.max(1, Math.min(level, 100));
                        // Replace the current= entry of the stored config, send it back and
                        // read the level again to confirm it was applied.
                        String config = ((String) state.getSecond()).substring(5);
                        // substring(5) drops a five-character prefix and "@str:" is put back in
                        // front. With config "min=1;current=40;max=100;" and a clamped level of
                        // 70, the request becomes "@str:min=1;current=70;max=100;".
                        byte[] request = "@str:".concat(CURRENT_PATTERN.replace(config, "$1current=" + clamped)).getBytes(StandardCharsets.UTF_8);
                        // parseConfig throws on a malformed reply, and the outer catch handles it.
                        HashMap<String, String> result = parseConfig(call.c("TC_SYSTEM_CMD_SET_CONFIG", request));
                        // All three fields must match exactly; a missing key yields null and fails
                        // its comparison.
                        if (Objects.equals(result.get("type"), "SKY_CONFIG_RET")
                                && Objects.equals(result.get("name"), "SKY_CFG_TV_MANUAL_BACKLIGHT_ADJUST")
                                && Objects.equals(result.get("success"), "true")) {
                            Pair updated = call.h();
                            // Reading again catches a reply that reports success while the level
                            // stays the same; a null pair or a different number counts as failure.
                            if (updated == null || ((Number) updated.getFirst()).intValue() != clamped) {
                                success = false;
                            }
                        } else {
                            success = false;
                        }
                    } else {
                        success = false;
                    }

                    applied = success;
                } finally {
                    transact(binder, 6, new ParcelIntWriter(token));
                }
            }
        } catch (Throwable e) {
            applied = null;
        }
    }

    // Parses "@str:key=value;key=value;" into a map; any malformed entry or duplicate key fails.
    public static HashMap<String, String> parseConfig(String reply) {
        // Both the prefix and a trailing ';' are required, so the last entry inside the loop
        // always has a terminator.
        if (!reply.startsWith("@str:") || !reply.endsWith(";")) {
            throw new IllegalStateException("Check failed.");
        }

        HashMap<String, String> results = new HashMap<>();
        int end;
        // Example: "@str:a=1;b=2;" has length 13. First i=5, sep=6, end=8 gives a=1; then i=9,
        // sep=10, end=12 gives b=2; then i=13 ends the loop. A valid reply always holds at least
        // one entry.
        for (int i = 5; i < reply.length(); i = end + 1) {
            end = reply.indexOf(';', i);
            int sep = reply.indexOf('=', i);
            // Rejects an empty entry (end <= i), an empty key or a missing '=' (sep below i+1,
            // including -1), and an '=' that appears only in a later entry (sep >= end). An empty
            // value such as "a=;" is accepted, and a value may contain more '=' characters.
            if (end <= i || i + 1 > sep || sep >= end) {
                throw new IllegalStateException("Check failed.");
            }

            String key = reply.substring(i, sep);
            String value = reply.substring(sep + 1, end);
            // put returns the previous value, and substring never yields null, so a non-null
            // result means the key was already present.
            if (results.put(key, value) != null) {
                throw new IllegalStateException("Check failed.");
            }
        }

        return results;
    }

    static {
        // The component looked up and bound in connect.
        SERVICE_COMPONENT = new ComponentName("com.tianci.ipc", "com.skyworth.tvos.ipcservice.SkyIPCService");
        CONFIG_KEY = "SKY_CFG_TV_MANUAL_BACKLIGHT_ADJUST".getBytes(StandardCharsets.UTF_8);
        // Group 1 keeps the ';' before current=, or matches the start of the string. The lookahead
        // requires a ';' after the digits without consuming it, so a final entry that lacks one is
        // left unchanged.
        CURRENT_PATTERN = new Regex("(^|;)current=[0-9]+(?=;)");
    }
}
