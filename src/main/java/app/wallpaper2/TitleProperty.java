/*
 * Kotlin property reference to Wallpaper.title, kept as a singleton in TITLE. get reads the field
 * straight from the receiver, which must be a Wallpaper.
 */
package app.wallpaper2;

public final class TitleProperty extends kotlin.jvm.internal.PropertyReference1Impl {
   public static final TitleProperty TITLE = new TitleProperty(Wallpaper.class, "title", "getTitle()Ljava/lang/String;");

   public TitleProperty(Class owner, String name, String signature) {
      super(owner, name, signature, 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((Wallpaper)receiver).title;
   }
}
