/*
 * Context-holding helper that serves several callbacks. getFormatSupport maps a format's n string
 * to a j1.a_2.j result, loadFont loads one fixed font resource through a cache and applies a
 * style, a starts a deferred task on a one-thread pool, and q picks which codec adapter factory
 * builds the adapter. Only context is shared: the int constructor stores the application context,
 * and the byte constructor keeps the context it is given.
 */
package app.animation;

import app.aerial.guard.DeferredTask;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.xmlpull.v1.XmlPullParserException;

public final class FontLoader implements b1.i_2, x1.l_2 {
    public final Context context;

    public FontLoader(Context context, byte marker) {
        this.context = context;
    }

    /**
     * The first j1.a_2.j argument is 0 when n is null or fails j1.F_2.i, 4 for formats handled on
     * this API level and 1 otherwise; image/avif on API 33 hits break and gets 1, while image/png
     * always gets 4.
     */
    public static int getFormatSupport(j1.q_2 format) {
        if (format.n == null || !j1.F_2.i(format.n)) {
            return j1.a_2.j(0, 0, 0, 0);
        }
        String ignored = m1.z_2.a;

        switch (format.n) {
            case "image/heif":
            case "image/heic":
                // HEIF and HEIC need API 26+; below that, break falls through to the result of 1.
                if (Build.VERSION.SDK_INT >= 26) return j1.a_2.j(4, 0, 0, 0);
                break;
            case "image/avif":
                if (Build.VERSION.SDK_INT >= 34) return j1.a_2.j(4, 0, 0, 0);
                break;
            case "image/png":
            case "image/jpeg":
            case "image/bmp":
            case "image/webp":
                return j1.a_2.j(4, 0, 0, 0);
        }

        return j1.a_2.j(1, 0, 0, 0);
    }

    @Override
    public void a(R2.e_2 closer) {
        // With a core size of 0 and an unbounded deque, execute queues the task and starts a
        // single worker, so tasks run one at a time on one thread that ends after 15 idle seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                0, /* corePoolSize */
                1, /* maximumPoolSize */
                15, /* keepAliveTime */
                TimeUnit.SECONDS,
                new LinkedBlockingDeque(),
                new b1.a_2("EmojiCompatInitializer", 0));

        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The task receives this loader, the closer and the pool itself.
        threadPoolExecutor.execute(
                new DeferredTask(this, closer, threadPoolExecutor, 7));
    }

    /**
     * A null fontFamily fails the instanceof test and returns null; any other argument loads the
     * same fixed resource id, and only the applied style differs.
     */
    public Typeface loadFont(FontCacheKey fontFamily) {
        boolean isResourceFont = fontFamily instanceof FontCacheKey;
        Typeface typeface = null;
        if (isResourceFont) {
            int ignored = R0.i_2.a;
            Context context = this.context;
            Typeface loaded = null;
            // A restricted context leaves loaded null, and requireNonNull then throws
            // NullPointerException.
            if (!context.isRestricted()) {
                TypedValue value = new TypedValue();
                Resources resources = context.getResources();
                // Passing true resolves references to the final value; a value with no string
                // cannot be a file-backed font and throws NotFoundException.
                resources.getValue(2131099648, value, true);
                CharSequence string = value.string;
                if (string == null) {
                    throw new Resources.NotFoundException("Resource \"" + resources.getResourceName(2131099648) + "\" ("
                            + Integer.toHexString(2131099648) + ") is not a Font: " + value);
                }
                String path = string.toString();
                // Only paths under res/ are loaded; any other path leaves typeface null and
                // reaches the NotFoundException below.
                if (path.startsWith("res/")) {
                    int assetCookie = value.assetCookie;
                    i.r_2 cache = S0.f_2.b;
                    // The key combines resources, id, path and asset cookie, and a cache hit skips
                    // parsing entirely.
                    Typeface cached = (Typeface) cache.a(S0.f_2.b(resources, 2131099648, path, assetCookie));
                    if (cached == null) {
                        try {
                            // The suffix is compared in lower case, so ".XML" also takes the
                            // font-family parsing path.
                            if (path.toLowerCase().endsWith(".xml")) {
                                R0.d_2 entry = R0.b_2.d(resources.getXml(2131099648), resources);
                                if (entry == null) {
                                    Log.e("ResourcesCompat", "Failed to find font-family tag");
                                } else {
                                    typeface = S0.f_2.a(context, entry, resources, path, value.assetCookie, null);
                                }
                            } else {
                                int fileCookie = value.assetCookie;
                                // Within this method, only this non-XML branch writes to the
                                // cache, and only a non-null typeface is stored.
                                cached = S0.f_2.a.x(context, resources, 2131099648, path);
                                if (cached != null) {
                                    cache.b(S0.f_2.b(resources, 2131099648, path, fileCookie), cached);
                                }
                                typeface = cached;
                            }
                        } catch (XmlPullParserException e) {
                            // Parse and read errors are logged, not rethrown, so they end in the
                            // NotFoundException below.
                            Log.e("ResourcesCompat", "Failed to parse xml resource ".concat(path), e);
                        } catch (IOException e) {
                            Log.e("ResourcesCompat", "Failed to read xml resource ".concat(path), e);
                        }
                    } else {
                        typeface = cached;
                    }
                }
                if (typeface == null) {
                    throw new Resources.NotFoundException("Font resource ID #0x" + Integer.toHexString(2131099648)
                            + " could not be retrieved.");
                }
                loaded = typeface;
            }
            Objects.requireNonNull(loaded);
            Renderer style = fontFamily.style;
            // The style is applied only on API 26+; older levels return the loaded typeface
            // unstyled.
            return Build.VERSION.SDK_INT >= 26 ? PackageObserver.applyStyle(loaded, style, context) : loaded;
        }
        return null;
    }

    @Override
    public x1.m_2 q(o.l_2 adapterParams) throws IOException {
        // isTv is true on every API 31+ device, and the hardware feature check is then skipped.
        boolean isTv = Build.VERSION.SDK_INT >= 31;
        Context context = this.context;
        // Below API 31 the fallback factory is used unless context is non-null, the API level is
        // 28+ and the feature is reported; API 29 without the feature falls back, while API 29
        // with it takes the path below.
        if (!isTv && (context == null
                || Build.VERSION.SDK_INT < 28
                || !context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen"))) {
            return new b1.g_2(26).q(adapterParams);
        }
        // adapterParams.c is cast to j1.q_2, so a value of another type throws ClassCastException.
        int trackType = j1.F_2.g(((j1.q_2) adapterParams.c).n);

        m1.b_2.r(
                "DMCodecAdapterFactory",
                "Creating an asynchronous MediaCodec adapter for track type " + m1.z_2.B(trackType));

        // The two x1.b_2 instances share the track type and differ only in their second argument,
        // 0 or 1.
        return
                new p1.l_2(
                        new x1.b_2(trackType, 0), new x1.b_2(trackType, 1))
                        .q(adapterParams);
    }

    public FontLoader(Context context, int kind) {
        // Both branches store the application context, so the kind value does not change the
        // result.
        switch (kind) {
            case 1:
                this.context = context.getApplicationContext();
                return;
            default:
                this.context = context.getApplicationContext();
                return;
        }
    }
}
