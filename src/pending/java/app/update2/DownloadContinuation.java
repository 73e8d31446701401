/*
 * Holds the values of RangeDownloader.download between suspension points, from connection and
 * stream handles to byte counters and the callbacks passed in. n stores the value it resumes with,
 * marks label, and calls download again with itself as the continuation. The public fields and
 * result are the only state carried into that call, because every other argument is null or zero.
 */
package app.update2;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

// Continuation for RangeDownloader.download(...)
public final class DownloadContinuation extends h3.c_2 {
    public File file;
    public String url;
    public long startTime;
    public long lastTime;
    public int progressStep;
    public long downloadedBytes;
    public long totalBytes;
    public long lastReported;
    public long speedSample;
    public long contentLength;
    public Long contentId;
    public p3.c_2 onStart;
    public p3.c_2 onProgress;
    public p3.e_2 verifier;
    public p3.a_2 replacer;
    public HttpURLConnection connection;
    public int status;
    public int code;
    public FileOutputStream fileOutput;
    public byte[] buffer;
    public int chunk;
    public int retryCount;
    public int attempt;
    public Closeable output;
    public Closeable input;
    public InputStream inputStream;
    public int length;
    public int readCount;
    public q3.t_2 errorRef;
    public q3.t_2 urlRef;
    public q3.t_2 digestRef;
    public q3.t_2 streamRef;
    public q3.r_2 attemptRef;
    public q3.s_2 receivedRef;
    public q3.s_2 totalRef;
    public q3.s_2 lastReportRef;
    public Object result;
    public int label;
    public final RangeDownloader owner;

    public DownloadContinuation(RangeDownloader owner, h3.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        // ORing Integer.MIN_VALUE sets only the sign bit and leaves the lower 31 bits of label
        // intact; for example, 3 becomes 0x80000003.
        label |= Integer.MIN_VALUE;
        // The null and zero arguments carry no data, so download gets its inputs only from this
        // object.
        return owner.download(null, null, 0L, 0L, 0L, null, null, null, null, this);
    }
}
