/*
 * Groups a target object with two reflected methods, primary and secondary.
 */
package app.cec;

import java.lang.reflect.Method;

public final class ReflectedMethodPair {

    public final Object target;
    public final Method primary;
    public final Method secondary;

    public ReflectedMethodPair(Object target, Method primary,
            Method secondary) {
        this.target = target;
        this.primary = primary;
        this.secondary = secondary;
    }
}
