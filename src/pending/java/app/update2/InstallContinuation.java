/*
 * Holds context, apkFile, force and step for UpdateManager.install between suspension points. n
 * stores the value it resumes with, sets the sign bit of label, and calls install again with null,
 * false and itself.
 */
package app.update2;

import android.content.Context;

import java.io.File;

// Continuation for UpdateManager.install(...)
public final class InstallContinuation extends h3.c_2 {
    public Context context;
    public File apkFile;
    public boolean force;
    public q3.t_2 step;
    public Object result;
    public int label;
    public final UpdateManager owner;

    public InstallContinuation(UpdateManager owner, h3.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        // Setting the sign bit keeps the lower 31 bits of label as they were; for example, 1
        // becomes 0x80000001.
        label |= Integer.MIN_VALUE;
        return owner.install(null, null, false, this);
    }
}
