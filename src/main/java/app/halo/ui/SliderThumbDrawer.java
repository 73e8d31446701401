/*
 * Builds a slider thumb in one of two ways, chosen by mode. Mode 0 is a drawWithCache block that
 * prepares bitmaps sized to the node and hands them to a LayeredBitmapDrawer. Any other mode sets
 * the selected semantics property instead. The selected and showHighlight flags decide both the
 * tint and which optional layers exist.
 */
package app.halo.ui;

import android.graphics.Bitmap;
import kotlin.Unit;
import androidx.compose.ui.draw.CacheDrawScope;
import kotlin.jvm.functions.Function1;
import app.aerial.uhd.BitmapCache;
import app.aerial.uhd.GlassUtils;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.ColorKt;
import app.font.SliderColorsDefaults;
import androidx.compose.ui.graphics.ColorFilter;
import kotlin.jvm.internal.Intrinsics;
import app.aerial.AerialSupport;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class SliderThumbDrawer implements Function1 {
    public final int mode;
    public final boolean selected;
    public final boolean showHighlight;

    public SliderThumbDrawer(int mode, boolean selected, boolean showHighlight) {
        this.mode = mode;
        this.selected = selected;
        this.showHighlight = showHighlight;
    }

    @Override
    public final Object invoke(Object arg) {
        switch(this.mode) {
            case 0: {
                CacheDrawScope scope = (CacheDrawScope)arg;
                Intrinsics.checkNotNullParameter(scope, "$this$drawWithCache");
                // The packed size holds the width's float bits in the high 32 bits and the
                // height's in the low 32. Each side is rounded and raised to at least 1, so the
                // bitmap helpers never receive a zero dimension.
                int width = AerialSupport.roundFloatToInt(Float.intBitsToFloat(((int)(S.CacheDrawScopeOps.size(scope) >> 0x20))));
                if(width < 1) {
                    width = 1;
                }
                int height = AerialSupport.roundFloatToInt(Float.intBitsToFloat(((int)(S.CacheDrawScopeOps.size(scope) & 0xFFFFFFFFL))));
                if(height < 1) {
                    height = 1;
                }
                float side = Math.min(((float)width), ((float)height));
                if(side < 0.0f) {
                    side = 0.0f;
                }
                // The radius is half the shorter side, so a 40×24 node gives a side of 24 and a
                // radius of 12.
                float radius = side / 2.0f;
                Bitmap maskBitmap = BitmapCache.createMaskBitmap(radius, radius, width, height);
                AndroidImageBitmap mask = new AndroidImageBitmap(maskBitmap);
                // Selected thumbs use the accent colour; unselected ones use a fixed colour.
                long tint = selected ? SliderColorsDefaults.accent : ColorKt.Color(0x24F3F7FF);
                ColorFilter tintPaint = V.M_2.tint(tint, 5);
                AndroidImageBitmap ring = null;
                // The edge bitmap exists only when the thumb is not selected, and the ring only
                // when it is both selected and showHighlight is set, so at most one of the two is
                // non-null.
                AndroidImageBitmap edge = selected ? null : GlassUtils.glassEdgeBitmap(radius, scope.getDensity() * ((float)1.2), width, height);
                if(selected && showHighlight) {
                    Bitmap ringBitmap = BitmapCache.createRingBitmap(radius, 2 * scope.getDensity(), width, height);
                    ring = new AndroidImageBitmap(ringBitmap);
                }
                long outline = ColorKt.Color(0xFF517AE2L);
                // Uses the mode-1 constructor. The mask is paired with the tint filter, the edge
                // takes the body slot with no filter, and the ring takes the outline filter; null
                // slots are skipped. The bitmaps are built here once per cache pass, while the
                // returned callback runs on each draw.
                return scope.onDrawBehind(new LayeredBitmapDrawer(mask, tintPaint, edge, ring, V.M_2.tint(outline, 5)));
            }
            default: {
                // Marks the node selected when the two flags are equal, that is both true or both
                // false.
                SemanticsPropertiesKt.setSelected(((SemanticsPropertyReceiver)arg), selected == showHighlight);
                return Unit.INSTANCE;
            }
        }
    }
}
