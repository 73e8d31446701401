/*
 * Listens to player events for a video wallpaper and keeps the shared Compose states, the
 * renderer's visibility and the diagnostics in step with them. Each non-empty callback first
 * checks, via playbackState or renderer.host, that the event comes from the current player, so a
 * replaced player's events are dropped. An item change resets the view, issues a playback token,
 * restores a cached shape and may start bitmap prefetches. Size events cache that shape per media
 * id, and a rendered frame reveals the renderer. Failures hide it, then retry, drop the item or
 * start a cache-trim job.
 */
package app.wallpaper;

import android.content.Context;
import android.os.SystemClock;
import android.view.TextureView;
import android.view.View;
import android.widget.Toast;

import aerial.sources.DiagLog;
import app.aerial.uhd.FrameWatcher;
import app.aerial.uhd.VideoTextureView;
import app.counter.AttemptCounter;
import app.family.AppSettings;
import app.wallpaper2.AerialWallpaperState;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Iterator;
import java.util.List;

public final class VideoWallpaperListener implements j1.M_2 {
    public final s1.D_2 player;
    /**
     * Its i flag means a first frame has been shown: handleFirstFrame sets it, u and w clear it,
     * and G reports playing only while it is set.
     */
    public final q3.p readyState;
    public final VisibilityController renderer;
    public final C.g0_2 playbackState;
    public final C.g0_2 viewFlow;
    public final C.g0_2 playingFlow;
    public final boolean useLocalDecoder;
    /**
     * Holds the RenderStage of the output. g moves it off AwaitTracks once a stage is picked, and
     * b sends Texture or AwaitTracks back to Surface when the local decoder fails.
     */
    public final C.g0_2 decoderOutputFlow;
    /**
     * Elapsed-realtime start mark for first-frame timing. A value above 0 is logged once by
     * handleFirstFrame and then cleared to 0.
     */
    public final C.g0_2 firstFrameTimeFlow;
    public final ToggleState firstFrameFlag;
    /**
     * Counts consecutive failures handled by b. It is reset to 0 by the first frame and by the
     * third failure in a row.
     */
    public final AttemptCounter retryCounter;
    /**
     * Read through readFlag. While it reads false, handleFirstFrame does nothing and b stops after
     * hiding the renderer and logging.
     */
    public final C.c1_2 fallbackAllowedFlow;
    public final C.g0_2 trackFlow;
    public final C.g0_2 videoSizeFlow;
    public final TokenIssuer videoSourceState;
    public final A3.B_2 coroutineScope;
    public final Context context;
    public final String wallpaperKey;
    public final int decoderId;
    public final C.m0_2 retryAttempts;
    public final l.c_2 exceptionHandler;
    /**
     * Time of the last error toast, from SystemClock.elapsedRealtime; 0 counts as no toast shown
     * yet.
     */
    public final C.g0_2 lastToastTimeFlow;
    public final C.c1_2 decoderTrackFlow;
    public final C.m0_2 fallbackCounter;

    public VideoWallpaperListener(s1.D_2 player, q3.p readyState, VisibilityController renderer, C.g0_2 playbackState, C.g0_2 viewFlow, C.g0_2 playingFlow, boolean useLocalDecoder, C.g0_2 decoderOutputFlow, C.g0_2 firstFrameTimeFlow, ToggleState firstFrameFlag, AttemptCounter retryCounter, C.c1_2 fallbackAllowedFlow, C.g0_2 trackFlow, C.g0_2 videoSizeFlow, TokenIssuer videoSourceState, A3.B_2 coroutineScope, Context context, String wallpaperKey, int decoderId, C.m0_2 retryAttempts, l.c_2 exceptionHandler, C.g0_2 lastToastTimeFlow, C.c1_2 decoderTrackFlow, C.m0_2 fallbackCounter) {
        this.player = player;
        this.readyState = readyState;
        this.renderer = renderer;
        this.playbackState = playbackState;
        this.viewFlow = viewFlow;
        this.playingFlow = playingFlow;
        this.useLocalDecoder = useLocalDecoder;
        this.decoderOutputFlow = decoderOutputFlow;
        this.firstFrameTimeFlow = firstFrameTimeFlow;
        this.firstFrameFlag = firstFrameFlag;
        this.retryCounter = retryCounter;
        this.fallbackAllowedFlow = fallbackAllowedFlow;
        this.trackFlow = trackFlow;
        this.videoSizeFlow = videoSizeFlow;
        this.videoSourceState = videoSourceState;
        this.coroutineScope = coroutineScope;
        this.context = context;
        this.wallpaperKey = wallpaperKey;
        this.decoderId = decoderId;
        this.retryAttempts = retryAttempts;
        this.exceptionHandler = exceptionHandler;
        this.lastToastTimeFlow = lastToastTimeFlow;
        this.decoderTrackFlow = decoderTrackFlow;
        this.fallbackCounter = fallbackCounter;
    }

