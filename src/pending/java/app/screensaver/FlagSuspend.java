/*
 * Implements small two-argument suspend lambdas that share one class, with stateIndex (0 to 15)
 * choosing the body. Calling invoke first clones the instance through create with the same index
 * and stores a flag in the clone: the incoming Boolean, or the current flag for index 0. It then
 * runs the clone's invokeSuspend. Index 0 checks for updates when its flag is set and always
 * yields Unit. Indices 7 and 11 yield the negated flag, and every other index yields the flag
 * unchanged. invoke never runs the receiving instance's own body.
 */
package app.screensaver;

import lang.Unit;
import app.settings.continuation.CoroutineScope;
import app.update.UpdateManager;
import coroutines.Continuation;
import continuations.ContinuationImpl;
import functions.Function2;
import results.ResultKt;

public final class FlagSuspend extends ContinuationImpl implements Function2 {
    // Selects which suspend body this instance runs.
    public final int stateIndex;
    /**
     * Holds the value the body reads. For index 0 the boolean constructor sets it, and for other
     * indices create copies the Boolean argument into it; an instance from the no-argument
     * constructor starts with false.
     */
    public boolean flag;

    /**
     * Builds an index-6 instance with arity 2 and no completion. Through invoke it acts as an
     * identity lambda, so invoking it with (true, cont) returns true.
     */
    public FlagSuspend() {
        super(2, null);
        this.stateIndex = 6;
    }

