// Backlight helpers of the SystemUtilsKt facade.
@file:JvmName("SystemUtilsKt")
@file:JvmMultifileClass

package app.util

import android.content.Context
import system.BacklightController

/**
 * Global switch read by getBacklightController: while it is true that function returns null
 * without any reflection, so getBacklightLevel also yields null.
 */
var backlightDisabled = false

/**
 * Loads three vendor classes from the app's class loader and resolves the getter, the
 * three-argument setter and two static field values. A null singleton or any reflection failure
 * gives null, and every call repeats the reflection.
 */
fun getBacklightController(context: Context) = if (backlightDisabled) null else runCatching {
    val classLoader = context.applicationContext.classLoader
    val manager = Class.forName("com.tcl.tv.pq.TvBacklightManager", true, classLoader)
    val applyType = Class.forName("com.tcl.tv.pq.EnApplyType", true, classLoader)
    val tclActType = Class.forName("com.tcl.tv.pq.EnTclActType", true, classLoader)
    BacklightController(
        manager = manager.getMethod("getInstance").invoke(null) ?: return@runCatching null,
        get = manager.getMethod("getBacklight"),
        setValue = manager.getMethod("setBacklight", applyType, Int::class.java, tclActType),
        applyCurrent = applyType.getField("EN_APPLY_CURRENT")[null]!!,
        executeAndSave = tclActType.getField("EN_TCL_ACT_EXEC_SAVE")[null]!!,
    )
}.getOrNull()

/**
 * Readings outside 1..100 and failed invokes give null.
 */
fun getBacklightLevel(context: Context) = getBacklightController(context)?.let {
    runCatching { it.get.invoke(it.manager) as Int }.getOrNull()?.takeIf { level -> level in 1..100 }
}
