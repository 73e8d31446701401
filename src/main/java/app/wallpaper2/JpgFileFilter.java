package app.wallpaper2;

import java.io.File;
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
         q3.j_2.b(file);
         return m3.l_2.R(file).equals("jpg") && !m3.l_2.S(file).equals(excludedName);
      }
      default: {
         // every jpg whose file name is not in the given set
         Set excludedNames = (Set)this.arg;
         q3.j_2.b(file);
         return m3.l_2.R(file).equals("jpg") && !excludedNames.contains(file.getName());
      }
      }
   }
}
