package app.menu

import app.navigation.Navigator

/** The menu's open action: kind 1 hands the navigator's current screen to [onOpen]. */
class OpenAction(
    private val navigator: Navigator,
    private val onOpen: (Any?) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 1) {
            onOpen(navigator.currentScreen())
        }
    }
}
