/*
 * Pairs the given SharedPreferences with the boot id from SystemHelper. SESSION_ID is a random
 * UUID created once per class load.
 */
package app.peltedex;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import app.update.SystemHelper;

public final class SessionStore {
    public static final String SESSION_ID = UUID.randomUUID().toString();
    public final SharedPreferences prefs;
    public final String bootId;

    public SessionStore(Context context, SharedPreferences prefs) {
        this.bootId = SystemHelper.getBootId(context);
        this.prefs = prefs;
    }
}
