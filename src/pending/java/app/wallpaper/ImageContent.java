/*
 * Composable body that re-invokes WidgetRenderer.drawBodyLayout with the arguments captured at
 * construction: the two state holders, modifier, click action, enabled flag, alpha, tint and
 * bitmap. The Integer argument is only dereferenced, which throws if it is null. The flags passed
 * on come from C.b_2.G(1), not from the caller.
 */
package app.wallpaper;

import android.graphics.Bitmap;

public final class ImageContent implements p3.e_2 {
    public final float alpha;
    public final Bitmap bitmap;
    public final boolean enabled;
    public final C.c1_2 highlightState;
    public final O.p modifier;
    public final p3.a_2 onClick;
    public final C.c1_2 visibleState;
    public final long tint;

    public ImageContent(C.c1_2 mutableState, O.p modifier, p3.a_2 action, boolean z, float f, long j, Bitmap bitmap, C.c1_2 mutableState2, int i) {
        this.visibleState = mutableState;
        this.modifier = modifier;
        this.onClick = action;
        this.enabled = z;
        this.alpha = f;
        this.tint = j;
        this.bitmap = bitmap;
        this.highlightState = mutableState2;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        C.u_2 composer = (C.u_2) obj;
        ((Integer) obj2).getClass();
        int iUpdateChangedFlags = C.b_2.G(1);
        WidgetRenderer.drawBodyLayout(this.visibleState, this.modifier, this.onClick, this.enabled, this.alpha, this.tint, this.bitmap, this.highlightState, composer, iUpdateChangedFlags);
        return a3.n_2.a;
    }
}
