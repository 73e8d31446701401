/*
 * Adapts the two-argument h call to LocalSaverComposables.drawTile, passing along the stored
 * media, media type, video flag and three callbacks together with the composer.
 */
package app.halo.wallpaper;

import app.wallpaper2.MediaType;

public final class LocalSaverContent implements p3.e_2 {
    public final LocalMedia state;
    public final MediaType mediaType;
    public final p3.a_2 onRemove;
    public final p3.a_2 onSelect;
    public final p3.a_2 onLaunch;
    public final boolean isVideo;

    public LocalSaverContent(LocalMedia localMedia,
            MediaType mediaType, boolean z4, p3.a_2 function0,
            p3.a_2 function02, p3.a_2 function03, int i5) {
        this.state = localMedia;

        this.mediaType = mediaType;

        this.isVideo = z4;

        this.onSelect = function0;

        this.onRemove = function02;

        this.onLaunch = function03;

    }

    @Override
    public final Object h(Object obj, Object obj2) {
        C.u_2 composer = (C.u_2) obj;
        ((Integer) obj2).getClass();
        int E = C.b_2.E(196609);
        LocalSaverComposables.drawTile(this.state, this.mediaType,
                this.isVideo, this.onSelect, this.onRemove,
                this.onLaunch, composer, E);
        return a3.n_2.a;
    }
}
