// A measure policy that Java classes can extend: the constraints (a value class, whose methods
// Java cannot name) are handed on boxed.
package app.compose.layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

abstract class PackedMeasurePolicy : MeasurePolicy {
    final override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        measure(this, measurables, constraints as Any)

    /** Measures and places the children; constraints is a boxed [Constraints]. */
    abstract fun measure(scope: MeasureScope, measurables: List<Measurable>, constraints: Any): MeasureResult

    companion object {
        /** measurable.measure(constraints), constraints being a boxed [Constraints]. */
        @JvmStatic
        fun measure(measurable: Measurable, constraints: Any): Placeable = measurable.measure(constraints as Constraints)
    }
}
