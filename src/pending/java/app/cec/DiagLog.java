/*
 * Keeps diagnostic messages: each goes to Logcat and into an in-memory ring of the last 600
 * entries, and once enableFileLogging has set logFile, also to tasks on a background executor that
 * target that file. appendToFile writes one line under lock and rotates the file by size.
 * recentMessages and dumpTo read the ring, while glEsMajorVersion and isSoftClock read device and
 * preference state.
 */
package app.cec;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ConfigurationInfo;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;

import background.BackgroundExecutor;
import collections.ArrayDeque;
import collections.CollectionOpsKt;
import collections.CollectionsKt;
import B.ComponentProvider;
import core.Lazy;
import files.FileUtils;
import app.launcher.PostedRunnable;
import text.StringUtils;

public final class DiagLog {
    public static final DiagLog INSTANCE = new DiagLog();

    // The most recent messages in memory; once file logging is on, each one is also
    // written to the log file on the executor.
    public static final ArrayDeque<LogEntry> buffer = new ArrayDeque<>();
    public static final Lazy executor = BackgroundExecutor.lazy(new ComponentProvider(10));
    public static final SimpleDateFormat timeFormat =
            new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);

    /**
     * Null until enableFileLogging succeeds; log reads it without locking, and appendToFile
     * compares against it so that writes aimed at any other file are skipped.
     */
    public static volatile File logFile;
    public static final Object lock = new Object();

    /**
     * Takes the major OpenGL ES version from the upper 16 bits of reqGlEsVersion, e.g. 0x00030002
     * gives 3, and returns 0 when the activity service or its configuration is unavailable.
     */
    public static int glEsMajorVersion(Context context) {
        Object service = context.getSystemService("activity");
        ActivityManager am = service instanceof ActivityManager ? (ActivityManager) service : null;
        ConfigurationInfo info = am != null ? am.getDeviceConfigurationInfo() : null;
        return info != null ? (info.reqGlEsVersion >> 16) : 0;
    }
    public static void appendToFile(File file, String line) throws IOException {
        synchronized (lock) {
            if (logFile != file) return;
            // Keep at most the last 262143 characters of a line; past 1 MiB the file is
            // rotated to aerial-diag.old.log.
            int bound = 262143;
            // For a 300000-character line this drops the first 37857 characters.
            String body = line.substring(line.length() - Math.min(bound, line.length()));
            byte[] bytes = (body + "\n").getBytes(StandardCharsets.UTF_8);
            // Rotation happens when the current size plus this line would pass 1048576 bytes; if
            // the rename fails, the line is appended through FileUtils instead.
            boolean rotate = file.length() + bytes.length > 1_048_576;
            boolean create = !file.exists() || rotate;
            if (!rotate || file.renameTo(new File(file.getParentFile(), "aerial-diag.old.log"))) {
                try (FileOutputStream out = new FileOutputStream(file, true)) {
                    out.write(bytes);
                }
            } else {
                FileUtils.appendBytes(file, bytes);
            }
            // A newly created file is made readable for everyone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && create) file.setReadable(true, false);
        }
    }
    public static String deviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " (" + Build.DEVICE + ", " +
                Build.HARDWARE + ", " + Build.BOARD + "), " +
                "Android " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + "), " +
                Build.FINGERPRINT + ", Aerial 4.1 (317)";
    }

    public static void dumpTo(PrintWriter pw) {
        // A header with device info, then up to 600 buffered messages, each indented by two
        // spaces.
        pw.println("Aerial log (" + deviceInfo() + "):");
        for (String line : recentMessages(600)) {
            pw.println("  " + line);
        }
    }

    public static void log(String message) {
        Log.i("AerialDiag", message);
        synchronized (buffer) {
            LogEntry entry = new LogEntry(System.currentTimeMillis(), SystemClock.uptimeMillis(),
                    StringUtils.truncate(message, 8192));
            buffer.addLast(entry);
            while (buffer.size > 600) buffer.removeFirst();
            // Reading logFile under the buffer lock pairs with enableFileLogging, which takes its
            // backlog and sets logFile under the same lock, so each entry is handed to the
            // executor either in the backlog or as its own task, not both.
            File file = logFile;
            if (file == null) return;
            ((ThreadPoolExecutor) executor.getValue()).execute(new PostedRunnable(file, 8,
                    entry));
        }
    }

    public static void logError(String message, Throwable throwable) {
        log(message + ": " + Log.getStackTraceString(throwable));
    }

    public static ArrayList<String> recentMessages(int count) {
        Iterable<LogEntry> entries;
        synchronized (buffer) {
            // Snapshots the buffer under its lock, then formats the entries outside it; a count
            // above the buffer size returns every entry.
            entries = CollectionOpsKt.takeLast(count, CollectionOpsKt.toList(buffer));
        }
        ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.sizeOrDefault(entries, 10));
        for (LogEntry entry : entries) {
            arrayList.add(entry.format());
        }
        return arrayList;
    }

    // Whether the soft clock is used: the stored "soft_clock" preference, or when that is
    // missing, a GL ES major version of 1 or 2.
    public static boolean isSoftClock(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("system", 0);
        if (prefs.contains("soft_clock")) return prefs.getBoolean("soft_clock", false);
        int gles = glEsMajorVersion(context);
        // For example, with no stored preference, version 2 gives true, while 3 or an unknown 0
        // gives false.
        return gles >= 1 && gles < 3;
    }
    public final synchronized void enableFileLogging(Context context) {
        // Returns at once when file logging is already on, and does nothing unless the "diag"
        // preference is true.
        if (logFile != null) return;
        SharedPreferences prefs = context.getSharedPreferences("system", 0);
        if (prefs.getBoolean("diag", false)) {
            File dir = context.getExternalFilesDir(null);
            // Falls back to internal storage when external storage is unavailable.
            if (dir == null) dir = context.getFilesDir();
            File file = new File(dir, "aerial-diag.log");

            synchronized (buffer) {
                Collection<LogEntry> backlog = CollectionOpsKt.toList(buffer);
                logFile = file;
                if (!backlog.isEmpty()) {
                    ((ThreadPoolExecutor) executor.getValue()).execute(new PostedRunnable(file, 7,
                            backlog));
                }
            }
            // Logged after logFile is set, so this line also goes to the file.
            log("log file " + file.getAbsolutePath());
        }
    }
}
