/*
 * Logs surface lifecycle events to DiagLog, with kind choosing the wording. Kind 0 reports the
 * film surface; any other kind reports the local screensaver surface. Size and format changes are
 * not logged, since surfaceChanged only passes the holder to q3.j_2.e.
 */
package app.wallpaper;

import android.view.SurfaceHolder;

import app.cec.DiagLog;

public final class SurfaceLogger implements SurfaceHolder.Callback {
    public final int kind;

    public SurfaceLogger(int i) {
        this.kind = i;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        switch (this.kind) {
            // The switch has only a default branch, so every kind takes the same path here.
            default:
                q3.j_2.e(holder, "holder");
                return;
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        switch (this.kind) {
            case 0:
                q3.j_2.e(holder, "holder");
                DiagLog diagLog = DiagLog.INSTANCE;
                DiagLog.log("film surface created");
                return;
            default:
                q3.j_2.e(holder, "holder");
                DiagLog diagLog2 = DiagLog.INSTANCE;
                DiagLog.log("local screensaver surface created");
                return;
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        switch (this.kind) {
            case 0:
                q3.j_2.e(holder, "holder");
                DiagLog diagLog = DiagLog.INSTANCE;
                DiagLog.log("film surface destroyed");
                return;
            default:
                q3.j_2.e(holder, "holder");
                DiagLog diagLog2 = DiagLog.INSTANCE;
                DiagLog.log("local screensaver surface destroyed");
                return;
        }
    }
}
