package app.orchard.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import aerial.sources.SourceItem;
import android.content.Context;
import android.content.Intent;
import android.media.tv.TvContract;
import android.os.Looper;
import android.provider.Settings;
import app.family.AppSettings;
import androidx.test.core.app.ApplicationProvider;
import app.launcher.SourcesViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The TV inputs of the test host's TV input service (stubs/tv/TvInputHost.java, src/test/resources/tv-inputs.tsv)
 * as Home lists and opens them: from the inputs list, on a CEC one touch play, and as the boot target.
 */
@RunWith(RobolectricTestRunner.class)
public class InputJobsTest {
    private static final String HDMI1 = "com.example.tvinput/.HdmiInputService/HW5";
    private static final String HDMI2 = "com.example.tvinput/.HdmiInputService/HW6";

    private static MainActivity startHome() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        Start.awaitTiles(activity);
        return activity;
    }

    /** The activity Home started (from the activity or from the app), as its action and data. */
    private static String opened(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) intent = shadowOf(activity.getApplication()).getNextStartedActivity();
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
