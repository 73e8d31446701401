/*
 * Plain holder of a target object and two reflected Method fields, all assigned once in the
 * constructor.
 */
package aerial.sources;

import java.lang.reflect.Method;

public final class ReflectiveMethods {
    public final Object target;
    public final Method firstMethod;
    public final Method secondMethod;

    public ReflectiveMethods(Object target, Method firstMethod, Method secondMethod) {
        this.target = target;
        this.firstMethod = firstMethod;
        this.secondMethod = secondMethod;
    }
}
