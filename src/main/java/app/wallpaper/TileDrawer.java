/*
 * Draw-behind callback for a tile. On each draw it scales the canvas so that content sized for the
 * base or the expanded pixel size fills the current draw area. It then paints the cached card
 * image, or the raw art clipped to rounded corners when no card is cached, and lays a
 * parallax-shifted overlay on top. After the canvas is restored it adds a gloss gradient and a
 * glow bitmap whose strength follows the glow progress. The shared reported array limits the
 * missing-card log to one entry.
 */
package app.wallpaper;

import android.graphics.Matrix;
import android.graphics.RadialGradient;
import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import aerial.tiles.IconArt;
import aerial.sources.DiagLog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.aerial.uhd.BitmapCache;
import app.family.AppSettings;
import app.family.FocusStyle;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.ShaderBrush;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import app.aerial.AerialSupport;

/**
 * Draws the tile card.
 */
public final class TileDrawer implements Function1 {
    public final int $wExpanded;
    public final int $w;
    public final int $hExpanded;
    public final int $h;
    public final Matrix $glossMatrix;
    public final Animatable $offsetX;
    public final RadialGradient $glossShader;
    public final ShaderBrush $glossBrush;
    public final ImageBitmap $glowBitmap;
    public final long $glowSize;
    public final State $scale;
    public final MutableIntState $frame;
    public final boolean[] $reported;
    public final String $name;
    public final float $cornerRadius;
    public final IconArt $art;
    public final boolean $useInvertedSource;
    public final MutableState $visible$delegate;
    public final State $glowProgress;
    public final Animatable $offsetY;

    public TileDrawer(int $wExpanded, int $w, int $hExpanded, int $h, Matrix $glossMatrix, Animatable $offsetX,
            RadialGradient $glossShader, ShaderBrush $glossBrush, ImageBitmap $glowBitmap, long $glowSize, State $scale,
            MutableIntState $frame, boolean[] $reported, String $name, float $cornerRadius, IconArt $art,
            boolean $useInvertedSource, MutableState $visible$delegate, State $glowProgress, Animatable $offsetY) {
        this.$wExpanded = $wExpanded;
        this.$w = $w;
        this.$hExpanded = $hExpanded;
        this.$h = $h;
        this.$glossMatrix = $glossMatrix;
        this.$offsetX = $offsetX;
        this.$glossShader = $glossShader;
        this.$glossBrush = $glossBrush;
        this.$glowBitmap = $glowBitmap;
        this.$glowSize = $glowSize;
        this.$scale = $scale;
        this.$frame = $frame;
        this.$reported = $reported;
        this.$name = $name;
        this.$cornerRadius = $cornerRadius;
        this.$art = $art;
        this.$useInvertedSource = $useInvertedSource;
        this.$visible$delegate = $visible$delegate;
        this.$glowProgress = $glowProgress;
        this.$offsetY = $offsetY;
    }

