/*
 * Video renderer that passes every constructor argument straight to MediaCodecVideoRenderer and
 * differs only in refusing detached surfaces.
 */
package app.wallpaper2;

import android.content.Context;
import android.os.Handler;

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class CodecFilter extends MediaCodecVideoRenderer {
   /**
    * Answers false for every codec, whatever codecInfo reports, so the renderer never picks a
    * detached output surface.
    */
   @Override
   protected final boolean shouldUseDetachedSurface(MediaCodecInfo codecInfo) {
      return false;
   }

   public CodecFilter(Context context, MediaCodecSelector selector, long allowedJoiningTimeMs, boolean enableDecoderFallback, Handler handler, VideoRendererEventListener listener, int maxDroppedFramesToNotify) {
      super(context, selector, allowedJoiningTimeMs, enableDecoderFallback, handler, listener, maxDroppedFramesToNotify);
   }
}
