/*
 * Reads a TV's hotel-mode backlight level through a vendor API that is loaded by reflection from
 * system APKs, and builds the guard-mode help shown both in a custom AlertDialog and in an HTML
 * guide page. The companion holds the loaded API and a failure flag that all instances share:
 * initBacklightApi caches its result, and after a failure every later call returns null without
 * trying again. readBacklight checks the device first, then asks initBacklightApi for the API and
 * invokes a method on it. showGuardHelp builds a title and message for showDialog, which lays out
 * the text, a QR code or icon, and buttons made by addDialogButton, styleRoundButton and
 * createTextView.
 */
package aerial.sources

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import app.aerial.uhd.DialogStyles
import app.orchard.tv.R
import app.font.createTypeface
import app.util.toEmojiSpannable
import app.wallpaper2.AerialPhoneLink

import dalvik.system.PathClassLoader

import java.io.File
import kotlin.math.roundToInt

/**
 * Hotel Mode Backlight Helper for Aerial Wallpaper
 *
 * Only works on Skyworth TVs with Tianci hotel system.
 * Includes in-app help dialogs and the guard guide page.
 *
 * Usage:
 *   HotelBacklightHelper.instance.readBacklight(context)  // 1-100 or null
 *   HotelBacklightHelper.instance.showGuardHelp(...)      // help for guard mode
 */
internal class HotelBacklightHelper {

    // ============ Companion: Static Access ============

