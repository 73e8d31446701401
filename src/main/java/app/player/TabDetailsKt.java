package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.font.TextStyles;
import app.update2.DeviceHelper;
import app.wallpaper2.Tab;

/**
 * The settings panel's tab overview, written from its one caller (WallpaperScreen's menu-tab
 * branch). No file holds the original; the plainest reading of the names is drawn: TabDetails
 * shows the selected tab's name in the card its modifier gives, CaptionDetails shows the phone
 * link's URL. caption and index are handed on by the caller; TabDetails does not draw them (the
 * caption gets its own CaptionDetails below the card).
 */
public final class TabDetailsKt {
    private TabDetailsKt() {
    }

    public static final void TabDetails(PhoneLink caption, Tab tab, Modifier modifier, int index, Composer composer,
            int changed, int defaults) {
        DeviceHelper.text(tab.name(), modifier, TextStyles.body, null, 0, false, 0, 0, composer, 0, 248);
    }

    public static final void CaptionDetails(PhoneLink caption, Modifier modifier, Composer composer, int changed) {
        DeviceHelper.text(caption.url, modifier, TextStyles.caption, null, 0, false, 0, 0, composer, 0, 248);
    }
}
