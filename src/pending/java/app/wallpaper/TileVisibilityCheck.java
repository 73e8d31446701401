package app.wallpaper;

import app.wallpaper2.AerialWallpaperState;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Both modes need host.isCurrent(key) and a final q3.j_2.a test of lastKey against the pair (tag,
 * timestamp). Mode 0 is blocked by access$readFlag on flagState. Mode 1 is blocked by the Boolean
 * in loadingState.
 */
public final class TileVisibilityCheck implements kotlin.jvm.functions.Function0 {
   public final int mode;
   public final TokenIssuer host;
   public final PlaybackToken key;
   public final String tag;
   public final long timestamp;
   public final androidx.compose.runtime.MutableState flagState;
   public final androidx.compose.runtime.MutableState loadingState;

   public TileVisibilityCheck(TokenIssuer host, PlaybackToken key, String tag, long timestamp, androidx.compose.runtime.MutableState flagState, androidx.compose.runtime.MutableState loadingState) {
      this.mode = 0;
      this.host = host;
      this.key = key;
      this.tag = tag;
      this.timestamp = timestamp;
      this.flagState = flagState;
      this.loadingState = loadingState;
   }

   /**
    * Here flagState holds the player and loadingState holds a Boolean. This is the reverse of mode
    * 0, where loadingState holds the player.
    */
   public TileVisibilityCheck(TokenIssuer host, PlaybackToken key, String tag, long timestamp, androidx.compose.runtime.MutableState loadingState, androidx.compose.runtime.MutableState flagState) {
      this.mode = 1;
      this.host = host;
      this.key = key;
      this.tag = tag;
      this.timestamp = timestamp;
      this.flagState = flagState;
      this.loadingState = loadingState;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      androidx.compose.runtime.MutableState flag = this.flagState;
      androidx.compose.runtime.MutableState loading = this.loadingState;
      long timestamp = this.timestamp;
      String tag = this.tag;
      boolean fallback = false;
      PlaybackToken key = this.key;
      TokenIssuer host = this.host;
      boolean loadingValue;
      boolean matches;
      boolean result;
      switch(mode) {
      case 0:
         check: {
            result = fallback;
            // With a non-current token the result is false and no state is read.
            if(host.isCurrent(key)) {
               playerCheck: {
                  if(!VideoWallpaperKt.access$readFlag(flag)) {
                     // A present player must be in playback state 1.
                     if((androidx.media3.exoplayer.ExoPlayer)loading.getValue() != null) {
                        androidx.media3.exoplayer.ExoPlayer player = (androidx.media3.exoplayer.ExoPlayer)loading.getValue();
                        // A null player skips this test and goes on to the key comparison; only a
                        // present player whose D() is not 1 fails.
                        if(player == null || ((s1.D_2)player).D() != 1) {
                           break playerCheck;
                        }
                     }

                     matches = kotlin.jvm.internal.Intrinsics.areEqual(AerialWallpaperState.INSTANCE.getVideoResume(), new kotlin.Pair(tag, Long.valueOf(timestamp)));
                     result = fallback;
                     if(matches) {
                        result = true;
                     }
                     break check;
                  }
               }

               result = fallback;
            }
         }
         break;
      default:
         androidx.compose.runtime.MutableState playerState = (androidx.compose.runtime.MutableState)flag;
         result = fallback;
         if(host.isCurrent(key)) {
            ConcurrentHashMap players = VideoWallpaperKt.players;
            loadingValue = ((Boolean)loading.getValue()).booleanValue();
            result = fallback;
            // A true loading value ends the check with false before the player is read.
            if(!loadingValue) {
               playerCheck: {
                  result = fallback;
                  // A present player must be in playback state 1.
                  if((androidx.media3.exoplayer.ExoPlayer)playerState.getValue() != null) {
                     androidx.media3.exoplayer.ExoPlayer player = (androidx.media3.exoplayer.ExoPlayer)playerState.getValue();
                     // As in mode 0, a missing player passes this step.
                     if(player == null || ((s1.D_2)player).D() != 1) {
                        break playerCheck;
                     }
                  }

                  matches = kotlin.jvm.internal.Intrinsics.areEqual(AerialWallpaperState.INSTANCE.getVideoResume(), new kotlin.Pair(tag, Long.valueOf(timestamp)));
                  result = fallback;
                  if(matches) {
                     result = true;
                  }
               }
            }
         }
      }

      return result;
   }
}
