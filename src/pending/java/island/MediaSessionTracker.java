/*
 * Follows one MediaController's callbacks and keeps a small snapshot of the session: playback
 * state, allowed actions, a title key, an artwork key and a version counter. The counter grows
 * whenever the title or artwork changes. Metadata and state callbacks update that snapshot and
 * then run the owner PublishTask, while session destruction runs a separate ActionTask. All three
 * callbacks do nothing unless registered is true. destroy clears registered and mediaKey, so
 * callbacks after it are ignored.
 */
package island;

import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

import app.device.DeviceUtils;
import app.fonts.KeyLookup;
import app.guard.ActionTask;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class MediaSessionTracker extends MediaController.Callback {
    /**
     * Guards all three callbacks; destroy unregisters only when this is true.
     */
    public boolean registered;
    public int playbackState;
    public long actions;
    public String mediaKey;
    public boolean hasMetadata;
    /**
     * Only incremented, never reset, within this class.
     */
    public long metadataVersion;
    public String artworkKey;
    public final MediaController controller;
    public final PublishTask owner;
    public final ActionTask destroyListener;

    public MediaSessionTracker(MediaController viewModel, PublishTask onMetaOrStateChanged, ActionTask onSessionDestroyed) {
        this.controller = viewModel;
        this.owner = onMetaOrStateChanged;
        this.destroyListener = onSessionDestroyed;
    }

    /**
     * Unregister errors go to S0.e_2.q instead of propagating. The fields below are cleared
     * whether or not unregistering succeeded.
     */
    public final void destroy() {
        if (this.registered) {
            try {
                this.controller.unregisterCallback(this);
            }
            catch (Throwable exception) {
                S0.e_2.q(exception);
            }
        }
        this.registered = false;
        this.mediaKey = null;
    }

    /**
     * When no title can be read, mediaKey and artworkKey are left untouched, so a missing title
     * never bumps the version.
     */
    public final void updateMetadata(final MediaMetadata metadata) {
        Object value;
        if (metadata != null) {
            try {
                value = DeviceUtils.getTrackTitle(metadata);
            }
            catch (Throwable exception) {
                value = S0.e_2.q(exception);
            }
        }
        else {
            value = null;
        }
        // A Result.Failure from the catch branch counts as no title.
        final String title = (String)(value instanceof Result.Failure ? null : value);
        this.hasMetadata = title != null;
        if (title != null) {
            String joinToString = null;
            if (metadata != null) {
                // The five metadata keys, a "|" argument and a KeyLookup over the metadata go to
                // b3.r_2.x0. Its result, or an empty string when null, forms the first part of
                // artworkKey.
                joinToString = b3.r_2.x0(b3.n_2.P(new String[] { "android.media.metadata.MEDIA_ID", "android.media.metadata.ALBUM", "android.media.metadata.ART_URI", "android.media.metadata.ALBUM_ART_URI", "android.media.metadata.DISPLAY_ICON_URI" }), "|", null, null, new KeyLookup(7, metadata), 30);
            }
            // Artwork falls back from ART to ALBUM_ART to DISPLAY_ICON.
            Bitmap bitmap = null;
            if (metadata != null) {
                bitmap = metadata.getBitmap("android.media.metadata.ART");
            }
            if (bitmap == null && metadata != null) {
                bitmap = metadata.getBitmap("android.media.metadata.ALBUM_ART");
            }
            if (bitmap == null && metadata != null) {
                bitmap = metadata.getBitmap("android.media.metadata.DISPLAY_ICON");
            }
            // Appends the bitmap generation id, or 0 when there is no bitmap, so a new bitmap
            // under unchanged URIs still changes the key. For example, a first part "abc" with
            // generation 5 gives "abc|5".
            final String string2 = (joinToString == null ? "" : joinToString) + "|" + (bitmap != null ? bitmap.getGenerationId() : 0);
            // The version grows when either the title or the artwork key differs. For example, the
            // same title going from "abc|5" to "abc|6" bumps it once.
            if (!title.equals(this.mediaKey) || !Intrinsics.areEqual(string2, this.artworkKey)) {
                ++this.metadataVersion;
            }
            this.mediaKey = title;
            this.artworkKey = string2;
        }
    }

    @Override
    public final void onMetadataChanged(final MediaMetadata mediaMetadata) {
        if (!this.registered) {
            return;
        }
        final int state = this.playbackState;
        // 3 and 2 are PlaybackState.STATE_PLAYING and STATE_PAUSED. In any other state, metadata
        // is followed only once a title key already exists; otherwise the owner is not run.
        if (state == 3 || state == 2 || this.mediaKey != null) {
            this.updateMetadata(mediaMetadata);
            this.owner.run();
        }
    }

    @Override
    public final void onPlaybackStateChanged(final PlaybackState state) {
        if (!this.registered) {
            return;
        }
        int state2;
        // A null state counts as STATE_NONE with no actions.
        if (state != null) {
            state2 = state.getState();
        }
        else {
            state2 = 0;
        }
        long newActions;
        if (state != null) {
            newActions = state.getActions();
        }
        else {
            newActions = 0L;
        }
        // Repeated reports with the same state and actions do nothing, so the owner is not run for
        // them.
        if (this.playbackState != state2 || this.actions != newActions) {
            this.playbackState = state2;
            this.actions = newActions;
            // On reaching STATE_PLAYING without a known title, metadata is pulled from the
            // controller directly.
            if (state2 == 3 && (!this.hasMetadata || this.mediaKey == null)) {
                Object metadata;
                try {
                    metadata = this.controller.getMetadata();
                }
                catch (Throwable exception) {
                    // Any exception becomes a value that updateMetadata receives as null when it
                    // is a Result.Failure.
                    metadata = S0.e_2.q(exception);
                }
                this.updateMetadata((MediaMetadata)(metadata instanceof Result.Failure ? null : metadata));
            }
            // STATE_NONE, STATE_STOPPED and STATE_ERROR drop the title key, so later metadata
            // changes are ignored until playing or paused. This runs after the fetch above, which
            // happens only for STATE_PLAYING, so the two never clash.
            if (state2 == 0 || state2 == 1 || state2 == 7) {
                this.mediaKey = null;
            }
            this.owner.run();
        }
    }

    @Override
    public final void onSessionDestroyed() {
        if (!this.registered) {
            return;
        }
        // Only signals the listener; unregistering is left to destroy.
        this.destroyListener.run();
    }
}
