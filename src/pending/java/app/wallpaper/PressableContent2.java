package app.wallpaper;

/**
 * Body of a Pressable key: a box padding wide and 48 tall, whose background and content colors
 * follow the enabled state.
 */
public final class PressableContent2 implements Function4 {

    public final float padding;

    public final ComposableContent clickHandler;

    public PressableContent2(float padding, ComposableContent clickHandler) {
        this.padding = padding;
        this.clickHandler = clickHandler;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        BoxScope boxScope = (BoxScope) object;
        GlassEnabledState pressState = (GlassEnabledState) object2;
        Composer composer = (Composer) object3;
        Intrinsics.e(boxScope, "$this$Pressable");
        Intrinsics.e(pressState, "state");

        // The background color animates between the two SliderColorsDefaults values whenever
        // enabled flips.
        MutableState keyColor = SingleValueAnimationKt.a(pressState.getEnabled() ? SliderColorsDefaults.k : SliderColorsDefaults.e, AnimationSpecKt.l(140, 2, Palette.accent), "pin-key", composer, 432);

        Modifier sized = androidx.compose.foundation.layout.a_2.r(ModifierCompanion.a, this.padding, 48);

        // The color provider is rebuilt only when keyColor changes, so smoothBackground gets the
        // same lambda across recompositions.
        boolean changed = composer.f(keyColor);

        Object rememberedValue = composer.P();
        if (changed || rememberedValue == ComposerCompanion.a) {
            rememberedValue = new ColorStateCopier(keyColor, 2);
            composer.l0(rememberedValue);
        }
        Modifier smoothBG = BitmapCache.smoothBackground(sized, (Function0) rememberedValue, 12);
        MeasurePolicy box = CanvasComposable.d(AlignmentCompanion.m, false);

        // Emits the box layout node inline.
        long keyHash = composer.T;
        // Folds the 64-bit key into an int by XORing its two halves; 0x0000000100000002 gives 3.
        int compositeKeyHash = (int) (keyHash ^ (keyHash >>> 32));
        CompositionLocalMap map = composer.l();
        Modifier materialized = ModifierUtils.b(composer, smoothBG);
        NodeFactory factory = ComposeNodeSetters.b;

        composer.e0();

        if (composer.S) {
            composer.k(factory);
        } else {
            composer.o0();
        }
        NodeUpdater updater = ComposeNodeSetters.f;
        ComposerKt.D(composer, box, updater);

        updater = ComposeNodeSetters.e;
        ComposerKt.D(composer, map, updater);

        updater = ComposeNodeSetters.g;

        if (composer.S || !Intrinsics.a(composer.P(), compositeKeyHash)) {
            DrawStateRestorer.r(compositeKeyHash, composer, compositeKeyHash, updater);
        }
        updater = ComposeNodeSetters.d;
        ComposerKt.D(composer, materialized, updater);
        // The content color switches at once, unlike the animated background.
        long color = ((pressState.getEnabled() ? SliderColorsDefaults.l : SliderColorsDefaults.a));

        ColorValue contentColor = new ColorValue(color);
        Integer changedFlags = 0;

        this.clickHandler.f(contentColor, composer, changedFlags);
        composer.p(true);
        return Unit.a;
    }
}
