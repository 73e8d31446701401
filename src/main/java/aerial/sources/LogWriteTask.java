package aerial.sources;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * Writes to the diagnostics file on the log executor: kind 7 the backlog of lines logged before the
 * file was set, any other kind one {@link LogEntry}. Nothing is written once the file is no longer
 * the active log, and a failed write is dropped.
 */
public final class LogWriteTask implements Runnable {
    public final File file;
    public final int kind;
    public final Object payload;

    public LogWriteTask(File file, int kind, Object payload) {
        this.file = file;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        if (DiagLog.logFile != this.file) {
            return;
        }
        String text;
        if (this.kind == 7) {
            StringBuilder builder = new StringBuilder("-- earlier in this process:\n");
            Iterator iterator = ((List) this.payload).iterator();
            while (iterator.hasNext()) {
                builder.append(((LogEntry) iterator.next()).format());
                if (iterator.hasNext()) {
                    builder.append('\n');
                }
            }
            text = builder.toString();
        } else {
            text = ((LogEntry) this.payload).format();
        }
        try {
            DiagLog.appendToFile(this.file, text);
        } catch (Throwable e) {
            // Logging never throws out of the executor.
        }
    }
}
