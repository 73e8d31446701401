/*
 * Re-invokes ClockWidgetKt.PictureContent with the twelve values captured at construction, the
 * given composer, and two flag ints built from the stored rows and columns.
 */
package app.wallpaper;

public final class PinPanelCall implements p3.e_2 {
    public final V.g_2 pinA;
    public final V.g_2 pinB;
    public final boolean showCursor;
    public final boolean enabled;
    public final U.c_2 modifier;
    public final p3.a_2 onAction;
    public final float elevation;
    public final p3.a_2 labelProvider;
    public final p3.a_2 colorProvider;
    public final p3.a_2 iconProvider;
    public final p3.a_2 sizeProvider;
    public final boolean compact;
    public final int rows;
    public final int columns;

    public PinPanelCall(V.g_2 pinA, V.g_2 pinB, boolean showCursor, boolean enabled, U.c_2 modifier, p3.a_2 onAction, float elevation, p3.a_2 labelProvider, p3.a_2 colorProvider, p3.a_2 iconProvider, p3.a_2 sizeProvider, boolean compact, int rows, int columns) {
        this.pinA = pinA;
        this.pinB = pinB;
        this.showCursor = showCursor;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onAction = onAction;
        this.elevation = elevation;
        this.labelProvider = labelProvider;
        this.colorProvider = colorProvider;
        this.iconProvider = iconProvider;
        this.sizeProvider = sizeProvider;
        this.compact = compact;
        this.rows = rows;
        this.columns = columns;
    }

    @Override
    public final Object h(Object p0, Object p1) {
        C.u_2 composer = (C.u_2) p0;
        ((Integer) p1).getClass();
        // rows and columns serve here only as the two flag arguments: rows gets bit 0 set, so 0
        // becomes 1, while columns goes to C.b_2.E without that bit added.
        int updateChangedFlags = C.b_2.E(this.rows | 1);
        int updateChangedFlags2 = C.b_2.E(this.columns);
        // The two flag values go last, after composer, with the rows one first.
        ClockWidgetKt.PictureContent(this.pinA, this.pinB, this.showCursor, this.enabled, this.modifier, this.onAction, this.elevation, this.labelProvider, this.colorProvider, this.iconProvider, this.sizeProvider, this.compact, composer, updateChangedFlags, updateChangedFlags2);
        return a3.n_2.a;
    }
}
