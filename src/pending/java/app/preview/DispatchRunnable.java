package app.preview;

import app.animation.ActivityHost;

import app.compose.SoundEffect;

import app.aerial.AerialSupport;

import app.aerial.guard.GuardBootWatch;
import app.aerial.guard.GuardController;
import app.aerial.guard.GuardHelper;
import app.aerial.guard.HomeGuardController;

import aerial.sources.DiagLog;
import aerial.sources.EmojiMetadataHolder;
import aerial.sources.ServiceWaiter;
import aerial.sources.SourceChangeDebouncer;

import app.aerial.uhd.VideoTextureView;

import app.display.CounterHolder;
import app.display.TimeoutHandler;

import app.update2.PageListener;
import app.update2.UpdateManager;
import app.update2.UpdateSession;
import app.update2.UpdateUploads;

import app.wallpaper.MediaThumbnailLoader;
import app.wallpaper.QuizView;

import app.wallpaper2.AerialWallpaperState;

import textinput.UiActionRunner;

import bandwidth.NetworkStateHolder;
import bandwidth.NetworkStateTracker;
import bandwidth.SignalSampler;

import androidx.compose.ui.contentcapture.ContentCaptureEvent;
import androidx.compose.ui.contentcapture.ContentCaptureEventType;
import capture.ContentCaptureTask;

import callbacks.Closer;

import filemap.LazyFactory;

import support.Failures;
import support.TypefaceCompatLoader;

import tracing.EmojiTraceConfig;

import fonts.FontFetchResult;

import a3.Pair2;

import android.content.Context;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.orchard.tv.guard.HomeGuardService;
import app.orchard.tv.guard.RevivalListener;

import activity.OwnerHost;
import activity.PendingRunnableHolder;

import emoji.EmojiFontLoadTask;

import i.k_2;

import audio.AudioSessionFactory;

import media.ActionNames;
import media.AudioSessionCallback;
import media.AudioSessionState;
import media.NetworkCountryTask;
import media.PlaybackHandler;
import media.PlaybackLogger;

import androidx.compose.ui.platform.AndroidComposeView;
import platform.LayoutTask;

import kotlin.jvm.functions.Function0;

import render.DrawableRenderer;

import s1.D_2;
import s1.MessageDeliveryException;
import s1.PlayerMessageQueue;
import s1.ReceiverRegistration;

import t1.EventDispatch;

import progress.PlaybackState2;
import progress.ProgressPoller;

import timing.CountdownTimer;

