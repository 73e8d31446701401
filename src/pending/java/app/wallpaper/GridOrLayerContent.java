package app.wallpaper;

import java.util.List;

/**
 * The constructor selects the mode: mode 0 sets up a graphics layer and mode 1 fills a lazy grid.
 * The same fields hold different types in each mode.
 */
public final class GridOrLayerContent implements p3.c_2 {
    public final int mode;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object transition;
    public final Object scaleState;
    public final C.c1_2 offsetState;
    public final Object tint;

    // Mode 0: animated graphics layer
    public GridOrLayerContent(l.c_2 scaleX, l.c_2 scaleY, l.B_2 rotation, l.c_2 offset, p3.a_2 shadow, C.c1_2 alpha, C.c1_2 y) {
        mode = 0;
        this.primary = scaleX;
        this.secondary = scaleY;
        this.transition = rotation;
        this.tertiary = offset;
        this.tint = shadow;
        this.scaleState = alpha;
        this.offsetState = y;
    }

    // Mode 1: lazy grid items
    public GridOrLayerContent(List items, C.g0_2 gridState, C.g0_2 itemIndex, T.t_2 lazyState, v.s_2 scrollState, C.g0_2 isLoading, C.g0_2 currentFilm) {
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
    public final Object a(Object obj) {
        switch (mode) {
            case 0:
                l.c_2 scaleX = (l.c_2) primary;
                l.c_2 scaleY = (l.c_2) secondary;
                C.c1_2 rotation = (C.c1_2) transition;
                l.c_2 offset = (l.c_2) tertiary;
                p3.a_2 shadow = (p3.a_2) tint;
                C.c1_2 alpha = (C.c1_2) scaleState;
                V.N_2 scopeA = (V.N_2) obj;
                q3.j_2.e(scopeA, "$this$graphicsLayer");
                LayerEffects.applyAlpha(scopeA, ((Number) alpha.getValue()).floatValue());
                scopeA.i(((Number) scaleX.d()).floatValue());
                scopeA.g(((Number) scaleY.d()).floatValue());
                // A null rotation state yields a rotation of 0.
                scopeA.k(rotation != null ? ((Number) rotation.getValue()).floatValue() : 0f);
                
                // The offset packs x as float bits in the high 32 bits and y in the low 32 bits.
                long posX = ((U.b_2) offset.d()).a >> 32;
                scopeA.t(Float.intBitsToFloat((int) posX));
                
                long posY = ((U.b_2) offset.d()).a & 4294967295L;
                float baseTy = Float.intBitsToFloat((int) posY);
                // The extra vertical shift is the progress of offsetState times LayerEffects.scale
                // times z.a().
                float density = LayerEffects.progressOf(offsetState) * (LayerEffects.scale * scopeA.z.a());
                scopeA.u(baseTy + density);
                
                // Example: when z.a() is 2, the value passed to d is 28.
                float elevationPx = 14f * scopeA.z.a();
                scopeA.d(elevationPx);
                scopeA.c(((Number) offsetState.getValue()).floatValue() * ((Number) shadow.b()).floatValue());
                scopeA.f(2);
                return a3.n_2.a;

            default:
                List items = (List) primary;
                C.g0_2 gridRect = (C.g0_2) secondary;
                C.g0_2 bounds = (C.g0_2) tertiary;
                T.t_2 focus = (T.t_2) transition;
                v.s_2 coords = (v.s_2) scaleState;
                C.g0_2 hovered = (C.g0_2) offsetState;
                C.g0_2 pressed = (C.g0_2) tint;
                v.f_2 scopeB = (v.f_2) obj;
                q3.j_2.e(scopeB, "$this$LazyVerticalGrid");
                
                // Item count, keys and content types all read from the same items list, so every
                // index stays in range.
                app.ui.GridItemKeyProvider keyProvider = new app.ui.GridItemKeyProvider(1);
                int count = items.size();
                C.Y_2 itemKeyLambda = new C.Y_2(keyProvider, 4, items);
                
                app.ui.GridItemTypeProvider contentTypeLambda = new app.ui.GridItemTypeProvider(3, items);
                
                app.player.DetailItemsContent itemProvider = new app.player.DetailItemsContent(
                    items, items, gridRect, bounds, focus, coords, hovered, pressed
                );
                
                scopeB.n(count, itemKeyLambda, contentTypeLambda, new K.d_2(itemProvider, true, -1942245546));
                return a3.n_2.a;
        }
    }
}
