/*
 * Tests whether a RectF has finite bounds and a positive width and height.
 */
package app.wallpaper;

import android.graphics.RectF;

public final class RectChecks {
    public static final boolean isRectValid(RectF rectF) {
        // Comparing with Float.MAX_VALUE rejects infinite and NaN bounds. A rect of (0, 0, 10, 0)
        // fails because its height is 0.
        return Math.abs(rectF.left) <= 3.4028235E38f && Math.abs(rectF.top) <= 3.4028235E38f && Math.abs(rectF.right) <= 3.4028235E38f && Math.abs(rectF.bottom) <= 3.4028235E38f && rectF.width() > 0.0f && rectF.height() > 0.0f;
    }
}
