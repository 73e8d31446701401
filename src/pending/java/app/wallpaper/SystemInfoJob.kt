/*
 * Gathers device data for either videos or wallpapers, chosen by isNextVideo. memorySnapshot reads
 * available RAM and, only in video mode, free bytes on the data partition. labels builds id and
 * label pairs from VideoStore clips or from numbered wallpaper entries. checkPlayers starts
 * DelayedCheckTask in video mode while the given state is still null.
 */
package app.wallpaper

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import app.R
import aerial.sources.DeviceCapacitySnapshot
import app.wallpaper2.AerialWallpaperState
import app.wallpaper2.VideoStore
import C.g0_2
import java.util.ArrayList

internal class SystemInfoJob(
    private val context: Context,
    private val isNextVideo: Boolean,
) {
    suspend fun memorySnapshot(): DeviceCapacitySnapshot? {
        // Any failure reading memory returns null for the whole snapshot, whereas a disk failure
        // only leaves availableDiskBytes null.
        val mem = runCatching {
            val mgr = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val info = ActivityManager.MemoryInfo()
            mgr.getMemoryInfo(info)
            info.availMem
        }.getOrNull() ?: return null
        val disk = if (isNextVideo) {
            runCatching { StatFs(Environment.getDataDirectory().path).availableBytes }
                .getOrNull()
        } else {
            null
        }
        return DeviceCapacitySnapshot(availableRamBytes = mem, availableDiskBytes = disk)
    }

    suspend fun labels(): ArrayList<Pair<String, String>> {
        val list = ArrayList<Pair<String, String>>()
        if (isNextVideo) {
            for (clip in VideoStore.listVideos(context)) {
                list.add(Pair(clip.id, clip.name))
            }
        } else {
            for ((i, wallpaper) in AerialWallpaperState.wallpapers().withIndex()) {
                // Numbering is one-based, so the first wallpaper gets item number 1.
                list.add(Pair(wallpaper.id, context.getString(R.string.source_item_number, i + 1)))
            }
        }
        return list
    }

    suspend fun checkPlayers(state: g0_2) {
        if (isNextVideo) {
            if (state.getValue() == null) {
                DelayedCheckTask.start()
            }
        }
    }
}
