package app.aerial.guard;

import android.content.Context;

/** The guard's settings checks under the name part of the guard calls them; each hands on to GuardController. */
public final class AccessibilityRebinder {
    public static final AccessibilityRebinder INSTANCE = new AccessibilityRebinder();

    private AccessibilityRebinder() {
    }

    /** True once the user is unlocked, so the app's own settings can be read. */
    public static boolean isServiceAttached(Context context) {
        return GuardController.isServiceAttached(context);
    }

    /** True once the device setup has finished. */
    public static boolean isSetupComplete(Context context) {
        return GuardController.isSetupComplete(context);
    }

    /** With keep_adb on, turns ADB debugging back on when it went off. */
    public static void keepAdbEnabled(Context context) {
        GuardController.keepAdbEnabled(context);
    }

    /** Stores until when (elapsed realtime) the stock launcher may stay in front; null clears it. */
    public static void setStockVisit(Context context, Long until) {
        GuardController.setStockVisit(context, until);
    }

    /** Milliseconds left of a stored stock launcher visit (0 when none). */
    public static long getStockVisitRemaining(Context context) {
        return GuardController.getStockVisitRemaining(context);
    }

    /** True when the TV is set to open a source or an app at boot. */
    public static boolean isBootSourceSet(Context context) {
        return GuardController.isBootSourceSet(context);
    }
}