    companion object {
        @JvmField val instance = HotelBacklightHelper()
        val instanceB = HotelBacklightHelper()
        val instanceC = HotelBacklightHelper()

        var cacheStamp: Long = -4611686018427387904L

        /** API initialization state. */
        var backlightApi: ReflectiveMethods? = null
        /**
         * Set after any initialization attempt throws, so initBacklightApi returns null straight
         * away instead of probing the system APKs on every read. Nothing shown resets it.
         */
        var initFailed: Boolean = false

        /**
         * Checks if the current app is the default home launcher.
         * Returns true if the resolved default home is this app,
         * false if it is another app, null if unsure.
         */
        fun isDefaultHome(context: Context): Boolean? {
            // Any exception from the package manager becomes null through getOrNull, which is the
            // same unsure answer the checks below give.
            return runCatching<Boolean?> {
                val homeIntent = Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_HOME)
                val pm = context.packageManager

                // With MATCH_DEFAULT_ONLY this resolves to what the system would launch for HOME.
                // When several homes exist and none is the default, the result is a resolver or
                // chooser entry, which the name check below rejects.
                val resolved = pm.resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY)
                    ?.activityInfo
                // Placeholder or chooser activities mean no default home is set yet
                if (resolved == null ||
                    listOf(".FallbackHome", ".ResolverActivity", ".ChooserActivity").any { resolved.name.endsWith(it) }
                ) {
                    return@runCatching null
                }

                val activities = pm.queryIntentActivities(
                    homeIntent, PackageManager.MATCH_DEFAULT_ONLY
                )
                if (activities.isEmpty()) return@runCatching null

                // The resolved activity must also appear among the queried home activities,
                // matched by package and class name. If it does not, the answer is reported as
                // unknown instead of guessed.
                val isListed = activities.any { resolveInfo ->
                    resolveInfo.activityInfo?.let {
                        it.packageName == resolved.packageName && it.name == resolved.name
                    } == true
                }
                if (!isListed) return@runCatching null

                // Only the package is compared, so any home activity belonging to this app counts
                // as true.
                resolved.packageName == context.packageName
            }.getOrNull()
        }

        /** Fills the bundled guard guide page with localized texts and the device address. */
        fun buildGuardGuideHtml(context: Context, address: String?, isGuarded: Boolean): String {
            // A null address falls back to a string resource. That value then fills both the
            // prompt text and the ip placeholder.
            val ip = address ?: context.getString(2131493077)
            // A guarded device gets one prompt paragraph. An unguarded one gets four strings
            // joined with blank lines between them.
            val prompt = if (isGuarded) {
                context.getString(2131493062, "4.3", "standard", ip)
            } else {
                listOf(
                    context.getString(2131493059, "4.3", "standard", ip, context.packageName),
                    context.getString(2131493056, ip),
                    context.getString(2131493061),
                    context.getString(2131493055)
                ).joinToString("\n\n")
            }

            // Keys match the @@key@@ names in the template. Only title and summary change with the
            // guard state, and each resource id is resolved to text by mapValues.
            val texts = mapOf(
                "title" to (if (isGuarded) 2131493218 else 2131493069),
                "summary" to (if (isGuarded) 2131493248 else 2131493075),
                "remote" to 2131493072,
                "manual" to 2131493076,
                "promptTitle" to 2131493071,
                "copy" to 2131493058,
                "copied" to 2131493057,
                "select" to 2131493074
            ).mapValues { context.getString(it.value) }

            // Every placeholder in the template except guardStep must be a key of this merged map.
            // Otherwise getValue below throws NoSuchElementException and the whole page fails to
            // build.
            val values = texts + mapOf(
                "lang" to context.resources.configuration.locale.language,
                "ip" to ip,
                "edition" to "standard",
                "version" to "4.3",
                "android" to Build.VERSION.RELEASE,
                "prompt" to prompt,
                "guardVisibility" to ""
            )

            // Only unguarded devices get the extra step. Its text is escaped here and wrapped in a
            // paragraph tag, so it is inserted as ready HTML without a second encoding.
            val guardStep = if (!isGuarded) {
                "<p>" + TextUtils.htmlEncode(context.getString(2131493243)) + "</p>"
            } else {
                ""
            }

            // The asset is read whole as UTF-8, and use closes the stream. A missing asset throws
            // IOException out of this method.
            val template = context.assets.open("web/guard-guide.html")
                .bufferedReader(Charsets.UTF_8)
                .use { it.readText() }

            // Replace @@key@@ placeholders; the guard step is already HTML
            return Regex("@@([a-zA-Z]+)@@").replace(template) { match ->
                val key = match.groupValues[1]
                // For example, @@ip@@ gives the key ip, so the address is inserted HTML-encoded
                // and a value like a<b becomes a&lt;b. The regex accepts letters only, so a
                // placeholder containing digits or underscores is left in the page untouched.
                if (key == "guardStep") guardStep else TextUtils.htmlEncode(values.getValue(key))
            }
        }
    }

    // ============ API Initialization (Lazy) ============

    @Synchronized
    fun initBacklightApi(context: Context): ReflectiveMethods? {
        // The failure check comes before the cache check, but both end the call early. Only the
        // first successful attempt does the class loading.
        if (initFailed) return null
        backlightApi?.let { return it }

        return try {
            // Only APKs present on this device are kept, in list order. Each one is a candidate
            // source of the vendor class.
            val foundApks = listOf(
                "/system/app/SkySystemService/SkySystemService.apk",
                "/system/app/SkySetting/SkySetting.apk"
            ).filter { File(it).exists() }

            if (foundApks.isEmpty()) throw IllegalStateException("No Tianci system APK found")

            // The found paths are joined with ':' into one class path, so the class can come from
            // either APK.
            val classPath = foundApks.joinToString(":")
            // The app's class loader is the parent, so lookups go to it first, and only classes it
            // lacks are loaded from the APKs.
            val classLoader = PathClassLoader(classPath, context.classLoader)
            // Passing true runs the class's static initializer now, so errors from it land in the
            // catch below.
            val apiClass = Class.forName("com.tianci.system.api.TCHotelApi", true, classLoader)

            // Tries a static getInstance(Context) first. If that lookup or call throws, or it
            // returns null, a Context constructor is made accessible and called instead.
            val apiInstance = kotlin.runCatching {
                val m = apiClass.getMethod("getInstance", Context::class.java)
                m.invoke(null, context.applicationContext)
            }.getOrNull() ?: apiClass.getDeclaredConstructor(Context::class.java).apply {
                isAccessible = true
            }.newInstance(context.applicationContext)

            // getMethod throws NoSuchMethodException when either method is missing. That reaches
            // the catch, which marks the API as failed.
            ReflectiveMethods(
                apiInstance,
                apiClass.getMethod("getBacklightAdjust"),
                apiClass.getMethod("setBacklightAdjust", Int::class.java)
            ).also {
                backlightApi = it
                Log.i("SkyworthPicture", "TCHotelApi initialized successfully from $classPath")
            }

        } catch (e: Throwable) {
            // Reflective calls wrap failures, for example in InvocationTargetException, so the
            // cause is unwrapped to log the underlying exception's class name. Only its simple
            // name is logged.
            val cause = e.cause ?: e
            Log.w("SkyworthPicture", "API initialization failed: ${cause.javaClass.simpleName}")
            // Latches the failure so later reads return null without reloading classes.
            initFailed = true
            null
        }
    }

    // ============ Backlight Read ============

    fun readBacklight(context: Context): Int? {
        // Both checks ignore case. If neither the manufacturer nor the brand matches, the device
        // still counts when the vendor system package is installed.
        if (!Build.MANUFACTURER.equals("Skyworth", true) &&
            !Build.BRAND.equals("Skyworth", true)) {
            try {
                // getPackageInfo throws when the package is absent, and that ends the read with
                // null.
                context.packageManager.getPackageInfo("com.tianci.system", 0)
            } catch (e: Throwable) {
                return null
            }
        }

        // Null whenever the API could not be initialized.
        return initBacklightApi(context)?.let { api ->
            runCatching {
                // A result that is not an Int becomes null through as?, and an exception from
                // invoke becomes null through runCatching.
                val result = api.firstMethod.invoke(api.target) as? Int
                // Only values from 1 to 100 pass. For example, 55 is returned, while 0, 101 or
                // null give null.
                if (result in 1..100) result else null
            }.getOrNull()
        }
    }

    // ============ In-App Help Dialogs ============

    /** Builds the localized guard-mode guidance dialog. */
    /** The guard's help dialog ([showGuardHelp]). */
    fun showGuardGuide(context: Context, titleRes: Int, messageRes: Int, taskThumb: Bitmap?) =
        showGuardHelp(context, titleRes, messageRes, taskThumb)

    fun showGuardHelp(context: Context, titleRes: Int, messageRes: Int, taskThumb: Bitmap?) {
        // A null URL selects the local note here, and it makes showDialog show the hotel icon
        // instead of a QR code.
        val guardUrl = AerialPhoneLink.getGuardGuideUrl(context)
        // The caller's title resource is formatted into the shared help title.
        val title = context.getString(R.string.aerial_guard_help_title, context.getString(titleRes))
        val steps = context.getString(R.string.aerial_guard_help_step2, context.getString(messageRes))

        val fullMessage = buildString {
            append(steps)
            append("\n\n")
            append(context.getString(if (guardUrl == null) R.string.aerial_guard_help_note else R.string.aerial_guard_help_remote_note))
        }

        // guardUrl is passed explicitly, so showDialog's default does not look it up a second
        // time.
        showDialog(context, title, fullMessage, guardUrl = guardUrl, taskThumb = taskThumb)
    }

    // ============ Dialog Builder ============

    /** Shows a localized AlertDialog with a QR code (or hotel icon) and action buttons. */
    fun showDialog(
        context: Context,
        title: String,
        message: String,
        actions: Iterable<Pair<Int, () -> Unit>> = emptyList(),
        guardUrl: String? = AerialPhoneLink.getGuardGuideUrl(context),
        taskThumb: Bitmap? = null,
    ) {
        val dialogBuilder = AlertDialog.Builder(context)
        // The builder's context carries the dialog theme, and every view below is built with it.
        val dialogContext = dialogBuilder.context
        val metrics = dialogContext.resources.displayMetrics

        // Example at density 2 on a 1920x1080 screen: ideal is 1240, max is 1920-56=1864, so the
        // width is 1240. qrSize is min(320, min(413, 360)), which is 320.
        val idealWidth = (620 * metrics.density).roundToInt()
        val maxWidth = metrics.widthPixels - (28 * metrics.density).roundToInt()
        val dialogWidth = minOf(idealWidth, maxWidth)
        val qrSize = minOf(
            (160 * metrics.density).roundToInt(),
            minOf(dialogWidth / 3, metrics.heightPixels / 3)
        )

        val root = LinearLayout(dialogContext).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(
                (22 * metrics.density).roundToInt(),
                (16 * metrics.density).roundToInt(),
                (22 * metrics.density).roundToInt(),
                (14 * metrics.density).roundToInt()
            )
            // The rounded background comes from the corner radius and the optional task thumbnail.
            background = DialogStyles.roundedBackground(14 * metrics.density, taskThumb)
        }

        root.addView(createTextView(dialogContext, title, 21f, weight = 700))

        val body = LinearLayout(dialogContext).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        root.addView(
            body,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { topMargin = (10 * metrics.density).roundToInt() }
        )

        val textColumn = LinearLayout(dialogContext).apply {
            orientation = LinearLayout.VERTICAL
        }
        textColumn.addView(createTextView(dialogContext, message, 15f))
        textColumn.addView(
            createTextView(
                dialogContext,
                dialogContext.getString(R.string.aerial_help_remote_hint),
                12f,
                color = 0xFFC1CEDC.toInt()
            ),
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { topMargin = (8 * metrics.density).roundToInt() }
        )

        val scrollView = ScrollView(dialogContext).apply {
            isFocusable = false
            addView(textColumn)
        }
        // Leaves room for the QR column plus margins. With the example above this is
        // 1240-320-120=800.
        val textWidth = dialogWidth - qrSize - (60 * metrics.density).roundToInt()
        // The text is measured by hand because the dialog is not laid out yet. An exact width with
        // an unspecified height gives the full text height, and maxOf keeps the width at least one
        // pixel on tiny screens.
        textColumn.measure(
            View.MeasureSpec.makeMeasureSpec(maxOf(1, textWidth), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.UNSPECIFIED
        )
        // In the example, 1080-340 is 740. The cap never drops below qrSize, so the text area is
        // never shorter than the QR image.
        val maxTextHeight = (metrics.heightPixels - (170 * metrics.density).roundToInt())
            .coerceAtLeast(qrSize)
        val textHeight = minOf(textColumn.measuredHeight, maxTextHeight)
        // Only let the text scroll (and take focus) when it does not fit
        scrollView.isFocusable = textColumn.measuredHeight > textHeight
        // Zero width with weight 1 lets the scroll view take whatever row width the fixed-width QR
        // column leaves.
        body.addView(scrollView, LinearLayout.LayoutParams(0, textHeight, 1f))

        val qrColumn = LinearLayout(dialogContext).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        qrColumn.addView(ImageView(dialogContext).apply {
            contentDescription = dialogContext.getString(
                if (guardUrl == null) R.string.aerial_help_qr_hotel else R.string.aerial_help_qr_phone
            )
            scaleType = ImageView.ScaleType.FIT_CENTER
            val density = this.resources.displayMetrics.density
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 12f * density
            }
            val dqrSize = (4f * density).roundToInt()
            setPadding(dqrSize, dqrSize, dqrSize, dqrSize)
            val icon = guardUrl?.let { AerialPhoneLink.createQrBitmap(4, 4, it) }
                ?: BitmapFactory.decodeResource(dialogContext.resources, R.drawable.ic_hotel_settings)
            // Turning off bitmap filtering keeps the QR modules' edges sharp when the small bitmap
            // is scaled up to qrSize.
            setImageDrawable(BitmapDrawable(this.resources, icon).apply { isFilterBitmap = false })
        }, LinearLayout.LayoutParams(qrSize, qrSize))
        qrColumn.addView(
            createTextView(
                dialogContext,
                dialogContext.getString(if (guardUrl == null) R.string.aerial_help_qr_hotel else R.string.aerial_help_qr_phone),
                13f
            ).apply { gravity = Gravity.CENTER },
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { topMargin = (3 * metrics.density).roundToInt() }
        )
        body.addView(
            qrColumn,
            LinearLayout.LayoutParams(qrSize, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                leftMargin = (16 * metrics.density).roundToInt()
            }
        )

        val buttonRow = LinearLayout(dialogContext).apply { orientation = LinearLayout.HORIZONTAL }
        root.addView(
            buttonRow,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { topMargin = (10 * metrics.density).roundToInt() }
        )

        // The dialog is created before the buttons so each click listener can dismiss it.
        val dialog = dialogBuilder.setView(root).create()
        fun addRoundButton(labelRes: Int, action: () -> Unit) {
            addDialogButton(dialogContext, buttonRow, metrics, dialog, labelRes, action)
        }

        // Close is added first, so it sits leftmost. Its empty action means it only dismisses the
        // dialog.
        val closeButton = addDialogButton(dialogContext, buttonRow, metrics, dialog, R.string.aerial_dialog_close) {}
        actions.forEach { (labelRes, action) -> addRoundButton(labelRes, action) }

        // A transparent window background lets the root's rounded background show without a frame
        // around it.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
        // The width is applied after show(), once the dialog window has been set up.
        dialog.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Key or D-pad focus starts on Close.
        closeButton.requestFocus()
    }

    /** Adds one compact focusable dialog button that closes the dialog and runs its action. */
    fun addDialogButton(
        context: Context,
        buttonRow: LinearLayout,
        metrics: DisplayMetrics,
        dialog: AlertDialog,
        labelRes: Int,
        action: () -> Unit,
    ): TextView {
        // Every button shares the same text size, padding and click behaviour. Only the label and
        // the action differ.
        val button = createTextView(
            context = context,
            text = context.getString(labelRes),
            textSizeSp = 14f,
        ).apply {
            isFocusable = true
            isClickable = true
            gravity = Gravity.CENTER
            setPadding(
                (12 * metrics.density).roundToInt(),
                (5 * metrics.density).roundToInt(),
                (12 * metrics.density).roundToInt(),
                (5 * metrics.density).roundToInt()
            )
            // The dialog is dismissed before the action runs, so an action can open another dialog
            // without this one still showing.
            setOnClickListener {
                dialog.dismiss()
                action()
            }
            setOnFocusChangeListener { _, hasFocus -> styleRoundButton(this, metrics, hasFocus) }
            // The unfocused style is applied once here because the listener only runs when focus
            // changes.
            styleRoundButton(this, metrics, false)
        }
        buttonRow.addView(
            button,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { rightMargin = (6 * metrics.density).roundToInt() }
        )
        // The button is returned so the caller can give it initial focus.
        return button
    }

    /** Colors a dialog button for its focused or normal state. */
    fun styleRoundButton(view: TextView, metrics: DisplayMetrics, focused: Boolean) {
        // When focused, the normal text color becomes the fill and stroke, and the text takes a
        // different color, so the button looks inverted.
        view.setTextColor(if (focused) 0xFF17283B.toInt() else 0xFFF8F9FC.toInt())
        val fillColor = if (focused) 0xFFF8F9FC.toInt() else 0xFF304459.toInt()
        val strokeColor = if (!focused) 0xFF587087.toInt() else 0xFFF8F9FC.toInt()
        val drawable = GradientDrawable()
        drawable.setColor(fillColor)
        // The corner radius and the stroke width are rounded to whole pixels.
        drawable.cornerRadius = (14 * metrics.density).roundToInt().toFloat()
        drawable.setStroke((1 * metrics.density).roundToInt(), strokeColor)
        view.background = drawable
    }

    /**
     * setTextSize with a bare float uses sp units. The weight goes to createTypeface, where 400 is
     * the default and titles pass 700. The text passes through toEmojiSpannable before display.
     */
    fun createTextView(
        context: Context,
        text: String,
        textSizeSp: Float,
        color: Int = 0xFFF8F9FC.toInt(),
        weight: Int = 400,
    ): TextView {
        return TextView(context).apply {
            this.text = toEmojiSpannable(text)
            setTextColor(color)
            setTextSize(textSizeSp)
            typeface = createTypeface(context, weight, false)
        }
    }

}
