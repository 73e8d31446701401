// Focus restoration composable of the SystemUtilsKt facade.
@file:JvmName("SystemUtilsKt")
@file:JvmMultifileClass
@file:OptIn(InternalComposeApi::class)

package app.util

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.WindowInfo
import app.aerial.uhd.DialogFocusSuspend as FocusRestoreEffect
import app.aerial.uhd.ParamsLambda as RestoreFocusRestart

/**
 * Requests focus on primaryFocus, or on fallback when primaryFocus is null, through a
 * FocusRestoreEffect keyed on target, fallback, view and window info. When both are null nothing
 * is launched: the restart is stored with last argument 0 and the function returns early.
 */
@Suppress("UNCHECKED_CAST")
fun RestoreFocus(
    primaryFocus: FocusRequester?,
    fallbackFocus: FocusRequester?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(-1141815876)
    var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(primaryFocus)) 4 else 2) else changed
    val fallbackDefaulted = defaults and 2
    var fallback = fallbackFocus
    if (fallbackDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(fallbackFocus)) 32 else 16)
    }
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        if (fallbackDefaulted != 0) {
            fallback = null
        }
        val target = primaryFocus ?: fallback
        if (target == null) {
            composer.endRestartGroup()?.updateScope(RestoreFocusRestart(primaryFocus, fallback, changed, defaults, 0) as (Composer, Int) -> Unit)
            return
        }
        val view = composer.consume(LocalView) as View
        val windowInfo = composer.consume(LocalWindowInfo) as WindowInfo
        val keys = arrayOf<Any?>(target, fallback, view, windowInfo)
        // The effect is rebuilt when the checks on view, target or window info fire, or when the
        // fallback's slot reads 32.
        val invalid = composer.changedInstance(view) or composer.changed(target) or composer.changed(windowInfo) or ((dirty and 0x70) == 32)
        var effect = composer.rememberedValue()
        if (invalid || effect === Composer.Empty) {
            effect = FocusRestoreEffect(windowInfo, view, fallback, target)
            composer.updateRememberedValue(effect)
        }
        C.b_2.i(keys, effect as (Any?, Any?) -> Any?, composer)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope(RestoreFocusRestart(primaryFocus, fallback, changed, defaults, 1) as (Composer, Int) -> Unit)
}
