package media

import aerial.tiles.AppEntry
import aerial.tiles.AppRepository
import aerial.tiles.Renderer
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * Exports the Home tiles, as the phone page shows them, to PNG files in the folder [name] of the
 * app's external files (internal files when there are none); a failure is logged and ends it.
 */
class TileExportTask(private val context: Context, private val name: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { export() }
            .exceptionOrNull()
            ?.let { Log.e("AerialTiles", "Export failed", it) }
    }

    /** Writes one file per tile, named after its key, and returns the folder. */
    fun export(): File {
        val folder = File(context.getExternalFilesDir(null) ?: context.filesDir, name)
        if (!folder.isDirectory && !folder.mkdirs()) {
            throw IllegalStateException("cannot make $folder")
        }
        for (entry in AppRepository.allEntries()) {
            val tile = entry as AppEntry
            val bitmap = Renderer.flattenIcon(tile.art)
            File(folder, tile.key.replace(Regex("[^A-Za-z0-9._-]"), "_") + ".png").outputStream().use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            bitmap.recycle()
        }
        Log.i("AerialTiles", "exported the tiles to $folder")
        return folder
    }
}
