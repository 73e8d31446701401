/*
 * Links one observer to an owner and holds its flags, policy, listener, invalidatable and derived
 * state. isDirty and invalidate defer to the owner while it is set. release marks the owner dirty,
 * schedules it, then detaches everything, so later invalidate calls return IGNORED.
 */
package app.compose

class ObserverHandle(owner: ButtonClickListener?) {
    var flags: Int = 0
    var policy: i.A_2? = null
    var listener: kotlin.jvm.functions.Function2<*, *, *>? = null
    var pendingCount: Int = 0
    var invalidatable: Invalidatable? = null
    var owner: ButtonClickListener? = owner
    var derivedState: i.F_2? = null

    companion object {
        @JvmStatic
        fun isChanged(record: DerivedStateRecord, trackedValues: i.F_2): Boolean {
            // A record counts as changed when its policy, or Policy.DEFAULT if it has none, finds
            // the current value not equivalent to the tracked value.
            return !(record.policy ?: Policy.DEFAULT).areEquivalent(record.current().value, trackedValues.g(record))
        }
    }

    fun isDirty(): Boolean {
        val dirty = owner != null && invalidatable?.isValid() == true
        return dirty
    }

    fun invalidate(value: Any?): FilmController {
        val result = owner?.invalidate(this, value) ?: FilmController.IGNORED
        return result
    }

    fun release() {
        val ownerLocal = owner
        if (ownerLocal != null) {
            ownerLocal.dirty = true
            ownerLocal.scheduler.schedule()
        }
        // clear owner and listeners
        owner = null
        policy = null
        derivedState = null
        listener = null
    }

    fun setPendingFlag(pending: Boolean) {
        // Bit 32 holds the pending state; all other bits are kept.
        flags = if (pending) flags or 32 else flags and 32.inv()
    }

    fun setCallback(callback: kotlin.jvm.functions.Function2<*, *, *>?) {
        listener = callback
    }
}
