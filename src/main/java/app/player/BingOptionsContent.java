package app.player;

import android.content.Context;

import app.halo.ui.FilterSelector;
import app.preview.BranchTask;
import app.wallpaper2.AerialWallpaperState;

/**
 * Draws the interval chips inside a FlowRow. quality 0, 1440 and -1 each select a preset chip, any
 * other positive value selects the custom chip, and the optional latest chip appears last.
 */
public final class BingOptionsContent implements p3.f_2 {
    public final int quality;
    public final boolean enabled;
    public final T.t_2 icon;
    public final p3.c_2 onSelect;
    public final Context context;
    public final p3.a_2 onLatest;

    public BingOptionsContent(int quality, boolean enabled, T.t_2 icon, p3.c_2 onSelect, Context context,
            p3.a_2 onLatest) {
        this.quality = quality;
        this.enabled = enabled;
        this.icon = icon;
        this.onSelect = onSelect;
        this.context = context;
        this.onLatest = onLatest;
    }

    @Override
    public final Object f(Object o, Object o1, Object o2) {
        s.C_2 flowRowScope = (s.C_2) o;
        C.u_2 composer = (C.u_2) o1;
        int changed = (Integer) o2;
        // Fails fast if the FlowRow scope passed in o is null.
        q3.j_2.e(flowRowScope, "$this$FlowRow");
        if (composer.S(changed & 1, (changed & 0x11) != 16)) {
            String firstLabel = s0.e_2.r(2131493555, composer);
            int quality = this.quality;
            // For example, quality 1440 marks only the second chip, and quality 30 marks only the
            // custom chip.
            boolean isZero = quality == 0;
            p3.c_2 onSelect = this.onSelect;
            boolean onSelectChanged = composer.f(onSelect);
            Object selectZero = composer.P();
            C.c0_2 empty = C.n_2.a;
            if (onSelectChanged || selectZero == empty) {
                selectZero = new FilterSelector(onSelect, 5);
                composer.l0(selectZero);
            }
            p3.a_2 onZeroClick = (p3.a_2) selectZero;
            boolean enabled = this.enabled;
            BingSettingsKt.optionChip(firstLabel, isZero, null, enabled, false, true, icon, null, null, false,
                    onZeroClick, composer, 1572864, 0, 3884);
            String secondLabel = s0.e_2.r(2131493550, composer);
            boolean isDay = quality == 1440;
            boolean onSelectChanged1 = composer.f(onSelect);
            Object selectDay = composer.P();
            if (onSelectChanged1 || selectDay == empty) {
                selectDay = new FilterSelector(onSelect, 6);
                composer.l0(selectDay);
            }
            BingSettingsKt.optionChip(secondLabel, isDay, null, enabled, false, true, null, null, null, false,
                    (p3.a_2) selectDay, composer, 1572864, 0, 4012);
            String thirdLabel = s0.e_2.r(2131493553, composer);
            boolean isNegative = quality == -1;
            boolean onSelectChanged2 = composer.f(onSelect);
            Object selectNegative = composer.P();
            if (onSelectChanged2 || selectNegative == empty) {
                selectNegative = new FilterSelector(onSelect, 7);
                composer.l0(selectNegative);
            }
            BingSettingsKt.optionChip(thirdLabel, isNegative, null, enabled, false, true, null, null, null, false,
                    (p3.a_2) selectNegative, composer, 1572864, 0, 4012);
            // Any positive value other than the preset 1440 counts as a custom value
            boolean isCustom;
            if (quality > 0 && quality != 1440) {
                isCustom = true;
            } else {
                isCustom = false;
            }
            String customLabel;
            if (isCustom) {
                composer.b0(1530308069);
                // The custom label embeds the current value, so quality 30 is formatted with 30.
                customLabel = s0.e_2.s(2131493549, new Object[]{quality}, composer);
                composer.p(false);
            } else {
                customLabel = A.l_2.B(composer, 1530310006, 2131493547, composer, false);
            }
            Context context = this.context;
            // The custom action is rebuilt when context, quality or onSelect changes, so it always
            // sees the current quality.
            boolean customInputsChanged = composer.h(context) | composer.d(quality) | composer.f(onSelect);
            Object selectCustom = composer.P();
            if (customInputsChanged || selectCustom == empty) {
                selectCustom = new BranchTask(context, quality, onSelect, 4);
                composer.l0(selectCustom);
            }
            BingSettingsKt.optionChip(customLabel, isCustom, null, enabled, false, true, null, null, null, false,
                    (p3.a_2) selectCustom, composer, 1572864, 0, 4012);
            p3.a_2 onLatest = this.onLatest;
            // The latest chip is shown only when onLatest is provided. It is always passed false
            // for enabled, and it counts as selected when the current wallpaper id equals
            // "daily:latest".
            if (onLatest != null) {
                composer.b0(195291743);
                String latestLabel = s0.e_2.r(2131493804, composer);
                AerialWallpaperState wallpaperState = AerialWallpaperState.INSTANCE;
                BingSettingsKt.optionChip(latestLabel,
                        q3.j_2.a(AerialWallpaperState.currentWallpaperId(), "daily:latest"), null, false, false, true,
                        null, null, null, false, onLatest, composer, 1572864, 0, 4028);
            } else {
                // This branch opens a group under a different key so that the p(false) below
                // closes whichever group was opened.
                composer.b0(113646516);
            }
            composer.p(false);
        } else {
            composer.V();
        }
        return a3.n_2.a;
    }
}
