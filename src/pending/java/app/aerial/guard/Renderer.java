package app.aerial.guard;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import aerial.sources.InputConfig;
import app.orchard.tv.guard.HomeGuardService;
import app.update2.DeviceHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/** Supplies the lazily computed values of {@link HomeGuardService}, picked by {@code index}. */
public final class Renderer implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final HomeGuardService service;

    public Renderer(HomeGuardService homeGuardService, int index) {
        this.index = index;
        this.service = homeGuardService;
    }

    @Override
    public final Object invoke() {
        // Each index computes one value for HomeGuardService. An index outside 0 to 11 yields a
        // PackageObserver.
        boolean matches;
        int found;
        int which = this.index;
        boolean result = false;
        HomeGuardService homeGuardService = this.service;
        switch (which) {
            case 0:
                InputConfig deviceProfile = DeviceHelper.loadDeviceProfileFromAssets(homeGuardService);
                // A missing device profile counts as false.
                if (deviceProfile != null && deviceProfile.neverFilterKeys) {
                    result = true;
                }
                return Boolean.valueOf(result);
            case 1:
                List packages = b3.n_2.P(new String[]{"com.mitv.tvhome", "com.xiaomi.mitv.systemui"});
                if (!packages.isEmpty()) {
                    Iterator it = packages.iterator();
                    while (it.hasNext()) {
                        Object packageInfo;
                        try {
                            // getPackageInfo throws for a package that is not installed. The catch
                            // keeps one missing package from ending the scan.
                            packageInfo = homeGuardService.getPackageManager().getPackageInfo((String) it.next(), 0);
                        } catch (Throwable th) {
                            packageInfo = S0.e_2.q(th);
                        }
                        // true as soon as the first listed package passes this check. The rest are
                        // not looked up.
                        if (!(packageInfo instanceof kotlin.Result.Failure)) {
                            result = true;
                            break;
                        }
                    }
                }
                return Boolean.valueOf(result);
            case 2:
                List blocked = HomeGuardService.blockedLauncherPackages;
                if (!blocked.isEmpty()) {
                    Iterator it = blocked.iterator();
                    while (it.hasNext()) {
                        Object packageInfo;
                        try {
                            packageInfo = homeGuardService.getPackageManager().getPackageInfo((String) it.next(), 0);
                        } catch (Throwable th) {
                            packageInfo = S0.e_2.q(th);
                        }
                        if (!(packageInfo instanceof kotlin.Result.Failure)) {
                            result = true;
                            break;
                        }
                    }
                }
                return Boolean.valueOf(result);
            case 3:
                // Grouped as (the first installed and the second not) or the third installed.
                if (HomeGuardService.isPackageInstalled(homeGuardService, "com.cvte.factory.at") && !HomeGuardService.isPackageInstalled(homeGuardService, "com.tianci.system") || HomeGuardService.isPackageInstalled(homeGuardService, "com.yunos.tv.homeshell")) {
                    matches = true;
                } else {
                    matches = false;
                }
                return Boolean.valueOf(matches);
            case 4: {
                Object packageInfo;
                try {
                    packageInfo = homeGuardService.getPackageManager().getPackageInfo("com.tcl.settings", 0);
                } catch (Throwable th) {
                    packageInfo = S0.e_2.q(th);
                }
                if (!(packageInfo instanceof kotlin.Result.Failure)) {
                    result = true;
                }
                return Boolean.valueOf(result);
            }
            case 5: {
                Object packageInfo;
                try {
                    packageInfo = homeGuardService.getPackageManager().getPackageInfo("com.xiaomi.mitv.settings", 0);
                } catch (Throwable th) {
                    packageInfo = S0.e_2.q(th);
                }
                if (!(packageInfo instanceof kotlin.Result.Failure)) {
                    result = true;
                }
                return Boolean.valueOf(result);
            }
            case 6:
                // Always false up to API 30. The package is only looked up on later versions.
                if (Build.VERSION.SDK_INT > 30) {
                    Object packageInfo;
                    try {
                        packageInfo = homeGuardService.getPackageManager().getPackageInfo("com.mitv.tvhome", 0);
                    } catch (Throwable th) {
                        packageInfo = S0.e_2.q(th);
                    }
                    if (!(packageInfo instanceof kotlin.Result.Failure)) {
                        found = 1;
                    } else {
                        found = 0;
                    }
                    if (found != 0) {
                        result = true;
                    }
                }
                return Boolean.valueOf(result);
            case 7:
                // The handler runs on the worker thread's looper, not on the main thread.
                return new Handler(((HandlerThread) homeGuardService.workerThreadLazy.getValue()).getLooper());
            case 8:
                // Always false above API 23. Only older versions scan the enabled services.
                if (Build.VERSION.SDK_INT <= 23) {
                    Context context = homeGuardService;
                    ComponentName componentName = new ComponentName(context, HomeGuardService.class);
                    String string = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
                    if (string == null) {
                        // A missing setting is treated as no enabled services.
                        string = "";
                    }
                    ArrayList enabledNames = new ArrayList();
                    Iterator parts = y3.i_2.T(string, new char[]{':'}, 6).iterator();
                    while (parts.hasNext()) {
                        ComponentName enabledName = ComponentName.unflattenFromString((String) parts.next());
                        if (enabledName != null) {
                            enabledNames.add(enabledName);
                        }
                    }
                    Set set = b3.r_2.Q0(enabledNames);
                    AccessibilityManager accessibilityManager = (AccessibilityManager) K0.a_2.s(context, AccessibilityManager.class);
                    List installedAccessibilityServiceList = accessibilityManager != null ? accessibilityManager.getInstalledAccessibilityServiceList() : null;
                    if (installedAccessibilityServiceList == null) {
                        // Without an AccessibilityManager, the installed list counts as empty and
                        // the result stays false.
                        installedAccessibilityServiceList = kotlin.collections.CollectionsKt.emptyList();
                    }
                    if (!installedAccessibilityServiceList.isEmpty()) {
                        Iterator installed = installedAccessibilityServiceList.iterator();
                        while (installed.hasNext()) {
                            AccessibilityServiceInfo info = (AccessibilityServiceInfo) installed.next();
                            ComponentName installedName = ComponentName.unflattenFromString(info.getId());
                            // HomeGuardService itself is skipped. Only other services that are
                            // both installed and enabled are checked.
                            if (!kotlin.jvm.internal.Intrinsics.areEqual(installedName, componentName) && b3.r_2.m0((Iterable) set, installedName)) {
                                int flags = info.flags;
                                // another enabled service that asks to filter key events
                                if ((flags & 32) != 0 && (flags & 1) == 0 && (info.getCapabilities() & 8) != 0) {
                                    result = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                return Boolean.valueOf(result);
            case 9:
                // Each call builds a new observer on the main handler, so callers keep the first
                // one they get.
                return new WindowObserver(homeGuardService, homeGuardService.mainHandler);
            case 10:
                return new ScreenObserver(homeGuardService, homeGuardService.mainHandler);
            case 11:
                return new InputObserver(homeGuardService, homeGuardService.mainHandler);
            default:
                return new PackageObserver(homeGuardService, homeGuardService.mainHandler);
        }
    }
}
