/*
 * Holds the values of UpdateManager.downloadAndVerify between suspension points: the releases, the
 * working, target and backup files, and an iterator with its index. n stores the value it resumes
 * with, sets the sign bit of label, and calls downloadAndVerify again with null arguments, false
 * and itself, so these fields are its only carried state.
 */
package app.update2;

import android.content.Context;

import java.io.File;
import java.util.Iterator;

// Continuation for UpdateManager.downloadAndVerify(...)
public final class ReleaseCheckContinuation extends h3.c_2 {
    public Context context;
    public ReleaseInfo release;
    public ReleaseInfo previousRelease;
    public File file;
    public File targetFile;
    public File backupFile;
    public final UpdateManager owner;
    public boolean flag;
    public int label;
    public int index;
    public Iterator iterator;
    public String name;
    public Object result;

    public ReleaseCheckContinuation(UpdateManager owner, h3.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        // Only the sign bit changes; for example, label 2 becomes 0x80000002.
        label |= Integer.MIN_VALUE;
        return owner.downloadAndVerify(null, null, null, false, this);
    }
}
