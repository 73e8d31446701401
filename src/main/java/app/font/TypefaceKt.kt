/*
 * Builds Compose font families from one variable font resource at fixed optical sizes, derives a
 * layout scale from display metrics, and turns a weight into an Android Typeface. createTypeface
 * resolves one of the two top-level families through a provider from DeviceHelper, so those
 * families are built when the file's top-level values are initialised, before any call. Below API
 * 26, or when resolving throws, it returns a platform default picked by weight instead.
 */
@file:JvmName("TypefaceKt")

package app.font

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.DisplayMetrics
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import app.orchard.tv.R
import app.update2.DeviceHelper

val cache = staticCompositionLocalOf { false }

/**
 * Nine Inter faces, weights 100 to 900, with the optical size axis pinned at 14.
 */
val smallFontFamily: FontFamily = buildVariableFamily(14f, 100..900 step 100)

val largeFontFamily: FontFamily = buildVariableFamily(32f, 100..900 step 100)

// Scale relative to a 960-wide 16:9 reference layout.
fun computeScale(metrics: DisplayMetrics): Float {
    // Integer math runs before the divide, e.g. 1280x720 gives min(1280, 720*16/9=1280)/960 ≈
    // 1.333, and a 1920x1200 screen is capped by width to 2.0.
    return minOf(metrics.widthPixels, metrics.heightPixels * 16 / 9) / 960f
}

@OptIn(ExperimentalTextApi::class)
fun buildVariableFamily(opticalSize: Float, weights: Iterable<Int>): FontFamily {
    // Font variation settings need API 26.
    if (Build.VERSION.SDK_INT < 26) {
        // On older platforms the weights and optical size are dropped and the system family is
        // used.
        return FontFamily.Default
    }

    val fonts = weights.map { weight ->
        Font(
            R.font.inter,
            FontWeight(weight),
            variationSettings = FontVariation.Settings(
                FontVariation.weight(weight),
                FontVariation.Setting("opsz", opticalSize)
            )
        )
    }

    return FontFamily(fonts)
}

fun createTypeface(context: Context, weight: Int, isLarge: Boolean): Typeface {
    // Weight 600 or more counts as bold, so 500 falls back to the regular default.
    val fallback = if (weight >= 600) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

    if (Build.VERSION.SDK_INT < 26) {
        return fallback
    }

    // Any exception from the provider, the resolve, or the cast to Typeface yields the fallback.
    return runCatching {
        DeviceHelper.createTypographyProvider(context.applicationContext)
            .resolve(if (isLarge) largeFontFamily else smallFontFamily, FontWeight(weight))
            .value as Typeface
    }.getOrDefault(fallback)
}
