/*
 * A one-argument function that, depending on mode, either builds a SurfaceHost or hands an
 * existing host's surface back to the player. Mode 0 takes a Context, creates the host, adds a
 * SurfaceCallback to its SurfaceView's holder, passes that SurfaceView to the player's a0 and
 * returns the host. Any other mode takes a SurfaceHost and passes its SurfaceView to the player's
 * s.
 */
package app.wallpaper;

import android.content.Context;
import android.view.SurfaceView;

import app.aerial.uhd.SurfaceHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SurfaceCreationLambda implements Function1 {
    public SurfaceCreationLambda(s1.q_2 player, int i) {
        this.mode = i;
        this.surfaceKey = player;
    }

    public final int mode;
    public final s1.q_2 surfaceKey;

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "ctx");
                SurfaceHost surfaceHost = new SurfaceHost(context);
                surfaceHost.getSurface().getHolder().addCallback(new SurfaceCallback(1));
                SurfaceView surface = surfaceHost.getSurface();
                ((s1.D_2) this.surfaceKey).a0(surface);
                return surfaceHost;
            }
            default: {
                SurfaceHost surfaceHost = (SurfaceHost) obj;
                Intrinsics.checkNotNullParameter(surfaceHost, "it");
                SurfaceView surface = surfaceHost.getSurface();
                ((s1.D_2) this.surfaceKey).s(surface);
                return Unit.INSTANCE;
            }
        }
    }

}
