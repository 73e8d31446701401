package app.navigation

import app.launcher.ViewModelState

/**
 * What the home's menu asks of the screen host: the screen shown (a page of the view model),
 * moving to another, running an action behind the host's checks, and its info and slideshow.
 */
interface Navigator {
    /** Shows [screen]. */
    fun navigate(screen: ViewModelState)

    /** The screen shown now. */
    fun currentScreen(): ViewModelState

    /** True while the host takes no menu choice. */
    fun isBusy(): Boolean

    /** Runs [action], coming back to [screen] when a check stops it. */
    fun runOn(screen: ViewModelState, action: () -> Unit)

    /** Shows the info panel. */
    fun showInfo()

    /** Starts the slideshow. */
    fun startSlideshow()
}
