/*
 * Keeps the suspended state of UpdateDownloader.download between resumptions: its fields hold the
 * downloader's locals, such as streams, byte counters, retry and mirror counters and callbacks.
 * invokeSuspend stores the resumed value and calls download again with this object as the
 * continuation.
 */
package app.update;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The continuation for UpdateDownloader.download.
 */
public final class DownloadContinuation extends ContinuationImpl {

    public final UpdateDownloader downloader;

    /**
     * The result.
     */
    public Object result;

    /**
     * The label.
     */
    public int label;

    public RefCell cell;

    public File file;

    public String url;

    public HttpURLConnection connection;

    public long resumeFrom;

    public long downloaded;

    public long totalBytes;

    public SavedStateHolder holder;

    public SavedStateHolder nextHolder;

    public SavedStateHolder lastHolder;

    public SavedStateHolder resultHolder;

    public InputStream input;

    public FileOutputStream fileOut;

    public byte[] buffer;

    public int count;

    public int step;

    public Function0 block;

    public Function2 callback;

    public int mirror;

    public int status;

    public int retries;

    public Long expectedSize;

    public Closeable output;

    public Closeable responseBody;

    public int attempt;

    public int mirrorIndex;

    public long startTime;

    public long contentLength;

    public RefCell nextCell;

    public RefCell lastCell;

    public ValueCell valueCell;

    public long bytesWritten;

    public int index;

    public long lastReport;

    public Function1 digest;

    public Function1 verifier;

    /**
     * Constructs the continuation for UpdateDownloader.download.
     *
     * @param downloader The downloader.
     * @param completion The completion continuation.
     */
    public DownloadContinuation(final UpdateDownloader downloader, final ContinuationImpl completion) {
        super(completion);
        // Kept so invokeSuspend can call back into the same downloader instance.
        this.downloader = downloader;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so the low 31 bits that record the
        // suspension point are kept while the label becomes negative.
        this.label |= Integer.MIN_VALUE;
        // The arguments are nulls and zeros, so anything download needs on re-entry has to come
        // from this object's fields.
        return this.downloader.download(null, null, 0L, 0L, 0L, null, null, null, null, this);
    }
}
