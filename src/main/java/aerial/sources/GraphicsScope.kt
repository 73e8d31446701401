/*
 * Drives the panel backlight through a setting service reached over raw binder transactions on the
 * platform service registry. findTvSettingBinder resolves the service and a child binder on every
 * call, caching the slot that worked. The read and step methods each write an interface token,
 * transact, and recycle both parcels in finally. setBacklight turns an absolute target into a
 * relative step for setBacklightValue. isBacklightSupported gates use: it caches its verdict in
 * verified, rejects set-top builds, and lets one thread at a time run verifyBacklight, which
 * nudges the level by one and checks the readings.
 */
package aerial.sources

import android.app.Application
import android.content.Context
import android.os.IBinder
import android.os.Parcel
import android.provider.Settings
import android.util.Log
import app.update2.DeviceHelper
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

/**
 * Backlight control through the TvService setting manager, reached via the
 * TvService accessory slots 80/81.
 */
object GraphicsScope {

    /**
     * Slots tried in this order when no slot is cached; findTvSettingBinder moves a cached slot to
     * the front.
     */
    val candidateSlots = intArrayOf(80, 81)
    /**
     * Set while a verification probe runs, so concurrent isBacklightSupported callers return false
     * instead of probing twice.
     */
    val probing = AtomicBoolean(false)

    /** Slot that last returned the setting service; it is tried first. */
    @Volatile
    var accessorySlot: Int? = null
    /**
     * Cached verdict: null until decided, after which isBacklightSupported returns it without
     * probing. setBacklight also sets it false when a step fails.
     */
    var verified: Boolean? = null

    /** Reads the backlight from the service, falling back to the system setting. */
    fun readBacklight(context: Context): Int? =
        queryBacklightStatus(context)
            ?: runCatching {
                // Fallback when the service read fails; gives 50 if the setting is absent, and
                // null if the resolver throws.
                Settings.System.getInt(context.contentResolver, SETTING, 50)
            }.getOrNull()

