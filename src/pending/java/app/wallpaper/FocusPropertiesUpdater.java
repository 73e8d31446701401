package app.wallpaper;

import java.util.List;
import java.util.Map;

/**
 * Sets focus properties for one item. Items whose index is at or past count get no focus override
 * at all.
 */
public final class FocusPropertiesUpdater implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final int count;
    public final List keys;
    public final app.ui.IslandSessionState focusSettings;
    public final androidx.compose.ui.focus.FocusRequester defaultFocus;
    public final androidx.compose.runtime.MutableState focusState;
    public final Map focusMap;

    public FocusPropertiesUpdater(int index, int count, List keys, app.ui.IslandSessionState focusSettings, androidx.compose.ui.focus.FocusRequester defaultFocus, androidx.compose.runtime.MutableState focusState, Map focusMap) {
        this.index = index;
        this.count = count;
        this.keys = keys;
        this.focusSettings = focusSettings;
        this.defaultFocus = defaultFocus;
        this.focusState = focusState;
        this.focusMap = focusMap;
    }

    @Override
    public final Object invoke(Object obj) {
        T.n_2 scope = (T.n_2) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$focusProperties");
        // An out-of-range index returns without ever calling scope.f.
        if (index >= count) {
            return kotlin.Unit.INSTANCE;
        }

        androidx.compose.ui.focus.FocusRequester focusProps = defaultFocus;
        // With no keys, the default value holds only while the session is collapsed; otherwise
        // T.t_2.b is used.
        if (keys.isEmpty()) {
            app.ui.IslandSessionState settings = focusSettings;
            settings.getClass();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusProps, "settings");
            if (!settings.isCollapsed) {
                focusProps = androidx.compose.ui.focus.FocusRequester.Companion.getDefault();
            }
        } else {
            app.family.FilmScaleMode mode = (app.family.FilmScaleMode) focusState.getValue();
            // If the current mode has no entry in the map, or maps to null, the default is kept.
            androidx.compose.ui.focus.FocusRequester fromMap = (androidx.compose.ui.focus.FocusRequester) focusMap.get(mode);
            if (fromMap != null) {
                focusProps = fromMap;
            }
        }
        scope.f(focusProps);
        return kotlin.Unit.INSTANCE;
    }
}
