// Layout argument checks under the names the code calls; each throws IllegalArgumentException.
package app.check;


public final class Preconditions {
    private Preconditions() {
    }

    /** Throws IllegalArgumentException(message). */
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws IllegalArgumentException(message). */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
