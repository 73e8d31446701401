/*
 * A suspend block that gets a card bitmap for an icon image from CardBitmapCache, passing two
 * scaled size values. h builds a fresh copy bound to the given continuation through l and runs
 * that copy's n. l copies every captured field, so each run starts from the same inputs.
 */
package app.wallpaper;

import java.util.WeakHashMap;

import aerial.tiles.IconArt;

public final class ImageScaleSuspendLambda extends h3.i_2 implements p3.e_2 {
    public final float widthDp;
    public final float heightDp;
    public final IconArt iconArt;
    public final int width;
    public final int height;
    public final boolean flag;
    public final float ratio;

    public ImageScaleSuspendLambda(float widthDp, float heightDp, IconArt iconArt, int width, int height, boolean flag, float ratio, f3.c_2 continuation) {
        super(2, continuation);
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.iconArt = iconArt;
        this.width = width;
        this.height = height;
        this.flag = flag;
        this.ratio = ratio;
    }

    @Override
    public final Object h(Object obj, Object continuation) {
        A3.B_2 coroutineScope = (A3.B_2) obj;
        return ((ImageScaleSuspendLambda) l((f3.c_2) continuation, coroutineScope)).n(a3.n_2.a);
    }

    @Override
    public final f3.c_2 l(f3.c_2 continuation, Object obj) {
        return new ImageScaleSuspendLambda(this.widthDp, this.heightDp, this.iconArt, this.width, this.height, this.flag, this.ratio, continuation);
    }

    @Override
    public final Object n(Object obj) {
        S0.e_2.a0(obj);
        // Clamped to at least 1 below: any result under 1 becomes 1, so the divisions never divide
        // by zero.
        int rounded = s3.a_2.E(this.widthDp * this.heightDp);
        if (rounded < 1) {
            rounded = 1;
        }
        int divisor = rounded;
        WeakHashMap cache = CardBitmapCache.cache;
        V.h_2 image = this.iconArt.image;
        int cardWidth = this.width;
        int cardHeight = this.height;
        boolean cardFlag = this.flag;
        float cardRatio = this.ratio;
        float scaleDp = this.heightDp;
        // Both size values use float arithmetic, so nothing truncates. With width 300, heightDp 3,
        // ratio 0.5 and divisor 6 they are 0.5 * 3 * 300 / 6 = 75 and 3 * 0.5 * 300 / 6 = 75.
        return CardBitmapCache.getOrCreateCard(image, cardWidth, cardHeight, cardFlag, (cardRatio * scaleDp) * cardWidth / divisor, (scaleDp * 0.5f) * cardWidth / divisor);
    }
}
