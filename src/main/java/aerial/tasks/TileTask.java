package aerial.tasks;

import aerial.tiles.IconArt;
import aerial.tiles.TileCache;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps a rendered tile on disk in the form {@link TileCache#readTile} reads: the key, the label,
 * the colour, the four crop fractions and three length-prefixed PNG pictures (the middle one may
 * be absent, written as length 0). The file is written beside its final name and then renamed.
 */
public final class TileTask implements Runnable {
    public final String name;
    public final String key;
    public final String label;
    public final IconArt art;

    public TileTask(String name, String key, String label, IconArt art) {
        this.name = name;
        this.key = key;
        this.label = label;
        this.art = art;
    }

    @Override
    public void run() {
        File target = TileCache.tileFile(name);
        File tmp = new File(target.getParentFile(), name + ".tmp");
        try {
            try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(tmp), 8192))) {
                out.writeUTF(key);
                out.writeUTF(label);
                out.writeInt(V.M_2.s(art.tint));
                Rect crop = art.crop;
                out.writeFloat(crop.getLeft());
                out.writeFloat(crop.getTop());
                out.writeFloat(crop.getRight());
                out.writeFloat(crop.getBottom());
                writeBitmap(out, art.base);
                writeBitmap(out, art.overlay);
                writeBitmap(out, art.vignette);
            }
            if (!tmp.renameTo(target)) {
                throw new IOException("could not rename " + tmp);
            }
        } catch (Throwable e) {
            tmp.delete();
            Log.w("AerialTiles", "could not keep the tile of " + name, e);
        }
    }

    /** Writes one picture as its PNG length and bytes, or length 0 when there is none. */
    private static void writeBitmap(DataOutputStream out, AndroidImageBitmap image) throws IOException {
        if (image == null) {
            out.writeInt(0);
            return;
        }
        Bitmap bitmap = AndroidImageBitmap_androidKt.asAndroidBitmap(image);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        out.writeInt(bytes.size());
        bytes.writeTo(out);
    }
}
