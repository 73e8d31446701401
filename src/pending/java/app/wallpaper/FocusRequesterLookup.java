package app.wallpaper;

import app.family.FilmScaleMode;
import java.util.Map;

/**
 * Maps a FilmScaleMode to its header focus requester.
 */
public final class FocusRequesterLookup extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public final androidx.compose.ui.focus.FocusRequester defaultRequester;
    public final Map headerMap;

    public FocusRequesterLookup(Map map, androidx.compose.ui.focus.FocusRequester callback) {
        super(1, kotlin.jvm.internal.Intrinsics.Kotlin.class, "headerRequester", "HomeScreen$headerRequester(Ljava/util/Map;Landroidx/compose/ui/focus/FocusRequester;Lapp/orchard/tv/settings/DesktopShortcut;)Landroidx/compose/ui/focus/FocusRequester;", 0);
        this.headerMap = map;
        this.defaultRequester = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        FilmScaleMode filmScaleMode = (FilmScaleMode) obj;
        androidx.compose.ui.focus.FocusRequester callback = (androidx.compose.ui.focus.FocusRequester) this.headerMap.get(filmScaleMode);
        // Falls back to defaultRequester when the map has no entry for the mode, or maps it to
        // null.
        return callback == null ? this.defaultRequester : callback;
    }
}
