package app.wallpaper;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * graphicsLayer block of a tile's label (TileComponents.Tile). The label fades with the tile's
 * alpha source, as the tile's own layer (LayerBlock) does. Unless labelStatic, it moves down by
 * half the height the tile grows while scaled about its centre, so the grown tile does not cover
 * it. lift, ring and ringIn are kept as the caller passes them; how (if at all) they moved the
 * label is not known.
 */
public final class AnimatedGraphicsLayer implements Function1 {
    public final Function0 parallaxSource;
    public final float height;
    public final boolean labelStatic;
    public final State lift;
    public final State scale;
    public final State ring;
    public final State ringIn;

    public AnimatedGraphicsLayer(Function0 parallaxSource, float height, boolean labelStatic, State lift, State scale, State ring, State ringIn) {
        this.parallaxSource = parallaxSource;
        this.height = height;
        this.labelStatic = labelStatic;
        this.lift = lift;
        this.scale = scale;
        this.ring = ring;
        this.ringIn = ringIn;
    }

    @Override
    public Object invoke(Object obj) {
        GraphicsLayerScope layer = (GraphicsLayerScope) obj;
        layer.setAlpha(((Number) parallaxSource.invoke()).floatValue());
        if (!labelStatic) {
            layer.setTranslationY(layer.getDensity() * height * (TileComponents.readFloat(scale) - 1.0f) / 2.0f);
        }
        return Unit.INSTANCE;
    }
}
