package aerial.tiles;

import app.announce.Announcements;
import app.files.Sleep;
import app.wallpaper2.BitmapPngWriter;
import app.wallpaper2.BitmapUtils;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

/**
 * PNG icon files under {@link #dir}: named by package for package names, by a SHA-1 of the key
 * otherwise.
 */
public abstract class IconCache {
    /**
     * Must be set before fileFor is called, which throws while it is null. exists2 and
     * lastModified2 check it first and return false or 0.
     */
    public static File dir;

    public static final androidx.compose.runtime.MutableIntState version = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);

    public static final CopyOnWriteArrayList<kotlin.jvm.functions.Function0> listeners = new CopyOnWriteArrayList<>();

    /**
     * The version is raised before listeners run, so they see the new value. Iterating the
     * copy-on-write list walks a snapshot, so listeners added during this loop are not called this
     * round.
     */
    public static void bumpVersion() {
        version.setIntValue(version.getIntValue() + 1);
        Iterator iterator = listeners.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
        while (iterator.hasNext()) {
            ((kotlin.jvm.functions.Function0) iterator.next()).invoke();
        }
    }

    /**
     * Package names map to "<pkg>.png". Any other key, such as "input:hdmi", maps to "input-" plus
     * 40 hex digits (20 SHA-1 bytes) plus ".png", which keeps characters like ':' out of file
     * names.
     */
    public static File fileFor(String pkg) {
        if (isPackageName(pkg)) {
            File file = dir;
            if (file != null) {
                return new File(file, pkg.concat(".png"));
            }
            Intrinsics.throwUninitializedPropertyAccessException("dir");
            throw null;
        }
        File file2 = dir;
        if (file2 != null) {
            byte[] digest;
            try {
                digest = MessageDigest.getInstance("SHA-1").digest(pkg.getBytes(kotlin.text.Charsets.UTF_8));
            } catch (NoSuchAlgorithmException e) {
                throw IconCache.<RuntimeException>rethrow(e);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return new File(file2, A.l_2.F("input-", hex.toString(), ".png"));
        }
        Intrinsics.throwUninitializedPropertyAccessException("dir");
        throw null;
    }

    public static boolean exists2(String pkg) {
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        return dir != null && fileFor(pkg).exists();
    }

    public static boolean isPackageName(String pkg) {
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        // Needs at least two dot-separated runs of letters, digits or underscores. "com.example"
        // matches; "input:x" and "launcher" do not.
        Pattern pattern = Pattern.compile("^[A-Za-z0-9_]+(\\.[A-Za-z0-9_]+)+$");
        return pattern.matcher(pkg).matches();
    }

    public static long lastModified2(String pkg) {
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        if (dir != null) {
            return fileFor(pkg).lastModified();
        }
        return 0L;
    }

    public static Bitmap loadBitmap(String pkg) {
        if (!exists2(pkg)) {
            return null;
        }
        return BitmapSampler.decodeSampledBitmap(fileFor(pkg));
    }

    /**
     * Returns false when the copied data does not decode. The temp file is deleted on every path,
     * and the input stream is left open.
     */
    public static boolean saveIcon(final String key, FileInputStream fileInputStream, final File cacheDir) throws IOException {
        final File tempIn = File.createTempFile("icon", ".bin", cacheDir);
        try {
            Intrinsics.checkNotNull(tempIn);
            final FileOutputStream tmpOut = new FileOutputStream(tempIn);
            try {
                // On a copy failure, tmpOut is closed with the original exception passed along,
                // then that exception is rethrown.
                S0.e_2.n(fileInputStream, tmpOut, 8192);
            } catch (Throwable e) {
                try {
                    throw e;
                } catch (Throwable e2) {
                    R2.e_2.m(tmpOut, e);
                    throw e2;
                }
            }
            // Closed before decoding so that every copied byte is in the file.
            tmpOut.close();
            Bitmap decodeSampledBitmap = BitmapUtils.loadCenterCropped(tempIn, 1280, 720);
            if (decodeSampledBitmap == null) {
                return false;
            }
            try {
                return Sleep.writeFileAtomicallyWith(fileFor(key), new BitmapPngWriter(decodeSampledBitmap, 1));
            } finally {
                // Recycled after the write, even if the write throws.
                decodeSampledBitmap.recycle();
            }
        } finally {
            tempIn.delete();
        }
    }

    /** Throws a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
