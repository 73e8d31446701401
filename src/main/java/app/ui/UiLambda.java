/*
 * Bundles several Compose callbacks into one Function1, chosen by kind, with state, extra and
 * enabled holding each callback's captured values. Kind 0 builds a cached backdrop and hands
 * drawing to BackdropDrawer, kind 1 plays a move or limit sound before forwarding a step, and kind
 * 2 draws a dimming layer and an image. Kind 3 sets layer alpha, kind 4 toggles a selected id and
 * saves the selection, and any other kind sets focus neighbours. The typed constructors fix kinds
 * 1 to 4, so kind 0 and the focus case can only come from the general constructor.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import aerial.sources.SoundEffectPlayer;
import aerial.sources.SoundEffect;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.focus.FocusRequester;

public final class UiLambda implements Function1 {
    public final int kind;
    public final Object state;
    public final Object extra;
    public final boolean enabled;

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

    public UiLambda(MutableState extra, boolean enabled, ImageBitmap state) {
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

    public UiLambda(boolean enabled, State extra, MutableState state) {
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
                CacheDrawScope scope = (CacheDrawScope) input;
                Intrinsics.checkNotNullParameter(scope, "$this$drawWithCache");

                Rect rect = null;
                ImageBitmap blurredImage = surface.frost;
                long screen = surface.screen;
                // The frost image is used only when it exists and both halves of the packed screen
                // size, read back as floats, are positive. Otherwise neither an image nor a source
                // rect reaches the drawer.
                if (!(blurredImage != null && Float.intBitsToFloat((int) (screen >> 32)) > 0.0f && Float.intBitsToFloat((int) (screen & 4294967295L)) > 0.0f)) {
                    blurredImage = null;
                }
                if (blurredImage != null) {
                    Rect area = (Rect) bounds.getValue();
                    if (area != null) {
                        // Maps the on-screen bounds onto the blurred bitmap's pixel grid
                        Bitmap bitmap = AndroidImageBitmap_androidKt.asAndroidBitmap(blurredImage);
                        // The scale converts screen units to bitmap pixels: a 270-pixel-wide
                        // bitmap on a 1080-wide screen gives 0.25, so an area left of 400 maps to
                        // 100.
                        float scaleX = bitmap.getWidth() / Float.intBitsToFloat((int) (screen >> 32));
                        float scaleY = bitmap.getHeight() / Float.intBitsToFloat((int) (screen & 4294967295L));
                        // Each edge is passed with limits taken from the bitmap size, and right
                        // and bottom get lower limits one past left and top.
                        int left = t0.k_2.j(s3.a_2.E(area.getLeft() * scaleX), 0, bitmap.getWidth() - 1);
                        int top = t0.k_2.j(s3.a_2.E(area.getTop() * scaleY), 0, bitmap.getHeight() - 1);
                        int right = t0.k_2.j(s3.a_2.E(area.getRight() * scaleX), left + 1, bitmap.getWidth());
                        int bottom = t0.k_2.j(s3.a_2.E(area.getBottom() * scaleY), top + 1, bitmap.getHeight());
                        rect = new Rect(left, top, right, bottom);
                    }
                }
                // Width and height are raised to at least 1, then packed with width high and
                // height low into the size handed to BackdropDrawer.
                int outW = s3.a_2.E(Float.intBitsToFloat((int) (S.CacheDrawScopeOps.size(scope) >> 32)));
                if (outW < 1) {
                    outW = 1;
                }
                int outH = s3.a_2.E(Float.intBitsToFloat((int) (S.CacheDrawScopeOps.size(scope) & 4294967295L)));
                if (outH < 1) {
                    outH = 1;
                }
                long outSize = (((long) outW) << 32) | (outH & 4294967295L);
                // The gradient starts at the origin and runs straight down to 95% of the height,
                // but never less than 1 dp. A 100 px tall area ends at 95, while a 1 px tall area
                // at density 2 ends at 2.
                Brush brush = V.M_2.linearGradient(((long) Float.floatToRawIntBits(0.0f) << 32) | (4294967295L & Float.floatToRawIntBits(0.0f)), ((long) Float.floatToRawIntBits(0.0f) << 32) | (4294967295L & Float.floatToRawIntBits(Float.intBitsToFloat((int) (S.CacheDrawScopeOps.size(scope) & 4294967295L)) * 0.95f < ((float) 1) * scope.getDensity() ? ((float) 1) * scope.getDensity() : Float.intBitsToFloat((int) (S.CacheDrawScopeOps.size(scope) & 4294967295L)) * 0.95f)), kotlin.collections.ArraysKt.asList(new Object[]{V.u_2.box(V.u_2.b(V.u_2.c, 0.16f)), V.u_2.box(V.u_2.f), V.u_2.box(V.u_2.b(V.u_2.c, 0.035f))}));

                // Everything above is kept by drawWithCache until the size changes or a state read
                // in this block, such as bounds, changes.
                return scope.onDrawBehind(new BackdropDrawer(surface, blurredImage, rect, outSize, brush, this.enabled));
            }
            case 1 -> {
                MutableState position = (MutableState) this.state;
                MutableState onStep = (MutableState) this.extra;
                Integer step = (Integer) input;
                int delta = step;
                // When enabled is off, a step past either end of the 0 to 1 range plays Limit and
                // copies lastKeyTime into lastMoveTime; that means forward at 0.999 or more, or
                // backward at 0.001 or less. Every other step, including zero, plays Move.
                if (!this.enabled && (delta > 0 && ((Number) position.getValue()).floatValue() >= 0.999F
                        || delta < 0 && ((Number) position.getValue()).floatValue() <= 0.001F)) {
                    SoundEffectPlayer player = SoundEffectPlayer.INSTANCE;
                    SoundEffectPlayer.lastMoveTime = SoundEffectPlayer.lastKeyTime;
                    player.play(SoundEffect.Limit);
                } else {
                    SoundEffectPlayer.INSTANCE.play(SoundEffect.Move);
                }
                ((Function1) onStep.getValue()).invoke(step);
                return Unit.INSTANCE;
            }
            case 2 -> {
                MutableState alpha = (MutableState) this.extra;
                ImageBitmap image = (ImageBitmap) this.state;
                DrawScope drawScope = (DrawScope) input;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                float fraction = ((Number) alpha.getValue()).floatValue();
                // Uses 0.52 when enabled is off and 0.16 when it is on, both scaled by the current
                // fraction; a fraction of 0.5 with enabled off gives 0.26.
                A.l_2.r(drawScope, V.u_2.b, 0L, 0L, (!this.enabled ? 0.52F : 0.16F) * fraction, 118);
                if (this.enabled && image != null) {
                    float width = Float.intBitsToFloat((int) (X.d_2.b(drawScope) >> 32));
                    float maxWidth = drawScope.getDensity() * 534.0F;
                    // Takes the smaller of 534 dp and the canvas width. At density 2 on a 1920 px
                    // canvas that is 1068, leaving an offset of 852 in left-to-right layouts.
                    int imageWidth = s3.a_2.E(!(maxWidth > width) ? maxWidth : width);
                    // The image sits against the trailing edge in left-to-right layouts
                    int offsetX = drawScope.getLayoutDirection() == LayoutDirection.Ltr
                            ? s3.a_2.E(Float.intBitsToFloat((int) (X.d_2.b(drawScope) >> 32))) - imageWidth : 0;
                    int height = s3.a_2.E(Float.intBitsToFloat((int) (X.d_2.b(drawScope) & 4294967295L)));
                    A.l_2.m(drawScope, image, 0L, 0L, (long) offsetX << 32,
                            (long) imageWidth << 32 | 4294967295L & height, fraction, null, 1, 454);
                }
                return Unit.INSTANCE;
            }
            case 3 -> {
                MutableState alpha = (MutableState) this.extra;
                MutableState hidden = (MutableState) this.state;
                GraphicsLayerScope layer = (GraphicsLayerScope) input;
                Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                // Hidden with enabled off forces 0.01; otherwise the alpha state applies, even
                // while hidden if enabled is set.
                layer.setAlpha(((Boolean) hidden.getValue()).booleanValue() && !this.enabled ? 0.01F
                        : ((Number) alpha.getValue()).floatValue());
                androidx.compose.ui.graphics.a_2.setCompositingStrategy(layer, 0);
                return Unit.INSTANCE;
            }
            case 4 -> {
                Context context = (Context) this.state;
                MutableState selection = (MutableState) this.extra;
                String id = (String) input;
                Intrinsics.checkNotNullParameter(id, "id");
                // Toggles membership: toggling b in {a, b} gives {a}, and toggling c gives {a, b,
                // c}. The state receives a new set rather than a changed one.
                selection.setValue(((Set) selection.getValue()).contains(id) ? kotlin.collections.SetsKt.minus((Set) selection.getValue(), id)
                        : kotlin.collections.SetsKt.plus((Set) selection.getValue(), id));
                Set ids = (Set) selection.getValue();
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(ids, "ids");
                boolean video = this.enabled;
                // Persists the updated set under the same keys as DeferredAction's default branch,
                // with enabled choosing video over photo.
                context.getSharedPreferences("local_saver_selection", 0).edit()
                        .putStringSet(video ? "video_ids" : "photo_ids", kotlin.collections.CollectionsKt.toSet((Iterable) ids))
                        .putBoolean(video ? "video_single" : "photo_single", true).apply();
                return Unit.INSTANCE;
            }
            default -> {
                FocusRequester requester = (FocusRequester) this.state;
                Function0 canFocus = (Function0) this.extra;
                FocusProperties properties = (FocusProperties) input;
                Intrinsics.checkNotNullParameter(properties, "$this$focusProperties");
                // The left neighbour is set only when a requester exists and canFocus returns true
                // at this call.
                if (requester != null && (Boolean) canFocus.invoke()) {
                    properties.setLeft(requester);
                }
                // When enabled, the right neighbour is set to Cancel, which stops focus moving
                // right from this node.
                if (this.enabled) {
                    properties.setRight(FocusRequester.Companion.getCancel());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