    /**
     * Reveals the wallpaper once a frame is drawn; l calls it directly when the view is not a
     * VideoTextureView. It acts only for the current player, when player.D() is not 1 and the
     * fallback flag is set. It then shows the renderer, resets retries, logs and clears the timing
     * mark, marks the player ready, copies player.f() into the playing flag and notifies any frame
     * watcher.
     */
    public static final void handleFirstFrame(s1.D_2 player, VisibilityController renderer, ToggleState firstFrameFlag, AttemptCounter retryCounter, q3.p readyState, C.g0_2 playbackState, C.c1_2 fallbackAllowedFlow, C.g0_2 firstFrameTimeFlow, C.g0_2 playingFlow, C.g0_2 trackFlow) {
        ConcurrentHashMap filmShapes = VideoWallpaperKt.players;
        if (playbackState.getValue() == player && player.D() != 1 && VideoWallpaperKt.readFlag(fallbackAllowedFlow)) {
            renderer.setVisible(true);
            firstFrameFlag.done = true;
            retryCounter.count = 0;
            // Example: a mark of 5000 ms and a frame at 5800 ms log 800 ms. Resetting the mark to
            // 0 stops a later call from logging again.
            if (((Number) firstFrameTimeFlow.getValue()).longValue() > 0L) {
                DiagLog diagLog = DiagLog.INSTANCE;
                DiagLog.log("video wallpaper first frame in "
                        + (SystemClock.elapsedRealtime() - ((Number) firstFrameTimeFlow.getValue()).longValue()) + " ms");
                firstFrameTimeFlow.setValue(0L);
            }
            // Setting this lets G report playing from now on, since G ands its value with this
            // flag.
            readyState.i = true;
            VideoWallpaperKt.setFlag(playingFlow, player.f());
            FrameWatcher frameWatcher = (FrameWatcher) trackFlow.getValue();
            if (frameWatcher != null) {
                frameWatcher.onFirstFrame();
            }
        }
    }

    @Override
    public final void A(int i, int i2) {
    }

    @Override
    public final void C(j1.E_2 info) {
    }

    @Override
    public final void D(j1.C_2 info) {
    }

    /**
     * Reports playing for the current player only once a first frame has made it ready. The
     * received value is anded with readyState.i, so true before the first frame is stored as
     * false.
     */
    @Override
    public final void G(boolean z) {
        if (this.playbackState.getValue() == this.player) {
            q3.p readyFlag = this.readyState;
            if (z) {
                if (readyFlag.i) {
                    z = true;
                } else {
                    z = false;
                }
            }
            VideoWallpaperKt.setFlag(this.playingFlow, z);
        }
    }

