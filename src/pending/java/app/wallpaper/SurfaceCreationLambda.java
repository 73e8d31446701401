package app.wallpaper;

import android.content.Context;
import android.view.SurfaceView;

import app.aerial.uhd.SurfaceHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 builds a SurfaceHost for a context and passes its SurfaceView to a0. Any other mode
 * passes the given host's SurfaceView to s.
 */
public final class SurfaceCreationLambda implements Function1 {
    public SurfaceCreationLambda(androidx.media3.exoplayer.ExoPlayer player, int i) {
        this.mode = i;
        this.surfaceKey = player;
    }

    public final int mode;
    public final androidx.media3.exoplayer.ExoPlayer surfaceKey;

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "ctx");
                SurfaceHost surfaceHost = new SurfaceHost(context);
                surfaceHost.getSurface().getHolder().addCallback(new SurfaceCallback(1));
                SurfaceView surface = surfaceHost.getSurface();
                ((androidx.media3.exoplayer.ExoPlayer) this.surfaceKey).setVideoSurfaceView(surface);
                return surfaceHost;
            }
            default: {
                SurfaceHost surfaceHost = (SurfaceHost) obj;
                Intrinsics.checkNotNullParameter(surfaceHost, "it");
                SurfaceView surface = surfaceHost.getSurface();
                ((androidx.media3.exoplayer.ExoPlayer) this.surfaceKey).clearVideoSurfaceView(surface);
                return Unit.INSTANCE;
            }
        }
    }

}
