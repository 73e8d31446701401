package aerial.sources;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ConfigurationInfo;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import app.aerial.guard.NamedThreadFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Diagnostics log. Every line goes to logcat and to an in-memory buffer of at most 600 entries.
 * Lines also go to a file once initLogFile has set logFile.
 */
public final class DiagLog {
    public static volatile File logFile;
    public static final DiagLog instance = new DiagLog();
    public static final DiagLog INSTANCE = instance;
    public static final kotlin.collections.ArrayDeque recentLines = new kotlin.collections.ArrayDeque();
    public static final kotlin.Lazy executor = S.f_2.E(() -> new ThreadPoolExecutor(1, 1, 0L, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(128), new NamedThreadFactory(1), new ThreadPoolExecutor.DiscardPolicy()));
    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);
    public static final Object fileLock = new Object();
    
    public DiagLog() {
    }
    
    /**
     * Appends one line (plus a trailing newline) to the diagnostics file,
     * rotating it aside when it would grow past 1 MiB.
     */
    public static void appendToFile(File target, String entry) throws IOException {
        synchronized (fileLock) {
            // Only write to the file that is still the active log.
            if (logFile != target) {
                return;
            }
            int length = entry.length();
            // Keeps only the last 262143 characters. For example, a 300000-character entry loses
            // its first 37857.
            String tail = entry.substring(length - (262143 > length ? length : 262143));
            String string$iv = tail.concat("\n");
            byte[] bytes$iv = string$iv.getBytes(kotlin.text.Charsets.UTF_8);
            // Measured in encoded bytes plus the current file size. For example, a 1048000-byte
            // file plus a 600-byte line exceeds 1048576 and rotates.
            boolean willRotate = target.length() + bytes$iv.length > 1048576L;
            // A rotated file counts as new, because the write after rotation starts a fresh file.
            boolean isNewFile = !target.exists() || willRotate;
            // If rotation is due but the rename fails, the else branch writes instead of appending
            // to the oversized file.
            if (!willRotate || target.renameTo(new File(target.getParentFile(), "aerial-diag.old.log"))) {
                FileOutputStream stream = new FileOutputStream(target, true);
                try {
                    stream.write(bytes$iv);
                } catch (Throwable exception) {
                    try {
                        throw exception;
                    } finally {
                        R2.e_2.m(stream, exception);
                    }
                }
                stream.close();
            } else {
                kotlin.io.FilesKt.writeBytes(target, bytes$iv);
            }
            // Only new or rotated files are made readable by all, and only on API 30 and up.
            if (Build.VERSION.SDK_INT >= 30 && isNewFile) {
                target.setReadable(true, false);
            }
        }
    }

    public static String deviceInfo() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String device = Build.DEVICE;
        String hardware = Build.HARDWARE;
        String board = Build.BOARD;
        String released = Build.VERSION.RELEASE;
        int apiLevel = Build.VERSION.SDK_INT;
        String fingerprint = Build.FINGERPRINT;
        return manufacturer + " " + model + " (" + device + ", " + hardware + ", " + board + "), Android " + released + " (SDK " + apiLevel + "), " + fingerprint + ", Aerial 4.3 (360)";
    }

    public static void dumpTo(PrintWriter writer) {
        writer.println("Aerial log (" + deviceInfo() + "):");
        // At most 600 lines are available, because that is the buffer limit.
        Iterator iterator = getRecentLines(600).iterator();
        while (iterator.hasNext()) {
            String line = (String)iterator.next();
            writer.println("  " + line);
        }
    }
    

    public static void logError(String message, Throwable error) {
        log(message + ": " + Log.getStackTraceString(error));
    }

    public static final int getGlEsMajorVersion(Context context) {
        Object systemService = context.getSystemService("activity");
        ActivityManager manager;

        if (systemService instanceof ActivityManager) {

            manager = (ActivityManager)systemService;
        } else {

            manager = null;
        }
        if (manager != null) {
            ConfigurationInfo currentInfo = manager.getDeviceConfigurationInfo();
            if (currentInfo != null) {
                // reqGlEsVersion holds the major version in the high 16 bits, so 0x00030002 gives
                // 3. Returns 0 when no info is available.
                return currentInfo.reqGlEsVersion >> 16;
            }
        }
        return 0;

    }

    public static void log(String message) {
        Log.i("AerialDiag", message);

        kotlin.collections.ArrayDeque recent = DiagLog.recentLines;
        synchronized(recent){
            LogEntry nextItem = new LogEntry(System.currentTimeMillis(), SystemClock.uptimeMillis(), kotlin.text.StringsKt.take(message, 8192));
            recent.addLast(nextItem);

            // Keep at most the last 600 entries in memory
            while(recent.size() > 600) {
                recent.removeFirst();
            }
            // Queued while still holding the buffer lock, so file writes are submitted in the same
            // order lines enter the buffer.
            File currentLogFile = logFile;
            if (currentLogFile == null) {
                return;
            }
            ((ThreadPoolExecutor) executor.getValue()).execute(new LogWriteTask(currentLogFile, 8, nextItem));
        }
    }

    public static final ArrayList getRecentLines(int count) {
        kotlin.collections.ArrayDeque recent = DiagLog.recentLines;
        Iterable lastEntries;
        synchronized(recent){
            // The copy is taken under the lock; formatting happens outside it.
            lastEntries = kotlin.collections.CollectionsKt.takeLast(kotlin.collections.CollectionsKt.toList(recent), count);
        }
        int collectionSizeOrDefault = kotlin.collections.CollectionsKt.collectionSizeOrDefault(lastEntries, 10);
        ArrayList collectionDestination = new ArrayList(collectionSizeOrDefault);
        Iterator converterIterator = lastEntries.iterator();
        while (converterIterator.hasNext()) {
            Object collectionValue = converterIterator.next();
            collectionDestination.add(((LogEntry)collectionValue).format());
        }
        return collectionDestination;
    }

    public static boolean isSoftClockEnabled(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("system", 0);
        // A stored preference wins. Otherwise the result is true only for GLES major version 1 or
        // 2, so 0 (unknown) and 3 and up give false.
        if (preferences.contains("soft_clock")) {

            return preferences.getBoolean("soft_clock", false);
        }

        int glVersion = getGlEsMajorVersion(context);
        return 1 <= glVersion && glVersion < 3;
    }

    /**
     * Runs at most once per process once a file is set. With the "diag" preference off, logging
     * stays in memory only.
     */
    public final synchronized void initLogFile(Context context) {
        if (logFile != null) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("system", 0);

        if (!sharedPreferences.getBoolean("diag", false)) {
            return;
        }
        File scopedLocation = context.getExternalFilesDir((String)null);
        // External app storage can be unavailable, so this falls back to internal storage.
        if (scopedLocation == null) {
            scopedLocation = context.getFilesDir();
        }
        File destinationFile = new File(scopedLocation, "aerial-diag.log");
        kotlin.collections.ArrayDeque recent = DiagLog.recentLines;
        synchronized(recent){
            // The snapshot and the logFile assignment share the lock log() uses. Each buffered
            // line is therefore written exactly once: in this backlog, or by log() afterwards.
            Collection copy = kotlin.collections.CollectionsKt.toList(recent);
            logFile = destinationFile;
            if (!copy.isEmpty()) {

                ((ThreadPoolExecutor) executor.getValue()).execute(new LogWriteTask(destinationFile, 7, copy));

            }
        }
        log("log file " + destinationFile.getAbsolutePath());
    }
}
