/*
 * A two-argument composable callback that keeps the eleven arguments for
 * VideoWallpaperKt.renderWallpaper and calls it with them and the composer it receives.
 */
package app.wallpaper;

public final class ContentRenderer implements p3.e_2 {
    public final boolean showTitle;
    public final boolean showSubtitle;
    public final boolean showIcon;
    public final boolean showBadge;
    public final CacheConfig film;
    public final boolean showProgress;
    public final p3.a_2 playAction;
    public final p3.a_2 pauseAction;
    public final l.c_2 modifier;
    public final boolean enabled;
    public final boolean focusable;

    public ContentRenderer(
            boolean showTitle, boolean showSubtitle, boolean showIcon, boolean showBadge,
            CacheConfig film, boolean showProgress, p3.a_2 playAction, p3.a_2 pauseAction,
            l.c_2 renderAction, boolean enabled, boolean focusable, int changed) {
        this.showTitle = showTitle;
        this.showSubtitle = showSubtitle;
        this.showIcon = showIcon;
        this.showBadge = showBadge;
        this.film = film;
        this.showProgress = showProgress;
        this.playAction = playAction;
        this.pauseAction = pauseAction;
        // The modifier field holds the constructor's renderAction argument and is passed to
        // renderWallpaper in ninth position.
        this.modifier = renderAction;
        this.enabled = enabled;
        this.focusable = focusable;
    }

    @Override
    public final Object h(Object composerObject, Object flagsObject) {
        C.u_2 composer = (C.u_2) composerObject;
        ((Number) flagsObject).intValue();
        
        // The flag word does not depend on the instance: each call passes the constant 134217729
        // through C.b_2.G and hands the result on.
        int updatedFlags = C.b_2.G(134217729);
        
        VideoWallpaperKt.renderWallpaper(
            showTitle, showSubtitle, showIcon, showBadge,
            film, showProgress, playAction, pauseAction,
            modifier, enabled, focusable, composer, updatedFlags
        );
        
        return a3.n_2.a;
    }
}
