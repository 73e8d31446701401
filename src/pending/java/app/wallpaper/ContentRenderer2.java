/*
 * Calls WidgetRenderer.drawCard again with every argument captured at construction, as a
 * two-argument callback that receives the composer and an int. The int is unboxed and then
 * ignored, so only the captured values and the composer shape the call.
 */
package app.wallpaper;

public final class ContentRenderer2 implements p3.e_2 {
    public final V.h_2 $modifier;
    public final V.h_2 $src;
    public final boolean $bottomPadding;
    public final boolean $topPadding;
    public final U.c_2 contentPadding;
    public final p3.a_2 $onSelect;
    public final float $scale;
    public final p3.a_2 $onOpen;
    public final p3.a_2 $onLongPress;
    public final p3.a_2 $onFocus;
    public final p3.a_2 $onDismiss;
    public final boolean $focused;
    public final CanvasOverlayLayer2 content;
    public final int $changed;
    public final int $changed1;

    public ContentRenderer2(V.h_2 modifier, V.h_2 src, boolean bottomPadding, boolean topPadding, U.c_2 contentPadding, p3.a_2 onSelect, float scale, p3.a_2 onOpen, p3.a_2 onLongPress, p3.a_2 onFocus, p3.a_2 onDismiss, boolean focused, CanvasOverlayLayer2 content, int changed, int changed1) {
        this.$modifier = modifier;
        this.$src = src;
        this.$bottomPadding = bottomPadding;
        this.$topPadding = topPadding;
        this.contentPadding = contentPadding;
        this.$onSelect = onSelect;
        this.$scale = scale;
        this.$onOpen = onOpen;
        this.$onLongPress = onLongPress;
        this.$onFocus = onFocus;
        this.$onDismiss = onDismiss;
        this.$focused = focused;
        this.content = content;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // A first argument of another type fails this cast, and on the next step a null second
        // argument fails unboxing with NullPointerException.
        C.u_2 composer = (C.u_2) obj;
        ((Integer) obj2).intValue();
        // The first flag word has its lowest bit set before conversion, so 6 becomes 7; the second
        // is converted unchanged.
        int i2 = C.b_2.G(this.$changed | 1);
        int i3 = C.b_2.G(this.$changed1);
        WidgetRenderer.drawCard(this.$modifier, this.$src, this.$bottomPadding, this.$topPadding, this.contentPadding, this.$onSelect, this.$scale, this.$onOpen, this.$onLongPress, this.$onFocus, this.$onDismiss, this.$focused, this.content, composer, i2, i3);
        return a3.n_2.a;
    }
}
