package app.wallpaper;

import android.graphics.Bitmap;

import app.wallpaper2.WallpaperStore;

/**
 * Loads a bitmap of width by height from source and pairs it with id. The result is null when the
 * store returns no bitmap.
 */
public final class LoadBitmapJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String source;
    public final int width;
    public final int height;
    public final long id;

    public LoadBitmapJob(String source, int width, int height, long id, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.width = width;
        this.height = height;
        this.id = id;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) o;
        return ((LoadBitmapJob) create(scope, (kotlin.coroutines.Continuation) o1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation d) {
        int i = this.height;
        long id = this.id;
        return new LoadBitmapJob(this.source, this.width, i, id, d);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S0.e_2.c0(obj);
        WallpaperStore INSTANCE = WallpaperStore.INSTANCE;
        Bitmap bitmap = WallpaperStore.loadBitmap(this.width, this.height, this.source);
        if (bitmap != null) {
            Long boxedId = new Long(this.id);
            return new kotlin.Pair(bitmap, boxedId);
        }
        return null;
    }
}
