/*
 * Draws five rounded bars on a Compose canvas, with their heights set by mode. While recording
 * they follow an animated wave, while paused they form a fixed arch, and otherwise they sit in a
 * flat low row. The animated phase is read only while recording.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WaveCanvasDraw implements Function1 {
    public final long color;
    public final androidx.compose.runtime.MutableFloatState waveAnim;
    public final boolean isRecording;
    public final boolean isPaused;

    public WaveCanvasDraw(boolean isRecording, androidx.compose.runtime.MutableFloatState waveAnim, boolean isPaused, long color) {
        this.isRecording = isRecording;
        this.waveAnim = waveAnim;
        this.isPaused = isPaused;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        boolean isRecording = this.isRecording;
        // Outside recording no animation value is read, and the phase stays at 0.
        float phase = isRecording ? this.waveAnim.getFloatValue() : 0.0f;
        // Decodes the high 32 bits of the packed value from X.d_2.b as a float and splits it into
        // five slots; e.g. 100 gives slots of 20 and bars of 11.4.
        float slotWidth = Float.intBitsToFloat((int) (X.d_2.b(drawScope) >> 32)) / 5.0f;
        float barWidth = slotWidth * 0.57f;
        for (int i = 0; i < 5; i++) {
            float heightFraction;
            if (isRecording) {
                // Each bar gets its own offset of i times 0.173 and runs 3 or 4 cycles per unit of
                // phase. The sine maps to a fraction between 0.25 and 0.93.
                heightFraction = ((float) Math.sin((i * 0.173f + (i % 2 + 3) * phase) * 2.0f * 3.141592653589793) + 1.0f) * 0.34f + 0.25f;
            } else if (!this.isPaused) {
                heightFraction = 0.22f;
            } else {
                // Peaks at the middle bar: i from 0 to 4 gives 0.4, 0.57, 0.74, 0.57 and 0.4.
                heightFraction = (2 - Math.abs(2 - i)) * 0.17f + 0.4f;
            }
            float barHeight = Float.intBitsToFloat((int) (X.d_2.b(drawScope) & 4294967295L)) * heightFraction;
            // Centers the bar vertically in the value decoded from the low 32 bits.
            float top = (Float.intBitsToFloat((int) (X.d_2.b(drawScope) & 4294967295L)) - barHeight) / 2.0f;
            // Offsets, sizes and radii are packed as two float bit patterns in one long (x high, y low).
            long left = Float.floatToRawIntBits((slotWidth - barWidth) / 2.0f + i * slotWidth);
            long topLeft = (Float.floatToRawIntBits(top) & 4294967295L) | (left << 32);
            long widthBits = Float.floatToRawIntBits(barWidth);
            long size = (Float.floatToRawIntBits(barHeight) & 4294967295L) | (widthBits << 32);
            // Using half the bar width for both radii fully rounds the ends.
            float radius = barWidth / 2.0f;
            long radiusBits = Float.floatToRawIntBits(radius);
            long cornerRadius = (Float.floatToRawIntBits(radius) & 4294967295L) | (radiusBits << 32);
            A.l_2.t(drawScope, this.color, topLeft, size, cornerRadius, null, 240);
        }
        return Unit.INSTANCE;
    }
}
