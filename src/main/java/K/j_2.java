// Composable-lambda helper under the shrunk name the Kotlin code calls; it hands on to the real function. Those callers
// pass the composer by hand and are not composable themselves, so the Compose compiler does not let them call
// rememberComposableLambda directly (Java callers name the real function).
package K;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class j_2 {
    private j_2() {
    }

    /** rememberComposableLambda(key, tracked = true, block). */
    public static ComposableLambda e(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
