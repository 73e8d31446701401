package app.wallpaper;

public final class LayerBounds {
    public androidx.compose.ui.layout.LayoutCoordinates layer;

    /**
     * Null unless a layer is set and its C() check passes.
     */
    public final androidx.compose.ui.geometry.Rect getLayerBounds() {
        androidx.compose.ui.layout.LayoutCoordinates layer = this.layer;
        if (layer == null) {
            return null;
        }
        if (!layer.isAttached()) {
            layer = null;
        }
        if (layer == null) {
            return null;
        }
        return androidx.compose.ui.layout.LayoutCoordinatesKt.boundsInWindow(layer);
    }

    /** The bounds handed to a tile's callbacks when its select key fires (KeyEventHandler); same as getLayerBounds. */
    public final androidx.compose.ui.geometry.Rect currentValue() {
        return getLayerBounds();
    }
}
