/*
 * Continuation for ToastFlag.awaitDelay. On resumption it stores the result, sets the top bit of
 * label, and calls awaitDelay again with itself.
 */
package app.wallpaper;

public final class LongContinuation extends h3.c_2 {

    public long delayMs;
    public Object result;
    public int label;

    @Override
    public final Object n(Object input) {
        this.result = input;
        this.label |= Integer.MIN_VALUE;
        return ToastFlag.awaitDelay(null, null, 0L, 0, 0, this);
    }

    public LongContinuation(f3.c_2 completion) {
        super(completion);
    }
}
