/*
 * Provides one shared reference to ScreensaverVideo's name property, whose get reads the name
 * field directly from a video object.
 */
package app.wallpaper2;

public final class NamePropertyReference extends kotlin.jvm.internal.PropertyReference1Impl {

    public static final NamePropertyReference INSTANCE = new NamePropertyReference(ScreensaverVideo.class, "name", "getName()Ljava/lang/String;");

    public NamePropertyReference(Class cls, String str, String str2) {
        super(cls, str, str2, 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException for any object that is not a ScreensaverVideo.
        return ((ScreensaverVideo) obj).name;
    }
}
