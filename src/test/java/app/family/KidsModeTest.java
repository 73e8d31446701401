package app.family;

import app.testing.UiDispatcher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import aerial.tiles.AppEntry;
import app.aerial.guard.KidsGuardKt;
import app.orchard.tv.MainActivity;
import app.orchard.tv.Start;
import app.wallpaper.FilmWallpaper;
import app.wallpaper.QuizQuestion;
import app.wallpaper.QuizView;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Kids mode: allowed and blocked apps, the lock once the day's minutes are used, and minutes a quiz earns. */
@RunWith(RobolectricTestRunner.class)
public class KidsModeTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void kidsModeOnWithThePlayerAllowed() {
        RestrictionManager.initialized = false;
        RestrictionManager.init(app);
        RestrictionManager.setAllowedKeys(KidsMode.Kids, Collections.singletonList("com.example.player"));
        RestrictionManager.setEnabled(true);
        RestrictionManager.clearSuspension();
    }

    /** Kids mode is process-wide: it leaves off, unlocked, as the next test's fresh app finds it. */
    @After
    public void kidsModeOff() {
        app.getSharedPreferences("restricted", 0).edit().clear().commit();
        RestrictionManager.initialized = false;
        RestrictionManager.init(app);
        RestrictionManager.lockState.setValue(null);
    }

    @Test
    public void anAllowedAppOpensAndAnotherIsKeptAway() {
        Start.install("com.example.player", "Player", Intent.CATEGORY_LAUNCHER);
        Start.install("com.example.news", "News", Intent.CATEGORY_LAUNCHER);
        UiDispatcher.startFresh();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(KidsGuardKt.isBlockedApp(activity, "com.example.player"));
        assertTrue(KidsGuardKt.isBlockedApp(activity, "com.example.news"));

        while (shadowOf(app).getNextStartedActivity() != null) {
            // What the start opened itself is not looked at.
        }
        activity.openTile(tile("com.example.news"), null, false);
        assertNull(shadowOf(app).getNextStartedActivity());
        activity.openTile(tile("com.example.player"), null, false);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.player", opened == null ? null : opened.getComponent().getPackageName());
    }

    @Test
    public void theAllowedAppsOfTheKindSurviveARestart() {
        RestrictionManager.setAllowedKeys(KidsMode.Kids, Arrays.asList("com.example.player", "com.example.news"));
        RestrictionManager.initialized = false;
        RestrictionManager.init(app);
        assertEquals(Arrays.asList("com.example.player", "com.example.news"), RestrictionManager.allowedList());
    }

    private static AppEntry tile(String pkg) {
        return new AppEntry(pkg, pkg, new ComponentName(pkg, pkg + ".Main"), false, true, null, null, null, null, null);
    }

    @Test
    public void theDayUsedUpLocksAndARemindersIsPostedOnAnInteractiveTv() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // One minute a day, and that minute is used.
        RestrictionManager.setRules(new RestrictedRules(1, 1, 0, 0, 0, 5, false, -1));
        RestrictionManager.saveUsage(new KidsUsage(60000L, 0L, 0L, 0L, 0, 0L), true);
        KidsGuardKt.appContext = null;
        KidsGuardKt.init(app);
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(DayUsedLock.INSTANCE, RestrictionManager.getLockState());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("kids_viewing_reminders"));
        assertEquals(1, shadowOf(notifications).size());
        // Since Android 8 a notification without a channel is dropped.
        assertEquals("kids_viewing_reminders", shadowOf(notifications).getAllNotifications().get(0).getChannelId());
    }

    @Test
    public void aPassedQuizEndsTheBreakWithMinutesToWatch() throws Exception {
        // A quiz every 20 minutes of viewing, one question to pass, ten minutes as the reward.
        RestrictionManager.setRules(new RestrictedRules(0, 0, 0, 0, 20, 5, true, -1));
        RestrictionManager.setQuizCounts(1, 1);
        RestrictionManager.saveUsage(new KidsUsage(0L, 20 * 60000L, Long.MAX_VALUE, 0L, 0, 0L), true);
        assertTrue(RestrictionManager.getCurrentLock() instanceof BreakLock);

        // A parent's question arrives as the phone page sends it (/api/kids/questions), beside the built-in ones.
        LinkedHashMap<String, String> read = new LinkedHashMap<>();
        read.put("action", "read");
        assertTrue(FilmWallpaper.Companion.handleRequest(app, read).getInt("builtinQuestions") > 0);
        LinkedHashMap<String, String> save = new LinkedHashMap<>();
        save.put("action", "save");
        save.put("revision", "0");
        save.put("selected", "0");
        save.put("enabled", "1");
        save.put("banks", "[{\"name\":\"Home\",\"questions\":[{\"prompt\":\"2 + 2 = ?\",\"options\":[\"3\",\"4\"],\"answer\":1}]}]");
        assertEquals(1, FilmWallpaper.Companion.handleRequest(app, save).getInt("revision"));

        // Home's lock hosts the quiz while the break lasts.
        UiDispatcher.startFresh();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainActivity activity = home.get();
        View submit = activity.getWindow().getDecorView().findViewWithTag("submit");
        while (!(submit instanceof QuizView)) {
            submit = (View) submit.getParent();
        }
        QuizView quiz = (QuizView) submit;
        QuizQuestion question = (QuizQuestion) quiz.questions.get(0);
        assertEquals("2 + 2 = ?", question.prompt);
        quiz.findViewWithTag("answer-" + question.answers.iterator().next()).performClick();
        quiz.findViewWithTag("submit").performClick();
        quiz.findViewWithTag("submit").performClick();

        assertEquals(10 * 60000L, RestrictionManager.getUsage().quizBudget);
        assertNull(RestrictionManager.getCurrentLock());
        home.pause().stop().destroy();
    }
}
