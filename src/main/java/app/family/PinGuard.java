/*
 * Stores and checks a four-digit parental PIN in SharedPreferences, with lockouts per device key
 * after repeated misses. savePin writes a salted PBKDF2 hash as "v1:salt:key" and clears all
 * lockout state. verifyPin checks against that hash or a legacy SHA-256 hex digest, clearing
 * counters on a match and growing the lockout on a miss. Both hold the INSTANCE monitor, so their
 * preference edits never interleave. Each deadline is stored as both a wall-clock time and an
 * elapsed-realtime time, and bootId picks which one applies.
 */
package app.family;

import android.os.SystemClock;
import android.util.Base64;

import java.security.MessageDigest;

public final class PinGuard {
    public static final app.family.PinGuard INSTANCE = new app.family.PinGuard();
    /** Random id of this process; marks lockout deadlines taken from its elapsed-realtime clock. */
    public static volatile java.lang.String bootId;
    public static final java.security.SecureRandom random;
    public static final kotlin.Lazy lazyValue;
    public static final kotlin.Lazy handlerLazy;

    static {
        java.lang.String generate = java.util.UUID.randomUUID().toString();
        bootId = generate;
        random = new java.security.SecureRandom();

        // Builds a Handler on a newly started background thread; nothing shown here quits that
        // thread.
        lazyValue = S.f_2.E(() -> {
            android.os.HandlerThread thread = new android.os.HandlerThread("HaloTV-PIN");
            thread.start();
            return new android.os.Handler(thread.getLooper());
        });
        handlerLazy = S.f_2.E(() -> new android.os.Handler(android.os.Looper.getMainLooper()));
    }

    /**
     * Uses the elapsed-realtime deadline when the stored marker matches this process's bootId,
     * because that clock ignores wall-clock changes, and the wall-clock deadline otherwise.
     * Missing values read as 0, which leaves no lockout. Only a remaining time from 1 to 900000 ms
     * counts, so a deadline more than fifteen minutes ahead is not honoured.
     */
    public static boolean isLockedOut(android.content.SharedPreferences sharedPreferences, java.lang.String key, long now, long monotonic) {
        java.lang.String storedBootId = sharedPreferences.getString("pin_boot_".concat(key), null);
        // The monotonic deadline only counts in the process that wrote it; otherwise wall-clock time is used.
        long remaining;
        if (bootId.equals(storedBootId)) {
            remaining = sharedPreferences.getLong("pin_elapsed_".concat(key), 0) - monotonic;
        } else {
            remaining = sharedPreferences.getLong("pin_until_".concat(key), 0) - now;
        }
        return 1 <= remaining && remaining < 900001;
    }

