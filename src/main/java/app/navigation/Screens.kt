package app.navigation

import app.launcher.ControlCenterState
import app.launcher.HomeState
import app.launcher.SupportPage
import app.launcher.Tab
import app.launcher.ViewModelState

/** The control center's tabs, as the menu names its settings sections. */
typealias SettingsSection = Tab

/** The control center opened on [section]; [mask] as ControlCenterState's. */
fun SettingsScreen(section: SettingsSection?, mask: Int): ViewModelState = ControlCenterState(section, mask)

/** The home screen: no page over the tiles. */
val HomeScreen: ViewModelState get() = HomeState.INSTANCE

/** The support page. */
val AboutScreen: ViewModelState get() = SupportPage(false)

/** The support page opened on its feedback part. */
val HelpScreen: ViewModelState get() = SupportPage(true)
