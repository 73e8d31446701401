/*
 * Renders a view's children at a larger surface size. The SurfaceHolder callbacks hand the surface
 * to a HardwareRenderer and switch uhdActive on only when that surface is wider than the view.
 * While active, dispatchDraw records the children into renderNode, submits the frame and feeds
 * FrameRateMonitor; otherwise the children draw normally. When a third of 120 judged frames are
 * late, a slow flag is stored in preferences and judging stops.
 */
package app.aerial.uhd;

import android.graphics.Canvas;
import android.graphics.HardwareRenderer;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;

import app.orchard.tv.MainActivity;
import aerial.sources.DiagLog;

import java.util.Arrays;

// Draws its children into a render node sized to the overlay surface when that surface is wider than the view.
public final class UhdCanvasView extends FrameLayout implements SurfaceHolder.Callback {
    public final RenderNode renderNode = new RenderNode("AerialUhd");
    public final HardwareRenderer renderer;
    public boolean uhdActive;
    public boolean recording;
    public int drawCount;

    public final FrameRateMonitor frameStats;

    public UhdCanvasView(MainActivity mainActivity) {
        super(mainActivity);

        HardwareRenderer hardwareRenderer = new HardwareRenderer();
        hardwareRenderer.setContentRoot(this.renderNode);
        hardwareRenderer.setOpaque(false);
        hardwareRenderer.setLightSourceAlpha(0.039f, 0.19f);
        this.renderer = hardwareRenderer;
        this.frameStats = new FrameRateMonitor(mainActivity);
    }

    public final void release() {
        this.uhdActive = false;
        this.renderer.destroy();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        if (this.uhdActive && canvas.isHardwareAccelerated()) {
            // The flag stops onDescendantInvalidated from invalidating again while children draw,
            // and the finally block clears it even if a child throws.
            this.recording = true;
            try {
                RecordingCanvas uhdCanvas = this.renderNode.beginRecording();
                // scale the view-sized children up to the render node's size
                uhdCanvas.scale((float) this.renderNode.getWidth() / this.getWidth(), (float) this.renderNode.getHeight() / this.getHeight());
                super.dispatchDraw(uhdCanvas);
                this.renderNode.endRecording();
            } finally {
                this.recording = false;
            }

            // Taken before syncAndDraw, so drawnNanos minus this value measures how long
            // submission took.
            long vsyncNanos = System.nanoTime();
            this.renderer.createRenderRequest().setVsyncTime(vsyncNanos).syncAndDraw();
            long drawnNanos = System.nanoTime();

            FrameRateMonitor monitor = this.frameStats;
            long intervalNanos = vsyncNanos - monitor.lastFrameNanos;
            monitor.lastFrameNanos = vsyncNanos;
            // Frames in the first ten seconds, or more than 100 ms after the previous frame, are
            // not judged, so idle gaps and the first frame (lastFrameNanos starts at 0) never
            // count.
            if (monitor.enabled && !monitor.slowDetected && vsyncNanos >= monitor.deadlineNanos && intervalNanos <= 100_000_000) {
                monitor.movingFrames++;
                // A frame is late when more than 1.5 intervals have passed since the last one and
                // the draw took over a quarter interval; at 60 Hz that is over 25 ms and over 4.17
                // ms.
                if (((double) intervalNanos) > monitor.frameIntervalNs * 1.5d && drawnNanos - vsyncNanos > monitor.frameIntervalNs * 0.25d) {
                    monitor.lateFrames++;
                }
                if (monitor.movingFrames >= 120) {
                    String summary = monitor.lateFrames + " of " + monitor.movingFrames + " moving frames late at " + String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(1_000_000_000.0d / monitor.frameIntervalNs)}, 1)) + " Hz";
                    // Out of 120 frames, 40 or more late frames set slowDetected, which stops all
                    // further judging; otherwise the counters reset and the next 120 frames are
                    // judged.
                    if (monitor.lateFrames * 3 >= monitor.movingFrames) {
                        monitor.slowDetected = true;
                        String string = "too slow (" + summary + "), the next start draws at the UI's size";
                        DiagLog.instance.log("uhd canvas: " + string);
                        monitor.activity.getSharedPreferences("uhd_canvas", 0).edit().putBoolean("slow", true).putString("slow_why", summary).apply();
                    } else {
                        String string2 = "keeps up, " + summary;
                        DiagLog.instance.log("uhd canvas: " + string2);
                        monitor.movingFrames = 0;
                        monitor.lateFrames = 0;
                    }
                }
            }

            this.drawCount++;
            // Logs only the first UHD frame.
            if (this.drawCount == 1) {
                DiagLog.instance.log("uhd canvas: first frame at " + this.renderNode.getWidth() + "x" + this.renderNode.getHeight());
            }
            return;
        }

        super.dispatchDraw(canvas);
    }

    @Override
    public final void onDescendantInvalidated(View child, View target) {
        super.onDescendantInvalidated(child, target);

        // re-record into the render node when a child changes, but not while recording
        if (this.uhdActive && !this.recording) {
            invalidate();
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // Active only after layout and when the surface is wider, for example a 3840-wide surface
        // over a 1920-wide view.
        boolean z = getWidth() > 0 && width > getWidth();
        this.uhdActive = z;

        DiagLog.instance.log("uhd canvas: surface " + width + "x" + height + " for a " + getWidth() + "x" + getHeight() + " window, ready " + z);
        if (!z) {
            return;
        }

        this.renderNode.setPosition(0, 0, width, height);

        // Density times the surface-to-view ratio. At density 2 with a 2x ratio this is 4, which
        // puts the light at height 2400 with radius 3200.
        float displayScale = (getResources().getDisplayMetrics().density * width) / getWidth();

        this.renderer.setLightSourceGeometry(width / 2.0f, 0.0f, displayScale * 600.0f, displayScale * 800.0f);

        invalidate();
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        this.renderer.setSurface(surfaceHolder.getSurface());
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Invalidating makes the next draw fall back to the normal children path.
        this.uhdActive = false;
        this.renderer.setSurface(null);
        invalidate();
    }
}
