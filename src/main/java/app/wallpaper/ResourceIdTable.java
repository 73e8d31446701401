/*
 * Holds two fixed lists of integer-to-resource-id pairs, built once when the class loads; the
 * abstract class has nothing besides these two lists.
 */
package app.wallpaper;

import java.util.List;

public abstract class ResourceIdTable {
   public static final List primaryMappings;
   public static final List secondaryMappings;

   static {
      // Keys here are not in ascending order: 5 comes first, so code that reads by list position
      // finds key 5 at index 0. The lists returned by asList are fixed-size.
      primaryMappings = kotlin.collections.ArraysKt.asList(new kotlin.Pair[]{
         new kotlin.Pair(5, 2131493533),
         new kotlin.Pair(1, 2131493534),
         new kotlin.Pair(2, 2131493529),
         new kotlin.Pair(3, 2131493530),
         new kotlin.Pair(4, 2131493531)
      });
      secondaryMappings = kotlin.collections.ArraysKt.asList(new kotlin.Pair[]{
         new kotlin.Pair(0, 2131493536),
         new kotlin.Pair(1, 2131493540),
         new kotlin.Pair(2, 2131493537),
         new kotlin.Pair(3, 2131493541),
         new kotlin.Pair(4, 2131493538),
         new kotlin.Pair(5, 2131493539),
         new kotlin.Pair(6, 2131493542)
      });
   }
}
