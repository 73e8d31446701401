/*
 * Layout-change listener that refits a video texture view whenever its layout changes. It reads
 * the current player from playerState, and when a player exists it takes that player's video size.
 * Kind 0 calls WallpaperFrames.fitTransform only if the size is non-null; any other kind calls
 * VideoWallpaperKt.applyAspectScale with the fit-mode setting. The bounds passed to onLayoutChange
 * are not used.
 */
package app.wallpaper;

import android.view.View;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final MutableState2 playerState;

    public final VideoTextureView surfaceHolder;

    /**
     * 0 selects the fitTransform path, and every other value selects the applyAspectScale path.
     */
    public final int listenerKind;

    public LayoutChangeListener(MutableState2 mutableState2, VideoTextureView videoTextureView, int listenerKind) {
        this.listenerKind = listenerKind;
        this.playerState = mutableState2;
        this.surfaceHolder = videoTextureView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int i5, int i6, int i7, int i8) {

        switch (this.listenerKind) {
            case 0: {
                // With no player in the state, the layout change is ignored.
                ExoPlayer player = (ExoPlayer) this.playerState.getValue();
                if (player != null) {
                    ((ExoPlayerImpl) player).i0();

                    VideoSize videoSize = ((ExoPlayerImpl) player).m0;
                    if (videoSize != null)
                        WallpaperFrames.fitTransform(this.surfaceHolder, videoSize);
                }
                return;
            }
            default: {
                ExoPlayer player = (ExoPlayer) this.playerState.getValue();
                if (player != null) {
                    ((ExoPlayerImpl) player).i0();

                    VideoSize videoSize = ((ExoPlayerImpl) player).m0;
                    Intrinsics.d(videoSize, "getVideoSize(...)");
                    VideoWallpaperKt.applyAspectScale(this.surfaceHolder, videoSize, AppSettings.isVideoWallpaperFit());
                }
                return;
            }
        }
    }
}
