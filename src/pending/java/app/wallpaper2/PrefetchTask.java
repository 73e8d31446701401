package app.wallpaper2;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import app.animation.ActivityHost;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Background job for one catalogue entry at one quality. Kind 0 caches the start of playback; any
 * other kind caches the file's head and tail.
 */
public final class PrefetchTask implements p3.a_2 {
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
    public final Object b() {
        switch (kind) {
            case 0: {
                {
                    Context context = this.context;
                    CatalogueEntry source = this.source;
                    AerialQuality options = this.options;
                    // This is the same cache and key builder that ImportTask uses, so bytes
                    // fetched here are found again under the same key.
                    q1.s_2 cache = AerialPlayer.INSTANCE.getCache(context);
                    String key = AerialPlayer.buildCacheKey(source, options);
                    long start = SystemClock.elapsedRealtime();
                    Object resultOrFailure;
                    try {
                        Uri uri = Uri.parse(AerialPlayer.selectUri(source, options));
                        C.Z_2 indexFactory = new C.Z_2(3);
                        indexFactory.j = cache;
                        indexFactory.l = AerialPlayer.buildDataSourceFactory(context);
                        indexFactory.i = true;
                        G1.C_2 index = AerialPlayer.extractIndex(indexFactory, uri, key);
                        // Fails with "too near the end" when index.m() is below 3,000,000; the
                        // catch below turns that into a logged warning.
                        if (0L > index.m() - 3000000) {
                            throw new IllegalStateException("too near the end");
                        }
                        // Cache the first 6 MiB starting at the seek point for 0 ms.
                        long segmentStart = index.k(0L).a.b;
                        p1.g_2 dataSourceFactory = AerialPlayer.buildDataSourceFactory(context);
                        Map map = Collections.EMPTY_MAP;
                        p1.k_2 spec = new p1.k_2(uri, 0L, 1, null, map, segmentStart, 6291456L, key, 0);
                        p1.h_2 upstream = dataSourceFactory.r();
                        q1.d_2 sink;
                        if (upstream == null) {
                            sink = null;
                        } else {
                            sink = new q1.d_2(cache);
                        }
                        p1.s_2 cacheRead = new p1.s_2(false);
                        q1.e_2 cacheSource = new q1.e_2(cache, upstream, cacheRead, sink, 0);
                        new q1.j_2(cacheSource, spec).a();
                        // Set only after the fetch returned without throwing.
                        AerialPlayer.databaseProvider = new ActivityHost(source.data, options);
                        // On success the stored value is just the return value of Log.i.
                        resultOrFailure = Log.i("AerialStream", key + " at 0 ms fetched ahead in " + (SystemClock.elapsedRealtime() - start) + " ms");
                    } catch (Throwable failure) {
                        // Every Throwable is caught, so b() never throws for a failed fetch; the
                        // failure is only logged and kept in the result.
                        resultOrFailure = S0.e_2.q(failure);
                    }
                    Throwable error = a3.j_2.a(resultOrFailure);
                    if (error != null) {
                        Log.w("AerialStream", "could not fetch " + key + " at 0 ms ahead", error);
                    }
                    return new a3.j_2(resultOrFailure);
                }
            }
            default: {
                {
                    Context context = this.context;
                    CatalogueEntry source = this.source;
                    AerialQuality options = this.options;
                    q1.s_2 cache = AerialPlayer.INSTANCE.getCache(context);
                    String key = AerialPlayer.buildCacheKey(source, options);
                    // Lengths of zero or less are treated as unknown and looked up below. The
                    // length test comes first in the condition, so the tail check never runs on an
                    // unknown length.
                    long contentLength = j1.a_2.k(cache.h(key));
                    // Fetch only when the length, the head or the tail of the file is not cached yet.
                    if (contentLength <= 0L || !cache.i(0L, 262144L, key) || !cache.i(contentLength - 1048576L, 1048576L, key)) {
                        long start = SystemClock.elapsedRealtime();
                        Object result;
                        try {
                            Uri uri = Uri.parse(AerialPlayer.selectUri(source, options));
                            if (contentLength <= 0L) {
                                contentLength = AerialPlayer.getContentLength(context, uri);
                            }
                            q1.g_2 editor = new q1.g_2();
                            // Stored before the ranges are fetched, so the length is kept even
                            // when a range fails.
                            editor.a(contentLength, "exo_len");
                            cache.c(key, editor);
                            p1.g_2 dataSourceFactory = AerialPlayer.buildDataSourceFactory(context);
                            // The head is the first 262,144 bytes and the tail the last 1,048,576.
                            // For a 10,000,000-byte file the tail starts at 8,951,424.
                            a3.g_2 head = new a3.g_2(0L, 262144L);
                            a3.g_2 tail = new a3.g_2(contentLength - 1048576L, 1048576L);
                            // The head is fetched before the tail, and a failure in the head skips
                            // the tail.
                            for (a3.g_2 range : (List<a3.g_2>) b3.n_2.P(new a3.g_2[]{head, tail})) {
                                long offset = ((Number) range.i).longValue();
                                long length = ((Number) range.j).longValue();
                                Map map = Collections.EMPTY_MAP;
                                m1.b_2.l(uri, "The uri must be set.");
                                p1.k_2 spec = new p1.k_2(uri, 0L, 1, null, map, offset, length, key, 0);
                                p1.h_2 upstream = dataSourceFactory.r();
                                q1.d_2 sink;
                                if (upstream == null) {
                                    sink = null;
                                } else {
                                    sink = new q1.d_2(cache);
                                }
                                p1.s_2 cacheRead = new p1.s_2(false);
                                q1.e_2 cacheSource = new q1.e_2(cache, upstream, cacheRead, sink, 0);
                                new q1.j_2(cacheSource, spec).a();
                            }
                            result = Log.i("AerialStream", "index of " + key + " fetched in " + (SystemClock.elapsedRealtime() - start) + " ms");
                        } catch (Throwable failure) {
                            result = S0.e_2.q(failure);
                        }
                        Throwable error = a3.j_2.a(result);
                        if (error != null) {
                            Log.w("AerialStream", "could not fetch the index of " + key, error);
                        }
                    }
                    // Returns the same value whether the fetch ran, was skipped or failed.
                    return a3.n_2.a;
                }
            }
        }
    }
}
