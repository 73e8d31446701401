// Enter and exit transitions under the shrunk name the code calls; each hands on to the real function.
package k

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntOffset

object I_2 {
    /** fadeIn(animationSpec); mask bit 2 leaves initialAlpha at 0. */
    @JvmStatic
    fun a(animationSpec: FiniteAnimationSpec<Float>, mask: Int): EnterTransition = fadeIn(animationSpec, 0f)

    /** fadeOut(animationSpec); mask bit 2 leaves targetAlpha at 0. */
    @JvmStatic
    fun b(animationSpec: FiniteAnimationSpec<Float>, mask: Int): ExitTransition = fadeOut(animationSpec, 0f)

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

    /** slideInVertically(animationSpec, initialOffsetY). */
    @JvmStatic
    fun e(animationSpec: FiniteAnimationSpec<IntOffset>, initialOffsetY: (Int) -> Int): EnterTransition =
        slideInVertically(animationSpec, initialOffsetY)

    /** slideOutVertically(animationSpec, targetOffsetY). */
    @JvmStatic
    fun f(animationSpec: FiniteAnimationSpec<IntOffset>, targetOffsetY: (Int) -> Int): ExitTransition =
        slideOutVertically(animationSpec, targetOffsetY)
}
