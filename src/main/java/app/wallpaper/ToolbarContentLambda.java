package app.wallpaper;

import app.font.IconType;

/**
 * Holds the GlyphButton arguments so h can draw the button later with the composer passed as arg0;
 * arg1 is not used.
 */
public final class ToolbarContentLambda implements p3.e_2 {
    public final IconType icon;
    public final String label;
    public final p3.a_2 onClick;
    public final O.p modifier;
    public final T.t_2 callback;
    public final boolean enabled;
    public final String contentDescription;
    public final float maxWidth;
    public final float maxHeight;
    public final int width;
    public final int height;

    public ToolbarContentLambda(IconType icon, String label, p3.a_2 onClick, O.p modifier, T.t_2 callback, boolean enabled, String contentDescription, float maxWidth, float maxHeight, int width, int height) {
        this.icon = icon;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.callback = callback;
        this.enabled = enabled;
        this.contentDescription = contentDescription;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object h(Object arg0, Object arg1) {
        C.u_2 composer = (C.u_2) arg0;
        // The width field, with bit 1 set, goes through C.b_2.G as the flags, and height is passed
        // as the last argument.
        int flags = C.b_2.G(this.width | 1);
        AppMenus.GlyphButton(this.icon, this.label, this.onClick, this.modifier, this.callback, this.enabled, this.contentDescription, this.maxWidth, this.maxHeight, composer, flags, this.height);
        return a3.n_2.a;
    }
}
