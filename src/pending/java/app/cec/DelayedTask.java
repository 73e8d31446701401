/*
 * Runs one of three deferred jobs chosen by mode, and id and target mean different things in each.
 * Mode 0 measures the process PSS and posts a MemoryReport to the main thread. Mode 1 calls
 * AppSettings.update with the id, then runs the target function. Any other mode tests a map and
 * returns a Boolean.
 */
package app.cec;

import app.peltedex.AppSettings;
import app.guard.MemoryReport;
import app.halo.wallpaper.HomeScreens;
import app.halo.wallpaper.ValuePredicate;
import app.home.MemoryCallback;

import android.os.Debug;

import java.util.Map;

public final class DelayedTask implements p3.Function0 {
    public final int mode;
    public final int id;
    public final Object target;

    public DelayedTask(int id, Object target, int mode) {
        this.mode = mode;
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        a3.Unit unit = a3.Unit.INSTANCE;
        Object obj = this.target;
        int id = this.id;
        switch (mode) {
            case 0:
                MemoryCallback callback = (MemoryCallback) obj;
                // Proportional set size in bytes, or null when it can't be read.
                Object pss;
                try {
                    // Debug.getPss reports kilobytes, hence the factor of 1024. A failure is
                    // wrapped and becomes null at the cast below.
                    pss = Debug.getPss() * 1024L;
                } catch (Throwable e) {
                    pss = S0.e_2.q(e);
                }
                Long pssBytes = (Long) (pss instanceof a3.i_2 ? null : pss);
                MainHandlerHolder.mainHandler.post(new MemoryReport(id, callback, pssBytes));
                return unit;
            case 1:
                p3.Function0 function0 = (p3.Function0) obj;
                AppSettings.update(id);
                function0.invoke();
                return unit;
            default:
                Map map = (Map) obj;
                boolean result;
                // Id 0 always passes. Any other id passes only when HomeScreens.isUniqueValue
                // accepts it for this map with ValuePredicate(0).
                if (id != 0) {
                    result = false;
                    if (HomeScreens.isUniqueValue(id, map, new ValuePredicate(0))) {
                        result = true;
                    }
                } else {
                    result = true;
                }
                return Boolean.valueOf(result);
        }
    }
}
