package aerial.tiles;

import kotlin.Lazy;

/**
 * How tiles are launched on this device.
 */
public abstract class LaunchOptions {
    /**
     * True when the system property persist.sys.launcher.component names a launcher component;
     * tiles then launch by their component alone. Read once, on first use: {@link AppIconLoader#loader}.
     */
    public static final Lazy componentOnly = AppIconLoader.loader;
}
