/*
 * Forwards its stored screen state, settings, tab index and callbacks to
 * HomeScreens.SettingsScreen each time h runs, in the order the constructor received them. The
 * composer from h's first argument is inserted before a final int computed by C.b_2.E(4097).
 * Nothing is cached or checked here, so every call of h makes exactly one SettingsScreen call and
 * returns a3.n_2.a.
 */
package app.halo.wallpaper;

import app.home.AudienceGroup;
import app.home.ScreenState;
import island.IslandSettings;

public final class SettingsSectionContent implements p3.e_2 {
    public final boolean enabled;
    public final ScreenState pageSpec;
    public final AudienceGroup audienceGroup;
    public final IslandSettings settings;
    public final p3.a_2 onBack;
    public final p3.c_2 onClose;
    public final p3.a_2 onRefresh;
    public final int tabIndex;
    public final p3.a_2 onDone;
    public final p3.c_2 onError;
    public final p3.a_2 onToggle;
    public final p3.c_2 onStart;
    public final p3.c_2 onRetry;

    /**
     * The thirteen stored values keep their parameter order, and tabIndex is taken from i.
     */
    public SettingsSectionContent(boolean enabled, ScreenState screenState, AudienceGroup audienceGroup, IslandSettings islandSettings, p3.a_2 function0, p3.c_2 function1, p3.a_2 function02, int i, p3.a_2 function03, p3.c_2 function12, p3.a_2 function04, p3.c_2 function13, p3.c_2 function14, int i1) {
        this.enabled = enabled;
        this.pageSpec = screenState;
        this.audienceGroup = audienceGroup;
        this.settings = islandSettings;
        this.onBack = function0;
        this.onClose = function1;
        this.onRefresh = function02;
        this.tabIndex = i;
        this.onDone = function03;
        this.onError = function12;
        this.onToggle = function04;
        this.onStart = function13;
        this.onRetry = function14;
    }

    @Override
    public final Object h(Object compObj, Object flagsObj) {
        C.u_2 c = (C.u_2) compObj;
        ((Integer) flagsObj).intValue();
        // The last argument to SettingsScreen is always C.b_2.E(4097), whatever value flagsObj
        // holds.
        int r = C.b_2.E(4097);
        HomeScreens.SettingsScreen(this.enabled, this.pageSpec, this.audienceGroup, this.settings, this.onBack, this.onClose, this.onRefresh, this.tabIndex, this.onDone, this.onError, this.onToggle, this.onStart, this.onRetry, c, r);
        return a3.n_2.a;
    }
}
