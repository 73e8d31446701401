/*
 * Canvas draw callback that paints one of two images over the canvas with a fade value.
 * WidgetRenderer.computeFade supplies the fade. WidgetRenderer.isBlurVisible decides whether the
 * primary image may be used; if it may not, or if it is null, the fallback image is drawn.
 */
package app.wallpaper;

public final class HeaderPainter implements p3.c_2 {
    public final float alpha;
    public final p3.a_2 alphaState;
    public final p3.a_2 visibilityState;
    public final V.h_2 fallbackImage;
    public final V.h_2 imageKey;
    public final p3.a_2 showState;
    public final p3.a_2 hideState;
    public final V.h_2 primaryImage;

    public HeaderPainter(V.h_2 bitmapHolder, V.h_2 bitmapHolder2, p3.a_2 action, float f, p3.a_2 action2, V.h_2 bitmapHolder3, p3.a_2 imageCallback, p3.a_2 imageKeyCallback) {
        this.primaryImage = bitmapHolder;
        this.fallbackImage = bitmapHolder2;
        this.visibilityState = action;
        this.alpha = f;
        this.alphaState = action2;
        this.imageKey = bitmapHolder3;
        this.showState = imageCallback;
        this.hideState = imageKeyCallback;
    }

    @Override
    public final Object a(Object obj) {
        X.d_2 drawScope2 = (X.d_2) obj;
        q3.j_2.e(drawScope2, "$this$Canvas");
        float fComputeFade = WidgetRenderer.computeFade(this.visibilityState, this.alpha, this.alphaState);
        // A fade below 0.01f draws nothing. For example, 0.005f skips the image, while 0.5f draws
        // it with 0.5f passed as the float argument.
        if (!(fComputeFade < 0.01f)) {
            V.h_2 bitmapHolder = null;
            if (WidgetRenderer.isBlurVisible(this.imageKey, this.showState, this.hideState)) {
                bitmapHolder = this.primaryImage;
            }
            // The assignment inside the condition switches to the fallback when the primary image
            // was not chosen or is null. If both images are null, nothing is drawn.
            if (bitmapHolder != null || (bitmapHolder = this.fallbackImage) != null) {
                // The packed value from drawScope2.b() is split into its high and low 32-bit
                // halves, and each half is read as float bits.
                float fIntBitsToFloat = Float.intBitsToFloat((int) (drawScope2.b() >> 32));
                float fIntBitsToFloat2 = Float.intBitsToFloat((int) (drawScope2.b() & 4294967295L));
                int iRoundFloatToInt = s3.a_2.E(fIntBitsToFloat);
                // rounded width in the high half, rounded height in the low half
                A.l_2.m(drawScope2, bitmapHolder, 0L, 0L, 0L, ((long) iRoundFloatToInt << 32) | (s3.a_2.E(fIntBitsToFloat2) & 4294967295L), fComputeFade, null, 1, 462);
            }
        }
        return a3.n_2.a;
    }
}
