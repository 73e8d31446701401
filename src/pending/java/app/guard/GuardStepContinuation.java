package app.guard;

import android.content.Context;

public final class GuardStepContinuation extends h3.c_2 {
    public Context context;
    public Object result;
    public int label;
    public final ExportTask owner;

    public GuardStepContinuation(ExportTask owner, h3.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resume, following the coroutine state-machine
        // convention. run then continues from label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run((Context) null, this);
    }
}
