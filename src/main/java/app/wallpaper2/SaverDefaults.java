package app.wallpaper2;

import collections.MapFactory;
import core.ValuePair;

public abstract class SaverDefaults  {
  // Setting key to its (online, video) flags.
  public static final Object defaults;

  static {
    // Each flag pair matches the online and video arguments that SaverSecondsWriter takes.
    defaults = MapFactory.mapOf(new ValuePair("saverPhotoSeconds", new ValuePair(false, false)), new ValuePair("saverVideoSeconds", new ValuePair(false, true)), new ValuePair("saverOnlinePhotoSeconds", new ValuePair(true, false)), new ValuePair("saverOnlineVideoSeconds", new ValuePair(true, true)));
  }

}
