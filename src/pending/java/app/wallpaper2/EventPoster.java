/*
 * Posts a ToastHandler carrying the stored flag to handler.island() when b() runs, with mode
 * choosing the handler code: 0 gives 14, 1 gives 13, 2 gives 15, and any other mode gives 16.
 */
package app.wallpaper2;

import app.island.ToastHandler;

public final class EventPoster implements p3.a_2 {
    public final int mode;
    public final HaloHandler handler;
    public final boolean enabled;

    public EventPoster(HaloHandler handler, boolean enabled, int mode) {
        this.mode = mode;
        this.handler = handler;
        this.enabled = enabled;
    }

    @Override
    public final Object b() {
        switch (this.mode) {
            case 0:
                this.handler.island().post(new ToastHandler(14, this.enabled));
                break;
            case 1:
                this.handler.island().post(new ToastHandler(13, this.enabled));
                break;
            case 2:
                this.handler.island().post(new ToastHandler(15, this.enabled));
                break;
            default:
                this.handler.island().post(new ToastHandler(16, this.enabled));
                break;
        }
        // The return value is the same for every mode, so the posted event is the only effect.
        return a3.n_2.a;
    }
}
