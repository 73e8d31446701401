package aerial.tiles;

import aerial.sources.SourceItem;
import app.launcher.SourceProvider;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.ComponentName;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.util.HashMap;

/**
 * Builds the launcher entry for a TV input source, reusing the rendered icon while the inputs it
 * was made from stay the same.
 */
public abstract class AppIconLoader {
    public static final Lazy loader = S.f_2.E(new SourceProvider(11));

    /** Rendered icons by source key, each paired with the {@link SourceArt} it was made from. */
    public static final HashMap<String, kotlin.Pair> cache = new HashMap<>();

    /**
     * Label precedence: the look's own name, then the device's label resource, otherwise null.
     * When it is null, the entry shows source.label instead.
     */
    public static final AppEntry resolve(Application application, SourceItem source) {
        Intrinsics.checkNotNullParameter(source, "source");
        String key = A.l_2.N("input:", source.id);
        SourceLook look = TvInputRegistry.look(source.id);
        String label;
        if (look == null || (label = look.name) == null) {
            if (look != null) {
                IconSpec device = look.device;
                if (device != null) {
                    label = application.getString(device.labelRes);
                } else {
                    label = null;
                }
            } else {
                label = null;
            }
        }
        // This is the icon file's modification time, or 0 when there is no dir. Replacing the
        // stored file changes it, which invalidates the cached plate.
        long stamp = IconCache.lastModified2(key);
        int width = Renderer.currentWidth();
        SourceArt art = new SourceArt(look, source.label, source.deviceName, stamp, width);
        IconArt icon;
        // The lock covers only the map access. Rendering happens outside it, so two callers may
        // render the same key at once, and the later put wins.
        synchronized (cache) {
            kotlin.Pair cached = cache.get(key);
            if (cached != null && Intrinsics.areEqual(cached.getFirst(), art)) {
                icon = (IconArt) cached.getSecond();
            } else {
                icon = null;
            }
        }
        if (icon == null) {
            // A stored bitmap for the key takes precedence over every rendered plate.
            Bitmap bitmap = IconCache.loadBitmap(key);
            if (bitmap != null) {
                Resources system = Resources.getSystem();
                icon = Renderer.createBannerArt(new BitmapDrawable(system, bitmap));
            } else if ((look != null ? look.device : null) != null && look.name == null) {
                icon = Renderer.createTitledIcon(application, source.kind, null, null, look.device);
            } else if (label != null) {
                icon = Renderer.createTitledIcon(application, source.kind, label, source.label, look != null ? look.device : null);
            } else {
                icon = Renderer.createTitledIcon(application, source.kind, source.label, source.deviceName, null);
            }
            synchronized (cache) {
                cache.put(key, new kotlin.Pair(art, icon));
            }
        }
        String shownLabel = label == null ? source.label : label;
        return new AppEntry(key, shownLabel, new ComponentName("input", source.id), false, false, icon, source, null, null, null, 896);
    }
}
