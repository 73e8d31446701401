/*
 * Warms the shared film cache for one catalogue entry at one quality, in one of two modes chosen
 * by kind. Kind 0 reads the seek index through a read-only cache view, then writes 6 MiB from the
 * seek point for 0 ms into the cache and reports the entry id and quality to
 * AerialPlayer.setDatabaseProvider. Any other kind makes sure the content length is recorded in
 * cache metadata and that the first 256 KiB and last 1 MiB of the file are cached. Both modes key
 * the cache with AerialPlayer.buildCacheKey and log failures as warnings instead of throwing.
 */
package app.wallpaper2;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import androidx.media3.common.util.Assertions;
import androidx.media3.datasource.DataSink;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.cache.CacheDataSink;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.datasource.cache.ContentMetadata;
import androidx.media3.datasource.cache.ContentMetadataMutations;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.extractor.SeekMap;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.ResultKt;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The four fields are set once in the constructor and read only in invoke; kind 0 selects the
 * start prefetch, and any other value selects the head and tail fetch.
 */
public final class PrefetchTask implements Function0 {
    public final int kind;
    public final Context context;
    public final CatalogueEntry source;
    public final AerialQuality options;

    public PrefetchTask(Context context, CatalogueEntry source, AerialQuality options, int kind) {
        this.kind = kind;
        this.context = context;
        this.source = source;
        this.options = options;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                {
                    Context context = this.context;
                    CatalogueEntry source = this.source;
                    AerialQuality options = this.options;
                    // Cache and key are taken before the try, so the key is available for the
                    // warning even when parsing the URI or the network step throws.
                    SimpleCache cache = AerialPlayer.INSTANCE.getCache(context);
                    String key = AerialPlayer.buildCacheKey(source, options);
                    long start = SystemClock.elapsedRealtime();
                    Object resultOrFailure;
                    try {
                        Uri uri = Uri.parse(AerialPlayer.selectUri(source, options));
                        CacheDataSource.Factory indexFactory = new CacheDataSource.Factory();
                        indexFactory.setCache(cache);
                        indexFactory.setUpstreamDataSourceFactory(AerialPlayer.buildDataSourceFactory(context));
                        // A null write sink factory makes this cache view read-only: index
                        // extraction can use bytes already cached but stores nothing it downloads.
                        indexFactory.setCacheWriteDataSinkFactory(null);
                        SeekMap index = AerialPlayer.extractIndex(indexFactory, uri, key);
                        // Durations are in microseconds, so this throws for media shorter than 3
                        // s; for example 2,500,000 − 3,000,000 = −500,000 is below zero, and the
                        // exception is caught and logged below.
                        if (0L > index.getDurationUs() - 3000000) {
                            throw new IllegalStateException("too near the end");
                        }
                        // Cache the first 6 MiB starting at the seek point for 0 ms.
                        long segmentStart = index.getSeekPoints(0L).first.position;
                        DataSource.Factory dataSourceFactory = AerialPlayer.buildDataSourceFactory(context);
                        Map map = Collections.EMPTY_MAP;
                        // Setting the key stores the range under the same name the index read
                        // used, rather than under one derived from the URI.
                        DataSpec spec = new DataSpec.Builder().setUri(uri).setHttpRequestHeaders(map).setPosition(segmentStart).setLength(6291456L).setKey(key).build();
                        DataSource upstream = dataSourceFactory.createDataSource();
                        DataSink sink;
                        if (upstream == null) {
                            sink = null;
                        } else {
                            sink = new CacheDataSink(cache, CacheDataSink.DEFAULT_FRAGMENT_SIZE);
                        }
                        FileDataSource cacheRead = new FileDataSource();
                        // Flags 0 let cache errors fail the write, unlike the
                        // FLAG_IGNORE_CACHE_ON_ERROR reader in BoundConsumer; the FileDataSource
                        // reads already cached spans back.
                        CacheDataSource cacheSource = new CacheDataSource(cache, upstream, cacheRead, sink, 0, null);
                        // Blocks the calling thread until the whole range is cached or an
                        // exception ends it; no buffer or progress listener is supplied.
                        new CacheWriter(cacheSource, spec, null, null).cache();
                        // Reached only after cache() has returned, so the id and quality pair is
                        // reported only for a finished prefetch.
                        AerialPlayer.INSTANCE.setDatabaseProvider(new Pair(source.id, options));
                        // On success the returned value is what Log.i gives back, not any cached
                        // data.
                        resultOrFailure = Log.i("AerialStream", key + " at 0 ms fetched ahead in " + (SystemClock.elapsedRealtime() - start) + " ms");
                    } catch (Throwable failure) {
                        // Any throwable, including the too-short check above, ends up in the value
                        // that is checked, logged and returned instead of propagating.
                        resultOrFailure = S0.e_2.q(failure);
                    }
                    Throwable error = a3.j_2.a(resultOrFailure);
                    if (error != null) {
                        Log.w("AerialStream", "could not fetch " + key + " at 0 ms ahead", error);
                    }
                    return resultOrFailure;
                }
            }
            default: {
                {
                    Context context = this.context;
                    CatalogueEntry source = this.source;
                    AerialQuality options = this.options;
                    SimpleCache cache = AerialPlayer.INSTANCE.getCache(context);
                    String key = AerialPlayer.buildCacheKey(source, options);
                    // Cache metadata yields C.LENGTH_UNSET (−1) when no length was stored, which
                    // the <= 0 test treats as unknown.
                    long contentLength = ContentMetadata.getContentLength(cache.getContentMetadata(key));
                    // Fetch only when the length, the head or the tail of the file is not cached yet.
                    if (contentLength <= 0L || !cache.isCached(key, 0L, 262144L) || !cache.isCached(key, contentLength - 1048576L, 1048576L)) {
                        long start = SystemClock.elapsedRealtime();
                        Object result;
                        try {
                            Uri uri = Uri.parse(AerialPlayer.selectUri(source, options));
                            // The length is requested over the network only when metadata had
                            // none.
                            if (contentLength <= 0L) {
                                contentLength = AerialPlayer.getContentLength(context, uri);
                            }
                            // Recording the length before fetching lets a later run compute the
                            // tail offset without asking the server again, even if a range below
                            // fails.
                            ContentMetadataMutations editor = new ContentMetadataMutations();
                            ContentMetadataMutations.setContentLength(editor, contentLength);
                            cache.applyContentMetadataMutations(key, editor);
                            DataSource.Factory dataSourceFactory = AerialPlayer.buildDataSourceFactory(context);
                            Pair head = new Pair(0L, 262144L);
                            Pair tail = new Pair(contentLength - 1048576L, 1048576L);
                            // The head is cached before the tail; an exception in the head leaves
                            // the loop, so the tail is not attempted.
                            for (Pair range : (List<Pair>) ArraysKt.asList(new Pair[]{head, tail})) {
                                long offset = ((Number) range.getFirst()).longValue();
                                long length = ((Number) range.getSecond()).longValue();
                                Map map = Collections.EMPTY_MAP;
                                Assertions.checkStateNotNull(uri, "The uri must be set.");
                                DataSpec spec = new DataSpec.Builder().setUri(uri).setHttpRequestHeaders(map).setPosition(offset).setLength(length).setKey(key).build();
                                DataSource upstream = dataSourceFactory.createDataSource();
                                DataSink sink;
                                if (upstream == null) {
                                    sink = null;
                                } else {
                                    sink = new CacheDataSink(cache, CacheDataSink.DEFAULT_FRAGMENT_SIZE);
                                }
                                FileDataSource cacheRead = new FileDataSource();
                                CacheDataSource cacheSource = new CacheDataSource(cache, upstream, cacheRead, sink, 0, null);
                                new CacheWriter(cacheSource, spec, null, null).cache();
                            }
                            result = Log.i("AerialStream", "index of " + key + " fetched in " + (SystemClock.elapsedRealtime() - start) + " ms");
                        } catch (Throwable failure) {
                            // A failure in either range lands here; the length metadata written
                            // above stays in the cache.
                            result = S0.e_2.q(failure);
                        }
                        Throwable error = a3.j_2.a(result);
                        if (error != null) {
                            Log.w("AerialStream", "could not fetch the index of " + key, error);
                        }
                    }
                    // Returns Unit whatever happened, unlike kind 0, which returns the logged or
                    // caught result.
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
