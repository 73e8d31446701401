package app.wallpaper;

import android.graphics.Bitmap;

/**
 * Recompose body that replays drawBodyLayout with the arguments captured at construction.
 */
public final class ImageContent implements kotlin.jvm.functions.Function2 {
    public final float alpha;
    public final Bitmap bitmap;
    public final boolean enabled;
    public final androidx.compose.runtime.MutableState highlightState;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.runtime.MutableState visibleState;
    public final long tint;

    /**
     * The trailing int is accepted but not stored.
     */
    public ImageContent(androidx.compose.runtime.MutableState mutableState, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 action, boolean z, float f, long j, Bitmap bitmap, androidx.compose.runtime.MutableState mutableState2, int i) {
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
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Changed flags computed from 1 are passed on every recompose.
        int iUpdateChangedFlags = C.b_2.G(1);
        WidgetRenderer.drawBodyLayout(this.visibleState, this.modifier, this.onClick, this.enabled, this.alpha, this.tint, this.bitmap, this.highlightState, composer, iUpdateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
