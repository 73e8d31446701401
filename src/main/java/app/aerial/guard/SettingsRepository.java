package app.aerial.guard;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import app.orchard.tv.guard.HomeGuardService;

import java.util.ArrayList;
import java.util.List;

/** Reads the Home Guard's state from the system settings and services. */
public final class SettingsRepository {
    private SettingsRepository() {
    }

    /**
     * The guard's state now. Each part is read on its own, so one the system refuses leaves the
     * others intact.
     */
    public static GuardHealth readGuardStatus(Context context) {
        ComponentName guard = new ComponentName(context, HomeGuardService.class);
        Boolean configured;
        try {
            String value = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
            configured = Boolean.FALSE;
            for (String entry : (value == null ? "" : value).split(":")) {
                if (guard.equals(ComponentName.unflattenFromString(entry))) {
                    configured = Boolean.TRUE;
                    break;
                }
            }
        } catch (Throwable th) {
            configured = null;
        }
        Boolean enabled = null;
        ArrayList others = new ArrayList();
        try {
            AccessibilityManager manager = context.getSystemService(AccessibilityManager.class);
            if (manager != null) {
                enabled = Boolean.FALSE;
                List<AccessibilityServiceInfo> services = manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
                for (AccessibilityServiceInfo info : services) {
                    ComponentName name = ComponentName.unflattenFromString(info.getId());
                    if (guard.equals(name)) {
                        enabled = Boolean.TRUE;
                    } else if (name != null && (info.flags & AccessibilityServiceInfo.FLAG_REQUEST_FILTER_KEY_EVENTS) != 0
                            && !others.contains(name.getPackageName())) {
                        // Another service that filters keys can take Home before the guard sees it.
                        others.add(name.getPackageName());
                    }
                }
            }
        } catch (Throwable th) {
            enabled = null;
        }
        return new GuardHealth(HomeGuardService.isServiceBound(), enabled, configured,
                GuardController.canEnableGuard(context), readRestrictedSettingsBlocked(context), others);
    }

    /**
     * From API 33 an app installed outside a store may not be switched on as an accessibility
     * service until the user allows restricted settings; the app op then reads as errored. Below
     * API 33 nothing is restricted.
     */
    private static Boolean readRestrictedSettingsBlocked(Context context) {
        if (Build.VERSION.SDK_INT < 33) {
            return Boolean.FALSE;
        }
        try {
            AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
            if (appOps == null) {
                return null;
            }
            int mode = appOps.unsafeCheckOpNoThrow("android:access_restricted_settings", Process.myUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ERRORED;
        } catch (Throwable th) {
            return null;
        }
    }
}
