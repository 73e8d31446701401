/*
 * A one-argument lambda used in two unrelated ways, chosen by the constructor that built it. Mode
 * 0 configures a graphics layer from animated rotation, offset, scale and alpha sources. Mode 1
 * fills a LazyVerticalGrid with one item per list element. The seven Object and State fields are
 * shared slots whose meaning depends on mode: each constructor stores its arguments in fixed
 * slots, and invoke casts them back from those same slots, so the two must be changed together.
 * The invoke argument must be a GraphicsLayerScope in mode 0 and a LazyGridScope in mode 1.
 */
package app.wallpaper;

import java.util.List;

public final class GridOrLayerContent implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object transition;
    public final Object scaleState;
    public final androidx.compose.runtime.State offsetState;
    public final Object tint;

    // Mode 0: animated graphics layer
    public GridOrLayerContent(androidx.compose.animation.core.Animatable scaleX, androidx.compose.animation.core.Animatable scaleY, androidx.compose.runtime.State rotation, androidx.compose.animation.core.Animatable offset, kotlin.jvm.functions.Function0 shadow, androidx.compose.runtime.State alpha, androidx.compose.runtime.State y) {
        mode = 0;
        this.primary = scaleX;
        this.secondary = scaleY;
        // The slots cross here: rotation goes to transition, offset to tertiary, alpha to
        // scaleState and y to offsetState. This matches the casts in invoke.
        this.transition = rotation;
        this.tertiary = offset;
        this.tint = shadow;
        this.scaleState = alpha;
        this.offsetState = y;
    }

    // Mode 1: lazy grid items
    public GridOrLayerContent(List items, androidx.compose.runtime.MutableState gridState, androidx.compose.runtime.MutableState itemIndex, androidx.compose.ui.focus.FocusRequester lazyState, androidx.compose.foundation.lazy.grid.LazyGridState scrollState, androidx.compose.runtime.MutableState isLoading, androidx.compose.runtime.MutableState currentFilm) {
        mode = 1;
        this.primary = items;
        this.secondary = gridState;
        this.tertiary = itemIndex;
        this.transition = lazyState;
        this.scaleState = scrollState;
        this.offsetState = isLoading;
        this.tint = currentFilm;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                androidx.compose.animation.core.Animatable scaleX = (androidx.compose.animation.core.Animatable) primary;
                androidx.compose.animation.core.Animatable scaleY = (androidx.compose.animation.core.Animatable) secondary;
                androidx.compose.runtime.State rotation = (androidx.compose.runtime.State) transition;
                androidx.compose.animation.core.Animatable offset = (androidx.compose.animation.core.Animatable) tertiary;
                kotlin.jvm.functions.Function0 shadow = (kotlin.jvm.functions.Function0) tint;
                androidx.compose.runtime.State alpha = (androidx.compose.runtime.State) scaleState;
                androidx.compose.ui.graphics.GraphicsLayerScope scopeA = (androidx.compose.ui.graphics.GraphicsLayerScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scopeA, "$this$graphicsLayer");
                // Scale comes from the sixth constructor argument, held in scaleState. The two
                // animatables named scaleX and scaleY drive rotation about X and Y instead.
                TileComponents.applyScale(scopeA, ((Number) alpha.getValue()).floatValue());
                scopeA.setRotationX(((Number) scaleX.getValue()).floatValue());
                scopeA.setRotationY(((Number) scaleY.getValue()).floatValue());
                // A null rotation state is allowed and gives zero Z rotation.
                scopeA.setRotationZ(rotation != null ? ((Number) rotation.getValue()).floatValue() : 0f);
                
                // The offset value is a long that packs two float bit patterns: the upper 32 bits
                // are X and the lower 32 bits are Y. For example, 0x3F800000_40000000 gives X 1.0
                // and Y 2.0.
                long posX = U.b_2.unbox(offset.getValue()) >> 32;
                scopeA.setTranslationX(Float.intBitsToFloat((int) posX));
                
                long posY = U.b_2.unbox(offset.getValue()) & 4294967295L;
                float baseTy = Float.intBitsToFloat((int) posY);
                // The extra Y shift is readFloat(offsetState) times tileGap times the layer
                // density. For example, a factor of 0.5, tileGap 8 and density 2 add 8.
                float density = TileComponents.readFloat(offsetState) * (TileComponents.tileGap * scopeA.getDensity());
                scopeA.setTranslationY(baseTy + density);
                
                // Camera distance scales with density, so density 2.75 gives 38.5.
                float elevationPx = 14f * scopeA.getDensity();
                scopeA.setCameraDistance(elevationPx);
                // offsetState feeds both the Y shift and the alpha. The alpha multiplies its value
                // by the shadow callback's current result.
                scopeA.setAlpha(((Number) offsetState.getValue()).floatValue() * ((Number) shadow.invoke()).floatValue());
                androidx.compose.ui.graphics.a_2.setCompositingStrategy(scopeA, 2);
                return kotlin.Unit.INSTANCE;

            default:
                List items = (List) primary;
                androidx.compose.runtime.MutableState gridRect = (androidx.compose.runtime.MutableState) secondary;
                androidx.compose.runtime.MutableState bounds = (androidx.compose.runtime.MutableState) tertiary;
                androidx.compose.ui.focus.FocusRequester focus = (androidx.compose.ui.focus.FocusRequester) transition;
                androidx.compose.foundation.lazy.grid.LazyGridState coords = (androidx.compose.foundation.lazy.grid.LazyGridState) scaleState;
                androidx.compose.runtime.MutableState hovered = (androidx.compose.runtime.MutableState) offsetState;
                androidx.compose.runtime.MutableState pressed = (androidx.compose.runtime.MutableState) tint;
                androidx.compose.foundation.lazy.grid.LazyGridScope scopeB = (androidx.compose.foundation.lazy.grid.LazyGridScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scopeB, "$this$LazyVerticalGrid");
                
                // The same list goes to the key lambda, the content-type lambda and, twice, the
                // item content, so all three describe elements by the same index.
                app.ui.KeyLambda keyProvider = new app.ui.KeyLambda(1);
                int count = items.size();
                app.compose.ItemProvider itemKeyLambda = new app.compose.ItemProvider(keyProvider, 4, items);
                
                app.ui.IslandLambda contentTypeLambda = new app.ui.IslandLambda(3, items);
                
                app.player.DetailItemsContent itemProvider = new app.player.DetailItemsContent(
                    items, items, gridRect, bounds, focus, coords, hovered, pressed
                );
                
                // A null span gives each item the library's default single-cell span. The item
                // content is wrapped as a tracked composable lambda under a fixed key.
                scopeB.items(count, itemKeyLambda, null, contentTypeLambda, (kotlin.jvm.functions.Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1942245546, true, itemProvider));
                return kotlin.Unit.INSTANCE;
        }
    }
}
