/*
 * Bundles many small no-argument providers into one Function0 and picks which one runs by the id
 * fixed at construction. Each invoke call runs only that branch. Some branches return app state or
 * settings, some create directories or file paths under the app's files directory, some build
 * fresh Compose state objects, and some run side effects and return Unit. Branches that read
 * AerialWallpaperState.app throw an uninitialized-property exception until that field is assigned.
 * Any id outside 0 to 28 falls through to the default branch.
 */
package app.wallpaper2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import aerial.sources.InputSourceHelper;
import aerial.tiles.IconCache;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import app.aerial.guard.KidsGuardKt;
import app.family.AppSettings;
import app.family.RestrictionManager;
import app.player.GeoLineMapper;
import app.weather.WeatherLoader;
import java.io.File;

public final class ProvidersFactory implements Function0 {
    public final int id;

    public ProvidersFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        // Only case 2 uses z, and it overwrites the initial value before returning it.
        boolean z = true;
        // The id never changes, so a given instance always runs the same branch.
        switch (i) {
            case 0:
                AerialWallpaperState aerialWallpaperState = AerialWallpaperState.INSTANCE;
                return aerialWallpaperState.getSelectedId();
            case 1:
                BingCatalog bingCatalog = BingCatalog.INSTANCE;
                // Returns whatever the catalog fetch helper returns for the fixed index address.
                return BingCatalog.fetchBytes("https://catalog-mirror.example/data/index.json", 4000000);
            case 2:
                RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
                // When no restriction is active but the feature is enabled and the current kind is
                // usable, the suspension is cleared and a tick is scheduled before the state is
                // read back.
                if (!RestrictionManager.isRestricting() && RestrictionManager.isEnabled() && RestrictionManager.canUse(RestrictionManager.getKind())) {
                    RestrictionManager.clearSuspension();
                    KidsGuardKt.scheduleTick();
                }
                z = RestrictionManager.isRestricting();
                return Boolean.valueOf(z);
            case 3:
                AppSettings appSettings = AppSettings.INSTANCE;
                return Boolean.valueOf(AppSettings.isEffectsAllowed());
            case 4:
                // Ids 4 and 5 behave the same: they advance the icon cache version and return
                // Unit.
                IconCache.bumpVersion();
                return Unit.INSTANCE;
            case 5:
                IconCache.bumpVersion();
                return Unit.INSTANCE;
            case 6:
                AppSettings appSettings2 = AppSettings.INSTANCE;
                Bitmap bitmap = AerialPhoneLink.avatarBitmap;
                // Ids 6 and 8 both copy the current avatar bitmap into the settings preference
                // state.
                AppSettings.unusedPreference.setValue(bitmap);
                return Unit.INSTANCE;
            case 7:
                WeatherLoader weatherLoader = WeatherLoader.INSTANCE;
                // The two counters advance and the stored location keys are removed inside one
                // synchronized block, so no other block locking WeatherLoader.lock can run between
                // the counter bumps and the edit.
                synchronized (WeatherLoader.lock) {
                    WeatherLoader.fetchVersion++;
                    WeatherLoader.lookupSequence++;
                    SharedPreferences sharedPreferences = WeatherLoader.prefs;
                    // Throws if the prefs property has not been initialized yet.
                    if (sharedPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("chosen", false);
                    editor.remove("place");
                    editor.remove("lat");
                    editor.remove("lon");
                    editor.remove("located_at");
                    editor.remove("fetched_at");
                    // apply updates the in-memory preferences at once and writes them to disk in
                    // the background.
                    editor.apply();
                }
                // After the lock is released, the in-memory chosen flag, weather and place are
                // cleared, and then refresh runs with the already advanced counters.
                WeatherLoader.chosenState.setValue(Boolean.FALSE);
                weatherLoader.setWeather(null);
                WeatherLoader.placeState.setValue(null);
                WeatherLoader.refresh();
                return Unit.INSTANCE;
            case 8:
                AppSettings appSettings3 = AppSettings.INSTANCE;
                Bitmap bitmap2 = AerialPhoneLink.avatarBitmap;
                AppSettings.unusedPreference.setValue(bitmap2);
                return Unit.INSTANCE;
            case 9:
                Context context = AerialWallpaperState.app;
                if (context != null) {
                    // Mode 0 opens the private "wallpaper" preferences file; the code below throws
                    // if app is still unset.
                    return context.getSharedPreferences("wallpaper", 0);
                }
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            case 10:
                AerialWallpaperState aerialWallpaperState2 = AerialWallpaperState.INSTANCE;
                // Always returns true; the state reference above plays no part in the result.
                return Boolean.TRUE;
            case 11:
                Context context2 = AerialWallpaperState.app;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                File file = new File(context2.getFilesDir(), "daily");
                // mkdirs creates the folder and any missing parents, and its result is ignored, so
                // the File is returned even if creation failed.
                file.mkdirs();
                return file;
            case 12:
                Context context3 = AerialWallpaperState.app;
                if (context3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                File file2 = new File(context3.getFilesDir(), "photos");
                file2.mkdirs();
                return file2;
            case 13:
                Context context4 = AerialWallpaperState.app;
                if (context4 != null) {
                    // Ids 13 to 15 only build file paths and create nothing on disk.
                    return new File(context4.getFilesDir(), "online-bing-current.jpg");
                }
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            case 14:
                Context context5 = AerialWallpaperState.app;
                if (context5 != null) {
                    return new File(context5.getFilesDir(), "live-frame.jpg");
                }
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            case 15:
                Context context6 = AerialWallpaperState.app;
                if (context6 != null) {
                    return new File(context6.getFilesDir(), "video-frame.jpg");
                }
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            case 16:
                Context context7 = AerialWallpaperState.app;
                if (context7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                File file3 = new File(context7.getFilesDir(), "backdrop");
                file3.mkdirs();
                return file3;
            case 17:
                Context context8 = AerialWallpaperState.app;
                if (context8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                File file4 = new File(context8.getFilesDir(), "clip-glass");
                file4.mkdirs();
                return file4;
            case 18:
                // Ids 18 and 19 only touch a lifecycle or view-model owner local and then return
                // null.
                androidx.compose.runtime.ProvidableCompositionLocal lifecycleOwnerLocal = androidx.lifecycle.compose.LocalLifecycleOwnerKt.getLocalLifecycleOwner();
                return null;
            case 19:
                androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner viewModelStoreOwnerLocal = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE;
                return null;
            case 20:
                // Ids 20 and 25 always throw, each reporting a missing composition local.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 21:
                // The observer is started before it is returned, so the caller gets one that is
                // already tracking state changes.
                androidx.compose.runtime.snapshots.SnapshotStateObserver observer = new androidx.compose.runtime.snapshots.SnapshotStateObserver((kotlin.jvm.functions.Function1) new GeoLineMapper(22));
                observer.start();
                return observer;
            case 22:
                return new androidx.compose.foundation.MutatorMutex();
            case 23:
                // The scroll state starts at position 0.
                return new androidx.compose.foundation.ScrollState(0);
            case 24:
                // Reads the default scroll duration scale, discards it and returns Unit.
                float f = androidx.compose.foundation.gestures.ScrollableKt.getDefaultScrollMotionDurationScale().getScaleFactor();
                return Unit.INSTANCE;
            case 25:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 26:
                // The grid starts at the first item with zero scroll offset.
                return new androidx.compose.foundation.lazy.grid.LazyGridState(0, 0);
            case 27:
                return androidx.compose.ui.text.TextStyle.Companion.getDefault();
            case 28:
                InputSourceHelper inputSourceHelper = InputSourceHelper.INSTANCE;
                // True only when the lumens reading is not null.
                return Boolean.valueOf(InputSourceHelper.getDlpLumens() != null);
            default:
                AppSettings appSettings4 = AppSettings.INSTANCE;
                // Returns the always-moves setting and the dock size as a Pair, in that order.
                Boolean wallpaperAlwaysMoves = AppSettings.isWallpaperAlwaysMoves();
                Integer dockSize = AppSettings.getDockSize();
                return new Pair(wallpaperAlwaysMoves, dockSize);
        }
    }
}
