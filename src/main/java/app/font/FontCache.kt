// Lives in app.font, beside createTypeface: a top-level package named "fonts" on the class path hides the
// native graphics runtime's own fonts/ folder from Robolectric.
package app.font

import android.content.Context

/** Resolves the app's variable font ahead of the first frames, which then find it cached. */
object FontCache {
    /** The weights the home screen draws with. */
    private val weights = listOf(400, 500, 700)

    @JvmStatic
    fun preload(context: Context) {
        for (large in listOf(false, true)) {
            for (weight in weights) createTypeface(context, weight, large)
        }
    }
}
