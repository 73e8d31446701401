package app.aerial.guard;

import android.content.ComponentName;

import java.util.List;
import java.util.Map;

/**
 * The HOME activities of other packages at one moment: the launchers the guard keeps away, by
 * package, and the components it may open instead of Aerial.
 */
public final class LauncherSnapshot {
    /** Package name to the class names of its HOME activities. */
    public final Map<String, List<String>> launchers;
    /** HOME activities of excluded packages (settings fallbacks, setup), kept apart from launchers. */
    public final List<ComponentName> fallbacks;

    public LauncherSnapshot(Map<String, List<String>> launchers, List<ComponentName> fallbacks) {
        this.launchers = launchers;
        this.fallbacks = fallbacks;
    }

    @Override
    public String toString() {
        return "LauncherSnapshot(launchers=" + launchers + ", fallbacks=" + fallbacks + ")";
    }
}
