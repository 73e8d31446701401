/*
 * Runs one of two disk jobs for a bitmap, with the mode chosen by which constructor is used. Mode
 * 0 returns the bitmap made by BitmapEncoder.makeGlass: it reads that bitmap from the file when
 * the file exists, and otherwise makes it and writes it to the file as PNG. Mode 1 writes the
 * bitmap itself as JPEG, then returns an a3.g_2 built from the save result and a newly made glass
 * bitmap. h starts a run: k copies the job with the given continuation and scope, and n does the
 * work on that copy.
 */
package app.wallpaper2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import app.cec.DiagLog;
import java.io.File;
import java.io.FileOutputStream;

public final class BitmapSaver extends h3.i_2 implements p3.e_2 {
    public final File file;
    public final Bitmap bitmap;
    public final int mode;
    /**
     * Set only on copies made by k, to the object passed in; n does not read it.
     */
    public Object scope;

    /**
     * Bitmap-first argument order selects mode 1, the JPEG write.
     */
    public BitmapSaver(Bitmap bitmap, File file, f3.c_2 continuation) {
        super(2, continuation);
        this.mode = 1;
        this.file = file;
        this.bitmap = bitmap;
    }

    /**
     * File-first argument order selects mode 0, the cached glass.
     */
    public BitmapSaver(File file, Bitmap bitmap, f3.c_2 continuation) {
        super(2, continuation);
        this.mode = 0;
        this.file = file;
        this.bitmap = bitmap;
    }

    @Override // p3.e_2
    public final Object h(Object obj, Object obj2) {
        int mode = this.mode;
        A3.B_2 coroutineScope = (A3.B_2) obj;
        f3.c_2 continuation = (f3.c_2) obj2;
        // Both branches copy the job through k and run n on the copy, passing a3.n_2.a.
        switch (mode) {
            case 0:
                return ((BitmapSaver) k(continuation, coroutineScope)).n(a3.n_2.a);
            default:
                return ((BitmapSaver) k(continuation, coroutineScope)).n(a3.n_2.a);
        }
    }

    @Override // h3.i_2
    public final f3.c_2 k(f3.c_2 continuation, Object obj) {
        BitmapSaver bitmapSaver;
        switch (this.mode) {
            case 0:
                // Each copy is built through the constructor whose argument order matches this
                // mode, which is the only thing that keeps the copy's mode the same; swapping the
                // arguments would flip mode 0 to 1 or back.
                bitmapSaver = new BitmapSaver(this.file, this.bitmap, continuation);
                bitmapSaver.scope = obj;
                break;
            default:
                bitmapSaver = new BitmapSaver(this.bitmap, this.file, continuation);
                bitmapSaver.scope = obj;
                break;
        }
        return bitmapSaver;
    }

    @Override // h3.i_2
    public final Object n(Object obj) {
        switch (this.mode) {
            case 0: {
                S0.e_2.c0(obj);
                Bitmap glass;
                // An existing file is decoded as the glass and no new one is made;
                // BitmapFactory.decodeFile returns null when it cannot decode the file, and that
                // null is what n returns.
                if (this.file.exists()) {
                    glass = BitmapFactory.decodeFile(this.file.getPath());
                } else {
                    // Only makeGlass is timed; for example, 12,400,000 ns elapsed divides to 12
                    // ms, with the fraction dropped.
                    long nanoTime = System.nanoTime();
                    float[] matrix = BitmapEncoder.matrix;
                    glass = BitmapEncoder.makeGlass(this.bitmap);
                    DiagLog diagLog = DiagLog.INSTANCE;
                    DiagLog.log("clip glass made in " + (System.nanoTime() - nanoTime) / 1000000 + " ms");
                    // Write the glass as PNG; any failure, including on close, becomes a failed result
                    Object outcome;
                    try {
                        FileOutputStream stream = new FileOutputStream(this.file);
                        boolean compressed;
                        // The inner catch hands the stream and the error to R2.e_2.m before
                        // rethrowing, so the outer catch still receives the original error.
                        try {
                            compressed = glass.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        } catch (Throwable e) {
                            R2.e_2.m(stream, e);
                            throw e;
                        }
                        stream.close();
                        outcome = compressed;
                    } catch (Throwable e) {
                        outcome = S0.e_2.q(e);
                    }
                    Throwable error = a3.j_2.a(outcome);
                    // A failed write is logged and its partial file removed. The freshly made glass
                    // is still returned, and the next call will make it again.
                    if (error != null) {
                        Log.w("AerialWallpaper", "could not keep the clip's glass", error);
                    }
                    // When compress returns false without throwing, the file is deleted too, but
                    // nothing is logged in that case.
                    if (error != null || Boolean.FALSE.equals(outcome)) {
                        this.file.delete();
                    }
                }
                return glass;
            }
            default: {
                S0.e_2.c0(obj);
                // Write the frame as JPEG; any failure, including on close, becomes a failed result
                Object outcome;
                try {
                    FileOutputStream stream = new FileOutputStream(this.file);
                    boolean compressed;
                    try {
                        // Unlike the glass, the frame is written as JPEG at quality 90, and the
                        // file is not deleted when this write fails.
                        compressed = this.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                    } catch (Throwable e) {
                        R2.e_2.m(stream, e);
                        throw e;
                    }
                    stream.close();
                    outcome = compressed;
                } catch (Throwable e) {
                    outcome = S0.e_2.q(e);
                }
                Throwable error = a3.j_2.a(outcome);
                if (error != null) {
                    Log.w("AerialWallpaper", "could not keep the film's frame", error);
                }
                // An outcome of type a3.i_2 counts as false; otherwise the Boolean from compress
                // is kept, so false covers both a thrown error and compress declining.
                Boolean saved = (Boolean) (outcome instanceof a3.i_2 ? Boolean.FALSE : outcome);
                // The glass is made from the bitmap in memory, not from the written file, so it is
                // produced whether or not the write succeeded.
                Bitmap glass = BitmapEncoder.makeGlass(this.bitmap);
                return new a3.g_2(saved, glass);
            }
        }
    }
}
