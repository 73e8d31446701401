package app.wallpaper;

public final class TopBarLambda implements kotlin.jvm.functions.Function2 {
    public final V.h_2 titleFlow;
    public final V.h_2 subtitleFlow;
    public final U.c_2 textStyle;
    public final kotlin.jvm.functions.Function0 onTitleClick;
    public final float density;
    public final kotlin.jvm.functions.Function0 onSubtitleClick;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onLongPress;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final V.h_2 iconFlow;
    public final V.h_2 iconTintFlow;
    public final kotlin.jvm.functions.Function0 onIconClick;
    public final kotlin.jvm.functions.Function0 onAction;
    public final kotlin.jvm.functions.Function0 onExtra;
    public final String label;
    public final boolean selected;
    public final V.h_2 trailingFlow;
    public final kotlin.jvm.functions.Function1 onChange;
    public final SwirlParams stateHolder;

    /**
     * The trailing int is accepted but not stored.
     */
    public TopBarLambda(V.h_2 titleFlow, V.h_2 subtitleFlow, U.c_2 textStyle, kotlin.jvm.functions.Function0 onTitleClick, float density, kotlin.jvm.functions.Function0 onSubtitleClick, boolean enabled, kotlin.jvm.functions.Function0 onLongPress, kotlin.jvm.functions.Function0 onDismiss, V.h_2 iconFlow, V.h_2 iconTintFlow, kotlin.jvm.functions.Function0 onIconClick, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function0 onExtra, String label, boolean selected, V.h_2 trailingFlow, kotlin.jvm.functions.Function1 onChange, SwirlParams stateHolder, int i) {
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
    public final Object invoke(Object composer, Object obj) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composer;
        int $changed = C.b_2.G(1);
        WidgetRenderer.drawPictureLayers(this.titleFlow, this.subtitleFlow, this.textStyle, this.onTitleClick, this.density, this.onSubtitleClick, this.enabled, this.onLongPress, this.onDismiss, this.iconFlow, this.iconTintFlow, this.onIconClick, this.onAction, this.onExtra, this.label, this.selected, this.trailingFlow, this.onChange, this.stateHolder, $composer, $changed);
        return kotlin.Unit.INSTANCE;
    }
}
