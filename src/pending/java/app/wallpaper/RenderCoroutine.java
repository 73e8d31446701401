/*
 * One suspend-lambda class with two behaviors, selected by variant, which each constructor fixes.
 * Variant 0 paints an entry's thumbnail into a new ARGB_8888 bitmap sized from an IntSize state,
 * filling only a path from BitmapShapes.roundedRectPath. Variant 1 calls scrollBy(amount) on a
 * ScrollScope and stores the returned value in a FloatRef. invoke always goes through create,
 * which rebuilds the same variant from the stored fields, so every run uses the original amount
 * and target.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import app.aerial.media.ComposeState;
import app.aerial.media.MutableState;
import app.frost.BitmapShapes;
import app.settings.continuation.CoroutineScope;

public final class RenderCoroutine extends h3.SuspendLambda implements p3.Function2 {
    /**
     * 0 selects the thumbnail render; each switch below treats any other value as the scroll case.
     */
    public final int variant;
    /**
     * Holds the entry for variant 0 and the ScrollScope passed to create for variant 1.
     */
    public Object subject;
    public final float amount;
    public final Object target;

    public RenderCoroutine(float f, MutableState g0Var, f3.Continuation continuation, launcher.ItemEntry entry) {
        super(2, continuation);
        this.variant = 0;
        this.subject = entry;
        this.amount = f;
        this.target = g0Var;
    }

    public RenderCoroutine(q3.FloatRef ref, float f, f3.Continuation continuation) {
        super(2, continuation);
        this.variant = 1;
        this.target = ref;
        this.amount = f;
    }

    @Override // p3.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                return ((RenderCoroutine) create((f3.Continuation) obj2, coroutineScope)).invokeSuspend(a3.Unit.INSTANCE);
            default:
                o.ScrollScope scrollScope = (o.ScrollScope) obj;
                f3.Continuation continuationCreate2 = create((f3.Continuation) obj2, scrollScope);
                a3.Unit unit2 = a3.Unit.INSTANCE;
                ((RenderCoroutine) continuationCreate2).invokeSuspend(unit2);
                // The scroll variant always returns Unit and discards invokeSuspend's result.
                return unit2;
        }
    }

    @Override // h3.SuspendLambda
    public final f3.Continuation create(f3.Continuation continuation, Object obj) {
        switch (this.variant) {
            case 0:
                // Variant 0 ignores the scope argument, because its subject is the entry and not
                // the scope.
                launcher.ItemEntry entry = (launcher.ItemEntry) this.subject;
                MutableState g0Var = (MutableState) this.target;
                return new RenderCoroutine(this.amount, g0Var, continuation, entry);
            default:
                RenderCoroutine renderCoroutine = new RenderCoroutine((q3.FloatRef) this.target, this.amount, continuation);
                renderCoroutine.subject = obj;
                return renderCoroutine;
        }
    }

    @Override // h3.SuspendLambda
    public final Object invokeSuspend(Object result) {
        int i = this.variant;
        float f = this.amount;
        Object obj = this.target;
        switch (i) {
            case 0:
                S0.ResultKt.throwOnFailure(result);
                Bitmap bitmap2 = V.ImageEncoder.asAndroidBitmap(((launcher.ItemEntry) this.subject).thumbnail.image);
                ComposeState c1_2 = (MutableState) obj;
                // IntSize packs width into the high 32 bits and height into the low 32 bits, so
                // 1920x1080 is (1920 << 32) | 1080.
                int i2 = (int) (((I0.IntSize) c1_2.getValue()).packedValue >> 32);
                int i3 = (int) (((I0.IntSize) c1_2.getValue()).packedValue & 4294967295L);
                q3.Intrinsics.checkNotNullParameter(bitmap2, "src");
                // Each side is raised to at least 1, because Bitmap.createBitmap rejects zero or
                // negative dimensions.
                Bitmap bitmapCreateBitmap = Bitmap.createBitmap(i2 < 1 ? 1 : i2, i3 >= 1 ? i3 : 1, Bitmap.Config.ARGB_8888);
                Paint paint = new Paint(3);
                Shader shader = new BitmapShader(bitmap2, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                Matrix matrix = new Matrix();
                float width = i2;
                float height = i3;
                // Stretch the source to fill the target size.
                matrix.setScale(width / bitmap2.getWidth(), height / bitmap2.getHeight());
                shader.setLocalMatrix(matrix);
                paint.setShader(shader);
                // The path built over the full bitmap bounds, using amount, limits which pixels
                // the shader paints.
                new Canvas(bitmapCreateBitmap).drawPath(BitmapShapes.roundedRectPath(new U.Rect(0.0f, 0.0f, width, height), f, 0.0f, 12).path, paint);
                return new V.AndroidImageBitmap(BitmapShapes.prepareBitmap(bitmapCreateBitmap));
            default:
                S0.ResultKt.throwOnFailure(result);
                ((q3.FloatRef) obj).element = ((o.ScrollScope) this.subject).scrollBy(f);
                return a3.Unit.INSTANCE;
        }
    }
}
