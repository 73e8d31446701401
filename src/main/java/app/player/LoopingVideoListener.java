/*
 * Once its MediaPlayer is prepared, starts the VideoView, looping and muted by setting both
 * channel volumes to zero.
 */
package app.player;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class LoopingVideoListener implements MediaPlayer.OnPreparedListener {
    public final VideoView videoView;

    public LoopingVideoListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
        mp.setVolume(0f, 0f);
        videoView.start();
    }
}
