package aerial.sources;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiagLogTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    @After
    public void detachFileAndClearBuffer() {
        DiagLog.logFile = null;
        synchronized (DiagLog.recentLines) {
            DiagLog.recentLines.clear();
        }
    }

    /** The writer is one thread, so once a marker task has run every earlier write has too. */
    private static void drainWriter() throws Exception {
        ((ThreadPoolExecutor) DiagLog.executor.getValue()).submit(() -> { }).get(5, TimeUnit.SECONDS);
    }

    @Test
    public void linesReachTheFileInOrderWithTheBacklogAndShowInTheDump() throws Exception {
        context.getSharedPreferences("system", 0).edit().putBoolean("diag", true).commit();
        DiagLog.log("alpha before the file");
        DiagLog.instance.initLogFile(context);
        DiagLog.log("bravo");
        DiagLog.log("charlie");
        drainWriter();

        File expected = new File(context.getExternalFilesDir(null), "aerial-diag.log");
        assertEquals(expected, DiagLog.logFile);
        List<String> lines = Files.readAllLines(expected.toPath(), StandardCharsets.UTF_8);
        assertEquals(5, lines.size());
        assertEquals("-- earlier in this process:", lines.get(0));
        assertTrue(lines.get(1).endsWith(") alpha before the file"));
        assertTrue(lines.get(2).endsWith(") log file " + expected.getAbsolutePath()));
        assertTrue(lines.get(3).endsWith(") bravo"));
        assertTrue(lines.get(4).endsWith(") charlie"));

        StringWriter dump = new StringWriter();
        DiagLog.dumpTo(new PrintWriter(dump, true));
        String text = dump.toString();
        int alpha = text.indexOf("alpha before the file");
        int bravo = text.indexOf("bravo");
        int charlie = text.indexOf("charlie");
        assertTrue(text.startsWith("Aerial log ("));
        assertTrue(alpha > 0 && alpha < bravo && bravo < charlie);
        assertEquals(lines.subList(3, 5), DiagLog.getRecentLines(2));
    }

    @Test
    public void aLineThatWouldPassOneMebibyteRotatesTheFileAside() throws Exception {
        File target = new File(context.getFilesDir(), "aerial-diag.log");
        byte[] old = new byte[1_048_000];
        Files.write(target.toPath(), old);
        DiagLog.logFile = target;

        String line = new String(new char[600]).replace('\0', 'x');
        DiagLog.appendToFile(target, line);

        File rotated = new File(context.getFilesDir(), "aerial-diag.old.log");
        assertEquals(1_048_000L, rotated.length());
        assertArrayEquals((line + "\n").getBytes(StandardCharsets.UTF_8), Files.readAllBytes(target.toPath()));

        // Below the cap the next line is appended, and a file that is no longer active is left alone.
        DiagLog.appendToFile(target, "next");
        assertEquals(601L + 5L, target.length());
        DiagLog.appendToFile(rotated, "ignored");
        assertEquals(1_048_000L, rotated.length());
    }
}
