package device

/** Keys whose presses [NavTracker] counts. */
enum class NavKey {
    Back,
}
