package app.update2;

/**
 * An update APK that fails the package checks; the message is the rejection reason.
 */
public final class IntegrityException extends Exception {

    public IntegrityException(String reason) {
        super(reason);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reason, "reason");
    }
}
