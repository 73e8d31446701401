// App dialog composable of the SystemUtilsKt facade.
@file:JvmName("SystemUtilsKt")
@file:JvmMultifileClass
@file:OptIn(InternalComposeApi::class)

package app.util

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.window.DialogProperties
import app.aerial.uhd.ComposeLambda as AppDialogRestart
import dialogs.DialogContent

/**
 * When bit 2 of defaults is set, the properties argument is ignored, its dirty slot is forced to
 * 0x30 and M0.x_2(7) is used instead. Content is wrapped in DialogContent before Dialog. The
 * forwarded flags keep the onDismissRequest and properties bits and mark content with 0x180.
 */
@Suppress("UNCHECKED_CAST")
fun AppDialog(
    onDismissRequest: () -> Unit,
    properties: DialogProperties?,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(934805110)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onDismissRequest)) 4 else 2) or changed else changed
    val propertiesDefaulted = defaults and 2
    if (propertiesDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(properties)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
    }
    var dialogProperties = properties
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        if (propertiesDefaulted != 0) {
            dialogProperties = DialogProperties()
        }
        a.a_2.e(
            onDismissRequest,
            dialogProperties,
            K.j_2.e(-531970241, DialogContent(content), composer),
            composer,
            (dirty and 0x70) or ((dirty and 0xe) or 0x180),
            0,
        )
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope(AppDialogRestart(onDismissRequest, dialogProperties, content, changed, defaults) as (Composer, Int) -> Unit)
}
