package app.core

import app.family.RestrictionManager

/** Whether the home is held to restricted use (kids or elders), when the menu opens nothing. */
object AccessPolicy {
    @JvmStatic
    fun isRestricted(): Boolean = RestrictionManager.isRestricting()
}
