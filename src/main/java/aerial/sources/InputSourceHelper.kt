/*
 * Finds a TV's input sources, opens the device's settings, input chooser and network pages, and
 * reports volume, network and projector brightness state. It does most of this by probing for
 * vendor packages and calling them through intents or reflection. queryInputSources starts from
 * listTvInputs, which reads TvInputManager and gives each input a launch intent. It adds
 * vendor-reported sources only when the framework offered nothing but tuners, and appends a USB
 * entry last. Most other entry points walk a fixed, ordered list of candidates and use the first
 * one that resolves or starts, so list order decides the screen. Mutable state is limited to the
 * volume counters written by adjustVolume and a cached launcher check.
 */
package aerial.sources

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.tv.TvContract
import android.media.tv.TvInputInfo
import android.media.tv.TvInputManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent

import android.app.Activity
import app.orchard.tv.R
import app.orchard.tv.guard.HomeGuardService

import androidx.core.content.ContextCompat
import platform.advanceMouseControl
import app.orchard.tv.AppGlobals.withLaunchFlags as prepareLaunchIntent
import app.update2.DeviceHelper.getProfile

import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A singleton whose methods all take the Context they need, so they can be called from activities,
 * services or receivers alike; its mutable state is held in the three fields below.
 */
object InputSourceHelper {

    /** The object itself, for Java callers that read it as a static field. */
    @JvmField
    val instance: InputSourceHelper = this

    /**
     * Count of consecutive volume steps that left the level unchanged. It is written only inside
     * the synchronized adjustVolume and reset to 0 by any step that moves the level, starts at a
     * limit or finds the stream muted.
     */
    private var volumeStableSteps = 0

    /**
     * True once adjustVolume decides the steps go to an external sound system. It is volatile
     * because readVolumeState reads it without taking the object's lock.
     */
    @Volatile
    private var volumeSettled = false

    /**
     * Result of isLauncherPresent, null until first computed; two callers racing on the first call
     * each compute it and write it.
     */
    @Volatile
    private var launcherPresentCache: Boolean? = null

    /**
     * Packages that isDefaultSettingsPackage accepts without resolving anything. A package missing
     * here still counts when it owns the activity for the standard settings action.
     */
    @JvmField
    val settingsPackageAllowList = setOf(
        "com.android.settings",
        "com.android.tv.settings",
        "com.xiaomi.mitv.settings",
        "com.tcl.settings",
        "com.tcl.mstar.settings",
        "com.helios.setting",
        "com.haier.tv.menusetting",
        "com.konka.tvsettings",
        "com.konka.systemsetting",
        "com.stv.globalsetting",
        "com.stv.t2.globalsetting",
        "com.pptv.setting",
        "cn.formovie.fengos.settings",
        "com.android.newsettings",
        "com.skyworthdigital.settings",
        "com.baofengtv.settings",
        "com.changhong.easysetting"
    )

    /**
     * A service, not an activity. openSettings routes intents with this component to startService,
     * and resolveSettingsIntent offers it only when the service resolves and is exported.
     */
    private val konkaTvSourceService = ComponentName("com.konka.tvsettings", "com.konka.service.SettingService")

    /**
     * A template broadcast. openSettings matches it on action and package rather than by equality,
     * and querySourceReceivers hands out copies, so this shared instance is never modified.
     */
    private val globalSettingIntent: Intent =
        Intent("com.xiaomi.intent.action.show.globalsetting").setPackage("com.xiaomi.mitv.settings")

    /**
     * Main activity checked by buildFengosIntent; its launchability also feeds isLauncherPresent
     * and resolveSettingsIntent.
     */
    private val fengosMainActivity =
        ComponentName("cn.formovie.fengos.settings", "cn.formovie.fengos.settings.ui.activity.MainActivity")

    /**
     * Settings service that takes a settings URI string in its data extra. openSettings starts it
     * as a service and, if that fails, picks a fallback activity from that extra.
     */
    private val xgimiSettingService =
        ComponentName("com.android.newsettings", "com.xgimi.newsettings.SettingService")

    // Vendor DLP brightness manager, looked up once; null when the device has none
    private val dlpManagerClass: Lazy<Class<*>?> =
        lazy {
            // Kotlin's default lazy mode is synchronized, so the lookup runs at most once per
            // process; a missing class leaves null, and every DLP method then returns null or
            // false.
            runCatching { Class.forName("luna.dlp.DlpManager") }.getOrNull()
        }

    /**
     * Only its declaration is checked, by hasHomeService.
     */
    private val skyworthHalfScreenService =
        ComponentName("com.skyworth.setting", "com.skyworth.setting.service.HalfScreenService")

    @JvmField
    val skyworthPictureSoundActivity =
        ComponentName("com.tianci.setting", "com.tianci.setting.activity.PictureSoundSetting")

    /**
     * Player activity that handlePassthrough launches for matching passthrough URIs on API 34 and
     * newer.
     */
    private val xgimiInputActivity = ComponentName(
        "com.xgimi.xhplayer",
        "com.xgimi.xhplayer.InputActivity"
    )

    /**
     * Must match the whole last path segment of a passthrough URI and captures a single port
     * digit: an id ending in .Hdmi2TvInputService/HW5 yields 2, while a two-digit port does not
     * match at all.
     */
    private val xgimiHdmiInputPattern =
        Regex("""^com\.xgimi\.tvinput/\.inputservice\.Hdmi(\d)TvInputService/HW\d+$""")

    /**
     * Tried by openSignalSource only when this activity is exported; before the launch the desktop
     * tags are primed through reflection.
     */
    private val letvSignalSourceActivity =
        ComponentName("com.stv.signalsourcemanager", "com.stv.signalsourcemanager.MainActivity")

    /**
     * Input list activity tried by openSignalSource near the end of its chain, only when exported.
     */
    private val mstarInputListActivity = ComponentName(
        "com.mstar.tvsetting",
        "com.mstar.tvsetting.hotkey.InputSourceListViewActivity"
    )

    /**
     * Shares its package with mstarInputListActivity but is tried earlier in openSignalSource,
     * also only when exported.
     */
    private val foxconnInputSourceActivity = ComponentName(
        "com.mstar.tvsetting",
        "com.foxconn.etvg.inputsource.FxcInputSourceActitvity"
    )

    // Labels of built-in child inputs that carry no useful device name
    private val systemCustomInputLabel =
        Regex("^(Playback|Recorder|Tuner|Audio ?System|Audio|TV|Reserved)[ _]?\\d*$", RegexOption.IGNORE_CASE)

    /**
     * Tried in this order by queryInputSources; the first whose activity exists becomes the USB
     * entry, so at most one USB item is ever added.
     */
    private val mediaCenterEntries: List<ComponentName> = listOf(
        ComponentName(
            "com.xiaomi.mitv.mediaexplorer",
            "com.xiaomi.mitv.mediaexplorer.NewScraperMainEntryActivity"
        ),
        ComponentName(
            "com.tcl.ui_mediaCenter",
            "com.tcl.ui_mediaCenter.main.MainActivity"
        )
    )

    /**
     * Finds the port in input ids containing .HdmiNInputService/, for example .Hdmi3InputService/
     * gives 3; listTvInputs then targets the AmlogicTvActivity through buildJmgoIntent.
     */
    private val searchSourceIdRegex = Regex("\\.Hdmi(\\d)InputService/")

    /**
     * Reads the port from a label that starts with HDMI, optional spaces and one digit, ignoring
     * case: hdmi 2 (ARC) gives 2, while a label such as Input HDMI 2 does not match.
     */
    private val searchHdmiRegex = Regex("^HDMI\\s*(\\d)", RegexOption.IGNORE_CASE)

    /**
     * Provider read by listSkyworthSources with four columns; rows without a name are skipped
     * there.
     */
    private val skyworthSourceListUri: Uri = Uri.parse("content://com.skyworth.tv.sdk.provider/system/source_list")

    /**
     * Tuners first, then everything else, each group ordered by label with case-sensitive String
     * comparison. For example HDMI 2, a tuner named TV and AV sort to TV, AV, HDMI 2.
     */
    private val sourceOrder = compareBy<SourceItem>({ if (it.kind == SourceType.Tuner) 0 else 1 }, { it.label })

