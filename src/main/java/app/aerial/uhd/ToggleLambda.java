/*
 * Implements Kotlin suspend lambdas of one argument as a single SuspendLambda class. invoke never
 * runs its own instance: create builds a fresh copy with the same variant and the argument stored
 * in enabled, and invokeSuspend runs that copy at once. Variant 1 receives a CoroutineScope,
 * ignores it, and starts UpdateManager.checkForUpdates when its captured flag is true. Every other
 * variant returns its Boolean argument, negated for variants 8 and 12. No body suspends, so each
 * call completes with its value directly.
 */
package app.aerial.uhd;

import app.update2.UpdateManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// One class for several suspend lambdas; variant selects the body that runs.
public final class ToggleLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The variant is fixed per instance and copied into each instance that create makes; values 17
    * and up all run the default bodies.
    */
   public final int variant;
   /**
    * Set after construction by create for the Boolean variants, or by the two-argument constructor
    * for variant 1.
    */
   public boolean enabled;

   public ToggleLambda() {
      super(2, null);
      // The no-argument form makes a variant-7 instance with no completion; invoke on it goes
      // through create, so its own enabled is never read.
      this.variant = 7;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      switch(this.variant) {
      case 0:
         // A null argument fails when unboxed and a non-Boolean argument fails the cast, both
         // before create runs.
         boolean value = (Boolean)arg;
         return ((ToggleLambda)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      case 1:
         // The scope is only checked by the cast; create for variant 1 ignores it.
         return ((ToggleLambda)this.create((kotlinx.coroutines.CoroutineScope)arg, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      case 2:
         value = (Boolean)arg;
         return ((ToggleLambda)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      case 3:
         value = (Boolean)arg;
         return ((ToggleLambda)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      case 4:
         value = (Boolean)arg;
         return ((ToggleLambda)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      case 5:
         value = (Boolean)arg;
         return ((ToggleLambda)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      case 6:
         value = (Boolean)arg;
         return ((ToggleLambda)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      case 7:
         value = (Boolean)arg;
         return ((ToggleLambda)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      case 8:
         value = (Boolean)arg;
         return ((ToggleLambda)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      case 9:
         value = (Boolean)arg;
         return ((ToggleLambda)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      case 10:
         value = (Boolean)arg;
         return ((ToggleLambda)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      case 11:
         value = (Boolean)arg;
         return ((ToggleLambda)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      case 12:
         value = (Boolean)arg;
         return ((ToggleLambda)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      case 13:
         value = (Boolean)arg;
         return ((ToggleLambda)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      case 14:
         value = (Boolean)arg;
         return ((ToggleLambda)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      case 15:
         value = (Boolean)arg;
         return ((ToggleLambda)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      case 16:
         value = (Boolean)arg;
         return ((ToggleLambda)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      default:
         value = (Boolean)arg;
         return ((ToggleLambda)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      }
   }

   /**
    * Returning a new instance leaves the receiver unchanged, so repeated invocations each work on
    * their own argument.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      ToggleLambda copy;
      switch(this.variant) {
      case 0:
         copy = new ToggleLambda(2, completion, 0);
         copy.enabled = (Boolean)value;
         return copy;
      case 1:
         // Variant 1 carries over the flag this instance was built with instead of the incoming
         // value.
         return new ToggleLambda(this.enabled, completion);
      case 2:
         copy = new ToggleLambda(2, completion, 2);
         copy.enabled = (Boolean)value;
         return copy;
      case 3:
         copy = new ToggleLambda(2, completion, 3);
         copy.enabled = (Boolean)value;
         return copy;
      case 4:
         copy = new ToggleLambda(2, completion, 4);
         copy.enabled = (Boolean)value;
         return copy;
      case 5:
         copy = new ToggleLambda(2, completion, 5);
         copy.enabled = (Boolean)value;
         return copy;
      case 6:
         copy = new ToggleLambda(2, completion, 6);
         copy.enabled = (Boolean)value;
         return copy;
      case 7:
         copy = new ToggleLambda(2, completion, 7);
         copy.enabled = (Boolean)value;
         return copy;
      case 8:
         copy = new ToggleLambda(2, completion, 8);
         copy.enabled = (Boolean)value;
         return copy;
      case 9:
         copy = new ToggleLambda(2, completion, 9);
         copy.enabled = (Boolean)value;
         return copy;
      case 10:
         copy = new ToggleLambda(2, completion, 10);
         copy.enabled = (Boolean)value;
         return copy;
      case 11:
         copy = new ToggleLambda(2, completion, 11);
         copy.enabled = (Boolean)value;
         return copy;
      case 12:
         copy = new ToggleLambda(2, completion, 12);
         copy.enabled = (Boolean)value;
         return copy;
      case 13:
         copy = new ToggleLambda(2, completion, 13);
         copy.enabled = (Boolean)value;
         return copy;
      case 14:
         copy = new ToggleLambda(2, completion, 14);
         copy.enabled = (Boolean)value;
         return copy;
      case 15:
         copy = new ToggleLambda(2, completion, 15);
         copy.enabled = (Boolean)value;
         return copy;
      case 16:
         copy = new ToggleLambda(2, completion, 16);
         copy.enabled = (Boolean)value;
         return copy;
      default:
         // Any variant outside 0 to 16 yields a variant-17 copy, which runs the same default
         // bodies.
         copy = new ToggleLambda(2, completion, 17);
         copy.enabled = (Boolean)value;
         return copy;
      }
   }

   /**
    * The Boolean branches read enabled before passing the resume result to S0.e_2.a0, then return
    * the value boxed.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      boolean value;
      switch(this.variant) {
      case 0:
         value = this.enabled;
         S0.e_2.a0(result);
         return value;
      case 1:
         S0.e_2.a0(result);
         // With the flag false, variant 1 completes with Unit and makes no update check.
         if (this.enabled) {
            UpdateManager.INSTANCE.checkForUpdates(false, 0L, false);
         }

         return Unit.INSTANCE;
      case 2:
         value = this.enabled;
         S0.e_2.a0(result);
         return value;
      case 3:
         value = this.enabled;
         S0.e_2.a0(result);
         return value;
      case 4:
         value = this.enabled;
         S0.e_2.a0(result);
         return value;
      case 5:
         value = this.enabled;
         S0.e_2.a0(result);
         return value;
      case 6:
         value = this.enabled;
         S0.e_2.a0(result);
         return value;
      case 7:
         value = this.enabled;
         S0.e_2.a0(result);
         return value;
      case 8:
         value = this.enabled;
         S0.e_2.a0(result);
         // Variant 8 inverts its argument, so true completes as false.
         return !value;
      case 9:
         value = this.enabled;
         S0.e_2.a0(result);
         return value;
      case 10:
         value = this.enabled;
         S0.e_2.a0(result);
         return value;
      case 11:
         value = this.enabled;
         S0.e_2.a0(result);
         return value;
      case 12:
         value = this.enabled;
         S0.e_2.a0(result);
         // Variant 12 inverts its argument in the same way as variant 8.
         return !value;
      case 13:
         value = this.enabled;
         S0.e_2.a0(result);
         return value;
      case 14:
         value = this.enabled;
         S0.e_2.a0(result);
         return value;
      case 15:
         value = this.enabled;
         S0.e_2.a0(result);
         return value;
      case 16:
         value = this.enabled;
         S0.e_2.a0(result);
         return value;
      default:
         value = this.enabled;
         S0.e_2.a0(result);
         return value;
      }
   }

   /**
    * create always passes arity 2, which counts the one argument plus the continuation.
    */
   public ToggleLambda(int arity, Continuation completion, int variant) {
      super(arity, completion);
      this.variant = variant;
   }

   /**
    * This is variant 1's constructor; the flag is fixed here because create copies it rather than
    * taking the invoked value.
    */
   public ToggleLambda(boolean enabled, Continuation completion) {
      super(2, completion);
      this.variant = 1;
      this.enabled = enabled;
   }
}
