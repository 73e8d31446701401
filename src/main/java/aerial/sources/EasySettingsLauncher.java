/*
 * Checks for, addresses and starts one vendor settings service, found by a fixed component name.
 * isServiceAvailable resolves that component and reports it usable only if the service is exported
 * and enabled, its application is enabled, and any permission it declares is held. Both
 * buildIntent and startServiceIfAvailable run this check first, so an absent or locked service
 * gives null or false rather than a failed start.
 */
package aerial.sources;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;

public abstract class EasySettingsLauncher {
    public static final ComponentName easySettingsService = new ComponentName(
        "com.changhong.easysetting",
        "com.changhong.easysetting.MainService"
    );

    public static boolean isServiceAvailable(Context ctx) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "context");
        Object result;
        try {
            boolean available;
            PackageManager pm = ctx.getPackageManager();
            Intent serviceQuery = new Intent().setComponent(easySettingsService);
            ResolveInfo resolveInfo = pm.resolveService(serviceQuery, 0);
            ServiceInfo svc = resolveInfo != null ? resolveInfo.serviceInfo : null;
            // A resolve miss, or a service that is unexported or disabled, counts as unavailable.
            if (svc != null && svc.exported && svc.enabled && svc.applicationInfo.enabled) {
                String perm = svc.permission;
                if (perm != null) {
                    // An empty permission string counts as no permission. A result of 0 is
                    // PackageManager.PERMISSION_GRANTED.
                    if (perm.length() == 0 || ctx.checkCallingOrSelfPermission(svc.permission) == 0) {
                        available = true;
                    } else {
                        available = false;
                    }
                } else {
                    available = true;
                }
            } else {
                available = false;
            }
            result = available;
        } catch (Throwable e) {
            result = S0.e_2.q(e);
        }
        // Any exception during the lookup reports the service as unavailable.
        return ((Boolean) (result instanceof kotlin.Result.Failure ? Boolean.FALSE : result)).booleanValue();
    }

    public static Intent buildIntent(Context ctx, String field) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "context");
        // Returns null when the service can't be used, so callers must check before sending.
        if (!isServiceAvailable(ctx)) return null;
        Intent intent = new Intent("Changhong.EasySetting").setComponent(easySettingsService);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(intent, "setComponent(...)");
        if (field != null) {
            // The field name becomes a boolean extra set to true.
            intent.putExtra(field, true);
        } else {
            // Without a menu field, the mst848-3g build on API 26 is pointed at
            // the main settings tunnel; elsewhere the intent carries no extras.
            if (Build.VERSION.SDK_INT == 26
                && kotlin.jvm.internal.Intrinsics.areEqual(Build.PRODUCT, "full_changhong_mst848_3g")) {
                intent.putExtra("MainPage", true).putExtra("tunnel", "MainSettings");
            }
        }
        return intent;
    }

    public static boolean startServiceIfAvailable(Context ctx, Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        // Only intents aimed at exactly this component are started; any other intent returns false
        // without an attempt.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(intent.getComponent(), easySettingsService)) return false;
        if (!isServiceAvailable(ctx)) return false;
        Object result;
        try {
            result = ctx.startService(intent);
        } catch (Throwable e) {
            result = S0.e_2.q(e);
        }
        // startService returns the started component or null. Both null and an exception give
        // false.
        return (result instanceof kotlin.Result.Failure) ? false : result != null;
    }
}
