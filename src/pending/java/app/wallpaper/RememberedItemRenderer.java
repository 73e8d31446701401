/*
 * Builds a CanvasOverlayDraw callback from the captured content pieces and the incoming modifier,
 * stores it in the composer, and hands it to S.f_2.a. The stored callback is reused until a change
 * check returns true or the composer's stored slot returns C.n_2.a.
 */
package app.wallpaper;

public final class RememberedItemRenderer implements p3.f_2 {
    public final p3.a_2 $bodyContent;
    public final V.h_2 $containerColor;
    public final p3.a_2 $leadingContent;
    public final C.g0_2 $role$delegate;
    public final float $tonalElevation;
    public final p3.a_2 $trailingContent;
    public final String $value;
    public final V.h_2 $verticalPadding;

    public RememberedItemRenderer(V.h_2 containerColor, p3.a_2 leadingContent, p3.a_2 trailingContent, float tonalElevation, p3.a_2 bodyContent, String value, V.h_2 verticalPadding, C.g0_2 role) {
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
    public final Object f(Object obj, Object obj2, Object obj3) {
        V.h_2 modifier = (V.h_2) obj;
        C.u_2 composer = (C.u_2) obj2;
        ((Integer) obj3).getClass();
        // Only whether a container colour exists is checked and passed on, never the colour
        // itself.
        boolean noContainer = this.$containerColor == null;
        p3.a_2 leading = this.$leadingContent;
        boolean changedLeading = composer.f(leading);
        p3.a_2 trailing = this.$trailingContent;
        boolean changedTrailing = changedLeading | composer.f(trailing);
        float elevation = this.$tonalElevation;
        // The non-short-circuit | runs every composer check each time, even after an earlier check
        // has already returned true.
        boolean changedModifier = changedTrailing | composer.c(elevation) | composer.h(modifier);
        p3.a_2 body = this.$bodyContent;
        boolean changedBody = changedModifier | composer.f(body);
        String value = this.$value;
        boolean changedValue = changedBody | composer.f(value) | composer.g(noContainer);
        V.h_2 verticalPadding = this.$verticalPadding;
        boolean changed = changedValue | composer.h(verticalPadding);
        Object remembered = composer.P();
        // When rebuilding, the new callback is stored with l0 and used straight away; otherwise
        // the object read through P is cast and reused.
        if (changed || remembered == C.n_2.a) {
            CanvasOverlayDraw canvasOverlayDraw = new CanvasOverlayDraw(leading, trailing, elevation, modifier, value, noContainer, verticalPadding, body, this.$role$delegate);
            composer.l0(canvasOverlayDraw);
            remembered = canvasOverlayDraw;
        }
        p3.c_2 onDraw = (p3.c_2) remembered;
        S.f_2.a(androidx.compose.foundation.layout.a_2.c, onDraw, composer, 6);
        return a3.n_2.a;
    }
}
