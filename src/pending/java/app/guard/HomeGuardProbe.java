/*
 * Produces one of several values for a home-guard service, chosen by the integer action fixed at
 * construction. Cases 0 to 5 and 7 answer yes-or-no questions about the device. Case 6 builds a
 * Handler on the service's worker thread, and every higher action builds an event handler bound to
 * the service's main Handler. Package presence is tested by asking the package manager for package
 * info and treating any thrown error, wrapped by Results.failure, as absent. Each call builds a
 * fresh result, and nothing is kept between calls.
 */
package app.guard;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ComponentName;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import app.base.ResultFailure;
import app.check.Equality;
import app.collect.ArrayOps;
import app.collect.CollectionOps;
import app.collect.EmptyItems;
import app.compat.ServiceAccess;
import app.func.Producer;
import app.orchard.tv.guard.HomeGuardService;
import app.result.Results;
import app.text.TextOps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class HomeGuardProbe implements Producer {
    /**
     * Selects the branch produce() takes; any value above 10 falls to the default branch and
     * yields a BootEventHandler.
     */
    public final int action;
    /**
     * Service whose package manager, settings, content resolver, threads and handlers the branches
     * read.
     */
    public final HomeGuardService service;

    public HomeGuardProbe(HomeGuardService homeGuardService, int i) {
        this.action = i;
        this.service = homeGuardService;
    }

    @Override
    public final Object produce() {
        // Holds either the PackageInfo returned by the package manager or a ResultFailure; only
        // its type tells the two apart in the checks below.
        Object packageInfo;
        int i = this.action;
        HomeGuardService homeGuardService = this.service;
        // Result flag for the Boolean branches; it stays false unless a branch finds a match.
        boolean z = false;
        switch (i) {
            case 0:
                // True as soon as either listed package resolves, and the loop stops at the first
                // hit; with only the second package installed, the first lookup fails, the second
                // succeeds and the answer is true.
                List listOf = ArrayOps.toList(new String[]{"com.mitv.tvhome", "com.xiaomi.mitv.systemui"});
                if (!listOf.isEmpty()) {
                    Iterator it = listOf.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        String str = (String) it.next();
                        // getPackageInfo throws for a package that isn't installed; catching
                        // Throwable turns that into a ResultFailure so the loop goes on to the
                        // next name instead of aborting.
                        try {
                            packageInfo = homeGuardService.getPackageManager().getPackageInfo(str, 0);
                        } catch (Throwable th) {
                            packageInfo = Results.failure(th);
                        }
                        if (!(packageInfo instanceof ResultFailure)) {
                            z = true;
                            break;
                        }
                    }
                }
                return Boolean.valueOf(z);
            case 1:
                // Same first-hit search, this time over the service's static stock package list.
                List list2 = HomeGuardService.stockPackagesFirst;
                if (list2 == null || !list2.isEmpty()) {
                    Iterator it2 = list2.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        String str2 = (String) it2.next();
                        try {
                            packageInfo = homeGuardService.getPackageManager().getPackageInfo(str2, 0);
                        } catch (Throwable th2) {
                            packageInfo = Results.failure(th2);
                        }
                        if (!(packageInfo instanceof ResultFailure)) {
                            z = true;
                            break;
                        }
                    }
                }
                return Boolean.valueOf(z);
            case 2:
                // True when the first package is present without the second, or whenever the third
                // is present; with all three installed, (true && false) || true gives true.
                return Boolean.valueOf(HomeGuardService.isPackageInstalled(homeGuardService, "com.cvte.factory.at") && !HomeGuardService.isPackageInstalled(homeGuardService, "com.tianci.system")
                        || HomeGuardService.isPackageInstalled(homeGuardService, "com.yunos.tv.homeshell"));
            case 3:
                try {
                    // Single-package probe in which any lookup failure yields false; case 4 does
                    // the same with another name.
                    packageInfo = homeGuardService.getPackageManager().getPackageInfo("com.tcl.settings", 0);
                } catch (Throwable th3) {
                    packageInfo = Results.failure(th3);
                }
                return Boolean.valueOf(!(packageInfo instanceof ResultFailure));
            case 4:
                try {
                    packageInfo = homeGuardService.getPackageManager().getPackageInfo("com.xiaomi.mitv.settings", 0);
                } catch (Throwable th4) {
                    packageInfo = Results.failure(th4);
                }
                return Boolean.valueOf(!(packageInfo instanceof ResultFailure));
            case 5:
                // On API level 30 or lower this stays false without looking the package up.
                if (Build.VERSION.SDK_INT > 30) {
                    try {
                        packageInfo = homeGuardService.getPackageManager().getPackageInfo("com.mitv.tvhome", 0);
                    } catch (Throwable th5) {
                        packageInfo = Results.failure(th5);
                    }
                    if (!(packageInfo instanceof ResultFailure)) {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            case 6:
                // Returns a new Handler on each call, posting to the looper of the service's
                // worker HandlerThread.
                return new Handler(((HandlerThread) homeGuardService.workerThread.getValue()).getLooper());
            case 7:
                // The accessibility scan runs only on API level 23 or lower; above that this
                // returns false straight away.
                boolean z2 = Build.VERSION.SDK_INT <= 23;
                if (!z2) {
                    return Boolean.valueOf(z2);
                }
                // The service's own component, which is excluded below so that it never counts as
                // the match being looked for.
                ComponentName componentName = new ComponentName(homeGuardService, (Class<?>) HomeGuardService.class);
                String string = Settings.Secure.getString(homeGuardService.getContentResolver(), "enabled_accessibility_services");
                // A missing setting is treated as empty, so no names are collected and the
                // membership test below can't pass.
                if (string == null) {
                    string = "";
                }
                Iterable parts = TextOps.split(string, new char[]{':'}, 6);
                ArrayList enabledServices = new ArrayList<>();
                for (String part : (Iterable<String>) parts) {
                    // Entries that don't parse as a component name are dropped instead of failing
                    // the scan.
                    ComponentName enabledName = ComponentName.unflattenFromString(part);
                    if (enabledName != null) {
                        enabledServices.add(enabledName);
                    }
                }
                Set set = CollectionOps.toSet(enabledServices);
                AccessibilityManager accessibilityManager = (AccessibilityManager) ServiceAccess.get(homeGuardService, AccessibilityManager.class);
                // Without an AccessibilityManager the list becomes empty, so the answer is false.
                List installedAccessibilityServiceList = accessibilityManager != null ? accessibilityManager.getInstalledAccessibilityServiceList() : null;
                if (installedAccessibilityServiceList == null) {
                    installedAccessibilityServiceList = EmptyItems.INSTANCE;
                }
                if (!installedAccessibilityServiceList.isEmpty()) {
                    Iterator it3 = installedAccessibilityServiceList.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            break;
                        }
                        AccessibilityServiceInfo accessibilityServiceInfo = (AccessibilityServiceInfo) it3.next();
                        ComponentName unflattenFromString = ComponentName.unflattenFromString(accessibilityServiceInfo.getId());
                        // A service matches only if it is not this service, is named in the
                        // enabled setting, has flag bit 32 set and bit 1 clear, and reports
                        // capability bit 8; the first match ends the scan.
                        if (!Equality.areEqual(unflattenFromString, componentName) && CollectionOps.contains((Iterable) set, unflattenFromString) && (accessibilityServiceInfo.flags & 32) != 0 && (accessibilityServiceInfo.flags & 1) == 0 && (accessibilityServiceInfo.getCapabilities() & 8) != 0) {
                            z = true;
                            break;
                        }
                    }
                }
                return Boolean.valueOf(z);
            case 8:
                Handler handler = homeGuardService.mainHandler;
                // Cases 8 to 10 and the default each wrap the service and its main Handler in a
                // new handler object.
                return new WindowEventHandler(homeGuardService, handler);
            case 9:
                Handler handler2 = homeGuardService.mainHandler;
                return new AccessibilityCheckHandler(homeGuardService, handler2);
            case 10:
                Handler handler3 = homeGuardService.mainHandler;
                return new UnlockEventHandler(homeGuardService, handler3);
            default:
                Handler handler4 = homeGuardService.mainHandler;
                return new BootEventHandler(homeGuardService, handler4);
        }
    }
}
