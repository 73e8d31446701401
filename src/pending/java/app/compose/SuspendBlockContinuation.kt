package app.compose

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that runs [suspendBlock] on a wrapper of [sourceItem] and the scope's context. */
fun invokeSuspendBlock(
    suspendBlock: suspend (SourceWrapper) -> Unit,
    sourceItem: Source
): suspend CoroutineScope.() -> Unit = {
    suspendBlock(SourceWrapper(sourceItem, this.coroutineContext))
}
