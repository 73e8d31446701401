package app.wallpaper

/**
 * The ambient screen's look for one minute is a [Scene]: the image (null for none) and two random
 * values in 0..1 that place the clock beside it.
 */
typealias AmbientLook = Scene
