package app.aerial.guard

import android.content.Context
import android.content.Intent
import android.media.tv.TvContract
import android.media.tv.TvInputInfo
import android.media.tv.TvInputManager
import android.provider.Settings
import android.util.Log
import aerial.tiles.IconSpec
import aerial.tiles.TvInputRegistry
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

// Resolves the HDMI-CEC home source: the device on the stored CEC home input, if it is an Apple TV
// with a usable logical address.
object CecHomeResolver {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private var lastLoggedMessage: String? = null
    private val resolving: AtomicBoolean = AtomicBoolean(false)

    // Name of the setting that holds the CEC home input's id; null while no home input is stored.
    fun getHomeInputId(context: Context): String? {
        if (!GuardController.isUserUnlocked2(context)) return null
        val library = context.getSharedPreferences("system", Context.MODE_PRIVATE)
        if (library.getString("cec_home_input", null) == null) return null
        // If a home input is stored but no setting name is, this falls back to tv_current_inputid.
        return library.getString("cec_home_input_setting", null) ?: "tv_current_inputid"
    }

    // The CEC source behind the home input, or null unless [currentHome] is the input's player,
    // the input is connected and exactly one Apple TV with a logical address is found.
    fun findCecHomeSource(context: Context, currentHome: String?): CecSource? = runCatching {
        // Any exception in the lookup gives null, and so does a locked user, no stored home input,
        // or an unusable CEC device node.
        if (currentHome == null || !(GuardController.isUserUnlocked2(context)
                    && context.getSharedPreferences("system", Context.MODE_PRIVATE).getString("cec_home_input", null) != null
                    && File("/dev/cec").canWrite()
                    && File("/sys/class/cec/cec_version").canRead())) return@runCatching null

        val system = context.getSharedPreferences("system", Context.MODE_PRIVATE)
        val existingKey = getHomeInputId(context) ?: return@runCatching null
        val parent = Settings.System.getString(context.contentResolver, existingKey)
            ?: Settings.Global.getString(context.contentResolver, existingKey)
            ?: return@runCatching null
        val storedInput = system.getString("cec_home_input", null)
        // "*" accepts whatever input the setting names; any other stored value must equal it.
        if (storedInput != "*" && storedInput != parent) return@runCatching null

        val tvInputManager = context.getSystemService(Context.TV_INPUT_SERVICE) as? TvInputManager
            ?: return@runCatching null
        val inputs = tvInputManager.tvInputList

        val currentInput = inputs.firstOrNull { it.id == parent }
            ?: return@runCatching null
        // A device input is mapped to its parent, and the parent must be a hardware HDMI input.
        val portId = currentInput.parentId ?: currentInput.id
        val hdmiPort = inputs.firstOrNull { it.id == portId && it.type == TvInputInfo.TYPE_HDMI }
            ?: return@runCatching null

        // The player package: stored, else whatever handles the passthrough channel, else the vendor's TV app.
        val player = system.getString("cec_home_player", null)
            ?: context.packageManager.resolveActivity(
                Intent(Intent.ACTION_VIEW, TvContract.buildChannelUriForPassthroughInput(hdmiPort.id)), 0
            )?.activityInfo?.packageName
            ?: "com.droidlogic.tvsource"
        if (currentHome != player || tvInputManager.getInputState(currentInput.id) != TvInputManager.INPUT_STATE_CONNECTED) return@runCatching null

        // If the setting names a device input, only that input is checked; if it names the HDMI
        // port, it must have exactly one child.
        val deviceInputs = if (currentInput.parentId != null) listOf(currentInput)
            else inputs.filter { it.parentId == portId }
        if (deviceInputs.size != 1) return@runCatching null

        TvInputRegistry.resolve(context)
        val manualApple = TvInputRegistry.byHardwarePrefix(hdmiPort.id)?.device == IconSpec.AppleTv
        deviceInputs.mapNotNull { inputInfo ->
            val label = runCatching { inputInfo.loadLabel(context).toString() }.getOrElse { "" }
            // The lookup is lazy, so it runs only when a manual Apple flag or an address in the id
            // does not make it unnecessary.
            val hdmiDevice = lazy { CecEarlyWake.resolveCurrent(inputInfo, resolving, executor) }
            val apple = manualApple || run {
                val vendorId = hdmiDevice.value?.let { device ->
                    runCatching { device.javaClass.getMethod("getVendorId").invoke(device) as Int }.getOrNull()
                }
                val name = hdmiDevice.value?.let { device ->
                    runCatching { device.javaClass.getMethod("getDisplayName").invoke(device) as String }.getOrNull()
                } ?: label
                // The name rule matches "Apple TV" and "apple_tv 4K" but not "AppleTV+".
                when {
                    // Apple's CEC vendor id
                    vendorId == 4346 -> true
                    // No vendor id reported: go by the device name
                    vendorId == null || vendorId == 0 ->
                        Regex("(?i)^apple[ _-]*tv(?:\\s.*)?$").matches(name.trim())
                    else -> false
                }
            }

            val message = "CEC input=${hdmiPort.id} device=$label manualApple=$manualApple apple=$apple"
            // A line is logged only when it changes, so repeated calls do not flood the log.
            if (message != lastLoggedMessage) {
                lastLoggedMessage = message
                Log.i("AerialGuard", message)
            }

            if (!apple) return@mapNotNull null

            // Logical address from the input id's last two hex digits, else from the HDMI device.
            val deviceLa = Regex("HDMI[0-9a-fA-F]{4}([0-9a-fA-F]{2})$").find(inputInfo.id)?.groupValues?.get(1)?.toIntOrNull(16)
                ?: hdmiDevice.value?.let { device ->
                    runCatching { device.javaClass.getMethod("getLogicalAddress").invoke(device) as Int }.getOrNull()
                }
                ?: return@mapNotNull null
            // Logical addresses 0 (TV) and 15 (broadcast) are rejected; an id ending in HDMI100004
            // gives address 4.
            if (deviceLa !in 1..14) return@mapNotNull null
            // The source carries the HDMI port's id, not the device input's id.
            CecSource(inputId = hdmiPort.id, logicalAddress = deviceLa)
        }
            .singleOrNull()
    }.getOrNull()
}
