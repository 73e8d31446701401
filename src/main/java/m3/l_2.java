// Kotlin file helpers (FilesKt) under the shrunk name the code calls; each hands on to the real function.
package m3;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class l_2 {
    private l_2() {
    }

    /** File.writeBytes(bytes). */
    public static void V(File file, byte[] bytes) throws java.io.IOException {
        FilesKt.writeBytes(file, bytes);
    }

    /** File.writeText(text) in UTF-8. */
    public static void W(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }

    /** File.readText() in UTF-8. */
    public static String U(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }

    /** File.readBytes(). */
    public static byte[] T(File file) {
        return FilesKt.readBytes(file);
    }

    /** File.deleteRecursively(). */
    public static boolean Q(File file) {
        return FilesKt.deleteRecursively(file);
    }

    /** File.copyTo(target) with the defaults marked in mask (2 = overwrite false, 4 = default buffer size). */
    public static File P(File source, File target, int mask) {
        return FilesKt.copyTo(source, target, false, 8192);
    }
}
