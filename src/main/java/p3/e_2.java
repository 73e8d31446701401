// A function of two arguments (kotlin.jvm.functions.Function2) under the shrunk name the code implements.
package p3;

import kotlin.jvm.functions.Function2;

public interface e_2 extends Function2 {
    /** The function's body. */
    Object h(Object p1, Object p2);

    /** Function2.invoke: runs the body. */
    @Override
    default Object invoke(Object p1, Object p2) {
        return h(p1, p2);
    }
}
