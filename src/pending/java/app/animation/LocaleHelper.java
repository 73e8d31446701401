/*
 * Singleton that reads the context's current resource Configuration and converts it to an int
 * through ConfigHelper.
 */
package app.animation;

import android.content.Context;

import app.locale.ConfigHelper;

public final class LocaleHelper {
    public static final LocaleHelper INSTANCE = new LocaleHelper();

    public final int getLocales(final Context context) {
        return ConfigHelper.fromConfiguration(context.getResources().getConfiguration());
    }
}
