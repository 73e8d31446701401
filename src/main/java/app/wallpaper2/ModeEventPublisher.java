/*
 * Deferred action that pushes the stored flag to the router's island controller, wrapped in a
 * FocusLambda whose first argument is 11 for kind 0 and 10 for any other kind; it always returns
 * Unit.
 */
package app.wallpaper2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ui.FocusLambda;

/**
 * Closure that posts a toggle event through the web router's controller.
 */
public final class ModeEventPublisher implements Function0 {
    public final boolean enabled;
    public final WebRouter host;
    public final int kind;


    public ModeEventPublisher(WebRouter webRouter, boolean z, int i) {
        this.kind =i;
        this.host = webRouter;
        this.enabled = z;

    }

    @Override
    public final Object invoke() {
        int i = kind;

        switch (i){
            case 0 -> {
                host.islandController().update(new FocusLambda(11, enabled));
                return Unit.INSTANCE;
            }
        }
        // Reached for every kind except 0.
        host.islandController().update(new FocusLambda(10, enabled));
        return Unit.INSTANCE;
    }
}
