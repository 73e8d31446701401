/*
 * Re-runs one of three composable rows with arguments captured at construction, taking the
 * Composer as its first argument. Mode 0 calls the settings row, mode 1 the guard-screen info
 * button, and any other mode the guard-screen setting row. The last takes a Modifier and a Boolean
 * where the other two take an icon and a callback.
 */
package app.halo.ui;

import app.callback.Callback;
import androidx.compose.runtime.Composer;
import app.compose.ComposerKt;
import app.font.IconType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import app.wallpaper.GuardScreensKt;
import app.player.SettingsScreenKt;

/** Composable lambda that re-invokes a settings or guard-screen row with the captured arguments. */
public final class ComposeLambda implements Function2 {
    public final int mode;
    /**
     * Holds an IconType for modes 0 and 1 and a Modifier otherwise; target likewise holds a
     * Callback or a Boolean. The casts in invoke fail if the mode and these types disagree.
     */
    public final Object owner;
    public final String tag;
    public final Object target;
    public final Function0 callback;
    /**
     * Flags from the original call. invoke sets their lowest bit before passing them to
     * updateChangedFlags, so a stored 4 becomes 5.
     */
    public final int changed;
    public final int groupKey;

    /**
     * Always builds mode 0, the settings row with an icon and a callback.
     */
    public ComposeLambda(IconType iconType, String str, Callback callback, Function0 action, int i, int i2) {
        this.mode = 0;
        this.owner = iconType;
        this.tag = str;
        this.target = callback;
        this.callback = action;
        this.changed = i;
        this.groupKey = i2;
    }

    /**
     * Takes the mode explicitly, so it can build any of the three; owner and target must match the
     * types that mode casts to.
     */
    public ComposeLambda(String str, Object owner, Object target, Function0 action, int i, int i2, int mode) {
        this.mode = mode;
        this.tag = str;
        this.owner = owner;
        this.target = target;
        this.callback = action;
        this.changed = i;
        this.groupKey = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                IconType iconType = (IconType) this.owner;
                Callback callback = (Callback) this.target;
                Composer composer = (Composer) obj;
                int flags = ComposerKt.updateChangedFlags(this.changed | 1);
                int i = this.groupKey;
                Function0 action = this.callback;
                String str = this.tag;
                // The captured group key and flags are passed through unchanged, apart from the
                // bit set above, so each re-run repeats the same call.
                SettingsScreenKt.settingRow(flags, i, composer, iconType, callback, str, action);
                break;
            case 1:
                IconType iconType2 = (IconType) this.owner;
                Callback callback2 = (Callback) this.target;
                Composer composer2 = (Composer) obj;
                int flags2 = ComposerKt.updateChangedFlags(this.changed | 1);
                int i2 = this.groupKey;
                Function0 action2 = this.callback;
                String str2 = this.tag;
                GuardScreensKt.infoButton(flags2, i2, composer2, iconType2, callback2, str2, action2);
                break;
            default:
                Modifier modifier = (Modifier) this.owner;
                Boolean bool = (Boolean) this.target;
                Composer composer3 = (Composer) obj;
                int flags3 = ComposerKt.updateChangedFlags(this.changed | 1);
                int i3 = this.groupKey;
                Function0 action3 = this.callback;
                String str3 = this.tag;
                GuardScreensKt.settingRow(str3, modifier, bool, action3, composer3, flags3, i3);
                break;
        }
        return Unit.INSTANCE;
    }
}