    /**
     * Handles a new video size for the current player, skipping any size whose width or height is
     * not positive. It builds a FilmShape, stores it, scales a TextureView, caches the shape under
     * the media id and sets the player's display mode.
     */
    @Override
    public final void a(j1.d0_2 videoSize) {
        int height = videoSize.b;
        int width = videoSize.a;
        if (this.playbackState.getValue() == this.player && width > 0 && height > 0) {
            this.player.i0();
            j1.q_2 videoFormat = this.player.V;
            boolean turned = false;
            // z values of 90 or 270 make the film turned, while 0 or 180 do not; with no format, z
            // counts as 0.
            if ((videoFormat != null ? videoFormat.z : 0) % 180 != 0) {
                turned = true;
            }
            float aspect = width * videoSize.c / height;
            FilmShape newSize = new FilmShape(aspect, turned);
            C.g0_2 mutableState2 = this.videoSizeFlow;
            // The log line is written only when the shape differs from the stored one, but the new
            // shape is stored every time.
            if (!newSize.equals((FilmShape) mutableState2.getValue())) {
                DiagLog diagLog = DiagLog.INSTANCE;
                StringBuilder v = new StringBuilder("video wallpaper film ");
                v.append(width);
                v.append('x');
                v.append(height);
                v.append(turned ? ", turned" : "");
                DiagLog.log(v.toString());
            }
            mutableState2.setValue(newSize);
            View view = (View) this.viewFlow.getValue();
            TextureView textureView = view instanceof TextureView ? (TextureView) view : null;
            if (textureView != null) {
                AppSettings appSettings = AppSettings.INSTANCE;
                VideoWallpaperKt.applyAspectScale(textureView, videoSize, AppSettings.isVideoWallpaperFit());
            }
            j1.z_2 mediaItem = this.player.c();
            if (mediaItem != null) {
                String mediaId = mediaItem.a;
                if (mediaId != null) {
                    ConcurrentHashMap concurrentHashMap = VideoWallpaperKt.players;
                    // Cached per media id in the shared players map, so w can restore it on a
                    // later transition to the same id.
                    concurrentHashMap.put(mediaId, newSize);
                }
            }
            AppSettings appSettings2 = AppSettings.INSTANCE;
            // The display mode is picked from the new shape and the fit setting on every accepted
            // size event, even when the shape is unchanged.
            this.player.Y(VideoWallpaperKt.getDisplayMode(newSize, AppSettings.isVideoWallpaperFit()));
        }
    }

