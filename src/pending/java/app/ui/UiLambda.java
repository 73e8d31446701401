package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import aerial.sources.SoundEffectPlayer;
import app.sound.SoundType;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

/**
 * Runs one of several UI callbacks chosen by kind. 0 is the backdrop draw cache, 1 a step with
 * sound, 2 the scrim canvas, 3 layer alpha, 4 the id selection toggle, any other value focus
 * properties.
 */
public final class UiLambda implements Function1 {
    public final int kind;
    public final Object state;
    public final Object extra;
    public final boolean enabled;

    /**
     * Kinds 1–4 have dedicated constructors, so this one serves kind 0 and the focus-properties
     * default.
     */
    public UiLambda(int kind, Object state, Object extra, boolean enabled) {
        this.kind = kind;
        this.state = state;
        this.extra = extra;
        this.enabled = enabled;
    }

    public UiLambda(Context state, boolean enabled, MutableState extra) {
        this.kind = 4;
        this.state = state;
        this.enabled = enabled;
        this.extra = extra;
    }

    public UiLambda(MutableState extra, boolean enabled, V.h_2 state) {
        this.kind = 2;
        this.extra = extra;
        this.enabled = enabled;
        this.state = state;
    }

    public UiLambda(boolean enabled, MutableState state, MutableState extra) {
        this.kind = 1;
        this.enabled = enabled;
        this.state = state;
        this.extra = extra;
    }

