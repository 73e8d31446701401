/*
 * Supplies the player's renderers, replacing the video stage with one CodecFilter; the other
 * renderer kinds still come from the parent factory's defaults.
 */
package app.wallpaper2;

import android.content.Context;
import android.os.Handler;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AerialProvider extends DefaultRenderersFactory {
    public AerialProvider(Context context) {
        super(context);
    }
    @Override
    protected void buildVideoRenderers(Context context, int extensionRendererMode, MediaCodecSelector selector, boolean enabled, Handler handler, VideoRendererEventListener listener, long allowedJoiningTimeMs, ArrayList<Renderer> renderers) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only this renderer is added, so the parent's stock video renderer is never built. The
        // incoming selector and allowedJoiningTimeMs are not used; the default selector and the
        // fixed values 5000 and 50 are passed instead.
        renderers.add(new CodecFilter(context, MediaCodecSelector.DEFAULT, 5000, enabled, handler, listener, 50));
    }
}
