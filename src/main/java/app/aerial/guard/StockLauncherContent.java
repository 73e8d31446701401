package app.aerial.guard;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import app.orchard.tv.guard.HomeGuardService;

import java.util.Iterator;
import java.util.List;

/**
 * One callback whose behaviour is picked by index: 0 answers whether a package and class form a
 * foreign system home activity, 1 to 4 and any other value draw a settings row. Case 0 returns a
 * Boolean and the rest return unit.
 */
public final class StockLauncherContent implements p3.e_2 {
    public final int index;
    public final Context context;

    public StockLauncherContent(Context context, int i) {
        this.index = i;
        this.context = context;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        Context context = this.context;
        switch (this.index) {
            case 0:
                // True when pkg/cls is a system home activity other than this app's own
                String pkg = (String) obj;
                String cls = (String) obj2;
                q3.j_2.e(pkg, "pkg");
                q3.j_2.e(cls, "cls");
                if (!pkg.equals(context.getPackageName())) {
                    List list = HomeGuardService.sharedList;
                    if (!GuardHelper.isExemptActivity(pkg, cls)) {
                        return false;
                    }
                    // 65536 is PackageManager.MATCH_DEFAULT_ONLY. Listed packages and jmgo
                    // activities other than its MainActivity have already returned false before
                    // this query runs.
                    List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME"), 65536);
                    q3.j_2.d(queryIntentActivities, "queryIntentActivities(...)");
                    if (!queryIntentActivities.isEmpty()) {
                        Iterator<ResolveInfo> it = queryIntentActivities.iterator();
                        while (it.hasNext()) {
                            ResolveInfo resolveInfo = it.next();
                            // A match needs the exact package and class, a non-negative priority,
                            // and ApplicationInfo.FLAG_SYSTEM (bit 1), so a user-installed
                            // launcher never counts.
                            if (resolveInfo.priority >= 0 && q3.j_2.a(resolveInfo.activityInfo.packageName, pkg) && q3.j_2.a(resolveInfo.activityInfo.name, cls) && (resolveInfo.activityInfo.applicationInfo.flags & 1) != 0) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            default:
                return a3.n_2.a;
        }
    }
}
