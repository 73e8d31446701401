/*
 * Returns true only when the host still treats key as current, no flag or loading state blocks it,
 * any player present reports 1 from D(), and the q3.j_2.a check of AerialWallpaperState.lastKey
 * against a pair of tag and timestamp succeeds. The two constructors set mode 0 or 1, and these
 * give flagState and loadingState different roles. Keep that in mind whenever a caller picks a
 * constructor.
 */
package app.wallpaper;

import app.wallpaper2.AerialWallpaperState;
import j$.util.concurrent.ConcurrentHashMap;

public final class TileVisibilityCheck implements p3.a_2 {
   public final int mode;
   public final TokenIssuer host;
   public final PlaybackToken key;
   public final String tag;
   public final long timestamp;
   public final C.c1_2 flagState;
   public final C.g0_2 loadingState;

   /**
    * Mode 0: flagState is tested with VideoWallpaperKt.access$readFlag, and loadingState holds the
    * player.
    */
   public TileVisibilityCheck(TokenIssuer host, PlaybackToken key, String tag, long timestamp, C.c1_2 flagState, C.g0_2 loadingState) {
      this.mode = 0;
      this.host = host;
      this.key = key;
      this.tag = tag;
      this.timestamp = timestamp;
      this.flagState = flagState;
      this.loadingState = loadingState;
   }

   /**
    * Mode 1: the parameters arrive in swapped order, so loadingState holds a Boolean and flagState
    * holds the player.
    */
   public TileVisibilityCheck(TokenIssuer host, PlaybackToken key, String tag, long timestamp, C.g0_2 loadingState, C.g0_2 flagState) {
      this.mode = 1;
      this.host = host;
      this.key = key;
      this.tag = tag;
      this.timestamp = timestamp;
      this.flagState = flagState;
      this.loadingState = loadingState;
   }

   @Override
   public final Object b() {
      int mode = this.mode;
      C.c1_2 flag = this.flagState;
      C.c1_2 loading = this.loadingState;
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
            // A key that is no longer current gives false before any state is read.
            if(host.isCurrent(key)) {
               playerCheck: {
                  if(!VideoWallpaperKt.access$readFlag(flag)) {
                     // A present player must be in playback state 1.
                     if((s1.q_2)loading.getValue() != null) {
                        s1.q_2 player = (s1.q_2)loading.getValue();
                        if(player == null || ((s1.D_2)player).D() != 1) {
                           // Breaking out leaves result false. A null player skips this test, so
                           // having no player at all still passes.
                           break playerCheck;
                        }
                     }

                     // Once the earlier tests pass, this check of the boxed tag and timestamp
                     // against lastKey alone decides the answer.
                     matches = q3.j_2.a(AerialWallpaperState.lastKey, new a3.g_2(tag, Long.valueOf(timestamp)));
                     result = fallback;
                     if(matches) {
                        result = true;
                     }
                     break check;
                  }
               }

               // Reached only when the flag reads true, which gives false.
               result = fallback;
            }
         }
         break;
      default:
         // In mode 1 flagState carries the player, which is read through this local.
         C.c1_2 playerState = (C.g0_2)flag;
         result = fallback;
         if(host.isCurrent(key)) {
            ConcurrentHashMap players = VideoWallpaperKt.players;
            // In this mode loadingState is unboxed as a Boolean, and a true value returns false
            // without looking at the player.
            loadingValue = ((Boolean)loading.getValue()).booleanValue();
            result = fallback;
            if(!loadingValue) {
               playerCheck: {
                  result = fallback;
                  // A present player must be in playback state 1.
                  if((s1.q_2)playerState.getValue() != null) {
                     s1.q_2 player = (s1.q_2)playerState.getValue();
                     if(player == null || ((s1.D_2)player).D() != 1) {
                        break playerCheck;
                     }
                  }

                  // Same final pair check as mode 0, reached once the player test passes.
                  matches = q3.j_2.a(AerialWallpaperState.lastKey, new a3.g_2(tag, Long.valueOf(timestamp)));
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
