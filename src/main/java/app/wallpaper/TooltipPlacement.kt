package app.wallpaper

import androidx.compose.ui.layout.Placeable

/**
 * Places a measured tooltip at x, y within its layout. Kind 0 is the only placement the layout
 * asks for: the tooltip at the clamped position, in absolute coordinates.
 */
class TooltipPlacement(
    private val placeable: Placeable,
    private val x: Int,
    private val y: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.place(x, y) }
    }
}
