/*
 * Computes the sizes and positions of a grid of 16:9 tiles once, in the constructor, and stores
 * them in final fields. The boolean flags choose between compact and regular insets, decide
 * whether a drawer area is reserved, and set how the first row's top (baseY) is found. positionOf
 * and clampedOffset then read only these stored values: positionOf maps an item index to a tile
 * corner, and clampedOffset bounds a vertical offset by row count. Scaling comes from
 * DeviceUtils.scaleFor(density).
 */
package app.wallpaper;

import app.device.DeviceUtils;

public final class FaceLayout {
    public final int columns;
    public final float offsetX;
    public final float inset;
    public final float startX;
    public final float endX;
    public final float leftMargin;
    public final float leftEdge;
    public final float gap;
    public final float tileWidth;
    public final float tileHeight;
    public final float stride;
    public final float rowHeight;
    public final float extra;
    public final float secondaryY;
    public final float drawerHeight;
    public final float baseY;
    public final float maxY;
    public final float height;
    public final float minSpan;
    public final float trailing;
    public final int layoutMode;

    /**
     * The tile width comes from DeviceUtils.tileWidth, and the later tile, row and offset values
     * derive from it, so the fields must be assigned in this order.
     */
    public FaceLayout(float width, float height, int columns, boolean z, boolean z1, boolean z2, boolean z3, boolean z4, boolean z5, int density) {
        this.columns = columns;
        float scale = DeviceUtils.scaleFor(density);
        this.offsetX = (width - DeviceUtils.scaleFor(density) * (width - 172.0f)) / 2.0f;
        this.inset = ScreensaverContentKt.verticalPadding * scale;
        this.startX = this.offsetX - ScreensaverContentKt.horizontalPadding * scale;
        this.endX = width - this.startX;
        this.leftMargin = this.offsetX;
        this.leftEdge = this.startX;
        // The column gap is 34 for 4 columns, 24 for 6 and 28 for any other count, then scaled; at
        // scale 1.5 a 4-column grid gets 51.
        this.gap = (columns != 4 ? columns != 6 ? 28 : 24 : 34) * scale;
        this.tileWidth = DeviceUtils.tileWidth(width, columns, density);
        // A 320-wide tile is 180 high, which makes rowHeight 230.
        this.tileHeight = 9.0f * this.tileWidth / 16.0f;
        this.stride = this.tileWidth + this.gap;
        this.rowHeight = 50 + this.tileHeight;
        this.extra = z1 ? HomeScreenKt.sectionGap : 0;
        this.secondaryY = z3 && !z1 ? HomeScreenKt.compactRowOffset * scale + this.tileHeight : this.rowHeight;
        // This is the height left after the top inset (the compact form plus inset and extra when
        // z3 is set), the secondary row offset and one tile; nothing here keeps it non-negative.
        float available = height - (z3 ? HomeScreenKt.compactTopInset + this.inset + this.extra : HomeScreenKt.topInset) - this.secondaryY - this.tileHeight;
        float drawer;
        // The drawer height depends on the available space only when z is false and z4 is true.
        // When z5 is set, minimum equals maximum, so the result is drawerHeight.
        if (!z && z4) {
            float f2 = available - (z3 ? this.inset : 0) - HomeScreenKt.drawerGap;
            I0.Dp value = new I0.Dp(f2);
            float f3 = z5 ? HomeScreenKt.drawerHeight : HomeScreenKt.compactDrawerHeight;
            I0.Dp minimum = new I0.Dp(f3);
            float d = HomeScreenKt.drawerHeight;
            I0.Dp maximum = new I0.Dp(d);
            // Coerce the drawer height into [minimum, maximum].
            if (minimum.compareTo(maximum) > 0) {
                // This can only throw when z5 is false and compactDrawerHeight exceeds
                // drawerHeight.
                throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                        + " is less than minimum " + minimum + ".");
            }
            if (value.compareTo(minimum) < 0) {
                value = minimum;
            } else if (value.compareTo(maximum) > 0) {
                value = maximum;
            }
            drawer = value.value;
        } else {
            drawer = HomeScreenKt.drawerHeight;
        }
        this.drawerHeight = drawer;
        // This is the space reserved for the drawer and its gap, plus inset when z3 is set; it is
        // zero when z4 is false.
        float f2 = z4 ? this.drawerHeight + HomeScreenKt.drawerGap + (z3 ? this.inset : 0) : 0;
        float top;
        if (!z) {
            // The first row never sits above the drawer reservation: baseY is the larger of
            // available and that reservation.
            top = ((I0.Dp) R2.Comparisons.maxOf(new I0.Dp(available), new I0.Dp(f2))).value;
        } else {
            float f3;
            float f4;
            if (z2) {
                f3 = height - this.rowHeight;
                f4 = 12;
                top = f3 - f4 - this.extra;
            } else if (!z3) {
                top = height - this.tileHeight - 70;
            } else {
                f3 = height - this.tileHeight;
                f4 = HomeScreenKt.compactTopInset + this.inset;
                top = f3 - f4 - this.extra;
            }
        }
        this.baseY = top;
        // maxY is the larger of 37% of height and drawerTopMargin plus one row; height 1080 gives
        // 399.6 unless the second term is bigger.
        I0.Dp drawerTop = new I0.Dp(0.37f * height);
        float f3 = HomeScreenKt.drawerTopMargin + this.rowHeight;
        this.maxY = ((I0.Dp) R2.Comparisons.maxOf(drawerTop, new I0.Dp(f3))).value;
        this.height = height;
        I0.Dp span = new I0.Dp(this.baseY - this.maxY);
        I0.Dp halfRow = new I0.Dp(this.rowHeight / 2);
        // minSpan is baseY - maxY, but never less than rowHeight / 2.
        this.minSpan = (span.compareTo(halfRow) < 0 ? halfRow : span).value;
        // trailing is how far the drawer reservation pushed baseY below available. It is zero when
        // z is true and otherwise never negative, because baseY is at least available.
        this.trailing = z ? 0 : this.baseY - available;
        this.layoutMode = z ? 1 : 2;
    }

    public final float getMinSpan() {
        return this.minSpan;
    }

    public final float getStartX() {
        return this.startX;
    }

    public final float getEndX() {
        return this.endX;
    }

    public final float getExtra() {
        return this.extra;
    }

    public final float getGap() {
        return this.gap;
    }

    public final float getOffsetX() {
        return this.offsetX;
    }

    public final float getTrailing() {
        return this.trailing;
    }

    public final float getSecondaryY() {
        return this.secondaryY;
    }

    /**
     * Returns the smaller of i rows past maxY and a limit. The limit is the larger of (i2 rows
     * plus 36 past height) and (one row past maxY). With rowHeight 230, baseY 600, maxY 400,
     * height 1080 and i2 = 5, i = 2 gives min(660, max(706, 430)) = 660.
     */
    public final float clampedOffset(int i, int i2) {
        if (i <= 0) {
            return 0.0f;
        }
        float f = this.rowHeight;
        float f2 = this.baseY;
        float f4 = this.maxY;
        float f5 = i2 * f + f2 + 36 - this.height;
        I0.Dp byCount = new I0.Dp(i * f + f2 - f4);
        I0.Dp limit = (I0.Dp) R2.Comparisons.maxOf(new I0.Dp(f5), new I0.Dp(f2 + f - f4));
        return (byCount.compareTo(limit) > 0 ? limit : byCount).value;
    }

    /**
     * Row is i / columns and column is i % columns, so with 4 columns i = 5 is row 1, column 1,
     * and x = offsetX + stride. Row 1 with z true, in a layout built with z false, sits secondaryY
     * below baseY. Otherwise y is baseY plus whole rows, plus extra for later rows when z is true.
     */
    public final a3.Pair positionOf(int i, boolean z) {
        int i2 = this.columns;
        int i3 = i / i2;
        float f = this.baseY;
        float f3 = i3 == 1 && z && this.layoutMode > 1 ? f + this.secondaryY : this.rowHeight * i3 + f + (i3 > 0 && z ? this.extra : 0);
        float column = i % i2;
        float f4 = this.stride * column + this.offsetX;
        I0.Dp x = new I0.Dp(f4);
        I0.Dp y = new I0.Dp(f3);
        return new a3.Pair(x, y);
    }
}