    /**
     * Derives a 32-byte key with PBKDF2-HMAC-SHA1 over 60000 iterations. The finally block clears
     * the spec's password copy whether or not derivation succeeds, and a GeneralSecurityException
     * escapes unchecked.
     */
    public static byte[] deriveKey(java.lang.String pin, byte[] salt) {
        try {
            java.security.spec.KeySpec keySpec = new javax.crypto.spec.PBEKeySpec(pin.toCharArray(), salt, 60000, 256);

            try {
                return javax.crypto.SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(keySpec).getEncoded();
            } finally {
                ((javax.crypto.spec.PBEKeySpec) keySpec).clearPassword();
            }
        } catch (java.security.GeneralSecurityException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * A fresh 16-byte salt makes repeated hashes of one PIN differ. Flag 2 is Base64.NO_WRAP, and
     * standard Base64 has no colons, so verifyPin's split on ':' yields exactly three parts.
     */
    public static java.lang.String hashPin(java.lang.String pin) {
        byte[] salt = new byte[16];
        app.family.PinGuard.random.nextBytes(salt);
        return "v1:" + Base64.encodeToString(salt, 2) + ":" + Base64.encodeToString(deriveKey(pin, salt), 2);
    }

    /**
     * Any PIN whose length is not 4, a missing hash, or an active lockout returns false without
     * counting a miss. Both clocks are read before taking the lock, so deadlines written on a miss
     * start from the time the call began.
     */
    public static boolean verifyPin(android.content.SharedPreferences sharedPreferences, java.lang.String pin, boolean isPhone) {
        long now = System.currentTimeMillis();
        long monotonic = SystemClock.elapsedRealtime();
        synchronized (app.family.PinGuard.INSTANCE) {
            if ((pin.length() == 4)) {
                java.lang.String storedHash = sharedPreferences.getString("pin_hash", null);
                if (storedHash == null) {
                    return false;
                }
                java.lang.String deviceKey;
                if (isPhone) {
                    deviceKey = "phone";
                } else {
                    deviceKey = "tv";
                }

                java.lang.String missesKey = "pin_misses_".concat(deviceKey);
                java.lang.String untilKey = "pin_until_".concat(deviceKey);
                long until = sharedPreferences.getLong(untilKey, 0);
                if (app.family.PinGuard.isLockedOut(sharedPreferences, deviceKey, now, monotonic)) {
                    return false;
                }
                // "v1:salt:key" entries use PBKDF2; older entries are a hex SHA-256 digest.
                boolean pbkdf2 = kotlin.text.StringsKt.startsWith(storedHash, "v1:", false);
                Object decoded;
                try {
                    boolean result;
                    if (pbkdf2) {
                        // Any entry that does not split into exactly the tag, salt and key is
                        // treated as a non-match.
                        java.util.List pinParts = kotlin.text.StringsKt.split(storedHash, new char[]{':'}, false, 0);
                        if (pinParts.size() != 3) {
                            result = false;
                        } else {
                            byte[] salt = Base64.decode((java.lang.String) pinParts.get(1), 2);
                            result = MessageDigest.isEqual(deriveKey(pin, salt), Base64.decode((java.lang.String) pinParts.get(2), 2));
                        }

                    } else {
                        byte[] newHashAttempt = MessageDigest.getInstance("SHA-256").digest("aerial:".concat(pin).getBytes(kotlin.text.Charsets.UTF_8));
                        // A SHA-256 digest is 32 bytes, so the legacy entry must be exactly 64 hex
                        // characters before it is parsed two characters at a time.
                        if (!(newHashAttempt.length * 2 == storedHash.length())) {
                            result = false;
                        } else {
                            byte[] stored = new byte[newHashAttempt.length];
                            for (int str = 0; str < newHashAttempt.length; str += 1) {
                                java.lang.String substring = storedHash.substring(str * 2, (str * 2) + 2);
                                s0.e_2.h(16);
                                stored[str] = (byte) Integer.parseInt(substring, 16);

                            }
                            result = MessageDigest.isEqual(newHashAttempt, stored);
                        }

                    }

                    decoded = result;
                } catch (Throwable throwable) {
                    decoded = S0.e_2.q(throwable);
                }

                Boolean recordMiss;
                // A failure value stored in decoded, such as one from bad Base64 or hex text,
                // counts as a non-match and is then recorded as a miss.
                if ((decoded instanceof kotlin.Result.Failure)) {
                    recordMiss = false;
                } else {
                    recordMiss = (Boolean) decoded;
                }
                int misses = sharedPreferences.getInt(missesKey, 0);
                if (recordMiss) {
                    // A match writes only when there is something to undo: a legacy hash to
                    // upgrade, a miss count, or a wall-clock deadline. A clean v1 match leaves the
                    // preferences untouched.
                    if (!pbkdf2 || misses > 0 || until != 0) {
                        android.content.SharedPreferences.Editor editor = sharedPreferences.edit()
                                .remove(missesKey)
                                .remove(untilKey)
                                .remove("pin_elapsed_" + deviceKey)
                                .remove("pin_boot_" + deviceKey);
                        // A correct legacy PIN is stored again in the v1 format.
                        if (!pbkdf2) {
                            editor = editor.putString("pin_hash", hashPin(pin));
                        }

                        editor.commit();
                    }
                    return recordMiss;
                }
                misses += 1;
                // The count stops at 25, where the computed lockout already passes the
                // fifteen-minute cap.
                if (misses > 25) {
                    misses = 25;
                }
                android.content.SharedPreferences.Editor editor = sharedPreferences.edit().putInt(missesKey, misses);
                // From the fifth miss on, every fifth miss doubles the lockout, from one minute up to fifteen.
                if (misses >= 5) {
                    // Shift binds looser than minus, so this is 60000 << (misses / 5 - 1). Misses
                    // 5 to 9 give one minute, 10 to 14 give two, 15 gives four and 20 gives eight.
                    // At 25 the result is 960000, which is capped to 900000. Each miss from the
                    // fifth on restarts the deadline from now.
                    long delay = 60000L << (misses / 5) - 1;
                    if (delay > 900000) {
                        delay = 900000;
                    }
                    // Storing both deadlines with the current bootId lets isLockedOut rely on the
                    // monotonic one while this process lives.
                    editor = editor.putLong(untilKey, now + delay)
                            .putLong("pin_elapsed_" + deviceKey, monotonic + delay)
                            .putString("pin_boot_" + deviceKey, bootId);
                }

                editor.commit();
                return recordMiss;
            }

            return false;

        }
    }

    /**
     * A null pin removes pin_hash, since putString with null removes the key, and it also leaves
     * pin_arrows false. Counters and deadlines for both tv and phone are cleared, so a new PIN
     * starts with no lockout. Returns whether commit succeeded.
     */
    public final synchronized boolean savePin(android.content.SharedPreferences sharedPreferences, java.lang.String pin, boolean arrowsOnly) {
        java.lang.String hash;

        if (pin != null) {
            hash = app.family.PinGuard.hashPin(pin);
        } else {
            hash = null;
        }

        android.content.SharedPreferences.Editor editor = sharedPreferences.edit().putString("pin_hash", hash)
                .putBoolean("pin_arrows", pin != null && arrowsOnly);
        for (java.lang.String str : kotlin.collections.ArraysKt.asList(new java.lang.String[]{"tv", "phone"})) {
            editor = editor.remove("pin_misses_" + str)
                    .remove("pin_until_" + str)
                    .remove("pin_elapsed_" + str)
                    .remove("pin_boot_" + str);
        }

        return editor.commit();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
}
