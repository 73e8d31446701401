@file:JvmName("ProducedState")

package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.produceState
import kotlinx.coroutines.CoroutineScope

/**
 * produceState(null, key) holding what [producer] returns: a suspend lambda that runs in the
 * produce scope and hands back the value instead of setting it.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun produceFrom(key: Any?, producer: Any): MutableState<Any?> {
    val load = producer as suspend CoroutineScope.() -> Any?
    return produceState<Any?>(null, key) { value = load() } as MutableState<Any?>
}
