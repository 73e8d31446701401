/*
 * Composable body for an animated-visibility block. It builds a modifier that attaches onDismiss
 * through PressableKt.dismissableSemantics and then applies GlassUtils.liquidGlass, and gives
 * ConstraintBox.Content a composable lambda that holds a new BoxContent. Every captured value
 * except onDismiss is forwarded unchanged to BoxContent, so this class only adds the dismiss and
 * glass layer around the tile grid that BoxContent draws.
 */
package app.wallpaper;

import java.util.HashMap;
import java.util.List;

import app.aerial.uhd.GlassUtils;
import app.aerial.uhd.PressableKt;
import app.layout.ConstraintBox;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatedVisibilityContent implements Function3 {

    public final Function0 onDismiss;

    public final float ratio;

    public final float tileWidth;

    public final n.V_2 shape;

    public final int columns;

    public final float gap;

    public final C.g0_2 focusState;

    public final String title;

    public final List items;

    public final HashMap labels;

    public final String selectedKey;

    public final boolean enabled;

    public final C.g0_2 selectedState;

    public final C.m0_2 animatedValue;

    public final float alpha;

    public final A3.B_2 scope;

    public final Function2 onSelect;

    public final C.g0_2 hoverState;

    public final Function2 onTap;

    public final HashMap tags;

    /**
     * Each argument is stored by reference. The items list and the labels and tags maps are
     * therefore the caller's own objects, and they reach BoxContent as those same objects.
     */
    public AnimatedVisibilityContent(Function0 onDismiss, float ratio, float tileWidth, n.V_2 shape, int columns, float gap, C.g0_2 focusState, String title, List items, HashMap labels, String selectedKey, boolean enabled, C.g0_2 selectedState, C.m0_2 animatedValue,
                    float alpha, A3.B_2 scope, Function2 onSelect, C.g0_2 hoverState, Function2 onTap, HashMap tags) {
        super();
        this.onDismiss = onDismiss;
        this.ratio = ratio;
        this.tileWidth = tileWidth;
        this.shape = shape;
        this.columns = columns;
        this.gap = gap;
        this.focusState = focusState;
        this.title = title;
        this.items = items;
        this.labels = labels;
        this.selectedKey = selectedKey;
        this.enabled = enabled;
        this.selectedState = selectedState;
        this.animatedValue = animatedValue;
        this.alpha = alpha;
        this.scope = scope;
        this.onSelect = onSelect;
        this.hoverState = hoverState;
        this.onTap = onTap;
        this.tags = tags;
    }

    /**
     * checkNotNullParameter rejects a null receiver under the name $this$AnimatedVisibility, and
     * the third argument must be an Integer. Each call builds a fresh BoxContent with key
     * -264664800 and passes 3072 as the flag word to ConstraintBox.Content.
     */
    public Object invoke(Object receiver, Object composer3, Object changed4) {
        k.w_2 visibilityScope = (k.w_2) receiver;
        C.u_2 $composer = (C.u_2) composer3;
        ((Integer)changed4).intValue();
        Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
        ConstraintBox.Content(GlassUtils.liquidGlass(PressableKt.dismissableSemantics(androidx.compose.foundation.layout.a_2.c, this.onDismiss), 0, false, null, 54), null, K.j_2.e(-264664800, new BoxContent(this.ratio, this.tileWidth, this.shape, this.columns, this.gap, this.focusState, this.title, this.items, this.labels, this.selectedKey, this.enabled, this.selectedState, this.animatedValue, this.alpha, this.scope, this.onSelect, this.hoverState, this.onTap, this.tags), $composer), $composer, 3072);
        return Unit.INSTANCE;
    }
}