    /**
     * Returns null when no binder is found or the transaction, remote exception or reply read
     * fails; otherwise the reply's first int is the level.
     */
    fun queryBacklightStatus(context: Context): Int? {
        val binder = findTvSettingBinder() ?: return null
        return runCatching {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken(TV_SETTING_INTERFACE)
                binder.transact(CODE_GET_BACKLIGHT_STATUS, data, reply, 0)
                // Rethrows an exception written by the remote side, so runCatching treats it as a
                // failure rather than reading an int.
                reply.readException()
                reply.readInt()
            } finally {
                reply.recycle()
                data.recycle()
            }
        }.onFailure { Log.w(TAG, "getBacklightStatus failed: $it") }.getOrNull()
    }

    /**
     * Reads up to three times, 30 ms apart, returning as soon as two consecutive readings match.
     * Example: 40, 42, 42 returns 42 after the third read; 40, 41, 42 returns 42 unconfirmed. A
     * null read returns the last good value, or null on the first attempt.
     */
    fun readStableBacklight(context: Context): Int? {
        var previous: Int? = null
        repeat(3) { attempt ->
            val reading = queryBacklightStatus(context) ?: return previous
            if (reading == previous) return reading
            previous = reading
            // No sleep after the last attempt, since no read follows it.
            if (attempt < 2) runCatching { Thread.sleep(30) }
        }
        return previous
    }

    /**
     * Both levels are clamped to 1..100 before the difference is taken: current 120 and target 70
     * give step 70 - 100 = -30. A zero step skips the binder and only writes the setting.
     */
    fun setBacklight(context: Application, currentLow: Int, targetLow: Int): Boolean {
        val target = targetLow.coerceIn(1, 100)
        val step = target - currentLow.coerceIn(1, 100)
        if (step != 0 && !setBacklightValue(step)) {
            verified = false
            return false
        }

        // Also store the target in the system setting; a refused write is only logged.
        runCatching { Settings.System.putInt(context.contentResolver, SETTING, target) }
            .onFailure { Log.d(TAG, "setting write refused: $it") }

        return true
    }

    /** Sends a relative backlight step to the setting service. */
    fun setBacklightValue(value: Int): Boolean {
        val binder = findTvSettingBinder() ?: run {
            Log.w(TAG, "TvService binder missing")
            return false
        }
        return runCatching {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken(TV_SETTING_INTERFACE)
                data.writeInt(value)
                // A false return means the call did not reach the service; error throws so the
                // failure path logs it and isSuccess yields false.
                if (!binder.transact(CODE_SET_BACKLIGHT_VALUE, data, reply, 0)) {
                    error("Backlight transaction refused")
                }
                reply.readException()
            } finally {
                reply.recycle()
                data.recycle()
            }
            Log.d(TAG, "setBacklightValue $value")
        }.onFailure { Log.w(TAG, "setBacklightValue failed: $it") }.isSuccess
    }

    /**
     * A child binder is accepted only if its interface descriptor matches the setting manager's,
     * and that match also updates accessorySlot.
     */
    fun findTvSettingBinder(): IBinder? {
        val binder = runCatching {
            val serviceManager = Class.forName("android.os.ServiceManager")
            serviceManager
                .getMethod("getService", String::class.java)
                .invoke(null, "TvService") as? IBinder
        }.onFailure { Log.w(TAG, "TvService lookup failed: $it") }.getOrNull()
            ?: return null.also { Log.w(TAG, "TvService binder missing") }

        // Example: with 81 cached the order is 81, 80; with nothing cached it is 80, 81.
        val slots = accessorySlot?.let { known ->
            listOf(known) + candidateSlots.filter { it != known }
        } ?: candidateSlots.asList()

        for (slot in slots) {
            val childBinder = runCatching {
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken(TV_SERVICE_INTERFACE)
                    data.writeString("TvSettingService")
                    binder.transact(slot, data, reply, 0)
                    reply.readException()
                    reply.readStrongBinder()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }.onFailure { Log.w(TAG, "accessory lookup ($slot) failed: $it") }
                .getOrNull() ?: continue

            val descriptor = runCatching { childBinder.interfaceDescriptor }.getOrNull()
            if (descriptor == TV_SETTING_INTERFACE) {
                accessorySlot = slot
                return childBinder
            }
            Log.w(TAG, "getAccessoryService slot $slot returned $descriptor")
        }
        // No slot matched, so the cache is cleared and the next lookup starts from the default
        // order.
        accessorySlot = null
        return null
    }

    fun isBacklightSupported(context: Context): Boolean {
        verified?.let { return it }

        val characteristics = runCatching {
            val systemProperties = Class.forName("android.os.SystemProperties")
            systemProperties
                .getMethod("get", String::class.java)
                .invoke(null, "ro.build.characteristics") as? String
        }.getOrNull().orEmpty()

        // Set-top boxes ("stb"/"mbx") are treated as unsupported.
        if ("stb" in characteristics || "mbx" in characteristics) {
            verified = false
            return false
        }

        // Another probe is running; this caller gets false without waiting, and verified stays
        // unchanged.
        if (!probing.compareAndSet(false, true)) return false
        return try {
            verifyBacklight(context)
        } finally {
            probing.set(false)
        }
    }

    /**
     * Returns false and caches it when the device profile ignores picture backlight, the setting
     * is missing, or no stable starting level in 1..100 can be read.
     */
    fun verifyBacklight(context: Context): Boolean {
        val profile = DeviceHelper.getProfile(context)
        if (profile.ignoresPictureBacklight ||
            Settings.System.getString(context.contentResolver, SETTING) == null) {
            verified = false
            return false
        }

        val original = readStableBacklight(context)
        if (original == null || original !in 1..100) {
            verified = false
            return false
        }

        // Step the backlight by one, read it back, then step back and read again.
        val probeStep = if (original >= 50) -1 else 1
        setBacklightValue(probeStep)
        val intermediate = readStableBacklight(context)
        setBacklightValue(-probeStep)
        val restored = readStableBacklight(context)
        // Each reading may be off by up to 2: original 70 with step -1 passes for an intermediate
        // of 67..71 and a restored value of 68..72.
        val verified = intermediate != null && restored != null &&
            abs(intermediate - (original + probeStep)) <= 2 &&
            abs(restored - original) <= 2
        // The local val shadows the field, so this. is needed to store the verdict.
        this.verified = verified
        if (!verified) {
            Log.w(TAG, "backlight transactions unverified ($original -> $intermediate -> $restored)")
        }
        return verified
    }

    private const val TAG = "AerialMitvPanel"
    private const val SETTING = "backLightForNormal"
    private const val CODE_GET_BACKLIGHT_STATUS = 43
    private const val CODE_SET_BACKLIGHT_VALUE = 42

    /**
     * Written before slot lookups on the service binder; the setting token is also the descriptor
     * that identifies the right child binder.
     */
    private const val TV_SERVICE_INTERFACE = "mitv.internal.ITvService"
    private const val TV_SETTING_INTERFACE = "mitv.impl.tv.ITvSettingManager"
}
