package app.wallpaper2;

import android.content.Context;

import androidx.media3.datasource.DataSink;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.cache.CacheDataSink;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.SimpleCache;

/**
 * Data source factory that reads through the shared film cache: first is the context and second
 * the upstream DataSource.Factory, cast on each use, so a mismatched pair throws
 * ClassCastException.
 */
public final class BoundConsumer implements DataSource.Factory {
    public final Object first;
    public final Object second;

    public BoundConsumer(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public DataSource createDataSource() {
        Context context = (Context) this.first;
        DataSource.Factory dataSourceFactory = (DataSource.Factory) this.second;
        SimpleCache cache = AerialPlayer.INSTANCE.getCache(context);
        FileDataSource.Factory cacheReadFactory = new FileDataSource.Factory();
        DataSource upstream = dataSourceFactory.createDataSource();
        DataSink sink = upstream == null ? null : new CacheDataSink(cache, CacheDataSink.DEFAULT_FRAGMENT_SIZE);
        return new CacheDataSource(cache, upstream, cacheReadFactory.createDataSource(), sink, CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);
    }
}
