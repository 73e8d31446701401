package app.wallpaper;

import java.util.List;

/**
 * Fixed lists of key and resource-id pairs, kept in the order listed. primaryMappings starts at
 * key 5 and has no key 0; secondaryMappings covers keys 0 to 6.
 */
public abstract class ResourceIdTable {
   public static final List primaryMappings;
   public static final List secondaryMappings;

   static {
      primaryMappings = b3.n_2.P(new a3.g_2[]{
         new a3.g_2(5, 2131493533),
         new a3.g_2(1, 2131493534),
         new a3.g_2(2, 2131493529),
         new a3.g_2(3, 2131493530),
         new a3.g_2(4, 2131493531)
      });
      secondaryMappings = b3.n_2.P(new a3.g_2[]{
         new a3.g_2(0, 2131493536),
         new a3.g_2(1, 2131493540),
         new a3.g_2(2, 2131493537),
         new a3.g_2(3, 2131493541),
         new a3.g_2(4, 2131493538),
         new a3.g_2(5, 2131493539),
         new a3.g_2(6, 2131493542)
      });
   }
}
