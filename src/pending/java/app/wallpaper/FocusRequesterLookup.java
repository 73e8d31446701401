/*
 * Maps a FilmScaleMode to its focus requester from headerMap and falls back to defaultRequester
 * when the map has none.
 */
package app.wallpaper;

import app.family.FilmScaleMode;
import java.util.Map;

public final class FocusRequesterLookup extends q3.h_2 implements p3.c_2 {
    public final T.t_2 defaultRequester;
    public final Map headerMap;

    public FocusRequesterLookup(Map map, T.t_2 callback) {
        super(1, q3.i_2.class, "headerRequester", "HomeScreen$headerRequester(Ljava/util/Map;Landroidx/compose/ui/focus/FocusRequester;Lapp/orchard/tv/settings/DesktopShortcut;)Landroidx/compose/ui/focus/FocusRequester;", 0);
        this.headerMap = map;
        this.defaultRequester = callback;
    }

    @Override
    public final Object a(Object obj) {
        FilmScaleMode filmScaleMode = (FilmScaleMode) obj;
        // A missing key and a key mapped to null both yield the default, so the result is null
        // only when defaultRequester is null.
        T.t_2 callback = (T.t_2) this.headerMap.get(filmScaleMode);
        return callback == null ? this.defaultRequester : callback;
    }
}
