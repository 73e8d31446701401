// A function of no arguments (kotlin.jvm.functions.Function0) under the invented name the code implements.
package functions;

import kotlin.jvm.functions.Function0;

public interface Action extends Function0 {
    /** The function's body. */
    Object run();

    /** Function0.invoke: runs the body. */
    @Override
    default Object invoke() {
        return run();
    }
}
