// Kotlin's Unit under the invented name the code calls.
package core;

public final class Unit {
    /** kotlin.Unit.INSTANCE, what a call that gives nothing back returns. */
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
