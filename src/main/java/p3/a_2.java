// A function of no arguments (kotlin.jvm.functions.Function0) under the shrunk name the code implements.
package p3;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0 {
    /** The function's body. */
    Object b();

    /** Function0.invoke: runs the body. */
    @Override
    default Object invoke() {
        return b();
    }
}
