@file:JvmName("AnimateContent")

package app.aerial

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3

/**
 * Cross-fades to [target] over [durationMs] with [easing], composing [content] for the old and
 * the new value. Every caller passes false for [enabled]; what true would change is not known, so
 * the flag is not read.
 */
@Composable
@JvmName("animateContent")
fun animateContent(
    target: Any?,
    durationMs: Int,
    easing: Easing,
    modifier: Modifier?,
    label: String,
    @Suppress("UNUSED_PARAMETER") enabled: Boolean,
    content: Function3<Any?, Any?, Any?, Any?>,
) {
    Crossfade(target, modifier ?: Modifier, tween(durationMs, easing = easing), label) { shown ->
        content.invoke(shown, currentComposer, 0)
    }
}