    public UiLambda(boolean enabled, MutableState extra, MutableState state) {
        this.kind = 3;
        this.enabled = enabled;
        this.extra = extra;
        this.state = state;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0 -> {
                IslandSurface surface = (IslandSurface) this.state;
                MutableState bounds = (MutableState) this.extra;
                S.e_2 scope = (S.e_2) input;
                Intrinsics.checkNotNullParameter(scope, "$this$drawWithCache");

                U.c_2 rect = null;
                V.h_2 blurredImage = surface.frost;
                long screen = surface.screen;
                // The screen size packs width in the high 32 bits and height in the low 32. The
                // blurred image is used only when both are positive, because they divide the
                // bitmap size below.
                if (!(blurredImage != null && Float.intBitsToFloat((int) (screen >> 32)) > 0.0f && Float.intBitsToFloat((int) (screen & 4294967295L)) > 0.0f)) {
                    blurredImage = null;
                }
                if (blurredImage != null) {
                    U.c_2 area = (U.c_2) bounds.getValue();
                    if (area != null) {
                        // Maps the on-screen bounds onto the blurred bitmap's pixel grid
                        Bitmap bitmap = blurredImage.a;
                        float scaleX = bitmap.getWidth() / Float.intBitsToFloat((int) (screen >> 32));
                        float scaleY = bitmap.getHeight() / Float.intBitsToFloat((int) (screen & 4294967295L));
                        // Each edge is clamped to the bitmap so the rect is at least one pixel
                        // wide and high. E.g. bitmap width 540 and screen width 1080 give scaleX
                        // 0.5, so area.a 200 gives left 100.
                        int left = t0.k_2.j(s3.a_2.E(area.a * scaleX), 0, bitmap.getWidth() - 1);
                        int top = t0.k_2.j(s3.a_2.E(area.b * scaleY), 0, bitmap.getHeight() - 1);
                        int right = t0.k_2.j(s3.a_2.E(area.c * scaleX), left + 1, bitmap.getWidth());
                        int bottom = t0.k_2.j(s3.a_2.E(area.d * scaleY), top + 1, bitmap.getHeight());
                        rect = new U.c_2(left, top, right, bottom);
                    }
                }
                // The output size is at least 1×1 even for an empty layout, packed with width high
                // and height low.
                int outW = s3.a_2.E(Float.intBitsToFloat((int) (scope.i.b() >> 32)));
                if (outW < 1) {
                    outW = 1;
                }
                int outH = s3.a_2.E(Float.intBitsToFloat((int) (scope.i.b() & 4294967295L)));
                if (outH < 1) {
                    outH = 1;
                }
                long outSize = (((long) outW) << 32) | (outH & 4294967295L);
                // The vertical gradient runs from 0 to 95% of the height, or to scope.a() if that
                // is larger; e.g. height 200 and scope.a() 2.75 ends at 190.
                V.E_2 brush = new V.E_2(((long) Float.floatToRawIntBits(0.0f) << 32) | (4294967295L & Float.floatToRawIntBits(0.0f)), ((long) Float.floatToRawIntBits(0.0f) << 32) | (4294967295L & Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.i.b() & 4294967295L)) * 0.95f < ((float) 1) * scope.a() ? ((float) 1) * scope.a() : Float.intBitsToFloat((int) (scope.i.b() & 4294967295L)) * 0.95f)), b3.n_2.P(new V.u_2[]{new V.u_2(V.u_2.b(V.u_2.c, 0.16f)), new V.u_2(V.u_2.f), new V.u_2(V.u_2.b(V.u_2.c, 0.035f))}));

                return scope.c(new BackdropDrawer(surface, blurredImage, rect, outSize, brush, this.enabled));
            }
            case 1 -> {
                MutableState position = (MutableState) this.state;
                MutableState onStep = (MutableState) this.extra;
                Integer step = (Integer) input;
                int delta = step;
                // When not enabled and the step pushes past an end (>= 0.999 going up, <= 0.001
                // going down), the Limit sound plays instead of Move. The step is forwarded either
                // way.
                if (!this.enabled && (delta > 0 && ((Number) position.getValue()).floatValue() >= 0.999F
                        || delta < 0 && ((Number) position.getValue()).floatValue() <= 0.001F)) {
                    SoundEffectPlayer player = SoundEffectPlayer.INSTANCE;
                    SoundEffectPlayer.lastPlayed = SoundEffectPlayer.resetValue;
                    player.play(SoundType.Limit);
                } else {
                    SoundEffectPlayer.INSTANCE.play(SoundType.Move);
                }
                ((Function1) onStep.getValue()).invoke(step);
                return Unit.INSTANCE;
            }
            case 2 -> {
                MutableState alpha = (MutableState) this.extra;
                V.h_2 image = (V.h_2) this.state;
                X.d_2 drawScope = (X.d_2) input;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                float fraction = ((Number) alpha.getValue()).floatValue();
                // The scrim alpha is 0.52 when disabled and 0.16 when enabled, scaled by the
                // animated fraction.
                A.l_2.r(drawScope, V.u_2.b, 0L, 0L, (!this.enabled ? 0.52F : 0.16F) * fraction, 118);
                if (this.enabled && image != null) {
                    float width = Float.intBitsToFloat((int) (drawScope.b() >> 32));
                    float maxWidth = drawScope.a() * 534.0F;
                    // The image width is the smaller of the canvas width and 534 × drawScope.a().
                    // E.g. width 1080 and a() 1.5 give 801, so in LTR the offset is 279.
                    int imageWidth = s3.a_2.E(!(maxWidth > width) ? maxWidth : width);
                    // The image sits against the trailing edge in left-to-right layouts
                    int offsetX = drawScope.getLayoutDirection() == I0.l_2.Ltr
                            ? s3.a_2.E(Float.intBitsToFloat((int) (drawScope.b() >> 32))) - imageWidth : 0;
                    int height = s3.a_2.E(Float.intBitsToFloat((int) (drawScope.b() & 4294967295L)));
                    A.l_2.m(drawScope, image, 0L, 0L, (long) offsetX << 32,
                            (long) imageWidth << 32 | 4294967295L & height, fraction, null, 1, 454);
                }
                return Unit.INSTANCE;
            }
            case 3 -> {
                MutableState alpha = (MutableState) this.extra;
                MutableState hidden = (MutableState) this.state;
                V.N_2 layer = (V.N_2) input;
                Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                // A hidden layer that is not enabled is drawn at 0.01 alpha instead of the
                // animated alpha.
                layer.c(((Boolean) hidden.getValue()).booleanValue() && !this.enabled ? 0.01F
                        : ((Number) alpha.getValue()).floatValue());
                layer.f(0);
                return Unit.INSTANCE;
            }
            case 4 -> {
                Context context = (Context) this.state;
                MutableState selection = (MutableState) this.extra;
                String id = (String) input;
                Intrinsics.checkNotNullParameter(id, "id");
                // Toggles the id: it is removed if present and added otherwise. The new set is
                // stored before it is persisted.
                selection.setValue(((Set) selection.getValue()).contains(id) ? b3.J_2.P((Set) selection.getValue(), id)
                        : b3.J_2.R((Set) selection.getValue(), id));
                Set ids = (Set) selection.getValue();
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(ids, "ids");
                boolean video = this.enabled;
                // Writes to the same preferences file and keys as DeferredAction's default branch.
                // enabled chooses the video or photo keys, and the matching "_single" flag is
                // always set to true.
                context.getSharedPreferences("local_saver_selection", 0).edit()
                        .putStringSet(video ? "video_ids" : "photo_ids", b3.r_2.Q0((Iterable) ids))
                        .putBoolean(video ? "video_single" : "photo_single", true).apply();
                return Unit.INSTANCE;
            }
            default -> {
                FocusRequester requester = (FocusRequester) this.state;
                Function0 canFocus = (Function0) this.extra;
                T.n_2 properties = (T.n_2) input;
                Intrinsics.checkNotNullParameter(properties, "$this$focusProperties");
                // The requester is applied only when it exists and canFocus returns true.
                if (requester != null && (Boolean) canFocus.invoke()) {
                    properties.b(requester);
                }
                if (this.enabled) {
                    properties.a(FocusRequester.Companion.getCancel());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
