/*
 * Loads island options from the "desktop_island" preferences into one observable state and writes
 * them back on change. The constructor reads each key with a default, turns an older
 * single-package key into the package set and resolves the stored position id; update then
 * replaces the state and saves all fields together.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.Set;

import collections.CollectionOps;
import kotlin.collections.SetsKt;
import androidx.compose.runtime.MutableState;
import app.compose.ComposerKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.animation.AndroidFontResolver;
import app.text.StringUtils;

public final class IslandSettings {
    /**
     * volatile makes a write to this shared instance visible to other threads at once.
     */
    public static volatile IslandSettings instance;
    public static final AndroidFontResolver defaults = new AndroidFontResolver(5);
    public final SharedPreferences prefs;
    public final MutableState state;

    public IslandSettings(Context context) {
        // Mode 0 is Context.MODE_PRIVATE; missing keys give enabled false and music true.
        SharedPreferences sharedPreferences = context.getSharedPreferences("desktop_island", 0);
        this.prefs = sharedPreferences;
        boolean z = sharedPreferences.getBoolean("enabled", false);
        boolean z2 = sharedPreferences.getBoolean("music", true);
        Object found = null;
        Set<String> stored = sharedPreferences.getStringSet("music_packages", null);
        Set store;
        if (stored != null) {
            store = CollectionOps.toSet((Iterable) stored);
        } else {
            // Migrate older single-app choice.
            String old = sharedPreferences.getString("music_package", null);
            // A missing or blank old value becomes an empty set; a non-blank value v becomes the
            // set {v}.
            if (old == null || StringUtils.isBlank(old)) {
                old = null;
            }
            store = old != null ? SetsKt.setOf(old) : SetsKt.emptySet();
        }
        String string = sharedPreferences.getString("position", null);
        // The first GuardSession in ALL whose id equals the stored string wins; a missing or
        // unknown id falls back to DEFAULT.
        Iterator iterator = GuardSession.ALL.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((GuardSession) next).id.equals(string)) {
                found = next;
                break;
            }
        }
        GuardSession guardSession = (GuardSession) found;
        if (guardSession == null) {
            guardSession = GuardSession.DEFAULT;
        }
        this.state = ComposerKt.mutableStateOf(new IslandOptions(z, z2, store, guardSession));
    }

    public final void update(Function1 function1) {
        // The function maps the current options to the next; an equal result writes nothing.
        IslandOptions options = (IslandOptions) function1.invoke(getOptions());
        if (Intrinsics.areEqual(options, getOptions())) {
            return;
        }
        // The state is set before saving, so observers see the new options at once while apply
        // writes them asynchronously.
        this.state.setValue(options);
        SharedPreferences prefs = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("enabled", options.enabled);
        edit.putBoolean("music", options.music);
        edit.putStringSet("music_packages", options.musicPackages);
        // Removing the old key keeps the migration branch from running again, since music_packages
        // is now stored.
        edit.remove("music_package");
        edit.putString("position", options.position.id);
        edit.apply();
    }

    public final IslandOptions getOptions() {
        return (IslandOptions) this.state.getValue();
    }
}
