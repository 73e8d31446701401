/*
 * Holds four lambdas behind one Function1, picked by classId; each reads the two Object payloads
 * and the finish flag. Case 0 prepares the island background inside drawWithCache: it maps the
 * visible rect into frost bitmap pixels, sizes the overlay, builds a vertical gradient and hands
 * all of it to a new IslandDrawer. Case 1 plays a sound for a step and forwards the step. Case 2
 * sets values on a graphicsLayer scope, and any other id sets focus properties. The second and
 * third constructors fix classId to 1 and 2.
 */
package island;

import android.graphics.Bitmap;

import app.cec.SoundEvent;
import app.cec.SoundPlayer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IslandFunction implements Function1 {
    public final int classId;
    public final Object cornerRadius;
    public final Object direction;
    public final boolean finish;

    public IslandFunction(int i, Object obj, Object obj2, boolean z) {
        this.classId = i;
        this.direction = obj;
        this.cornerRadius = obj2;
        this.finish = z;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        boolean z = this.finish;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.cornerRadius;
        Object obj4 = this.direction;
        switch (i) {
            case 0:
                IslandSurface islandSurface = (IslandSurface) obj4;
                C.c1_2 composeState = (C.c1_2) obj2;
                S.e_2 cacheDrawScope = (S.e_2) obj;
                Intrinsics.checkNotNullParameter(cacheDrawScope, "$this$drawWithCache");
                V.g_2 bitmap22 = islandSurface.frost;
                long j = islandSurface.screen;
                U.c_2 sourceRect = null;
                // screen holds the screen width as float bits in its high 32 bits and the height
                // in its low 32 bits. The frost bitmap is dropped unless it exists and both sizes
                // are above zero, which also keeps the divisions below away from zero.
                if (bitmap22 == null || !(Float.intBitsToFloat((int) (j >> 32)) > 0.0f) || !(Float.intBitsToFloat((int) (4294967295L & j)) > 0.0f)) {
                    bitmap22 = null;
                }
                // Map the visible rect from screen space into the frost bitmap's pixels.
                if (bitmap22 != null) {
                    U.c_2 visibleRect = (U.c_2) composeState.getValue();
                    if (visibleRect != null) {
                        Bitmap bitmap = bitmap22.a;
                        // Scales from screen units to bitmap pixels. For example, a 540-pixel-wide
                        // bitmap on a 1080-wide screen gives 0.5, so a visible left edge at 200
                        // maps to 100.
                        float scaleX = bitmap.getWidth() / Float.intBitsToFloat((int) (j >> 32));
                        float scaleY = bitmap.getHeight() / Float.intBitsToFloat((int) (4294967295L & j));
                        int left = t0.k_2.k(s3.a_2.W(visibleRect.a * scaleX), 0, bitmap.getWidth() - 1);
                        int top = t0.k_2.k(s3.a_2.W(visibleRect.b * scaleY), 0, bitmap.getHeight() - 1);
                        // Left and top get an upper bound one pixel short of the bitmap edge.
                        // Right and bottom get left+1 and top+1 as lower bounds, so the source
                        // rect keeps a width and height of at least one.
                        sourceRect = new U.c_2(left, top, t0.k_2.k(s3.a_2.W(visibleRect.c * scaleX), left + 1, bitmap.getWidth()),
                                t0.k_2.k(s3.a_2.W(visibleRect.d * scaleY), top + 1, bitmap.getHeight()));
                    }
                }
                int roundedWidth = s3.a_2.W(Float.intBitsToFloat((int) (cacheDrawScope.i.b() >> 32)));
                // Width and height below 1 are raised to 1 before they are packed as two ints into
                // overlaySize.
                int width = roundedWidth < 1 ? 1 : roundedWidth;
                int roundedHeight = s3.a_2.W(Float.intBitsToFloat((int) (cacheDrawScope.i.b() & 4294967295L)));
                long overlaySize = (long) width << 32 | (roundedHeight < 1 ? 1 : roundedHeight) & 4294967295L;
                long baseColor = V.t_2.c;
                V.t_2 topColor = new V.t_2(V.t_2.b(baseColor, 0.16f));
                V.t_2 middleColor = new V.t_2(V.t_2.f);
                long bottomColor = V.t_2.b(baseColor, 0.035f);
                List colors = b3.n_2.P(new V.t_2[]{topColor, middleColor, new V.t_2(bottomColor)});
                // The gradient runs straight down from (0,0) to (0,endY). endY is 95% of the
                // height but never less than cacheDrawScope.a(); for example, a height of 100
                // gives 95 unless a() is larger.
                float gradientEnd = Float.intBitsToFloat((int) (cacheDrawScope.i.b() & 4294967295L)) * 0.95f;
                float minimumEnd = cacheDrawScope.a() * 1;
                float endY = gradientEnd < minimumEnd ? minimumEnd : gradientEnd;
                long start = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 4294967295L;
                long end = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(endY) & 4294967295L;
                V.D_2 gradientBrush = new V.D_2(start, end, colors);
                boolean z2 = z;
                return cacheDrawScope.c(new IslandDrawer(islandSurface, bitmap22, sourceRect, overlaySize, gradientBrush, z2));
            case 1:
                Integer num = (Integer) obj;
                int intValue = num.intValue();
                // Unless finish is set, a positive step at a value of 0.999 or more counts as
                // hitting the limit. So does a negative step at 0.001 or less. For example, +1 at
                // 1.0 plays Limit and stores lastPlayed in lastLimit, while +1 at 0.5 plays Move.
                if (!z && ((intValue > 0 && ((Number) ((C.g0_2) obj4).getValue()).floatValue() >= 0.999f) || (intValue < 0 && ((Number) ((C.g0_2) obj4).getValue()).floatValue() <= 0.001f))) {
                    SoundPlayer soundPlayer = SoundPlayer.INSTANCE;
                    SoundPlayer.lastLimit = SoundPlayer.lastPlayed;
                    soundPlayer.play(SoundEvent.Limit);
                } else {
                    SoundPlayer.INSTANCE.play(SoundEvent.Move);
                }
                ((Function1) ((C.g0_2) obj2).getValue()).invoke(num);
                return unit;
            case 2:
                V.M_2 graphicsLayerScope = (V.M_2) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                // While the first state is true and finish is false, c receives 0.01 instead of
                // the float held in the second state.
                graphicsLayerScope.c(((Boolean) ((C.g0_2) obj4).getValue()).booleanValue() && !z ? 0.01f : ((Number) ((C.c1_2) obj2).getValue()).floatValue());
                graphicsLayerScope.f(0);
                return unit;
            default:
                T.t_2 focusRequester = (T.t_2) obj4;
                Function0 canFocus = (Function0) obj2;
                T.n_2 focusProperties = (T.n_2) obj;
                Intrinsics.checkNotNullParameter(focusProperties, "$this$focusProperties");
                // The requester is applied only when it is present and canFocus returns true. When
                // finish is set, T.t_2.c is also passed to a.
                if (focusRequester != null && ((Boolean) canFocus.invoke()).booleanValue()) {
                    focusProperties.b(focusRequester);
                }
                if (z) {
                    focusProperties.a(T.t_2.c);
                }
                return unit;
        }
    }

    public IslandFunction(boolean z, C.g0_2 direction, C.g0_2 cornerRadius) {
        this.classId = 1;
        this.finish = z;
        this.direction = direction;
        this.cornerRadius = cornerRadius;
    }

    public IslandFunction(boolean z, C.c1_2 cornerRadius, C.g0_2 direction) {
        this.classId = 2;
        this.finish = z;
        this.cornerRadius = cornerRadius;
        this.direction = direction;
    }
}
