/*
 * Runs the app's self-update flow from one singleton: it fetches a release offer from a JSON
 * manifest or, if that fails, from the GitHub latest-release API, stores the offer in shared
 * preferences and publishes it through Compose states. init must run first, since it restores and
 * migrates the stored offer and most entry points return early until it has. downloadAndVerify
 * copies a prepared file or downloads into incoming.apk, checks package, eligibility, version,
 * version code and SHA-256, and renames the file into the cached APK only while the offer is still
 * current. Installing commits a PackageInstaller session, retries without dex metadata, then falls
 * back to an installer intent, while scheduleCheck arms a main-thread timeout that abandons a
 * session whose confirmation page never appears.
 */
package app.update2

import aerial.sources.DiagLog
import android.app.PendingIntent
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.FileProvider
import androidx.core.content.edit
import app.announce.Announcements
import app.announcements.AnnouncementFetcher
import app.animation.ApiCompat
import app.family.RestrictionManager
import app.install.SessionCallback
import java.io.File
import java.io.FileInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Checks for, downloads, verifies and installs app updates. */
object UpdateManager {

    private const val TAG = "AerialUpdates"

    /** This object, as the Java callers read it. */
    @JvmField
    val instance: UpdateManager = this

    /** Version of the running build without its suffix. */
    @JvmField
    val currentVersion: String = "4.3".substringBefore('-')

    /**
     * Keys in the "updates" preferences file that hold the last fetched offer; init reads them
     * back so an offer survives restarts.
     */
    private const val PREF_LATEST = "latest"
    private const val PREF_BODY = "release_body"
    private const val PREF_APK_URL = "apk_url"
    private const val PREF_MIRROR = "mirror_url"
    private const val PREF_OFFER_EDITION = "offer_edition"
    private const val PREF_APK_SHA = "apk_sha"
    private const val PREF_APK_CODE = "apk_code"
    private const val PREF_CHECKED_AT = "checked_at"

    /**
     * Source and edition labels stored beside the offer; init discards a stored offer whose labels
     * differ from these.
     */
    private const val SOURCE = "halo-independent-v1"
    private const val EDITION = "standard"
    /**
     * Primary offer source; checkForUpdates falls back to fetchGithubRelease only when this
     * manifest fails to load or validate.
     */
    private const val MANIFEST_URL = "https://updates.example/updates/independent.json"
    private const val PREF_SOURCE = "source"
    // Each version gets one automatic download attempt per hour; keyed by version so a new release
    // downloads right away.
    private const val PREF_AUTO_ATTEMPT_KEY = "auto_attempt_key"
    /**
     * Epoch millis of the last automatic attempt; together with the key above it lets
     * autoDownloadIfEnabled skip a repeat inside the window.
     */
    private const val PREF_AUTO_ATTEMPT_TIME = "auto_attempt_time"
    /**
     * 60 × 60 × 1000 = 3,600,000 ms.
     */
    private const val AUTO_ATTEMPT_WINDOW_MS = 60L * 60 * 1000 // 1h

    /**
     * Summary line written by validate and read by diagnostics; validate can run on the IO
     * dispatcher through checkApk, hence volatile.
     */
    @Volatile
    var lastApkCheck = "not checked"

    /**
     * Version offered for install, or null when there is none; pendingVersion reads it, so it
     * gates install, changelog and automatic download.
     */
    val latestVersion = mutableStateOf<String?>(null)

    /**
     * Holds at most one entry, built by refreshChangelog from the stored release body.
     */
    val changelog = mutableStateOf<List<ChangelogEntry>>(emptyList())

    /**
     * Current step of the update flow, changed through setState so stateChangedAt stays in step.
     */
    val state = mutableStateOf<UpdateState>(IdleState)

    // An update check or a download is running.
    val busy = mutableStateOf(false)
    /**
     * apkUrl, mirrorUrl, apkSha and apkCode mirror the stored offer; init and a successful check
     * set them together with the preferences.
     */
    var apkUrl: String? = null

    /**
     * When set and still a file, downloadAndVerify copies it instead of downloading; startInstall
     * sets it only for the span of one download.
     */
    @Volatile
    var preparedApk: File? = null
    var mirrorUrl: String? = null
    var apkSha: String? = null
    var apkCode: Long? = null
    /**
     * Loaded from the "auto_download" preference in init; autoDownloadIfEnabled returns at once
     * while it is false.
     */
    val autoDownload = mutableStateOf(false)
    /**
     * Checking while a fetch runs; checkForUpdates uses it to refuse a second, overlapping check.
     */
    val checkState = mutableStateOf(CheckState.Idle)

    // Main-thread handler for the scheduled session checks.
    val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Set only by init; methods that read it check initialized first, since reading a lateinit
     * property before assignment throws.
     */
    lateinit var prefs: SharedPreferences
    var initialized = false
    // Throttle for repeated background checks.
    var lastCheckAt = 0L
    lateinit var appContext: Context

    /**
     * Consumed once by showPendingNotice, which clears it after showing the notice.
     */
    var installPending = false
    /**
     * Read by showPendingNotice, which shows nothing while this is false.
     */
    @JvmField
    var resumed = false

