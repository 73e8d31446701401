package app.update2;

import app.testing.UiDispatcher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.orchard.tv.MainActivity;
import app.testing.StubServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The update check against the stand-in update server of {@code stubs/UpdateServer.java}, reached
 * under its real host names through the test hosts file and trust store that surefire passes in.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
    @Rule
    public final TemporaryFolder temp = new TemporaryFolder();

    private final Context context = ApplicationProvider.getApplicationContext();
    private AutoCloseable server;
    private Path releases;

    @Before
    public void setUp() throws Exception {
        // UpdateManager is a process-wide object; each test starts it as a fresh app start would.
        UpdateManager.INSTANCE.setInitialized(false);
        UpdateManager.INSTANCE.setLastCheckAt(0L);
        UpdateManager.setState(IdleState.INSTANCE);
        releases = temp.newFolder("releases").toPath();
        server = StubServer.start("UpdateServer", releases);
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) server.close();
    }

    @Test
    public void checkOffersTheNewerReleaseWithTheHashOfItsApk() throws Exception {
        Path apk = buildApk("app.halotv.launcher", 440, "4.4");
        Files.writeString(releases.resolve("notes.txt"), "- Faster start\n\n* Fix tiles\n");

        UpdateManager.INSTANCE.init(context);
        UpdateManager.INSTANCE.checkForUpdates(true, 10800000L, true);
        awaitCheck();

        assertEquals("4.4", UpdateManager.INSTANCE.getLatestVersion().getValue());
        assertEquals(sha256(apk), UpdateManager.INSTANCE.getApkSha());
        assertEquals(Long.valueOf(440L), UpdateManager.INSTANCE.getApkCode());
        assertEquals("https://updates.example/updates/HaloTV-4.4-standard.apk", UpdateManager.INSTANCE.getApkUrl());
        assertEquals("https://github.com/example-owner/example-app/releases/download/v4.4/HaloTV-4.4-standard.apk",
                UpdateManager.INSTANCE.getMirrorUrl());
        assertEquals(Arrays.asList(new ChangelogEntry("4.4", Arrays.asList("Faster start", "Fix tiles"))),
                UpdateManager.INSTANCE.getChangelog().getValue());
    }

    @Test
    public void aReleaseNoNewerThanTheRunningVersionIsStoredButNotOffered() throws Exception {
        buildApk("app.halotv.launcher", 430, UpdateManager.currentVersion);

        UpdateManager.INSTANCE.init(context);
        UpdateManager.INSTANCE.checkForUpdates(true, 10800000L, true);
        awaitCheck();

        assertEquals(UpdateManager.currentVersion, UpdateManager.INSTANCE.getPrefs().getString("latest", null));
        assertNull(UpdateManager.INSTANCE.getLatestVersion().getValue());
        assertTrue(UpdateManager.INSTANCE.getChangelog().getValue().isEmpty());
    }

    @Test
    public void homeComingIntoViewRunsTheDueCheck() throws Exception {
        buildApk("app.halotv.launcher", 440, "4.4");

        UiDispatcher.startFresh();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        // The return-home tasks run 600 ms after Home comes into view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        awaitCheck();
        home.pause().stop().destroy();

        assertEquals("4.4", UpdateManager.INSTANCE.getLatestVersion().getValue());
    }

    @Test
    public void aSessionWithoutAConfirmPageOpensTheInstallerOnTheDownloadedApk() throws Exception {
        Path apk = UpdateManager.apkFile(context).toPath();
        Files.createDirectories(apk.getParent());
        Files.write(apk, new byte[]{1});

        context.sendBroadcast(new Intent("app.orchard.tv.update.STATUS").setPackage(context.getPackageName())
                .putExtra("android.content.pm.extra.STATUS", -1).putExtra("android.content.pm.extra.SESSION_ID", 7));
        shadowOf(Looper.getMainLooper()).idle();

        Intent installer = shadowOf((Application) context).getNextStartedActivity();
        assertEquals("content://app.orchard.tv.files/updates/aerial.apk", String.valueOf(installer.getData()));
        assertEquals(InstallerOpenedState.INSTANCE, UpdateManager.currentState());
    }

    /** Runs the main looper, where the check resumes, until the check is over. */
    private static void awaitCheck() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000L;
        while (UpdateManager.INSTANCE.getCheckState().getValue() == CheckState.Checking) {
            assertTrue("update check did not finish", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10L);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds an APK with the given identity into the release folder, as a release build would. */
    private Path buildApk(String packageName, long versionCode, String versionName) throws Exception {
        Path work = temp.newFolder().toPath();
        Path manifest = work.resolve("AndroidManifest.xml");
        Files.writeString(manifest, "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
                + " package=\"" + packageName + "\" android:versionCode=\"" + versionCode + "\""
                + " android:versionName=\"" + versionName + "\">"
                + "<uses-sdk android:minSdkVersion=\"21\" android:targetSdkVersion=\"34\"/>"
                + "<application android:label=\"Release\"><meta-data android:name=\"update.variant\""
                + " android:value=\"standard\"/></application></manifest>");
        Path apk = releases.resolve("release-" + versionName + ".apk");
        Process aapt2 = new ProcessBuilder("aapt2", "link", "-o", apk.toString(),
                "-I", System.getProperty("framework.res", "/usr/share/android-framework-res/framework-res.apk"),
                "--manifest", manifest.toString())
                .redirectErrorStream(true).start();
        String output = new String(aapt2.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals("aapt2 link: " + output, 0, aapt2.waitFor());
        return apk;
    }

    private static String sha256(Path file) throws IOException, java.security.NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(file))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
