package app.aerial.guard;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether this app is an enabled notification listener.
 */
public final class NotificationAccess {

    private NotificationAccess() {
    }

    /** True when the app's package is among the enabled notification listener packages. */
    public static boolean isGranted(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }
}