import java.nio.MappedByteBuffer;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * One runnable type whose action is chosen by kind. target must have the type that kind casts to,
 * or run throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                SupportPanel supportPanel = (SupportPanel) obj;
                if (supportPanel.needsRelayout) {
                    supportPanel.rebuild();
                    return;
                }
                return;
            case 1:
                RevivalListener revivalListener = (RevivalListener) obj;
                if (!revivalListener.destroyed && revivalListener.checking) {
                    GuardController guardController = GuardController.INSTANCE;
                    // Disabled auto recovery ends the check only once the user is unlocked. While
                    // locked, the retries keep going.
                    if (!GuardController.isUserUnlocked2(revivalListener) || HomeGuardController.INSTANCE.isAutoRecoveryEnabled(revivalListener)) {
                        List list = HomeGuardService.recheckDelays;
                        if (GuardHelper.isServiceBound()) {
                            GuardBootWatch.requestRecovery(revivalListener);
                            revivalListener.checking = false;
                            revivalListener.outcome = "guard bound";
                            RevivalListener.logEvent("guard bound");
                            return;
                        }
                        int i2 = revivalListener.attempts;
                        if (i2 >= 6) {
                            revivalListener.checking = false;
                            revivalListener.outcome = "retry window exhausted; guard still unbound";
                            RevivalListener.logEvent("retry window exhausted; guard still unbound");
                            return;
                        }
                        // The attempt counts even while the user is still locked, so waiting for
                        // unlock uses up the same six tries.
                        revivalListener.attempts = i2 + 1;
                        if (GuardController.isUserUnlocked2(revivalListener)) {
                            Object result;
                            try {
                                DiagLog diagLog = DiagLog.instance;
                                diagLog.initLogFile(revivalListener);
                                // setupDone makes recordRevival run at most once per listener,
                                // however many attempts follow.
                                if (!revivalListener.setupDone) {
                                    revivalListener.setupDone = true;
                                    GuardController.recordRevival(revivalListener);
                                }
                                RevivalListener.logEvent("attempt " + revivalListener.attempts + ": unlocked, guard unbound; requesting recovery");
                                guardController.recoverGuard(revivalListener);
                                // Failures are captured into result instead of thrown, so a
                                // failing attempt is logged and still rescheduled below.
                                result = guardController.rebindGuard(revivalListener, false, false);
                            } catch (Throwable th) {
                                result = Failures.createFailure(th);
                            }
                            Throwable failure = a3.j_2.a(result);
                            if (failure != null) {
                                StringBuilder sb = new StringBuilder("attempt ");
                                sb.append(revivalListener.attempts);
                                sb.append(" failed: ");
                                sb.append(failure.getClass().getSimpleName());
                                sb.append(": ");
                                sb.append(failure.getMessage());
                                RevivalListener.logEvent(sb.toString());
                            }
                        } else {
                            StringBuilder sb2 = new StringBuilder("attempt ");
                            sb2.append(revivalListener.attempts);
                            sb2.append(": waiting for user unlock");
                            RevivalListener.logEvent(sb2.toString());
                        }
                        int attempts = revivalListener.attempts;
                        // The delay is indexed by the attempt count just incremented, so it runs 1
                        // to 6. At 6 the table is skipped and 5000 ms is used, and the next run
                        // stops at the exhausted check. For example, attempts 5 becomes 6, waits
                        // 5000 ms, then ends.
                        revivalListener.handler.postDelayed(revivalListener.checkTask, attempts >= 0 && attempts < 6 ? RevivalListener.retryDelaysMs[attempts] : 5000L);
                        return;
                    }
                    revivalListener.checking = false;
                    revivalListener.outcome = "automatic recovery disabled";
                    RevivalListener.logEvent("automatic recovery disabled");
                    return;
                }
                return;
            case 2:
                ((TimeoutHandler) obj).listener.onTimeout();
                return;
            case 3:
                ((CounterHolder) obj).count--;
                return;
            case 4:
                SourceChangeDebouncer sourceChangeDebouncer = (SourceChangeDebouncer) obj;
                // pending is cleared before the provider runs, so a change arriving during the
                // callback schedules a fresh check.
                if (sourceChangeDebouncer.pending) {
                    sourceChangeDebouncer.pending = false;
                    Pair2 pair2 = (Pair2) ((Function0) sourceChangeDebouncer.sourceProvider).invoke();
                    // The callback fires only when the current source matches the expected one. A
                    // null source never matches.
                    if (pair2 != null && pair2.equals(sourceChangeDebouncer.expected)) {
                        sourceChangeDebouncer.callback.onChange(sourceChangeDebouncer.payload);
                    }
                    // Read again after the callback so lastSource reflects any change the callback
                    // made.
                    sourceChangeDebouncer.lastSource = (Pair2) ((Function0) sourceChangeDebouncer.sourceProvider).invoke();
                    return;
                }
                return;
            case 5:
                ((ServiceWaiter) obj).latch.countDown();
                return;
            case 6:
                VideoTextureView videoTextureView = (VideoTextureView) obj;
                s1.q_2 player = videoTextureView.player;
                Surface surface = videoTextureView.surface;
                if (videoTextureView.started && !videoTextureView.released && !videoTextureView.detached && !videoTextureView.rebindDone && player != null) {
                    D_2 exoPlayerImpl = (D_2) player;
                    if (exoPlayerImpl.D() == 3 && !exoPlayerImpl.C() && surface != null && surface.isValid() && videoTextureView.surfaceTexture != null && videoTextureView.isAttachedToWindow()) {
                        // Set before rebinding, so even if a later call throws, this rebind is
                        // attempted at most once per view.
                        videoTextureView.rebindDone = true;
                        exoPlayerImpl.i0();
                        if (surface == exoPlayerImpl.W) {
                            exoPlayerImpl.r();
                        }
                        exoPlayerImpl.Z(surface);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                ((MediaThumbnailLoader) obj).load();
                return;
            case 8:
                QuizView quizView = (QuizView) obj;
                View findFocus = quizView.findFocus();
                if (findFocus == null) {
                    // When nothing currently has focus, the last focused view supplies the tag.
                    findFocus = quizView.lastFocusedView;
                }
                // The tag is taken before refreshContent, which may replace the views. Focus is
                // then found again by tag on the new view.
                Object tag = findFocus != null ? findFocus.getTag() : null;
                quizView.refreshContent();
                if (tag != null) {
                    View findViewWithTag = quizView.findViewWithTag(tag);
                    if (findViewWithTag != null) {
                        quizView.focusView(findViewWithTag);
                        return;
                    }
                    return;
                }
                return;
            case 9:
                UpdateUploads.discardUpload((PageListener) obj);
                return;
            case 10:
                UpdateSession updateSession = (UpdateSession) obj;
                // Acts only if this session is still the active check. A runnable left over for a
                // replaced session does nothing.
                if (UpdateManager.activeCheck == updateSession) {
                    UpdateManager updateManager = UpdateManager.instance;
                    UpdateManager.abandonAndOpenInstaller(updateSession.sessionId, updateSession.context, "confirmation page of session " + updateSession.sessionId + " closed at once");
                    return;
                }
                return;
            case 11:
                ActivityHost activityHost = (ActivityHost) obj;
                Object refreshResult;
                try {
                    AerialWallpaperState.instance.refreshVideoList();
                    refreshResult = Unit.INSTANCE;
                } catch (Throwable th2) {
                    refreshResult = Failures.createFailure(th2);
                }
                // A failed refresh is only logged. onRefreshFinished(true) is still called, and a
                // null host is skipped.
                Throwable refreshFailure = a3.j_2.a(refreshResult);
                if (refreshFailure != null) {
                    Log.w("AerialPhone", "video list refresh failed", refreshFailure);
                }
                if (activityHost != null) {
                    activityHost.onRefreshFinished(true);
                    return;
                }
                return;
            case 12:
                ContentCaptureTask contentCaptureTask = (ContentCaptureTask) obj;
                if (contentCaptureTask.isEnabled()) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        AndroidComposeView composeOwner = contentCaptureTask.view;
                        // Layout runs first so the semantics nodes compared below reflect the
                        // current frame.
                        composeOwner.measureAndLayout(true);
                        k_2 previousIds = contentCaptureTask.previousIds;
                        int[] elements = previousIds.b;
                        long[] jArr = previousIds.a;
                        int length = jArr.length - 2;
                        // Walks the set's metadata words; a byte below 0x80 marks an occupied slot.
                        if (length >= 0) {
                            int i3 = 0;
                            while (true) {
                                long j = jArr[i3];
                                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // For every word except the last, i4 is 8; for the last word
                                    // (i3 == length) the shift yields 1, so i4 is 7 and the loop
                                    // ends after it. With length 2, words 0 and 1 give 8 slots
                                    // each and word 2 gives 7.
                                    int i4 = 8 - ((~(i3 - length)) >>> 31);
                                    for (int i5 = 0; i5 < i4; i5++) {
                                        if ((255 & j) < 128) {
                                            // Each word covers eight slots, so word 2, slot 5
                                            // reads elements[21].
                                            int id = elements[(i3 << 3) + i5];
                                            if (!contentCaptureTask.currentSemanticsNodes().contains(id)) {
                                                contentCaptureTask.pendingEvents.add(new ContentCaptureEvent(id, contentCaptureTask.currentTime, ContentCaptureEventType.VIEW_DISAPPEAR, null));
                                                contentCaptureTask.eventSignal.send(Unit.INSTANCE);
                                            }
                                        }
                                        // Moves the next slot's byte into the low eight bits for
                                        // the test above.
                                        j >>= 8;
                                    }
                                    if (i4 != 8) {
                                        break;
                                    }
                                }
                                if (i3 == length) {
                                    break;
                                } else {
                                    i3++;
                                }
                            }
                        }
                        // Disappear events must be queued before appear events and before the
                        // snapshot is replaced. Otherwise the diff would compare against the new
                        // state and report nothing.
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            contentCaptureTask.sendAppearEvents(composeOwner.getSemanticsOwner().getRootNode(), contentCaptureTask.previousRoot);
                        } finally {
                            Trace.endSection();
                        }
                        // The snapshot is updated only after both diffs, and changesPending is
                        // cleared last. If any step throws, the flag stays set.
                        contentCaptureTask.updateSemanticsSnapshot(contentCaptureTask.currentSemanticsNodes());
                        contentCaptureTask.notifyChanges();
                        contentCaptureTask.changesPending = false;
                        return;
                    } finally {
                        Trace.endSection();
                    }
                } else {
                    return;
                }
            case 13:
                throw null;
            case 14:
                ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) obj;
                LifecycleRegistry registry = processLifecycleOwner.registry;
                // ON_PAUSE is sent first, and ON_STOP only if a pause was sent and nothing is
                // started. This keeps the two events in order.
                if (processLifecycleOwner.resumedCounter == 0) {
                    processLifecycleOwner.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (processLifecycleOwner.startedCounter == 0 && processLifecycleOwner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    processLifecycleOwner.stopSent = true;
                    return;
                }
                return;
            case 15:
                PendingRunnableHolder pendingRunnableHolder = (PendingRunnableHolder) obj;
                Runnable runnable = pendingRunnableHolder.pendingRunnable;
                // The runnable runs before the field is cleared. If it throws, it stays pending.
                if (runnable != null) {
                    runnable.run();
                    pendingRunnableHolder.pendingRunnable = null;
                    return;
                }
                return;
            case 16:
                OwnerHost.runPending((OwnerHost) obj);
                return;
            case 17:
                loadEmojiFont();
                return;
            case 18:
                refreshNetworkState();
                return;
            case 19:
                AndroidComposeView composeOwner2 = (AndroidComposeView) obj;
                // The flag is cleared before checking. Only a stored ACTION_HOVER_EXIT is
                // replayed, and any other stored event throws.
                composeOwner2.hoverExitReceived = false;
                MotionEvent motionEvent = composeOwner2.previousMotionEvent;
                Intrinsics.checkNotNull(motionEvent);
                if (motionEvent.getActionMasked() == 10) {
                    composeOwner2.sendMotionEvent(motionEvent);
                    return;
                }
                throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.");
            case 20:
                UiActionRunner uiActionRunner = (UiActionRunner) obj;
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    uiActionRunner.run();
                    return;
                } finally {
                    Trace.endSection();
                }
            case 21:
                LayoutTask layoutTask = (LayoutTask) obj;
                Trace.beginSection("measureAndLayout");
                try {
                    layoutTask.view.measureAndLayout(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    layoutTask.checkForSemanticsChanges();
                } finally {
                    Trace.endSection();
                }
                // Cleared after the semantics check, so if layout or the check throws, the flag
                // stays set.
                layoutTask.semanticsCheckScheduled = false;
                return;
            case 22:
                SoundEffect soundEffect = (SoundEffect) obj;
                ((Context) soundEffect.context).unregisterReceiver((ReceiverRegistration) soundEffect.receiver);
                return;
            case 23:
                ReceiverRegistration receiverRegistration = (ReceiverRegistration) obj;
                // Playback is updated only while the registration is still active, so a late post
                // after unregistering does nothing.
                if (receiverRegistration.state.registered) {
                    receiverRegistration.owner.player.updatePlayback(3, false);
                    return;
                }
                return;
            case 24:
                D_2 exoPlayerImpl2 = (D_2) obj;
                AudioSessionState audioSessionState = exoPlayerImpl2.K;
                Context context = exoPlayerImpl2.m;
                String str = ActionNames.info;
                Integer audioSessionId = Integer.valueOf(AudioSessionFactory.getAudioManager(context).generateAudioSessionId());
                // The new id is stored on the state before the callback is posted. If the
                // handler's thread has ended, the callback is dropped.
                audioSessionState.audioSessionId = audioSessionId;
                AudioSessionCallback audioSessionCallback = new AudioSessionCallback(audioSessionState, audioSessionId, 1);
                PlaybackHandler playbackHandler = (PlaybackHandler) audioSessionState.callbackHandler;
                if (playbackHandler.handler.getLooper().getThread().isAlive()) {
                    playbackHandler.post(audioSessionCallback);
                    return;
                }
                return;
            case 25:
                deliverExternalMessage();
                return;
            case 26:
                t1.d_2 analyticsCollector = (t1.d_2) obj;
                t1.a_2 eventTime = analyticsCollector.H();
                analyticsCollector.M(eventTime, 1028, new EventDispatch(eventTime, 10));
                analyticsCollector.f.d();
                return;
            case 27:
                ProgressPoller progressPoller = (ProgressPoller) obj;
                long j2 = progressPoller.idleMs;
                // Once idle time reaches 300000 ms, which is five minutes, a refresh is flagged
                // and the idle count restarts from zero.
                if (j2 >= 300000) {
                    ((PlaybackState2) progressPoller.host.state).needsRefresh = true;
                    progressPoller.idleMs = 0L;
                    return;
                }
                return;
            default:
                // Every kind not listed above, including negative ones, lands here and must carry
                // a CountdownTimer.
                CountdownTimer countdownTimer = (CountdownTimer) obj;
                synchronized (countdownTimer.lock) {
                    if (!countdownTimer.cancelled) {
                        // Reaching exactly zero completes the timer, and going below zero fails
                        // it. From remaining 2, the first tick leaves 1, the second completes, and
                        // a third fails with IllegalStateException. A cancelled timer ignores
                        // ticks.
                        long j3 = countdownTimer.remaining - 1;
                        countdownTimer.remaining = j3;
                        if (j3 <= 0) {
                            if (j3 < 0) {
                                countdownTimer.fail(new IllegalStateException());
                                return;
                            } else {
                                countdownTimer.complete();
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                    return;
                }
        }
    }

    public DispatchRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    // The first argument is not used.
    public DispatchRunnable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj2;
    }

    private final void loadEmojiFont() {
        EmojiFontLoadTask emojiFontLoadTask = (EmojiFontLoadTask) this.target;
        synchronized (emojiFontLoadTask.lock) {
            // A null callback means the task is already finished or cleaned up, so no fetch is
            // started.
            if (emojiFontLoadTask.callback == null) {
                return;
            }
        }
        try {
            FontFetchResult d = emojiFontLoadTask.fetchFonts();
            int i = d.resultCode;
            if (i == 2) {
                synchronized (emojiFontLoadTask.lock) {
                }
            }
            // Any non-zero result code is thrown and reported through onFailed in the catch below.
            if (i != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + i + ")");
            }
            EmojiMetadataHolder emojiMetadataHolder;
            int i2 = EmojiTraceConfig.level;
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
            try {
                Context context = emojiFontLoadTask.context;
                FontFetchResult[] fonts = new FontFetchResult[]{d};
                DrawableRenderer.beginTrace("TypefaceCompat.createFromFontInfo");
                Typeface u;
                try {
                    u = TypefaceCompatLoader.impl.createFromFontInfo(context, fonts);
                } finally {
                    Trace.endSection();
                }
                MappedByteBuffer buffer = LazyFactory.mapFile(emojiFontLoadTask.context, d.uri);
                if (buffer == null || u == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                try {
                    emojiMetadataHolder = new EmojiMetadataHolder(u, Failures.readMetadata(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock because it can be cleared while the font
            // loads. cleanUp runs after both success and failure.
            synchronized (emojiFontLoadTask.lock) {
                Closer closer = emojiFontLoadTask.callback;
                if (closer != null) {
                    closer.onLoaded(emojiMetadataHolder);
                }
            }
            emojiFontLoadTask.cleanUp();
        } catch (Throwable th) {
            synchronized (emojiFontLoadTask.lock) {
                Closer closer2 = emojiFontLoadTask.callback;
                if (closer2 != null) {
                    closer2.onFailed(th);
                }
            }
            emojiFontLoadTask.cleanUp();
        }
    }

    private final void refreshNetworkState() {
        NetworkCountryTask networkCountryTask = (NetworkCountryTask) this.target;
        NetworkStateHolder networkStateHolder = (NetworkStateHolder) networkCountryTask.trackerRef.get();
        if (networkStateHolder != null) {
            int networkType = networkCountryTask.networkTypeSource.getNetworkType();
            NetworkStateTracker networkStateTracker2 = networkStateHolder.tracker;
            synchronized (networkStateTracker2) {
                int i = networkStateTracker2.networkType;
                // Acts only when no network type has been recorded yet or the tracker resets on
                // every change. The same type with a known country is a no-op.
                if (i == 0 || networkStateTracker2.resetOnNetworkChange) {
                    if (i == networkType && networkStateTracker2.countryCode != null) {
                        return;
                    }
                    networkStateTracker2.networkType = networkType;
                    // These types are stored but leave the estimate, counters and sampler
                    // untouched.
                    if (networkType == 1 || networkType == 0 || networkType == 8) {
                        return;
                    }
                    if (networkStateTracker2.countryCode == null) {
                        Context context = networkStateTracker2.context;
                        String str = ActionNames.info;
                        String countryCode;
                        TelephonyManager telephonyManager;
                        String networkCountryIso;
                        // Prefers the network's country ISO and falls back to the default locale's
                        // country when it is empty or unavailable. Both are upper-cased.
                        if (context != null && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                                && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                            countryCode = AerialSupport.toUpperAscii(networkCountryIso);
                        } else {
                            countryCode = AerialSupport.toUpperAscii(Locale.getDefault().getCountry());
                        }
                        networkStateTracker2.countryCode = countryCode;
                    }
                    networkStateTracker2.bitrateEstimate = networkStateTracker2.initialBitrate(networkType);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // With no active streams the elapsed time reported is 0, so the interval since
                    // the last sample is dropped.
                    networkStateTracker2.notifySample(networkStateTracker2.streamCount > 0 ? (int) (elapsedRealtime - networkStateTracker2.sampleStartMs) : 0, networkStateTracker2.sampleBytes, networkStateTracker2.bitrateEstimate);
                    // All byte and time counters and the sampler restart from now, so samples from
                    // the previous network do not mix into the new estimate.
                    networkStateTracker2.sampleStartMs = elapsedRealtime;
                    networkStateTracker2.sampleBytes = 0L;
                    networkStateTracker2.totalBytes = 0L;
                    networkStateTracker2.totalElapsedMs = 0L;
                    SignalSampler signalSampler = networkStateTracker2.sampler;
                    signalSampler.samples.clear();
                    signalSampler.sortOrder = -1;
                    signalSampler.nextIndex = 0;
                    signalSampler.totalWeight = 0;
                }
            }
        }
    }

    private final void deliverExternalMessage() {
        PlayerMessageQueue playerMessageQueue = (PlayerMessageQueue) this.target;
        try {
            // Empty block: only acquires and releases the monitor.
            synchronized (playerMessageQueue) {
            }
            try {
                playerMessageQueue.target.handleMessage(playerMessageQueue.type, playerMessageQueue.payload);
            } finally {
                // Marked processed in finally, so the message is settled even when the handler
                // throws.
                playerMessageQueue.markAsProcessed(true);
            }
        } catch (MessageDeliveryException e) {
            PlaybackLogger.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
            // Logged, then rethrown unchecked so the failure still surfaces on this thread.
            throw new RuntimeException(e);
        }
    }
}
