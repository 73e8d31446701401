package system

import java.lang.reflect.Method

/**
 * A vendor backlight manager found by reflection: the singleton, its getter and three-argument
 * setter, and the two enum values the setter takes to apply now and to save.
 */
class BacklightController(
    val manager: Any,
    val get: Method,
    val setValue: Method,
    val applyCurrent: Any,
    val executeAndSave: Any,
)
