/*
 * Runs one of seven small background jobs as a suspendable task, with the job picked by kind and
 * its input held in target. apply takes a scope and a continuation, makes a fresh copy of itself
 * through create for that continuation, and runs the copy's body with the unit value. runBody
 * first rethrows any failure carried by its argument, then works on the target for its kind. The
 * jobs are: a network speed text, closing a connection, showing a sheet, calling a producer,
 * decoding a file, picking a random entry outside an excluded set, and hashing a shrunken image.
 */
package screens;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import collections.Picks;
import core.Results;
import core.VoidResult;
import coroutine.Resumable;
import coroutine.Scope;
import coroutine.SuspendTask;
import data.AppHolder;
import data.Entry;
import data.EntryRepository;
import data.ImageHashing;
import dialogs.Sheet;
import fn.BinaryFunction;
import fn.Producer;
import graphics.Image;
import graphics.Images;
import netspeed.ByteFormat;
import netspeed.SpeedTracker;
import netspeed.TrafficRate;
import netspeed.TrafficSample;
import random.RandomGenerator;
import random.Randoms;
import shared.Utils;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class BackgroundTasks extends SuspendTask implements BinaryFunction {
    public final int kind;
    public final Object target;

    public BackgroundTasks(Object target, Resumable continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Casts the first argument to the scope and the second to the continuation, then runs the body
     * of a new copy; the calls come in that order so each run gets its own continuation.
     */
    @Override
    public final Object apply(Object o, Object o1) {
        int kind = this.kind;
        Scope scope = (Scope) o;
        Resumable continuation = (Resumable) o1;
        switch (kind) {
            case 0:
                return ((BackgroundTasks) create(continuation, scope)).runBody(VoidResult.INSTANCE);
            // Kinds 1 and 2 ignore what the body returns and always give back the unit value.
            case 1:
                {
                    BackgroundTasks task = (BackgroundTasks) create(continuation, scope);
                    VoidResult unit = VoidResult.INSTANCE;
                    task.runBody(unit);
                    return unit;
                }
            case 2:
                {
                    BackgroundTasks task = (BackgroundTasks) create(continuation, scope);
                    VoidResult unit = VoidResult.INSTANCE;
                    task.runBody(unit);
                    return unit;
                }
            case 3:
                return ((BackgroundTasks) create(continuation, scope)).runBody(VoidResult.INSTANCE);
            case 4:
                return ((BackgroundTasks) create(continuation, scope)).runBody(VoidResult.INSTANCE);
            case 5:
                return ((BackgroundTasks) create(continuation, scope)).runBody(VoidResult.INSTANCE);
            default:
                return ((BackgroundTasks) create(continuation, scope)).runBody(VoidResult.INSTANCE);
        }
    }

    /**
     * Builds a task with the same target and kind, tied to the given continuation; the second
     * argument is not used. The cast checks the target's type for each kind, and any kind above 5
     * becomes 6.
     */
    @Override
    public final Resumable create(Resumable continuation, Object o) {
        switch (kind) {
            case 0:
                return new BackgroundTasks((SpeedTracker) target, continuation, 0);
            case 1:
                return new BackgroundTasks((HttpURLConnection) target, continuation, 1);
            case 2:
                return new BackgroundTasks((Sheet) target, continuation, 2);
            case 3:
                return new BackgroundTasks((Producer) target, continuation, 3);
            case 4:
                return new BackgroundTasks((File) target, continuation, 4);
            case 5:
                return new BackgroundTasks((LinkedHashSet) target, continuation, 5);
            default:
                return new BackgroundTasks((Image) target, continuation, 6);
        }
    }

    /**
     * Every branch calls Results.throwOnFailure on o before doing its work, so a failed resume
     * throws here and the job never runs.
     */
    @Override
    public final Object runBody(Object o) {
        int kind = this.kind;
        VoidResult unit = VoidResult.INSTANCE;
        Object result = null;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    // network speed text from the byte counters and the previous sample
                    Results.throwOnFailure(o);
                    SpeedTracker tracker = (SpeedTracker) target;
                    long txBytes;
                    long rxBytes;
                    long time;
                    // Reads the sent bytes, received bytes and time in milliseconds from the
                    // tracker's three producers, in that order.
                    TrafficSample sample = new TrafficSample(txBytes = ((Number) ((Producer) tracker.txBytes).produce()).longValue(),
                            rxBytes = ((Number) ((Producer) tracker.rxBytes).produce()).longValue(),
                            time = ((Number) ((Producer) tracker.timeMillis).produce()).longValue());
                    TrafficSample previous = (TrafficSample) tracker.lastSample;
                    // A negative counter means no reading is available, so no sample is kept and
                    // the next call has nothing to compare with.
                    if (txBytes < 0L || rxBytes < 0L) {
                        sample = null;
                    }
                    // The sample is stored before the rate is worked out, so the next call
                    // compares with this reading even when this call returns null.
                    tracker.lastSample = sample;
                    TrafficRate rate;
                    // No rate, and so a null result, when there is no earlier sample, when no time
                    // has passed, or when either counter has gone down since the last sample.
                    if (sample != null && previous != null) {
                        long previousRx = previous.rx;
                        long elapsed = time - previous.time;
                        if (elapsed > 0L) {
                            long previousTx = previous.tx;
                            if (txBytes >= previousTx && rxBytes >= previousRx) {
                                double elapsedDouble;
                                // Bytes per second, rounded: for example, 5000 more bytes sent
                                // over 2000 ms gives 5000 * 1000 / 2000 = 2500.
                                rate = new TrafficRate(Rounding.roundToLong((txBytes - previousTx) * 1000.0 / (elapsedDouble = elapsed)),
                                        Rounding.roundToLong((rxBytes - previousRx) * 1000.0 / elapsedDouble));
                            } else {
                                rate = null;
                            }
                        } else {
                            rate = null;
                        }
                    } else {
                        rate = null;
                    }
                    // Formats both rates with a base of 1000 and the default locale, as an up
                    // arrow with the sent rate per second, two spaces, then a down arrow with the
                    // received rate.
                    if (rate != null) {
                        Locale locale = Locale.getDefault();
                        List units = ByteFormat.UNITS;
                        result = "\u2191" + Utils.concat(ByteFormat.formatBytes(rate.txPerSecond, 1000, locale), "/s") + "  \u2193"
                                + Utils.concat(ByteFormat.formatBytes(rate.rxPerSecond, 1000, locale), "/s");
                    }
                    return result;
                }
            case 1:
                Results.throwOnFailure(o);
                ((HttpURLConnection) target).disconnect();
                return unit;
            case 2:
                Results.throwOnFailure(o);
                ((Sheet) target).show();
                return unit;
            case 3:
                Results.throwOnFailure(o);
                return ((Producer) target).produce();
            case 4:
                {
                    Results.throwOnFailure(o);
                    File file = (File) target;
                    // Gives null when the file does not exist; otherwise gives whatever
                    // BitmapFactory decodes, which is null for data it cannot read.
                    return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : result;
                }
            case 5:
                {
                    // picks from the entries whose keys are not in the excluded set
                    Results.throwOnFailure(o);
                    EntryRepository repository = EntryRepository.INSTANCE;
                    Context app = AppHolder.app;
                    // The app context must be set before this job runs; otherwise it throws
                    // instead of loading.
                    if (app == null) {
                        throw new IllegalStateException("lateinit property app has not been initialized");
                    }
                    Iterable entries = repository.loadAll(app);
                    Set excluded = (LinkedHashSet) target;
                    ArrayList list = new ArrayList<>();
                    // Keeps, in loaded order, every entry whose key is not in the excluded set;
                    // duplicate entries are each kept.
                    for (Object item : entries) {
                        if (!excluded.contains(((Entry) item).key)) {
                            list.add(item);
                        }
                    }
                    RandomGenerator random = Randoms.DEFAULT;
                    // The filtered list goes to Picks.randomOrNull, so an empty list of remaining
                    // entries is passed on as it is.
                    return Picks.randomOrNull(list);
                }
            default:
                {
                    // shrinks the image to 16x9 before hashing it
                    Results.throwOnFailure(o);
                    Bitmap bitmap = Images.toBitmap((Image) target);
                    // Each side is cut to a quarter, but never below 1 pixel: 1920x1080 becomes
                    // 480x270, and a side of 3 pixels becomes 1 pixel instead of 0.
                    int quarterWidth = bitmap.getWidth() / 4;
                    int width = quarterWidth < 1 ? 1 : quarterWidth;
                    int quarterHeight = bitmap.getHeight() / 4;
                    Bitmap reduced = Bitmap.createScaledBitmap(bitmap, width, quarterHeight < 1 ? 1 : quarterHeight, true);
                    // The second scaling, to 16x9 with filtering, gives the hash a fixed input
                    // size whatever the source size.
                    Bitmap tiny = Bitmap.createScaledBitmap(reduced, 16, 9, true);
                    try {
                        return ImageHashing.hash(tiny);
                    } finally {
                        // createScaledBitmap can return its input when the size already matches,
                        // so a bitmap is recycled only when it is not the source or the other
                        // step's result; the source is never recycled here.
                        if (tiny != bitmap && tiny != reduced) {
                            tiny.recycle();
                        }
                        if (reduced != bitmap) {
                            reduced.recycle();
                        }
                    }
                }
        }
    }
}
