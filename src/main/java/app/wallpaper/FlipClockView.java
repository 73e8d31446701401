/*
 * Draws a four-card flip clock. Each card shows one character of currentDigits or previousDigits,
 * split at its middle while flipProgress animates a flap, with a dark divider across it. While
 * running, it adds blinking colon dots in mode 1 or an hour label in mode 0, and it always draws a
 * gray subtitle centred below. Digits come from one of two renderers chosen once by SDK level:
 * bitmap tiles from LabelRenderer, or scaled text from DigitTextMetrics. onDraw lays everything
 * out from the view size on each frame but refreshes the renderer's sizing only when the card size
 * changes. tickTask is posted only while the view is attached, visible and running.
 */
package app.wallpaper;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.view.View;

import aerial.sources.AlignedText;
import app.font.TypefaceKt;
import providers.SystemProvider;
import app.tasks.ViewTask;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FlipClockView extends View {
    /**
     * Polled by updateFromCounter; its result must be a Number.
     */
    public final Function0 counter;
    public final Paint paint;
    public final Typeface heavyTypeface;
    public final Typeface regularTypeface;
    public final RectF cardRect;
    public final RectF topHalfRect;
    public final RectF bottomHalfRect;
    public final Paint.FontMetrics fontMetrics;
    public final LabelRenderer rasterDigits;
    public final DigitTextMetrics textDigits;
    public String subtitle;
    /**
     * Chooses the extras drawn while running: 0 narrows the card row to make room for hourText,
     * and 1 shows the colon dots.
     */
    public int mode;
    /**
     * These hold the inputs of the last subtitle fit. The -1 starting values make the first onDraw
     * measure.
     */
    public String lastSubtitle;
    public float lastWidth;
    public float lastTextSize;
    public ValueAnimator animator;
    public boolean enabled;
    public boolean running;
    /**
     * The subtitle size from the last fit, reused on every draw until its inputs change.
     */
    public float textSize;
    public String hourText;
    /**
     * Both digit strings are read with charAt(0) through charAt(3), so each needs at least four
     * characters.
     */
    public String previousDigits;
    public String currentDigits;
    /**
     * 1.0 means no flip is in progress. Below 0.5 the top flap folds away; from 0.5 on, the bottom
     * flap unfolds.
     */
    public float flipProgress;
    public boolean colonOn;
    public boolean useDarkDigits;

    public final ViewTask tickTask;

    public FlipClockView(Context context) {
        super(context);

        // Older platforms draw digits from pre-rendered bitmaps instead of text.
        boolean lowApiCompat = android.os.Build.VERSION.SDK_INT <= 22;
        SystemProvider systemProvider = new SystemProvider(28);
        Intrinsics.checkNotNullParameter(context, "context");
        this.counter = systemProvider;
        this.paint = new Paint(129);

        final Typeface heavyTypeface = TypefaceKt.createTypeface(context, 800, true);
        this.heavyTypeface = heavyTypeface;
        this.regularTypeface = TypefaceKt.createTypeface(context, 400, false);
        this.cardRect = new RectF();
        this.topHalfRect = new RectF();
        this.bottomHalfRect = new RectF();
        this.fontMetrics = new Paint.FontMetrics();
        LabelRenderer renderer = null;
        DigitTextMetrics metrics = null;
        // Exactly one of rasterDigits and textDigits ends up non-null, and drawDigitHalf and
        // onDraw branch on which one it is.
        if (lowApiCompat) {
            renderer = new LabelRenderer(context, heavyTypeface);
        }
        this.rasterDigits = renderer;
        if (renderer == null) {
            metrics = new DigitTextMetrics(heavyTypeface);
        }
        this.textDigits = metrics;
        this.lastSubtitle = "";
        this.lastWidth = -1.0f;
        this.lastTextSize = -1.0f;
        this.hourText = "";
        this.previousDigits = "0000";
        this.currentDigits = "0000";
        this.subtitle = "";
        // Starts settled, so the first draw shows whole cards.
        this.flipProgress = 1.0f;
        this.colonOn = true;
        this.tickTask = new ViewTask(1, this);
    }

    /**
     * Dark mode swaps near-white for the placeholder gray. The colon dots and hour text use the
     * same color.
     */
    private final int getDigitColor() {
        if (this.useDarkDigits) {
            return PlaceholderColors.PLACEHOLDER_GRAY;
        }
        return Color.rgb(244, 244, 244);
    }

    /**
     * Draws one digit clipped to clip and, for the flap, squashed vertically about the card
     * centre. Both renderers bring the digit's visible ink to a shared height, narrow it by 1.07
     * and centre the ink box on the card. The outer save/restore undoes the clip and squash before
     * the next call.
     */
    public final void drawDigitHalf(Canvas canvas, RectF card, char digit, RectF clip, float scaleY) {
        canvas.save();
        canvas.clipRect(clip);
        if (scaleY != 1.0f) {
            canvas.scale(1.0f, scaleY, card.centerX(), card.centerY());
        }
        if (this.rasterDigits != null) {
            LabelRenderer labelRenderer = this.rasterDigits;
            boolean dark = this.useDarkDigits;
            RectF target = labelRenderer.bounds;
            Intrinsics.checkNotNullParameter(card, "card");
            // Indexes directly by character minus '0', so the character must be a digit within the
            // tile array. The text branch instead uses getOrNull and skips characters out of
            // range.
            BitmapTile tile = labelRenderer.glyphs[digit - 48];
            if (tile != null) {
                Rect src = tile.bounds;
                RectF opaque = tile.destRect;
                // Maps the tile's opaque height to labelRenderer.scale. For example, scale 200 and
                // an opaque height of 100 give 2.0 down and about 1.87 across.
                float verticalScale = labelRenderer.scale / opaque.height();
                float horizontalScale = verticalScale / 1.07f;
                // These offsets put the centre of the opaque region, not of the whole bitmap, on
                // the card centre, so padding around the glyph does not shift it.
                float offsetX = card.centerX() - opaque.centerX() * horizontalScale;
                float offsetY = card.centerY() - opaque.centerY() * verticalScale;
                target.set(src.left * horizontalScale + offsetX, src.top * verticalScale + offsetY,
                        src.right * horizontalScale + offsetX, src.bottom * verticalScale + offsetY);
                canvas.drawBitmap(tile.bitmap, src, target, dark ? labelRenderer.tintPaint : labelRenderer.bitmapPaint);
            }
        } else if (this.textDigits != null) {
            DigitTextMetrics digitTextMetrics = this.textDigits;
            int digitColor = getDigitColor();
            Paint paint = digitTextMetrics.paint;
            Intrinsics.checkNotNullParameter(card, "card");
            Glyph glyph = (Glyph) ArraysKt.getOrNull(digitTextMetrics.glyphs, digit - '0');
            if (glyph != null) {
                Rect ink = glyph.ink;
                // Same normalization as the bitmap branch: the glyph's ink height becomes
                // cachedTextSize.
                float scale = digitTextMetrics.cachedTextSize / ink.height();
                paint.setColor(digitColor);
                int saveCount = canvas.save();
                canvas.translate(card.centerX(), card.centerY());
                canvas.scale(scale / 1.07f, scale);
                // After translating to the card centre, drawing at minus the ink centre centres
                // the ink box rather than the baseline.
                canvas.drawText(glyph.text, -ink.exactCenterX(), -ink.exactCenterY(), paint);
                canvas.restoreToCount(saveCount);
            }
        }
        canvas.restore();
    }

    public final void updateFromCounter() {
        int value = ((Number) this.counter.invoke()).intValue();
        // Pads single digits with a zero: 7 becomes "07", while 12 stays "12".
        this.hourText = value < 10 ? "0" + value : String.valueOf(value);
        // Even values show the colon, so a counter that steps once per tick makes it blink.
        this.colonOn = value % 2 == 0;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewTask task = this.tickTask;
        // Removing first leaves at most one pending copy of the task, even when the view is
        // attached repeatedly.
        removeCallbacks(task);
        if (this.running) {
            post(task);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Stops any running flip animation and pending tick once the view leaves the window.
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        removeCallbacks(this.tickTask);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // Width or height is zero before layout, and every size below is a fraction of them.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        // Digit height is the smallest of three limits. A 1000x600 view gives min(220, 252, about
        // 420.6) = 220.
        float digitSize = Math.min(0.22f * width, Math.min(height * 0.42f, (0.9f * width) / 2.14f));
        // The subtitle size follows the digits but is at least 18 and at most 4.3% of the height.
        // On short views the cap wins, so the result can fall below 18.
        float scaledLabelSize = Math.max(18.0f, 0.082f * digitSize);
        float maxLabelSize = 0.043f * height;
        float labelSize = scaledLabelSize > maxLabelSize ? maxLabelSize : scaledLabelSize;
        float labelGap = 0.13f * digitSize;
        float labelLineHeight = 1.3f * labelSize;
        float remaining = (height - digitSize) - labelGap;
        float freeSpace = remaining - labelLineHeight;
        // Leftover height is split evenly, so the digits, the gap and the label line are centred
        // as a block. The 1000x600 example gives a top of about 164.
        float top = 0.5f * freeSpace;
        float rowWidth = ((this.running && this.mode == 0) ? 0.74f : 0.83f) * width;
        float cardGap = 0.008f * width;
        float colonGap = 0.052f * width;
        // The four cards share the row after one colon gap and two card gaps. In mode 0 while
        // running on a 1000-wide view: (740 - 52 - 16) / 4 = 168.
        float cardWidth = ((rowWidth - colonGap) - (2.0f * cardGap)) / 4.0f;
        float centerY = (0.485f * digitSize) + top;
        float cardSpan = 1.17f * digitSize;
        // Cards reach 0.5265 digit heights on each side of centerY, so they are a little taller
        // than the digit. Only the top edge is clamped to the view.
        float cardTop = centerY - (0.45f * cardSpan);
        if (cardTop < 0.0f) {
            cardTop = 0.0f;
        }
        float cardBottom = centerY + (cardSpan * 0.45f);
        if (this.rasterDigits != null) {
            LabelRenderer labelRenderer = this.rasterDigits;
            float cardHeight = cardBottom - cardTop;
            kotlin.Lazy atlas = labelRenderer.iconCache;
            boolean hardwareAccelerated = canvas.isHardwareAccelerated();
            Paint.FontMetrics fontMetrics = labelRenderer.fontMetrics;
            boolean antiAlias = labelRenderer.antiAlias;
            BitmapTile[] tiles = labelRenderer.glyphs;
            Paint paint = labelRenderer.textPaint;
            // Runs only when the card size changes. Tiles built on an earlier run stay in the
            // array; only the scale and the log are redone.
            if (labelRenderer.lastWidth != cardWidth || labelRenderer.lastHeight != cardHeight) {
                labelRenderer.lastWidth = cardWidth;
                labelRenderer.lastHeight = cardHeight;
                Path textPath = new Path();
                RectF textBounds = new RectF();
                int length = tiles.length;
                float maxAspect = 0.0f;
                float minHeightRatio = Float.POSITIVE_INFINITY;
                int emptyMask = 0;
                int invalidMask = 0;
                int outsideMask = 0;
                for (int digit = 0; digit < length; digit++) {
                    String digitText = String.valueOf(digit);
                    BitmapTile tile = tiles[digit];
                    // A missing tile is first built from the font outline at text size 96. It is
                    // accepted only if its bounds are non-empty, valid, within -96..96 across and
                    // within -144..96 down.
                    if (tile == null) {
                        paint.setTextSize(96.0f);
                        Path outline = new Path();
                        labelRenderer.outlineFunc.invoke(paint, digitText, -paint.measureText(digitText) * 0.5f, outline);
                        RectF outlineBounds = new RectF();
                        outline.computeBounds(outlineBounds, true);
                        if (!outline.isEmpty() && RectValidator.isValid(outlineBounds) && outlineBounds.left >= -96.0f && outlineBounds.top >= -144.0f && outlineBounds.right <= 96.0f && outlineBounds.bottom <= 96.0f) {
                            // Rasterize the glyph outline at 4x with a one-pixel margin.
                            int left = ((int) ((float) Math.floor(outlineBounds.left * 4.0f))) - 1;
                            int bitmapTop = ((int) ((float) Math.floor(outlineBounds.top * 4.0f))) - 1;
                            int bitmapWidth = (((int) ((float) Math.ceil(outlineBounds.right * 4.0f))) + 1) - left;
                            int bitmapHeight = (((int) ((float) Math.ceil(outlineBounds.bottom * 4.0f))) + 1) - bitmapTop;
                            Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
                            Canvas bitmapCanvas = new Canvas(bitmap);
                            // Translating by the negative origin before the 4x scale maps outline
                            // point (x, y) to pixel (4x - left, 4y - bitmapTop). For example, a
                            // left bound of -20.3 floors to -82, and the margin makes it -83.
                            bitmapCanvas.translate(-(float) left, -(float) bitmapTop);
                            float supersample = 4;
                            bitmapCanvas.scale(supersample, supersample);
                            Paint fillPaint = new Paint(1);
                            fillPaint.setColor(Color.rgb(244, 244, 244));
                            bitmapCanvas.drawPath(outline, fillPaint);
                            Rect bitmapRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                            RectF opaqueBounds = LabelRenderer.findOpaqueBounds(bitmap, bitmapRect);
                            // A bitmap with no opaque pixels is recycled, and the atlas fallback
                            // below is used instead.
                            if (opaqueBounds != null) {
                                // A tile scale of 384 stands for size-96 text drawn at 4x, so
                                // opaque heights can be compared as fractions of it.
                                tile = new BitmapTile(bitmap, bitmapRect, 96.0f * supersample, opaqueBounds);
                            } else {
                                bitmap.recycle();
                            }
                        }
                        if (tile == null) {
                            // Fall back to the bundled digit atlas.
                            labelRenderer.lineCount = (1 << digit) | labelRenderer.lineCount;
                            // Atlas cells are 128 wide and 160 tall, one per digit from left to
                            // right; digit 3 uses x 384 to 512.
                            Rect atlasRect = new Rect(digit * 128, 0, 128 * (digit + 1), 160);
                            RectF fallbackBounds;
                            tile = new BitmapTile((Bitmap) atlas.getValue(), atlasRect, 1.5f * 96.0f,
                                    (fallbackBounds = LabelRenderer.findOpaqueBounds((Bitmap) atlas.getValue(), atlasRect)) == null ? new RectF(atlasRect) : fallbackBounds);
                        }
                        tiles[digit] = tile;
                    }
                    RectF tileBounds = tile.destRect;
                    // Across all digits, this tracks the shortest opaque height relative to its
                    // tile scale and the widest width-to-height ratio.
                    minHeightRatio = Math.min(minHeightRatio, tileBounds.height() / tile.scale);
                    maxAspect = Math.max(maxAspect, tileBounds.width() / tileBounds.height());
                    if (antiAlias) {
                        // Diagnostic only. Text starts at 1.2x the card height and shrinks in
                        // steps of 2 until the digit fits within 98% of the card width; then its
                        // path is sorted into the empty, invalid and outside masks.
                        paint.setTextSize(cardHeight * 1.2f);
                        while (paint.getTextSize() > 2.0f && paint.measureText(digitText) > cardWidth * 0.98f) {
                            paint.setTextSize(paint.getTextSize() - 2.0f);
                        }
                        paint.getFontMetrics(fontMetrics);
                        textPath.rewind();
                        paint.getTextPath(digitText, 0, digitText.length(), -paint.measureText(digitText) * 0.5f, 0.0f, textPath);
                        textPath.computeBounds(textBounds, true);
                        if (textPath.isEmpty()) {
                            emptyMask |= 1 << digit;
                        } else if (!RectValidator.isValid(textBounds)) {
                            invalidMask |= 1 << digit;
                        } else {
                            // Shifting by -(ascent + descent)/2 moves the text's vertical centre
                            // to 0, so the intersect test uses a card centred on the origin.
                            textBounds.offset(0.0f, (-(fontMetrics.ascent + fontMetrics.descent)) * 0.5f);
                            float halfWidth = cardWidth * 0.5f;
                            float halfHeight = cardHeight * 0.5f;
                            if (!textBounds.intersects(-halfWidth, -halfHeight, halfWidth, halfHeight)) {
                                outsideMask |= 1 << digit;
                            }
                        }
                    }
                }
                // The shared ink height is capped three ways. The middle cap lets the widest
                // digit, after drawDigitHalf's 1.07 narrowing, span at most 98% of the card width;
                // the last keeps it within 98% of the card height.
                labelRenderer.scale = Math.min(cardHeight * 1.32f * minHeightRatio, Math.min(cardWidth * 0.98f * 1.07f / maxAspect, cardHeight * 0.98f));
                String previous;
                if (antiAlias) {
                    s0.e_2.h(16);
                    // Each mask has one bit per digit and is printed in hex. For example, digits 1
                    // and 3 give 0b1010, logged as "a".
                    String emptyHex = Integer.toString(emptyMask, 16);
                    Intrinsics.checkNotNullExpressionValue(emptyHex, "toString(...)");
                    s0.e_2.h(16);
                    String invalidHex = Integer.toString(invalidMask, 16);
                    Intrinsics.checkNotNullExpressionValue(invalidHex, "toString(...)");
                    s0.e_2.h(16);
                    String outsideHex = Integer.toString(outsideMask, 16);
                    Intrinsics.checkNotNullExpressionValue(outsideHex, "toString(...)");
                    previous = "previousEmpty=" + emptyHex + " previousInvalid=" + invalidHex + " previousOutside=" + outsideHex;
                } else {
                    previous = "previous=drawText";
                }
                int sdk = Build.VERSION.SDK_INT;
                int fallbackMask = labelRenderer.lineCount;
                s0.e_2.h(16);
                String fallbackHex = Integer.toString(fallbackMask, 16);
                Intrinsics.checkNotNullExpressionValue(fallbackHex, "toString(...)");
                // Logged once per card-size change, not on every frame.
                Log.i("HaloFlipClock",
                        new StringBuilder("sdk=").append(sdk).append(" card=").append((int) cardWidth).append("x").append((int) cardHeight).append(" hw=")
                        .append(hardwareAccelerated).append(" rasterBitmap ").append(previous).append(" fallback=")
                        .append(fallbackHex).toString());
            }
        } else if (this.textDigits != null) {
            DigitTextMetrics digitTextMetrics = this.textDigits;
            float cardHeight = cardBottom - cardTop;
            // cachedAspect holds the card width. The same three-way cap as the bitmap branch sets
            // the text size, using heightRatio and maxAspectRatio.
            if (cardWidth != digitTextMetrics.cachedAspect || cardHeight != digitTextMetrics.cachedHeight) {
                digitTextMetrics.cachedAspect = cardWidth;
                digitTextMetrics.cachedHeight = cardHeight;
                digitTextMetrics.cachedTextSize = Math.min(digitTextMetrics.heightRatio * (1.32f * cardHeight), Math.min(cardWidth * 0.98f * 1.07f / digitTextMetrics.maxAspectRatio, cardHeight * 0.98f));
            }
        }
        float rowLeft = (width - rowWidth) * 0.5f;
        int index = 0;
        float x = rowLeft;
        Paint clockPaint;
        // Lays out the cards from left to right. After the loop, x sits one card gap past the
        // row's right edge, which is where the hour text starts.
        while (true) {
            clockPaint = this.paint;
            if (index >= 4) {
                break;
            }
            RectF card = this.cardRect;
            card.set(x, cardTop, x + cardWidth, cardBottom);
            char current = this.currentDigits.charAt(index);
            char previous = this.previousDigits.charAt(index);
            float middle = card.centerY();
            // A card flips only if its digit changed and progress is below 1. The static halves
            // show the old top and the new bottom, and the flap is drawn over them.
            if (current != previous && !(this.flipProgress >= 1.0f)) {
                float splitY = card.centerY();
                RectF topHalf = this.topHalfRect;
                topHalf.set(card.left, card.top, card.right, splitY);
                RectF bottomHalf = this.bottomHalfRect;
                bottomHalf.set(card.left, splitY, card.right, card.bottom);
                if (this.flipProgress < 0.5f) {
                    drawDigitHalf(canvas, card, previous, topHalf, 1.0f);
                    drawDigitHalf(canvas, card, current, bottomHalf, 1.0f);
                    // The new top flap shrinks toward the middle as progress goes from 0 to 0.5;
                    // 0.25 gives 0.5. The 0.02 floor keeps the scale above zero.
                    float flapScale = 1.0f - (this.flipProgress * 2.0f);
                    if (flapScale < 0.02f) {
                        flapScale = 0.02f;
                    }
                    drawDigitHalf(canvas, card, current, topHalf, flapScale);
                } else {
                    drawDigitHalf(canvas, card, previous, topHalf, 1.0f);
                    drawDigitHalf(canvas, card, current, bottomHalf, 1.0f);
                    // The flap over the bottom half shows previous, and its scale grows from 0 at
                    // progress 0.5 to 1 at progress 1; 0.75 gives 0.5. It has the same floor.
                    float flapScale = (this.flipProgress - 0.5f) * 2.0f;
                    if (flapScale < 0.02f) {
                        flapScale = 0.02f;
                    }
                    drawDigitHalf(canvas, card, previous, bottomHalf, flapScale);
                }
            } else {
                // Cards that are not flipping are drawn whole in one call, with no split.
                drawDigitHalf(canvas, card, previous, card, 1.0f);
            }
            clockPaint.setColor(Color.rgb(9, 9, 9));
            // The divider is 1% of the card height but never thinner than 3 pixels.
            float dividerHeight = Math.max(3.0f, 0.01f * card.height());
            canvas.drawRect(card.left, middle - (dividerHeight * 0.5f), card.right, (dividerHeight * 0.5f) + middle, clockPaint);
            // Only the gap after the second card is the colon gap, which gives two cards, the
            // colon, then two cards.
            x += cardWidth + (index == 1 ? colonGap : cardGap);
            index++;
        }
        // The row is symmetric about width/2, so dots centred there sit in the colon gap. Their
        // radius is 10.5% of that gap, and they sit 13% of the card height above and below
        // centerY.
        if (this.running && this.mode == 1 && this.colonOn) {
            clockPaint.setColor(getDigitColor());
            float dotRadius = colonGap * 0.105f;
            float centerX = width * 0.5f;
            float dotOffset = 0.13f * (cardBottom - cardTop);
            canvas.drawCircle(centerX, centerY - dotOffset, dotRadius, clockPaint);
            canvas.drawCircle(centerX, centerY + dotOffset, dotRadius, clockPaint);
        }
        Paint.FontMetrics metrics = this.fontMetrics;
        if (this.running && this.mode == 0) {
            clockPaint.setTypeface(this.heavyTypeface);
            clockPaint.setColor(getDigitColor());
            clockPaint.setTextSize(0.265f * digitSize);
            clockPaint.setTextAlign(Paint.Align.LEFT);
            clockPaint.getFontMetrics(metrics);
            // The baseline is the card bottom minus the descent. x is clamped so a two-digit
            // string still ends 4% short of the right edge.
            canvas.drawText(this.hourText, Math.min((0.006f * width) + x, width - (width * 0.04f) - clockPaint.measureText("88")), cardBottom - metrics.descent, clockPaint);
        }
        clockPaint.setTypeface(this.regularTypeface);
        clockPaint.setTextAlign(Paint.Align.CENTER);
        clockPaint.setColor(Color.rgb(158, 158, 158));
        // Shrink the subtitle until it fits; recomputed only when text or size inputs change.
        if (!Intrinsics.areEqual(this.lastSubtitle, this.subtitle) || this.lastWidth != width || this.lastTextSize != labelSize) {
            this.lastSubtitle = this.subtitle;
            this.lastWidth = width;
            this.lastTextSize = labelSize;
            clockPaint.setTextSize(labelSize);
            // Shrinking stops at 16 even if the text is still wider than 86% of the view. A
            // labelSize already under 16 is kept as is.
            while (clockPaint.measureText(this.subtitle) > width * 0.86f && clockPaint.getTextSize() > 16.0f) {
                clockPaint.setTextSize(clockPaint.getTextSize() - 1.0f);
            }
            this.textSize = clockPaint.getTextSize();
        }
        clockPaint.setTextSize(this.textSize);
        clockPaint.getFontMetrics(metrics);
        // Moving the baseline by -(ascent + descent)/2 centres the subtitle in the label line
        // below the digits.
        AlignedText.drawAlignedText(canvas, this.subtitle, width * 0.5f, labelLineHeight * 0.5f + (top + digitSize + labelGap) - (metrics.ascent + metrics.descent) * 0.5f, clockPaint);
    }

    @Override
    public final void onWindowVisibilityChanged(int i) {
        super.onWindowVisibilityChanged(i);
        ViewTask task = this.tickTask;
        removeCallbacks(task);
        // 0 is View.VISIBLE. Any other visibility leaves the task unposted.
        if (i == 0 && this.running) {
            post(task);
        }
    }
}
