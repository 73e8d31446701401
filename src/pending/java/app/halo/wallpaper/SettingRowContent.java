/*
 * Renders a settings item whose title reflects a count. With count 0 it shows a fixed string;
 * otherwise it formats the count into a second string. It shows a chevron icon and uses the stored
 * click handler.
 */
package app.halo.wallpaper;

import app.aerial.media.Composer;
import app.compose.helper.ComposeHelper;
import app.core.VoidResult;
import app.functions.Lambda0;
import app.functions.Lambda3;
import app.halo.res.ResultKt;
import app.halo.style.ContentStyle;
import app.home.AudienceGroup;
import app.ui.icons.Icon;

public final class SettingRowContent implements Lambda3 {
    public final int count;
    public final ContentStyle style;
    public final Lambda0 onClick;
    public final AudienceGroup value;

    public SettingRowContent(int i, ContentStyle contentStyle, Lambda0 function0, AudienceGroup audienceGroup) {
        this.count = i;
        this.style = contentStyle;
        this.onClick = function0;
        this.value = audienceGroup;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int iIntValue = (Integer) obj3;
        // The same skip test as the other three-argument content: only flags with bit 16 set and
        // bit 1 clear allow skipping.
        if (composer.shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
            int i = this.count;
            String strStringResource;
            // With count 0, a fixed string is used; otherwise a formatted one. For example, 3
            // yields the format string filled with 3. The formatted path is wrapped in its own
            // group.
            if (i == 0) {
                strStringResource = ComposeHelper.stringResource(composer, -489953970, 2131493564, composer, false);
            } else {
                composer.startReplaceableGroup(-489952516);
                strStringResource = ResultKt.formatString(2131493563, new Object[]{i}, composer);
                composer.endReplaceableGroup(false);
            }
            AudienceGroup hiddenApps = AudienceGroup.HiddenApps;
            // The style is applied only when value is exactly AudienceGroup.HiddenApps. For any
            // other group, or null, it is null.
            ContentStyle contentStyle = this.value == hiddenApps ? this.style : null;
            HomeScreens.SettingsItem(strStringResource, Icon.ChevronRight, contentStyle, false, null, null, null, this.onClick, composer, 48, 248);
        } else {
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }
}
