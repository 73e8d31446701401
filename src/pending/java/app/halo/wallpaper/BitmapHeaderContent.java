/*
 * Carries twelve values for a detail view and, when h runs, passes eleven of them (all but
 * iconSource) into a new DetailScreen. That DetailScreen is wrapped by K.j_2.e under a fixed key
 * and handed to C.b_2.a together with o0.e0_2.h.a(iconSource). When c.S returns false, c.V() runs
 * instead and no DetailScreen is made; h returns a3.n_2.a on both paths.
 */
package app.halo.wallpaper;

import android.graphics.Bitmap;

import app.wallpaper2.MediaType;

public final class BitmapHeaderContent implements p3.e_2 {
    public final I0.c_2 iconSource;
    public final boolean isEnabled;
    public final T.t_2 iconStyle;
    public final AbstractContinuation header;
    public final MediaType mediaType;
    public final Bitmap bitmap;
    public final T.t_2 bitmapStyle;
    public final p3.a_2 onClick;
    public final boolean showIcon;
    public final p3.a_2 onLongClick;
    public final boolean showBorder;
    public final p3.a_2 onDismiss;

    public BitmapHeaderContent(I0.c_2 iconSource, boolean isEnabled, T.t_2 iconStyle, AbstractContinuation header, MediaType mediaType, Bitmap bitmap, T.t_2 bitmapStyle, p3.a_2 onClick, boolean showIcon, p3.a_2 onLongClick, boolean showBorder, p3.a_2 onDismiss) {
        this.iconSource = iconSource;
        this.isEnabled = isEnabled;
        this.iconStyle = iconStyle;
        this.header = header;
        this.mediaType = mediaType;
        this.bitmap = bitmap;
        this.bitmapStyle = bitmapStyle;
        this.onClick = onClick;
        this.showIcon = showIcon;
        this.onLongClick = onLongClick;
        this.showBorder = showBorder;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object h(Object compObj, Object flagsObj) {
        C.u_2 c = (C.u_2) compObj;
        int flags = (Integer) flagsObj;
        // The first argument is bit 1 of flags and the second is true unless the low two bits
        // equal 2, so flags 2 gives false while 0, 1 and 3 give true.
        if (c.S(flags & 1, (flags & 3) != 2)) {
            C.b_2.a(o0.e0_2.h.a(this.iconSource), K.j_2.e(-1617589887, new DetailScreen(this.isEnabled, this.iconStyle, this.header, this.mediaType, this.bitmap, this.bitmapStyle, this.onClick, this.showIcon, this.onLongClick, this.showBorder, this.onDismiss), c), c, 56);
        } else {
            c.V();
        }
        return a3.n_2.a;
    }
}
