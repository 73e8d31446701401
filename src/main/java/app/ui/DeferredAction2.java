/*
 * Holds a deferred action over one target object and one boolean, and runs it when invoked; the
 * kind decides what the target is. The actions set an island session's collapsed field, toggle a
 * Boolean state, choose the restricted startup mode or run a callback. Others start or reset a
 * quiz, pick a render stage for a screensaver playlist, or clear a single-item selection in shared
 * preferences. Only the playlist branch returns something other than Unit.
 */
package app.ui;

import app.family.KidsMode;
import app.family.RestrictionManager;
import app.wallpaper.LruMap;
import app.wallpaper.QuizView;
import app.wallpaper.RenderStage;
import app.wallpaper.TextureSupport;
import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.ScreensaverVideo;

import android.content.Context;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;

public final class DeferredAction2 implements Function0 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public DeferredAction2(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                IslandSessionState islandSessionState = (IslandSessionState) this.target;
                // Assigns the field directly instead of going through setCollapsed.
                islandSessionState.isCollapsed = this.flag;
                break;
            case 1:
                boolean toggle = this.flag;
                MutableState state = (MutableState) this.target;
                if (toggle) {
                    // Flips the stored value only when the flag is set; a false flag leaves it as
                    // it is.
                    state.setValue(!(Boolean) state.getValue());
                }
                return Unit.INSTANCE;
            case 2:
                KidsMode kidsMode = (KidsMode) this.target;
                boolean enable = this.flag;
                RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
                // A false flag clears the startup kind by passing null.
                RestrictionManager.setStartupKind(enable ? kidsMode : null);
                break;
            case 3:
                boolean run = this.flag;
                Function0 action = (Function0) this.target;
                if (run) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                boolean start = this.flag;
                QuizView quizView = (QuizView) this.target;
                if (start) {
                    if (!quizView.started) {
                        // Marked started before the callbacks run, so a repeated start request is
                        // ignored. A false result rolls this back, turns the timer off and
                        // rebuilds the layout.
                        quizView.started = true;
                        if (!((Boolean) quizView.callbacks.invoke()).booleanValue()) {
                            quizView.started = false;
                            quizView.timerDisabled = true;
                            quizView.buildLayout();
                        }
                    }
                } else {
                    // Reset path: reloads the questions, then caps the number asked at the
                    // configured pass count.
                    quizView.questions = quizView.loadQuestions();
                    RestrictionManager restrictionManager2 = RestrictionManager.INSTANCE;
                    int limit = RestrictionManager.getQuizSettings().passCount;
                    List list = quizView.questions;
                    int size = list.size();
                    // Caps the count at the list size, e.g. a pass count of 10 with 6 loaded
                    // questions asks 6, and no questions gives 0.
                    if (limit > size) {
                        limit = size;
                    }
                    quizView.questionCount = limit;
                    // Index and score are zeroed before buildLayout, so the rebuilt layout starts
                    // from the first question.
                    quizView.questionIndex = 0;
                    quizView.correctCount = 0;
                    quizView.buildLayout();
                }
                return Unit.INSTANCE;
            case 5:
                String playlistId = (String) this.target;
                boolean singleVideo = this.flag;
                kotlin.text.Regex pattern = TextureSupport.pattern;
                AerialWallpaperState aerialWallpaperState = AerialWallpaperState.INSTANCE;
                List playlistItems = AerialWallpaperState.INSTANCE.videoPlaylist(playlistId);
                // Texture rendering only when every video is checked as supported within 1.5 s.
                boolean allSupported = false;
                if (!playlistItems.isEmpty()) {
                    // 1,500,000,000 ns, i.e. 1.5 s from now.
                    long deadline = System.nanoTime() + 1500000000L;
                    Iterator iterator = playlistItems.iterator();
                    boolean supported = true;
                    // Keeps going while every checked video is supported; a cached or probed false
                    // ends the loop with allSupported still false.
                    while (supported) {
                        if (!iterator.hasNext()) {
                            allSupported = true;
                            break;
                        }
                        ScreensaverVideo video = (ScreensaverVideo) iterator.next();
                        // An interrupt or a passed deadline stops checking early and counts as not
                        // all supported.
                        if (Thread.currentThread().isInterrupted() || System.nanoTime() >= deadline) {
                            break;
                        }
                        File file = video.file;
                        // Keys the cache by mode, path, size and modification time, so a changed
                        // file or the other mode is probed again, e.g.
                        // "true:/videos/a.mp4:1048576:" followed by the time.
                        String key = singleVideo + ":" + file.getAbsolutePath() + ":" + file.length() + ":" + file.lastModified();
                        LruMap cache = TextureSupport.cache;
                        Boolean cached;
                        // The shared cache is read and written under its own lock, but the probe
                        // runs outside the lock, so a slow file does not hold it.
                        synchronized (cache) {
                            cached = (Boolean) cache.get(key);
                        }
                        if (cached != null) {
                            supported = cached;
                        } else {
                            Object result;
                            try {
                                result = TextureSupport.probeFormat(file);
                            } catch (Throwable e) {
                                result = S0.e_2.q(e);
                            }
                            // A Result.Failure from the probe path is treated like a missing
                            // format.
                            if (result instanceof kotlin.Result.Failure) {
                                result = null;
                            }
                            androidx.media3.common.Format format = (androidx.media3.common.Format) result;
                            // A file whose format cannot be read stops the scan without a cache
                            // entry, leaving allSupported false.
                            if (format == null) {
                                break;
                            }
                            supported = TextureSupport.isSupported(format, singleVideo);
                            synchronized (cache) {
                                cache.put(key, supported);
                            }
                        }
                    }
                }
                // Falls back to AwaitTracks only for a single-video request with exactly one item,
                // and otherwise to Surface, so an empty playlist yields Surface.
                return allSupported ? RenderStage.Texture : singleVideo && playlistItems.size() == 1 ? RenderStage.AwaitTracks : RenderStage.Surface;
            default:
                Context context = (Context) this.target;
                boolean video = this.flag;
                Intrinsics.checkNotNullParameter(context, "context");
                // The flag picks the video or photo key to reset to false. Mode 0 is
                // Context.MODE_PRIVATE, and apply updates memory at once but writes to disk
                // asynchronously.
                context.getSharedPreferences("local_saver_selection", 0).edit().putBoolean(video ? "video_single" : "photo_single", false).apply();
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Same fields with flag first; the argument order only selects this overload.
     */
    public DeferredAction2(boolean flag, Object target, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }
}
