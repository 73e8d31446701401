/*
 * Composable FlowRow content that shows one choice per mode of an integer quality and marks the
 * one that matches: 0, 1440, -1, or any other positive number as a custom value, plus an optional
 * extra choice when onLatest is set. The first three choices call onSelect through FilterSelector
 * objects, and the custom choice uses a BranchTask that also receives context and the current
 * quality. Click handlers are kept in composer slots and rebuilt only when their inputs change, so
 * the calls must run in the same order on every pass.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.halo.ui.FilterSelector;
import app.preview.BranchTask;
import app.wallpaper2.AerialWallpaperState;

public final class BingOptionsContent implements Function3 {
    public final int quality;
    public final boolean enabled;
    public final FocusRequester icon;
    public final Function1 onSelect;
    public final Context context;
    public final Function0 onLatest;

    public BingOptionsContent(int quality, boolean enabled, FocusRequester icon, Function1 onSelect, Context context,
            Function0 onLatest) {
        this.quality = quality;
        this.enabled = enabled;
        this.icon = icon;
        this.onSelect = onSelect;
        this.context = context;
        this.onLatest = onLatest;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        androidx.compose.foundation.layout.FlowRowScope flowRowScope = (androidx.compose.foundation.layout.FlowRowScope) o;
        Composer composer = (Composer) o1;
        int changed = (Integer) o2;
        Intrinsics.checkNotNullParameter(flowRowScope, "$this$FlowRow");
        // When changed & 0x11 equals 16 the first argument is false, which lets the composer skip
        // the body through skipToGroupEnd.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            String firstLabel = s0.e_2.r(2131493555, composer);
            int quality = this.quality;
            // At most one of the four preset checks can be true; for example, quality -5 matches
            // none of them, so no choice is marked.
            boolean isZero = quality == 0;
            Function1 onSelect = this.onSelect;
            boolean onSelectChanged = composer.changed(onSelect);
            Object selectZero = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Each FilterSelector is keyed only on onSelect; the three handlers differ only in
            // their second argument, 5, 6 or 7.
            if (onSelectChanged || selectZero == empty) {
                selectZero = new FilterSelector(onSelect, 5);
                composer.updateRememberedValue(selectZero);
            }
            Function0 onZeroClick = (Function0) selectZero;
            boolean enabled = this.enabled;
            // Only this first choice gets icon in that argument position; the other choices pass
            // null there.
            SettingsScreenKt.LabeledInput(firstLabel, isZero, null, enabled, false, true, icon, null, null, false,
                    onZeroClick, composer, 1572864, 0, 3884);
            String secondLabel = s0.e_2.r(2131493550, composer);
            boolean isDay = quality == 1440;
            boolean onSelectChanged1 = composer.changed(onSelect);
            Object selectDay = composer.rememberedValue();
            if (onSelectChanged1 || selectDay == empty) {
                selectDay = new FilterSelector(onSelect, 6);
                composer.updateRememberedValue(selectDay);
            }
            SettingsScreenKt.LabeledInput(secondLabel, isDay, null, enabled, false, true, null, null, null, false,
                    (Function0) selectDay, composer, 1572864, 0, 4012);
            String thirdLabel = s0.e_2.r(2131493553, composer);
            boolean isNegative = quality == -1;
            boolean onSelectChanged2 = composer.changed(onSelect);
            Object selectNegative = composer.rememberedValue();
            if (onSelectChanged2 || selectNegative == empty) {
                selectNegative = new FilterSelector(onSelect, 7);
                composer.updateRememberedValue(selectNegative);
            }
            SettingsScreenKt.LabeledInput(thirdLabel, isNegative, null, enabled, false, true, null, null, null, false,
                    (Function0) selectNegative, composer, 1572864, 0, 4012);
            // Any positive value other than the preset 1440 counts as a custom value
            boolean isCustom;
            if (quality > 0 && quality != 1440) {
                isCustom = true;
            } else {
                isCustom = false;
            }
            String customLabel;
            // Example: quality 720 makes isCustom true and the label is formatted with 720 through
            // s0.e_2.s, while quality 1440 marks the second choice and the custom label comes from
            // A.l_2.B instead.
            if (isCustom) {
                composer.startReplaceGroup(1530308069);
                customLabel = s0.e_2.s(2131493549, new Object[]{quality}, composer);
                composer.endReplaceGroup();
            } else {
                customLabel = A.l_2.B(composer, 1530310006, 2131493547, composer, false);
            }
            Context context = this.context;
            // The custom handler is rebuilt when context, quality or onSelect changes, since
            // BranchTask captures all three.
            boolean customInputsChanged = composer.changedInstance(context) | composer.changed(quality) | composer.changed(onSelect);
            Object selectCustom = composer.rememberedValue();
            if (customInputsChanged || selectCustom == empty) {
                selectCustom = new BranchTask(context, quality, onSelect, 4);
                composer.updateRememberedValue(selectCustom);
            }
            SettingsScreenKt.LabeledInput(customLabel, isCustom, null, enabled, false, true, null, null, null, false,
                    (Function0) selectCustom, composer, 1572864, 0, 4012);
            Function0 onLatest = this.onLatest;
            // The extra choice appears only when onLatest is non-null, and it passes false where
            // the other choices pass enabled; it is marked when AerialWallpaperState's selected id
            // equals "daily:latest".
            if (onLatest != null) {
                composer.startReplaceGroup(195291743);
                String latestLabel = s0.e_2.r(2131493804, composer);
                AerialWallpaperState wallpaperState = AerialWallpaperState.INSTANCE;
                SettingsScreenKt.LabeledInput(latestLabel,
                        Intrinsics.areEqual(AerialWallpaperState.INSTANCE.getSelectedId(), "daily:latest"), null, false, false, true,
                        null, null, null, false, onLatest, composer, 1572864, 0, 4028);
            } else {
                // Both branches open a replace group, so the single endReplaceGroup below closes
                // whichever one was opened.
                composer.startReplaceGroup(113646516);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
