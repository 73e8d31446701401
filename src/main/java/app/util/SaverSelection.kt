// Local screensaver selection helpers of the SystemUtilsKt facade.
@file:JvmName("SystemUtilsKt")
@file:JvmMultifileClass

package app.util

import android.content.Context

/**
 * The set key takes precedence even if the stored set is empty. Otherwise the single-id key is
 * read as a one-element set. The result is a new set built from the stored one.
 */
fun getSavedSelection(context: Context, videoMode: Boolean): Set<String> {
    val preferences = context.getSharedPreferences("local_saver_selection", 0)
    val key = if (videoMode) "video_ids" else "photo_ids"
    if (preferences.contains(key)) {
        return preferences.getStringSet(key, emptySet()).orEmpty().toSet()
    }
    val single = preferences.getString(if (videoMode) "video_id" else "photo_id", null)
    if (single != null) return setOf(single)
    return emptySet()
}

/**
 * Defaults to false when the per-mode flag was never stored.
 */
fun isSingleSelection(context: Context, videoMode: Boolean) = context
    .getSharedPreferences("local_saver_selection", 0)
    .getBoolean(if (videoMode) "video_single" else "photo_single", false)

/**
 * Seconds that are absent or outside 1..3600 give null, and so does single-selection mode with at
 * most one saved video. Otherwise the seconds become milliseconds: 90 gives 90000.
 */
fun getVideoDurationMillis(context: Context) = context
    .getSharedPreferences("local_saver_selection", 0)
    .getInt("video_seconds", 0)
    .takeIf { it in 1..3600 }
    ?.takeUnless { isSingleSelection(context, true) && getSavedSelection(context, true).size <= 1 }
    ?.times(1000L)
