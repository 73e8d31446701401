// System property and home component helpers of the SystemUtilsKt facade.
@file:JvmName("SystemUtilsKt")
@file:JvmMultifileClass

package app.util

import android.content.ComponentName
import android.content.Context
import android.media.AudioManager
import java.io.File

/**
 * True only for a non-empty package and class from a package other than this app's that
 * getActivityInfo can resolve; the exception for an unknown component becomes false through
 * runCatching.
 */
fun isResolvableExternal(context: Context, component: ComponentName) =
    component.packageName.isNotEmpty() && component.className.isNotEmpty() &&
        component.packageName != context.packageName &&
        runCatching { context.packageManager.getActivityInfo(component, 0) }.isSuccess

fun isSetTopBox(): Boolean {
    val configured = getSystemProperty("ro.hdmi.device_type").orEmpty()
    // The HDMI property is a comma list; it counts only if some trimmed entry is "4" and no entry
    // is "0". Example: "4" gives true, "0,4" gives false, and a missing property becomes an empty
    // string, which gives false.
    val tv = configured.split(',').map(String::trim).contains("4") &&
        !configured.split(',').map(String::trim).contains("0")
    val device = getSystemProperty("ro.build.characteristics").orEmpty()
    // Either the HDMI test or a characteristics string containing "stb" or "mbx" is enough.
    return tv || device.contains("stb") || device.contains("mbx")
}

/**
 * Picks a home component. A DEFAULT_HOMEPAGE value from a device configuration file wins over the
 * pkg/cls properties, and each candidate must parse as package/class and pass
 * isResolvableExternal. Returns null when neither candidate does.
 */
fun getHomepageComponent(context: Context): ComponentName? {
    // With both properties missing this yields "/", which toComponentName rejects.
    val property = buildString {
        append(readSystemProperty("persist.service.homepage.pkg").orEmpty())
        append('/')
        append(readSystemProperty("persist.service.homepage.cls").orEmpty())
    }
    val defaultHome = runCatching {
        val model = readSystemProperty("ro.build.skymodel").orEmpty()
        val skyType = readSystemProperty("ro.build.skytype").orEmpty()
        // Without both model and type no config directory can be named, so the file lookup yields
        // null.
        if (model.isEmpty() || skyType.isEmpty()) return@runCatching null
        val root = File("/system/pcfg/$model" + "_$skyType")
        val size = readSystemProperty("persist.sys.panel_size").orEmpty()
        val code = readSystemProperty("third.get.panel.param").orEmpty()
        // Candidate directories are tried most specific first: root/size_code, then root/size,
        // then root itself; the size-based ones are skipped when the size property is empty. Only
        // the first readable config/general_config.xml is parsed, and its first DEFAULT_HOMEPAGE
        // value is taken.
        buildList {
            if (size.isNotEmpty()) {
                if (code.isNotEmpty()) add(File(root, "${size}_$code"))
                add(File(root, size))
            }
            add(root)
        }.map { File(it, "config/general_config.xml") }.firstOrNull { it.canRead() }?.let { file ->
            Regex("name=\"DEFAULT_HOMEPAGE\"\\s+value=\"([^\"]+)\"").find(file.readText())?.groupValues?.get(1)
        }
    }.getOrNull()
    // The sequence order makes the file value win, and a file value that fails to resolve lets the
    // property value be tried. Any exception while reading files leaves defaultHome null through
    // getOrNull.
    return sequenceOf(defaultHome, property).mapNotNull { it?.toComponentName() }
        .firstOrNull { isResolvableExternal(context, it) }
}

/**
 * Reads a system property by reflection on android.os.SystemProperties.get. Any failure, from a
 * missing class to a denied call, gives null. readSystemProperty below does the same.
 */
@Suppress("PrivateApi")
fun getSystemProperty(key: String) = runCatching {
    Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as String
}.getOrNull()

fun readSystemProperty(key: String) = runCatching {
    Class
        .forName("android.os.SystemProperties")
        .getMethod("get", String::class.java)
        .invoke(null, key) as String
}.getOrNull()

/**
 * False when the audio service lookup or the query throws.
 */
fun isAudioVolumeFixed(context: Context) = runCatching {
    (context.getSystemService("audio") as AudioManager).isVolumeFixed
}.getOrDefault(false)

/**
 * Splits "package/class" at the first slash, and a missing half gives null. Example:
 * "a.b/a.b.Main" gives package a.b and class a.b.Main, while "a.b" gives null.
 */
private fun String.toComponentName(): ComponentName? {
    val activity = substringBefore('/')
    val className = substringAfter('/', "")
    return if (activity.isEmpty() || className.isEmpty()) null else ComponentName(activity, className)
}
