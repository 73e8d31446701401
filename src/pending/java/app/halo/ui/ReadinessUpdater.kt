/*
 * Runs one suspend task chosen by caseId, which only the public constructors set. Case 0 runs
 * DerivedStateRecord on Dispatchers.Default and writes its Boolean result to target; case 1 feeds
 * a snapshot flow built from DrawCanvas to ToggleLambda.
 */
package app.halo.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.animation.DrawCanvas
import app.aerial.uhd.ToggleLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

/**
 * Case 0 computes a flag off the main thread and stores it in [target];
 * case 1 collects a snapshot flow built over [source] and [target].
 */
internal class ReadinessUpdater private constructor(
    private val caseId: Int,
    private val source: MutableState<Boolean>?,
    private val target: MutableState<Boolean>,
) {
    constructor(target: MutableState<Boolean>) : this(0, null, target)

    /**
     * The only path that sets source, which the source!! in runTask relies on.
     */
    constructor(source: MutableState<Boolean>, target: MutableState<Boolean>) : this(1, source, target)

    suspend fun runTask(scope: CoroutineScope) {
        if (caseId == 0) {
            val value =
                withContext(
                    Dispatchers.Default,
                    DerivedStateRecord(2, null, 0),
                ) as Boolean
            target.value = value
            return
        }
        val canvas =
            snapshotFlow(
                DrawCanvas(
                    source!!,
                    target,
                    3,
                ),
            )

        val monitor = ToggleLambda(2, null, 8)
        // collectLatest cancels the previous handling when a new value arrives and suspends until
        // the flow ends or the scope is cancelled.
        canvas.collectLatest(monitor)
    }
}
