// Kotlin Result helpers under the name the code calls; each hands on to the real function.
package base;

public final class Results {
    private Results() {
    }

    /** Result.exceptionOrNull() of a boxed result value. */
    public static Throwable failureOf(Object result) {
        return a3.j_2.a(result);
    }
}
