package app.saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.remember
import app.animation.ActivityHost
import app.player.GeoLineMapper
import ui.ObjectBuffer

val saverRegistry = ActivityHost(ObjectBuffer(8), 10, GeoLineMapper(2))

fun unsavableMessage(value: Any?): String {
    return "$value cannot be saved using the current SaveableStateRegistry. " +
        "The default implementation only supports types which can be stored " +
        "inside the Bundle. Please consider implementing a custom Saver for this class and " +
        "pass it to rememberSaveable()."
}

/**
 * Remember the value produced by [init], restoring it through [saver] from the current
 * [SaveableStateRegistry] under a key derived from the composition position.
 *
 * @param inputs arguments whose change makes the remembered value be recalculated
 * @param saver the [Saver] object which defines how the state is restored
 * @param init a factory function to create the initial value
 */
@Composable
fun <T : Any> rememberSaveable(
    vararg inputs: Any?,
    saver: Saver<T, out Any>,
    init: () -> T
): T {
    // The hash of the composition position, in base 36, is the registry key, so a value restores
    // only at the same call site.
    val compositeKey = currentCompositeKeyHashCode.toString(36)
    // The cast drops the out-projection so the same saver can restore and be handed to the holder.
    @Suppress("UNCHECKED_CAST")
    val typedSaver = saver as Saver<T, Any>
    val registry = LocalSaveableStateRegistry.current
    val holder = remember {
        // This runs only on first composition. A restored entry is consumed once, and init runs
        // only when nothing was restored or there is no registry.
        val restored = registry?.consumeRestored(compositeKey)?.let { typedSaver.restore(it) }
        val value = restored ?: init()
        SaveableHolder(typedSaver, registry, compositeKey, value, inputs)
    }
    // value is calculated on every composition for new values and check of equality of inputs
    val value = holder.value?.takeIf { inputs.contentEquals(holder.inputs) } ?: init()

    // SideEffect runs only after the composition is applied, so a discarded composition never
    // updates the holder.
    SideEffect {
        holder.update(typedSaver, registry, compositeKey, value, inputs)
    }

    return value
}

@Composable
fun <T : Any> rememberSaveableCopy(vararg inputs: Any?, saver: Saver<T, out Any>, init: () -> T): T {
    return rememberSaveable(*inputs, saver = saver, init = init)
}
