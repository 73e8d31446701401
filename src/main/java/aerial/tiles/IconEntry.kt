package aerial.tiles

/**
 * One icon of the online library: its [id] among the package's choices, its [path] on the icon
 * server ("p/<file>") and the designer it is credited to ([by], empty when none).
 */
data class IconEntry(val id: String, val path: String, val by: String)