    /**
     * Handles a failure of the current player. It hides the renderer, clears playing and logs, and
     * runs the recovery steps below only while the fallback flag is set.
     */
    @Override
    public final void b(j1.H_2 error) {
        if (this.playbackState.getValue() == this.player) {
            this.renderer.setVisible(false);
            VideoWallpaperKt.setFlag(this.playingFlow, false);
            DiagLog diagLog = DiagLog.INSTANCE;
            StringBuilder v = new StringBuilder("video wallpaper failed (");
            v.append(error.a());
            v.append(')');
            DiagLog.log(v.toString());
            if (VideoWallpaperKt.readFlag(this.fallbackAllowedFlow)) {
                if (this.useLocalDecoder) {
                    C.g0_2 mutableState2 = this.decoderOutputFlow;
                    if (mutableState2.getValue() == RenderStage.Texture || mutableState2.getValue() == RenderStage.AwaitTracks) {
                        // The local decoder failed: go back to the original output
                        StringBuilder v2 = new StringBuilder("local decoder failed with output=");
                        v2.append(mutableState2.getValue());
                        v2.append("; retrying the original output");
                        DiagLog.log(v2.toString());
                        // Stop first, then switch to Surface and bump retryAttempts. The early
                        // return skips the error report, the toast and the retry counter, so a
                        // decoder fallback uses up no retry.
                        VideoWallpaperKt.stopPlayback(this.decoderId, this.trackFlow, this.playbackState, this.viewFlow, this.playingFlow, this.renderer, this.videoSourceState, this.wallpaperKey);
                        mutableState2.setValue(RenderStage.Surface);
                        this.retryAttempts.i(this.retryAttempts.h() + 1);
                        return;
                    }
                }
                l.c_2 measure = this.exceptionHandler;
                // An ErrorReportJob is launched on the scope for every failure that reaches this
                // point, whether or not a toast follows.
                ErrorReportJob errorReportJob = new ErrorReportJob(measure, null, 7);
                A3.B_2 coroutineScope = this.coroutineScope;
                A3.E_2.r(coroutineScope, null, errorReportJob, 3);
                long time = SystemClock.elapsedRealtime();
                C.g0_2 mutableState22 = this.lastToastTimeFlow;
                // Show the error toast at most once every 30 seconds
                if (((Number) mutableState22.getValue()).longValue() == 0L || time - ((Number) mutableState22.getValue()).longValue() >= 30000L) {
                    // Example: with the last toast at 10000 ms, a failure at 25000 ms gives 15000
                    // and no toast. At 41000 ms the gap is 31000, so the toast shows and 41000 is
                    // stored.
                    mutableState22.setValue(time);
                    int errorCode = error.i;
                    int errCode;
                    // The error codes are grouped onto three message resources: 3001 and 3002
                    // share one, 4001 and 4005 share another, and every other code gets the third.
                    if (errorCode == 3001 || errorCode == 3002) {
                        errCode = 2131493286;
                    } else if (errorCode == 4001 || errorCode == 4005) {
                        errCode = 2131493287;
                    } else {
                        errCode = 2131493288;
                    }
                    Toast.makeText(this.context, errCode, 1).show();
                }
                // Example: counts 0 and 1 become attempts 1 and 2, and each calls player.K().
                // Count 2 becomes attempt 3, which resets the count to 0 and escalates below.
                AttemptCounter attemptCounter = this.retryCounter;
                int i = attemptCounter.count;
                attemptCounter.count = i + 1;
                int attempt = i + 1;
                if (attempt < 3) {
                    this.player.K();
                    return;
                }
                this.retryCounter.count = 0;
                // Drop the failing item when there are others left to play
                if (this.player.d() > 1) {
                    this.player.m(this.player.x());
                    this.player.K();
                    return;
                }
                C.m0_2 retryAttempts = this.retryAttempts;
                C.c1_2 fallbackAllowedFlow = this.fallbackAllowedFlow;
                C.c1_2 decoderTrackFlow = this.decoderTrackFlow;
                C.g0_2 playbackState = this.playbackState;
                C.m0_2 fallbackCounter = this.fallbackCounter;
                String str = this.wallpaperKey;
                int i2 = this.decoderId;
                TokenIssuer tokenIssuer = this.videoSourceState;
                C.g0_2 trackFlow = this.trackFlow;
                C.g0_2 viewFlow = this.viewFlow;
                C.g0_2 playingFlow = this.playingFlow;
                // When player.d() is not above 1, recovery passes to a CacheTrimJob launched on
                // the scope with the player, the flags, the decoder and view states and the
                // counters.
                A3.E_2.r(coroutineScope, null, new CacheTrimJob(this.player, fallbackAllowedFlow, decoderTrackFlow, playbackState, fallbackCounter, str, i2, tokenIssuer, this.renderer, trackFlow, viewFlow, playingFlow, retryAttempts, null), 3);
            }
        }
    }

