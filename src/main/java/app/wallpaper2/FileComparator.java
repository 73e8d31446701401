/*
 * Orders objects of several unrelated types, with the type chosen by kind. Every branch casts both
 * arguments and passes a pair of keys to R2.e_2.o, so handing a comparator objects of the wrong
 * type for its kind throws ClassCastException.
 */
package app.wallpaper2;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.net.NetworkInterface;
import java.util.Comparator;

public final class FileComparator implements Comparator {

   /**
    * 0 and 4 both compare Wallpaper ids, and 1 compares network interfaces by a rank of 0 or 1. 2
    * compares the String second components of Pairs, 3 compares ScreensaverVideo ids, and any
    * other value compares File modification times.
    */
   public final int kind;


   public FileComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object first, Object second) {
      int result;
      switch(this.kind) {
      case 0:
         result = R2.e_2.o(((Wallpaper)first).id, ((Wallpaper)second).id);
         break;
      case 1: {
         // interfaces whose name starts with "eth" come first
         String firstName = ((NetworkInterface)first).getName();
         Intrinsics.checkNotNullExpressionValue(firstName, "getName(...)");
         Integer firstRank = !kotlin.text.StringsKt.startsWith(firstName, "eth", false) ? 1 : 0;
         String secondName = ((NetworkInterface)second).getName();
         Intrinsics.checkNotNullExpressionValue(secondName, "getName(...)");
         result = R2.e_2.o(firstRank, !kotlin.text.StringsKt.startsWith(secondName, "eth", false) ? 1 : 0);
         break;
      }
      case 2:
         result = R2.e_2.o((String)((Pair)first).getSecond(), (String)((Pair)second).getSecond());
         break;
      case 3:
         result = R2.e_2.o(((ScreensaverVideo)first).id, ((ScreensaverVideo)second).id);
         break;
      case 4:
         result = R2.e_2.o(((Wallpaper)first).id, ((Wallpaper)second).id);
         break;
      default:
         // newest file first
         result = R2.e_2.o(((File)second).lastModified(), ((File)first).lastModified());
      }

      return result;
   }
}
