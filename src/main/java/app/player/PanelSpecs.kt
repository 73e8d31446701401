package app.player

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

/** Whether the side settings panel is on screen. */
enum class PanelPosition { Hidden, Shown }

/** Where the side settings panel is and how far (dp) it is still slid off its place. */
class PanelSpec(@JvmField val position: PanelPosition, @JvmField val offset: Int)

object PanelSpecs {
    /**
     * How far the panel slides when it hides. No file gives the figure; the panel width (208 dp,
     * SettingsScreenKt.PanelWidth) is chosen so a hidden panel slides fully out.
     */
    const val SLIDE_DP = 208

    /**
     * The panel's spec for the current visibility: position follows visible at once, and offset
     * animates between 0 (shown) and SLIDE_DP (hidden).
     */
    @JvmStatic
    @Composable
    fun rememberPanelSpec(visible: Boolean): PanelSpec {
        val offset by animateIntAsState(if (visible) 0 else SLIDE_DP, label = "panel-offset")
        return PanelSpec(if (visible) PanelPosition.Shown else PanelPosition.Hidden, offset)
    }
}
