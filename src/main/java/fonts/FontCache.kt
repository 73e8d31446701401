package fonts

import android.content.Context
import app.font.createTypeface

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
