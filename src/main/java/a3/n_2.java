// Kotlin's Unit under the shrunk name the code calls.
package a3;

public final class n_2 {
    /** Unit.INSTANCE, what a call that gives nothing back returns. */
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private n_2() {
    }
}