    @Override
    public final Object invoke(Object o) {
        boolean[] reported = this.$reported;
        String name = this.$name;
        float cornerRadius = this.$cornerRadius;
        IconArt art = this.$art;
        boolean useInvertedSource = this.$useInvertedSource;
        State visible = this.$visible$delegate;
        Animatable offsetY = this.$offsetY;
        DrawScope scope = (DrawScope) o;
        Intrinsics.checkNotNullParameter(scope, "$this$onDrawBehind");
        // A scale above 1.05 counts as expanded, so the larger dimensions are used; e.g. scale 1.1
        // picks wExpanded x hExpanded, and scale 1.0 picks w x h.
        boolean expanded = ((Number) $scale.getValue()).floatValue() > 1.05F;
        int baseWidth = this.$w;
        int width = expanded ? this.$wExpanded : baseWidth;
        int baseHeight = this.$h;
        int height = expanded ? this.$hExpanded : baseHeight;
        // Both values are discarded; reading these states inside the draw block makes a change to
        // either redraw the tile.
        $frame.getIntValue();
        CardBitmapCache.state.getIntValue();
        AppSettings settings = AppSettings.INSTANCE;
        // Lite effects turn off the parallax shift below and the gloss sweep after the restore.
        boolean reduceMotion = AppSettings.isLiteEffects();
        // The packed size holds the width's float bits in the high 32 bits and the height's in the
        // low 32 bits.
        float drawWidth = Float.intBitsToFloat((int) (X.d_2.b(scope) >> 32));
        float tileWidth = width;
        // Maps tile pixel units onto the actual draw area; e.g. drawing 330 px wide for a 300 px
        // tile gives 1.1.
        float scaleX = drawWidth / tileWidth;
        float drawHeight = Float.intBitsToFloat((int) (X.d_2.b(scope) & 0xffffffffL));
        float tileHeight = height;
        float scaleY = drawHeight / tileHeight;
        DrawContext context = scope.getDrawContext();
        // The size and canvas state saved here are restored after the scaled drawing, so the gloss
        // and glow are drawn unscaled.
        long previousSize = X.d_2.size(context);
        context.getCanvas().save();
        State glowProgress = this.$glowProgress;
        Animatable offsetX = this.$offsetX;
        try {
            X.d_2.scale(context.getTransform(), scaleX, scaleY, 0L);
            // First try the card cached for the size chosen above.
            ImageBitmap image = CardBitmapCache.getCachedCard(art.image, width, height, useInvertedSource);
            // Fall back to the bitmap made for the base size.
            if (image == null) {
                image = CardBitmapCache.getCachedCard(art.image, baseWidth, baseHeight, useInvertedSource);
            }
            if (image != null) {
                // Width and height are packed as two ints in one long, width in the high half.
                long size = height & 0xffffffffL | (long) width << 32;
                A.l_2.m(scope, image, 0L, 0L, 0L, size, 0.0F, null, 1, 494);
            } else {
                // Logs at most once per reported flag, and only while the tile is visible or
                // glowing.
                if (!reported[0] && ((Boolean) visible.getValue() || TileComponents.readFloat(glowProgress) > 0.01F)) {
                    reported[0] = true;
                    DiagLog log = DiagLog.INSTANCE;
                    DiagLog.log("tile " + name + " drawn before its face, " + width + "x" + height);
                }
                // Multiplying the radius by tileWidth over the draw width undoes the canvas scale,
                // so the corners keep their on-screen size.
                AndroidPath clip = BitmapCache.createRoundedRectPath(new Rect(0.0F, 0.0F, tileWidth, tileHeight),
                        X.d_2.r(scope, cornerRadius) * tileWidth / Float.intBitsToFloat((int) (X.d_2.b(scope) >> 32)), 0.0F, 12);
                DrawContext clipContext = scope.getDrawContext();
                long clipPreviousSize = X.d_2.size(clipContext);
                clipContext.getCanvas().save();
                try {
                    // The clip is confined to this save/restore pair; the finally block removes it
                    // even if drawing fails.
                    AndroidCanvas_androidKt.getNativeCanvas(clipContext.getCanvas()).clipPath(clip.getInternalPath());
                    A.l_2.m(scope, art.image, 0L, 0L, 0L, (long) width << 32 | height & 0xffffffffL, 0.0F, null, 2, 494);
                } finally {
                    clipContext.getCanvas().restore();
                    X.d_2.setSize(clipContext, clipPreviousSize);
                }
            }
            ImageBitmap face = art.overlay;
            if (face != null) {
                // The crop edges are multiplied by the tile size below, so they act as fractions
                // of the tile.
                Rect bounds = art.crop;
                float shiftX;
                if (reduceMotion) {
                    shiftX = 0.0F;
                } else {
                    // Parallax offset: offsetX / 7 x tileWidth x 0.035; e.g. offsetX 7 on a 300 px
                    // tile moves the overlay 10.5 px. Y uses the negated offset, so it moves the
                    // opposite way.
                    shiftX = ((Number) offsetX.getValue()).floatValue() / 7.0F * tileWidth * 0.035F;
                }
                float shiftY = reduceMotion ? 0.0F : -((Number) offsetY.getValue()).floatValue() / 7.0F * tileHeight * 0.035F;
                float left = bounds.getLeft();
                float top = bounds.getTop();
                int faceX = s3.a_2.E(left * tileWidth + shiftX);
                A.l_2.m(scope, face, 0L, 0L, s3.a_2.E(top * tileHeight + shiftY) & 0xffffffffL | (long) faceX << 32,
                        (long) AerialSupport.roundToInt((bounds.getRight() - bounds.getLeft()) * tileWidth) << 32
                                | AerialSupport.roundToInt((bounds.getBottom() - top) * tileHeight) & 0xffffffffL,
                        0.0F, null, 2, 486);
            }
        } catch (Throwable e) {
            // On an exception only the saved size is put back before the throwable is rethrown.
            j1.a_2.u(context, previousSize);
            throw e;
        }
        context.getCanvas().restore();
        X.d_2.setSize(context, previousSize);
        float progress = TileComponents.readFloat(glowProgress);
        FocusStyle classicGlassSlide = FocusStyle.ClassicGlassSlide;
        FocusStyle liquidSlide = FocusStyle.LiquidSlide;
        // The gloss needs both a glow progress above 0.01 and lite effects turned off.
        if (progress > 0.01F && !reduceMotion) {
            float currentWidth = Float.intBitsToFloat((int) (X.d_2.b(scope) >> 32));
            // The gloss shift is offsetX x width / 7 x 0.25; e.g. offsetX 7 at 300 px shifts the
            // shader 75 px, applied through its local matrix.
            float glossShift = ((Number) offsetX.getValue()).floatValue() * currentWidth / 7.0F * 0.25F;
            Matrix matrix = this.$glossMatrix;
            matrix.setTranslate(glossShift, 0.0F);
            this.$glossShader.setLocalMatrix(matrix);
            float focus = ((Number) glowProgress.getValue()).floatValue();
            FocusStyle style = AppSettings.getFocusStyle();
            // For the two slide focus styles the gloss alpha drops to 70% of the progress.
            float alpha = focus * (style != liquidSlide && style != classicGlassSlide ? 1.0F : 0.7F);
            A.l_2.q(scope, $glossBrush, 0L, 0L, alpha, null, null, 14, 54);
        }
        // The glow is not gated by lite effects; it is skipped only for the slide styles, and its
        // alpha is 8% of the progress, e.g. progress 1 gives 0.08.
        if (((Number) glowProgress.getValue()).floatValue() > 0.01F) {
            FocusStyle style = AppSettings.getFocusStyle();
            if (style != liquidSlide && style != classicGlassSlide) {
                float alpha = ((Number) glowProgress.getValue()).floatValue() * 0.08F;
                A.l_2.m(scope, $glowBitmap, 0L, 0L, 0L, $glowSize, alpha, null, 0, 974);
            }
        }
        return Unit.INSTANCE;
    }
}
