package app.wallpaper;

import android.graphics.Bitmap;

/**
 * Holds every argument of renderBitmapOverlay, so the call can be repeated with the composer
 * passed to h.
 */
public final class BitmapOverlayRenderer implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.MutableState alphaState;
    public final androidx.compose.ui.Modifier scale;
    public final androidx.compose.ui.Alignment.Horizontal clip;
    public final float blurRadius;
    public final kotlin.jvm.functions.Function0 overlay;
    public final app.ui.IslandLayout imageConfig;
    public final boolean visible;
    public final Bitmap bitmap;
    public final long backgroundColor;
    public final androidx.compose.ui.Modifier offset;
    public final float elevation;
    public final androidx.compose.runtime.MutableState progressState;
    public final int changed;
    public final int changedFlags;

    public BitmapOverlayRenderer(
            androidx.compose.runtime.MutableState alphaState, androidx.compose.ui.Modifier scale, androidx.compose.ui.Alignment.Horizontal clip, float blurRadius,
            kotlin.jvm.functions.Function0 overlay, app.ui.IslandLayout imageConfig, boolean visible, Bitmap bitmap,
            long backgroundColor, androidx.compose.ui.Modifier offset, float elevation, androidx.compose.runtime.MutableState progressState,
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
    public final Object invoke(Object composerObject, Object flagsObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Number) flagsObject).intValue();
        
        // Sets the lowest bit of changed before running it through C.b_2.G; for example, 6 becomes
        // 7. changedFlags is passed on unchanged.
        int updatedChangedA = changed | 1;
        
        int updatedChanged = C.b_2.G(updatedChangedA);
        int updatedChangedB = changedFlags;
        
        WidgetRenderer.renderBitmapOverlay(
            alphaState, scale, clip, blurRadius, overlay, imageConfig,
            visible, bitmap, backgroundColor, offset, elevation, progressState,
            composer, updatedChanged, updatedChangedB
        );
        
        return kotlin.Unit.INSTANCE;
    }
}
