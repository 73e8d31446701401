package app.wallpaper2;

/**
 * Keeps shuffleOnline's ticket, strings and counter across suspension points.
 */
public final class ShuffleOnlineContinuation extends h3.c_2 {
    public Ticket L$0;
    public String L$1;
    public String L$2;
    public a3.l_2 L$3;
    public int I$0;
    public Object result;
    public int label;
    public final RotationScheduler this$0;

    public ShuffleOnlineContinuation(RotationScheduler rotationScheduler, h3.c_2 continuation) {
        super(continuation);
        this.this$0 = rotationScheduler;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // The result is stored and the high bit of label set before shuffleOnline is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.shuffleOnline(null, this);
    }
}