    /**
     * Builds the list of sources shown to the user. Framework inputs come first, plus a fixed
     * tvplayer HDMI list when the framework reports no HDMI. Vendor probes run only when that
     * combined list has no non-tuner entry. Vendor items whose id is already present are then
     * dropped, as are vendor tuners when a tuner is already listed. Everything is sorted with
     * sourceOrder, and the USB entry is appended at the very end.
     */
    @JvmStatic
    fun queryInputSources(context: Context): List<SourceItem> {
        // Hidden inputs are excluded here. Any exception from listTvInputs yields an empty list,
        // so the vendor probes below still get their chance.
        val tvInputs = runCatching { listTvInputs(context, false) }.getOrDefault(emptyList())
        var xiaomiInputs: List<SourceItem> = emptyList()
        // The tvplayer branch runs only when the framework reported no HDMI input and that package
        // is installed.
        if (tvInputs.none { it.kind == SourceType.Hdmi } && isPackageInstalled(context, "com.xiaomi.mitv.tvplayer")) {
            val characteristics = runCatching {
                // Reads ro.build.characteristics through the hidden SystemProperties class. If
                // reflection fails the value is empty, which passes the set-top check below.
                Class.forName("android.os.SystemProperties")
                    .getMethod("get", String::class.java)
                    .invoke(null, "ro.build.characteristics") as String
            }.getOrNull() ?: ""
            // Set-top boxes report the tvplayer package but have no HDMI inputs
            if (!characteristics.contains("stb") && !characteristics.contains("mbx")) {
                val externalSource =
                    ComponentName("com.xiaomi.mitv.tvplayer", "com.xiaomi.mitv.tvplayer.ExternalSourceActivity")
                // getActivityInfo throws when the activity is absent, so success means it exists;
                // exported and enabled state are not checked here.
                if (runCatching { context.packageManager.getActivityInfo(externalSource, 0) }.isSuccess) {
                    // The port count depends only on the model string: one model gets 2 ports,
                    // every other model gets 3.
                    val hdmiCount = if (Build.MODEL == "MiTV4C") 2 else 3
                    val profile = getProfile(context)
                    xiaomiInputs = (1..hdmiCount).map { port ->
                        val key = profile.labels.entries.firstOrNull { it.value == "HDMI $port" }?.key
                        // A profile label equal to HDMI n gives a key, and that key's
                        // xiaomiSourceIds entry becomes the input extra. Without one the input is
                        // port + 22, so ports 1 to 3 become 23, 24 and 25.
                        val input = key?.let { profile.xiaomiSourceIds[it] } ?: (port + 22)
                        // Marked not connected because no signal state is read here. NEW_TASK is
                        // needed to start an activity from a non-activity context, and CLEAR_TOP
                        // reuses an existing player instance in that task.
                        SourceItem(
                            "xiaomi:$input",
                            "HDMI $port",
                            SourceType.Hdmi,
                            false,
                            Intent("com.xiaomi.mitv.tvplayer.EXTSRC_PLAY")
                                .setComponent(externalSource)
                                .putExtra("input", input)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        )
                    }
                }
            }
        }
        // Everything the framework or the tvplayer branch produced; the probes below only look at
        // whether it holds a non-tuner entry.
        val combined = tvInputs + xiaomiInputs

        // Vendor probes run only when combined is empty or holds nothing but tuners. Each probe
        // runs only if all earlier ones came back empty, so the first device family that answers
        // wins.
        val vendorSources: List<SourceItem> = if (combined.any { it.kind != SourceType.Tuner }) {
            emptyList()
        } else {
            var vendor: List<SourceItem> = emptyList()
            // This probe runs only below API 28, and only when
            // InputSourceProbe.hdmiPlayerComponent is exported, enabled, in an enabled app, and
            // either unprotected or permitted.
            if (Build.VERSION.SDK_INT < 28) {
                val info = runCatching {
                    context.packageManager.getActivityInfo(InputSourceProbe.hdmiPlayerComponent, 0)
                }.getOrNull()
                if (info != null && info.exported && info.enabled && info.applicationInfo.enabled &&
                    (info.permission == null ||
                        ContextCompat.checkSelfPermission(context, info.permission) == PackageManager.PERMISSION_GRANTED)
                ) {
                    // Labelled so that a null or non-String config returns from the block early,
                    // leaving vendor empty; a reflection or parse failure is logged and also
                    // leaves vendor as it was.
                    run xgimi@{
                        val result = runCatching {
                            val managerClass = Class.forName("com.xgimi.clients.GimiConfigManager")
                            val instance = managerClass.getMethod("getInstance").invoke(null)
                            val config = managerClass.getMethod("getXgimiConfig", String::class.java)
                                .invoke(instance, "global") as? String ?: return@xgimi
                            InputSourceProbe.parseSignals(config, InputSourceProbe.probeInputSources())
                        }
                        result.exceptionOrNull()?.let {
                            Log.w("AerialXgimiSources", "Could not read the native XGIMI input config", it)
                        }
                        // getOrDefault(vendor) keeps the empty list on failure, so the next probe
                        // still runs.
                        vendor = result.getOrDefault(vendor)
                    }
                }
            }
            if (vendor.isEmpty()) {
                // Every failed requirement returns an empty list from this labelled block, so
                // vendor stays empty and the next probe runs.
                vendor = run hisense@{
                    val services = listOf(
                        ComponentName("com.jamdeo.tv.service", "com.jamdeo.tv.service.SourceService"),
                        ComponentName("com.hisense.tv.tiletransition", "com.hisense.tv.tiletransition.TileTransitionService")
                    )
                    // Both services must exist, be exported and be enabled in enabled apps; one
                    // missing or disabled service ends the probe.
                    for (service in services) {
                        val info = runCatching { context.packageManager.getServiceInfo(service, 0) }.getOrNull()
                        if (info == null || !info.exported || !info.enabled || !info.applicationInfo.enabled) {
                            return@hisense emptyList()
                        }
                    }
                    // One ServiceWaiter is shared through SiloSwitchFilter and created under its
                    // INSTANCE lock, so concurrent callers reuse a single waiter built on the
                    // application context.
                    val connection = synchronized(SiloSwitchFilter.INSTANCE) {
                        SiloSwitchFilter.serviceWaiter
                            ?: ServiceWaiter(context.applicationContext).also { SiloSwitchFilter.serviceWaiter = it }
                    }
                    // Waits up to two seconds on the latch, but only off the main thread; on the
                    // main thread it uses whatever is cached right now, which may be nothing.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        connection.latch.await(2L, TimeUnit.SECONDS)
                    }
                    // Without a cached service object there are no sources from this probe.
                    val service = connection.cached ?: return@hisense emptyList()
                    val result = runCatching {
                        val serviceClass = service.javaClass
                        val isConnected = serviceClass.getMethod("isConnected")
                        val getInputSources = serviceClass.getMethod("getInputSources")
                        // One-second polling budget on elapsedRealtime, which keeps counting
                        // through deep sleep and is unaffected by wall-clock changes.
                        val deadline = SystemClock.elapsedRealtime() + 1000
                        var sources: List<*>? = null
                        // The service fills its source list shortly after binding; poll briefly off the main thread
                        while (sources == null || sources.isEmpty()) {
                            // getInputSources is called only while isConnected returns true; a
                            // result that is not a List counts as not ready yet.
                            if (isConnected.invoke(service) == true) {
                                sources = getInputSources.invoke(service) as? List<*>
                            }
                            if (sources != null && sources.isNotEmpty()) {
                                break
                            }
                            // On the main thread the loop gives up after one empty read instead of
                            // sleeping. Off it, it retries every 50 ms until the deadline, so
                            // about 20 attempts at most.
                            if (Looper.myLooper() == Looper.getMainLooper() || SystemClock.elapsedRealtime() >= deadline) {
                                return@hisense emptyList()
                            }
                            Thread.sleep(50L)
                        }
                        // Ids the service reports as connected. A failure or a non-IntArray result
                        // only means no source is marked connected; the list itself is kept.
                        val connectedSources: Set<Int> = runCatching {
                            (serviceClass.getMethod("getConectedSourcesArray").invoke(service) as? IntArray)?.toSet()
                        }.getOrNull() ?: emptySet()
                        val getInputSourceName = serviceClass.getMethod("getInputSourceName", Int::class.javaPrimitiveType)
                        // Only Int ids survive, and only those whose trimmed name fully matches
                        // SiloSwitchFilter.hdmiPattern; group 1 of that match becomes the number
                        // in the HDMI label. Duplicated ids are then dropped and the rest sorted
                        // by label.
                        sources.orEmpty()
                            .filterIsInstance<Int>()
                            .mapNotNull { sourceId ->
                                val name = runCatching { getInputSourceName.invoke(service, sourceId) as? String }.getOrNull()
                                val port = name?.let { SiloSwitchFilter.hdmiPattern.matchEntire(it.trim()) }
                                    ?.groupValues?.get(1)
                                if (port == null) {
                                    null
                                } else {
                                    // The id embeds the source id, and so does the
                                    // silo_input_src_id extra. The connected flag comes from the
                                    // array read above.
                                    SourceItem(
                                        "hisense:$sourceId",
                                        "HDMI $port",
                                        SourceType.Hdmi,
                                        sourceId in connectedSources,
                                        Intent("com.jamdeo.tv.policy.SILO_SWITCH_EVENT")
                                            .setPackage("com.hisense.tv.tiletransition")
                                            .putExtra("silo_input_src_id", sourceId)
                                    )
                                }
                            }
                            .distinctBy { it.id }
                            .sortedWith(compareBy { it.label })
                    }
                    // Any reflection error, including from invoke, is logged and the probe yields
                    // an empty list.
                    result.exceptionOrNull()?.let {
                        Log.w("AerialHisenseSources", "Could not read the native HDMI inputs", it)
                    }
                    result.getOrDefault(emptyList())
                }
            }
            // The config file is read only below API 24 and only when the tiletransition package
            // is absent. That is exactly when the service probe above could not have found its
            // service.
            if (vendor.isEmpty() && Build.VERSION.SDK_INT < 24 &&
                runCatching { context.packageManager.getPackageInfo("com.hisense.tv.tiletransition", 0) }.isFailure
            ) {
                val configFile = File("/system/etc/silo_config.xml")
                // canRead skips a missing or unreadable file quietly; a read failure after that is
                // logged and treated as having no config.
                if (configFile.canRead()) {
                    val read = runCatching { configFile.readText() }
                    read.exceptionOrNull()?.let {
                        Log.w("AerialVidaaSources", "could not read /system/etc/silo_config.xml", it)
                    }
                    // Group 1 of PHYSICAL_INPUTS_PATTERN is the section that the per-input
                    // patterns below scan.
                    val siloConfig = read.getOrNull()
                        ?.let { TvSourceFactory.PHYSICAL_INPUTS_PATTERN.find(it) }
                        ?.groupValues?.get(1)
                    if (siloConfig != null) {
                        // persist.sys.last_source as an int, or 0 when it is unset, not numeric or
                        // unreadable; the same value goes to every createTvSource call.
                        val lastSource = runCatching {
                            Class.forName("android.os.SystemProperties")
                                .getMethod("get", String::class.java, String::class.java)
                                .invoke(null, "persist.sys.last_source", "")
                                ?.toString()?.toIntOrNull() ?: 0
                        }.getOrDefault(0)
                        // A SILO_PATTERN match counts only if its group 2 holds an HDMI port
                        // number, a TYPE_PATTERN value of exactly HDMI, and a port present in
                        // INPUT_MAP. Duplicates by id are dropped and the rest sorted by label.
                        val entries = TvSourceFactory.SILO_PATTERN.findAll(siloConfig)
                            .mapNotNull { match ->
                                TvSourceFactory.HDMI_INPUT_PATTERN.find(match.groupValues[2])?.groupValues?.get(1)?.toIntOrNull()
                                    ?.takeIf { TvSourceFactory.TYPE_PATTERN.find(match.groupValues[2])?.groupValues?.get(1) == "HDMI" }
                                    ?.let { port ->
                                        TvSourceFactory.INPUT_MAP[port]?.let { TvSourceFactory.createTvSource(it, "HDMI $port", SourceType.Hdmi, lastSource) }
                                    }
                            }
                            .distinctBy { it.id }
                            .sortedWith(compareBy { it.label })
                            .toList()
                        // The tuner entry is added only when at least one HDMI entry was found, so
                        // a config without HDMI inputs yields nothing.
                        if (entries.isNotEmpty()) {
                            vendor = entries + TvSourceFactory.createTvSource(
                                257,
                                context.getString(R.string.sources_native_label_tuner),
                                SourceType.Tuner,
                                lastSource
                            )
                        }
                    }
                }
            }
            if (vendor.isEmpty()) {
                // Next candidate; an empty result passes on to the fixed lists below.
                vendor = KonkaSourceReader.readInputSources(context)
            }
            if (vendor.isEmpty()) {
                // The fixed six-entry list is used only when the framework returned no inputs at
                // all and findTclTvActivity finds a launchable TV activity. If a framework tuner
                // exists it is skipped.
                vendor = if (tvInputs.isEmpty()) {
                    val tclActivity = findTclTvActivity(context)
                    if (tclActivity == null) {
                        emptyList()
                    } else {
                        // Arguments are key, source id, kind and label. The id becomes tcl:<key>,
                        // and the source id goes into the targetSourceId extra built by
                        // buildTclSourceIntent.
                        listOf(
                            tclSource(tclActivity, "HDMI1", 8, SourceType.Hdmi, "HDMI 1"),
                            tclSource(tclActivity, "HDMI2", 9, SourceType.Hdmi, "HDMI 2"),
                            tclSource(tclActivity, "HDMI3", 10, SourceType.Hdmi, "HDMI 3"),
                            tclSource(tclActivity, "HDMI4", 11, SourceType.Hdmi, "HDMI 4"),
                            tclSource(tclActivity, "DTV", 2, SourceType.Tuner, context.getString(R.string.sources_native_label_tuner)),
                            tclSource(tclActivity, "AV1", 3, SourceType.Av, context.getString(R.string.sources_native_label_av))
                        )
                    }
                } else {
                    emptyList()
                }
            }
            if (vendor.isEmpty()) {
                val whaleyActivity = ComponentName("com.whaley.tv.tvplayer.ui", "com.whaley.tv.tvplayer.ui.RootActivity")
                // Only the activity's existence is checked. It then lists three HDMI entries and
                // one AV entry with source ids 4 to 7, which also form their ids.
                vendor = if (runCatching { context.packageManager.getActivityInfo(whaleyActivity, 0) }.isFailure) {
                    emptyList()
                } else {
                    listOf(
                        whaleySource(whaleyActivity, 4, SourceType.Hdmi, "HDMI 1"),
                        whaleySource(whaleyActivity, 5, SourceType.Hdmi, "HDMI 2"),
                        whaleySource(whaleyActivity, 6, SourceType.Hdmi, "HDMI 3"),
                        whaleySource(whaleyActivity, 7, SourceType.Av, context.getString(R.string.sources_native_label_av))
                    )
                }
            }
            if (vendor.isEmpty()) {
                val packageManager = context.packageManager
                val chooser = Intent("com.dangbei.action.INPUTSOURCE_CHOOSER_ACTIVITY").setPackage("com.huanglong.tvui")
                // A resolving chooser action shows the UI package is present; entries are then
                // built only if its MainActivity is exported.
                vendor = if (runCatching { packageManager.resolveActivity(chooser, 0) }.getOrNull() != null) {
                    val mainActivity = ComponentName("com.huanglong.tvui", "com.huanglong.tvui.MainActivity")
                    val info = runCatching { packageManager.getActivityInfo(mainActivity, 0) }.getOrNull()
                    if (info != null && info.exported) {
                        // Ports 1 and 2 carry SourceName values 9 and 10, which also form the ids
                        // huanglong:9 and huanglong:10.
                        listOf(huanglongSource(mainActivity, 1, 9), huanglongSource(mainActivity, 2, 10))
                    } else {
                        emptyList()
                    }
                } else {
                    emptyList()
                }
            }
            // Last resort is the provider-backed list, which is empty unless its TV activity is
            // exported and enabled.
            vendor.ifEmpty { listSkyworthSources(context) }
        }

