/*
 * Kotlin property reference to Wallpaper.title held in the TITLE singleton. get casts the receiver
 * to Wallpaper and returns its title field.
 */
package app.wallpaper2;

public final class TitlePropertyReference extends kotlin.jvm.internal.PropertyReference1Impl {
   public static final TitlePropertyReference TITLE = new TitlePropertyReference(Wallpaper.class, "title", "getTitle()Ljava/lang/String;");

   public TitlePropertyReference(Class owner, String name, String signature) {
      super(owner, name, signature, 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((Wallpaper)receiver).title;
   }
}
