/*
 * Stores one screensaver duration in private shared preferences, using one store for online
 * sources and another for local ones, under a video or photo key. Values outside the allowed range
 * are dropped without notice.
 */
package app.wallpaper2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;

public final class SaverSecondsWriter implements Function0 {
  public final boolean online;
  public final Context context;
  public final boolean video;
  public final int seconds;

  public SaverSecondsWriter(int seconds, Context context, boolean online, boolean video) {
    this.online = online;
    this.context = context;
    this.video = video;
    this.seconds = seconds;
  }

  @Override
  public final Object invoke() {
    boolean isOnline = this.online;
    Context context = this.context;
    int video = this.video ? 1 : 0;
    int seconds = this.seconds;
    if (isOnline) {
      // video ^ 1 sets the minimum: photos need 1 to 3600 seconds and videos 0 to 3600, so 0
      // seconds is stored for video but ignored for photo.
      if ((video ^ 1) > seconds || seconds >= 3601) return Unit.INSTANCE;

      // apply writes asynchronously, so the value may not be on disk when invoke returns.
      context.getSharedPreferences("online_saver", 0).edit()
        .putInt(video != 0 ? "video_seconds" : "photo_seconds", seconds).apply();
    } else {
      if ((video ^ 1) > seconds || seconds >= 3601) return Unit.INSTANCE;

      context.getSharedPreferences("local_saver_selection", 0).edit()
        .putInt(video != 0 ? "video_seconds" : "photo_seconds", seconds).apply();
    }
    return Unit.INSTANCE;
  }
}
