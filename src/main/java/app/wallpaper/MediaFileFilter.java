/*
 * File filter whose test depends on kind: it accepts codec XML descriptors, JPEG images apart from
 * one reserved name, or APK packages.
 */
package app.wallpaper;

import java.io.File;
import java.io.FileFilter;

import kotlin.jvm.internal.Intrinsics;

public final class MediaFileFilter implements FileFilter {
    public final int kind;

    public MediaFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file) {
        switch(this.kind) {
            case 0: {
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                // Both checks are case-sensitive, so media_codecs_audio.xml passes while
                // Media_codecs.xml or media_codecs.XML fail.
                if(kotlin.text.StringsKt.startsWith(name, "media_codecs", false)) {
                    String fullName = file.getName();
                    Intrinsics.checkNotNullExpressionValue(fullName, "getName(...)");
                    if(kotlin.text.StringsKt.endsWith(fullName, ".xml", false)) {
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                Intrinsics.checkNotNull(file);
                // The extension must be exactly jpg, so photo.JPG and photo.jpeg are rejected, and
                // bingrotation.jpg is excluded by name.
                return kotlin.io.FilesKt.getExtension(file).equals("jpg") && !Intrinsics.areEqual(file.getName(), "bingrotation.jpg");
            }
            default: {
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                // Only the name is tested, so a directory named x.apk also passes.
                return kotlin.text.StringsKt.endsWith(name, ".apk", false);
            }
        }
    }
}
