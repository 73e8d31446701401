/*
 * A canvas draw callback with two modes chosen by constructor. Mode 0 draws a horizontal progress
 * bar from an animated fraction; mode 1 draws a bitmap with a filter built from the colour. The
 * value field holds a MutableState in mode 0 and a BitmapHolder in mode 1, and invoke casts it to
 * match the mode.
 */
package app.halo.ui;

import base.Unit;
import drawing.DrawScopeKt;
import drawscope.DrawScope2;
import functions.Function1;
import graphics.BitmapHolder;
import graphics.ColorValue;
import graphics.PaintWrapper;
import intrinsics.Intrinsics;
import app.compose.MutableState;

public final class ProgressCanvasDrawer implements Function1 {
    public final int mode;
    public final long color;
    public final Object value;

    public ProgressCanvasDrawer(long color, MutableState progress) {
        this.mode = 0;
        this.color = color;
        this.value = progress;
    }

    public ProgressCanvasDrawer(BitmapHolder bitmap, long color) {
        this.mode = 1;
        this.value = bitmap;
        this.color = color;
    }

    @Override
    public final Object invoke(Object arg) {
        switch(this.mode) {
            case 0: {
                DrawScope2 scope = (DrawScope2)arg;
                Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                // The corner radius is half the height on both axes, which fully rounds the ends;
                // both radii are packed as float bits, x high and y low.
                float radius = Float.intBitsToFloat(((int)(scope.getSize() & 0xFFFFFFFFL))) / 2;
                long cornerRadius = ((long)Float.floatToRawIntBits(radius)) << 0x20 | ((long)Float.floatToRawIntBits(radius)) & 0xFFFFFFFFL;
                long trackColor = color;
                // The track goes first, at 20% of the colour's alpha, and the filled part follows
                // in the full colour.
                DrawScopeKt.drawRoundRect(scope, ColorValue.withAlpha(trackColor, 0.2f), 0L, 0L, cornerRadius, null, 0xF6);
                float progressWidth = Float.intBitsToFloat(((int)(scope.getSize() >> 0x20)));
                // The fill width is the full width times the state's value. For example, width
                // 200, height 8 and value 0.25 give a 50×8 fill with a corner radius of 4.
                progressWidth *= ((Number)((MutableState)value).getValue()).floatValue();
                long progressSize = ((long)Float.floatToRawIntBits(progressWidth)) << 0x20 | ((long)Float.floatToRawIntBits(Float.intBitsToFloat(((int)(scope.getSize() & 0xFFFFFFFFL))))) & 0xFFFFFFFFL;
                DrawScopeKt.drawRoundRect(scope, trackColor, 0L, progressSize, cornerRadius, null, 0xF2);
                break;
            }
            default: {
                // Mode 1 takes the bitmap from value, and a new PaintWrapper is built from the
                // colour on every draw.
                DrawScopeKt.drawImage(((DrawScope2)arg), ((BitmapHolder)value), 0L, new PaintWrapper(5, color), 46);
            }
        }
        return Unit.INSTANCE;
    }
}
