/*
 * Captures the arguments of an AppMenus.GlyphButton call and replays that call when invoked with a
 * composer. The second invoke argument is not read.
 */
package app.wallpaper;

import app.font.IconType;

public final class ToolbarContentLambda implements kotlin.jvm.functions.Function2 {
    public final IconType icon;
    public final String label;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.ui.focus.FocusRequester callback;
    public final boolean enabled;
    public final String contentDescription;
    /**
     * Float limits passed to GlyphButton in the positions after contentDescription.
     */
    public final float maxWidth;
    public final float maxHeight;
    /**
     * width feeds the flags and height becomes the final int argument of GlyphButton; neither is
     * used as a dimension here.
     */
    public final int width;
    public final int height;

    public ToolbarContentLambda(IconType icon, String label, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, androidx.compose.ui.focus.FocusRequester callback, boolean enabled, String contentDescription, float maxWidth, float maxHeight, int width, int height) {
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
    public final Object invoke(Object arg0, Object arg1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
        // ORing in 1 sets the lowest bit before C.b_2.G is applied, whatever width held: width 6
        // becomes 7.
        int flags = C.b_2.G(this.width | 1);
        AppMenus.GlyphButton(this.icon, this.label, this.onClick, this.modifier, this.callback, this.enabled, this.contentDescription, this.maxWidth, this.maxHeight, composer, flags, this.height);
        return kotlin.Unit.INSTANCE;
    }
}
