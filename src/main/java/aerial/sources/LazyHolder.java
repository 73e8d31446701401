/*
 * Holds one shared kotlin.Lazy value built from SystemProvider(14).
 */
package aerial.sources;

import providers.SystemProvider;

public abstract class LazyHolder {
    public static final kotlin.Lazy value = S.f_2.E(new SystemProvider(14));
}
