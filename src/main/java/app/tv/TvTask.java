package app.tv;

import android.media.tv.TvContract;
import android.media.tv.TvView;

/**
 * A delayed TvView job picked by kind. Kind 6 (the only one the first commit builds) tunes the
 * view to the pass-through input channel, unless the view's tag moved on while it waited.
 */
public final class TvTask implements Runnable {
    public final TvView view;
    public final String tag;
    public final String channel;
    public final int kind;

    public TvTask(TvView view, String tag, String channel, int kind) {
        this.view = view;
        this.tag = tag;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6:
                // A newer request retagged the view; that request's own task tunes it.
                if (tag.equals(view.getTag())) {
                    view.tune(channel, TvContract.buildChannelUriForPassthroughInput(channel));
                }
                return;
            default:
                throw new IllegalStateException("unknown tv task " + kind);
        }
    }
}
