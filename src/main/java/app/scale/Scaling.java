package app.scale;

/**
 * Size-level scale and grid item width used by the timeline geometry. Ported from version B's
 * DeviceUtils.sizeScale and DeviceUtils.tileWidth.
 */
public final class Scaling {
    private Scaling() {
    }

    /** 0.9 for size level 0, 1.1 for level 2, 1 for any other level. */
    public static float factor(int scaleLevel) {
        if (scaleLevel != 0) {
            if (scaleLevel != 2) {
                return 1.0f;
            }
            return 1.1f;
        }
        return 0.9f;
    }

    /**
     * Width of one item when columns items share width less 172 of margins and the gaps between
     * them (34 for 4 columns, 24 for 6, 28 otherwise, at level 1), scaled by the size level.
     */
    public static float itemWidth(float width, int columns, int scaleLevel) {
        float gap = columns != 4 ? (columns != 6 ? 28.0f : 24.0f) : 34.0f;
        float itemWidth = (width - 172.0f - factor(1) * gap * (columns - 1)) / columns;
        return factor(scaleLevel) * itemWidth;
    }
}