    /** The install session whose result is still awaited. */
    @JvmField
    var activeCheck: UpdateSession? = null

    /** Install sessions given up on and abandoned. */
    @JvmField
    val abandonedSessions = LinkedHashSet<Int>()

    /**
     * SupervisorJob keeps one failed launch from cancelling the others; the Main dispatcher means
     * launched blocks touch state on the main thread unless they switch context.
     */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Idempotent: a second call returns at once, so preferences and Compose states are wired only
     * once per process.
     */
    fun init(context: Context) {
        if (initialized) return
        initialized = true
        appContext = context.applicationContext
        prefs = appContext.getSharedPreferences("updates", Context.MODE_PRIVATE)
        // Seeds the announcement fetcher once with its stored feed; a parse failure leaves it with
        // an empty list instead of throwing out of init.
        if (AnnouncementFetcher.prefs == null) {
            val announcementPrefs = context.applicationContext
                .getSharedPreferences("halo_announcements", Context.MODE_PRIVATE)
            AnnouncementFetcher.prefs = announcementPrefs
            AnnouncementFetcher.announcements = runCatching { Announcements.parseAnnouncements(announcementPrefs.getString("feed", "") ?: "") }
                .getOrDefault(emptyList<Any?>())
        }
        autoDownload.value = prefs.getBoolean("auto_download", false)
        val sameSource = prefs.getString(PREF_SOURCE, null) == SOURCE
        val publishedVersion = prefs.getString(PREF_LATEST, null)
        val offerEdition = prefs.getString(PREF_OFFER_EDITION, null)
        // An offer stored under another source label, or without the current edition label, is
        // cleared so it cannot be installed by this build.
        if (!sameSource || offerEdition != EDITION) {
            // Older unlabeled offers that point at the Standard APK are kept.
            val migrateLegacyStandard =
                sameSource && offerEdition == null && publishedVersion != null &&
                    prefs.getString(PREF_APK_URL, null) ==
                    "https://updates.example/updates/HaloTV-$publishedVersion-$EDITION.apk"
            // Either way both labels are written, so this migration runs only once after the
            // labels change.
            prefs.edit {
                if (!migrateLegacyStandard) {
                    remove(PREF_LATEST)
                    remove(PREF_APK_URL)
                    remove(PREF_CHECKED_AT)
                    remove(PREF_BODY)
                    remove(PREF_MIRROR)
                    remove(PREF_APK_SHA)
                    remove(PREF_APK_CODE)
                    remove(PREF_AUTO_ATTEMPT_KEY)
                    remove(PREF_AUTO_ATTEMPT_TIME)
                }
                putString(PREF_SOURCE, SOURCE)
                putString(PREF_OFFER_EDITION, EDITION)
            }
        }
        apkUrl = prefs.getString(PREF_APK_URL, null)
        mirrorUrl = prefs.getString(PREF_MIRROR, null)
        // A stored hash counts only as 64 lowercase hex digits; anything else reads as null, which
        // also drops latestVersion below.
        apkSha = prefs.getString(PREF_APK_SHA, null)?.takeIf { Regex("[a-f0-9]{64}").matches(it) }
        // Zero is what checkForUpdates stores for an offer without a version code, so it reads
        // back as null.
        apkCode = prefs.getLong(PREF_APK_CODE, 0L).takeIf { it > 0L }
        // The stored version is offered only with a valid hash. With a code it is dropped when the
        // code is 360 or less or the running version is newer; current 4.3, stored 4.3, code 400
        // is kept. Without a code it must be newer than the current, so 4.3 is dropped and 4.4
        // kept.
        latestVersion.value = prefs.getString(PREF_LATEST, null)?.takeIf {
            val code = apkCode
            apkSha != null &&
                !(if (code != null) code <= 360L || isNewerVersion(currentVersion, it)
                else !isNewerVersion(it, currentVersion))
        }
        refreshChangelog()
        // Rebuilds the offer from stored fields, without a body, to test whether the cached APK
        // still matches it.
        val pending = pendingVersion()
        val url = apkUrl
        val release = if (pending != null && url != null)
            ReleaseInfo(pending, url, "", mirrorUrl, apkSha, apkCode) else null
        // When the cached APK already passes verifiedPackage for this offer, the state goes
        // straight to InstallState without a new download; the check runs on IO because it hashes
        // the whole file.
        if (release != null) {
            scope.launch {
                val ready = withContext(Dispatchers.IO) {
                    verifiedPackage(appContext, apkFile(appContext), release) != null
                }
                if (ready) setState(InstallState)
            }
        }
        // With no pending offer a leftover cached APK is deleted; release was fixed before this
        // launch, so the test cannot race with later state.
        scope.launch(Dispatchers.IO) {
            val apk = apkFile(context)
            if (release == null && apk.isFile) apk.delete()
        }
    }

    fun pendingVersion(): String? = latestVersion.value

    @JvmStatic
    fun currentState(): UpdateState = state.value

    /** What the last update or install attempt came to: the state it left behind. */
    @JvmStatic
    fun lastResult(): UpdateState = currentState()

    fun markBusy(value: Boolean) {
        busy.value = value
    }

