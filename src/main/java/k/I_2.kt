// Scale transitions under the shrunk name the code calls; their JVM names are mangled (they take a TransformOrigin
// value class), so Java cannot call them. Each hands on to the real function.
package k

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.ui.graphics.TransformOrigin

object I_2 {
    /** scaleIn(animationSpec, initialScale). */
    @JvmStatic
    fun c(animationSpec: FiniteAnimationSpec<Float>, initialScale: Float): EnterTransition = scaleIn(animationSpec, initialScale)

    /** scaleOut(animationSpec). */
    @JvmStatic
    fun d(animationSpec: FiniteAnimationSpec<Float>): ExitTransition = scaleOut(animationSpec)

    /** scaleIn(animationSpec, initialScale, transformOrigin); the origin is a boxed TransformOrigin. */
    @JvmStatic
    fun scaleInFrom(animationSpec: FiniteAnimationSpec<Float>, initialScale: Float, transformOrigin: Any): EnterTransition =
        androidx.compose.animation.scaleIn(animationSpec, initialScale, transformOrigin as TransformOrigin)

    /** scaleOut(animationSpec, targetScale, transformOrigin); the origin is a boxed TransformOrigin. */
    @JvmStatic
    fun scaleOutTo(animationSpec: FiniteAnimationSpec<Float>, targetScale: Float, transformOrigin: Any): ExitTransition =
        androidx.compose.animation.scaleOut(animationSpec, targetScale, transformOrigin as TransformOrigin)
}
