package app.wallpaper2;

import app.cache.Cache;
import app.cache.CacheSpan;
import app.cache.SimpleCache;
import app.cache.Span;
import kotlin.jvm.internal.Intrinsics;
import app.ui.ScoreFunction;
import app.wallpaper.DownloadRequest;
import app.wallpaper.GraphicsOffsetLambda;

import java.util.TreeSet;

/**
 * Evicts spans in comparator order until the tracked size fits the limit.
 *
 */
public final class CacheEvictor{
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
        ScoreFunction scoreFunction = new ScoreFunction(9);
        RankingComparator comparator = new RankingComparator(0, scoreFunction);
        this.spans = new TreeSet<>(comparator);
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

    public final void addSpan(SimpleCache cache, Span span){
        this.spans.add(span);
        this.currentSize += span.length;
        // Trims with no extra room after each addition.
        this.trimTo(cache, 0L);
    }

    public final void removeSpan(SimpleCache cache, CacheSpan span){
        Intrinsics.checkNotNullParameter(span, "span");
        this.spans.remove(span);
        this.currentSize -= span.length;
    }
}