    /**
     * Builds the changelog from the stored body: lines are trimmed, blanks dropped, one "- " then
     * one "* " marker stripped, and at most 30 kept; "- Fix A\n\n* Add B" becomes ["Fix A", "Add
     * B"].
     */
    fun refreshChangelog() {
        // Before init prefs is unassigned, so this returns without touching the list.
        if (!initialized) return
        val version = pendingVersion()
        if (version == null) {
            changelog.value = emptyList()
            return
        }
        val lines = (prefs.getString(PREF_BODY, "") ?: "").lineSequence()
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .map { it.removePrefix("- ").removePrefix("* ") }
            .filter { it.isNotBlank() }
            .take(30)
            .toList()
        // A pending version with no usable body lines yields no entry at all.
        changelog.value = if (lines.isNotEmpty()) listOf(ChangelogEntry(version, lines)) else emptyList()
    }

    @JvmStatic
    fun setState(newState: UpdateState) {
        // The timestamp moves only on entering InstallState from another state; setting
        // InstallState again keeps the first time.
        if (newState == InstallState && currentState() != InstallState) stateChangedAt = SystemClock.elapsedRealtime()
        state.value = newState
    }

    /** When the state last became [InstallState]. */
    @JvmField
    var stateChangedAt = 0L

    fun showPendingNotice() {
        // The notice waits until the screen is resumed and no restriction is active; the flag
        // stays set until then.
        if (installPending && resumed && !RestrictionManager.isRestricting()) {
            installPending = false
            Toast.makeText(appContext, 2131493126, Toast.LENGTH_LONG).show()
        }
    }

    @JvmStatic
    fun scheduleCheck(
        context: Context,
        sessionId: Int,
        delayMs: Long,
        message: String,
        force: Boolean,
        onDone: Runnable?,
    ) {
        // Only one timeout is armed at a time: a new call cancels the previous session's pending
        // runnable.
        activeCheck?.let { handler.removeCallbacks(it.check) }
        val session = UpdateSession(context, sessionId, force, onDone)
        session.check = Runnable {
            // Identity check: a runnable that still fires after its session was replaced or
            // cancelled does nothing.
            if (activeCheck === session) abandonAndOpenInstaller(sessionId, context, message)
        }
        activeCheck = session
        setState(PendingState)
        // The timeout is posted only when onDone is null; with an onDone the runnable is stored on
        // the session but not posted here.
        if (onDone == null) handler.postDelayed(session.check, delayMs)
    }

    /**
     * True while the stored offer still has the same version, code and hash; finishDownload uses
     * it to drop a download of an offer replaced meanwhile.
     */
    fun isPendingFor(release: ReleaseInfo): Boolean =
        pendingVersion() == release.version && apkCode == release.code && apkSha == release.sha256

    @JvmStatic
    fun cancelScheduledCheck(id: Int) {
        // A no-op unless the active session's requestCode equals id.
        activeCheck?.takeIf { it.requestCode == id }?.let {
            handler.removeCallbacks(it.check)
            activeCheck = null
        }
    }

    /**
     * Maps a validation reason to a skip reason; any other non-null string, such as the
     * "wrong_app" that validate returns, becomes NotOfficial.
     */
    fun errorFor(reason: String?): SkipReason? = when (reason) {
        null -> null
        "not_newer" -> SkipReason.NotNewer
        "unsupported" -> SkipReason.Blocked
        else -> SkipReason.NotOfficial
    }

    /**
     * Only on API 31 and up, where install source info exists; earlier levels and any lookup
     * failure give false.
     */
    fun isSelfInstalled(context: Context): Boolean =
        Build.VERSION.SDK_INT >= 31 && runCatching {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName ==
                context.packageName
        }.getOrDefault(false)

