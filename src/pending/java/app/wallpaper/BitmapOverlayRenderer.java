/*
 * A two-argument composable callback that keeps every argument of
 * WidgetRenderer.renderBitmapOverlay and calls it again with the composer it receives. Before the
 * call, the stored changed value has bit 0 set and goes through C.b_2.G. changedFlags is passed
 * unchanged.
 */
package app.wallpaper;

import android.graphics.Bitmap;

public final class BitmapOverlayRenderer implements p3.e_2 {
    public final C.c1_2 alphaState;
    public final O.p scale;
    public final O.f_2 clip;
    public final float blurRadius;
    public final p3.a_2 overlay;
    public final app.ui.IslandLayout imageConfig;
    public final boolean visible;
    public final Bitmap bitmap;
    public final long backgroundColor;
    public final O.p offset;
    public final float elevation;
    public final C.c1_2 progressState;
    /**
     * These fields hold the two flag words supplied by the caller, and only changed is altered
     * before the call.
     */
    public final int changed;
    public final int changedFlags;

    public BitmapOverlayRenderer(
            C.c1_2 alphaState, O.p scale, O.f_2 clip, float blurRadius,
            p3.a_2 overlay, app.ui.IslandLayout imageConfig, boolean visible, Bitmap bitmap,
            long backgroundColor, O.p offset, float elevation, C.c1_2 progressState,
            int changed, int changedFlags) {
        this.alphaState = alphaState;
        this.scale = scale;
        this.clip = clip;
        this.blurRadius = blurRadius;
        this.overlay = overlay;
        this.imageConfig = imageConfig;
        this.visible = visible;
        this.bitmap = bitmap;
        this.backgroundColor = backgroundColor;
        this.offset = offset;
        this.elevation = elevation;
        this.progressState = progressState;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object h(Object composerObject, Object flagsObject) {
        C.u_2 composer = (C.u_2) composerObject;
        ((Number) flagsObject).intValue();
        
        // Setting bit 0 turns a stored changed value of 6 into 7, while 7 stays 7.
        int updatedChangedA = changed | 1;
        
        int updatedChanged = C.b_2.G(updatedChangedA);
        int updatedChangedB = changedFlags;
        
        WidgetRenderer.renderBitmapOverlay(
            alphaState, scale, clip, blurRadius, overlay, imageConfig,
            visible, bitmap, backgroundColor, offset, elevation, progressState,
            composer, updatedChanged, updatedChangedB
        );
        
        return a3.n_2.a;
    }
}
