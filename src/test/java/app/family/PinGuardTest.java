package app.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PinGuardTest {
    private final SharedPreferences prefs = ApplicationProvider.getApplicationContext()
            .getSharedPreferences("settings", Context.MODE_PRIVATE);

    @Test
    public void fiveMissesLockTheDeviceKeyOutButNotTheOther() {
        assertTrue(PinGuard.INSTANCE.savePin(prefs, "1234", false));
        assertTrue(prefs.getString("pin_hash", "").startsWith("v1:"));
        assertFalse(PinGuard.verifyPin(prefs, "12345", false));
        assertEquals(0, prefs.getInt("pin_misses_tv", 0));
        for (int i = 0; i < 5; i++) {
            assertFalse(PinGuard.verifyPin(prefs, "0000", false));
        }
        assertFalse(PinGuard.verifyPin(prefs, "1234", false));
        assertTrue(PinGuard.verifyPin(prefs, "1234", true));
        PinGuard.INSTANCE.savePin(prefs, "1234", false);
        assertTrue(PinGuard.verifyPin(prefs, "1234", false));
    }

    @Test
    public void aLegacyDigestStillMatchesAndIsStoredAgainSalted() throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest("aerial:4321".getBytes(StandardCharsets.UTF_8));
        prefs.edit().putString("pin_hash", String.format("%064x", new BigInteger(1, digest))).commit();
        assertTrue(PinGuard.verifyPin(prefs, "4321", false));
        assertTrue(prefs.getString("pin_hash", "").startsWith("v1:"));
        assertTrue(PinGuard.verifyPin(prefs, "4321", false));
    }
}
