/*
 * Predicate over a fade and a blur, as judged by WidgetRenderer: it reports true once the computed
 * fade falls below 0.01 or the blur image is visible.
 */
package app.wallpaper;

import kotlin.jvm.functions.Function0;

public final class SettleCheck implements Function0 {
    public final Function0 fadeFrom;
    public final float fadeAmount;
    public final Function0 fadeTo;
    public final V.h_2 blurImage;
    public final Function0 blurFrom;
    public final Function0 blurTo;

    public SettleCheck(float fadeAmount, V.h_2 blurImage, Function0 fadeFrom, Function0 fadeTo, Function0 blurFrom, Function0 blurTo) {
        this.fadeFrom = fadeFrom;
        this.fadeAmount = fadeAmount;
        this.fadeTo = fadeTo;
        this.blurImage = blurImage;
        this.blurFrom = blurFrom;
        this.blurTo = blurTo;
    }

    @Override
    public final Object invoke() {
        // The || short-circuits, so isBlurVisible is skipped when the fade is, say, 0.005, while a
        // fade of 0.5 returns whatever the blur check gives.
        if (WidgetRenderer.computeFade(this.fadeFrom, this.fadeAmount, this.fadeTo) < 0.01f || WidgetRenderer.isBlurVisible(this.blurImage, this.blurFrom, this.blurTo)) {
            return Boolean.valueOf(true);
        }
        return Boolean.valueOf(false);
    }
}
