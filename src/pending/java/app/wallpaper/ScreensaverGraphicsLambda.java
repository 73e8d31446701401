/*
 * Animates a graphics layer or fills a lazy grid, depending on which constructor built the
 * instance. Both constructors write differently typed values into the same Object fields, and
 * invoke casts them back by branch. Branch 0 reads animation values and compose states on each
 * call to set scale, rotation, translation with a lift offset, camera distance and alpha. Branch 1
 * registers one grid entry per list element, with key, content-type and page-content lambdas built
 * from the list and the stored states.
 */
package app.wallpaper;

import animation.AnimatedState;
import animation.AnimatedValue;
import app.halo.wallpaper.ItemPageContent;
import base.Unit1;
import composable.ComposableBlock;
import functions.Lambda0;
import functions.Lambda1;
import geometry.PackedOffset;
import graphics.LayerScope;
import grid.GridScope;
import grid.GridState;
import lang.ParameterChecks;
import app.aerial.media.ComposeState;
import app.aerial.media.GridItemsLambda;
import runtime.ObservableState;
import style.ContentStyle;
import ui.ContentTypeLambda;
import ui.ItemKeyLambda;

import java.util.List;

// Branch 0 drives a graphics layer from animations; branch 1 fills a lazy grid with item pages.
public final class ScreensaverGraphicsLambda implements Lambda1 {
    /**
     * Set only by the constructors: 0 by the animation constructor and 1 by the list constructor.
     */
    public final int branch;
    /**
     * These Object slots mean different things per branch. For example, source holds the x-scale
     * animation in branch 0 and the item list in branch 1, so a slot's type must be read from the
     * constructor that set branch.
     */
    public final Object elevation;
    public final ComposeState lift;
    public final Object offset;
    public final Object rotation;
    public final Object progress;
    public final Object opacity;
    public final Object source;

    /**
     * The first animation feeds scaleX through source, the second feeds scaleY through elevation,
     * and the third feeds the packed offset; function0 supplies alpha and the two states hold
     * progress and lift.
     */
    public ScreensaverGraphicsLambda(AnimatedValue animatable, AnimatedValue animatable2, AnimatedState animationSpec, AnimatedValue animatable3, Lambda0 function0, ComposeState composeState, ComposeState composeState2) {
        this.branch = 0;
        this.source = animatable;
        this.elevation = animatable2;
        this.rotation = animationSpec;
        this.offset = animatable3;
        this.opacity = function0;
        this.progress = composeState;
        this.lift = composeState2;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.branch) {
            case 0:
                AnimatedValue animatable = (AnimatedValue) this.source;
                AnimatedValue animatable2 = (AnimatedValue) this.elevation;
                ComposeState rotationState = (ComposeState) this.rotation;
                AnimatedValue animatable3 = (AnimatedValue) this.offset;
                Lambda0 function0 = (Lambda0) this.opacity;
                ComposeState composeState = (ComposeState) this.progress;
                LayerScope graphicsLayerScope = (LayerScope) p0;
                ParameterChecks.checkNotNull(graphicsLayerScope, "$this$graphicsLayer");
                StyleKt.applyTransition(graphicsLayerScope, ((Number) composeState.getValue()).floatValue());
                graphicsLayerScope.setScaleX(((Number) animatable.currentValue()).floatValue());
                graphicsLayerScope.setScaleY(((Number) animatable2.currentValue()).floatValue());
                // A null rotation state leaves the layer unrotated.
                graphicsLayerScope.setRotation(rotationState != null ? ((Number) rotationState.getValue()).floatValue() : 0.0f);
                // The packed offset keeps the x float's bits in the upper 32 bits and the y
                // float's bits in the lower 32 bits.
                graphicsLayerScope.setTranslationX(Float.intBitsToFloat((int) (((PackedOffset) animatable3.currentValue()).packedValue >> 32)));
                float offsetY = Float.intBitsToFloat((int) (((PackedOffset) animatable3.currentValue()).packedValue & 0xFFFFFFFFL));
                float liftDistance = StyleKt.liftDistance;
                float liftPixels = graphicsLayerScope.density.getDensity() * liftDistance;
                ComposeState composeState2 = this.lift;
                // The lift adds liftFraction(lift) times liftDistance times density to the packed
                // y. For example, a fraction of 0.5, a density of 2 and a distance of 10 add 10
                // pixels.
                graphicsLayerScope.setTranslationY(StyleKt.liftFraction(composeState2) * liftPixels + offsetY);
                // Camera distance scales with density: 14 at density 1 and 28 at density 2.
                graphicsLayerScope.setCameraDistance(graphicsLayerScope.density.getDensity() * 14.0f);
                float liftValue = ((Number) composeState2.getValue()).floatValue();
                // Alpha is the function0 result times the lift value, so 0.8 and 0.5 give 0.4, and
                // a lift of 0 hides the layer.
                graphicsLayerScope.setAlpha(((Number) function0.invoke()).floatValue() * liftValue);
                graphicsLayerScope.setCompositingStrategy(2);
                return Unit1.INSTANCE;
            default:
                List list = (List) this.source;
                ObservableState mutableState = (ObservableState) this.elevation;
                ObservableState mutableState2 = (ObservableState) this.offset;
                ContentStyle contentStyle = (ContentStyle) this.rotation;
                GridState gridState = (GridState) this.progress;
                ObservableState mutableState3 = (ObservableState) this.lift;
                ObservableState mutableState4 = (ObservableState) this.opacity;
                // In branch 1, each stored slot is cast to the type the list constructor put in
                // it.
                GridScope lazyVerticalGrid = (GridScope) p0;
                ParameterChecks.checkNotNull(lazyVerticalGrid, "$this$LazyVerticalGrid");
                ItemKeyLambda keyLambda = new ItemKeyLambda(6);
                int size = list.size();
                GridItemsLambda itemsKeyLambda = new GridItemsLambda(keyLambda, 3, list);
                ContentTypeLambda contentTypeLambda = new ContentTypeLambda(2, list);
                ItemPageContent itemPageContent = new ItemPageContent(list, list, mutableState, mutableState2, contentStyle, gridState, mutableState3, mutableState4);
                // The grid gets list.size() entries, and each entry's content is an
                // ItemPageContent built from the list and the stored states.
                lazyVerticalGrid.items(size, itemsKeyLambda, contentTypeLambda, new ComposableBlock(-1942245546, true, itemPageContent));
                return Unit1.INSTANCE;
        }
    }

    /**
     * The states, style and grid state are written to the same slots that invoke's branch-1 arm
     * reads them from.
     */
    public ScreensaverGraphicsLambda(List items, ObservableState mutableState, ObservableState mutableState2, ContentStyle selectedIndices, GridState pageIndex, ObservableState mutableState3, ObservableState mutableState4) {
        this.branch = 1;
        this.source = items;
        this.elevation = mutableState;
        this.offset = mutableState2;
        this.rotation = selectedIndices;
        this.progress = pageIndex;
        this.lift = mutableState3;
        this.opacity = mutableState4;
    }
}
