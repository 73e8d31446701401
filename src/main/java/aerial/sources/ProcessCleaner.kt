/*
 * Asks the activity manager to kill the background processes of other packages and reports the
 * outcome as a CleanupResult. cleanBackground lets only one run proceed at a time through the
 * running flag, then hands off to cleanLocked. cleanLocked checks network and audio state, builds
 * a set of protected packages, gathers candidates from cached processes, filters them through
 * selectTargets and requests a kill for each one.
 */
package aerial.sources

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import java.util.concurrent.atomic.AtomicBoolean

object ProcessCleaner {
    /**
     * Shared by every caller and set while a cleanup runs, so overlapping calls return Busy
     * instead of running in parallel.
     */
    val running = AtomicBoolean(false)

    fun cleanBackground(context: Context, fallback: Boolean): CleanupResult {
        // On API level 34 and above the call returns Unsupported before touching the flag.
        if (Build.VERSION.SDK_INT >= 34) return CleanupResult(CleanupStatus.Unsupported, 0, false)
        // compareAndSet checks and claims the flag in one atomic step; a second caller gets Busy
        // with zero requested.
        if (!running.compareAndSet(false, true)) return CleanupResult(CleanupStatus.Busy, 0, false)
        return try {
            cleanLocked(context, fallback)
        } catch (e: Exception) {
            // Any exception becomes Failed, and the finally block still clears the flag so later
            // calls don't stay Busy.
            CleanupResult(CleanupStatus.Failed, 0, false)
        } finally {
            running.set(false)
        }
    }

    private fun cleanLocked(context: Context, fallback: Boolean): CleanupResult {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return CleanupResult(CleanupStatus.Failed, 0, false)
        // True only when every network reports capabilities and none of them is a VPN
        val visibleWithoutVpn = manager.runCatching {
            allNetworks.all { getNetworkCapabilities(it)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == false }
        }.getOrDefault(false)
        val audio = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        val musicActive = audio.isMusicActive
        // Without fallback, a VPN, unreadable network state or playing music stops the run with
        // Protected; with fallback both checks are skipped.
        if (!fallback && (!visibleWithoutVpn || musicActive)) {
            return CleanupResult(CleanupStatus.Protected, 0, false)
        }

        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val packageManager = context.packageManager
        // Every package offering a VPN service is protected, whether or not that VPN is in use.
        val protected = packageManager.queryIntentServices(Intent("android.net.VpnService"), 0)
            .mapNotNull { it.serviceInfo?.packageName }
            .toMutableSet()
        // A null setting counts as empty, and pieces that don't parse as components are ignored.
        protected.addComponentPackages(Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD))
        protected.addComponentPackages(Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES))
        protected.addComponentPackages(Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners"))
        // The package that resolves the home intent is protected too; if nothing resolves, nothing
        // is added.
        packageManager.resolveActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0)
            ?.activityInfo?.packageName?.let(protected::add)

        val running = activityManager.runningAppProcesses.orEmpty()
        // Lower importance numbers rank higher, so this set collects the packages of every process
        // ranked above cached; one process can list several packages.
        val foregrounded = running
            .filter { process ->
                process.importance < ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
            }
            .flatMap { it.pkgList.orEmpty().asIterable() }
            .toSet()
        // Packages of cached processes, which are the default candidates.
        val userFacing = running
            .filter { process ->
                process.importance >= ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
            }
            .flatMap { it.pkgList.orEmpty().asIterable() }
            .toSet()
        // Only our own processes are visible: the process list is restricted
        val limited = running.isEmpty() ||
            running.all { it.uid == context.applicationInfo.uid }
        val candidates = userFacing.toMutableSet()
        if (fallback) {
            // Fallback adds every installed app, and names already present collapse in the set.
            candidates += packageManager.getInstalledApplications(0).map { it.packageName }
        }
        val launcherUids = candidates.mapNotNullTo(ArrayList()) { packageName ->
            runCatching { packageManager.getApplicationInfo(packageName, 0) }.getOrNull()?.let {
                // Packages whose info lookup throws are dropped; the boolean is true when either
                // system flag is set.
                PackageCandidate(it.uid, packageName, it.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0)
            }
        }
        val selected = selectTargets(
            launcherUids,
            ownPackage = context.packageName, ownUid = context.applicationInfo.uid, protectedPackages = protected,
            foregroundPackages = foregrounded, userFacingPackages = userFacing, visibleLaunchers = fallback
        )
        // Counts only the calls that didn't throw, not whether any process actually ended.
        val requested = selected.count { packageName ->
            runCatching { activityManager.killBackgroundProcesses(packageName) }.isSuccess
        }
        DiagLog.log(
            "background cleanup: visible=${running.size} eligible=${selected.size} " +
                "requested=$requested limited=$limited fallback=$fallback"
        )
        // Returns Failed only when there were targets and every request threw; for example, three
        // selected and none accepted gives Failed with 0. An empty selection returns Done.
        return CleanupResult(
            if (selected.isNotEmpty() && requested == 0) CleanupStatus.Failed else CleanupStatus.Done,
            requested,
            limited
        )
    }

    // Adds the package of every flattened component name in a ':'-separated setting value
    fun MutableSet<String>.addComponentPackages(value: String?) {
        // For example, "a/.B:c/.D" adds the packages a and c.
        value.orEmpty().split(':').forEach { component ->
            ComponentName.unflattenFromString(component)?.packageName?.let(::add)
        }
    }

    /**
     * Candidates that pass TargetFilter keep their list order, and distinct drops any repeated
     * names.
     */
    fun selectTargets(
        launchers: ArrayList<PackageCandidate>, ownPackage: String, ownUid: Int, protectedPackages: Set<String>, foregroundPackages: Set<String>, userFacingPackages: Set<String>, visibleLaunchers: Boolean
    ): List<String> = launchers.asSequence().filter(TargetFilter(
        ownPackage, ownUid, protectedPackages, foregroundPackages, visibleLaunchers, userFacingPackages
    )).map { it.packageName }.distinct().toList()
}
