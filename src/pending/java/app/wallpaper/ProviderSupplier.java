/*
 * Supplies a value from a Scheduler chosen by kind: kind 0 yields the value of its current
 * AppInfo, and any other kind yields dispatch().
 */
package app.wallpaper;

import app.wallpaper2.AppInfo;

public final class ProviderSupplier implements p3.a_2 {
    public final int kind;
    public final Scheduler source;

    public ProviderSupplier(Scheduler scheduler, int i) {
        this.kind = i;
        this.source = scheduler;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                AppInfo appInfoCurrentInfo = this.source.currentInfo();
                // With no current info, null is returned instead of failing.
                if (appInfoCurrentInfo != null) {
                    return appInfoCurrentInfo.value;
                }
                return null;
            default:
                return this.source.dispatch();
        }
    }
}
