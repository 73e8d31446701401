/*
 * Base class for a media player that hands its playlist, timeline and seek work to ExoPlayerImpl
 * by casting this, so those methods work only on ExoPlayerImpl instances. The single state field
 * is reused by kind: it holds a PlayerConfig, a Window that getCurrentItemTag and removeMediaItem
 * fill in, an IntMap of frame lists for getCachedFrames, or an ArrayList. removeMediaItem works
 * out the new timeline and position after a thread check, tells the internal player through its
 * handler, and then publishes the masked playback info. Both item-seek methods end in the
 * subclass's seekToWindow.
 */
package playback;

import compose.ScreenObserver;
import compose.Source;

import config.PlayerConfig;

import layout.IndicatorParams;
import layout.ItemSpec;

import android.util.Pair;

import primitives.Defaults;
import primitives.IntMap;

import media.Player;
import media.Timeline;
import media.MediaItem;
import media.Window;

import java.util.ArrayList;
import java.util.List;

import common.Checks;
import common.HandlerMessage;
import common.PlaybackHandler;
import common.TimeUtils;

import engine.ExoPlayerImpl;
import engine.PlaylistTimeline;
import engine.SourceType;
import engine.TimelineUtils;

import lazy.AppConstants;
import lazy.ElderMode;

import source.ShuffleOrder;

import content.ItemContent;

import frames.CachedFrame;

import app.animation.ActivityHost;

public abstract class BasePlayer implements Player {
   public Object state;

   public BasePlayer(PlayerConfig config) {
      this.state = config;
   }

   /**
    * Searches the observer's child tree depth first and returns true as soon as a Source child
    * equals source. A null children list counts as containing everything and an empty one as
    * containing nothing. A child that is neither a Source nor a ScreenObserver throws
    * IllegalStateException.
    */
   public boolean containsSource(ScreenObserver observer, Object source) {
      ArrayList children = observer.children;
      if (children == null) {
         return true;
      }

      int size = children.size();

      for(int index = 0; index < size; ++index) {
         Object child = children.get(index);
         if (child instanceof Source) {
            if (!child.equals(source)) {
               continue;
            }
         } else {
            if (!(child instanceof ScreenObserver)) {
               throw new IllegalStateException(("Unexpected child source info " + child).toString());
            }

            if (!this.containsSource((ScreenObserver)child, source)) {
               continue;
            }
         }

         return true;
      }

      return false;
   }

   /**
    * Returns null for an empty timeline. Otherwise it fills the shared state, which must then be a
    * Window, with the current window and returns that window's media item.
    */
   public MediaItem getCurrentItemTag() {
      ExoPlayerImpl player = (ExoPlayerImpl)this;
      Timeline timeline = player.getTimeline();
      if (timeline.isEmpty()) {
         return null;
      }

      return timeline.getWindow(player.getCurrentWindowIndex(), (Window)this.state, 0L).mediaItem;
   }

   public int getItemCount() {
      return ((ExoPlayerImpl)this).getTimeline().getWindowCount();
   }

   /**
    * Uses two caches: state, an IntMap, keeps the result list for each index, and mode.cache keeps
    * the loaded CachedFrame list for each index. Once an index has a stored result, later calls
    * return that list whatever time they pass.
    */
   public List getCachedFrames(ElderMode mode, int index, long time) {
      IntMap frames = (IntMap)this.state;
      List cached = (List)frames.get(index);
      if (cached != null) {
         return cached;
      }

      AppConstants keys = mode.keys;
      IntMap cache = mode.cache;
      List items = (List)cache.get(index);
      // On a miss the content is built from the key and content type at index, loaded, and cached
      // before any frames are taken.
      if (items == null) {
         Object key = keys.getKey(index);
         Object contentType = keys.getValue(index);
         ItemContent content = mode.factory.create(key, index, contentType);
         items = mode.loader.load(key, content);
         cache.put(index, items);
      }

      int size = items.size();
      ArrayList result = new ArrayList<>(size);

      // Each cached frame is evaluated at time, and list order is kept.
      for(int position = 0; position < size; ++position) {
         result.add(((CachedFrame)items.get(position)).frameAt(time));
      }

      frames.put(index, result);
      return result;
   }

