/*
 * Per-frame render scheduler: decideRender turns a frame time and playback position into an int
 * code and fills a FrameTiming with a lead time and a release time in nanoseconds. It owns a
 * DisplayTimer whose sample counters and anchor it advances per new frame, predicts release times
 * from, and resets on start, speed, time-scale and surface changes. start and stop toggle running
 * and the display listener, while scheduleDeadline and isWaiting keep an elapsed-realtime
 * deadline.
 */
package app.display;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.SystemClock;
import android.view.Surface;

import app.aerial.guard.LaunchState;
import app.playback.ActionNames;
import app.playback.PlaybackClock;
import app.playback.PlaybackLogger;

public final class VideoFrameScheduler {
    public PlaybackClock clock;
    public long deadline;
    public boolean hasRendered;
    public long lastInputTime;
    public boolean started;
    public int state;
    public final DisplayTimer timer;
    public float playbackSpeed;
    public final long timeoutMs;
    public boolean joining;
    public boolean surfaceValid;
    public long startRealtimeMs;
    public long baseTime;
    public final FrameSink frameSink;

    public VideoFrameScheduler(Context context, FrameSink frameSink, long timeoutMs) {
        this.frameSink = frameSink;
        this.timeoutMs = timeoutMs;
        this.timer = new DisplayTimer(context);
        this.state = 0;
        // -9223372036854775807L marks a time as unset here and throughout; code compares against
        // it before using a time.
        this.baseTime = -9223372036854775807L;
        this.lastInputTime = -9223372036854775807L;
        this.deadline = -9223372036854775807L;
        this.playbackSpeed = 1.0f;
        this.clock = PlaybackClock.SYSTEM;
    }

