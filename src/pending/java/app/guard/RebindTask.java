package app.guard;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.util.Pair;

import app.power.ScreenState;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RebindTask implements Runnable {
    private static final String TAG = "AerialGuard";

    public final int kind;
    public final Object owner;
    public final Object source;
    public final boolean flag;
    public final Object payload;
    public final Object handle;
    public final Serializable detail;

    public RebindTask(GuardManager owner, Context source, boolean flag, ArrayList payload, ContentResolver handle,
            String detail) {
        kind = 0;
        this.owner = owner;
        this.source = source;
        this.flag = flag;
        this.payload = payload;
        this.handle = handle;
        this.detail = detail;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                GuardManager manager = (GuardManager) owner;
                Context context = (Context) source;
                ArrayList list = (ArrayList) payload;
                ContentResolver resolver = (ContentResolver) handle;
                String service = (String) detail;
                AtomicBoolean rebinding = GuardManager.rebinding;
                try {
                    try {
                        if (!GuardManager.canRebind(context)) {
                            Log.i(TAG, "Home Guard rebind cancelled after permission or identity change");
                            return;
                        }
                        if (GuardManager.isGuardRunning(context)) {
                            manager.endRebind(context, true);
                            return;
                        }
                        if (flag) {
                            boolean recentlyUpdated;
                            try {
                                recentlyUpdated = System.currentTimeMillis() - context.getPackageManager()
                                        .getPackageInfo(context.getPackageName(), 0).lastUpdateTime < 120000L;
                            } catch (Throwable e) {
                                recentlyUpdated = false;
                            }
                            if (recentlyUpdated) {
                                Log.i(TAG, "runtime Home Guard rebind deferred to update recovery");
                                return;
                            }
                        }
                        if (flag && !ScreenState.isInteractive(context)) {
                            manager.endRebind(context, false);
                            Log.i(TAG, "runtime Home Guard rebind paused until wake");
                            return;
                        }
                        if (flag && !list.isEmpty()
                                && Settings.Secure.getInt(resolver, "accessibility_enabled", 0) != 1) {
                            Log.i(TAG, "runtime Home Guard rebind cancelled because accessibility was turned off");
                            return;
                        }
                        String string = Settings.Secure.getString(resolver, "enabled_accessibility_services");
                        List<String> enabled = new ArrayList<>();
                        for (String entry : (string == null ? "" : string).split(":", -1)) {
                            if (!isBlank(entry)) {
                                enabled.add(entry);
                            }
                        }
                        if (!containsService(enabled, service)) {
                            List<String> updated = new ArrayList<>(enabled);
                            updated.add(service);
                            if (!Settings.Secure.putString(resolver, "enabled_accessibility_services",
                                    String.join(":", updated))) {
                                throw new IllegalStateException("Check failed.");
                            }
                        }
                        // read back to make sure the system kept the entry
                        String string1 = Settings.Secure.getString(resolver, "enabled_accessibility_services");
                        List<String> stored = Arrays.asList((string1 != null ? string1 : "").split(":", -1));
                        if (containsService(stored, service)) {
                            GuardManager.onRebindConfirmed(context);
                            return;
                        }
                        throw new IllegalStateException(
                                "System refused Home Guard rebind; check restricted settings and vendor autostart");
                    } catch (Exception e) {
                        Log.w(TAG, "could not finish rebinding Home Guard", e);
                    }
                } finally {
                    rebinding.set(false);
                }
                return;
            }
            default: {
                s1.Y_2 holder = (s1.Y_2) owner;
                Pair pair = (Pair) source;
                z1.r_2 loadInfo = (z1.r_2) payload;
                z1.w_2 mediaLoad = (z1.w_2) handle;
                IOException error = (IOException) detail;
                holder.b.h.F((Integer) pair.first, (z1.A_2) pair.second, loadInfo, mediaLoad, error, flag);
                return;
            }
        }
    }

    public RebindTask(s1.Y_2 owner, Pair source, z1.r_2 payload, z1.w_2 handle, IOException detail, boolean flag) {
        kind = 1;
        this.owner = owner;
        this.source = source;
        this.payload = payload;
        this.handle = handle;
        this.detail = detail;
        this.flag = flag;
    }

    private static boolean containsService(List<String> services, String service) {
        for (String entry : services) {
            ComponentName name = ComponentName.unflattenFromString(entry);
            if (Objects.equals(name != null ? name.flattenToString() : null, service)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isBlank(String value) {
        for (int index = 0; index < value.length(); index++) {
            char ch = value.charAt(index);
            if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                return false;
            }
        }
        return true;
    }
}
