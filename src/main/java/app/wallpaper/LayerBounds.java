package app.wallpaper;

public final class LayerBounds {
    public l0.u_2 layer;

    /**
     * Null unless a layer is set and its C() check passes.
     */
    public final U.c_2 getLayerBounds() {
        l0.u_2 layer = this.layer;
        if (layer == null) {
            return null;
        }
        if (!layer.C()) {
            layer = null;
        }
        if (layer == null) {
            return null;
        }
        return l0.e_2.f(layer);
    }
}
