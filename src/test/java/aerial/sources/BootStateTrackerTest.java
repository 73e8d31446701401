package aerial.sources;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class BootStateTrackerTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final ContextWrapper wrapper = new ContextWrapper(context);

    @Test
    public void anOpenGoesStaleOnlyAfterMoreThanThirtySecondsAsleep() {
        assertTrue(BootStateTracker.isOpenStale(wrapper));
        BootStateTracker.recordTargetOpened(context, true);
        assertFalse(BootStateTracker.isOpenStale(wrapper));

        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
        ShadowSystemClock.simulateDeepSleep(Duration.ofSeconds(30));
        assertFalse(BootStateTracker.isOpenStale(wrapper));
        ShadowSystemClock.simulateDeepSleep(Duration.ofSeconds(5));
        assertTrue(BootStateTracker.isOpenStale(wrapper));
    }

    @Test
    public void aLaterScreenOffOrAnotherBootMakesTheOpenStale() {
        BootStateTracker.recordTargetOpened(context, true);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        BootStateTracker.recordScreenOff(context);
        assertTrue(BootStateTracker.isOpenStale(wrapper));

        BootStateTracker.recordTargetOpened(context, true);
        assertFalse(BootStateTracker.isOpenStale(wrapper));
        context.getSharedPreferences("system", 0).edit()
                .putString("boot_open_boot_id", "another-boot").putLong("boot_open_boot", 1L).commit();
        assertTrue(BootStateTracker.isOpenStale(wrapper));
    }
}
