package aerial.tiles;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * How tiles are launched on this device.
 */
public abstract class LaunchOptions {
    /**
     * True when the system property persist.sys.launcher.component names a launcher component;
     * tiles then launch by their component alone. Read once, on first use.
     */
    public static final Lazy componentOnly = LazyKt.lazy(LaunchOptions::launcherComponentSet);

    /** Reads the property through the hidden SystemProperties class; a failed read counts as unset. */
    private static Boolean launcherComponentSet() {
        Object value;
        try {
            value = Class.forName("android.os.SystemProperties").getMethod("get", String.class)
                    .invoke(null, "persist.sys.launcher.component");
        } catch (Throwable e) {
            value = null;
        }
        return value instanceof String && !((String) value).isEmpty();
    }
}
