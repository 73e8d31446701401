package aerial.tiles;

import android.graphics.Rect;
import android.graphics.RectF;

import kotlin.jvm.functions.Function2;

/**
 * Bounds callback for a tile drawn on band colours: finds the pixels of the opaque tile that stand
 * out from the gradient between its top and bottom band colours.
 */
public final class ImageRequest implements Function2<int[], Integer, RectF> {
    public final int top;
    public final int bottom;

    public ImageRequest(int top, int bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    /**
     * Bounds of the pixels farther than 24 from the row's band colour, normalized to [0,1] of
     * size, or null when there are none.
     */
    @Override
    public RectF invoke(int[] pixels, Integer sizeBox) {
        int size = sizeBox;
        Rect tile = Renderer.opaqueBounds(pixels, size);
        if (tile == null || tile.height() <= 0) {
            return null;
        }
        int minX = size, minY = size, maxX = -1, maxY = -1;
        for (int y = tile.top; y < tile.bottom; y++) {
            float t = (y - tile.top) / (float) tile.height();
            int expected = androidx.core.graphics.ColorUtils.blendARGB(this.top, this.bottom, t);
            for (int x = tile.left; x < tile.right; x++) {
                int p = pixels[y * size + x];
                if ((p >>> 24) > 24 && Renderer.colorDistance(p, expected) > 24) {
                    minX = Math.min(minX, x);
                    maxX = Math.max(maxX, x);
                    minY = Math.min(minY, y);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        if (maxX < 0) {
            return null;
        }
        float f = size;
        return new RectF(minX / f, minY / f, (maxX + 1) / f, (maxY + 1) / f);
    }
}
