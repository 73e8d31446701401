// Outlined code sequences under the invented name the code calls; each hands on to the real code.
package util;

public final class DrawStateRestorer {
    private DrawStateRestorer() {
    }

    /** Data-class hash step: (acc + Float.hashCode(value)) * factor. */
    public static int mix(float value, int acc, int factor) {
        return (acc + Float.hashCode(value)) * factor;
    }
}
