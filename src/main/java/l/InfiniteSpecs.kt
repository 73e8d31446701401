// infiniteRepeatable with no start offset, for Java callers (its JVM name is mangled); hands on to the real function.
@file:JvmName("InfiniteSpecs")

package l

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode

/** infiniteRepeatable(animation, repeatMode). */
fun <T> infiniteRepeatable(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode): InfiniteRepeatableSpec<T> =
    androidx.compose.animation.core.infiniteRepeatable(animation, repeatMode)