    /**
     * Resets both result fields to unset, updates the timer once per new playUs, then returns the
     * code of the first branch below that decides.
     */
    public final int decideRender(long playUs, long nowUs, long renderStartMs, long renderedUs, boolean hasMore, boolean force, FrameTiming result) {
        result.leadUs = -9223372036854775807L;
        result.releaseNs = -9223372036854775807L;
        if (this.started) {
            if (this.baseTime == -9223372036854775807L) this.baseTime = nowUs;
        }
        // Runs once per distinct frame time: the time in ns is fed to the launch buffers, result
        // and packageName swap when packageName fills while launched, and retries is 0 when result
        // is full, else one more than before.
        if (this.lastInputTime != playUs) {
            DisplayTimer t = this.timer;
            long lastSample = t.lastSample;
            if (lastSample != -1) {
                // Before counting this frame, the anchor moves to the last frame whose release
                // time was computed.
                t.anchorCount = lastSample;
                t.anchorTime = t.targetNs;
            }
            t.sampleCount++;
            LaunchState e = t.launch;
            long nsInput = playUs * 1000L;
            ((CacheConfig2) e.result).add(nsInput);
            if (((CacheConfig2) e.result).isFull()) {
                e.launched = false;
            } else {
                if (e.startTime != -9223372036854775807L) {
                    if (e.launched) {
                        CacheConfig2 pend = (CacheConfig2) e.packageName;
                        long pc = pend.size;
                        // flags is indexed modulo 15; a set flag on the newest entry restarts
                        // packageName from the previous frame time.
                        boolean wasReset = pc != 0 && pend.flags[(int) ((pc - 1) % 15)];
                        if (wasReset) {
                            ((CacheConfig2) e.packageName).clear();
                            ((CacheConfig2) e.packageName).add(e.startTime);
                        }
                    } else {
                        ((CacheConfig2) e.packageName).clear();
                        ((CacheConfig2) e.packageName).add(e.startTime);
                    }
                    e.launched = true;
                    ((CacheConfig2) e.packageName).add(nsInput);
                }
            }
            if (e.launched && ((CacheConfig2) e.packageName).isFull()) {
                CacheConfig2 mon = (CacheConfig2) e.result;
                e.result = (CacheConfig2) e.packageName;
                e.packageName = mon;
                e.launched = false;
            }
            e.startTime = nsInput;
            e.retries = (((CacheConfig2) e.result).isFull()) ? 0 : e.retries + 1;
            t.recalc();
            this.lastInputTime = playUs;
        }
        long renderDeltaUs = playUs - nowUs;
        // Lead is scaled by speed: a frame 40000 µs ahead at speed 2.0 gives 20000.
        long leadUs = (long) (renderDeltaUs / (double) this.playbackSpeed);
        if (this.started) {
            this.clock.getClass();
            leadUs -= ActionNames.elapsedMs(SystemClock.elapsedRealtime()) - renderStartMs;
        }
        result.leadUs = leadUs;
        boolean early = hasMore && !force;
        if (early) return 3;
        // Without a surface, hasRendered makes isWaiting(true) report waiting; the sink gets the
        // frame with its last flag true, and if it declines the result is 3 only when running and
        // under 30000 µs ahead, else 5.
        if (!this.surfaceValid) {
            this.hasRendered = true;
            if (this.frameSink.acceptFrame(leadUs, nowUs, force, true)) return 4;
            boolean printed = this.started && result.leadUs < 30000L;
            if (printed) return 3;
            return 5;
        }
        boolean continueWait;
        // The state only matters when no deadline is pending or while joining: 0 waits while
        // running, 1 always, 2 until nowUs reaches renderedUs, and 3 only when running for over
        // 100000 by ActionNames.elapsedMs, with baseTime set and passed and the frame over 30000
        // µs late.
        if (this.deadline == -9223372036854775807L || this.joining) {
            int st = this.state;
            if (st == 0) {
                continueWait = this.started;
            } else if (st == 1) {
                continueWait = true;
            } else if (st == 2) {
                continueWait = nowUs >= renderedUs;
            } else if (st == 3) {
                this.clock.getClass();
                continueWait = this.started;
                long renderMs = ActionNames.elapsedMs(SystemClock.elapsedRealtime()) - this.startRealtimeMs;
                if (continueWait) {
                    continueWait = this.baseTime != -9223372036854775807L && this.baseTime != nowUs && leadUs < -30000L && renderMs > 100000L;
                }
            } else {
                throw new IllegalStateException();
            }
        } else {
            continueWait = false;
        }
        if (continueWait) return 0;
        boolean flag = this.started && nowUs != this.baseTime;
        if (flag) {
            this.clock.getClass();
            long t6 = System.nanoTime();
            DisplayTimer t7 = this.timer;
            // Target release in System.nanoTime terms: now plus the lead converted from µs to ns.
            long f7 = result.leadUs * 1000L + t6;
            // Predicts from the anchor once the averaging buffer is full: anchorTime plus frames
            // since the anchor times the average interval, divided by speed; 3 frames at a
            // 33333333 ns average and speed 1 give anchorTime + 99999999.
            boolean position = t7.anchorCount != -1 && ((CacheConfig2) t7.launch.result).isFull();
            if (position) {
                LaunchState e8 = t7.launch;
                long h = -9223372036854775807L;
                if (((CacheConfig2) e8.result).isFull()) {
                    CacheConfig2 m = (CacheConfig2) e8.result;
                    long d = m.count;
                    long sum = m.sum;
                    h = d == 0L ? 0L : sum / d;
                }
                long o1 = (t7.sampleCount - t7.anchorCount) * h;
                long o2 = (long) (o1 / t7.speed);
                long o3 = t7.anchorTime + o2;
                // A prediction within 20 ms (20000000 ns) replaces the target; a larger gap drops
                // the anchor and sample counts so prediction restarts.
                boolean offscreen = Math.abs(f7 - o3) <= 20000000;
                if (offscreen) f7 = o3;
                else {
                    t7.sampleCount = 0;
                    t7.anchorCount = -1;
                    t7.lastSample = -1;
                }
            }
            t7.lastSample = t7.sampleCount;
            t7.targetNs = f7;
            IndicatorParams p = t7.params;
            if (p != null && t7.gridNs != -9223372036854775807L && p.origin != -9223372036854775807L) {
                // Snap to the nearest grid point; on a tie the earlier one wins.
                long g = t7.gridNs;
                long u0 = p.origin;
                // Example: grid 16666667, origin 0, target 40000000 gives x1 = 33333334, then x2 =
                // 33333334 and x1 = 50000001; distances 10000001 and 6666666 pick 33333334.
                long x1 = (f7 - u0) / g * g + u0;
                long x2;
                if (f7 <= x1) {
                    x2 = x1 - g;
                } else {
                    x2 = x1;
                    x1 = g + x1;
                }
                f7 = (x1 - f7 >= f7 - x2 ? x2 : x1) - t7.offsetNs;
            }
            result.releaseNs = f7;
            result.leadUs = (f7 - t6) / 1000L;
            boolean stuck = this.deadline != -9223372036854775807L && !this.joining;
            if (this.frameSink.acceptFrame(result.leadUs, nowUs, force, stuck)) return 4;
            // Frames over 30000 µs late and not forced give 3 when a deadline is pending outside
            // joining, else 2; others give 5 when over 50000 µs ahead, else 1.
            boolean un = result.leadUs < -30000L && !force;
            if (!un) {
                if (result.leadUs > 50000L) return 5;
                return 1;
            }
            if (stuck) return 3;
            return 2;
        }
        return 5;
    }

