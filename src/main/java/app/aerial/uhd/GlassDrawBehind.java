/*
 * Draws a glass panel behind a composable's content on each frame of a Compose draw-behind pass.
 * GlassDrawWithCache builds one instance per cache pass and hands it the images, shader, brush,
 * graphics layer and three Ref holders, which carry the last offset, size and alpha from one frame
 * of that instance to the next. Most cases draw a fixed stack: a tinted background, an optional
 * highlight image, then the content image. The cached graphics layer is used only when all of
 * these hold: hasSheen is false, a sheen shader and brush exist, the position state is non-zero,
 * and lite effects are off.
 */
package app.aerial.uhd;

import androidx.compose.runtime.MutableState;

import app.family.AppSettings;

import app.font.SliderColorsDefaults;

import android.graphics.BitmapShader;

/**
 * The constructor fills each field once and invoke reads them; the three Ref fields are the only
 * ones whose contents invoke writes.
 */
public final class GlassDrawBehind implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function0 alphaProvider;
    public final boolean hasSheen;
    public final androidx.compose.ui.graphics.AndroidImageBitmap backgroundImage;
    public final int width;
    public final int height;
    public final boolean isDark;
    public final boolean isHighlighted;
    public final androidx.compose.ui.graphics.AndroidImageBitmap highlightImage;
    public final androidx.compose.ui.graphics.AndroidImageBitmap contentImage;
    public final BitmapShader sheenShader;
    public final androidx.compose.ui.graphics.ShaderBrush matrixCache;
    /**
     * Boxed Offset taken from sizeState at the last recording; it is null until the first
     * recording, which forces that first recording.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef lastSheenSize;
    /**
     * Packed IntSize of positionState at the last recording; it starts at 0, and the layer branch
     * runs only when that value is non-zero, so the first frame never matches it.
     */
    public final kotlin.jvm.internal.Ref.LongRef lastPosition;
    /**
     * Alpha used at the last recording; it starts at -1, so the first frame differs from any
     * non-negative alpha.
     */
    public final kotlin.jvm.internal.Ref.FloatRef lastAlpha;
    public final androidx.compose.ui.graphics.AndroidImageBitmap glassImage;
    public final androidx.compose.ui.graphics.layer.GraphicsLayer drawLayer;
    /**
     * Despite the names, invoke casts positionState to IntSize and sizeState to Offset.
     */
    public final MutableState positionState;
    public final MutableState sizeState;
    public final BitmapShader sheenShaderHolder;
    public final androidx.compose.ui.graphics.AndroidImageBitmap contourImage;

    public GlassDrawBehind(boolean hasSheen, androidx.compose.ui.graphics.AndroidImageBitmap backgroundImage, int width, int height, boolean isDark, boolean isHighlighted, androidx.compose.ui.graphics.AndroidImageBitmap highlightImage, androidx.compose.ui.graphics.AndroidImageBitmap contentImage, BitmapShader sheenShader, androidx.compose.ui.graphics.ShaderBrush matrixCache, kotlin.jvm.functions.Function0 alphaProvider, kotlin.jvm.internal.Ref.ObjectRef lastSheenSize, kotlin.jvm.internal.Ref.LongRef lastPosition, kotlin.jvm.internal.Ref.FloatRef lastAlpha, androidx.compose.ui.graphics.AndroidImageBitmap glassImage, androidx.compose.ui.graphics.layer.GraphicsLayer drawLayer, MutableState positionState, MutableState sizeState, BitmapShader sheenShaderHolder, androidx.compose.ui.graphics.AndroidImageBitmap contourImage) {
        this.hasSheen = hasSheen;
        this.backgroundImage = backgroundImage;
        this.width = width;
        this.height = height;
        this.isDark = isDark;
        this.isHighlighted = isHighlighted;
        this.highlightImage = highlightImage;
        this.contentImage = contentImage;
        this.sheenShader = sheenShader;
        this.matrixCache = matrixCache;
        this.alphaProvider = alphaProvider;
        this.lastSheenSize = lastSheenSize;
        this.lastPosition = lastPosition;
        this.lastAlpha = lastAlpha;
        this.glassImage = glassImage;
        this.drawLayer = drawLayer;
        this.positionState = positionState;
        this.sizeState = sizeState;
        this.sheenShaderHolder = sheenShaderHolder;
        this.contourImage = contourImage;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        long lightColor = GlassUtils.lightColor;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$onDrawBehind");
        // Width and height arrive from GlassDrawWithCache already clamped to at least 1; for
        // example, 300 by 120 packs to (300 << 32) | 120, and the mask stops the height from
        // sign-extending into the width half.
        int width = this.width;
        int height = this.height;
        boolean isHighlighted = this.isHighlighted;
        // In this branch the tint is darkColor only when neither isDark nor isHighlighted is set,
        // and tintColor otherwise; the highlight image is drawn when either flag is set, between
        // the background and the content.
        if (this.hasSheen) {
            // Packed size: width in the high 32 bits, height in the low 32 bits.
            long size = ((long) width << 32) | (height & 4294967295L);
            boolean isDark = this.isDark;
            long tint = (!isDark && !isHighlighted) ? GlassUtils.darkColor : GlassUtils.tintColor;
            A.l_2.m(drawScope, this.backgroundImage, 0L, 0L, 0L, size, 0.0f, V.M_2.tint(tint, 5), 0, 878);
            if (isDark || isHighlighted) {
                A.l_2.m(drawScope, this.highlightImage, 0L, 0L, 0L, size, 0.0f, null, 1, 494);
            }
            A.l_2.n(drawScope, this.contentImage, 0L, null, 62);
        } else {
            BitmapShader bitmapShader = this.sheenShader;
            androidx.compose.ui.graphics.ShaderBrush matrixCache;
            // The layer path needs the shader, its brush and a non-zero IntSize in positionState;
            // if any is missing, the final else draws the same static stack as the lite branch.
            if (bitmapShader != null && (matrixCache = this.matrixCache) != null && ((androidx.compose.ui.unit.IntSize) this.positionState.getValue()).getPackedValue() != 0L) {
                AppSettings appSettings = AppSettings.INSTANCE;
                // The setting is read on every draw. The lite and fallback branches tint with
                // lightColor when highlighted and with the fallback color otherwise, and draw the
                // highlight only when highlighted; isDark plays no part in them.
                if (AppSettings.isLiteEffects()) {
                    long size = ((long) width << 32) | (height & 4294967295L);
                    long tint = !isHighlighted ? SliderColorsDefaults.fallbackColor : lightColor;
                    A.l_2.m(drawScope, this.backgroundImage, 0L, 0L, 0L, size, 0.0f, V.M_2.tint(tint, 5), 0, 878);
                    if (isHighlighted) {
                        A.l_2.m(drawScope, this.highlightImage, 0L, 0L, 0L, size, 0.0f, null, 1, 494);
                    }
                    A.l_2.n(drawScope, this.contentImage, 0L, null, 62);
                } else {
                    // Alpha is fetched from the provider on each frame, so a change in alpha alone
                    // is enough to re-record the layer.
                    float alpha = ((Number) this.alphaProvider.invoke()).floatValue();
                    long offset = ((androidx.compose.ui.geometry.Offset) this.sizeState.getValue()).getPackedValue();
                    Object lastSize = this.lastSheenSize.element;
                    // sameOffset is false on the first frame because lastSheenSize starts null;
                    // after that, U.b_2.b compares the stored packed value with the current one.
                    boolean sameOffset = lastSize != null && U.b_2.b(((androidx.compose.ui.geometry.Offset) lastSize).getPackedValue(), offset);
                    // Re-record the layer only when offset, size or alpha changed.
                    if (!sameOffset || this.lastPosition.element != ((androidx.compose.ui.unit.IntSize) this.positionState.getValue()).getPackedValue() || this.lastAlpha.element != alpha) {
                        // All three Refs are refreshed before recording, so the next frame
                        // compares against the values this recording used.
                        this.lastSheenSize.element = U.b_2.box(((androidx.compose.ui.geometry.Offset) this.sizeState.getValue()).getPackedValue());
                        this.lastPosition.element = ((androidx.compose.ui.unit.IntSize) this.positionState.getValue()).getPackedValue();
                        this.lastAlpha.element = alpha;
                        // The shader matrix is set before recording, and matrixCache is a
                        // ShaderBrush over this same shader, so BitmapDrawAction sees the new
                        // mapping. positionState goes first and sizeState second, which matches
                        // updateShaderMatrix reading its first state as IntSize and its second as
                        // Offset.
                        GlassUtils.updateShaderMatrix(this.positionState, this.sizeState, bitmapShader, this.glassImage);
                        Y.GraphicsLayerOps.record(this.drawLayer, drawScope, drawScope.getLayoutDirection(), ((long) width << 32) | (height & 4294967295L), new BitmapDrawAction(this.backgroundImage, width, height, this.sheenShaderHolder, this.contourImage, alpha, matrixCache, this.contentImage, this.positionState, this.sizeState));
                    }
                    // This call receives the layer on every frame of this branch, including frames
                    // that skipped recording and so reuse the last recording.
                    S0.e_2.u(drawScope, this.drawLayer);
                }
            } else {
                long size = ((long) width << 32) | (height & 4294967295L);
                long tint = !isHighlighted ? SliderColorsDefaults.fallbackColor : lightColor;
                A.l_2.m(drawScope, this.backgroundImage, 0L, 0L, 0L, size, 0.0f, V.M_2.tint(tint, 5), 0, 878);
                if (isHighlighted) {
                    A.l_2.m(drawScope, this.highlightImage, 0L, 0L, 0L, size, 0.0f, null, 1, 494);
                }
                A.l_2.n(drawScope, this.contentImage, 0L, null, 62);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
