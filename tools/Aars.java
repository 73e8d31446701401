import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

/**
 * Unpacks the AARs of one folder: their classes (classes.jar and libs/*.jar) go into a class folder, their res/,
 * R.txt and AndroidManifest.xml into a folder of their own per AAR, for aapt2.
 * Usage: java tools/Aars.java AAR_DIR EXPLODE_DIR CLASSES_DIR
 */
public final class Aars {
    public static void main(String[] args) throws IOException {
        Path aars = Paths.get(args[0]), explode = Paths.get(args[1]), classes = Paths.get(args[2]);
        Files.createDirectories(classes);
        if (!Files.isDirectory(aars)) return;
        try (DirectoryStream<Path> dir = Files.newDirectoryStream(aars, "*.aar")) {
            for (Path aar : dir) {
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                Path out = explode.resolve(name);
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            try (InputStream in = zip.getInputStream(e)) { unjar(in, classes); }
                        } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                            Path target = out.resolve(n).normalize();
                            if (!target.startsWith(out)) continue;
                            Files.createDirectories(target.getParent());
                            try (InputStream in = zip.getInputStream(e)) {
                                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                            }
                        }
                    }
                }
            }
        }
    }

    private static void unjar(InputStream in, Path classes) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/")
                    && !n.endsWith(".kotlin_module") && !n.endsWith(".version")) continue;
            Path target = classes.resolve(n).normalize();
            if (!target.startsWith(classes)) continue;
            Files.createDirectories(target.getParent());
            Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
