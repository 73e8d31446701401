package aerial.tiles;

import app.aerial.guard.NamedThreadFactory;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class TileCache {
    /**
     * One worker thread, so submitted tasks run one at a time in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(4));
    public static File dir;

    /**
     * This throws when dir is unset, so code that may run before dir is set must check dir first,
     * as readTile does.
     */
    public static File tileFile(String name) {
        File file = dir;
        if (file != null) {
            return new File(file, name.concat(".tile"));
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dir");
        throw null;
    }

    /**
     * Tiles written under another width, gradient setting or locale no longer match this key, so
     * readTile treats them as misses. For example, value 42 under en-US gives
     * "42|<width>|<gradient>|en-US|360|5".
     */
    public static String cacheKey(long value) {
        return value + "|" + Renderer.currentWidth() + "|" + Renderer.gradientEnabled + "|" + Locale.getDefault().toLanguageTag() + "|360|5";
    }

    // A tile file holds the key, a name, a color, four floats and three length-prefixed pictures.
    public static kotlin.Pair readTile(String name, String key) {
        Object wrapFailure;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        File file = dir;
        // Returning null here avoids the throw in tileFile when dir is unset.
        if (file == null) {
            return null;
        }
        File cached = tileFile(name);
        if (!cached.exists()) {
            cached = null;
        }
        if (cached == null) {
            return null;
        }
        try {
            DataInputStream dataInputStream = new DataInputStream(new BufferedInputStream(new FileInputStream(cached), 8192));
            try {
                DataInputStream dataInputStream2 = dataInputStream;
                // A stored key that differs from the requested one is a miss, not an error.
                if (kotlin.jvm.internal.Intrinsics.areEqual(dataInputStream2.readUTF(), key)) {
                    String readUTF = dataInputStream2.readUTF();
                    int readInt = dataInputStream2.readInt();
                    long color = V.M_2.c(readInt);
                    float readFloat = dataInputStream2.readFloat();
                    float readFloat2 = dataInputStream2.readFloat();
                    float readFloat3 = dataInputStream2.readFloat();
                    float readFloat4 = dataInputStream2.readFloat();
                    androidx.compose.ui.geometry.Rect crop = new androidx.compose.ui.geometry.Rect(readFloat, readFloat2, readFloat3, readFloat4);
                    // The first and last pictures are required, while the middle one may be
                    // absent, written as length 0.
                    Bitmap firstBitmap = readBitmap(dataInputStream2);
                    if (firstBitmap == null) {
                        dataInputStream.close();
                        return null;
                    }
                    Bitmap optionalBitmap = readBitmap(dataInputStream2);
                    Bitmap lastBitmap = readBitmap(dataInputStream2);
                    if (lastBitmap == null) {
                        dataInputStream.close();
                        return null;
                    }
                    IconArt iconArt = new IconArt(new androidx.compose.ui.graphics.AndroidImageBitmap(firstBitmap), optionalBitmap != null ? new androidx.compose.ui.graphics.AndroidImageBitmap(optionalBitmap) : null, crop, color, new androidx.compose.ui.graphics.AndroidImageBitmap(lastBitmap), false);
                    dataInputStream.close();
                    wrapFailure = new kotlin.Pair(readUTF, iconArt);
                } else {
                    dataInputStream.close();
                    return null;
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } catch (Throwable rethrown) {
                    R2.e_2.m(dataInputStream, error);
                    throw rethrown;
                }
            }
        } catch (Throwable failure) {
            wrapFailure = S0.e_2.q(failure);
        }
        Throwable exceptionOrNull = a3.j_2.a(wrapFailure);
        if (exceptionOrNull != null) {
            Log.w("AerialTiles", "could not read the kept tile of ".concat(name), exceptionOrNull);
        }
        return (kotlin.Pair) (wrapFailure instanceof kotlin.Result.Failure ? null : wrapFailure);
    }

    /**
     * Reads one length-prefixed picture. Length 0 means no picture; any other length must be
     * 1..8388608 bytes (8 MiB) and no more than the stream reports as available.
     */
    public static final Bitmap readBitmap(DataInputStream dataInputStream) throws IOException {
        int readInt = dataInputStream.readInt();
        if (readInt == 0) {
            return null;
        }
        if (1 > readInt || readInt >= 8388609 || readInt > dataInputStream.available()) {
            throw new IllegalArgumentException("invalid picture length");
        }
        byte[] bytes = new byte[readInt];
        dataInputStream.readFully(bytes);
        BitmapFactory.Options options = new BitmapFactory.Options();
        int i = 1;
        // Decoding only the bounds first reads the size without allocating pixels, so an oversized
        // image is rejected cheaply. Accepted sizes are 1..2048 wide and 1..1152 tall.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, readInt, options);
        int width = options.outWidth;
        if (1 <= width && width < 2049) {
            int height = options.outHeight;
            if (1 <= height && height < 1153) {
                i = 0;
            }
        }
        // A header that cannot be read leaves outWidth at -1, which fails the width range check.
        if (i == 0) {
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, readInt, options);
            if (bitmap != null) {
                return bitmap;
            }
            throw new IllegalStateException("undecodable picture");
        }
        throw new IllegalArgumentException("invalid picture dimensions");
    }
}
