/*
 * Supplies a float by reading source.d() and boxing it as a Float; kind is stored, but every
 * branch of b reads the same way, so the result depends only on source.
 */
package app.frost;

public final class FloatSupplier implements p3.a_2 {
    public final int kind;
    public final l.c_2 source;

    public FloatSupplier(l.c_2 c, int kind) {
        this.kind = kind;
        this.source = c;
    }

    @Override
    public final Object b() {
        switch (kind) {
            // source.d() must return a Number; null or another type throws when cast or unboxed.
            // An Integer 3 comes back as 3.0f.
            case 0: return ((Number) source.d()).floatValue();
            case 1: return ((Number) source.d()).floatValue();
            case 2: return ((Number) source.d()).floatValue();
            case 3: return ((Number) source.d()).floatValue();
            case 4: return ((Number) source.d()).floatValue();
            case 5: return ((Number) source.d()).floatValue();
            case 6: return ((Number) source.d()).floatValue();
            case 7: return ((Number) source.d()).floatValue();
            case 8: return ((Number) source.d()).floatValue();
            case 9: return ((Number) source.d()).floatValue();
            case 10: return ((Number) source.d()).floatValue();
            default: return ((Number) source.d()).floatValue();
        }
    }
}
