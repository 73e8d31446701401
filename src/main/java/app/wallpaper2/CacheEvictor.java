package app.wallpaper2;

import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheSpan;
import androidx.media3.datasource.cache.SimpleCache;
import app.wallpaper.DownloadRequest;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.wallpaper.GraphicsOffsetLambda;

import java.util.TreeSet;

/**
 * Evicts spans in comparator order until the tracked size fits the limit.
 *
 */
public final class CacheEvictor implements androidx.media3.datasource.cache.CacheEvictor {
    /**
     * Sorted by the score comparator, so first() is always the next span to evict.
     */
    public final TreeSet spans;
    /**
     * Sum of the lengths of the spans in the set; addSpan and removeSpan keep it in step.
     */
    public long currentSize;
    public final DownloadRequest clock;
    public final GraphicsOffsetLambda storage;


    public CacheEvictor(DownloadRequest clock, GraphicsOffsetLambda storage){
        this.clock = clock;
        this.storage = storage;
        // Least recently touched first; spans touched at the same time keep their own order.
        Function2 scoreFunction = (a, b) -> {
            CacheSpan lhs = (CacheSpan) a;
            CacheSpan rhs = (CacheSpan) b;
            if (lhs.lastTouchTimestamp == rhs.lastTouchTimestamp) {
                return lhs.compareTo(rhs);
            }
            return lhs.lastTouchTimestamp < rhs.lastTouchTimestamp ? -1 : 1;
        };
        RankingComparator comparator = new RankingComparator(0, scoreFunction);
        this.spans = new TreeSet<>(comparator);
    }

    /** Cache spans are re-sorted when they are read, so the least recently used goes first. */
    @Override
    public boolean requiresCacheSpanTouches() {
        return true;
    }

    /** Hands the size of the spans found on disc to storage, which sets the cap from it. */
    @Override
    public void onCacheInitialized() {
        this.storage.invoke(this.currentSize);
    }

    /** Makes room for a file of known length before it is written. */
    @Override
    public void onStartFile(Cache cache, String key, long position, long length) {
        if (length != -1L) {
            this.trimTo(cache, length);
        }
    }

    /**
     * Evicts spans from the front of the order until the check passes or nothing is left.
     */
    public final void trimTo(Cache cache, long j){
        Intrinsics.checkNotNullParameter(cache, "cache");
        long currentTime = ((Number) this.clock.currentTime()).longValue();

        while (true){
            if (this.currentSize + j <= currentTime || this.spans.isEmpty()){
                return;
            }else{
                CacheSpan span = (CacheSpan) spans.first();
                SimpleCache simpleCache = (SimpleCache) cache;
                // Removal locks the cache so it doesn't interleave with other cache operations.
                synchronized (simpleCache) {
                    simpleCache.removeSpan(span);
                }
            }
        }
    }

    @Override
    public final void onSpanAdded(Cache cache, CacheSpan span){
        this.spans.add(span);
        this.currentSize += span.length;
        // Trims with no extra room after each addition.
        this.trimTo(cache, 0L);
    }

    @Override
    public final void onSpanRemoved(Cache cache, CacheSpan span){
        Intrinsics.checkNotNullParameter(span, "span");
        this.spans.remove(span);
        this.currentSize -= span.length;
    }

    @Override
    public final void onSpanTouched(Cache cache, CacheSpan oldSpan, CacheSpan newSpan){
        this.onSpanRemoved(cache, oldSpan);
        this.onSpanAdded(cache, newSpan);
    }
}
