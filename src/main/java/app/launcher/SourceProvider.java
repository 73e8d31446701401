/*
 * Supplier whose result depends on branch: an icon-pack map, the home column setting, a check of a
 * system property, or, for every other branch, a new Handler bound to the main looper.
 */
package app.launcher;

import aerial.tiles.AppGlobals;
import android.os.Handler;
import android.os.Looper;
import app.family.AppSettings;
import functions.Action;
import java.util.Map;
import kotlin.Result.Failure;
import app.support.Failures;

public final class SourceProvider implements Action {
    public final int branch;

    public SourceProvider(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object run() {
        int branch = this.branch;
        Object result = null;
        switch (branch) {
            case 1:
                return (Map) AppGlobals.iconPack.getValue();
            case 6: {
                AppSettings appsettings2 = AppSettings.INSTANCE;
                return AppSettings.getHomeColumns();
            }
            case 11: {
                // True when the system property names a launcher component.
                boolean fallback = false;
                Object outObject;
                try {
                    // SystemProperties is reached by reflection; a non-String result becomes null,
                    // and any Throwable is wrapped as a Failure that the next step also turns into
                    // null.
                    Object readStr = Class.forName("android.os.SystemProperties").getMethod("get", String.class)
                            .invoke(null, "persist.sys.launcher.component");
                    if (readStr instanceof String) {
                        outObject = (String) readStr;
                    } else {
                        outObject = null;
                    }
                } catch (Throwable tr) {
                    outObject = Failures.createFailure(tr);
                }
                String outputStr = (String) (!(outObject instanceof Failure) ? outObject : result);
                // Null and empty both map to false, so a property set to any non-empty value
                // yields true.
                return (outputStr == null ? "" : outputStr).length() > 0 ? true : fallback;
            }
            default:
                // Each call builds a new Handler rather than sharing one.
                return new Handler(Looper.getMainLooper());
        }
    }
}