    @Override
    public final void c(int i) {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void e(int i) {
    }

    @Override
    public final void f(int i, j1.N_2 oldPosition, j1.N_2 newPosition) {
    }

    /**
     * Picks the output stage when tracks arrive while the stage is AwaitTracks and this player
     * hosts the renderer. When player.d() is 1 the stage comes from TrackStages.stageFor,
     * otherwise it is Surface. A result still equal to AwaitTracks leaves the state as it is, so a
     * later call can decide. After a change, it logs the chosen video format's fields, or nulls
     * when none is found.
     */
    @Override
    public final void g(j1.Z_2 tracks) {
        s1.q_2 host = this.renderer.host;
        M1.e_2 basePlayer = this.player;
        if (host == basePlayer && this.decoderOutputFlow.getValue() == RenderStage.AwaitTracks) {
            RenderStage stageFor = basePlayer.d() == 1 ? TrackStages.stageFor(tracks) : RenderStage.Surface;
            if (stageFor != RenderStage.AwaitTracks) {
                this.decoderOutputFlow.setValue(stageFor);
                P2.G_2 groups = tracks.a;
                int size = groups.size();

                // First video group (type 2) with a selected track
                j1.Y_2 videoGroup = null;
                search:
                for (int groupIndex = 0; groupIndex < size; groupIndex++) {
                    j1.Y_2 group = (j1.Y_2) groups.get(groupIndex);
                    if (group.b.c == 2) {
                        for (boolean selected : group.e) {
                            if (selected) {
                                videoGroup = group;
                                break search;
                            }
                        }
                    }
                }

                j1.q_2 format = null;
                if (videoGroup != null) {
                    // Takes the first index in that group whose selected flag is set; format stays
                    // null when no index matches.
                    Iterator cursor = t0.k_2.q(0, videoGroup.a).iterator();
                    while (cursor.hasNext()) {
                        int index = ((Number) cursor.next()).intValue();
                        if (videoGroup.e[index]) {
                            format = videoGroup.b.d[index];
                            break;
                        }
                    }
                }
                DiagLog diagLog = DiagLog.INSTANCE;
                StringBuilder v = new StringBuilder("local video output (selected track): ");
                v.append(stageFor);
                v.append("; ");
                v.append(format != null ? format.n : null);
                v.append(' ');
                v.append(format != null ? format.k : null);
                v.append(' ');
                v.append(format != null ? Integer.valueOf(format.u) : null);
                v.append('x');
                v.append(format != null ? Integer.valueOf(format.v) : null);
                v.append(' ');
                v.append(format != null ? format.D : null);
                DiagLog.log(v.toString());
            }
        }
    }

    @Override
    public final void i(j1.I_2 info) {
    }

    @Override
    public final void j(s1.D_2 player, j1.L_2 events) {
    }

    @Override
    public final void k(boolean z) {
    }

    /**
     * Handles a rendered frame of the current player once a view exists and the stage is past
     * AwaitTracks, so nothing is revealed before g has chosen the output. A VideoTextureView
     * defers the reveal to a PosterReadyAction passed to setPosterWhenReady; any other view gets
     * handleFirstFrame at once.
     */
    @Override
    public final void l() {
        VideoTextureView videoTextureView;
        if (this.playbackState.getValue() == this.player && this.viewFlow.getValue() != null && this.decoderOutputFlow.getValue() != RenderStage.AwaitTracks) {
            View view = (View) this.viewFlow.getValue();
            if (view instanceof VideoTextureView) {
                videoTextureView = (VideoTextureView) view;
            } else {
                videoTextureView = null;
            }
            // This is read before handleFirstFrame clears it to 0. The same value feeds the
            // local-decoder log and the PosterReadyAction.
            long firstFrameTime = ((Number) this.firstFrameTimeFlow.getValue()).longValue();
            if (this.useLocalDecoder && firstFrameTime > 0L) {
                DiagLog diagLog = DiagLog.INSTANCE;
                StringBuilder v = new StringBuilder("local decoder first frame (output=");
                v.append(this.decoderOutputFlow.getValue());
                v.append(')');
                DiagLog.log(v.toString());
            }
            if (videoTextureView == null) {
                handleFirstFrame(this.player, this.renderer, this.firstFrameFlag, this.retryCounter, this.readyState, this.playbackState, this.fallbackAllowedFlow, this.firstFrameTimeFlow, this.playingFlow, this.trackFlow);
            } else {
                VideoTextureView videoTextureView2 = videoTextureView;
                PosterReadyAction posterReadyAction = new PosterReadyAction(videoTextureView2, this.player, firstFrameTime, this.viewFlow, this.playbackState, this.renderer, this.firstFrameFlag, this.retryCounter, this.readyState, this.fallbackAllowedFlow, this.firstFrameTimeFlow, this.playingFlow, this.trackFlow);
                videoTextureView2.setPosterWhenReady(posterReadyAction);
            }
        }
    }

    @Override
    public final void m(boolean z) {
    }

    @Override
    public final void n(List list) {
    }

    @Override
    public final void o(int i, boolean z) {
    }

    @Override
    public final void p(int i, boolean z) {
    }

    @Override
    public final void q(float f) {
    }

    @Override
    public final void r(j1.H_2 error) {
    }

    @Override
    public final void s(int i) {
    }

    /**
     * When called with 1 for the current player, it resets a VideoTextureView and undoes the
     * first-frame state: ready is cleared, the renderer is hidden and playing is set false. Any
     * other value is ignored.
     */
    @Override
    public final void u(int i) {
        if (this.playbackState.getValue() == this.player && i == 1) {
            View view = (View) this.viewFlow.getValue();
            VideoTextureView videoTextureView2 = view instanceof VideoTextureView ? (VideoTextureView) view : null;
            if (videoTextureView2 != null) {
                videoTextureView2.reset();
            }
            this.readyState.i = false;
            this.renderer.setVisible(false);
            VideoWallpaperKt.setFlag(this.playingFlow, false);
        }
    }

    @Override
    public final void v(j1.K_2 info) {
    }

    /**
     * Switches to a media item that has an id, for the player hosting the renderer. The view is
     * reset and a token is issued for the id first, so each PlaybackToken below is read from the
     * issuer after this item was issued.
     */
    @Override
    public final void w(j1.z_2 mediaItem, int i) {
        if (this.renderer.host == this.player && mediaItem != null) {
            String str = mediaItem.a;
            if (str != null) {
                View view = (View) this.viewFlow.getValue();
                VideoTextureView videoTextureView = view instanceof VideoTextureView ? (VideoTextureView) view : null;
                if (videoTextureView != null) {
                    videoTextureView.reset();
                }
                TokenIssuer tokenIssuer = this.videoSourceState;
                tokenIssuer.issue(str);
                // Values other than 0 and 1 also clear ready, hide the renderer and drop playing,
                // so the new item stays hidden until handleFirstFrame runs again.
                if (i != 1 && i != 0) {
                    this.readyState.i = false;
                    this.renderer.setVisible(false);
                    VideoWallpaperKt.setFlag(this.playingFlow, false);
                }
                // Up to two BitmapPrefetcher jobs start, differing in their last argument. The one
                // with 1 runs when no live bitmap exists or i is 1. The one with 0 runs when the
                // view is not a TextureView, frames can't be copied and i is not 3.
                if (AerialWallpaperState.INSTANCE.getLiveBitmap() == null || i == 1) {
                    PlaybackToken playbackToken = new PlaybackToken(tokenIssuer.epoch, tokenIssuer.mediaId);
                    A3.E_2.r(this.coroutineScope, null, new BitmapPrefetcher(tokenIssuer, playbackToken, str, this.fallbackAllowedFlow, this.playbackState, null, 1), 3);
                }
                // Restores the shape that a cached for this id, or null if none was cached. The
                // display mode is then set from the value read back.
                FilmShape result = (FilmShape) VideoWallpaperKt.players.get(str);
                this.videoSizeFlow.setValue(result);
                FilmShape filmShape = (FilmShape) this.videoSizeFlow.getValue();
                AppSettings appSettings = AppSettings.INSTANCE;
                this.player.Y(VideoWallpaperKt.getDisplayMode(filmShape, AppSettings.isVideoWallpaperFit()));
                if (!((View) this.viewFlow.getValue() instanceof TextureView) && !WallpaperFrames.canCopy() && i != 3) {
                    PlaybackToken playbackToken2 = new PlaybackToken(tokenIssuer.epoch, tokenIssuer.mediaId);
                    A3.E_2.r(this.coroutineScope, null, new BitmapPrefetcher(this.videoSourceState, playbackToken2, str, this.fallbackAllowedFlow, this.playbackState, null, 0), 3);
                }
            }
        }
    }

    @Override
    public final void x(j1.X_2 info) {
    }

    @Override
    public final void y() {
    }

    @Override
    public final void z(l1.d_2 info) {
    }
}
