@file:JvmName("ControlCenterStage")

package app.halo.ui

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.aerial.uhd.PressableKt
import app.ui.UiLambda

/**
 * Measure block of the settings panel: while [visible] holds the panel takes its own size; while
 * it is hidden it takes no space.
 */
class PanelLayout(private val visible: State<Boolean>) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        if (!visible.value) return scope.layout(0, 0) {}
        val placeable = measurable.measure(constraints)
        return scope.layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
}

/**
 * The panel's opacity: eases to 1 while [shown] and back to 0 after, in 220 ms, or at once when
 * [reduced] (reduced motion).
 */
@Composable
fun rememberPanelAlpha(shown: Boolean, reduced: Boolean): MutableState<Float> {
    val alpha = remember { mutableStateOf(0f) }
    LaunchedEffect(shown, reduced) {
        val target = if (shown) 1f else 0f
        if (reduced) {
            alpha.value = target
        } else {
            animate(alpha.value, target, animationSpec = tween(220)) { value, _ -> alpha.value = value }
        }
    }
    return alpha
}

/**
 * The stage of the control center over the home screen: a scrim at [alpha] (the plain look, when
 * [plain], also draws [backdrop] behind the panel), a tap beside the panel runs [onDismiss] while
 * [shown], and [panel] stands at the trailing edge.
 */
@Composable
fun ControlCenterScreen(
    shown: Boolean,
    plain: Boolean,
    alpha: MutableState<Float>,
    backdrop: ImageBitmap?,
    onDismiss: () -> Unit,
    panel: @Composable () -> Unit,
) {
    val scrim = remember(alpha, plain, backdrop) { UiLambda(alpha, plain, backdrop) }
    val stage = if (shown) PressableKt.dismissableSemantics(Modifier, onDismiss) else Modifier
    Box(Modifier.fillMaxSize().then(stage)) {
        Canvas(Modifier.fillMaxSize()) { scrim.invoke(this) }
        Box(Modifier.align(Alignment.CenterEnd).fillMaxHeight(), contentAlignment = Alignment.Center) { panel() }
    }
}
