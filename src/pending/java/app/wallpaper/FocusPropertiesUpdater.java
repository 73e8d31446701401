/*
 * A focus-properties block that picks one T.t_2 value and applies it with scope.f. It does nothing
 * when index is not below count.
 */
package app.wallpaper;

import java.util.List;
import java.util.Map;

public final class FocusPropertiesUpdater implements p3.c_2 {
    public final int index;
    public final int count;
    public final List keys;
    public final app.ui.IslandSessionState focusSettings;
    public final T.t_2 defaultFocus;
    public final C.g0_2 focusState;
    public final Map focusMap;

    public FocusPropertiesUpdater(int index, int count, List keys, app.ui.IslandSessionState focusSettings, T.t_2 defaultFocus, C.g0_2 focusState, Map focusMap) {
        this.index = index;
        this.count = count;
        this.keys = keys;
        this.focusSettings = focusSettings;
        this.defaultFocus = defaultFocus;
        this.focusState = focusState;
        this.focusMap = focusMap;
    }

    @Override
    public final Object a(Object obj) {
        T.n_2 scope = (T.n_2) obj;
        q3.j_2.e(scope, "$this$focusProperties");
        // For example, index 3 with count 3 returns at once and leaves every property as the scope
        // had it.
        if (index >= count) {
            return a3.n_2.a;
        }

        T.t_2 focusProps = defaultFocus;
        // With no keys, defaultFocus is replaced by T.t_2.b unless the session is collapsed. With
        // keys, the current FilmScaleMode is looked up in focusMap, and a missing entry keeps
        // defaultFocus.
        if (keys.isEmpty()) {
            app.ui.IslandSessionState settings = focusSettings;
            settings.getClass();
            q3.j_2.e(focusProps, "settings");
            if (!settings.isCollapsed) {
                focusProps = T.t_2.b;
            }
        } else {
            app.family.FilmScaleMode mode = (app.family.FilmScaleMode) focusState.getValue();
            T.t_2 fromMap = (T.t_2) focusMap.get(mode);
            if (fromMap != null) {
                focusProps = fromMap;
            }
        }
        scope.f(focusProps);
        return a3.n_2.a;
    }
}
