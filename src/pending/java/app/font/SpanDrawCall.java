/*
 * Draws a string in alternating segments as (start, end) ranges arrive: each call draws the gap
 * from the previous end to start with the final flag false, then start to end with it true, and
 * stores end in the shared IntRef. Ranges must come in ascending, non-overlapping order. Starting
 * at 0, calls (3, 5) and (8, 10) draw 0-3, 3-5, 5-8 and 8-10; text after the last end is not drawn
 * here.
 */
package app.font;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.textdraw.TextPainter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class SpanDrawCall implements Function2 {
    public final Ref.IntRef state;

    public final Paint paint;

    public final String text;

    public final Paint.Style style;

    public final float textSize;

    public final Canvas canvas;

    public final float x;

    public final float y;

    public SpanDrawCall(Ref.IntRef state, Paint paint, String text, Paint.Style style, float textSize, Canvas canvas, float x, float y) {
        this.state = state;
        this.paint = paint;
        this.text = text;
        this.style = style;
        this.textSize = textSize;
        this.canvas = canvas;
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object invoke(Object startArg, Object endArg) {
        int start = ((Integer) startArg).intValue();
        int end = ((Integer) endArg).intValue();
        Ref.IntRef position = this.state;
        int previous = position.element;
        Paint paint = this.paint;
        String text = this.text;
        Paint.Style style = this.style;
        float textSize = this.textSize;
        Canvas canvas = this.canvas;
        float x = this.x;
        float y = this.y;
        TextPainter.drawTextSegment(paint, text, style, textSize, canvas, x, y, previous, start, false);
        TextPainter.drawTextSegment(paint, text, style, textSize, canvas, x, y, start, end, true);
        position.element = end;
        return Unit.INSTANCE;
    }
}
