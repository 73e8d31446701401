/*
 * Holds the preferences used for PIN state together with the boot id read through
 * SystemUtilsKt.readBootId when the object is built.
 */
package app.family;

import app.util.SystemUtilsKt;

public final class PinPreferences {
    public final android.content.SharedPreferences preferences;

    public final java.lang.String bootId;

    /** Random id generated once per process. */
    public static final java.lang.String sessionId = java.util.UUID.randomUUID().toString();

    public PinPreferences(android.content.Context context, android.content.SharedPreferences preferences) {
        java.lang.String boot = SystemUtilsKt.readBootId(context);
        this.preferences = preferences;
        this.bootId = boot;
    }
}
