package app.wallpaper;

/**
 * Remembers a CanvasOverlayDraw and rebuilds it only when one of the compared inputs changes or
 * nothing is stored yet.
 */
public final class RememberedItemRenderer implements kotlin.jvm.functions.Function3 {
    public final kotlin.jvm.functions.Function0 $bodyContent;
    public final V.h_2 $containerColor;
    public final kotlin.jvm.functions.Function0 $leadingContent;
    public final androidx.compose.runtime.MutableState $role$delegate;
    public final float $tonalElevation;
    public final kotlin.jvm.functions.Function0 $trailingContent;
    public final String $value;
    public final V.h_2 $verticalPadding;

    public RememberedItemRenderer(V.h_2 containerColor, kotlin.jvm.functions.Function0 leadingContent, kotlin.jvm.functions.Function0 trailingContent, float tonalElevation, kotlin.jvm.functions.Function0 bodyContent, String value, V.h_2 verticalPadding, androidx.compose.runtime.MutableState role) {
        this.$containerColor = containerColor;
        this.$leadingContent = leadingContent;
        this.$trailingContent = trailingContent;
        this.$tonalElevation = tonalElevation;
        this.$bodyContent = bodyContent;
        this.$value = value;
        this.$verticalPadding = verticalPadding;
        this.$role$delegate = role;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        V.h_2 modifier = (V.h_2) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        ((Integer) obj3).getClass();
        boolean noContainer = this.$containerColor == null;
        kotlin.jvm.functions.Function0 leading = this.$leadingContent;
        boolean changedLeading = composer.changed(leading);
        kotlin.jvm.functions.Function0 trailing = this.$trailingContent;
        boolean changedTrailing = changedLeading | composer.changed(trailing);
        float elevation = this.$tonalElevation;
        boolean changedModifier = changedTrailing | composer.changed(elevation) | composer.changedInstance(modifier);
        kotlin.jvm.functions.Function0 body = this.$bodyContent;
        boolean changedBody = changedModifier | composer.changed(body);
        String value = this.$value;
        // The non-short-circuit | makes every comparison run on each pass, in the same order. The
        // role delegate is not compared, so a new role holder alone does not rebuild the draw
        // callback.
        boolean changedValue = changedBody | composer.changed(value) | composer.changed(noContainer);
        V.h_2 verticalPadding = this.$verticalPadding;
        boolean changed = changedValue | composer.changedInstance(verticalPadding);
        Object remembered = composer.rememberedValue();
        // It is also built when the stored slot holds the C.n_2.a marker.
        if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            CanvasOverlayDraw canvasOverlayDraw = new CanvasOverlayDraw(leading, trailing, elevation, modifier, value, noContainer, verticalPadding, body, this.$role$delegate);
            composer.updateRememberedValue(canvasOverlayDraw);
            remembered = canvasOverlayDraw;
        }
        kotlin.jvm.functions.Function1 onDraw = (kotlin.jvm.functions.Function1) remembered;
        // The remembered callback is reused as is until a rebuild replaces it.
        S.f_2.a(androidx.compose.foundation.layout.a_2.c, onDraw, composer, 6);
        return kotlin.Unit.INSTANCE;
    }
}
