// Compose runtime helpers under the name the code calls; each hands on to the real function.
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("rawtypes")
public final class ComposeRuntime {
    private ComposeRuntime() {
    }

    /** Updater.set: stores a node property when inserting or when it changed. */
    public static void set(Composer composer, Object value, Function2 block) {
        C.b_2.D(composer, value, block);
    }

    /** produceState(null, key): the state holds what the suspend producer returns once it has run. */
    public static MutableState produceState(Composer composer, Object key, Function2 producer) {
        return ProducedState.produceFrom(key, producer, composer, 0);
    }
}
