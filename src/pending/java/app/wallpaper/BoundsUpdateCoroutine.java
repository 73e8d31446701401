/*
 * Coroutine body that resets a Measure's bounds to the range from 0 to upperValue. Both floats go
 * through the target's converter, and the target's g or h is used when the converter returns null.
 * Every dimension is then checked and the pair is stored in i and j. When the d state is false,
 * the current value is clamped to the new bounds and written back.
 */
package app.wallpaper;

public final class BoundsUpdateCoroutine extends SuspendLambda implements Function2 {

    public final Measure target;

    public final float upperValue;

    public BoundsUpdateCoroutine(Measure target, float upperValue, Continuation continuation) {
        super(2, continuation);
        this.target = target;
        this.upperValue = upperValue;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CoroutineScope coroutineScope = (CoroutineScope)object;
        // invoke builds a fresh copy through create and runs its body directly with Unit;
        // invokeSuspend never suspends, so Unit is returned.
        BoundsUpdateCoroutine coroutine = (BoundsUpdateCoroutine) create((Continuation) object2, coroutineScope);
        Unit unit = Unit.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object object) {
        return new BoundsUpdateCoroutine(this.target, this.upperValue, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Failures.a0($result);
        float newLowerBoundValue = 0.0f;
        Float lowerBoundValue = new Float(newLowerBoundValue);
        Float upperBoundValue = new Float(this.upperValue);
        TwoWayConverterImpl converter = this.target.a;
        Placement _lowerBound = (Placement) converter.a.invoke(lowerBoundValue);

        if (_lowerBound == null) {
            _lowerBound = this.target.g;
        }
        Placement _upperBound = (Placement) converter.a.invoke(upperBoundValue);

        if (_upperBound == null) {
            _upperBound = this.target.h;
        }
        Placement lowerBound = _lowerBound;
        Placement upperBound = _upperBound;
        int n = lowerBound.b();

        // Each index from 0 to b() - 1 must have lower ≤ upper; for example, a negative upperValue
        // makes index 0 fail against the lower bound of 0, and PreconditionsKt.b is called with a
        // message naming that index.
        for (int i = 0; i < n; ++i) {
            if (!(lowerBound.a(i) <= upperBound.a(i))) {
                PreconditionsKt.b("Lower bound must be no greater than upper bound on *all* dimensions. The provided lower bound: " + lowerBound + " is greater than upper bound " + upperBound + " on index " + i);
            }
        }
        this.target.i = lowerBound;
        this.target.j = upperBound;

        // Clamping with c happens only when the d state is false, and the state at c.j is written
        // only if clamping changed the value, which avoids a needless state write.
        if (!(Boolean) this.target.d.getValue()) {
            Object clamped = this.target.c(this.target.d());

            if (!Intrinsics.a(clamped, this.target.d())) {
                this.target.c.j.setValue(clamped);
            }
        }
        return Unit.a;
    }
}