    /**
     * Each case builds a fresh instance bound to the continuation b through create and runs that
     * instance with Unit as the resumed result, so the same receiver can be invoked many times.
     */
    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.stateIndex) {
            // Index 0 expects a CoroutineScope as a. create ignores it and copies this.flag
            // instead, and the body's own result is dropped, so the caller always gets Unit.
            case 0: {
                CoroutineScope p1 = (CoroutineScope) a;
                FlagSuspend p2 = (FlagSuspend) create((Continuation) b, p1);
                Unit unit = Unit.INSTANCE;
                p2.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                Boolean p1 = (Boolean) a;
                // Calling booleanValue() on the cast argument makes a null argument fail here with
                // a NullPointerException before any instance is built; the unboxed value itself is
                // not used.
                p1.booleanValue();
                FlagSuspend p2 = (FlagSuspend) create((Continuation) b, p1);
                Unit unit = Unit.INSTANCE;
                // The body's result is returned as is, so the caller receives the boxed flag, or
                // its negation for indices 7 and 11.
                return p2.invokeSuspend(unit);
            }
            case 2: {
                Boolean p1 = (Boolean) a;
                p1.booleanValue();
                FlagSuspend p2 = (FlagSuspend) create((Continuation) b, p1);
                Unit unit = Unit.INSTANCE;
                return p2.invokeSuspend(unit);
            }
            case 3: {
                Boolean p1 = (Boolean) a;
                p1.booleanValue();
                FlagSuspend p2 = (FlagSuspend) create((Continuation) b, p1);
                Unit unit = Unit.INSTANCE;
                return p2.invokeSuspend(unit);
            }
            case 4: {
                Boolean p1 = (Boolean) a;
                p1.booleanValue();
                FlagSuspend p2 = (FlagSuspend) create((Continuation) b, p1);
                Unit unit = Unit.INSTANCE;
                return p2.invokeSuspend(unit);
            }
            case 5: {
                Boolean p1 = (Boolean) a;
                p1.booleanValue();
                FlagSuspend p2 = (FlagSuspend) create((Continuation) b, p1);
                Unit unit = Unit.INSTANCE;
                return p2.invokeSuspend(unit);
            }
            case 6: {
                Boolean p1 = (Boolean) a;
                p1.booleanValue();
                FlagSuspend p2 = (FlagSuspend) create((Continuation) b, p1);
                Unit unit = Unit.INSTANCE;
                return p2.invokeSuspend(unit);
            }
            case 7: {
                Boolean p1 = (Boolean) a;
                p1.booleanValue();
                FlagSuspend p2 = (FlagSuspend) create((Continuation) b, p1);
                Unit unit = Unit.INSTANCE;
                return p2.invokeSuspend(unit);
            }
            case 8: {
                Boolean p1 = (Boolean) a;
                p1.booleanValue();
                FlagSuspend p2 = (FlagSuspend) create((Continuation) b, p1);
                Unit unit = Unit.INSTANCE;
                return p2.invokeSuspend(unit);
            }
            case 9: {
                Boolean p1 = (Boolean) a;
                p1.booleanValue();
                FlagSuspend p2 = (FlagSuspend) create((Continuation) b, p1);
                Unit unit = Unit.INSTANCE;
                return p2.invokeSuspend(unit);
            }
            case 10: {
                Boolean p1 = (Boolean) a;
                p1.booleanValue();
                FlagSuspend p2 = (FlagSuspend) create((Continuation) b, p1);
                Unit unit = Unit.INSTANCE;
                return p2.invokeSuspend(unit);
            }
            case 11: {
                Boolean p1 = (Boolean) a;
                p1.booleanValue();
                FlagSuspend p2 = (FlagSuspend) create((Continuation) b, p1);
                Unit unit = Unit.INSTANCE;
                return p2.invokeSuspend(unit);
            }
            case 12: {
                Boolean p1 = (Boolean) a;
                p1.booleanValue();
                FlagSuspend p2 = (FlagSuspend) create((Continuation) b, p1);
                Unit unit = Unit.INSTANCE;
                return p2.invokeSuspend(unit);
            }
            case 13: {
                Boolean p1 = (Boolean) a;
                p1.booleanValue();
                FlagSuspend p2 = (FlagSuspend) create((Continuation) b, p1);
                Unit unit = Unit.INSTANCE;
                return p2.invokeSuspend(unit);
            }
            case 14: {
                Boolean p1 = (Boolean) a;
                p1.booleanValue();
                FlagSuspend p2 = (FlagSuspend) create((Continuation) b, p1);
                Unit unit = Unit.INSTANCE;
                return p2.invokeSuspend(unit);
            }
            // Any index outside 0 to 14 lands here; create then builds an index-15 instance, which
            // returns its flag like most other indices.
            default: {
                Boolean p1 = (Boolean) a;
                p1.booleanValue();
                FlagSuspend p2 = (FlagSuspend) create((Continuation) b, p1);
                Unit unit = Unit.INSTANCE;
                return p2.invokeSuspend(unit);
            }
        }
    }

    /**
     * Builds the clone that invoke runs, where obj is the first argument invoke received. Each
     * case passes arity 2 and its own index, the default passing 15, and copies obj into flag, so
     * for indices 1 and up obj must be a Boolean or the cast throws.
     */
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.stateIndex) {
            case 0: {
                // Index 0 ignores obj and carries this instance's flag into the clone, so the flag
                // must be set on the instance before invoke is called.
                return new FlagSuspend(this.flag, continuation);
            }
            case 1: {
                FlagSuspend flagSuspend = new FlagSuspend(2, continuation, 1);
                // The cast Boolean is unboxed into the primitive field, and the same pattern
                // repeats for every index below.
                flagSuspend.flag = ((Boolean) obj);
                return flagSuspend;
            }
            case 2: {
                FlagSuspend flagSuspend = new FlagSuspend(2, continuation, 2);
                flagSuspend.flag = ((Boolean) obj);
                return flagSuspend;
            }
            case 3: {
                FlagSuspend flagSuspend = new FlagSuspend(2, continuation, 3);
                flagSuspend.flag = ((Boolean) obj);
                return flagSuspend;
            }
            case 4: {
                FlagSuspend flagSuspend = new FlagSuspend(2, continuation, 4);
                flagSuspend.flag = ((Boolean) obj);
                return flagSuspend;
            }
            case 5: {
                FlagSuspend flagSuspend = new FlagSuspend(2, continuation, 5);
                flagSuspend.flag = ((Boolean) obj);
                return flagSuspend;
            }
            case 6: {
                FlagSuspend flagSuspend = new FlagSuspend(2, continuation, 6);
                flagSuspend.flag = ((Boolean) obj);
                return flagSuspend;
            }
            case 7: {
                FlagSuspend flagSuspend = new FlagSuspend(2, continuation, 7);
                flagSuspend.flag = ((Boolean) obj);
                return flagSuspend;
            }
            case 8: {
                FlagSuspend flagSuspend = new FlagSuspend(2, continuation, 8);
                flagSuspend.flag = ((Boolean) obj);
                return flagSuspend;
            }
            case 9: {
                FlagSuspend flagSuspend = new FlagSuspend(2, continuation, 9);
                flagSuspend.flag = ((Boolean) obj);
                return flagSuspend;
            }
            case 10: {
                FlagSuspend flagSuspend = new FlagSuspend(2, continuation, 10);
                flagSuspend.flag = ((Boolean) obj);
                return flagSuspend;
            }
            case 11: {
                FlagSuspend flagSuspend = new FlagSuspend(2, continuation, 11);
                flagSuspend.flag = ((Boolean) obj);
                return flagSuspend;
            }
            case 12: {
                FlagSuspend flagSuspend = new FlagSuspend(2, continuation, 12);
                flagSuspend.flag = ((Boolean) obj);
                return flagSuspend;
            }
            case 13: {
                FlagSuspend flagSuspend = new FlagSuspend(2, continuation, 13);
                flagSuspend.flag = ((Boolean) obj);
                return flagSuspend;
            }
            case 14: {
                FlagSuspend flagSuspend = new FlagSuspend(2, continuation, 14);
                flagSuspend.flag = ((Boolean) obj);
                return flagSuspend;
            }
            // Fixes the clone's index at 15 instead of copying this.stateIndex, so after one
            // invoke an out-of-range index runs as index 15.
            default: {
                FlagSuspend flagSuspend = new FlagSuspend(2, continuation, 15);
                flagSuspend.flag = ((Boolean) obj);
                return flagSuspend;
            }
        }
    }

    /**
     * Reads only the flag and the resumed result. None of the bodies suspends, so each returns its
     * value directly.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.stateIndex) {
            case 0: {
                // Rethrows if obj carries a failure; with the Unit that invoke passes, it does
                // nothing.
                ResultKt.throwOnFailure(obj);
                // With a false flag the body returns Unit without calling UpdateManager at all.
                if (this.flag) {
                    UpdateManager.checkForUpdates(5);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // The flag is read before the failure check, but a failed result still throws
                // before any value is returned, so this order changes nothing the caller can see.
                boolean flag = this.flag;
                ResultKt.throwOnFailure(obj);
                return flag;
            }
            case 2: {
                boolean flag = this.flag;
                ResultKt.throwOnFailure(obj);
                return flag;
            }
            case 3: {
                boolean flag = this.flag;
                ResultKt.throwOnFailure(obj);
                return flag;
            }
            case 4: {
                boolean flag = this.flag;
                ResultKt.throwOnFailure(obj);
                return flag;
            }
            case 5: {
                boolean flag = this.flag;
                ResultKt.throwOnFailure(obj);
                return flag;
            }
            case 6: {
                boolean flag = this.flag;
                ResultKt.throwOnFailure(obj);
                return flag;
            }
            case 7: {
                boolean flag = this.flag;
                ResultKt.throwOnFailure(obj);
                // Index 7 negates: an instance created from false returns true, and one created
                // from true returns false.
                return !flag;
            }
            case 8: {
                boolean flag = this.flag;
                ResultKt.throwOnFailure(obj);
                return flag;
            }
            case 9: {
                boolean flag = this.flag;
                ResultKt.throwOnFailure(obj);
                return flag;
            }
            case 10: {
                boolean flag = this.flag;
                ResultKt.throwOnFailure(obj);
                return flag;
            }
            case 11: {
                boolean flag = this.flag;
                ResultKt.throwOnFailure(obj);
                // Index 11 negates the same way as index 7, so invoke(true, cont) on an index-11
                // instance yields false.
                return !flag;
            }
            case 12: {
                boolean flag = this.flag;
                ResultKt.throwOnFailure(obj);
                return flag;
            }
            case 13: {
                boolean flag = this.flag;
                ResultKt.throwOnFailure(obj);
                return flag;
            }
            case 14: {
                boolean flag = this.flag;
                ResultKt.throwOnFailure(obj);
                return flag;
            }
            // Reached by index-15 clones built in create's default branch, or by an out-of-range
            // index if invokeSuspend is called directly; it returns the flag.
            default: {
                boolean flag = this.flag;
                ResultKt.throwOnFailure(obj);
                return flag;
            }
        }
    }

    /**
     * Used by create for indices 1 to 15. The flag keeps its default of false until create assigns
     * it.
     */
    public FlagSuspend(int arity, Continuation continuation, int stateIndex) {
        super(arity, continuation);
        this.stateIndex = stateIndex;
    }

    /**
     * Used only for index 0, where the flag is fixed at construction instead of being copied from
     * invoke's argument.
     */
    public FlagSuspend(boolean flag, Continuation continuation) {
        super(2, continuation);
        this.stateIndex = 0;
        this.flag = flag;
    }
}
