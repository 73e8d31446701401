/*
 * Loads preview data on the IO dispatcher and stores the result as the produced state value.
 */
package app.wallpaper

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 在 IO 執行緒載入預覽，完成後寫回 produceState 的值
private suspend fun ProduceStateScope<Any?>.previewLoader(context: Context, forceReload: Boolean) {
    value = withContext(Dispatchers.IO) { loadPreview(context, forceReload) }
}

/**
 * Same pattern as previewLoader, but it calls loadPreviewState, which takes its arguments in the
 * opposite order.
 */
private suspend fun ProduceStateScope<Any?>.previewStateLoader(forceReload: Boolean, context: Context) {
    value = withContext(Dispatchers.IO) { loadPreviewState(forceReload, context) }
}
