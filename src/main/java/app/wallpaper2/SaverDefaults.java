/*
 * Maps each of the four saver duration setting keys to its (online, video) flag pair, exposed as
 * Object so callers must cast it.
 */
package app.wallpaper2;

import kotlin.collections.MapsKt;
import kotlin.Pair;

public abstract class SaverDefaults  {
  // Setting key to its (online, video) flags.
  public static final Object defaults;

  static {
    defaults = MapsKt.mapOf(new Pair("saverPhotoSeconds", new Pair(false, false)), new Pair("saverVideoSeconds", new Pair(false, true)), new Pair("saverOnlinePhotoSeconds", new Pair(true, false)), new Pair("saverOnlineVideoSeconds", new Pair(true, true)));
  }

}
