package app.update2;

import app.aerial.AerialSupport;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.File;

// Variant 0 stages the APK for install; variant 1 reports whether the APK passes validation.
public final class ApkCheckLambda extends h3.i_2 implements p3.e_2 {
    public final int label;
    public final File file;
    public final Context context;
    public Object result;

    public ApkCheckLambda(final Context context, final File file, final f3.c_2 completion, final int variant) {
        // Arity 2 means the scope and the completion.
        super(2, completion);
        // label stores the fixed variant, 0 or 1, and never changes; it is not a step counter.
        this.label = variant;
        this.context = context;
        this.file = file;
    }

    @Override
    public final Object h(final Object scope, final Object completion) {
        final int variant = this.label;
        final A3.B_2 coroutineScope = (A3.B_2) scope;
        final f3.c_2 continuation = (f3.c_2) completion;
        switch (variant) {
            case 0: {
                return ((ApkCheckLambda) this.l(continuation, coroutineScope)).n(a3.n_2.a);
            }
            default: {
                return ((ApkCheckLambda) this.l(continuation, coroutineScope)).n(a3.n_2.a);
            }
        }
    }

    @Override
    public final f3.c_2 l(final f3.c_2 completion, final Object scope) {
        switch (this.label) {
            case 0: {
                final ApkCheckLambda stageLambda = new ApkCheckLambda(this.context, this.file, completion, 0);
                // The result field holds the scope here, not an outcome.
                stageLambda.result = scope;
                return (stageLambda);
            }
            default: {
                final ApkCheckLambda validateLambda = new ApkCheckLambda(this.context, this.file, completion, 1);
                validateLambda.result = scope;
                return (validateLambda);
            }
        }
    }

    @Override
    public final Object n(final Object obj) {
        switch (this.label) {
            case 0: {
                S0.e_2.a0(obj);
                final Object noResult = null;
                Object staged;
                try {
                    staged = AerialSupport.stageApkForInstall(this.context, this.file);
                }
                catch (final Throwable t) {
                    staged = S0.e_2.q(t);
                }
                Object outcome;
                // A staging value that is an a3.i_2 becomes null, so callers receive either the
                // staged value or null.
                if (staged instanceof a3.i_2) {
                    outcome = noResult;
                }
                else {
                    outcome = staged;
                }
                return outcome;
            }
            default: {
                S0.e_2.a0(obj);
                Object checked;
                try {
                    final PackageInfo readPackageInfo = UpdateManager.readPackageInfo(this.context, this.file);
                    boolean valid = false;
                    // A null PackageInfo counts as invalid. The APK passes only when validateApk
                    // reports no error.
                    if (readPackageInfo != null) {
                        if (UpdateManager.validateApk(this.context, this.file, readPackageInfo).error == null) {
                            valid = true;
                        }
                    }
                    final boolean apkValid = valid;
                    checked = apkValid;
                }
                catch (final Throwable t2) {
                    checked = S0.e_2.q(t2);
                }
                Object outcome = checked;
                // An a3.i_2 outcome becomes FALSE, so this variant always returns a Boolean.
                if (checked instanceof a3.i_2) {
                    outcome = Boolean.FALSE;
                }
                return outcome;
            }
        }
    }
}
