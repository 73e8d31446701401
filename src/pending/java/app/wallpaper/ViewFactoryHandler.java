/*
 * Factory and release callbacks for a view that shows a poster over a video texture, with kind
 * choosing the role. Kind 0 builds the views for a Context, publishes them into the view and
 * controller states, and attaches the player held in mediaSourceState. Any other kind undoes this
 * for a PosterView: it detaches the player, hides the source's controls and resets all three
 * states.
 */
package app.wallpaper;

import android.content.Context;
import app.aerial.uhd.PosterView;
import app.aerial.uhd.VideoTextureView;
import app.preview.MultiLambda;

public final class ViewFactoryHandler implements p3.c_2 {
    public final int kind;
    public final C.g0_2 controller;
    public final C.g0_2 mediaSourceState;
    public final FilmSource source;
    public final C.g0_2 view;

    public ViewFactoryHandler(FilmSource filmSource, C.g0_2 mutableState2, C.g0_2 mutableState22, C.g0_2 mutableState23, int i) {
        this.kind = i;
        this.source = filmSource;
        this.view = mutableState2;
        this.controller = mutableState22;
        this.mediaSourceState = mutableState23;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0:
                Context context = (Context) obj;
                q3.j_2.e(context, "ctx");
                MultiLambda multiLambda = new MultiLambda(this.source, this.view, this.controller, 10);
                VideoTextureView videoTextureView = new VideoTextureView(context, multiLambda);
                PosterView posterView = new PosterView(context, videoTextureView, false, new DownloadRequest(11));
                // The poster is published before its bitmap starts loading and before the texture
                // view is configured.
                this.controller.setValue(posterView);
                posterView.loadPosterBitmap();
                videoTextureView.setOpaque(true);
                videoTextureView.addOnLayoutChangeListener(new LayoutChangeListener(this.mediaSourceState, videoTextureView, 0));
                this.view.setValue(videoTextureView);
                // Attaches whatever player the state holds at this moment, which may be null.
                videoTextureView.setPlayer((s1.q_2) this.mediaSourceState.getValue());
                return posterView;
            default:
                q3.j_2.e((PosterView) obj, "it");
                VideoTextureView value = (VideoTextureView) this.view.getValue();
                if (value != null) {
                    // The player is detached from the stored texture view before the view state is
                    // cleared, because the reference is gone once it is cleared.
                    value.setPlayer(null);
                }
                this.source.setControlsVisible(false);
                // This state held the PosterView in the factory branch and is set to Boolean.FALSE
                // here.
                this.controller.setValue(Boolean.FALSE);
                this.view.setValue(null);
                this.mediaSourceState.setValue(null);
                return a3.n_2.a;
        }
    }
}