   public boolean isReadyToPlay() {
      ExoPlayerImpl player = (ExoPlayerImpl)this;
      // Returns true only when the playback state is 3, playWhenReady is set and the suppression
      // reason is 0.
      if (player.getPlaybackState() == 3 && player.getPlayWhenReady()) {
         player.verifyApplicationThread();
         if (player.playbackInfo.suppressionReason == 0) {
            return true;
         }
      }

      return false;
   }

   public void onFrame(IndicatorParams params) {
   }

   public void onReset() {
   }

   public void stopPlayback() {
      ((ExoPlayerImpl)this).setPlayWhenReady(false);
   }

   public void onChildChanged(ScreenObserver observer, Object source) {
   }

   /**
    * Removes the single item at index, handled as the range [index, index + 1). An index at or
    * past the end of the playlist does nothing, and a negative index fails checkArgument.
    */
   public void removeMediaItem(int index) {
      int end = index + 1;
      ExoPlayerImpl player = (ExoPlayerImpl)this;
      player.verifyApplicationThread();
      int becameEmpty = 0;
      Checks.checkArgument(index >= 0 && end >= index);
      ArrayList playlist = player.playlist;
      int size = playlist.size();
      int toIndex = Math.min(end, size);
      if (index < size && index != toIndex) {
         // The old period index, position and timeline are read before the removal because the new
         // position is resolved against them.
         SourceType oldInfo = player.playbackInfo;
         int oldWindowIndex = player.getPeriodIndex(oldInfo);
         long oldPosition = player.getPositionUs(oldInfo);
         Timeline oldTimeline = oldInfo.timeline;
         int oldSize = playlist.size();
         ++player.pendingOperationCount;
         player.removeMediaItemsInternal(index, toIndex);
         PlaylistTimeline newTimeline = new PlaylistTimeline(playlist, player.shuffleOrder);
         Pair position;
         // When both timelines have items, the old position is kept if its period still exists. If
         // it does not, resolveSubsequentPeriod picks a later window and the position moves to
         // that window's default; when no such window is found, the index and position become
         // unset.
         if (!oldTimeline.isEmpty() && !newTimeline.isEmpty()) {
            position = oldTimeline.getPeriodPosition((Window)player.state, player.period, oldWindowIndex, TimeUtils.msToUs(oldPosition));
            Object periodUid = position.first;
            if (newTimeline.indexOfPeriod(periodUid) == -1) {
               Window window = (Window)player.state;
               int repeatMode = player.repeatMode;
               int newWindowIndex = TimelineUtils.resolveSubsequentPeriod(window, player.period, repeatMode, false, periodUid, oldTimeline, newTimeline);
               if (newWindowIndex != -1) {
                  Window newWindow = (Window)player.state;
                  newTimeline.getWindow(newWindowIndex, newWindow, 0L);
                  position = player.resolveSeekPosition(newTimeline, newWindowIndex, TimeUtils.usToMs(newWindow.defaultPositionUs));
               } else {
                  position = player.resolveSeekPosition(newTimeline, -1, -9223372036854775807L);
               }
            }
         } else {
            long unsetPosition = -9223372036854775807L;
            int unsetIndex = -1;
            // If either timeline is empty, the position becomes unset only when this removal
            // emptied the playlist; otherwise the old index and position are kept.
            if (!oldTimeline.isEmpty() && newTimeline.isEmpty()) {
               becameEmpty = 1;
            }

            position = player.resolveSeekPosition(newTimeline, becameEmpty == 0 ? oldWindowIndex : unsetIndex, becameEmpty == 0 ? oldPosition : unsetPosition);
         }

         SourceType newInfo = player.maskTimelineAndPosition(oldInfo, newTimeline, position);
         int playbackState = newInfo.playbackState;
         // Removing the trailing items past the current one ends playback.
         if (playbackState != 1 && playbackState != 4 && index < toIndex && toIndex == oldSize && oldWindowIndex >= newInfo.timeline.getWindowCount()) {
            // For example, with three items where the current one is at index 2 and index 2 is
            // removed, toIndex equals the old size 3 and 2 is no longer below the new count of 2,
            // so the state becomes 4.
            newInfo = ExoPlayerImpl.copyWithPlaybackState(newInfo, 4);
         }

         ShuffleOrder shuffleOrder = player.shuffleOrder;
         PlaybackHandler handler = player.internalPlayer.handler;
         HandlerMessage message = PlaybackHandler.obtain();
         // The internal player receives message 20 carrying index, toIndex and the shuffle order
         // before the new info is published.
         message.target = handler.handler.obtainMessage(20, index, toIndex, shuffleOrder);
         message.send();
         // The third argument is true when the removal changed the current period.
         player.updatePlaybackInfo(newInfo, 0, !newInfo.periodId.periodUid.equals(player.playbackInfo.periodId.periodUid), 4, player.getMaskingReason(newInfo), -1, false);
      }
   }

