package ui

/** Gives the id of the film the player is showing now, or null when it shows none. */
typealias FilmSource = () -> String?
