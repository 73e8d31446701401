/*
 * Builds and caches the home tiles of launcher activities, and holds the catalogue that the home
 * view model publishes. buildEntry chooses a category, then takes the tile art from the in-memory
 * tileCache, from a colour-only placeholder read from disk when asked, or from the disk tile
 * cache. Only when all of these miss does it draw the art, with icon fallbacks if drawing fails.
 * Newly drawn art goes into tileCache, and a disk write is queued on TileCache.executor. The
 * published lists live in volatile fields read through getters, and allEntries reads three of them
 * together under lock.
 */
package aerial.tiles;

import aerial.tasks.TileTask;

import V.M_2;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class AppRepository {
    /** Guards the catalogue the home view model publishes below; the view model writes it under this lock. */
    public static final Object lock = new Object();
    /** Pins or unpins a TV input as a home tile: (input id, pinned Boolean); null until a home view model exists. */
    public static volatile kotlin.jvm.functions.Function2 primaryScope;
    /** The record of the home view model that last published the catalogue; null until the first publication. */
    public static volatile Object snapshotState;
    /** Renames a folder: (folder id, name); null until a home view model exists. */
    public static volatile kotlin.jvm.functions.Function2 secondaryScope;
    /** Folder id -> the entries shown inside it, as last published. */
    public static volatile Object appSettings;
    public static final List vendorComponents;
    /** Component -> string resource id of its label. */
    public static final Map componentLabels;
    /** Package of a known system app -> its built-in category. */
    public static final Object packageCategories;
    /** Intent category -> app category. */
    public static final List intentCategories;
    /** Package -> rendered tile, guarded by itself. */
    public static final HashMap tileCache;
    /** Package -> the category its tile was drawn for. */
    public static final ConcurrentHashMap appCategories;
    /** Tiles of the pinned TV inputs, as last published. */
    public static volatile Object pinnedApps;
    public static volatile Object recentApps;
    /** The strip: tiles shown on home in order, folders as one tile each. */
    public static volatile Object featuredApps;
    /** Entries hidden from the strip. */
    public static volatile Object hiddenApps;
    /**
     * Package -> pair whose second value launchesHome reads as a Boolean; empty until published.
     */
    public static volatile Object appFlags;
    /** Every entry of the last app scan, in strip order. */
    public static volatile Object entries;
    /** Folder tiles of the strip. */
    public static volatile Object otherApps;
    /** TV input sources from the last query. */
    public static volatile Object extraApps;
    public static volatile long[] tileTimestamps;
    public static final List skippedPackages;

    static {
        // Every published list and map starts empty rather than null, so the getters and
        // allEntries can cast and iterate them before the first publication.
        appSettings = kotlin.collections.MapsKt.emptyMap();
        vendorComponents = kotlin.collections.ArraysKt.asList(new ComponentName[]{new ComponentName("com.xiaomi.mitv.mediaexplorer",
                "com.xiaomi.mitv.mediaexplorer.NewScraperMainEntryActivity"),
                new ComponentName("com.xiaomi.smarthome.tv", "com.xiaomi.smarthome.tv.ui.MainActivity"),
                new ComponentName("com.sony.dtv.searchapp", "com.ktcp.aiagent.xwability.activity.VoipHomeActivity"),
                new ComponentName("com.gitv.dvb.live", "com.gitv.dvb.live.activity.PlayActivity"),
                new ComponentName("com.xiaomi.mitv.appstore", "com.xiaomi.mitv.appstore.MainActivity"),
                new ComponentName("com.baofengtv.tvplayer", "com.baofengtv.tvplayer.MainActivity"),
                new ComponentName("com.bftv.fui.biu", "com.bftv.fui.biu.views.activity.FRowActivity")});
        // componentLabels holds a single entry, for a component that also appears in
        // vendorComponents.
        ComponentName searchComponent = new ComponentName("com.sony.dtv.searchapp",
                "com.ktcp.aiagent.xwability.activity.VoipHomeActivity");
        Integer labelRes = 2131493752;
        componentLabels = kotlin.collections.MapsKt.mapOf(new kotlin.Pair(searchComponent, labelRes));
        // Consulted only for system apps in buildEntry, where a match wins over the caller's
        // systemCategories and is not cancelled by style hints.
        packageCategories = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("com.xiaomi.mitv.settings", AppCategory.Settings),
                new kotlin.Pair("com.mitv.gallery", AppCategory.Photos),
                new kotlin.Pair("com.xiaomi.mitv.calendar", AppCategory.Calendar),
                new kotlin.Pair("com.xiaomi.tweather", AppCategory.Weather),
                new kotlin.Pair("com.xiaomi.mitv.smartshare", AppCategory.Cast),
                new kotlin.Pair("com.xiaomi.mitv.tvmanager", AppCategory.Security),
                new kotlin.Pair("com.xiaomi.mitv.appstore", AppCategory.Store),
                new kotlin.Pair("com.xiaomi.mitv.mediaexplorer", AppCategory.Media),
                new kotlin.Pair("com.tcl.settings", AppCategory.Settings),
                new kotlin.Pair("com.tcl.tvsmartalbum", AppCategory.Photos),
                new kotlin.Pair("com.tcl.common.weather", AppCategory.Weather),
                new kotlin.Pair("com.tcl.MultiScreenInteraction_TV", AppCategory.Cast),
                new kotlin.Pair("com.tcl.guard", AppCategory.Security),
                new kotlin.Pair("com.tcl.appmarket2", AppCategory.Store),
                new kotlin.Pair("com.tcl.ui_mediaCenter", AppCategory.Media),
                new kotlin.Pair("com.tcl.browser", AppCategory.Browser));
        intentCategories = kotlin.collections.ArraysKt.asList(new kotlin.Pair[]{new kotlin.Pair("android.intent.category.APP_GALLERY", AppCategory.Photos),
                new kotlin.Pair("android.intent.category.APP_CALENDAR", AppCategory.Calendar),
                new kotlin.Pair("android.intent.category.APP_BROWSER", AppCategory.Browser),
                new kotlin.Pair("android.intent.category.APP_MARKET", AppCategory.Store),
                new kotlin.Pair("android.intent.category.APPSTORE_LAUNCHER", AppCategory.Store)});
        // A plain HashMap, so buildEntry wraps each access in synchronized (tileCache).
        tileCache = new HashMap<>();
        // Written by buildEntry without an outer lock, and read by isSettingsKey and usesStoreArt.
        appCategories = new ConcurrentHashMap<>();
        List empty = kotlin.collections.CollectionsKt.emptyList();
        pinnedApps = empty;
        recentApps = empty;
        featuredApps = empty;
        hiddenApps = empty;
        appFlags = kotlin.collections.MapsKt.emptyMap();
        entries = empty;
        otherApps = empty;
        extraApps = empty;
        tileTimestamps = new long[3];
        skippedPackages = kotlin.collections.ArraysKt.asList(new String[]{"com.skyworth.officehomepage", "com.tianci.movieplatform"});
    }

    /**
     * Builds the tile entry of a launcher activity. With [usePlaceholder], an app whose tile is not in
     * memory gets a plain tile in its stored colour, if one is on disk.
     */
    public static final AppEntry buildEntry(PackageManager manager, LauncherActivity activity, HashMap systemCategories,
            boolean isHome, boolean usePlaceholder) throws IOException {
        ActivityInfo info = activity.info;
        // Only the exact leanback launcher category counts; it decides whether a banner is looked
        // up.
        boolean leanback = kotlin.jvm.internal.Intrinsics.areEqual(activity.category, "android.intent.category.LEANBACK_LAUNCHER");
        String packageName = info.packageName;
        Object labelResult;
        try {
            labelResult = kotlin.text.StringsKt.trim(info.loadLabel(manager).toString()).toString();
        } catch (Throwable e) {
            labelResult = S0.e_2.q(e);
        }
        // A thrown label load, or a label that trims to empty, falls back to packageName; for
        // example a label of "  " shows the tile under its package name.
        CharSequence trimmed = (CharSequence) (labelResult instanceof kotlin.Result.Failure ? "" : labelResult);
        String label = (String) (trimmed.length() == 0 ? packageName : trimmed);
        Object updateResult;
        try {
            updateResult = manager.getPackageInfo(packageName, 0).lastUpdateTime;
        } catch (Throwable e) {
            updateResult = S0.e_2.q(e);
        }
        Long zero = 0L;
        // A failed package lookup counts as update time 0 rather than aborting the tile.
        long lastUpdate = ((Number) (updateResult instanceof kotlin.Result.Failure ? zero : updateResult)).longValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(packageName);
        // version stamps every cached tile: the IconCache time plus the last update time plus the
        // icon-library version, plus 1 for a home app, e.g. 1000 + 5000 + 2 + 1 = 6003. A change
        // in any part makes the caches below miss.
        long revision = IconCache.lastModified2(packageName) + lastUpdate;
        long version = IconLibrary.INSTANCE.getIconVersion(packageName) + revision + (long) (isHome ? 1 : 0);
        boolean isSystem = (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        AppCategory category;
        // Home apps always get Home. A system app takes its category from packageCategories first,
        // then from the caller's systemCategories, where style hints that keep, frame or fill the
        // icon, or supply one, cancel the category. Other apps get none.
        if (isHome) {
            category = AppCategory.Home;
        } else if (isSystem) {
            category = (AppCategory) ((Map) packageCategories).get(packageName);
            if (category == null) {
                category = (AppCategory) systemCategories.get(packageName);
                if (category != null) {
                    AppStyle hints = AppRegistry.styleFor(manager, packageName);
                    if (hints != null && (hints.keepIcon || hints.frameIcon || hints.fillIcon
                            || hints.icon != null)) {
                        category = null;
                    }
                }
            }
        } else {
            category = null;
        }
        // ConcurrentHashMap rejects null values, so a missing category removes the key instead.
        if (category != null) {
            appCategories.put(packageName, category);
        } else {
            appCategories.remove(packageName);
        }
        HomeEntry cached;
        synchronized (tileCache) {
            cached = (HomeEntry) tileCache.get(packageName);
        }
        // A hit needs both the same version and the renderer width the tile was drawn at; anything
        // else counts as a miss.
        if (cached != null && cached.timestamp == version) {
            if (cached.position != Renderer.currentWidth()) {
                cached = null;
            }
        } else {
            cached = null;
        }
        // Placeholder path: only the file header is read. The colour is used only when the stored
        // key equals cacheKey(version), so a file from another version is skipped, and any read
        // error also means no placeholder.
        if (cached == null && usePlaceholder) {
            String key = TileCache.cacheKey(version);
            kotlin.Pair stored = null;
            if (TileCache.dir != null) {
                File file = TileCache.tileFile(packageName);
                if (file.exists()) {
                    // The file starts with its key, the label and the tile's colour.
                    try (DataInputStream stream = new DataInputStream(
                            new BufferedInputStream(new FileInputStream(file), 512))) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual(stream.readUTF(), key)) {
                            String storedLabel = stream.readUTF();
                            int color = stream.readInt();
                            stored = new kotlin.Pair(storedLabel, M_2.c(color));
                        }
                    } catch (Throwable e) {
                        stored = null;
                    }
                }
            }
            if (stored != null) {
                long color = (Long) stored.getSecond();
                ComponentName component = new ComponentName(packageName, info.name);
                // The placeholder is a 16x9 bitmap erased to the stored colour. It is returned
                // without entering tileCache, so a later call without usePlaceholder still loads
                // or draws the real tile.
                Bitmap bitmap = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(M_2.s(V.u_2.b(color, 1.0F)));
                androidx.compose.ui.graphics.AndroidImageBitmap image = new androidx.compose.ui.graphics.AndroidImageBitmap(bitmap);
                IconArt placeholder = new IconArt(image, null, androidx.compose.ui.geometry.Rect.Companion.getZero(), color, image, true);
                // 448 is 0x40 | 0x80 | 0x100: no source, folder or shortcut, with the activity's
                // own category as launch category. The label is the one just loaded, not the
                // stored one.
                return new AppEntry(packageName, label, component, leanback, !isSystem, placeholder, null, null, null,
                        activity.category, 448);
            }
        }
        if (cached == null) {
            Object loaded;
            try {
                // Full disk read with the same key. A thrown read counts as a miss, and a hit is
                // put into tileCache, stamped with the current width and the stored label.
                loaded = TileCache.readTile(packageName, TileCache.cacheKey(version));
            } catch (Throwable e) {
                loaded = S0.e_2.q(e);
            }
            kotlin.Pair stored = (kotlin.Pair) (loaded instanceof kotlin.Result.Failure ? null : loaded);
            if (stored != null) {
                String storedLabel = (String) stored.getFirst();
                IconArt storedArt = (IconArt) stored.getSecond();
                cached = new HomeEntry(version, Renderer.currentWidth(), storedLabel, storedArt);
                synchronized (tileCache) {
                    tileCache.put(packageName, cached);
                }
            }
        }
        IconArt art;
        if (cached != null) {
            art = cached.art;
        } else {
            Drawable banner = loadBanner(manager, info, leanback);
            // This repeats the category choice for drawing, with one difference: a category from
            // systemCategories is dropped whenever the activity has a wide banner, so such an app
            // goes on to renderArt. A packageCategories match keeps its glyph unless a user or
            // library bitmap exists.
            AppCategory artCategory;
            if (isHome) {
                artCategory = AppCategory.Home;
            } else if (isSystem) {
                artCategory = (AppCategory) ((Map) packageCategories).get(packageName);
                if (artCategory == null) {
                    artCategory = (AppCategory) systemCategories.get(packageName);
                    if (artCategory != null && banner == null) {
                        AppStyle hints = AppRegistry.styleFor(manager, packageName);
                        if (hints != null && (hints.keepIcon || hints.frameIcon || hints.fillIcon
                                || hints.icon != null)) {
                            artCategory = null;
                        }
                    } else {
                        artCategory = null;
                    }
                }
            } else {
                artCategory = null;
            }
            Bitmap userBitmap = IconCache.loadBitmap(packageName);
            IconLibrary store = IconLibrary.INSTANCE;
            IconOrigin origin = store.getSource(packageName);
            Bitmap storeBitmap;
            // The icon-library bitmap is loaded only when there is no user bitmap and either no
            // glyph category or the library is this package's chosen icon origin; usesStoreArt
            // tests a similar rule.
            if (userBitmap == null && (artCategory == null || origin == IconOrigin.Library)) {
                storeBitmap = store.loadIconBitmap(packageName);
            } else {
                storeBitmap = null;
            }
            AppStyle hints = AppRegistry.styleFor(manager, packageName);
            Object result;
            try {
                // Precedence: user bitmap, library bitmap, category glyph, then renderArt.
                if (userBitmap != null) {
                    result = Renderer.createBannerArt(new BitmapDrawable(Resources.getSystem(), userBitmap));
                } else if (storeBitmap != null) {
                    result = Renderer.createBannerArt(new BitmapDrawable(Resources.getSystem(), storeBitmap));
                } else if (artCategory != null) {
                    result = Renderer.createGlyphArt(artCategory.background, artCategory.foreground, artCategory.glyph);
                } else {
                    result = renderArt(manager, info, banner, hints);
                }
            } catch (Throwable e) {
                result = S0.e_2.q(e);
            }
            // A failed drawing is logged and retried with the activity's own icon, and if that
            // fails too, with the package manager's default activity icon.
            Throwable error = a3.j_2.a(result);
            if (error != null) {
                try {
                    Log.w("AerialTiles", "could not draw the tile of " + packageName + "; using its icon", error);
                    Drawable icon = info.loadIcon(manager);
                    result = Renderer.createArt(icon, null);
                } catch (Throwable e) {
                    result = S0.e_2.q(e);
                }
            }
            Throwable iconError = a3.j_2.a(result);
            if (iconError != null) {
                try {
                    Log.w("AerialTiles", "could not draw the icon of " + packageName + " either; using the default one",
                            iconError);
                    Drawable defaultActivityIcon = manager.getDefaultActivityIcon();
                    result = Renderer.createArt(defaultActivityIcon, null);
                } catch (Throwable e) {
                    result = S0.e_2.q(e);
                }
            }
            S0.e_2.a0(result);
            art = (IconArt) result;
            // The drawn tile is cached under the freshly loaded label and the current renderer
            // width, so the next call with the same version and width reuses it.
            synchronized (tileCache) {
                int rendererVersion = Renderer.currentWidth();
                tileCache.put(packageName, new HomeEntry(version, rendererVersion, label, art));
            }
            // Write the tile to disk off the calling thread.
            try {
                String key = TileCache.cacheKey(version);
                if (TileCache.dir != null) {
                    Executor executor = TileCache.executor;
                    // TileTask receives the same key, label and art. A failure to schedule it is
                    // swallowed, so the tile is still returned and only its disk copy is not
                    // written.
                    TileTask task = new TileTask(packageName, key, label, art);
                    executor.execute(task);
                }
            } catch (Throwable e) {
                S0.e_2.q(e);
            }
        }
        // System apps are never removable, matching the placeholder path above.
        boolean removable = !isSystem;
        ComponentName component = new ComponentName(packageName, info.name);
        return new AppEntry(packageName, label, component, leanback, removable, art, null, null, null,
                activity.category, 448);
    }

    /** The activity's banner, only when it is at least 4:3 wide. */
    public static Drawable loadBanner(PackageManager manager, ActivityInfo info, boolean leanback) {
        Drawable banner;
        // Only leanback activities get a banner lookup: first the banner resource at density 640
        // through loadDrawable, then the framework's loadBanner, where a thrown load gives null.
        if (leanback) {
            banner = loadDrawable(manager, info, info.getBannerResource());
            if (banner == null) {
                Object result;
                try {
                    result = info.loadBanner(manager);
                } catch (Throwable e) {
                    result = S0.e_2.q(e);
                }
                banner = (Drawable) (result instanceof kotlin.Result.Failure ? null : result);
            }
        } else {
            banner = null;
        }
        // Integer check: a 320x180 banner passes because 180 * 4 / 3 is 240, while a 200x180
        // banner or a square one is rejected, and renderArt then falls back to the icon.
        return banner != null && banner.getIntrinsicWidth() >= banner.getIntrinsicHeight() * 4 / 3 ? banner : null;
    }

    public static Drawable loadDrawable(PackageManager manager, ActivityInfo info, int resId) {
        // Resource id 0 means the activity declares no such resource.
        if (resId == 0) {
            return null;
        }
        Object drawableForDensity;
        try {
            // Loads from the app's own resources at density 640, the extra-extra-extra-high
            // bucket; a missing package or resource gives null instead of an exception.
            drawableForDensity = manager.getResourcesForApplication(info.applicationInfo)
                    .getDrawableForDensity(resId, 640, null);
        } catch (Throwable e) {
            drawableForDensity = S0.e_2.q(e);
        }
        return (Drawable) (!(drawableForDensity instanceof kotlin.Result.Failure) ? drawableForDensity : null);
    }

    public static IconArt renderArt(PackageManager manager, ActivityInfo info, Drawable banner, AppStyle hints) {
        // Order: a hint icon is drawn as a glyph in the hint colours, each missing colour
        // defaulting to 0. Otherwise the banner is used unless the hints ask to shade the icon.
        // Otherwise the icon resource at density 640 is used, falling back to loadIcon.
        if ((hints != null ? hints.icon : null) != null) {
            Integer background = hints.iconPrimary;
            int backgroundColor = background != null ? background.intValue() : 0;
            Integer foreground = hints.iconSecondary;
            return Renderer.createGlyphArt(backgroundColor, foreground != null ? foreground.intValue() : 0, hints.icon);
        }
        if (banner != null && (hints == null || !hints.shadeIcon)) {
            return Renderer.createBannerArt(banner);
        }
        Drawable icon = loadDrawable(manager, info, info.getIconResource());
        if (icon == null) {
            icon = info.loadIcon(manager);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNull(icon);
        return Renderer.createArt(icon, hints);
    }

    public static List getFeaturedApps() {
        return (List) featuredApps;
    }

    public static List getPinnedApps() {
        return (List) pinnedApps;
    }

    /**
     * Returns secondaryScope, the folder-renaming function, not primaryScope.
     */
    public static kotlin.jvm.functions.Function2 getScope() {
        return secondaryScope;
    }

    public static List getRecentApps() {
        return (List) recentApps;
    }

    public static kotlin.jvm.functions.Function2 getPrimaryScope() {
        return primaryScope;
    }

    public static List getExtraApps() {
        return (List) extraApps;
    }

    /** Every tile the catalogue knows: the pinned inputs' tiles, the scanned apps and the folder tiles. */
    public static List allEntries() {
        // Holding lock makes the three lists come from one publication; the result is a new list
        // in the order pinned, scanned, folders.
        synchronized (lock) {
            return kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.plus(
                    (java.util.Collection) pinnedApps, (Iterable) entries), (Iterable) otherApps);
        }
    }

    /** Prepares the catalogue before the first scan: the icon library's index. */
    public static void load(android.content.Context context) {
        IconLibrary.INSTANCE.init(context);
    }

    /** Whether the package is one of the known TV input and settings apps. */
    public static boolean isInput(String key) {
        return aerial.sources.InputSourceHelper.settingsPackageAllowList.contains(key);
    }

    /** Whether the last scan found that the package offers a HOME activity; null when it was not scanned. */
    public static Boolean launchesHome(String key) {
        kotlin.Pair flags = (kotlin.Pair) ((Map) appFlags).get(key);
        return flags != null ? (Boolean) flags.getSecond() : null;
    }

    public static boolean isSettingsKey(String key) {
        // False for any package that buildEntry has not given the Settings category in its latest
        // call for it.
        return appCategories.get(key) == AppCategory.Settings;
    }

    public static boolean usesStoreArt(String pkg) {
        // True for a library-supported package that has no recorded category, or whose chosen icon
        // origin is the library.
        return IconLibrary.INSTANCE.isSupported(pkg) && (!appCategories.containsKey(pkg) || IconLibrary.INSTANCE.getSource(pkg) == IconOrigin.Library);
    }
}
