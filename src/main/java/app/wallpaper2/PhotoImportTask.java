package app.wallpaper2;

import java.io.FileInputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Imports one photo sent from the phone through {@link AerialWallpaperState#importPhoto}; gives
 * the new wallpaper id, or null when the copy failed.
 */
public final class PhotoImportTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileInputStream stream;
    public int label;

    public PhotoImportTask(FileInputStream stream, Continuation completion) {
        super(2, completion);
        this.stream = stream;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PhotoImportTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PhotoImportTask(stream, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                return AerialWallpaperState.INSTANCE.importPhoto(stream, this);
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
