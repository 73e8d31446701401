/*
 * Function0 whose kind, fixed at construction, selects one of thirty branches. The branches read
 * settings and state maps, refresh the guard matcher, reset the pin hash cache, clear the stored
 * location, resolve files and directories under the app's files directory, or create or look up
 * objects. Branches that only act return Unit. Branches that use WallpaperStore.app need it set
 * first, or they throw an uninitialized property exception.
 */
package app.wallpaper2;

import C.d1_2;
import android.content.Context;
import android.content.SharedPreferences;
import app.callbacks.IndexedCallback;
import app.cec.Brightness;
import app.peltedex.AppSettings;
import app.inputs.GuardMatcher;
import app.inputs.InputCatalog;
import app.inputs.InputDefaults;
import app.inputs.InputOverrides;
import app.location.WindowHooks;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Map;

public final class StateProvider implements Function0 {
    public final int kind;

    public StateProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Only kind 25 sets this; it stays false when no brightness value is present.
        boolean present = false;
        switch (i) {
            case 0:
                AppSettings.INSTANCE.getClass();
                return AppSettings.canUseHomeLock();
            case 1:
                // Kinds 1 and 3 do the same refresh.
                GuardMatcher.refresh();
                return Unit.INSTANCE;
            case 2:
                AppSettings.INSTANCE.getClass();
                // Kinds 2 and 5 both reset the cached value to the default bitmap.
                AppSettings.pinHashCache.setValue(BitmapDefaults.defaultBitmap);
                return Unit.INSTANCE;
            case 3:
                GuardMatcher.refresh();
                return Unit.INSTANCE;
            case 4:
                WindowHooks windowHooks = WindowHooks.INSTANCE;
                // Both counters and the preference edit change under one lock, so code holding
                // that lock sees them change together.
                synchronized (WindowHooks.lock) {
                    WindowHooks.generation++;
                    WindowHooks.version++;
                    SharedPreferences sharedPreferences = WindowHooks.prefs;
                    // WindowHooks must have its preferences set first; otherwise this throws,
                    // after both counters have already been bumped.
                    if (sharedPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Marks no place as chosen and removes the stored place, coordinates and both
                    // timestamps.
                    editor.putBoolean("chosen", false);
                    editor.remove("place");
                    editor.remove("lat");
                    editor.remove("lon");
                    editor.remove("located_at");
                    editor.remove("fetched_at");
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background.
                    editor.apply();
                }
                // In-memory state is cleared after the lock is released, and a refresh then runs
                // on the now empty location.
                WindowHooks.chosenState.setValue(Boolean.FALSE);
                WindowHooks.setLocation(null);
                WindowHooks.locationState.setValue(null);
                WindowHooks.refresh();
                return Unit.INSTANCE;
            case 5:
                AppSettings.INSTANCE.getClass();
                AppSettings.pinHashCache.setValue(BitmapDefaults.defaultBitmap);
                return Unit.INSTANCE;
            case 6:
                Context context = WallpaperStore.app;
                if (context != null) {
                    // Mode 0 is Context.MODE_PRIVATE.
                    return context.getSharedPreferences("wallpaper", 0);
                }
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            case 7:
                WallpaperStore store = WallpaperStore.INSTANCE;
                // Returns true whatever the state.
                return Boolean.TRUE;
            case 8:
                Context context2 = WallpaperStore.app;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                File file = new File(context2.getFilesDir(), "daily");
                // The mkdirs result is ignored; an existing directory is returned as is.
                file.mkdirs();
                return file;
            case 9:
                Context context3 = WallpaperStore.app;
                if (context3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                File file2 = new File(context3.getFilesDir(), "photos");
                file2.mkdirs();
                return file2;
            case 10:
                Context context4 = WallpaperStore.app;
                if (context4 != null) {
                    // Only the path is built; kinds 10 to 12 create no file or directory.
                    return new File(context4.getFilesDir(), "online-bing-current.jpg");
                }
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            case 11:
                Context context5 = WallpaperStore.app;
                if (context5 != null) {
                    return new File(context5.getFilesDir(), "live-frame.jpg");
                }
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            case 12:
                Context context6 = WallpaperStore.app;
                if (context6 != null) {
                    return new File(context6.getFilesDir(), "video-frame.jpg");
                }
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            case 13:
                Context context7 = WallpaperStore.app;
                if (context7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                File file3 = new File(context7.getFilesDir(), "backdrop");
                file3.mkdirs();
                return file3;
            case 14:
                Context context8 = WallpaperStore.app;
                if (context8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                File file4 = new File(context8.getFilesDir(), "clip-glass");
                file4.mkdirs();
                return file4;
            case 15:
                d1_2 compositionLocal = N.c_2.a;
                // Kinds 15 and 16 read a value and return null.
                return null;
            case 16:
                d1_2 compositionLocal2 = N.e_2.a;
                return null;
            case 17:
                // Reaching this branch always throws, with a message naming the missing
                // LocalLifecycleOwner.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 18:
                IndexedCallback callback = new IndexedCallback(20);
                M.w_2 observer = new M.w_2(callback);
                // b() is called on the observer before it is handed back.
                observer.b();
                return observer;
            case 19:
                return new n.P_2();
            case 20:
                return new n.W_2(0);
            case 21:
                float value = o.v_2.a;
                return Unit.INSTANCE;
            case 22:
                // Like kind 17, this branch only throws.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 23:
                return new v.s_2(0, 0);
            case 24:
                return x0.F_2.d;
            case 25:
                Brightness brightness = Brightness.INSTANCE;
                if (Brightness.current() != null) {
                    present = true;
                }
                return Boolean.valueOf(present);
            case 26:
                AppSettings.INSTANCE.getClass();
                // The pair holds the compact-corners setting first, then the dock size.
                return new Pair(AppSettings.getCompactDockCorners(), AppSettings.getDockSize());
            case 27:
                InputCatalog catalog = InputCatalog.INSTANCE;
                return InputCatalog.store.h();
            case 28:
                // Kind 28 returns the current per-input overrides; the default branch returns the
                // defaults map.
                return (Map) InputOverrides.overrides.getValue();
            default:
                return (Map) InputDefaults.state.getValue();
        }
    }
}
