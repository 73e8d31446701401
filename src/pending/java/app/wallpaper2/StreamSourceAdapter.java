/*
 * Adapts two stored objects to four callback interfaces, so one instance can stand in as a
 * listener event, a consumer, an iteration-finished event or a source factory. Each method casts
 * first and second to the types its role needs. The constructor arguments must therefore match the
 * method that will be called, or the casts throw ClassCastException when that method runs.
 */
package app.wallpaper2;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import events.AnalyticsEvents;

// Holds two values; each interface method casts them to what its caller passes.
public final class StreamSourceAdapter implements datasource.SourceFactory, mediautil.ListenerEvent, mediautil.Consumer, mediautil.IterationFinishedEvent {
    /**
     * Expected type depends on the method called: EventTime, EventDispatcher, AnalyticsCollector
     * or Context.
     */
    public final Object first;
    /**
     * Likewise depends on the method: MediaLoadData, Player or the upstream SourceFactory.
     */
    public final Object second;
    public StreamSourceAdapter(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void invoke(Object listener) {
        // Passes the stored load data to the listener, tagged with the stored event time.
        analytics.EventTime eventTime = (analytics.EventTime) this.first;

        mediasource.MediaLoadData loadData = (mediasource.MediaLoadData) this.second;
        ((analytics.AnalyticsListener) listener).onMediaLoadData(eventTime, loadData);
    }

    @Override
    public void accept(Object listener) {
        // Window index and period id are read from the dispatcher when the event is delivered, not
        // when the adapter was built.
        dispatch.EventDispatcher dispatcher = (dispatch.EventDispatcher) this.first;
        mediasource.MediaLoadData loadData = (mediasource.MediaLoadData) this.second;
        ((mediasource.MediaSourceListener) listener).onLoadData(dispatcher.windowIndex, dispatcher.periodId, loadData);
    }

    // collects the event time of every flagged event and hands them to the listener
    @Override
    public void applyTo(Object listener, playback.FlagSet flags) {
        analytics.AnalyticsCollector collector = (analytics.AnalyticsCollector) this.first;
        playback.Player player = (playback.Player) this.second;
        analytics.AnalyticsListener analyticsListener = (analytics.AnalyticsListener) listener;

        SparseArray eventTimes = collector.eventTimes;
        AnalyticsEvents batch = new AnalyticsEvents();
        batch.flags = flags;
        SparseBooleanArray flagArray = flags.values;
        int i = 0;
        // Capacity equals the number of flags, one entry per flagged event.
        SparseArray timesByEvent = new SparseArray(flagArray.size());
        while (i < flagArray.size()) {
            int event = flags.get(i);

            // Looked up by event id, not by loop index; a flagged event with no recorded time is
            // stored as null.
            Object value = eventTimes.get(event);

            analytics.EventTime eventTime = (analytics.EventTime) value;

            timesByEvent.append(event, eventTime);

            i++;
        }

        // The batch is filled completely before the single onEvents call.
        batch.eventTimes = timesByEvent;
        analyticsListener.onEvents(player, batch);
    }

    // cached source: reads from the cache file first, fills it from the upstream source
    @Override
    public datasource.DataSource createSource() {

        Context context = (Context) first;
        datasource.SourceFactory upstreamFactory = (datasource.SourceFactory) second;

        streamcache.MediaCache mediaCache = AerialStreams.cacheHolder.get(context);
        datasource.FileSourceFactory fileFactory = new datasource.FileSourceFactory();

        // Created before the sink because whether a sink exists depends on this result.
        datasource.DataSource upstream = upstreamFactory.createSource();

        // With no upstream there is nothing to write into the cache, so no sink is made.
        streamcache.CacheSink sink = upstream == null ? null : new streamcache.CacheSink(mediaCache);

        return new streamcache.CachingSource(mediaCache, upstream, fileFactory.createSource(), sink, 2);
    }
}
