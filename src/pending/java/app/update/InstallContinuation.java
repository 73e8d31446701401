package app.update;

import android.content.Context;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The continuation for UpdateManager.installWithFallback.
 */
public final class InstallContinuation extends ContinuationImpl {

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

    public File apkFile;

    public SavedStateHolder resultHolder;

    public boolean force;

    /**
     * Constructs the continuation for UpdateManager.installWithFallback.
     *
     * @param manager The manager.
     * @param completion The completion continuation.
     */
    public InstallContinuation(final UpdateManager manager, final ContinuationImpl completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // OR-ing in the sign bit keeps the low bits of label, so a label of 2 becomes 0x80000002
        // and the step number is still there.
        this.label |= Integer.MIN_VALUE;
        // The saved context, file and flag stay in the fields; this call passes only the
        // continuation itself.
        return this.manager.installWithFallback(null, null, false, this);
    }
}
