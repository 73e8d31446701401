/*
 * Runs one of two blocking APK jobs as a two-argument coroutine block, chosen by label. Label 0
 * passes the APK to SystemHelper.copyToInstallerHandoff and returns what it gives, or null if it
 * throws. Any other label reads the package info through UpdateManager and returns Boolean true
 * only when that info is non-null and checkPackageInfo reports no error, and false otherwise or on
 * any throw. invoke builds a fresh instance through create and runs invokeSuspend on it, so the
 * label, context and file carry over to a clean instance.
 */
package app.update;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.File;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Background APK work run as a coroutine block.
 *
 * Label 0 copies the APK for the installer; any other label checks that the APK
 * can be read and passes verification.
 */
public final class ApkVerifyFunction extends SuspendLambda implements Function2 {
    public Object result;

    /**
     * Selects the job; create maps 0 to 0 and every other value to 1, so only zero versus nonzero
     * matters.
     */
    public final int label;

    public final Context context;

    public final File apkFile;

    /**
     * Constructs a coroutine that works on an APK on a background thread.
     *
     * @param context The application context.
     * @param apkFile The APK file.
     * @param completion The completion continuation.
     * @param label Which work to run.
     */
    public ApkVerifyFunction(final Context context, final File apkFile, final Continuation completion, final int label) {
        // Arity 2 matches Function2: the coroutine scope and the completion continuation.
        super(2, completion);
        this.label = label;
        this.context = context;
        this.apkFile = apkFile;
    }

    public Object invoke(final Object p1, final Object p2) {
        int label = this.label;
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation completion = (Continuation) p2;
        switch (label) {
            case 0:
                // Each call works on a new instance from create, so one block object can be
                // invoked more than once.
                return ((ApkVerifyFunction) this.create(completion, scope)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ApkVerifyFunction) this.create(completion, scope)).invokeSuspend(Unit.INSTANCE);
        }
    }

    public Continuation create(final Continuation completion, final Object result) {
        int label = this.label;
        switch (label) {
            case 0: {
                File file = this.apkFile;
                ApkVerifyFunction function = new ApkVerifyFunction(this.context, file, completion, 0);
                // Stores create's second argument, which invoke fills with the coroutine scope.
                function.result = result;
                return function;
            }
            default: {
                File file = this.apkFile;
                ApkVerifyFunction function = new ApkVerifyFunction(this.context, file, completion, 1);
                function.result = result;
                return function;
            }
        }
    }

    public Object invokeSuspend(final Object $result) {
        int label = this.label;
        File apkFile = this.apkFile;
        Context context = this.context;
        switch (label) {
            case 0: {
                // Rethrows if the value passed in is a Result failure, before any work starts.
                ResultKt.throwOnFailure($result);
                Object copied;
                try {
                    copied = SystemHelper.copyToInstallerHandoff(context, apkFile);
                } catch (final Throwable $error) {
                    // Catching Throwable turns every throw, Errors included, into a failure
                    // marker, which the return below maps to null.
                    copied = ResultKt.createFailure($error);
                }
                return copied instanceof Result.Failure ? null : copied;
            }
            default: {
                ResultKt.throwOnFailure($result);
                Object verified;
                try {
                    PackageInfo packageInfo = UpdateManager.readPackageInfo(context, apkFile);
                    // The ternary yields the package info or null, and comparing that with null
                    // makes it a Boolean: true only when parsing gave info and the check's error
                    // field is null.
                    verified = (packageInfo != null && UpdateManager.checkPackageInfo(context, apkFile, packageInfo).error == null ? packageInfo : null) != null;
                } catch (final Throwable $error) {
                    verified = ResultKt.createFailure($error);
                }
                // A throw from reading or checking becomes false, so the caller always gets a
                // Boolean.
                return verified instanceof Result.Failure ? Boolean.FALSE : verified;
            }
        }
    }
}
