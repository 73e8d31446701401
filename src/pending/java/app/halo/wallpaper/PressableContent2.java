/*
 * Tile body for one app inside the pressable surface. It passes the state's enabled flag and a
 * SessionPlayer, built from the state, the app and focusedItem, to C.b_2.f. It then gets an image
 * from HomeScreens.titleWithState and draws it with mediaThumbnail. The tile is marked as current
 * when the selected app's id equals its own.
 */
package app.halo.wallpaper;

import app.frost.GlassToggleState;
import island.SessionPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import app.wallpaper2.AppInfo;

public final class PressableContent2 implements Function4 {
    public final AppInfo appInfo;
    public final v.s_2 gridState;
    public final C.g0_2 focusedItem;
    public final C.g0_2 selected;

    public PressableContent2(AppInfo appInfo, v.s_2 gridState, C.g0_2 focusedItem, C.g0_2 selected) {
        this.appInfo = appInfo;
        this.gridState = gridState;
        this.focusedItem = focusedItem;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        s.k_2 scope = (s.k_2) obj;
        GlassToggleState previewState = (GlassToggleState) obj2;
        C.u_2 composer = (C.u_2) obj3;
        int changed = ((Number) obj4).intValue();
        AppInfo appInfo = this.appInfo;
        String id = appInfo.id;
        Intrinsics.checkNotNullParameter(scope, "$this$Pressable");
        Intrinsics.checkNotNullParameter(previewState, "state");
        if ((changed & 48) == 0) {
            // If bit 64 is clear, state change is tested with composer.f, otherwise with
            // composer.h. Either way, 32 is recorded for changed and 16 for unchanged.
            changed |= ((changed & 64) == 0 ? composer.f(previewState) : composer.h(previewState)) ? 32 : 16;
        }
        int dirty = changed;
        // 144 is 16 plus 128, so the body is skipped only when the state is recorded unchanged,
        // bit 128 is set and composer.S agrees.
        if (composer.S(dirty & 1, (dirty & 145) != 144)) {
            Boolean enabled = Boolean.valueOf(previewState.getEnabledState());
            // The state counts as changed when its bits equal 32, or when bit 64 is set and
            // composer.h reports a change.
            boolean stateChanged = (dirty & 112) == 32 || ((dirty & 64) != 0 && composer.h(previewState));
            // The non-short-circuit | means composer.h(appInfo) always runs, even when
            // stateChanged is already true.
            boolean invalid = composer.h(appInfo) | stateChanged;
            Object effect = composer.P();
            C.c0_2 empty = C.n_2.a;
            if (invalid || effect == empty) {
                effect = new SessionPlayer(previewState, appInfo, this.focusedItem, null, 5);
                composer.l0(effect);
            }
            C.b_2.f(composer, enabled, (Function2) effect);
            V.g_2 image = HomeScreens.titleWithState(appInfo.image, this.gridState, id, null, composer, 8);
            boolean enabledState = previewState.getEnabledState();
            // With no selection, current is null and the comparison is against null, so no tile
            // with a non-null id shows as current.
            AppInfo current = (AppInfo) this.selected.getValue();
            HomeScreens.mediaThumbnail(image, enabledState, Intrinsics.areEqual(current != null ? current.id : null, id), true, composer, 3072, 0);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
