/*
 * Holds the suspended locals of UpdateManager.downloadWithFallback, among them candidate releases,
 * an iterator and files, and resumes it by calling back with this object.
 */
package app.update;

import android.content.Context;

import java.io.File;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The continuation for UpdateManager.downloadWithFallback.
 */
public final class ReleaseSearchContinuation extends ContinuationImpl {

    public final UpdateManager manager;

    /**
     * The result.
     */
    public Object result;

    /**
     * The label.
     */
    public int label;

    public Context context;

    public Release best;

    public Release candidate;

    public String version;

    public File apkFile;

    public boolean found;

    public File target;

    public Iterator iterator;

    public File cacheDir;

    public int step;

    /**
     * Constructs the continuation for UpdateManager.downloadWithFallback.
     *
     * @param manager The manager.
     * @param completion The completion continuation.
     */
    public ReleaseSearchContinuation(final UpdateManager manager, final ContinuationImpl completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // Only the sign bit is set, so the low bits recording where the method suspended survive
        // while the label turns negative.
        this.label |= Integer.MIN_VALUE;
        // The null and false arguments carry nothing; state on re-entry must come from this
        // object's fields.
        return this.manager.downloadWithFallback(null, null, null, false, this);
    }
}
