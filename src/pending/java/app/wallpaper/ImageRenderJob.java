/*
 * Coroutine body that loads one image through ImageLoader.load using the stored size, crop flag
 * and offsets, and returns the outcome as an a3.Result instead of throwing. invoke builds a fresh
 * copy through create, which copies the constructor arguments and records the scope, then runs
 * invokeSuspend on that copy with Unit. The parameters are final, so each run loads with the same
 * arguments.
 */
package app.wallpaper;

import java.util.WeakHashMap;

import app.settings.continuation.CoroutineScope;

public final class ImageRenderJob extends h3.SuspendLambda implements p3.Function2 {
    public Object scope;
    public final launcher.ImageSource source;
    public final int width;
    public final int height;
    public final boolean crop;
    public final float offsetX;
    public final float offsetY;

    public ImageRenderJob(launcher.ImageSource imageSource, int i, int i2, boolean z, float f, float f2, f3.Continuation continuation) {
        super(2, continuation);
        this.source = imageSource;
        this.width = i;
        this.height = i2;
        this.crop = z;
        this.offsetX = f;
        this.offsetY = f2;
    }

    @Override // p3.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((ImageRenderJob) create((f3.Continuation) obj2, coroutineScope)).invokeSuspend(a3.Unit.INSTANCE);
    }

    @Override // h3.SuspendLambda
    public final f3.Continuation create(f3.Continuation continuation, Object obj) {
        float f = this.offsetX;
        float f2 = this.offsetY;
        ImageRenderJob job = new ImageRenderJob(this.source, this.width, this.height, this.crop, f, f2, continuation);
        job.scope = obj;
        return job;
    }

    @Override // h3.SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // A failed resume result is rethrown here, before any loading starts.
        S0.ResultKt.throwOnFailure(result);
        launcher.ImageSource imageSource = this.source;
        int i = this.width;
        int i2 = this.height;
        boolean z = this.crop;
        float f = this.offsetX;
        float f2 = this.offsetY;
        Object objQ;
        // Any Throwable from the load becomes a failure value, so callers inspect the returned
        // Result rather than catching.
        try {
            WeakHashMap weakHashMap = ImageLoader.cache;
            objQ = ImageLoader.load(imageSource.uri, i, i2, z, f, f2);
        } catch (Throwable th) {
            objQ = S0.ResultKt.createFailure(th);
        }
        return new a3.Result(objQ);
    }
}
