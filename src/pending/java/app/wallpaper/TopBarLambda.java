/*
 * Composable lambda that redraws WidgetRenderer.drawPictureLayers with nineteen values captured at
 * construction. These are five V.h_2 values, a text style, a density, the enabled and selected
 * flags, a label, a SwirlParams holder and several callbacks. Invoking h with a composer forwards
 * every field in constructor order, plus the composer and a change value, and returns a3.n_2.a.
 */
package app.wallpaper;

public final class TopBarLambda implements p3.e_2 {
    public final V.h_2 titleFlow;
    public final V.h_2 subtitleFlow;
    public final U.c_2 textStyle;
    public final p3.a_2 onTitleClick;
    public final float density;
    public final p3.a_2 onSubtitleClick;
    public final boolean enabled;
    public final p3.a_2 onLongPress;
    public final p3.a_2 onDismiss;
    public final V.h_2 iconFlow;
    public final V.h_2 iconTintFlow;
    public final p3.a_2 onIconClick;
    public final p3.a_2 onAction;
    public final p3.a_2 onExtra;
    public final String label;
    public final boolean selected;
    public final V.h_2 trailingFlow;
    public final p3.c_2 onChange;
    public final SwirlParams stateHolder;

    /**
     * Fields are stored in the order h passes them to drawPictureLayers. A new parameter must
     * therefore go into this constructor, a field and the forwarding call, all at the matching
     * position.
     */
    public TopBarLambda(V.h_2 titleFlow, V.h_2 subtitleFlow, U.c_2 textStyle, p3.a_2 onTitleClick, float density, p3.a_2 onSubtitleClick, boolean enabled, p3.a_2 onLongPress, p3.a_2 onDismiss, V.h_2 iconFlow, V.h_2 iconTintFlow, p3.a_2 onIconClick, p3.a_2 onAction, p3.a_2 onExtra, String label, boolean selected, V.h_2 trailingFlow, p3.c_2 onChange, SwirlParams stateHolder, int i) {
        this.titleFlow = titleFlow;
        this.subtitleFlow = subtitleFlow;
        this.textStyle = textStyle;
        this.onTitleClick = onTitleClick;
        this.density = density;
        this.onSubtitleClick = onSubtitleClick;
        this.enabled = enabled;
        this.onLongPress = onLongPress;
        this.onDismiss = onDismiss;
        this.iconFlow = iconFlow;
        this.iconTintFlow = iconTintFlow;
        this.onIconClick = onIconClick;
        this.onAction = onAction;
        this.onExtra = onExtra;
        this.label = label;
        this.selected = selected;
        this.trailingFlow = trailingFlow;
        this.onChange = onChange;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object h(Object composer, Object obj) {
        C.u_2 $composer = (C.u_2) composer;
        // The change value is computed from the constant 1 through C.b_2.G, not from anything the
        // caller passes in.
        int $changed = C.b_2.G(1);
        WidgetRenderer.drawPictureLayers(this.titleFlow, this.subtitleFlow, this.textStyle, this.onTitleClick, this.density, this.onSubtitleClick, this.enabled, this.onLongPress, this.onDismiss, this.iconFlow, this.iconTintFlow, this.onIconClick, this.onAction, this.onExtra, this.label, this.selected, this.trailingFlow, this.onChange, this.stateHolder, $composer, $changed);
        return a3.n_2.a;
    }
}
