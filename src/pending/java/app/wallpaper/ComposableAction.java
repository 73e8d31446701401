package app.wallpaper;

import app.family.KidsMode;

/**
 * Each constructor fixes the mode: the KidsMode one sets 0 and the D3.v_2 one sets 1. state,
 * content and extra hold different types per mode and are cast back in h. The changed argument is
 * not stored.
 */
public final class ComposableAction implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final Object state;
    public final Object content;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final Object extra;
    public final boolean selected;

    public ComposableAction(D3.v_2 state, V.h_2 content, boolean enabled, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick, kotlin.jvm.functions.Function0 extra, boolean selected, int changed) {
        this.mode = 1;
        this.state = state;
        this.content = content;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.extra = extra;
        this.selected = selected;
    }

    public ComposableAction(KidsMode kidsMode, boolean enabled, boolean selected, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 content, kotlin.jvm.functions.Function0 onLongClick, androidx.compose.ui.Modifier modifier, int changed) {
        this.mode = 0;
        this.state = kidsMode;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.content = content;
        this.onLongClick = onLongClick;
        this.extra = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                KidsMode kidsMode = (KidsMode) this.state;
                kotlin.jvm.functions.Function1 contentFunction = (kotlin.jvm.functions.Function1) this.content;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.extra;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                GuardScreensKt.settingsPanel(kidsMode, this.enabled, this.selected, this.onClick, contentFunction, this.onLongClick, modifier, composer, C.b_2.G(1));
                break;
            default:
                D3.v_2 stateFlow = (D3.v_2) this.state;
                V.h_2 bitmap = (V.h_2) this.content;
                kotlin.jvm.functions.Function0 extraAction = (kotlin.jvm.functions.Function0) this.extra;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                WallpaperUtils.DecoderSetup(stateFlow, bitmap, this.enabled, this.onClick, this.onLongClick, extraAction, this.selected, composer2, C.b_2.G(1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
