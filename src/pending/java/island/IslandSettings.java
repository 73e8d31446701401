/*
 * Keeps the island options in the desktop_island SharedPreferences file and mirrors them in a
 * state holder built by C.b_2.t; readers use getOptions and writers use update. The constructor
 * reads every key once, with defaults of enabled off and music, transfers and updates on. update
 * changes the in-memory value first and then persists the whole options object, key by key.
 */
package island;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.Set;

public final class IslandSettings {
    public static volatile IslandSettings instance;

    public static final A0.I_2 lock = new A0.I_2(5);

    public final SharedPreferences prefs;

    public final C.p0 state;

    public IslandSettings(Context context) {
        Set u;
        this.prefs = context.getSharedPreferences("desktop_island", 0);
        boolean v = this.prefs.getBoolean("enabled", false);
        boolean v2 = this.prefs.getBoolean("music", true);
        boolean v32 = this.prefs.getBoolean("transfers", true);
        boolean v4 = this.prefs.getBoolean("updates", true);
        Object match = null;
        Set<String> v5 = this.prefs.getStringSet("music_packages", null);
        if (v5 != null) {
            u = b3.r_2.U0((Iterable) v5);
        } else {
            // Older versions stored a single package
            String v7 = this.prefs.getString("music_package", null);
            // When music_packages is absent, a null legacy value, or one for which y3.i_2.M
            // returns true, leaves no package and yields b3.A_2.i. Any other string is passed to
            // S.f_2.L.
            if (v7 == null || y3.i_2.M(v7)) {
                v7 = null;
            }
            u = v7 != null ? S.f_2.L(v7) : b3.A_2.i;
        }
        String str = this.prefs.getString("position", null);
        IslandPosition.Companion.getClass();
        // The position is found by a linear scan of IslandPosition.entries for a key equal to the
        // stored string. A missing key (null) or an unknown key leaves match null, so the
        // constructor falls back to IslandPosition.DEFAULT.
        Iterator it3 = IslandPosition.entries.iterator();
        while (it3.hasNext()) {
            Object next2 = it3.next();
            if (((IslandPosition) next2).key.equals(str)) {
                match = next2;
                break;
            }
        }
        IslandPosition v11 = (IslandPosition) match;
        if (v11 == null) {
            v11 = IslandPosition.DEFAULT;
        }
        this.state = C.b_2.t(new IslandOptions(v, v2, v32, v4, u, v11));
    }

    public final void update(p3.c_2 c_22) {
        IslandOptions v = (IslandOptions) c_22.a(this.getOptions());
        // The function receives the current options. When q3.j_2.a on its result and the current
        // options returns true, the method returns before touching the state or the preferences.
        if (q3.j_2.a(v, this.getOptions())) {
            return;
        }
        // State is set before the editor is filled, so getOptions returns the new value at once
        // even though apply() writes to disk asynchronously. Removing music_package means later
        // constructions take the music_packages branch.
        this.state.setValue(v);
        SharedPreferences sharedPreferences = this.prefs;
        q3.j_2.d(sharedPreferences, "prefs");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("enabled", v.enabled);
        editor.putBoolean("music", v.music);
        editor.putBoolean("transfers", v.transfers);
        editor.putBoolean("updates", v.updates);
        editor.putStringSet("music_packages", v.musicPackages);
        editor.remove("music_package");
        editor.putString("position", v.position.key);
        editor.apply();
    }

    public final IslandOptions getOptions() {
        return (IslandOptions) this.state.getValue();
    }
}
