package app.wallpaper;

import app.family.KidsMode;

import java.util.List;

/**
 * Both modes make the same modeScreen call. The changed constructor argument is not kept, and the
 * callee always gets C.b_2.G(1).
 */
public final class ButtonRowComposable implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final KidsMode state;
    public final List items;
    public final kotlin.jvm.functions.Function1 onFirst;
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function1 onLast;

    public ButtonRowComposable(KidsMode kidsMode, List items, kotlin.jvm.functions.Function1 onFirst, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function1 onLast, int changed, int mode) {
        this.mode = mode;
        this.state = kidsMode;
        this.items = items;
        this.onFirst = onFirst;
        this.content = content;
        this.onLast = onLast;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                GuardScreensKt.modeScreen(this.state, this.items, this.onFirst, this.content, this.onLast, composer, C.b_2.G(1));
                break;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                GuardScreensKt.modeScreen(this.state, this.items, this.onFirst, this.content, this.onLast, composer2, C.b_2.G(1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