    /**
     * Reads the response in 4096-char chunks; a response code of 400 or more makes inputStream
     * throw, and the connection is disconnected in finally either way.
     */
    private fun fetchText(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        UpdateUtils.configureConnection(appContext, connection)
        connection.connectTimeout = 8000
        connection.readTimeout = 10000
        connection.setRequestProperty("Accept", "application/vnd.github+json")
        connection.setRequestProperty("User-Agent", "Halo-TV-Updater")
        try {
            return connection.inputStream.bufferedReader().use { reader ->
                val buffer = CharArray(4096)
                val text = StringBuilder()
                while (true) {
                    val read = reader.read(buffer)
                    if (read < 0) break
                    // Checked before appending, so the buffer never exceeds 524288 chars and an
                    // oversized response fails instead of growing memory.
                    if (text.length + read > 524288) throw IllegalStateException("Update manifest too large")
                    text.append(buffer, 0, read)
                }
                text.toString()
            }
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Fallback source: the latest release must be neither draft nor prerelease, and its tag yields
     * only the leading numeric part, so "v4.4-beta" gives "4.4".
     */
    @JvmStatic
    fun fetchGithubRelease(): ReleaseInfo {
        val release = JSONObject(fetchText("https://api.github.com/repos/example-owner/example-app/releases/latest"))
        if (release.optBoolean("prerelease", false) || release.optBoolean("draft", false)) {
            throw IllegalStateException("no stable release")
        }
        val tag = release.getString("tag_name").removePrefix("v")
        val version = checkNotNull(Regex("^\\d+(?:\\.\\d+)*").find(tag)) { "invalid release tag: $tag" }.value
        val assets = release.getJSONArray("assets")
        // Takes the first asset whose name has one of the two accepted prefixes and ends in
        // "-standard.apk"; none matching throws.
        val asset = (0 until assets.length()).map { assets.getJSONObject(it) }
            .filter {
                val name = it.optString("name")
                (name.startsWith("HaloTV-") || name.startsWith("halotv-")) && name.endsWith("-standard.apk")
            }
            .firstOrNull() ?: throw IllegalStateException("release has no APK for standard")
        val githubUrl = asset.optString("browser_download_url")
            .takeIf { it.startsWith("https://github.com/example-owner/example-app/releases/download/") }
            ?: throw IllegalStateException("invalid APK URL")
        // The digest must arrive as "sha256:" plus 64 lowercase hex digits, the same form
        // verifiedPackage compares against.
        val sha = asset.optString("digest").removePrefix("sha256:")
            .takeIf { Regex("[a-f0-9]{64}").matches(it) }
            ?: throw IllegalStateException("missing SHA-256")
        // The primary URL is built on the update host from the parsed version, and the release
        // asset URL becomes the mirror tried second.
        val url = "https://updates.example/updates/HaloTV-$version-standard.apk"
        // The body is capped at 16000 chars before it is stored and turned into the changelog.
        val body = release.optString("body", "").take(16000)
        return ReleaseInfo(version, url, body, githubUrl, sha)
    }

    /**
     * Every check() here throws IllegalStateException, which checkForUpdates catches before trying
     * the fallback source.
     */
    fun fetchManifest(): ReleaseInfo {
        val manifest = JSONObject(fetchText(MANIFEST_URL))
        check(manifest.getInt("schema") == 1)
        val version = manifest.getString("version")
        check(Regex("[0-9]+(\\.[0-9]+){1,3}").matches(version))
        val standard = manifest.getJSONObject("packages").getJSONObject(EDITION)
        val fileName = "HaloTV-$version-standard.apk"
        // The mirror is kept only when it lies under the release download path and names this
        // exact file; otherwise it is null and only the primary URL is tried.
        val github = standard.optString("github").takeIf {
            it.startsWith("https://github.com/example-owner/example-app/releases/download/") &&
                it.endsWith("/$fileName")
        }
        val sha = standard.getString("sha256")
        check(Regex("[a-f0-9]{64}").matches(sha))
        // Must be positive, since zero is the stored marker for no code; verifiedPackage later
        // requires the APK's version code to equal it.
        val versionCode = standard.getLong("versionCode")
        check(versionCode > 0L)
        val url = "https://updates.example/updates/$fileName"
        val notes = manifest.optString("notes").take(16000)
        // Carries the package id that verifiedPackage compares against the APK's package name.
        return ReleaseInfo(version, url, notes, github, sha, versionCode, "app.halotv.launcher")
    }

    /**
     * Reads and validates the archive on the IO dispatcher, so callers may use it from the main
     * thread.
     */
    suspend fun checkApk(context: Context, file: File): ApkCheck = withContext(Dispatchers.IO) {
        validate(context, file, readOwnArchive(context, file))
    }

    /**
     * Fixed path of the one verified APK; incoming.apk sits beside it in the same directory.
     */
    @JvmStatic
    fun apkFile(context: Context): File = File(File(context.cacheDir, "updates"), "aerial.apk")

    fun startInstall(context: Context, confirmedApk: File?, force: Boolean) {
        // Refuses while restricted, while a download runs, while a session awaits its result, or
        // after the installer opened unless forced.
        if (RestrictionManager.isRestricting() || currentState() is DownloadingState ||
            (currentState() == InstallerOpenedState && !force) || activeCheck != null ||
            currentState() == PendingState
        ) return
        val applicationContext = context.applicationContext
        // Only the build with this exact package name may install updates; any other is failed as
        // NotOfficial.
        if (applicationContext.packageName != "app.halotv.launcher") {
            setState(FailedState(SkipReason.NotOfficial))
            return
        }
        // Unless forced, a missing install permission opens the system settings page and stops in
        // PermissionState; when no page can start, the flow continues and lets the installer
        // decide.
        if (!force && needsInstallPermission(applicationContext)) {
            val intent = Intent(
                "android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                Uri.parse("package:" + applicationContext.packageName)
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (runCatching { context.startActivity(intent) }.isSuccess) {
                setState(PermissionState)
                return
            }
            Log.i(TAG, "not allowed to install and no page to allow it on; trying the installer anyway")
        }
        // The confirmed file is renamed with a "-confirmed" suffix, so x.apk becomes
        // x-confirmed.apk; a failed rename ends the attempt as a download failure.
        val confirmed = if (confirmedApk != null) {
            val renamed = File(confirmedApk.parentFile, confirmedApk.nameWithoutExtension + "-confirmed.apk")
            if (!confirmedApk.renameTo(renamed)) {
                setState(FailedState(SkipReason.Download))
                return
            }
            renamed
        } else null
        // Null when there is no pending version or URL; downloadAndVerify can then only work from
        // preparedApk.
        val version = pendingVersion()
        val release = if (version != null) {
            apkUrl?.let { ReleaseInfo(version, it, "", mirrorUrl, apkSha, apkCode) }
        } else null
        setState(DownloadingState(0f))
        scope.launch {
            // Set inside the coroutine and cleared in finally, so a later download never reuses
            // the confirmed file.
            if (confirmed != null) preparedApk = confirmed
            val target = apkFile(applicationContext)
            val info = try {
                // force is passed as trustLocal, so a forced install of a confirmed file needs
                // only the eligibility check, not a version or hash match.
                downloadAndVerify(applicationContext, target, release, force)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.w(TAG, "update download failed", e)
                null
            } finally {
                if (confirmed != null) preparedApk = null
            }
            if (info == null) {
                setState(FailedState(SkipReason.Download))
                return@launch
            }
            // False means both the session with dex metadata and every fallback failed.
            if (!installWithSession(context, target, true)) setState(FailedState(SkipReason.Blocked))
        }
    }

    /**
     * Announcements are fetched first, even before init. Unless forced, nothing happens while the
     * last successful check is younger than maxAgeMs, 10800000 ms = 3 h by default.
     */
    fun checkForUpdates(force: Boolean = false, maxAgeMs: Long = 10800000L, manual: Boolean = false) {
        AnnouncementFetcher.fetchIfDue(force, maxAgeMs, manual)
        if (!initialized) return
        if (checkState.value == CheckState.Checking) return
        val now = System.currentTimeMillis()
        if (!force && UpdateUtils.isRecent(now, prefs.getLong(PREF_CHECKED_AT, 0L), maxAgeMs)) return
        // Without force or manual, at most one check per ten minutes.
        if (force || manual || !UpdateUtils.isRecent(now, lastCheckAt, 600000L)) {
            lastCheckAt = now
            checkState.value = CheckState.Checking
            scope.launch {
                val release = withContext(Dispatchers.IO) {
                    // Manifest first; any failure falls back to the release API, and if both fail
                    // release is null and nothing is stored.
                    runCatching { fetchManifest() }.recoverCatching { fetchGithubRelease() }.getOrNull()
                }
                if (release != null) {
                    // The whole offer is persisted; a missing code is saved as 0, which init reads
                    // as absent. checked_at is written only here, so failed checks are retried
                    // sooner.
                    prefs.edit {
                        putString(PREF_LATEST, release.version)
                        putString(PREF_APK_URL, release.apkUrl)
                        putString(PREF_BODY, release.body)
                        putString(PREF_MIRROR, release.mirrorUrl)
                        putString(PREF_APK_SHA, release.sha256)
                        putLong(PREF_APK_CODE, release.code ?: 0L)
                        putLong(PREF_CHECKED_AT, System.currentTimeMillis())
                    }
                    apkUrl = release.apkUrl
                    mirrorUrl = release.mirrorUrl
                    apkSha = release.sha256
                    apkCode = release.code
                    // Offered only when newer than the running version; a release equal to 4.3 on
                    // 4.3 is stored but leaves latestVersion null.
                    latestVersion.value = release.version.takeIf { isNewerVersion(it, currentVersion) }
                    refreshChangelog()
                    autoDownloadIfEnabled()
                }
                // Reset on success and failure alike, so the next check is not blocked.
                checkState.value = CheckState.Idle
            }
        }
    }

    /**
     * latest is the stored version and available the offered one; they differ when the stored
     * version is not newer than the running build.
     */
    fun diagnostics(): String {
        if (!initialized) return "not initialized"
        val latest = prefs.getString(PREF_LATEST, null) ?: "-"
        val checkedAt = prefs.getLong(PREF_CHECKED_AT, 0L)
        val available = pendingVersion() ?: "-"
        val signers = ApiCompat.getSignatureDigests(ApiCompat.getInstalledPackageInfo {
            appContext.packageManager.getPackageInfo(appContext.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
        })
        return "source=$SOURCE current=$currentVersion latest=$latest checked_at=$checkedAt" +
            " available=$available edition=Standard installed_signer=$signers apk_check=$lastApkCheck"
    }

    /**
     * Cancels the timeout, records the id, abandons the session ignoring errors, then hands the
     * cached APK to the system installer; a missing file or no installer ends in Blocked.
     */
    @JvmStatic
    fun abandonAndOpenInstaller(sessionId: Int, context: Context, reason: String) {
        cancelScheduledCheck(sessionId)
        abandonedSessions.add(sessionId)
        runCatching { context.packageManager.packageInstaller.abandonSession(sessionId) }
        Log.w(TAG, "$reason; abandoned, opening the installer")
        DiagLog.log("update: $reason; abandoned, installer")
        val apk = apkFile(context)
        if (!apk.isFile || !openInstaller(context, context, apk, false)) {
            setState(FailedState(SkipReason.Blocked))
        }
    }

    /**
     * Two intents, VIEW first and INSTALL_PACKAGE second, both typed as an APK, started as new
     * tasks and granting read access to the URI, which the clip data also carries.
     */
    fun installerIntents(uri: Uri): List<Intent> =
        listOf("android.intent.action.VIEW", "android.intent.action.INSTALL_PACKAGE").map { action ->
            val intent = Intent(action).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.clipData = ClipData.newRawUri("HaloTV update", uri)
            intent
        }

    fun autoDownloadIfEnabled() {
        if (!initialized || !autoDownload.value) return
        if (RestrictionManager.isRestricting()) return
        // Runs only from Idle or after a download failure, and never while a session awaits its
        // result.
        if (!(currentState() == IdleState || currentState() == FailedState(SkipReason.Download)) ||
            activeCheck != null
        ) return
        val version = pendingVersion() ?: return
        val url = apkUrl ?: return
        val release = ReleaseInfo(version, url, "", mirrorUrl, apkSha, apkCode)
        // Key of version and code, such as "4.4:410" or "4.4:0" without a code; a new release gets
        // a new key and downloads at once.
        val attemptKey = version + ":" + (apkCode ?: 0L)
        val now = System.currentTimeMillis()
        if (prefs.getString(PREF_AUTO_ATTEMPT_KEY, null) == attemptKey &&
            UpdateUtils.isRecent(now, prefs.getLong(PREF_AUTO_ATTEMPT_TIME, 0L), AUTO_ATTEMPT_WINDOW_MS)
        ) return
        if (appContext.packageName != "app.halotv.launcher") return
        // Recorded before the download starts, so a failed or interrupted attempt still counts for
        // the hour.
        prefs.edit {
            putString(PREF_AUTO_ATTEMPT_KEY, attemptKey)
            putLong(PREF_AUTO_ATTEMPT_TIME, now)
        }
        setState(DownloadingState(0f))
        scope.launch {
            val info = try {
                downloadAndVerify(appContext, apkFile(appContext), release, false)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            // Success only marks the APK ready with InstallState; installing still needs
            // startInstall.
            setState(if (info != null) InstallState else FailedState(SkipReason.Download))
        }
    }

    @JvmStatic
    fun needsInstallPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT >= 26 && !context.packageManager.canRequestPackageInstalls()

    /** Installs the downloaded update ([startInstall]); [force] installs it even when it was skipped before. */
    @JvmStatic
    fun maybeInstall(context: Context, confirmedApk: File?, force: Boolean) = startInstall(context, confirmedApk, force)

    /** True when version [a] is newer than version [b]; missing parts count as 0. */
    fun isNewerVersion(a: String, b: String): Boolean {
        val left = versionParts(a)
        val right = versionParts(b)
        // Parts compare as numbers and missing parts as 0: "4.10" beats "4.9", while "4.3" against
        // "4.3.0" is equal and so false.
        for (i in 0 until maxOf(left.size, right.size)) {
            val compared = left.getOrElse(i) { 0L }.compareTo(right.getOrElse(i) { 0L })
            if (compared != 0) return compared > 0
        }
        return false
    }

    /**
     * Drops everything from the first '-' and collects the digit runs: "4.3.1-beta2" gives [4, 3,
     * 1].
     */
    fun versionParts(version: String): List<Long> =
        Regex("\\d+").findAll(version.substringBefore('-')).map { it.value.toLong() }.toList()

    @JvmStatic
    fun confirmInstall(context: Context, sessionId: Int, confirmIntent: Intent) {
        // When the confirmation page starts, a 4 s timeout is armed with no onDone, so it is
        // posted; unless cancelScheduledCheck runs for this id first, the session is abandoned and
        // the installer opened.
        runCatching { context.startActivity(confirmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            .onSuccess {
                DiagLog.log("update: session $sessionId asks to confirm; page started")
                scheduleCheck(
                    context, sessionId, 4000L,
                    "confirmation page of session $sessionId did not come up", true, null
                )
            }
            .onFailure { e ->
                Log.w(TAG, "could not ask to confirm the update; opening the installer", e)
                abandonAndOpenInstaller(
                    sessionId, context,
                    "session $sessionId has no confirmation page (" + e.javaClass.simpleName + ")"
                )
            }
    }

    @JvmStatic
    fun openInstaller(context: Context, ownerContext: Context, apk: File, rawUri: Boolean): Boolean =
        runCatching {
            // A FileProvider content URI under the authority packageName + ".files" unless rawUri;
            // getUriForFile throws for a file outside the provider's paths, which turns into false
            // below.
            val uri = if (!rawUri) {
                FileProvider.getUriForFile(ownerContext, ownerContext.packageName + ".files", apk)
            } else {
                Uri.fromFile(apk)
            }
            // Written with commit, synchronously, before any activity starts.
            ownerContext.getSharedPreferences("system", Context.MODE_PRIVATE).edit()
                .putLong("installer_opened_at", System.currentTimeMillis()).commit()
            var opened = false
            // The first intent that starts wins and sets InstallerOpenedState; if neither starts,
            // the result is false and the state is left unchanged.
            for (intent in installerIntents(uri)) {
                if (runCatching { context.startActivity(intent) }.isSuccess) {
                    setState(InstallerOpenedState)
                    Log.i(TAG, "installer opened for " + apk.length() + " bytes")
                    opened = true
                    break
                }
            }
            opened
        }.onFailure {
            Log.w(TAG, "could not share APK with installer", it)
        }.getOrDefault(false)

    /**
     * Cheap checks run first and the hash last, since it reads the whole file; any mismatch gives
     * null.
     */
    fun verifiedPackage(context: Context, file: File, release: ReleaseInfo): PackageInfo? {
        val info = readOwnArchive(context, file) ?: return null
        if (info.packageName != release.packageId || validate(context, file, info).error != null) return null
        // Only the part before '-' must match, so versionName "4.4-standard" satisfies version
        // "4.4".
        if (info.versionName?.substringBefore('-') != release.version) return null
        release.code?.let { if (versionCodeOf(info) != it) return null }
        release.sha256?.let { expected ->
            val digest = MessageDigest.getInstance("SHA-256")
            FileInputStream(file).use { input ->
                val buffer = ByteArray(65536)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    digest.update(buffer, 0, read)
                }
            }
            // Each byte becomes two lowercase hex digits, matching the lowercase form required of
            // stored hashes.
            if (digest.digest().joinToString("") { "%02x".format(it) } != expected) return null
        }
        return info
    }

    /**
     * Returns an ApkCheck whose first argument is 1 with a reason on every rejection and 2 with
     * the version name on acceptance.
     */
    fun validate(context: Context, file: File, info: PackageInfo?): ApkCheck {
        if (info == null || !file.isFile) return ApkCheck(1, null, "wrong_app")
        val reason = ApiCompat.checkUpdateEligibility(context, info)
        // Recorded before the version-name check, so diagnostics show the eligibility result even
        // when the name is rejected afterwards.
        lastApkCheck = "package=" + info.packageName + " edition=standard code=" + versionCodeOf(info) +
            " result=" + (reason ?: "accepted")
        Log.i(TAG, "APK validation: $lastApkCheck")
        if (reason != null) return ApkCheck(1, null, reason)
        // Two to four numeric parts with an optional suffix: "4.4.1-beta.2" passes, "4" fails as
        // wrong_app.
        val version = info.versionName
            ?.takeIf { Regex("[0-9]+(\\.[0-9]+){1,3}(-[a-zA-Z0-9.-]+)?").matches(it) }
            ?: return ApkCheck(1, null, "wrong_app")
        return ApkCheck(2, version, null)
    }

    /** Package info of an APK file, only when it is a build of this app. */
    fun readOwnArchive(context: Context, file: File): PackageInfo? {
        if (!file.isFile) return null
        val info = ApiCompat.getInstalledPackageInfo {
            context.packageManager.getPackageArchiveInfo(file.path, PackageManager.GET_SIGNING_CERTIFICATES)
        }
        // An archive of any other package yields null, the same as an unreadable one.
        return info?.takeIf { it.packageName == context.packageName }
    }

    @Suppress("DEPRECATION")
    fun versionCodeOf(info: PackageInfo): Long =
        if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()

    /**
     * Creates a full-install session for the APK's own package, writes the APK and optional dex
     * metadata with fsync, and commits; any exception abandons the session and is rethrown.
     */
    fun commitSession(
        context: Context,
        apk: File,
        dexMetadata: ByteArray?,
        statusIntent: Intent,
        callback: SessionCallback,
    ): Int {
        val packageInstaller = context.packageManager.packageInstaller
        val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
        // Throws when the file is unreadable or belongs to another package, before any session
        // exists.
        val packageName = readOwnArchive(context, apk)?.packageName
            ?: throw IllegalStateException("Unreadable install identity")
        params.setAppPackageName(packageName)
        if (Build.VERSION.SDK_INT >= 33) {
            params.setPackageSource(PackageInstaller.PACKAGE_SOURCE_OTHER)
        }
        if (Build.VERSION.SDK_INT >= 31) {
            // On API 31 and up, updating this app itself asks for no user action; any other
            // package requires it.
            params.setRequireUserAction(
                if (packageName == context.packageName) PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED
                else PackageInstaller.SessionParams.USER_ACTION_REQUIRED
            )
        }
        val sessionId = packageInstaller.createSession(params)
        try {
            packageInstaller.openSession(sessionId).use { session ->
                FileInputStream(apk).use { input ->
                    session.openWrite("aerial.apk", 0L, apk.length()).use { output ->
                        input.copyTo(output, 8192)
                        session.fsync(output)
                    }
                }
                if (dexMetadata != null) {
                    session.openWrite("aerial.dm", 0L, dexMetadata.size.toLong()).use { output ->
                        output.write(dexMetadata)
                        session.fsync(output)
                    }
                }
                // installer_opened_at is recorded unless the status intent carries the extra value
                // 2.
                if (statusIntent.getIntExtra("app.orchard.tv.update.SELF", 0) != 2) {
                    context.getSharedPreferences("system", Context.MODE_PRIVATE).edit()
                        .putLong("installer_opened_at", System.currentTimeMillis()).commit()
                }
                // The id reaches the caller before commit, so a failure after this point can still
                // cancel its scheduled check.
                callback.onSessionCreated(sessionId)
                // The broadcast uses the session id as request code, and FLAG_MUTABLE lets the
                // installer add its status extras to the intent.
                session.commit(
                    PendingIntent.getBroadcast(
                        context, sessionId, statusIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    ).intentSender
                )
            }
            return sessionId
        } catch (e: Exception) {
            runCatching { packageInstaller.abandonSession(sessionId) }
            throw e
        }
    }

    /**
     * Kept in the target's directory so the later renameTo stays on one file system.
     */
    private fun incomingFile(target: File): File {
        val parent = checkNotNull(target.parentFile)
        check(parent.isDirectory || parent.mkdirs()) { "Cannot create update directory: $parent" }
        return File(parent, "incoming.apk")
    }

    private suspend fun finishDownload(
        incoming: File,
        target: File,
        info: PackageInfo,
        release: ReleaseInfo?,
    ): PackageInfo? {
        // A cancelled download stops here before replacing the cached APK.
        coroutineContext.ensureActive()
        val promote = {
            check(incoming.renameTo(target))
            info
        }
        if (release == null) return promote()
        // The check runs on the main thread, where checkForUpdates writes the offer fields, so an
        // offer replaced mid-download discards the file and returns null.
        return withContext(Dispatchers.Main.immediate) { if (isPendingFor(release)) promote() else null }
    }

    /**
     * Fetches the update into [target], from [preparedApk] when one is set, else from the release's URLs
     * in turn, and returns its package info once it passed the checks.
     */
    suspend fun downloadAndVerify(
        context: Context,
        target: File,
        release: ReleaseInfo?,
        trustLocal: Boolean,
    ): PackageInfo? {
        // Path for a prepared file: it is copied to incoming.apk, and the caller's file is left in
        // place.
        val prepared = preparedApk?.takeIf { it.isFile }
        if (prepared != null) {
            val incoming = incomingFile(target)
            try {
                prepared.copyTo(incoming, overwrite = true)
                val info = when {
                    // With trustLocal only package identity and eligibility count; an eligibility
                    // failure throws IntegrityException instead of returning null.
                    trustLocal -> readOwnArchive(context, incoming)?.also { info ->
                        ApiCompat.checkUpdateEligibility(context, info)?.let { throw IntegrityException(it) }
                    }
                    release != null -> verifiedPackage(context, incoming, release)
                    else -> null
                } ?: return null
                return finishDownload(incoming, target, info, release)
            } finally {
                // Deletes the copy when a check failed; after a successful rename incoming.apk no
                // longer exists.
                incoming.delete()
            }
        }
        // Without an offer there is nothing to download.
        if (release == null) return null
        // Primary URL first, then the mirror, duplicates removed; each failure is logged and the
        // next tried, and null results when all fail.
        for (url in listOfNotNull(release.apkUrl, release.mirrorUrl).distinct()) {
            try {
                val incoming = incomingFile(target)
                try {
                    RangeDownloader.download(
                        url, incoming, 67108864L, 60000L, 4096L,
                        { SystemClock.elapsedRealtime() },
                        { link: String -> URL(link).openConnection() },
                        { connection: HttpURLConnection -> UpdateUtils.configureConnection(context, connection) },
                        { percent: Int ->
                            setState(DownloadingState(percent / 100f))
                        },
                    )
                    val info = verifiedPackage(context, incoming, release)
                        ?: throw IllegalStateException("APK validation failed")
                    return finishDownload(incoming, target, info, release)
                } finally {
                    incoming.delete()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Only the host is logged, not the full URL.
                Log.w(TAG, "update download failed from " + URL(url).host, e)
            }
        }
        return null
    }

    /** A task that installs [apk] in a session without dex metadata; a refusal blocks the update. */
    @JvmStatic
    fun installBlock(context: Context, apk: File): suspend CoroutineScope.() -> Unit = {
        if (!installWithSession(context, apk, false)) setState(FailedState(SkipReason.Blocked))
    }

    /** Installs [apk] through a package installer session, falling back to the system installer. */
    suspend fun installWithSession(context: Context, apk: File, withDm: Boolean): Boolean {
        // Filled by the session callback, so a failure after the session exists can cancel that
        // session's scheduled check.
        var createdSession: Int? = null
        try {
            withContext(Dispatchers.IO) {
                val dexMetadata = if (withDm) {
                    File(apk.parentFile, apk.nameWithoutExtension + ".dm").takeIf { it.isFile }?.readBytes()
                } else null
                val statusIntent = Intent("app.orchard.tv.update.STATUS").setPackage(context.packageName)
                commitSession(context, apk, dexMetadata, statusIntent) { sessionId -> createdSession = sessionId }
            }
            // True means the session was committed, not that installation finished; the result
            // comes later through the STATUS broadcast.
            return true
        } catch (e: Exception) {
            createdSession?.let { cancelScheduledCheck(it) }
            // Cancellation is rethrown only after the scheduled check is cleared.
            if (e is CancellationException) throw e
            Log.w(TAG, "install session failed, withDm=$withDm", e)
            // A failure with dex metadata retries once without it; a failure without it falls back
            // to the installer intent.
            return if (!withDm) {
                openInstaller(context, context, apk, false)
            } else {
                installWithSession(context, apk, false)
            }
        }
    }
}
