/*
 * Computes once, from the screen parameters, the Dp geometry of a grid of 16:9 cards: insets, item
 * sizes, the y position of the first row, title width and scroll bounds. The constructor derives
 * the fields in order, each later value reading earlier ones. The getters then use only stored
 * fields. The flags choose fixed or scrolling placement, a header inset, stacked rows, a track bar
 * and a content area.
 */
package app.wallpaper;

import kotlin.Pair;
import kotlin.ranges.RangesKt;
import app.scale.Scaling;
import androidx.compose.ui.unit.Dp;
import I0.g_2;

public final class TimelineLayout {
    public final float cardHeight;
    public final float contentTop;
    public final int columns;
    public final float firstRowY;
    public final float gridLeft;
    public final float gridTop;
    public final float itemHeight;
    public final float itemPitch;
    public final float itemStep;
    public final float labelOffset;
    public final float leftInset;
    public final int layoutMode;
    public final float paddingStart;
    public final float rowHeight;
    public final float screenWidth;
    public final float scrollMax;
    public final float scrollOffset;
    public final float titleWidth;
    public final float trackGap;
    public final float trackTop;
    public final float trackWidth;
    public final float width;

    public TimelineLayout(float width, float screenWidth, int columns, boolean fixed, boolean withHeader, boolean stacked, boolean withTrack, boolean withContent, int scaleLevel) {
        this.columns = columns;
        float scale = Scaling.factor(scaleLevel);
        float insetWidth = width - Scaling.factor(scaleLevel) * (width - 172.0f);
        this.leftInset = insetWidth / 2.0f;
        this.trackGap = Spacing.trackGap * scale;
        this.trackTop = this.leftInset - (Spacing.trackInset * scale);
        this.width = width;
        this.trackWidth = width - this.trackTop;
        this.gridLeft = this.leftInset;
        this.gridTop = this.trackTop;
        // Item height is 34 scaled units for 4 columns, 24 for 6 and 28 for any other column
        // count.
        this.itemHeight = ((columns == 4 ? 34 : columns == 6 ? 24 : 28) * scale);
        this.itemStep = Scaling.itemWidth(width, columns, scaleLevel);
        // Cards are 16:9, so an item step of 320 gives a card height of 180 and a row height of
        // 230.
        this.cardHeight = (this.itemStep * 9.0f) / 16.0f;
        this.itemPitch = this.itemStep + this.itemHeight;
        this.rowHeight = this.cardHeight + 50;
        float extraInset = withHeader ? ScreenKt.headerInset : 0;
        this.paddingStart = extraInset;
        // The label sits a full row below when there is no track or there is a header; otherwise
        // it sits just below the card, plus scaled padding.
        this.labelOffset = (!withTrack || withHeader) ? this.rowHeight : this.cardHeight + (ScreenKt.labelPadding * scale);
        float available = ((screenWidth - (withTrack ? ((ScreenKt.barHeight + this.trackGap) + extraInset) : ScreenKt.bottomInset)) - this.labelOffset) - this.cardHeight;
        float top;
        if (!fixed && withContent) {
            // Keep the content height within [minContentHeight, maxContentHeight]
            Comparable value = (Dp) g_2.boxDp(available - (withTrack ? this.trackGap : 0) - ScreenKt.contentSpacing);
            Comparable min = (Dp) g_2.boxDp(ScreenKt.minContentHeight);
            Comparable max = (Dp) g_2.boxDp(ScreenKt.maxContentHeight);
            // Throws IllegalArgumentException if the configured minimum exceeds the maximum, even
            // when the value itself would fit.
            if (min.compareTo(max) > 0) {
                throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
                        + " is less than minimum " + min + ".");
            }
            if (value.compareTo(min) < 0) {
                value = min;
            } else if (value.compareTo(max) > 0) {
                value = max;
            }
            top = ((Dp) value).getValue();
        } else {
            top = ScreenKt.maxContentHeight;
        }
        this.contentTop = top;
        float contentExtent = withContent ? this.contentTop + ScreenKt.contentSpacing + (withTrack ? this.trackGap : 0) : 0;
        float firstRow;
        if (!fixed) {
            // In scrolling layouts the first row starts at the available space, but never lower
            // than the content extent; with no content the extent is 0.
            firstRow = ((Dp) RangesKt.coerceAtLeast((Dp) g_2.boxDp(available), (Dp) g_2.boxDp(contentExtent))).getValue();
        } else if (stacked) {
            firstRow = screenWidth - this.rowHeight - 12 - this.paddingStart;
        } else if (!withTrack) {
            firstRow = screenWidth - this.cardHeight - 70;
        } else {
            firstRow = screenWidth - this.cardHeight - (ScreenKt.barHeight + this.trackGap) - this.paddingStart;
        }
        this.firstRowY = firstRow;
        // Title width is the larger of 37% of screenWidth and titleExtra plus one row; with
        // screenWidth 1000 the first term is 370.
        this.titleWidth = ((Dp) RangesKt.coerceAtLeast((Dp) g_2.boxDp(screenWidth * 0.37f), (Dp) g_2.boxDp(ScreenKt.titleExtra + this.rowHeight))).getValue();
        this.screenWidth = screenWidth;
        float scrollRange = firstRow - this.titleWidth;
        Dp halfRow = (Dp) g_2.boxDp(this.rowHeight / 2);
        // The scroll offset is the gap between the first row and the title width, capped at half a
        // row height.
        this.scrollOffset = ((Dp) RangesKt.coerceAtMost((Dp) g_2.boxDp(scrollRange), halfRow)).getValue();
        // Fixed layouts get no scroll range. layoutMode is 1 for fixed and 2 for scrolling, and
        // getItemPosition reads it.
        this.scrollMax = fixed ? 0 : this.firstRowY - available;
        this.layoutMode = fixed ? 1 : 2;
    }

    public final float getClampedX(int rows, int totalRows) {
        if (rows <= 0) {
            return 0;
        }
        float rowHeight = this.rowHeight;
        float firstRow = this.firstRowY;
        float title = this.titleWidth;
        float lastRowLimit = totalRows * rowHeight + firstRow + 36 - this.screenWidth;
        float firstRowLimit = (firstRow + rowHeight) - title;
        // The result is min(rows*rowHeight + firstRowY - titleWidth, max(lastRowLimit,
        // firstRowLimit)); with rowHeight 230, firstRowY 100, titleWidth 370 and 2 rows, the first
        // term is 190.
        Comparable floatWrapper = (Dp) g_2.boxDp(((rows * rowHeight) + firstRow) - title);
        Comparable lowerBound = (Dp) RangesKt.coerceAtLeast((Dp) g_2.boxDp(lastRowLimit), (Dp) g_2.boxDp(firstRowLimit));
        if (floatWrapper.compareTo(lowerBound) > 0) {
            floatWrapper = lowerBound;
        }
        return ((Dp) floatWrapper).getValue();
    }

    public final float getItemHeight() {
        return this.itemHeight;
    }

    public final Pair getItemPosition(int index, boolean withInset) {
        int row = index / this.columns;
        float firstRow = this.firstRowY;
        // Row 1 of a scrolling layout with withInset set is placed at the label offset below the
        // first row. Other rows are rowHeight apart, and rows after the first add paddingStart
        // when withInset is set. With 4 columns, index 5 is row 1, column 1.
        float y = (row != 1 || !withInset || this.layoutMode <= 1) ? (this.rowHeight * row) + firstRow + ((row <= 0 || !withInset) ? 0 : this.paddingStart) : firstRow + this.labelOffset;
        return new Pair(g_2.boxDp((this.itemPitch * (index % this.columns)) + this.leftInset), g_2.boxDp(y));
    }

    public final float getItemX(int count) {
        if (count > 0) {
            // Gives the right edge of the last occupied item in the first row: count 2 with 4
            // columns uses index 1, giving leftInset + itemPitch + itemStep. Counts above the
            // column count stop at the last column.
            return ((Dp) getItemPosition(Math.min(count, this.columns) - 1, true).getFirst()).getValue() + this.itemStep;
        }
        return this.width - this.leftInset;
    }

    public final float getLabelOffset() {
        return this.labelOffset;
    }

    public final float getMaxScroll() {
        return this.scrollMax;
    }

    public final float getPaddingStart() {
        return this.paddingStart;
    }

    public final float getScrollOffset() {
        return this.scrollOffset;
    }

    public final float getTrackTop() {
        return this.trackTop;
    }

    public final float getTrackWidth() {
        return this.trackWidth;
    }
}
