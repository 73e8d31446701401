/*
 * A two-argument suspend lambda whose label picks one of two jobs: 0 calls
 * AerialSupport.stageApkForInstall, and any other value reads the file's PackageInfo through
 * UpdateManager and validates it. invoke builds a fresh instance through create, bound to the
 * caller's continuation, and runs its invokeSuspend at once with Unit. create copies context, file
 * and the variant, so the new instance does the same job as the one it came from. Throwables from
 * the work are caught inside invokeSuspend. A caught value that is a kotlin.Result.Failure becomes
 * null when staging and Boolean.FALSE when validating.
 */
package app.update2;

import app.aerial.AerialSupport;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.File;

// Variant 0 stages the APK for install; variant 1 reports whether the APK passes validation.
public final class ApkCheckLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the variant, not a resume step. It is final and fixed at construction, and create maps
     * any non-zero value to 1.
     */
    public final int label;
    public final File file;
    public final Context context;
    public Object result;

    public ApkCheckLambda(final Context context, final File file, final kotlin.coroutines.Continuation completion, final int variant) {
        super(2, completion);
        this.label = variant;
        this.context = context;
        this.file = file;
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        final int variant = this.label;
        final kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        final kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
        switch (variant) {
            case 0: {
                // Both branches do the same thing, because create already picks the variant from
                // label.
                return ((ApkCheckLambda) this.create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
            default: {
                return ((ApkCheckLambda) this.create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object scope, final kotlin.coroutines.Continuation completion) {
        switch (this.label) {
            case 0: {
                final ApkCheckLambda stageLambda = new ApkCheckLambda(this.context, this.file, completion, 0);
                // The scope is stored in result, but invokeSuspend here works only from context,
                // file and label.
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
    public final Object invokeSuspend(final Object obj) {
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
                // A successful stage result is returned unchanged; a failure becomes null, so null
                // is the only sign that staging did not work.
                if (staged instanceof kotlin.Result.Failure) {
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
                    final PackageInfo readPackageInfo = UpdateManager.INSTANCE.readOwnArchive(this.context, this.file);
                    boolean valid = false;
                    // A null PackageInfo skips validation and leaves valid false. Otherwise the
                    // file passes only when validate returns an error field of null.
                    if (readPackageInfo != null) {
                        if (UpdateManager.INSTANCE.validate(this.context, this.file, readPackageInfo).error == null) {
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
                // Mapping a failure to Boolean.FALSE means this branch returns a Boolean on every
                // path.
                if (checked instanceof kotlin.Result.Failure) {
                    outcome = Boolean.FALSE;
                }
                return outcome;
            }
        }
    }
}
