package aerial.tiles;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

import java.util.Set;

public abstract class LauncherFilters {
    public static final Set appCategories = kotlin.collections.SetsKt.setOf(new String[]{"android.intent.category.APP_BROWSER", "android.intent.category.APP_CALENDAR", "android.intent.category.APP_GALLERY", "android.intent.category.APP_MARKET", "android.intent.category.APP_MUSIC", "android.intent.category.APP_MAPS", "android.intent.category.APP_MESSAGING", "android.intent.category.APP_CONTACTS", "android.intent.category.APP_EMAIL"});
    /**
     * Matches names ending in ".LAUNCHER" or "_LAUNCHER" in any case.
     */
    public static final Regex launcherSuffix = new Regex("[._]LAUNCHER$", RegexOption.IGNORE_CASE);
    /**
     * Unanchored: a hit anywhere in the string counts, as in "com.android.systemui".
     */
    public static final Regex systemPackageFilter = new Regex("systemui|setupwizard|packageinstaller|permissioncontroller|provision|factorytest|debug|diagnostic|engineering|calibration", RegexOption.IGNORE_CASE);
    /**
     * Case-sensitive and anchored at the end. It matches "MainActivity", "LauncherScreen" and
     * plain "Start".
     */
    public static final Regex launcherActivityPattern = new Regex("(Main|Launcher|Launch|Start|Entry)(Activity|EntryActivity|Screen)?$");
}
