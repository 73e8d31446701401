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

    /** The coroutine scope that rememberCoroutineScope keeps. */
    public static kotlinx.coroutines.CoroutineScope createScope(Composer composer) {
        return C.b_2.m(composer);
    }

    /** mutableStateOf with the structural policy. */
    public static MutableState mutableStateOf(Object value) {
        return C.b_2.u(value);
    }

    /** LaunchedEffect(vararg keys). */
    public static void launchedEffect(Object[] keys, Function2 block, Composer composer) {
        C.b_2.i(keys, block, composer);
    }

    /** rememberUpdatedState; the held state is a MutableState. */
    public static MutableState rememberUpdatedState(Object value, Composer composer) {
        return C.b_2.C(value, composer);
    }

    /** derivedStateOf. */
    public static androidx.compose.runtime.State derivedStateOf(kotlin.jvm.functions.Function0 calculation) {
        return C.b_2.o(calculation);
    }

    /** SideEffect. */
    public static void sideEffect(kotlin.jvm.functions.Function0 effect, Composer composer) {
        C.b_2.j(effect, composer);
    }

    /** DisposableEffect(key). */
    public static void disposableEffect(Object key, kotlin.jvm.functions.Function1 effect, Composer composer) {
        C.b_2.d(key, effect, composer);
    }

    /** Updater.set: stores a node property when inserting or when it changed. */
    public static void updateNode(Composer composer, Object value, Function2 block) {
        C.b_2.D(composer, value, block);
    }

    /** mutableIntStateOf(value), stored as the current remembered slot. */
    public static androidx.compose.runtime.MutableIntState rememberIntState(int value, Composer composer) {
        return A.l_2.x(value, composer);
    }
}
