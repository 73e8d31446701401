package aerial.sources;

import java.util.Date;

/**
 * One line of the diagnostics log, with the wall-clock time and the uptime at which it was logged.
 */
public final class LogEntry {
    public final long time;
    public final long uptime;
    public final String message;

    public LogEntry(long time, long uptime, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        this.time = time;
        this.uptime = uptime;
        this.message = message;
    }

    /** The line as dumped and written to the log file: date and time, uptime in seconds, message. */
    public String format() {
        String stamp;
        // SimpleDateFormat is not thread-safe, and lines are formatted on the writer thread too.
        synchronized (DiagLog.timestampFormat) {
            stamp = DiagLog.timestampFormat.format(new Date(this.time));
        }
        long seconds = this.uptime / 1000L;
        long millis = this.uptime % 1000L;
        return stamp + " (up " + seconds + "." + (millis < 100L ? (millis < 10L ? "00" : "0") : "") + millis + "s) " + this.message;
    }
}
