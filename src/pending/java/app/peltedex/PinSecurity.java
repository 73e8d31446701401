/*
 * Derives salted PBKDF2 hashes of a PIN and checks whether a timed PIN window is still open.
 * createPinRecord draws a fresh salt from the shared SecureRandom, hashes the PIN through
 * derivePinHash and joins a version tag, the salt and the hash. isPinActive reads per-uid
 * deadlines from SharedPreferences. It uses the elapsed-clock deadline only when the stored boot
 * id equals bootId.
 */
package app.peltedex;

import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;
import java.util.UUID;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import q3.Intrinsics;

public final class PinSecurity {
    public static final PinSecurity INSTANCE = new PinSecurity();

    /**
     * A new random value each time the class loads, so after a process restart no stored pin_boot_
     * value matches and isPinActive uses the wall-clock deadline.
     */
    public static volatile String bootId = UUID.randomUUID().toString();

    public static final SecureRandom random = new SecureRandom();

    public static boolean isPinActive(SharedPreferences p, String uid, long nowMs, long elapsed) {
        String id = p.getString("pin_boot_".concat(uid), null);
        long left = Intrinsics.areEqual(id, bootId)
                ? p.getLong("pin_elapsed_".concat(uid), 0) - elapsed
                : p.getLong("pin_until_".concat(uid), 0) - nowMs;
        // Open only while 1 to 900000 ms remain; stored 500000 with elapsed 200000 leaves 300000
        // and counts, while a missing key reads as 0 and leaves nothing for a positive clock.
        return left >= 1 && left < 900001;
    }

    public static byte[] derivePinHash(String pin, byte[] salt) {
        try {
            // Iteration count and 256-bit length fix the 32-byte output; changing either gives
            // different hashes for the same PIN and salt.
            PBEKeySpec keySpec = new PBEKeySpec(pin.toCharArray(), salt, 60_000, 256);
            byte[] encoded;
            try {
                encoded = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(keySpec).getEncoded();
            } finally {
                // Wipes the spec's copy of the PIN characters even when key generation throws.
                keySpec.clearPassword();
            }
            return encoded;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static String createPinRecord(String pin) {
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        // Format v1:salt:hash, each part Base64 without line breaks; the 16-byte salt encodes to
        // 24 characters and the 32-byte hash to 44.
        return "v1:" + Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(derivePinHash(pin, salt), Base64.NO_WRAP);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw and is never produced.
        throw (T) thrown;
    }
}
