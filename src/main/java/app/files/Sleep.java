package app.files;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File writes that never leave a half-written file in place.
 */
public abstract class Sleep {
    /**
     * Lets writer fill a ".part" file beside target, then renames it over target. Returns false,
     * leaving target as it was, when writer returns false or the rename fails; the part file is
     * removed on every path but success.
     */
    public static boolean writeFileAtomicallyWith(File target, Function1 writer) throws IOException {
        File part = new File(target.getParentFile(), target.getName() + ".part");
        boolean written = false;
        try {
            FileOutputStream out = new FileOutputStream(part);
            try {
                written = Boolean.TRUE.equals(writer.invoke(out));
                out.getFD().sync();
            } finally {
                out.close();
            }
            written = written && part.renameTo(target);
            return written;
        } finally {
            if (!written) {
                part.delete();
            }
        }
    }
}
