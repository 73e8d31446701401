/*
 * Thickens text drawn with this span by filling and stroking each glyph, with a stroke width of
 * 2.5 percent of the text size, so 40 px text gets a 1 px stroke.
 */
package app.font;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import kotlin.jvm.internal.Intrinsics;

public final class OutlineSpan extends CharacterStyle implements UpdateAppearance {
    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "paint");
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setStrokeWidth(textPaint.getTextSize() * 0.025f);
    }
}
