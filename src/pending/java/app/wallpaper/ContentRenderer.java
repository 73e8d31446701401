package app.wallpaper;

/**
 * Captures every argument of renderWallpaper, so the call can be repeated later with whatever
 * composer is passed to h.
 */
public final class ContentRenderer implements kotlin.jvm.functions.Function2 {
    public final boolean showTitle;
    public final boolean showSubtitle;
    public final boolean showIcon;
    public final boolean showBadge;
    public final CacheConfig film;
    public final boolean showProgress;
    public final kotlin.jvm.functions.Function0 playAction;
    public final kotlin.jvm.functions.Function0 pauseAction;
    public final androidx.compose.animation.core.Animatable modifier;
    public final boolean enabled;
    public final boolean focusable;

    public ContentRenderer(
            boolean showTitle, boolean showSubtitle, boolean showIcon, boolean showBadge,
            CacheConfig film, boolean showProgress, kotlin.jvm.functions.Function0 playAction, kotlin.jvm.functions.Function0 pauseAction,
            androidx.compose.animation.core.Animatable renderAction, boolean enabled, boolean focusable, int changed) {
        this.showTitle = showTitle;
        this.showSubtitle = showSubtitle;
        this.showIcon = showIcon;
        this.showBadge = showBadge;
        this.film = film;
        this.showProgress = showProgress;
        this.playAction = playAction;
        this.pauseAction = pauseAction;
        // renderAction is stored in the field named modifier and is passed in that position.
        this.modifier = renderAction;
        this.enabled = enabled;
        this.focusable = focusable;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Number) flagsObject).intValue();
        
        // The flags passed on come only from the fixed constant run through C.b_2.G, never from
        // flagsObject.
        int updatedFlags = C.b_2.G(134217729);
        
        VideoWallpaperKt.renderWallpaper(
            showTitle, showSubtitle, showIcon, showBadge,
            film, showProgress, playAction, pauseAction,
            modifier, enabled, focusable, composer, updatedFlags
        );
        
        return kotlin.Unit.INSTANCE;
    }
}