    /**
     * With allowLimited, state 3 or a surfaceless frame already offered clears the deadline and
     * reports waiting. Otherwise reports waiting until elapsedRealtime reaches the deadline, then
     * clears it so later calls return false.
     */
    public final boolean isWaiting(boolean allowLimited) {
        if (allowLimited) {
            if (this.state == 3 || (!this.surfaceValid && this.hasRendered)) {
                this.deadline = -9223372036854775807L;
                return true;
            }
        }
        if (this.deadline != -9223372036854775807L) {
            this.clock.getClass();
            long now = SystemClock.elapsedRealtime();
            boolean cycled = now < this.deadline;
            if (cycled) return true;
            this.deadline = -9223372036854775807L;
        }
        return false;
    }

    /**
     * A timeoutMs of 0 or less leaves the deadline unset, so isWaiting cannot wait on time;
     * joining changes how decideRender treats a pending deadline.
     */
    public final void scheduleDeadline(boolean joining) {
        this.joining = joining;
        long t = this.timeoutMs;
        long f6 = -9223372036854775807L;
        boolean f = t > 0;
        if (f) {
            this.clock.getClass();
            f6 = SystemClock.elapsedRealtime() + this.timeoutMs;
        }
        this.deadline = f6;
    }

    /**
     * Marks scheduler and timer running, records the start time state 3 compares against, and
     * clears the timer's anchor; with a listener it sends message 2, registers it and pushes
     * display 0 before refreshing.
     */
    public final void start() {
        this.started = true;
        this.clock.getClass();
        this.startRealtimeMs = ActionNames.elapsedMs(SystemClock.elapsedRealtime());
        DisplayTimer d1 = this.timer;
        d1.started = true;
        d1.sampleCount = 0;
        d1.anchorCount = -1;
        d1.lastSample = -1;
        DisplayChangeListener listener = d1.listener;
        if (listener != null) {
            DisplayManager dm = listener.displayManager;
            IndicatorParams params = d1.params;
            params.getClass();
            params.handler.sendEmptyMessage(2);
            dm.registerDisplayListener(listener, ActionNames.handler(null));
            DisplayTimer.updateDisplay(listener.timer, dm.getDisplay(0));
        }
        d1.refresh(false);
    }

    /**
     * Mirrors start: clears the deadline, unregisters the listener and sends message 3.
     */
    public final void stop() {
        this.started = false;
        this.deadline = -9223372036854775807L;
        DisplayTimer d = this.timer;
        d.started = false;
        DisplayChangeListener listener = d.listener;
        if (listener != null) {
            listener.displayManager.unregisterDisplayListener(listener);
            IndicatorParams p = d.params;
            p.getClass();
            p.handler.sendEmptyMessage(3);
        }
        d.unregister();
    }

    /**
     * Input 0 maps to state 1 and 1 to 0; 2 can only lower the state, so 3 becomes 2 while 0 or 1
     * stay; other values throw IllegalStateException.
     */
    public final void setState(int newState) {
        if (newState == 0) {
            this.state = 1;
        } else if (newState == 1) {
            this.state = 0;
        } else if (newState == 2) {
            this.state = Math.min(this.state, 2);
        } else {
            throw new IllegalStateException();
        }
    }

    public final void setTimeScale(float scale) {
        DisplayTimer d = this.timer;
        d.timeScale = scale;
        LaunchState e = d.launch;
        ((CacheConfig2) e.result).clear();
        ((CacheConfig2) e.packageName).clear();
        e.launched = false;
        e.startTime = -9223372036854775807L;
        e.retries = 0;
        d.recalc();
    }

    /**
     * hasRendered resets on every call; the timer is re-registered only when the surface object
     * changes, and the state is capped at 1, so 2 or 3 fall back to 1.
     */
    public final void setSurface(Surface surface) {
        this.surfaceValid = surface != null;
        this.hasRendered = false;
        DisplayTimer d = this.timer;
        if (d.surface != surface) {
            d.unregister();
            d.surface = surface;
            d.refresh(true);
        }
        this.state = Math.min(this.state, 1);
    }

    public final void setPlaybackSpeed(float speed) {
        PlaybackLogger.checkArgument(speed > 0.0f);
        // An unchanged speed returns early, keeping the timer's anchor; a new speed resets it.
        if (speed == this.playbackSpeed) return;
        this.playbackSpeed = speed;
        DisplayTimer d = this.timer;
        d.speed = speed;
        d.sampleCount = 0;
        d.anchorCount = -1;
        d.lastSample = -1;
        d.refresh(false);
    }
}