        // Vendor sources only fill in what the TV input framework did not already report
        val extra = vendorSources.filter { item ->
            combined.none { it.id == item.id } &&
                !(item.kind == SourceType.Tuner && combined.any { it.kind == SourceType.Tuner })
        }
        // Vendor extras join the framework list and the whole list is re-sorted. The USB item is
        // appended afterwards, so it always sits last, even behind tuners.
        val sorted = (combined + extra).sortedWith(sourceOrder)
        val usbActivity = mediaCenterEntries.firstOrNull { candidate ->
            runCatching { context.packageManager.getActivityInfo(candidate, 0) }.isSuccess
        }
        val usb = usbActivity?.let {
            // Uses the long SourceItem form with the same argument order as listTvInputs. The
            // launch intent is the sixth argument, child label, hardware index and raw label stay
            // null, and the final flag is false.
            SourceItem(
                "usb",
                "USB",
                SourceType.Usb,
                false,
                null,
                Intent(Intent.ACTION_MAIN)
                    .setComponent(it)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED),
                null,
                null,
                false
            )
        }
        return sorted + listOfNotNull(usb)
    }

    /**
     * Opens a settings intent the way its target needs. Some intents are consumed by
     * SiloSwitchFilter, two service components get startService, one action is broadcast, and the
     * rest start as activities after prepareLaunchIntent. A failed service start falls back to a
     * network page or to buildSettingsFallback.
     */
    fun openSettings(context: Context, intent: Intent) {
        // When SiloSwitchFilter takes the intent, nothing else runs.
        if (SiloSwitchFilter.shouldForwardSiloSwitch(context, intent)) return
        if (intent.component == EasySettingsLauncher.easySettingsService) {
            // If the service could not be started, the StatusBar_to_netset extra chooses between
            // the first network settings intent and the general fallback.
            if (!EasySettingsLauncher.startServiceIfAvailable(context, intent)) {
                context.startActivity(
                    prepareLaunchIntent(
                        context,
                        if (intent.getBooleanExtra("StatusBar_to_netset", false)) {
                            // buildNetworkSettingsIntents always returns at least one intent, so
                            // first() has an element.
                            buildNetworkSettingsIntents(context, false).first()
                        } else {
                            buildSettingsFallback(context)
                        }
                    )
                )
            }
            return
        }
        // Matched by action and package, not by Intent equality, so a caller's copy with added
        // extras is still broadcast.
        if (intent.action == globalSettingIntent.action && intent.`package` == globalSettingIntent.`package`) {
            context.sendBroadcast(intent)
            return
        }
        // Every component except the service below is started as an activity; only the settings
        // service gets a startService attempt first.
        if (intent.component != konkaTvSourceService) {
            var next = intent
            if (intent.component == xgimiSettingService) {
                // startService returns null when no such service exists and may throw when
                // refused; runCatching turns both into a failure that falls through to an
                // activity.
                if (runCatching { context.startService(intent) }.getOrNull() != null) return
                // The wifi data string selects the network page; any other data selects the
                // general settings fallback.
                next = if (intent.getStringExtra("data") == "Settings://com.xgimi.settings.net/wifi_misckey") {
                    buildNetworkSettingsIntents(context, false).first()
                } else {
                    buildSettingsFallback(context)
                }
            }
            context.startActivity(prepareLaunchIntent(context, next))
            return
        }
        // The service component is started directly; if that fails the general settings fallback
        // opens instead.
        if (runCatching { context.startService(intent) }.getOrNull() == null) {
            context.startActivity(prepareLaunchIntent(context, buildSettingsFallback(context)))
        }
    }

    /**
     * True when the intent resolves to an activity this app may start. The app's own activities
     * always qualify; another app's qualify only when exported and either unprotected or granted
     * to the caller. A resolution failure returns false.
     */
    fun canLaunchIntent(context: Context, intent: Intent): Boolean {
        val activity = context.packageManager.resolveActivity(intent, 0)?.activityInfo ?: return false
        if (activity.packageName == context.packageName) return true
        if (!activity.exported) return false
        val permission = activity.permission
        return permission == null || context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Chooses the status-bar source window when the device declares the custom source feature, and
     * the settings window action otherwise. Either is returned only when a service resolves for
     * it; openSignalSource starts it as a service.
     */
    fun findTclSourceWindowIntent(context: Context): Intent? {
        val packageManager = context.packageManager
        val intent = if (packageManager.hasSystemFeature("com.tcl.software.systemui_custom_tv_source")) {
            Intent("com.tcl.tvstatusbar.action.SHOW_WINDOW")
                .setPackage("com.android.systemui")
                .putExtra("TvStatusBar_Type", "Source")
                .putExtra("TvStatusBar_StartFrom", "input")
        } else {
            Intent("com.tcl.insrc.SHOW_WINDOW").setPackage("com.tcl.settings")
        }
        return if (runCatching { packageManager.resolveService(intent, 0) }.getOrNull() == null) null else intent
    }

    /**
     * CLEAR_TOP removes activities above an existing instance of the TV activity. Callers add
     * NEW_TASK themselves where they launch from outside an activity.
     */
    fun buildTclSourceIntent(component: ComponentName, sourceId: Int): Intent =
        Intent()
            .setComponent(component)
            .putExtra("targetSourceId", sourceId)
            .putExtra("referer", "com.tcl.settings.module_source")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

    /**
     * Returns the fixed TV activity only if it exists, is exported, is enabled in an enabled app,
     * and is unprotected or permitted; any lookup error reads as absent. A non-null result makes
     * listTvInputs treat every input as a system tuner.
     */
    fun findTclTvActivity(context: Context): ComponentName? {
        val tclTvActivity = ComponentName("com.tcl.tv", "com.tcl.tv.TVActivity")
        return runCatching {
            context.packageManager.getActivityInfo(tclTvActivity, 0).run {
                exported &&
                    enabled &&
                    applicationInfo.enabled &&
                    (
                        permission == null ||
                            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                        )
            }
        }.getOrDefault(false).let { if (it) tclTvActivity else null }
    }

    /**
     * The id tcl:<key> is what the id-based dedup in queryInputSources compares. NEW_TASK is added
     * on top of the CLEAR_TOP from buildTclSourceIntent.
     */
    fun tclSource(component: ComponentName, key: String, sourceId: Int, type: SourceType, label: String): SourceItem =
        SourceItem(
            "tcl:$key",
            label,
            type,
            false,
            buildTclSourceIntent(component, sourceId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )

    /**
     * Snapshot of the music stream: level, maximum, mute state on API 23 and newer (false below),
     * and the settled flag from adjustVolume. Without an AudioManager it returns the VolumeStatus
     * defaults.
     */
    @JvmStatic
    fun readVolumeState(context: Context): VolumeStatus {
        val audioManager = ContextCompat.getSystemService(context, AudioManager::class.java) ?: return VolumeStatus()
        return VolumeStatus(
            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && audioManager.isStreamMute(AudioManager.STREAM_MUSIC),
            volumeSettled
        )
    }

    /**
     * The id whaley:<sourceId> and the inputSrc extra use the same number, so two entries with one
     * source id collapse in id-based dedup.
     */
    fun whaleySource(component: ComponentName, sourceId: Int, type: SourceType, label: String): SourceItem =
        SourceItem(
            "whaley:$sourceId",
            label,
            type,
            false,
            Intent("com.whaley.tv.tvplayer.ui.START_TV_PLAYER")
                .setComponent(component)
                .putExtra("inputSrc", sourceId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )

    /**
     * Reads the brightness level by reflection and maps it to 0..1. The low byte is divided by 10
     * and clamped, so 7 gives 0.7, any value from 10 up gives 1.0, and a byte of -1, read as 255,
     * also gives 1.0. Returns null when the class, manager or call is missing.
     */
    @JvmStatic
    fun getDlpLumens(): Float? =
        runCatching {
            val manager = getDlpManager() ?: return@runCatching null
            val level = dlpManagerClass.value?.getMethod("getDlpLumensLevel")?.invoke(manager) as? Number
            level?.let { ((it.toInt() and 0xff) / 10.0f).coerceIn(0.0f, 1.0f) }
        }.getOrNull()

    /**
     * Prefers the static getInstance. If that fails, it makes the no-argument constructor
     * accessible and creates a new object, so each call may return a fresh instance.
     */
    fun getDlpManager(): Any? {
        val managerClass = dlpManagerClass.value ?: return null
        return runCatching { managerClass.getMethod("getInstance").invoke(null) }.getOrNull()
            ?: runCatching {
                managerClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
            }.getOrNull()
    }

    /**
     * Service intent carrying a settings URI string in data, returned only when a service resolves
     * and is exported, else null. openSettings recognises it by its component.
     */
    @JvmStatic
    fun buildXgimiMiscIntent(context: Context, data: String): Intent? {
        val intent = Intent("com.xgimi.settings.SETTINGS")
            .setComponent(xgimiSettingService)
            .putExtra("data", data)
            .putExtra("packageName", "com.xgimi.misckey")
            .putExtra("unlocked", false)
        return intent.takeIf { context.packageManager.resolveService(it, 0)?.serviceInfo?.exported == true }
    }

    /**
     * Asks the configuration manager for the key hdmi<port>_order. Returns null when the class or
     * method is missing or the value is not a String; listTvInputs trims and parses the result as
     * a positive input number.
     */
    @JvmStatic
    fun queryHdmiOrder(port: Int): String? =
        runCatching {
            val managerClass = Class.forName("mitv.common.ConfigurationManager")
            val instance = managerClass.getMethod("getInstance").invoke(null)
            managerClass.getMethod("queryTvConfigByKey", String::class.java).invoke(instance, "hdmi${port}_order") as? String
        }.getOrNull()

    /**
     * The same sourceName goes into the id and into the SourceName extra, while port only shapes
     * the label.
     */
    fun huanglongSource(component: ComponentName, port: Int, sourceName: Int): SourceItem =
        SourceItem(
            "huanglong:$sourceName",
            "HDMI $port",
            SourceType.Hdmi,
            false,
            Intent(Intent.ACTION_MAIN)
                .setComponent(component)
                .putExtra("SourceName", sourceName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )

    /**
     * Null unless canLaunchIntent accepts the main activity; isLauncherPresent and
     * resolveSettingsIntent both rely on that null.
     */
    @JvmStatic
    fun buildFengosIntent(context: Context): Intent? =
        withNewTaskIfLaunchable(
            context,
            Intent(Intent.ACTION_MAIN).setComponent(fengosMainActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )

    /**
     * Returns the first intent canLaunchIntent accepts, or the first one given when none is.
     * Callers therefore always get an intent, but they must pass at least one. The chosen instance
     * itself gets NEW_TASK before prepareLaunchIntent.
     */
    @JvmStatic
    fun resolveFirstIntent(context: Context, vararg intents: Intent): Intent {
        val intent = (intents.firstOrNull { canLaunchIntent(context, it) } ?: intents.first())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return prepareLaunchIntent(context, intent)
    }

    /**
     * Turns each top-level TV input into a SourceItem and picks its launch intent from a chain of
     * builders; the first non-null builder wins. The chain tries tvplayer intents, targetSourceId
     * intents for ids with the TV input prefix, a verified system tuner activity or the plain
     * TvContract view intent, then several HDMI-only activities. includeHidden keeps inputs whose
     * hardware index is in profile.hiddenHardware, and the last SourceItem argument marks them.
     */
    fun listTvInputs(context: Context, includeHidden: Boolean): List<SourceItem> {
        val manager = ContextCompat.getSystemService(context, TvInputManager::class.java) ?: return emptyList()
        // Any failure reading tvInputList yields an empty list rather than an exception.
        val inputList = runCatching { manager.tvInputList }.getOrNull() ?: return emptyList()
        val isXiaomiTv = isPackageInstalled(context, "com.xiaomi.mitv.tvplayer")
        val tclSourceComponent = findTclTvActivity(context)
        val profile = getProfile(context)
        // An app counts as system when it is built in or is an updated built-in app.
        val systemAppFlags = ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP

        // Only parent inputs are listed: passthrough inputs, and tuners from system apps (kept
        // when flags can't be read). From API 24, inputs the user hid are dropped, and a failing
        // check keeps them. Unless includeHidden is set, inputs whose /HW index is in
        // profile.hiddenHardware are dropped too.
        val items = inputList
            .filter { input ->
                input.parentId == null && (
                    input.isPassthroughInput ||
                        (input.type == TvInputInfo.TYPE_TUNER && runCatching {
                            input.serviceInfo.applicationInfo.flags and systemAppFlags != 0
                        }.getOrDefault(true))
                    )
            }
            .filter { input -> Build.VERSION.SDK_INT < 24 || runCatching { !input.isHidden(context) }.getOrDefault(true) }
            .filter { input -> includeHidden || parseHwIndex(input.id)?.let { it in profile.hiddenHardware } != true }
            .mapNotNull { input ->
                val type = when (input.type) {
                    TvInputInfo.TYPE_TUNER -> SourceType.Tuner
                    // Component, composite and S-Video all map to Av; types without a case, such
                    // as VGA, SCART or DVI, become Other.
                    TvInputInfo.TYPE_COMPONENT, TvInputInfo.TYPE_COMPOSITE, TvInputInfo.TYPE_SVIDEO -> SourceType.Av
                    TvInputInfo.TYPE_HDMI -> SourceType.Hdmi
                    TvInputInfo.TYPE_DISPLAY_PORT -> SourceType.DisplayPort
                    else -> SourceType.Other
                }
                // An input whose label can't be loaded or is blank is dropped entirely.
                val label = runCatching { input.loadLabel(context).toString() }.getOrNull()
                    ?.takeIf { it.isNotBlank() }
                    ?: return@mapNotNull null
                // Any failure reading the state counts as disconnected.
                val inputState = runCatching { manager.getInputState(input.id) }
                    .getOrDefault(TvInputManager.INPUT_STATE_DISCONNECTED)
                // Only the first child of this input is used; when one exists, the launch URI
                // targets the child instead of the parent.
                val childInput = inputList.firstOrNull { it.parentId == input.id }
                val target = childInput ?: input
                // Tuners open the channel list for their input; every other kind opens the
                // passthrough channel URI.
                val launchIntent = if (type == SourceType.Tuner) {
                    Intent(Intent.ACTION_VIEW, TvContract.buildChannelsUriForInput(target.id))
                } else {
                    Intent(Intent.ACTION_VIEW, TvContract.buildChannelUriForPassthroughInput(target.id))
                }
                // Once the TV activity exists, every input is treated as a system tuner; otherwise
                // only ids with that input prefix are. System tuners get an intent pinned to a
                // verified system activity, or to the input's own package.
                val systemTuner = tclSourceComponent != null || input.id.startsWith("com.tcl.tvinput/")

                // Only ids ending in /HW<n> get a tvplayer intent, and only if some activity
                // resolves for it; otherwise the chain moves on.
                var resolvedIntent: Intent? = if (isXiaomiTv) {
                    parseHwIndex(input.id)?.let { hw ->
                        when (type) {
                            SourceType.Hdmi -> {
                                // The HDMI input extra comes from the first match. Order:
                                // profile.xiaomiSourceIds for the index, then queryHdmiOrder for
                                // the label's port, then xiaomiFallbackSourceIds, then hw + 18.
                                // For example, HW5 with no entries and no usable order gives 23.
                                val xiaomiInput = profile.xiaomiSourceIds[hw]
                                    ?: Regex("""HDMI\s*(\d+)""", RegexOption.IGNORE_CASE).find(label)
                                        ?.groupValues?.get(1)
                                        ?.toIntOrNull()
                                        ?.let { queryHdmiOrder(it) }
                                        ?.trim()
                                        ?.toIntOrNull()
                                        ?.takeIf { it > 0 }
                                    ?: profile.xiaomiFallbackSourceIds[hw]
                                    ?: (hw + 18)
                                Intent("com.xiaomi.mitv.tvplayer.EXTSRC_PLAY")
                                    .setComponent(ComponentName("com.xiaomi.mitv.tvplayer", "com.xiaomi.mitv.tvplayer.ExternalSourceActivity"))
                                    .putExtra("input", xiaomiInput)
                            }

                            // AV inputs get an intent only with a profile mapping; without one the
                            // later builders decide.
                            SourceType.Av -> profile.xiaomiSourceIds[hw]?.let { value ->
                                Intent("com.xiaomi.mitv.tvplayer.EXTSRC_PLAY")
                                    .setComponent(ComponentName("com.xiaomi.mitv.tvplayer", "com.xiaomi.mitv.tvplayer.ExternalSourceActivity"))
                                    .putExtra("input", value)
                            }

                            // The ATV player opens when the label says ATV, or when it names none
                            // of DTV, DTMB or DVB and the index is not 0. So a label TV on HW1
                            // opens ATV, and on HW0 the DTMB player.
                            SourceType.Tuner ->
                                if (label.contains("ATV", ignoreCase = true) ||
                                    !label.contains("DTV", ignoreCase = true) &&
                                    !label.contains("DTMB", ignoreCase = true) &&
                                    !label.contains("DVB", ignoreCase = true) &&
                                    hw != 0
                                ) {
                                    Intent("com.xiaomi.mitv.tvplayer.ATV_PLAY")
                                        .setComponent(ComponentName("com.xiaomi.mitv.tvplayer", "com.xiaomi.mitv.tvplayer.AtvActivity"))
                                } else {
                                    Intent("com.xiaomi.mitv.tvplayer.DTMB_PLAY")
                                        .setComponent(ComponentName("com.xiaomi.mitv.tvplayer", "com.xiaomi.mitv.tvplayer.dtmb.DTMBActivity"))
                                }

                            // DisplayPort always uses input 2, whatever the hardware index.
                            SourceType.DisplayPort ->
                                Intent("com.xiaomi.mitv.tvplayer.EXTSRC_PLAY")
                                    .setComponent(ComponentName("com.xiaomi.mitv.tvplayer", "com.xiaomi.mitv.tvplayer.ExternalSourceActivity"))
                                    .putExtra("input", 2)

                            else -> null
                        }
                    }?.takeIf { canResolve(context, it) }
                } else {
                    null
                }
                // Ids under the TV input prefix reuse the hardware index as targetSourceId, except
                // for inputs of kind Other.
                if (resolvedIntent == null && tclSourceComponent != null && input.id.startsWith("com.tcl.tvinput/")) {
                    resolvedIntent = parseHwIndex(input.id)
                        ?.takeIf { type != SourceType.Other }
                        ?.let { buildTclSourceIntent(tclSourceComponent, it) }
                }
                if (resolvedIntent == null) {
                    // A system tuner is pinned only to a default-matching activity that declares
                    // the TvContract authority in its filter, is in a system app, is exported and
                    // enabled, and is unprotected or permitted. Non-system inputs only need the
                    // plain intent to resolve.
                    resolvedIntent = if (systemTuner) {
                        val resolved = runCatching {
                            context.packageManager.resolveActivity(
                                launchIntent,
                                PackageManager.MATCH_DEFAULT_ONLY or PackageManager.GET_RESOLVED_FILTER
                            )
                        }.getOrNull()
                        val info = resolved?.activityInfo
                        val filter = resolved?.filter
                        if (info == null || filter == null) {
                            null
                        } else {
                            // GET_RESOLVED_FILTER above is what fills resolved.filter; without
                            // that flag the filter would be null and no pin would be made.
                            val handlesTvAuthority = launchIntent.data?.authority == TvContract.AUTHORITY &&
                                (0 until filter.countDataAuthorities()).any { filter.getDataAuthority(it).host == TvContract.AUTHORITY }
                            val applicationInfo = info.applicationInfo
                            val systemApp = applicationInfo.flags and systemAppFlags != 0
                            if (handlesTvAuthority && systemApp && info.exported && info.enabled && applicationInfo.enabled &&
                                (info.permission == null ||
                                    ContextCompat.checkSelfPermission(context, info.permission) == PackageManager.PERMISSION_GRANTED)
                            ) {
                                Intent(launchIntent).setComponent(ComponentName(info.packageName, info.name))
                            } else {
                                null
                            }
                        }
                    } else if (canResolve(context, launchIntent)) {
                        launchIntent
                    } else {
                        null
                    }
                }
                // HDMI inputs still without an intent try a fixed tvsource activity with the input
                // id as extra. It is accepted only when it resolves, is exported, enabled and
                // permitted.
                if (resolvedIntent == null && input.type == TvInputInfo.TYPE_HDMI) {
                    resolvedIntent = Intent(Intent.ACTION_MAIN)
                        .setComponent(ComponentName("com.droidlogic.tvsource", "com.droidlogic.tvsource.DroidLogicTv"))
                        .putExtra("id", input.id)
                        .takeIf { candidate ->
                            context.packageManager.resolveActivity(candidate, 0)?.activityInfo?.let { info ->
                                info.exported &&
                                    info.enabled &&
                                    info.applicationInfo.enabled &&
                                    (info.permission == null ||
                                        ContextCompat.checkSelfPermission(context, info.permission) == PackageManager.PERMISSION_GRANTED)
                            } == true
                        }
                }
                // Ids with .HdmiNInputService/ use that port directly. Ids with the
                // HDMIInputService prefix take the port from an HDMI label, or use hw - 4 when it
                // falls in 1..4, so HW6 gives port 2. buildJmgoIntent then checks the activity.
                if (resolvedIntent == null && input.type == TvInputInfo.TYPE_HDMI) {
                    val amlogicPort = searchSourceIdRegex.find(input.id)?.groupValues?.get(1)
                    resolvedIntent = if (amlogicPort != null) {
                        buildJmgoIntent(context, "AmlogicTvActivity", amlogicPort)
                    } else {
                        val port = if (input.id.startsWith("com.mediatek.tvinput/.hdmi.HDMIInputService/")) {
                            searchHdmiRegex.find(label)?.groupValues?.get(1)
                                ?: parseHwIndex(input.id)?.let { hw -> (hw - 4).takeIf { it in 1..4 }?.toString() }
                        } else {
                            null
                        }
                        port?.let { buildJmgoIntent(context, "MainActivity", it) }
                    }
                }
                // HDMI ids under the other tvinput prefix pass their hardware index as sourceid to
                // a menu activity, which gets the same launchability test.
                if (resolvedIntent == null && input.type == TvInputInfo.TYPE_HDMI && input.id.startsWith("com.droidlogic.tvinput/")) {
                    resolvedIntent = parseHwIndex(input.id)?.let { sourceId ->
                        Intent()
                            .setComponent(ComponentName("com.haier.tv.menusetting", "com.haier.tv.menusetting.RootActivity"))
                            .putExtra("isNewSource", 1)
                            .putExtra("sourceid", sourceId)
                            .takeIf { candidate ->
                                runCatching { context.packageManager.getActivityInfo(candidate.component!!, 0) }.getOrNull()?.let { info ->
                                    info.exported && info.enabled && info.applicationInfo.enabled &&
                                        (info.permission == null ||
                                            ContextCompat.checkSelfPermission(context, info.permission) == PackageManager.PERMISSION_GRANTED)
                                } == true
                            }
                    }
                }
                // With the TV activity present, any remaining input that is not Other and has a
                // hardware index gets a targetSourceId intent.
                if (resolvedIntent == null && tclSourceComponent != null) {
                    resolvedIntent = parseHwIndex(input.id)
                        ?.takeIf { type != SourceType.Other }
                        ?.let { buildTclSourceIntent(tclSourceComponent, it) }
                }
                // When no builder matched, system tuners are restricted to the input service's
                // package. Other inputs use the plain view intent even if nothing resolves it.
                val finalIntent = resolvedIntent
                    ?: if (systemTuner) Intent(launchIntent).setPackage(input.serviceInfo.packageName) else launchIntent

                // A child label is kept only if it is non-blank and is not a generic built-in name
                // matched by systemCustomInputLabel.
                val childLabel = childInput?.let { child ->
                    runCatching { child.loadLabel(context).toString() }.getOrNull()
                        ?.takeIf { it.isNotBlank() && !systemCustomInputLabel.matches(it) }
                }
                val hardware = parseHwIndex(input.id)
                // The profile label for the hardware index overrides the loaded label, which is
                // still passed as the raw label. An item is connected when a useful child label
                // exists, or when the framework reports it connected and it is not a tuner. Tuners
                // therefore become connected only through a child label.
                SourceItem(
                    input.id,
                    hardware?.let { profile.labels[it] } ?: label,
                    type,
                    childLabel != null ||
                        inputState == TvInputManager.INPUT_STATE_CONNECTED && type != SourceType.Tuner,
                    childLabel,
                    finalIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    hardware,
                    label,
                    hardware != null && hardware in profile.hiddenHardware
                )
            }

        // Several tuners with the same label are told apart by their hardware suffix
        val duplicatedLabels = items.filter { it.kind == SourceType.Tuner }
            .groupBy { it.label }
            .filterValues { it.size > 1 }
            .keys
        // Only tuners sharing a label are touched. Text after /HW picks ATV or DTV, with analog
        // and atv checked first, so a suffix holding both analog and dtv becomes ATV. Tuners that
        // match neither keep the duplicated label.
        val relabeled = if (duplicatedLabels.isEmpty()) {
            items
        } else {
            items.map { item ->
                if (item.kind != SourceType.Tuner || item.label !in duplicatedLabels) return@map item
                val suffix = item.id.substringAfter("/HW").lowercase(Locale.ROOT)
                when {
                    suffix.contains("analog") || suffix.contains("atv") ->
                        SourceItem.copy(item, context.getString(R.string.sources_native_label_atv), null, 0x20)

                    suffix.contains("dvb") || suffix.contains("dtv") || suffix.contains("dtmb") || suffix.contains("digital") ->
                        SourceItem.copy(item, context.getString(R.string.sources_native_label_dtv), null, 0x20)

                    else -> item
                }
            }
        }
        // Sorted again because relabeling can change the order among tuners.
        return relabeled.sortedWith(sourceOrder)
    }

    /**
     * Cached for the process after the first call. It is true when the main activity is launchable
     * or the launcher package is installed; later package changes are not seen.
     */
    @JvmStatic
    fun isLauncherPresent(context: Context): Boolean {
        launcherPresentCache?.let { return it }
        val result = buildFengosIntent(context) != null ||
            runCatching { context.packageManager.getPackageInfo("com.tvfengmi.launcher", 0) }.isSuccess
        launcherPresentCache = result
        return result
    }

    /**
     * Default when the home intent resolves to this app as the default handler, Guarded when
     * HomeGuardService reports a binding, else NotDefault. With several home apps and none chosen,
     * resolution returns the system chooser, so this app is not Default.
     */
    @JvmStatic
    fun getHomeStatus(context: Context): SourceDefaultState =
        when {
            context.packageManager.resolveActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), PackageManager.MATCH_DEFAULT_ONLY)
                ?.activityInfo
                ?.packageName == context.packageName -> SourceDefaultState.Default

            HomeGuardService.isServiceBound() -> SourceDefaultState.Guarded

            else -> SourceDefaultState.NotDefault
        }

    /**
     * Trailing /HW digits of an input id: .../HW15 gives 15. Ids where the digits are not at the
     * very end, or whose number overflows Int, give null.
     */
    fun parseHwIndex(inputId: String): Int? =
        Regex("/HW(\\d+)$").find(inputId)?.groupValues?.get(1)?.toIntOrNull()

    /**
     * Includes hidden inputs but keeps only those with a hardware index, the key that profile
     * labels and hidden flags use.
     */
    fun listRoutableInputs(context: Context): List<SourceItem> =
        listTvInputs(context, true).filter { it.hardware != null }

    /**
     * Any exception from the lookup reads as not installed; from API 30, package visibility rules
     * can also make an installed package look absent.
     */
    @JvmStatic
    fun isPackageInstalled(context: Context, packageName: String): Boolean =
        runCatching { context.packageManager.getPackageInfo(packageName, 0) }.isSuccess

    /**
     * Allow-listed packages always pass. Any other package passes only if it owns the activity
     * resolved for the standard settings action; a failed lookup counts as no.
     */
    @JvmStatic
    fun isDefaultSettingsPackage(context: Context, packageName: String): Boolean =
        packageName in settingsPackageAllowList ||
            runCatching {
                context.packageManager.resolveActivity(Intent(Settings.ACTION_SETTINGS), 0)?.activityInfo?.packageName == packageName
            }.getOrDefault(false)

    /**
     * Sets inputSrc to HDMI<port>, so port 2 gives HDMI2. The intent is returned only if the named
     * activity exists, is exported, enabled, and unprotected or permitted.
     */
    fun buildJmgoIntent(context: Context, activityName: String, port: String): Intent? =
        Intent()
            .setComponent(ComponentName("com.jmgo.tv", "com.jmgo.tv.$activityName"))
            .putExtra("inputSrc", "HDMI$port")
            .takeIf { intent ->
                runCatching { context.packageManager.getActivityInfo(intent.component!!, 0) }.getOrNull()?.let { resolved ->
                    resolved.exported &&
                        resolved.enabled &&
                        resolved.applicationInfo.enabled &&
                        (resolved.permission == null ||
                            ContextCompat.checkSelfPermission(context, resolved.permission) == PackageManager.PERMISSION_GRANTED)
                } == true
            }

    /**
     * Describes the current connection as Offline, Ethernet, Wi-Fi or Other, with SSID and a 0..1
     * signal for Wi-Fi and a VPN flag. When the active network is a pure VPN, it reports the
     * physical network underneath instead.
     */
    @JvmStatic
    fun getNetworkStatus(context: Context): NetworkStatus {
        val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
            ?: return NetworkStatus(NetworkKind.Offline, null, 1f, false)
        // When there is no default network, it falls back to the first connected network with
        // Wi-Fi or Ethernet transport.
        var activeNetwork = runCatching { connectivityManager.activeNetwork }.getOrNull()
        if (activeNetwork == null) {
            activeNetwork = runCatching {
                connectivityManager.allNetworks.firstOrNull { network ->
                    connectivityManager.getNetworkInfo(network)?.isConnected == true &&
                        connectivityManager.getNetworkCapabilities(network)?.let {
                            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        } == true
                }
            }.getOrNull()
        }
        // No network, or unreadable capabilities, means Offline with signal 1 and no VPN flag.
        var activeCapabilities = activeNetwork?.let { runCatching { connectivityManager.getNetworkCapabilities(it) }.getOrNull() }
            ?: return NetworkStatus(NetworkKind.Offline, null, 1f, false)

        // hasVpn is true when the chosen network is a VPN or any connected network is one.
        val hasVpn = activeCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
            runCatching {
                connectivityManager.allNetworks.any { network ->
                    connectivityManager.getNetworkCapabilities(network)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true &&
                        connectivityManager.getNetworkInfo(network)?.isConnected == true
                }
            }.getOrDefault(false)

        // Behind a VPN, report the underlying physical network instead
        if (activeCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) &&
            !activeCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
            !activeCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        ) {
            // Connected non-VPN Ethernet is preferred over Wi-Fi. When none is found, the VPN's
            // own capabilities stay and the result falls to Other.
            val physical = runCatching { connectivityManager.allNetworks }.getOrDefault(emptyArray())
                .mapNotNull { network ->
                    runCatching {
                        connectivityManager.getNetworkCapabilities(network)?.takeIf { capabilities ->
                            !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) &&
                                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) &&
                                connectivityManager.getNetworkInfo(network)?.isConnected == true
                        }
                    }.getOrNull()
                }
            activeCapabilities = physical.firstOrNull { it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) }
                ?: physical.firstOrNull()
                ?: activeCapabilities
        }

        return when {
            activeCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ->
                NetworkStatus(NetworkKind.Ethernet, null, 1f, hasVpn)

            activeCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                // connectionInfo may be missing; the SSID is then null and the signal 1.
                val wifiManager = ContextCompat.getSystemService(context.applicationContext, WifiManager::class.java)
                val wifiInfo = wifiManager?.connectionInfo
                // Surrounding quotes are trimmed, and the unknown-SSID placeholder is rejected
                // with or without its angle brackets.
                val ssid = wifiInfo?.ssid?.trim('"')?.takeIf {
                    it.isNotBlank() && it != "<unknown ssid>".trim('<', '>') && it != "<unknown ssid>"
                }
                // Signal as a 0..1 fraction. On API 30 and later it is the level over
                // maxSignalLevel, so level 3 of 4 gives 0.75. Earlier it is the four-level scale
                // over 3, so level 2 gives about 0.67.
                val signal = when {
                    wifiInfo == null || wifiManager == null -> 1f
                    Build.VERSION.SDK_INT >= 30 -> {
                        val level = wifiManager.calculateSignalLevel(wifiInfo.rssi)
                        val maxLevel = wifiManager.maxSignalLevel
                        level.toFloat() / maxLevel.coerceAtLeast(1).toFloat()
                    }

                    else -> {
                        @Suppress("DEPRECATION")
                        WifiManager.calculateSignalLevel(wifiInfo.rssi, 4).toFloat() / 3f
                    }
                }
                NetworkStatus(NetworkKind.Wifi, ssid, signal, hasVpn)
            }

            else -> NetworkStatus(NetworkKind.Other, null, 1f, hasVpn)
        }
    }

    /**
     * Ordered candidates for a network page. includeEthernet inserts two Ethernet pages before the
     * Wi-Fi and generic ones. The settings activity resolved just below is listed only when it is
     * exported, enabled and in an enabled app.
     */
    @JvmStatic
    fun buildNetworkSettingsIntents(context: Context, includeEthernet: Boolean): List<Intent> {
        val ethernetIntents = listOfNotNull(
            if (includeEthernet) Intent("com.xiaomi.mitv.settings.ETHERNET_SETTINGS").setPackage("com.xiaomi.mitv.settings") else null,
            if (includeEthernet) {
                Intent(Intent.ACTION_MAIN).setComponent(
                    ComponentName("com.skyworthdigital.settings", "com.skyworthdigital.settings.activity.EthernetSettingActivity")
                )
            } else {
                null
            }
        )
        val hisenseNetwork = Intent("android.settings.NETWORK_SETTINGS")
            .setComponent(ComponentName("com.android.tv.settings", "com.hisense.systemsettings.MainActivity"))
        val hisenseInfo = runCatching { context.packageManager.resolveActivity(hisenseNetwork, 0)?.activityInfo }.getOrNull()
        val candidates = arrayOf(
            Intent("com.letv.setting.NETWORK").setComponent(ComponentName("com.stv.globalsetting", "com.stv.globalsetting.activity.NetworkActivity")),
            *listOfNotNull(
                hisenseNetwork.takeIf {
                    hisenseInfo != null && hisenseInfo.exported && hisenseInfo.enabled && hisenseInfo.applicationInfo.enabled
                }
            ).toTypedArray(),
            *ethernetIntents.toTypedArray(),
            Intent("com.xiaomi.mitv.settings.WIFI_SETTINGS").setComponent(ComponentName("com.xiaomi.mitv.settings", "com.xiaomi.mitv.settings.wifi.MitvWifiActivity")),
            Intent(Intent.ACTION_MAIN).setComponent(ComponentName("com.android.tv.settings", "com.android.tv.settings.connectivity.NetworkActivity")),
            Intent(Settings.ACTION_WIFI_SETTINGS),
            Intent("com.pptv.intent.action.WIFI_ACTIVITY").setComponent(ComponentName("com.pptv.setting", "com.pptv.setting.wifi.WifiWorkActivity")),
            Intent(Intent.ACTION_VIEW, Uri.parse("Settings://com.xgimi.settings.net/wifi_misckey")),
            Intent(Intent.ACTION_VIEW, Uri.parse("tvsetting://com.huawei.homevision.settings/network")),
            Intent(Intent.ACTION_MAIN).setComponent(ComponentName("com.baofengtv.settings", "com.baofengtv.settings.MainActivity")),
            Intent(Settings.ACTION_SETTINGS),
            Intent(Intent.ACTION_MAIN).setComponent(ComponentName("com.tcl.settings", "com.tcl.settings.ui.MainActivity")),
            Intent("android.intent.action.WIFISETTING").setPackage("com.tcl.settings"),
            Intent(Intent.ACTION_MAIN).setComponent(ComponentName("com.tcl.settings", "com.tcl.settings.MainActivity")),
            Intent(Intent.ACTION_MAIN).setComponent(ComponentName("com.helios.setting", "com.helios.activity.StartActivity"))
        )

        val packageManager = context.packageManager
        val seen = HashSet<String>()
        // Keep the first launchable intent per target activity
        val launchable = candidates.filter { candidate ->
            val info = packageManager.resolveActivity(candidate, 0)?.activityInfo
            // Dedupes by resolved package and class, so two actions that open the same screen
            // yield one entry. Order follows the candidate array.
            info != null && canLaunchIntent(context, candidate) && seen.add(info.packageName + "/" + info.name)
        }
        // If nothing is launchable, the first candidate is still returned, so the list is never
        // empty. Each entry is a copy with NEW_TASK, passed through prepareLaunchIntent.
        return launchable.ifEmpty { listOf(candidates.first()) }.map { intent ->
            prepareLaunchIntent(context, Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * Opens the device's input chooser by trying vendor entry points in a fixed order, stopping at
     * the first that starts. A service counts when startService returns a component, an activity
     * when startActivity does not throw. One exception: if the broadcast below has an exported
     * receiver, its send result is returned and later candidates are skipped.
     */
    @JvmStatic
    fun openSignalSource(context: Context): Boolean {
        val packageManager = context.packageManager

        // Used only when the service resolves, is exported, is enabled in an enabled app, and is
        // unprotected or permitted. Here an empty permission string also counts as unprotected.
        val changhongIntent = Intent("CH_MENU_SOURCE")
            .setComponent(ComponentName("com.changhong.SourceMenu", "com.changhong.source.SourceMenuService"))
            .putExtra("MenuSource", "menuSource")
            .putExtra("keyCode", 2001)
            .takeIf { candidate ->
                runCatching {
                    val service = context.packageManager.resolveService(candidate, 0)?.serviceInfo
                    service != null &&
                        service.exported &&
                        service.enabled &&
                        service.applicationInfo.enabled &&
                        (service.permission.isNullOrEmpty() ||
                            context.checkCallingOrSelfPermission(service.permission) == PackageManager.PERMISSION_GRANTED)
                }.getOrDefault(false)
            }
        if (changhongIntent != null && runCatching { context.startService(changhongIntent) }.getOrNull() != null) {
            return true
        }
        val xgimiIntent = buildXgimiMiscIntent(context, "Settings://com.xgimi.settings.signalSource/hdmi_misckey")
        if (xgimiIntent != null && runCatching { context.startService(xgimiIntent) }.getOrNull() != null) {
            return true
        }
        val hisenseIntent = Intent("com.hisense.tv.start_inputs")
            .setComponent(ComponentName("com.hisense.tv.inputs", "com.hisense.tv.InputsUIService"))
        if (packageManager.resolveService(hisenseIntent, 0) != null &&
            runCatching {
                // From API 26 this service is started as a foreground service; a refused start
                // throws, and runCatching turns that into a miss.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(hisenseIntent)
                } else {
                    context.startService(hisenseIntent)
                }
            }.getOrNull() != null
        ) {
            return true
        }
        val tclIntent = findTclSourceWindowIntent(context)
        if (tclIntent != null && runCatching { context.startService(tclIntent) }.getOrNull() != null) {
            return true
        }

        // Two dialog actions are tried by implicit resolution before the broadcast candidate.
        val coocaaDialog = Intent("coocaa.intent.action.SOURCE_DIALOG").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (runCatching { packageManager.resolveActivity(coocaaDialog, 0) }.getOrNull() != null &&
            runCatching { context.startActivity(coocaaDialog) }.isSuccess
        ) {
            return true
        }
        val coocaaHome = Intent("coocaa.intent.aigc.home.tvsource").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (runCatching { packageManager.resolveActivity(coocaaHome, 0) }.getOrNull() != null &&
            runCatching { context.startActivity(coocaaHome) }.isSuccess
        ) {
            return true
        }
        val coocaaSource = Intent("com.coocaa.action.SOURCE")
            .setComponent(ComponentName("com.tianci.movieplatform", "com.ccos.cooui.homepage.receiver.LaunchSourceReceiver"))
        val coocaaReceivers = runCatching { packageManager.queryBroadcastReceivers(coocaaSource, 0) }.getOrNull() ?: emptyList()
        // Returns here whatever the broadcast outcome, so the candidates after this point run only
        // when no exported receiver exists.
        if (coocaaReceivers.any { it.activityInfo.exported }) {
            return runCatching { context.sendBroadcast(coocaaSource) }.isSuccess
        }
        val huanglongChooser = Intent("com.dangbei.action.INPUTSOURCE_CHOOSER_ACTIVITY")
            .setPackage("com.huanglong.tvui")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (runCatching { packageManager.resolveActivity(huanglongChooser, 0) }.getOrNull()?.activityInfo?.exported == true &&
            runCatching { context.startActivity(huanglongChooser) }.isSuccess
        ) {
            return true
        }

        val letvAvailable =
            runCatching { packageManager.getActivityInfo(letvSignalSourceActivity, 0) }.getOrNull()?.exported == true
        if (letvAvailable) {
            // The LeTV desktop only opens the signal page when its "signal" tag is enabled
            runCatching {
                // The tag read-back only decides what is logged. The launch below happens whether
                // priming matched, mismatched or threw.
                val desktopManagerClass = Class.forName("letv.desktop.DesktopManager")
                val desktopManager = desktopManagerClass.getMethod("get").invoke(null)
                desktopManagerClass.getMethod("setEnabledDesktopTags", Array<String>::class.java)
                    .invoke(desktopManager, arrayOf("signal"))
                val tags = runCatching {
                    desktopManagerClass.getMethod("getEnabledDesktopTags").invoke(desktopManager) as? Array<*>
                }.getOrNull()
                val primed = tags != null && tags.size == 1 && tags[0] == "signal"
                if (primed) {
                    DiagLog.log("primed DesktopManager tags=[signal]")
                } else {
                    DiagLog.log("primed tags read-back mismatch: " + (tags?.joinToString() ?: "null"))
                }
                primed
            }.onFailure {
                DiagLog.log("prime DesktopManager tags failed: ${it.javaClass.simpleName}: ${it.message}")
            }
        }
        // NEW_TASK with CLEAR_TASK starts the signal page in a fresh task, discarding any task it
        // already had.
        val letvIntent = Intent()
            .setComponent(letvSignalSourceActivity)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (letvAvailable && runCatching { context.startActivity(letvIntent) }.isSuccess) {
            return true
        }

        val foxconnIntent = Intent(Intent.ACTION_MAIN).setComponent(foxconnInputSourceActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (runCatching { packageManager.getActivityInfo(foxconnInputSourceActivity, 0) }.getOrNull()?.exported == true &&
            runCatching { context.startActivity(foxconnIntent) }.isSuccess
        ) {
            return true
        }

        val hotKeyIntent = Intent("com.android.sky.SendHotKey")
        // The first exported, enabled receiver of the hot-key action gets an explicit copy with
        // the specialKey extra. A successful send counts as opened; no receiver result is read.
        val hotKeyReceiver = (runCatching { packageManager.queryBroadcastReceivers(hotKeyIntent, 0) }.getOrNull() ?: emptyList())
            .firstOrNull { it.activityInfo.exported && it.activityInfo.enabled }
            ?.activityInfo
        if (hotKeyReceiver != null) {
            val sourceKey = Intent(hotKeyIntent)
                .setComponent(ComponentName(hotKeyReceiver.packageName, hotKeyReceiver.name))
                .putExtra("specialKey", 178)
            if (runCatching { context.sendBroadcast(sourceKey) }.isSuccess) {
                return true
            }
        }

        val baofengIntent = Intent("baofengtv.action.SOURCE_SWITCH")
            .setComponent(ComponentName("com.baofengtv.sourceswitch", "com.baofengtv.sourceswitch.receiver.TVEventReceiver"))
        val baofengReceivers = runCatching { packageManager.queryBroadcastReceivers(baofengIntent, 0) }.getOrNull() ?: emptyList()
        if (baofengReceivers.any { it.activityInfo.exported } &&
            runCatching { context.sendBroadcast(baofengIntent) }.isSuccess
        ) {
            return true
        }

        val bftvActivity = ComponentName("com.bftv.fui.biu", "com.bftv.fui.biu.views.activity.FRowActivity")
        val bftvInfo = runCatching { packageManager.getActivityInfo(bftvActivity, 0) }.getOrNull()
        if (bftvInfo != null && bftvInfo.exported && bftvInfo.enabled && bftvInfo.applicationInfo.enabled &&
            runCatching {
                context.startActivity(Intent(Intent.ACTION_MAIN).setComponent(bftvActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }.isSuccess
        ) {
            return true
        }

        // Sends a KEYCODE_TV_INPUT down event as an extra to the home service, but only when that
        // service is exported.
        val coocaaHomeService = ComponentName("com.tianci.movieplatform", "com.coocaa.homepage.vast.service.HomeService")
        if (runCatching { packageManager.getServiceInfo(coocaaHomeService, 0) }.getOrNull()?.exported == true) {
            val sourceService = Intent("coocaa.intent.action.SOURCE_SERVICE")
                .setComponent(coocaaHomeService)
                .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_TV_INPUT))
            if (runCatching { context.startService(sourceService) }.getOrNull() != null) {
                return true
            }
        }

        val mstarIntent = Intent(Intent.ACTION_MAIN).setComponent(mstarInputListActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (runCatching { packageManager.getActivityInfo(mstarInputListActivity, 0) }.getOrNull()?.exported == true &&
            runCatching { context.startActivity(mstarIntent) }.isSuccess
        ) {
            return true
        }

        // The remaining candidates are implicit intents that must resolve to an exported activity
        // before they are started.
        val sourceInfoIntent = Intent("com.mstar.tv.tvplayer.ui.intent.action.SOURCE_INFO").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (runCatching { packageManager.resolveActivity(sourceInfoIntent, 0)?.activityInfo }.getOrNull()?.exported == true &&
            runCatching { context.startActivity(sourceInfoIntent) }.isSuccess
        ) {
            return true
        }

        val allianceIntent = Intent(Intent.ACTION_VIEW, Uri.parse("alliance://start_signal")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (runCatching { packageManager.resolveActivity(allianceIntent, 0)?.activityInfo }.getOrNull()?.exported == true &&
            runCatching { context.startActivity(allianceIntent) }.isSuccess
        ) {
            return true
        }

        val cultraviewIntent = Intent("com.cultraview.common.signalsource")
            .setPackage("com.cultraview.livetv")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (runCatching { packageManager.resolveActivity(cultraviewIntent, 0)?.activityInfo }.getOrNull()?.exported == true &&
            runCatching { context.startActivity(cultraviewIntent) }.isSuccess
        ) {
            return true
        }
        // No candidate could be started.
        return false
    }

    /**
     * Redirects a passthrough channel URI to the vendor HDMI player on API 34 and newer. The URI
     * host must be the TvContract authority, and its last segment must match
     * xgimiHdmiInputPattern. The player must be exported, enabled and declare no permission at
     * all. Returns true only when that start succeeded.
     */
    fun handlePassthrough(activity: Activity, intent: Intent): Boolean {
        if (Build.VERSION.SDK_INT >= 34 && intent.data?.host == TvContract.AUTHORITY) {
            val port = intent.data?.lastPathSegment
                ?.let { xgimiHdmiInputPattern.matchEntire(it) }
                ?.groupValues?.get(1)
            if (port != null) {
                val info = runCatching { activity.packageManager.getActivityInfo(xgimiInputActivity, 0) }.getOrNull()
                if (info != null && info.exported && info.enabled && info.permission == null) {
                    val launchIntent = Intent("com.xgimi.action.hdmiPlayer")
                        .setComponent(xgimiInputActivity)
                        .putExtra("sw", "HDMI$port")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    return runCatching { activity.startActivity(launchIntent) }.isSuccess
                }
            }
        }
        return false
    }

    /**
     * Adds NEW_TASK to the given instance and returns it, or returns null when canLaunchIntent
     * refuses.
     */
    fun withNewTaskIfLaunchable(context: Context, intent: Intent): Intent? =
        if (canLaunchIntent(context, intent)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) else null

    /**
     * Checks only that something resolves, not export state or permission; any exception counts as
     * unresolvable.
     */
    fun canResolve(context: Context, intent: Intent): Boolean =
        runCatching { context.packageManager.resolveActivity(intent, 0) != null }.getOrDefault(false)

    /**
     * Writes a level clamped to 1..10 as a byte, so 0 writes 1 and 15 writes 10. Returns false
     * when the class or manager is missing or the reflective call throws. When advanceMouseControl
     * reports true, setLensDispMode(0) must first return true, or nothing is written.
     */
    @JvmStatic
    fun setDlpLumens(level: Int): Boolean {
        val managerClass = dlpManagerClass.value ?: return false
        val manager = getDlpManager() ?: return false
        if (advanceMouseControl() == true) {
            // The lens display mode has to be reset before the brightness can be written
            val writable = advanceMouseControl()?.let { enabled ->
                if (!enabled) {
                    true
                } else {
                    getDlpManager()?.let { current ->
                        runCatching {
                            current.javaClass.getMethod("setLensDispMode", Int::class.javaPrimitiveType)
                                .invoke(current, 0) == true
                        }.getOrDefault(false)
                    } ?: false
                }
            } ?: false
            if (!writable) return false
        }
        return runCatching {
            managerClass.getMethod("setDlpLumensLevel", Byte::class.javaPrimitiveType)
                .invoke(manager, level.coerceIn(1, 10).toByte())
        }.isSuccess
    }

    /**
     * Ordered list for resolveFirstIntent: vendor settings activities first, the standard settings
     * action in the middle, URI-based pages near the end. If none is launchable, the first entry
     * is returned anyway.
     */
    @JvmStatic
    fun buildSettingsFallback(context: Context): Intent =
        resolveFirstIntent(
            context,
            Intent("com.xiaomi.mitv.settings.SETTINGS").setComponent(ComponentName("com.xiaomi.mitv.settings", "com.xiaomi.mitv.settings.entry.MainActivity")),
            Intent(Intent.ACTION_MAIN).setComponent(ComponentName("com.haier.tv.menusetting", "com.haier.tv.menusetting.RootActivity")),
            Intent(Intent.ACTION_MAIN).setComponent(ComponentName("com.konka.tvsettings", "com.konka.settingcenter.settings.view.MainSettingsActivity")),
            Intent(Settings.ACTION_SETTINGS).setComponent(ComponentName("com.android.tv.settings", "com.hisense.systemsettings.MainActivity")),
            Intent(Intent.ACTION_MAIN).setComponent(ComponentName("com.stv.globalsetting", "com.stv.globalsetting.activity.SettingActivity")),
            Intent(Intent.ACTION_MAIN).setComponent(ComponentName("com.skyworthdigital.settings", "com.skyworthdigital.settings.activity.MainActivity")),
            Intent(Intent.ACTION_MAIN).setComponent(ComponentName("com.baofengtv.settings", "com.baofengtv.settings.MainActivity")),
            Intent(Settings.ACTION_SETTINGS),
            Intent(Intent.ACTION_MAIN).setComponent(ComponentName("com.konka.systemsetting", "com.konka.systemsetting.MainActivity")),
            Intent(Intent.ACTION_MAIN).setComponent(ComponentName("com.android.settings", "com.asu.settings.TvMainActivity")),
            Intent(Intent.ACTION_MAIN).setComponent(ComponentName("com.tcl.settings", "com.tcl.settings.ui.MainActivity")),
            Intent(Intent.ACTION_MAIN).setComponent(ComponentName("com.tcl.settings", "com.tcl.settings.MainActivity")),
            Intent(Intent.ACTION_MAIN).setComponent(ComponentName("com.pptv.setting", "com.pptv.setting.root.SettingsActivity")),
            Intent(Intent.ACTION_VIEW, Uri.parse("Settings://com.xgimi.misckey.main/mainPage")),
            Intent(Intent.ACTION_VIEW, Uri.parse("tvsetting://com.huawei.homevision.settings/main")),
            Intent(Intent.ACTION_MAIN).setComponent(ComponentName("com.helios.setting", "com.helios.activity.StartActivity"))
        )

    /**
     * Returns an empty list or one fresh copy of globalSettingIntent, depending on whether an
     * exported receiver exists; the copy keeps callers from changing the shared template.
     */
    @JvmStatic
    fun querySourceReceivers(context: Context): List<Intent> {
        val canReceive = runCatching {
            context.packageManager.queryBroadcastReceivers(globalSettingIntent, 0).any {
                it.activityInfo.exported
            }
        }.getOrDefault(false)
        return listOfNotNull(globalSettingIntent.takeIf { canReceive }?.let { Intent(it) })
    }

    /**
     * The first non-null result wins: EasySettingsLauncher, the main activity, the misc-key
     * service intent, the exported service behind konkaTvSourceService, then
     * buildSettingsFallback, which never returns null. Some results target services, and
     * openSettings is the method here that starts those.
     */
    @JvmStatic
    fun resolveSettingsIntent(context: Context): Intent =
        EasySettingsLauncher.buildIntent(context, null)
            ?: buildFengosIntent(context)
            ?: buildXgimiMiscIntent(context, "Settings://com.xgimi.misckey.main/mainPage")
            ?: Intent("com.konka.settings.action.SETTING_MAIN_VIEW")
                .setComponent(konkaTvSourceService)
                .takeIf { context.packageManager.resolveService(it, 0)?.serviceInfo?.exported == true }
            ?: buildSettingsFallback(context)

    /**
     * With openMain, returns the general settings intent if it launches as an activity or resolves
     * to an exported service, else null. Without it, only three stock settings packages map to the
     * EasySettingsLauncher intent, which may itself be null.
     */
    fun resolveSettingsForPackage(context: Activity, packageName: String, openMain: Boolean): Intent? {
        if (openMain) {
            val settings = resolveSettingsIntent(context)
            if (!canLaunchIntent(context, settings)) {
                val exported = runCatching {
                    context.packageManager.resolveService(settings, 0)?.serviceInfo?.exported == true
                }.getOrDefault(false)
                if (!exported) return null
            }
            return settings
        }
        if (packageName in setOf("com.android.settings", "com.android.tv.settings", "com.changhong.easysetting")) {
            return EasySettingsLauncher.buildIntent(context, null)
        }
        return null
    }

    /**
     * Classifies a raw source name by prefix, checked in this order. For example, HDMI2 is Hdmi,
     * DTV1 is Tuner, YPBPR is Av, and DP1 is Other because DisplayPort needs exactly DP. Matching
     * is case-sensitive.
     */
    fun classifySourceName(name: String): SourceType =
        when {
            name.startsWith("HDMI") -> SourceType.Hdmi
            name == "DP" -> SourceType.DisplayPort
            name == "VOD" || name.startsWith("DTV") || name.startsWith("ATV") || name.startsWith("DVB") || name == "DTMB" ->
                SourceType.Tuner

            name.startsWith("AV") || name.startsWith("YUV") || name.startsWith("YPBPR") || name.startsWith("VGA") ||
                name.startsWith("SVIDEO") -> SourceType.Av

            else -> SourceType.Other
        }

    /**
     * True when the half-screen service is declared, whatever its exported or enabled state.
     */
    @JvmStatic
    fun hasHomeService(context: Context): Boolean =
        runCatching { context.packageManager.getServiceInfo(skyworthHalfScreenService, 0) }.isSuccess

    /**
     * Reads sources from the provider, but only when the TV activity is exported and enabled in an
     * enabled app. Each row becomes an item that launches that activity with a Bundle describing
     * the source.
     */
    fun listSkyworthSources(context: Context): List<SourceItem> {
        val tvActivity = ComponentName("com.skyworth.tv", "com.skyworth.tv.activity.SkyTVMainActivity")
        val info = runCatching { context.packageManager.getActivityInfo(tvActivity, 0) }.getOrNull()
        if (info == null || !info.exported || !info.enabled || !info.applicationInfo.enabled) {
            return emptyList()
        }
        return runCatching {
            val sources = ArrayList<SourceItem>()
            context.contentResolver
                .query(skyworthSourceListUri, arrayOf("sourceName", "sourceIndex", "displayName", "signalState"), null, null, null)
                ?.use { cursor ->
                    val nameColumn = cursor.getColumnIndexOrThrow("sourceName")
                    val indexColumn = cursor.getColumnIndexOrThrow("sourceIndex")
                    val displayNameColumn = cursor.getColumnIndexOrThrow("displayName")
                    val signalColumn = cursor.getColumnIndexOrThrow("signalState")
                    // Rows with a null or blank name are skipped; a null or blank display name
                    // falls back to the name.
                    while (cursor.moveToNext()) {
                        val name = cursor.getString(nameColumn)?.takeIf { it.isNotBlank() }
                        if (name != null) {
                            val index = cursor.getInt(indexColumn)
                            val displayName = cursor.getString(displayNameColumn)?.takeIf { it.isNotBlank() } ?: name
                            // Each source is passed as a Bundle under the source extra, holding
                            // name, display name, index and signal state.
                            val intent = Intent().setComponent(tvActivity)
                            val bundle = Bundle()
                            bundle.putString("name", name)
                            bundle.putString("displayname", displayName)
                            bundle.putInt("index", index)
                            bundle.putInt("signal", cursor.getInt(signalColumn))
                            // The id joins name and index, so distinctBy keeps one item per pair;
                            // the kind comes from classifySourceName on the raw name.
                            sources.add(
                                SourceItem(
                                    "skyworth:$name:$index",
                                    displayName,
                                    classifySourceName(name),
                                    false,
                                    intent.putExtra("source", bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                )
                            )
                        }
                    }
                }
            // Any query or column error empties the whole result, including rows read before the
            // failure.
            sources.distinctBy { it.id }.sortedWith(sourceOrder)
        }.getOrDefault(emptyList())
    }

    /**
     * Steps the music stream up for a positive direction and down otherwise, then checks whether
     * the step moved the level. A level that stays put while there was room to move counts toward
     * volumeStableSteps, which drives volumeSettled.
     */
    @Synchronized
    fun adjustVolume(direction: Int, context: Context, showUiOnTcl: Boolean, showUi: Boolean) {
        val audioManager = ContextCompat.getSystemService(context, AudioManager::class.java) ?: return
        // UI flag when showUi is set, or when showUiOnTcl is set and that settings package is
        // installed.
        val flags = if (showUi || showUiOnTcl && isPackageInstalled(context, "com.tcl.settings")) AudioManager.FLAG_SHOW_UI else 0
        // Level before the step. If it can't be read, the detection below is skipped and both
        // counters stay unchanged.
        val expectedVolume = runCatching { audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) }.getOrNull()
        val steppedVolume = if (direction > 0) AudioManager.ADJUST_RAISE else AudioManager.ADJUST_LOWER
        try {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, steppedVolume, flags)
        } catch (e: SecurityException) {
            runCatching {
                val target = (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + if (direction > 0) 1 else -1)
                    .coerceIn(0, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, target, flags)
            }
        }
        if (expectedVolume != null) {
            // A level that stays put while steps go through means an external sound system handles the volume
            runCatching {
                val observedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                val muted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && audioManager.isStreamMute(AudioManager.STREAM_MUSIC)
                val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                // A step that could not move anyway, at max going up or at 0 going down, resets
                // the count, as does a muted stream.
                val roomToMove = if (direction > 0) expectedVolume < maxVolume else expectedVolume > 0
                volumeStableSteps = if (expectedVolume == observedVolume && !muted && roomToMove) volumeStableSteps + 1 else 0
                // Two stuck steps in a row settle the flag; once settled, it stays while the level
                // keeps not moving. For example, at level 10 of 15, two raises that both leave 10
                // bring the count to 2 and settle it; a later step that moves the level clears it.
                val settled = volumeStableSteps >= 2 || (volumeSettled && expectedVolume == observedVolume)
                // Logged only when the state changes.
                if (settled != volumeSettled) {
                    DiagLog.log(
                        "volume: steps " +
                            if (settled) "go to a sound system; the level stays at $observedVolume" else "move the level again"
                    )
                }
                volumeSettled = settled
            }
        }
    }
}
