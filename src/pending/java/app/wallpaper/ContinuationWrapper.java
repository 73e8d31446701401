package app.wallpaper;

/**
 * Continuation for ToastFlag.await; the fields carry its state across a suspension.
 */
public final class ContinuationWrapper extends h3.c_2 {
    public SuspendTarget captured; // Value kept across the suspension
    public Object result; // Result passed on resumption
    public int label; // State machine label

    /**
     * Called when this continuation is resumed.
     * Stores the result and marks the label, then re-enters the suspending function.
     *
     * @param input The result value passed to this continuation
     * @return The result of the delegated operation
     */
    @Override
    public final Object n(Object input) {
        this.result = input;
        // Setting the sign bit marks the label as resumed, so the re-entered await can tell a
        // resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        // Null is passed because the resumed call reads its state from this continuation.
        return ToastFlag.await(null, this);
    }

    public ContinuationWrapper(f3.c_2 completion) {
        super(completion);
    }
}