   /**
    * Repeat mode 1 is passed to the timeline as 0, and other modes are passed unchanged. An empty
    * timeline or a missing next window leaves the player where it is, after a thread check.
    */
   public void seekToNextItem() {
      ExoPlayerImpl player = (ExoPlayerImpl)this;
      Timeline timeline = player.getTimeline();
      int nextIndex;
      if (timeline.isEmpty()) {
         nextIndex = -1;
      } else {
         int currentIndex = player.getCurrentWindowIndex();
         player.verifyApplicationThread();
         int repeatMode = player.repeatMode;
         int mode = repeatMode == 1 ? 0 : repeatMode;
         player.verifyApplicationThread();
         nextIndex = timeline.getNextWindowIndex(currentIndex, mode, false);
      }

      if (nextIndex == -1) {
         player.verifyApplicationThread();
         return;
      }

      // When the timeline returns the current index as the next one, the current window is sought
      // again with isRepeatingCurrentItem set to true.
      if (nextIndex == player.getCurrentWindowIndex()) {
         this.seekToWindow(-9223372036854775807L, true, player.getCurrentWindowIndex());
         return;
      }

      this.seekToWindow(-9223372036854775807L, false, nextIndex);
   }

   /**
    * Mirrors seekToNextItem using getPreviousWindowIndex, with the same mapping of repeat mode 1
    * to 0 and the same handling when there is no previous window.
    */
   public void seekToPreviousItem() {
      ExoPlayerImpl player = (ExoPlayerImpl)this;
      Timeline timeline = player.getTimeline();
      int previousIndex;
      if (timeline.isEmpty()) {
         previousIndex = -1;
      } else {
         int currentIndex = player.getCurrentWindowIndex();
         player.verifyApplicationThread();
         int repeatMode = player.repeatMode;
         int mode = repeatMode == 1 ? 0 : repeatMode;
         player.verifyApplicationThread();
         previousIndex = timeline.getPreviousWindowIndex(currentIndex, mode);
      }

      if (previousIndex == -1) {
         player.verifyApplicationThread();
         return;
      }

      if (previousIndex == player.getCurrentWindowIndex()) {
         this.seekToWindow(-9223372036854775807L, true, player.getCurrentWindowIndex());
         return;
      }

      this.seekToWindow(-9223372036854775807L, false, previousIndex);
   }

   /**
    * Chooses the state object by kind: 3 gives a Window, 4 gives an IntMap and any other value
    * gives an ArrayList.
    */
   public BasePlayer(int kind) {
      switch (kind) {
         case 3:
            state = new Window();
            return;
         case 4:
            {
               // Reads the shared empty map before creating a new one.
               IntMap empty = Defaults.EMPTY;
               state = new IntMap();
               return;
            }
         default:
            state = new ArrayList<>();
            return;
      }
   }

   public abstract ItemSpec prepareItems(ItemSpec spec, List items);

   public abstract ActivityHost wrapTrack(IndicatorParams params, ActivityHost host);

   /**
    * The position comes first, then whether the current item is being repeated, then the target
    * window index.
    */
   public abstract void seekToWindow(long positionMs, boolean isRepeatingCurrentItem, int windowIndex);

   /**
    * Leaves state null, so any method that casts state needs it set first.
    */
   public BasePlayer() {
   }
}
