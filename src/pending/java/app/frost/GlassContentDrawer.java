/*
 * Draws the glass fill behind a composable on every draw pass. The simple path and the fallback
 * path paint directly: the blur image under a colour brush, the shared backdrop in some states,
 * then the edge bitmap. The layer path records a ShaderDrawer into cacheDrawer and reuses that
 * recording until the offset, the size or the floatSource value changes. The holders lastSize,
 * lastOffset and lastAlpha keep the last recorded inputs between calls. They are created by
 * GlassDrawWithCache and are updated only here.
 */
package app.frost;

import app.peltedex.AppSettings;
import app.ui.compose.ComposeHelper;
import app.ui.geometry.PackedSize;
import app.ui.graphics.Bitmap2;
import app.ui.graphics.ColorBrush;
import app.ui.graphics.ShaderPainter;
import app.ui.graphics.ShaderWrapper;
import app.ui.layer.GraphicsLayerHolder;
import app.ui.theme.ButtonColors;

import android.graphics.BitmapShader;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class GlassContentDrawer implements Function1 {

    /**
     * Receives GlassDrawWithCache's isDark. When true, the layer path is never used.
     */
    public final boolean useSimpleDraw;

    public final Bitmap2 image;
    public final int width;
    public final int height;
    public final boolean isDragging;
    public final boolean hasHighlight;
    public final Bitmap2 border;
    public final BitmapShader shader;
    public final ShaderPainter renderNode;
    public final Function0 floatSource;
    /**
     * Despite its name, this holds the offset (a PackedSize) from the last recording. A null value
     * counts as a change and forces a new recording.
     */
    public final q3.s_2 lastSize;
    /**
     * Holds the sizeState value from the last recording; GlassDrawWithCache starts it at 0L.
     */
    public final q3.r_2 lastOffset;
    /**
     * Holds the last value read from floatSource; GlassDrawWithCache starts it at -1.
     */
    public final Ref.FloatRef lastAlpha;
    public final Bitmap2 fallbackImage;
    public final GraphicsLayerHolder cacheDrawer;
    public final MutableState sizeState;
    public final MutableState offsetState;
    public final BitmapShader blurShader;
    public final Bitmap2 noiseImage;

    public GlassContentDrawer(
            boolean useSimpleDraw,
            Bitmap2 image,
            int width,
            int height,
            boolean isDragging,
            boolean hasHighlight,
            Bitmap2 border,
            BitmapShader shader,
            ShaderWrapper renderNode,
            Function0 floatSource,
            q3.s_2 lastSize,
            q3.r_2 lastOffset,
            Ref.FloatRef lastAlpha,
            Bitmap2 fallbackImage,
            GraphicsLayerHolder cacheDrawer,
            MutableState sizeState,
            MutableState offsetState,
            BitmapShader shader2,
            Bitmap2 noiseImage
    ) {
        this.useSimpleDraw = useSimpleDraw;
        this.image = image;
        this.width = width;
        this.height = height;
        this.isDragging = isDragging;
        this.hasHighlight = hasHighlight;
        this.border = border;
        this.shader = shader;
        this.renderNode = renderNode;
        this.floatSource = floatSource;
        this.lastSize = lastSize;
        this.lastOffset = lastOffset;
        this.lastAlpha = lastAlpha;
        this.fallbackImage = fallbackImage;
        this.cacheDrawer = cacheDrawer;
        this.sizeState = sizeState;
        this.offsetState = offsetState;
        this.blurShader = shader2;
        this.noiseImage = noiseImage;
    }

    @Override
    public final Object invoke(Object obj) {
        final long color = LiquidGlassDefaults.whiteEdgeColor;

        X.d_2 $this$onDrawBehind = (X.d_2) obj;
        Intrinsics.checkNotNullParameter($this$onDrawBehind, "$this$onDrawBehind");

        if (this.useSimpleDraw) {
            // Packs the width into the high 32 bits and the height into the low 32. The height is
            // masked so a negative value cannot spill into the width half. For example, 300x120
            // becomes (300L<<32)|120.
            long packedSize = ((long) this.height & 0xFFFFFFFFL) | (((long) this.width) << 32);
            // When isDragging or hasHighlight is set, the brush uses darkTint; otherwise it uses
            // lightTint.
            long tint = (this.isDragging || this.hasHighlight) ? LiquidGlassDefaults.darkTint : LiquidGlassDefaults.lightTint;
            ComposeHelper.drawImageRect($this$onDrawBehind, this.image, 0L, 0L, 0L, packedSize, 0.0f, new ColorBrush(5, tint), 0, 878);
            if (this.isDragging || this.hasHighlight) {
                ComposeHelper.drawImageRect($this$onDrawBehind, (Bitmap2) LiquidGlassDefaults.backdropState.getValue(), 0L, 0L, 0L, packedSize, 0.0f, null, 1, 494);
            }
            ComposeHelper.drawImage($this$onDrawBehind, this.border, 0L, null, 62);
        } else {
            BitmapShader bitmapShader = this.shader;
            // Falls back to direct drawing in any of these cases: no bitmap shader, no render
            // node, the I0.k_2.a check of sizeState against 0L holds, or lite effects are on.
            if (bitmapShader == null || this.renderNode == null || I0.k_2.a(((I0.k_2) this.sizeState.getValue()).a, 0L) || AppSettings.usesLiteEffects()) {
                long packedSize2 = ((long) this.height & 0xFFFFFFFFL) | (((long) this.width) << 32);
                // Only hasHighlight matters here: it selects whiteEdgeColor, otherwise
                // ButtonColors.neutralColor is used.
                long tint = this.hasHighlight ? color : ButtonColors.neutralColor;
                ComposeHelper.drawImageRect($this$onDrawBehind, this.image, 0L, 0L, 0L, packedSize2, 0.0f, new ColorBrush(5, tint), 0, 878);
                if (this.hasHighlight) {
                    ComposeHelper.drawImageRect($this$onDrawBehind, (Bitmap2) LiquidGlassDefaults.backdropState.getValue(), 0L, 0L, 0L, packedSize2, 0.0f, null, 1, 494);
                }
                ComposeHelper.drawImage($this$onDrawBehind, this.border, 0L, null, 62);
            } else {
                // Read on every pass, because a new value has to invalidate the cached recording.
                float alpha = ((Number) this.floatSource.invoke()).floatValue();
                long offset = ((PackedSize) this.offsetState.getValue()).value;
                boolean sameOffset = this.lastSize.i == null ? false : PackedSize.isEqual(((PackedSize) this.lastSize.i).value, offset);
                // The old recording is reused only when the offset, the size and the float value
                // all match what was stored.
                boolean unchanged = sameOffset && I0.k_2.a(this.lastOffset.i, ((I0.k_2) this.sizeState.getValue()).a) && this.lastAlpha.element == alpha;

                // the layer is recorded again only when offset, size or value changed
                if (!unchanged) {
                    long currentOffset = ((PackedSize) this.offsetState.getValue()).value;
                    // Stores the current inputs before recording, so the next pass compares
                    // against them.
                    this.lastSize.i = new PackedSize(currentOffset);

                    this.lastOffset.i = ((I0.k_2) this.sizeState.getValue()).a;
                    this.lastAlpha.element = alpha;

                    // The shader's local matrix is set to the current size and offset before the
                    // layer captures it.
                    LiquidGlassDefaults.updateShaderMatrix(this.sizeState, this.offsetState, this.shader, this.fallbackImage);

                    GraphicsLayerHolder graphicsLayerHolder = this.cacheDrawer;
                    long packedSize3 = ((long) this.height & 0xFFFFFFFFL) | (((long) this.width) << 32);
                    // The draw block gets the float value read above, so the recording keeps that
                    // value until the next change.
                    Function1 drawBlock = new ShaderDrawer(
                            this.image, this.width, this.height,
                            this.blurShader, this.noiseImage,
                            alpha, this.renderNode, this.border,
                            this.sizeState, this.offsetState
                    );
                    graphicsLayerHolder.record($this$onDrawBehind, $this$onDrawBehind.getLayoutDirection(), packedSize3, drawBlock);
                }
                // Reached on every pass of the layer path, whether or not a new recording was
                // made.
                S0.e_2.u($this$onDrawBehind, this.cacheDrawer);
            }
        }
        return Unit.INSTANCE;
    }
}
