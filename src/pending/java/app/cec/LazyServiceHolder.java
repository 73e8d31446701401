/*
 * Holds one shared a3.k_2 value built by S.f_2.D from ComponentProvider 12.
 */
package app.cec;

import B.ComponentProvider;

public abstract class LazyServiceHolder {

    public static final a3.k_2 lazyService = S.f_2.D(new ComponentProvider(12));
}
