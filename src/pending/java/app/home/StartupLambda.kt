/*
 * Runs one startup task chosen by caseIndex. Indexes 0 to 8 watch one snapshot source each and
 * feed later changes into HomeStateCollector under the same index. Such collection does not finish
 * by itself and runs until its scope is cancelled. Index 9 clears the status message after four
 * seconds. Any other index runs ReloadCheck on the IO dispatcher and may start a load.
 */
package app.home

import androidx.compose.runtime.snapshotFlow
import bindings.ModelSnapshotSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.withContext
import state.SnapshotSource

internal class StartupLambda(
    private val model: DisplayViewModel,
    private val caseIndex: Int,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> loadCase0()
            1 -> loadCase1()
            2 -> loadCase2()
            3 -> loadCase3()
            4 -> loadCase4()
            5 -> loadCase5()
            6 -> loadCase6()
            7 -> loadCase7()
            8 -> loadCase8()
            9 -> {
                // If the scope is cancelled during the delay, the message is left as it is.
                delay(4000L)
                model.statusMessage.value = null
            }
            else -> if (withContext(Dispatchers.IO, ReloadCheck(model))) {
                // Start a new load unless one is still running.
                if (model.loadJob?.isActive != true) model.startLoad()
            }
        }
    }

    // Each case skips the current value and forwards later changes to the model.
    private suspend fun loadCase0() {
        // drop(1) discards the value snapshotFlow emits when collection starts.
        snapshotFlow(SnapshotSource(26)).drop(1).collect(HomeStateCollector(model, 0))
    }

    private suspend fun loadCase1() {
        snapshotFlow(SnapshotSource(27)).drop(1).collect(HomeStateCollector(model, 1))
    }

    private suspend fun loadCase2() {
        snapshotFlow(SnapshotSource(28)).drop(1).collect(HomeStateCollector(model, 2))
    }

    private suspend fun loadCase3() {
        snapshotFlow(SnapshotSource(29)).drop(1).collect(HomeStateCollector(model, 3))
    }

    private suspend fun loadCase4() {
        snapshotFlow(HomeSnapshotSource(0)).drop(1).collect(HomeStateCollector(model, 4))
    }

    private suspend fun loadCase5() {
        // Unlike the other cases, this source is built with the model itself as well as an index.
        snapshotFlow(ModelSnapshotSource(model, 28)).drop(1).collect(HomeStateCollector(model, 5))
    }

    private suspend fun loadCase6() {
        snapshotFlow(HomeSnapshotSource(1)).drop(1).collect(HomeStateCollector(model, 6))
    }

    private suspend fun loadCase7() {
        snapshotFlow(HomeSnapshotSource(2)).drop(1).collect(HomeStateCollector(model, 7))
    }

    private suspend fun loadCase8() {
        snapshotFlow(HomeSnapshotSource(3)).drop(1).collect(HomeStateCollector(model, 8))
    }
}
