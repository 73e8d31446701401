package app.orchard.tv;

import app.testing.UiDispatcher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import aerial.sources.CecOneTouchPlay;
import aerial.sources.SourceItem;
import android.content.Context;
import android.content.Intent;
import android.media.tv.TvContract;
import android.os.Looper;
import android.provider.Settings;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.test.core.app.ApplicationProvider;
import app.family.AppSettings;
import app.family.RestrictionManager;
import app.launcher.SourcesViewModel;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The TV inputs of the test host's TV input service (stubs/tv/TvInputHost.java, src/test/resources/tv-inputs.tsv)
 * as Home lists and opens them: from the inputs list, on a CEC one touch play, and as the boot target.
 */
@RunWith(RobolectricTestRunner.class)
public class InputJobsTest {
    private static final String HDMI1 = "com.example.tvinput/.HdmiInputService/HW5";
    private static final String HDMI2 = "com.example.tvinput/.HdmiInputService/HW6";

    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    @Before
    public void asAnAppStart() {
        // Kids mode and the one touch play receiver are process-wide; each test starts them afresh, as an app start
        // would (the test host gives each test a new application).
        RestrictionManager.initialized = false;
        CecOneTouchPlay.receiverRegistered = false;
        aerial.tiles.LayoutStore.instance = null;
        UiDispatcher.startFresh();
    }

    @After
    public void leaveHome() {
        for (ActivityController<MainActivity> home : started) home.pause().stop().destroy();
        // What the screens queued on the main thread runs before the test host resets it (see StartTest).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private MainActivity startHome() throws InterruptedException {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        started.add(home);
        Start.awaitTiles(home.get());
        return home.get();
    }

    /** The activity Home started (from the activity or from the app) within 10 s, as its action and data. */
    private static String opened(MainActivity activity) throws InterruptedException {
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            // State changes reach those that wait on them once applied; the test host does not always run
            // Compose's own applier after an earlier test's Home is gone, so the loop applies them.
            Snapshot.Companion.sendApplyNotifications();
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) intent = shadowOf(activity.getApplication()).getNextStartedActivity();
            if (intent == null) Thread.sleep(100);
        }
        assertNotNull("nothing was opened", intent);
        return intent.getAction() + " " + intent.getData();
    }

    private static String passthrough(String id) {
        return Intent.ACTION_VIEW + " " + TvContract.buildChannelUriForPassthroughInput(id);
    }

    @Test
    public void anInputOfTheTvShowsInTheSourcesAndOpens() throws Exception {
        MainActivity activity = startHome();
        SourceItem hdmi = null;
        for (SourceItem source : activity.getViewModel().getSourcesList()) {
            if (source.id.equals(HDMI1)) hdmi = source;
        }
        assertNotNull(String.valueOf(activity.getViewModel().getSourcesList()), hdmi);
        assertEquals("HDMI 1", hdmi.label);

        activity.launchInput(hdmi.intent);
        assertEquals(passthrough(HDMI1), opened(activity));
    }

    @Test
    public void aOneTouchPlayOpensTheInputItNames() throws Exception {
        MainActivity activity = startHome();
        AppSettings.setCecSwitch(true);
        activity.sendBroadcast(new Intent("droidlogic.tv.action.OTP_INPUT_SOURCE_CHANGED")
                .putExtra("android.media.tv.extra.INPUT_ID", HDMI2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(passthrough(HDMI2), opened(activity));
    }

    @Test
    public void theBootOpensTheChosenInput() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Settings.Global.putInt(context.getContentResolver(), "boot_count", 1);
        MainActivity first = startHome();
        SourcesViewModel.setBootTarget(first.getViewModel(), null, HDMI1, 0);
        // The next boot starts Home afresh, and Home opens what the TV is to start on.
        Settings.Global.putInt(context.getContentResolver(), "boot_count", 2);
        MainActivity activity = startHome();
        assertEquals(passthrough(HDMI1), opened(activity));
    }
}
