package app.wallpaper2;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import kotlin.io.FilesKt;
import java.io.FileFilter;
import java.util.Set;

/**
 * arg must be a String for kind 0 and a Set for any other kind, or accept throws
 * ClassCastException. The extension test uses equals against "jpg".
 */
public final class JpgFileFilter implements FileFilter {

   public final int kind;
   public final Object arg;


   public JpgFileFilter(int kind, Object arg) {
      this.kind = kind;
      this.arg = arg;
   }

   @Override
   public final boolean accept(File file) {
      switch(this.kind) {
      case 0: {
         // every jpg except the one with the given base name
         String excludedName = (String)this.arg;
         Intrinsics.checkNotNull(file);
         return FilesKt.getExtension(file).equals("jpg") && !FilesKt.getNameWithoutExtension(file).equals(excludedName);
      }
      default: {
         // every jpg whose file name is not in the given set
         Set excludedNames = (Set)this.arg;
         Intrinsics.checkNotNull(file);
         return FilesKt.getExtension(file).equals("jpg") && !excludedNames.contains(file.getName());
      }
      }
   }
}
