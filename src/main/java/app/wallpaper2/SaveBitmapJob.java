/*
 * Runs one of two coroutine bodies that save a bitmap to a file. The File-first constructor sets
 * mode 0: reuse a cached PNG thumbnail if the target exists, or else make the thumbnail, write it
 * and return it. The Bitmap-first constructor sets mode 1: write the source as JPEG and return
 * whether that worked, paired with a thumbnail of the source. invoke makes a new job through
 * create, which keeps the mode and stores the scope, and then runs that job's body.
 */
package app.wallpaper2;

import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import aerial.sources.DiagLog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

public final class SaveBitmapJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects the cached-thumbnail body and any other value the JPEG save. It is fixed by which
     * constructor was called.
     */
    public final int mode;
    public final Bitmap source;
    public final File target;
    public Object scope;

    public SaveBitmapJob(File file, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.mode = 0;
        this.target = file;
        this.source = bitmap;
    }

    public SaveBitmapJob(Bitmap bitmap, File file, Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.source = bitmap;
        this.target = file;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Each call runs on a new instance from create, so one instance's fields are never
                // shared between runs.
                return ((SaveBitmapJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SaveBitmapJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Boolean bool;
        Bitmap bitmap;
        switch (this.mode) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                S0.e_2.a0(obj);
                // An existing file is taken as the cached thumbnail and decoded directly, and no
                // new thumbnail is made. If decoding fails, decodeFile returns null and that null
                // is the result.
                if (this.target.exists()) {
                    bitmap = BitmapFactory.decodeFile(this.target.getPath());
                } else {
                    // The elapsed nanoseconds are divided by 1,000,000 and logged as whole
                    // milliseconds, e.g. 12,400,000 ns logs as 12 ms.
                    long nanoTime = System.nanoTime();
                    Bitmap thumbnail = BitmapUtils.makeThumbnail(this.source);
                    DiagLog appLog = DiagLog.instance;
                    DiagLog.log("clip glass made in " + ((System.nanoTime() - nanoTime) / 1000000) + " ms");
                    Object result;
                    try {
                        FileOutputStream stream = new FileOutputStream(this.target);
                        boolean compressed;
                        try {
                            compressed = thumbnail.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        } catch (Throwable cause) {
                            // The stream and the cause go to R2.e_2.m before the rethrow. The
                            // outer catch then takes the throwable, so a failed write does not end
                            // the job.
                            R2.e_2.m(stream, cause);
                            throw cause;
                        }
                        stream.close();
                        result = Boolean.valueOf(compressed);
                    } catch (Throwable failure) {
                        result = S0.e_2.q(failure);
                    }
                    Throwable error = a3.j_2.a(result);
                    if (error != null) {
                        Log.w("AerialWallpaper", "could not keep the clip's glass", error);
                    }
                    // A partial file would be decoded to null by the next call, so it goes.
                    if (error != null || Boolean.FALSE.equals(result)) {
                        this.target.delete();
                    }
                    // The new thumbnail is returned even when saving failed; only the cached copy
                    // is lost.
                    bitmap = thumbnail;
                }
                return bitmap;
            default:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.scope;
                S0.e_2.a0(obj);
                Object saved;
                try {
                    FileOutputStream stream = new FileOutputStream(this.target);
                    boolean compressed;
                    try {
                        // The full source frame is written as JPEG at quality 90, unlike the PNG
                        // thumbnail of mode 0.
                        compressed = this.source.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                    } catch (Throwable cause) {
                        R2.e_2.m(stream, cause);
                        throw cause;
                    }
                    stream.close();
                    saved = Boolean.valueOf(compressed);
                } catch (Throwable failure) {
                    saved = S0.e_2.q(failure);
                }
                Throwable error = a3.j_2.a(saved);
                if (error != null) {
                    Log.w("AerialWallpaper", "could not keep the film's frame", error);
                }
                Bitmap frame = this.source;
                // A failed write becomes FALSE, so the pair's first element is always a Boolean
                // and never a failure object.
                if (saved instanceof Result.Failure) {
                    bool = Boolean.FALSE;
                } else {
                    bool = (Boolean) saved;
                }
                // The thumbnail is made from the bitmap in memory, so it is produced even when the
                // file could not be written.
                return new Pair(bool, BitmapUtils.makeThumbnail(frame));
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                // The mode is decided only by argument order, so create must call the matching
                // constructor. Swapping the arguments would run the other body.
                SaveBitmapJob saveBitmapJob = new SaveBitmapJob(this.target, this.source, continuation);
                // The scope passed to invoke is kept on the new instance, the one whose body runs.
                saveBitmapJob.scope = obj;
                return saveBitmapJob;
            default:
                SaveBitmapJob saveBitmapJob2 = new SaveBitmapJob(this.source, this.target, continuation);
                saveBitmapJob2.scope = obj;
                return saveBitmapJob2;
        }
    }
}
