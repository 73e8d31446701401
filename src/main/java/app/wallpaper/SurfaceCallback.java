/*
 * SurfaceHolder callback that only writes diagnostic log lines about a surface's lifecycle. Kind 0
 * labels its messages as the film surface, and any other kind labels them as the local screensaver
 * surface. No method touches the surface, and the only state held is kind.
 */
package app.wallpaper;

import aerial.sources.DiagLog;
import android.view.SurfaceHolder;

public final class SurfaceCallback implements SurfaceHolder.Callback {
    public final int kind;

    public SurfaceCallback(int i) {
        this.kind = i;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        switch (this.kind) {
            case 0:
                // Size and format changes are ignored. Both branches only check that the holder is
                // non-null and throw otherwise.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(surfaceHolder, "holder");
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(surfaceHolder, "holder");
                break;
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Creation and destruction each log one line through DiagLog, worded by kind, after the
        // same null check on the holder.
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(surfaceHolder, "holder");
                DiagLog.log("film surface created");
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(surfaceHolder, "holder");
                DiagLog.log("local screensaver surface created");
                break;
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(surfaceHolder, "holder");
                DiagLog.log("film surface destroyed");
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(surfaceHolder, "holder");
                DiagLog.log("local screensaver surface destroyed");
                break;
        }
    }
}
