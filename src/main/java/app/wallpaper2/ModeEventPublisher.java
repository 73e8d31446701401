package app.wallpaper2;

import app.core.Unit;
import app.function.Action;
import app.ui.FocusLambda;

/**
 * Closure that posts a toggle event through the web router's controller.
 */
public final class ModeEventPublisher implements Action {
    public final boolean enabled;
    public final WebRouter host;
    public final int kind;


    public ModeEventPublisher(WebRouter webRouter, boolean z, int i) {
        this.kind =i;
        this.host = webRouter;
        this.enabled = z;

    }

    @Override
    public final Object run() {
        // Kind 0 posts event 11 and any other kind posts event 10; both carry the enabled flag.
        int i = kind;

        switch (i){
            case 0 -> {
                host.islandController().post(new FocusLambda(11, enabled));
                return Unit.INSTANCE;
            }
        }
        host.islandController().post(new FocusLambda(10, enabled));
        return Unit.INSTANCE;
    }
}
