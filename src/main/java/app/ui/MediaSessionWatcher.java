/*
 * Follows one media session through MediaController callbacks and keeps a summary of it: playback
 * state and actions, title, artist and a key for the track's ids and artwork. Callbacks act only
 * while connected; metadata and playback changes update the summary and then call listener, and a
 * destroyed session calls sessionWatcher. changeCount rises whenever the title or the track key
 * differs from the last one seen.
 */
package app.ui;

import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

import kotlin.Result.Failure;
import kotlin.collections.ArraysKt;
import collections.CollectionOps;
import kotlin.jvm.internal.Intrinsics;
import app.render.KeyedLambda;
import app.support.Failures;

public final class MediaSessionWatcher extends MediaController.Callback {
    /**
     * Each callback does nothing while this is false; disconnect clears it.
     */
    public boolean connected;
    /**
     * Last seen state and actions; a callback repeating both is dropped.
     */
    public int playbackState = 0;
    public long playbackActions = 0;
    public String title;
    public String artist;
    /**
     * Whether the last metadata gave a title; unlike title it is not cleared when playback stops.
     */
    public boolean hasTitle;
    public long changeCount = 0;
    public String artKey;
    public final MediaController controller;
    public final String packageName;
    public final kotlin.jvm.functions.Function0 listener;
    public final kotlin.jvm.functions.Function0 sessionWatcher;

    public MediaSessionWatcher(MediaController mediaController, String str, kotlin.jvm.functions.Function0 delegatingTask, kotlin.jvm.functions.Function0 actionTask) {
        this.controller = mediaController;
        this.packageName = str;
        this.listener = delegatingTask;
        this.sessionWatcher = actionTask;
    }

    /**
     * Unregisters only when connected and drops any failure; title is cleared but artKey kept, so
     * the next title seen counts as a change even for the same track.
     */
    public final void disconnect() {
        if (this.connected) {
            try {
                this.controller.unregisterCallback(this);
            } catch (Throwable th) {
                Failures.createFailure(th);
            }
        }
        this.connected = false;
        this.title = null;
    }

    public final void updateMetadata(MediaMetadata mediaMetadata) {
        Bitmap bitmap;
        Object b2;
        Object b3;
        Object q;
        if (mediaMetadata != null) {
            try {
                b2 = MediaUtils.extractTitle(mediaMetadata);
            } catch (Throwable th) {
                b2 = Failures.createFailure(th);
            }
        } else {
            b2 = null;
        }
        // A title that fails to extract counts as missing, which leaves title and artKey untouched
        // below; artist is still refreshed.
        String str = (String) (b2 instanceof Failure ? null : b2);
        this.hasTitle = str != null;
        if (mediaMetadata != null) {
            try {
                String[] keys = {
                        "android.media.metadata.ARTIST",
                        "android.media.metadata.DISPLAY_SUBTITLE",
                        "android.media.metadata.ALBUM_ARTIST",
                        "android.media.metadata.AUTHOR"
                };
                // The first of these keys with non-empty text supplies the artist, or null if none
                // has any.
                b3 = MediaUtils.firstNonEmptyText(mediaMetadata, keys);
            } catch (Throwable th2) {
                b3 = Failures.createFailure(th2);
            }
        } else {
            b3 = null;
        }
        this.artist = (String) (b3 instanceof Failure ? null : b3);
        if (str != null) {
            // Key built from the media ids and the artwork, used to notice track changes.
            if (mediaMetadata != null) {
                q = CollectionOps.joinToString(ArraysKt.asList(new String[]{
                        "android.media.metadata.MEDIA_ID",
                        "android.media.metadata.ALBUM",
                        "android.media.metadata.ART_URI",
                        "android.media.metadata.ALBUM_ART_URI",
                        "android.media.metadata.DISPLAY_ICON_URI"
                }), "|", null, null, new KeyedLambda(6, mediaMetadata), 30);
            } else {
                q = null;
            }
            // Artwork is looked up as ART, then ALBUM_ART, then DISPLAY_ICON; the first non-null
            // bitmap wins.
            if (mediaMetadata == null || (bitmap = mediaMetadata.getBitmap("android.media.metadata.ART")) == null) {
                Bitmap bitmap2 = mediaMetadata != null ? mediaMetadata.getBitmap("android.media.metadata.ALBUM_ART") : null;
                bitmap = bitmap2 == null ? mediaMetadata != null ? mediaMetadata.getBitmap("android.media.metadata.DISPLAY_ICON") : null : bitmap2;
            }
            // The bitmap's generation id, or 0 without one, is appended, so a new image with the
            // same ids still changes the key: "ids|0" differs from "ids|17".
            String str2 = (q == null ? "" : q).toString() + "|" + (bitmap != null ? bitmap.getGenerationId() : 0);
            if (!str.equals(this.title) || !Intrinsics.areEqual(str2, this.artKey)) {
                this.changeCount++;
            }
            this.title = str;
            this.artKey = str2;
        }
    }

    @Override
    public final void onMetadataChanged(MediaMetadata mediaMetadata) {
        if (this.connected) {
            int i = this.playbackState;
            // PlaybackState 3 is playing and 2 is paused; metadata in other states is ignored
            // until a title is known.
            if (i == 3 || i == 2 || this.title != null) {
                updateMetadata(mediaMetadata);
                this.listener.invoke();
            }
        }
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackState playbackState) {
        if (this.connected) {
            // A null PlaybackState counts as state 0 with no actions.
            int state = playbackState != null ? playbackState.getState() : 0;
            long actions = playbackState != null ? playbackState.getActions() : 0L;
            if (this.playbackState == state && this.playbackActions == actions) {
                return;
            }
            this.playbackState = state;
            this.playbackActions = actions;
            // When playback starts without a title, metadata is fetched directly, since an earlier
            // onMetadataChanged may have been skipped by its state check; a failed fetch counts as
            // no metadata.
            if (state == 3 && (!this.hasTitle || this.title == null)) {
                Object b2;
                try {
                    b2 = this.controller.getMetadata();
                } catch (Throwable th) {
                    b2 = Failures.createFailure(th);
                }
                updateMetadata((MediaMetadata) (b2 instanceof Failure ? null : b2));
            }
            // States 0 (none), 1 (stopped) and 7 (error) clear the title, so the next metadata
            // counts as a new track.
            if (state == 0 || state == 1 || state == 7) {
                this.title = null;
            }
            this.listener.invoke();
        }
    }

    @Override
    public final void onSessionDestroyed() {
        if (this.connected) {
            // Only reports the destruction; connected is left as it was.
            this.sessionWatcher.invoke();
        }
    }
}
