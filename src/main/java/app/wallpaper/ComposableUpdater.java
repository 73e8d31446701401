/*
 * Calls one of two composables again with a fresh composer, and the constructor used decides
 * which. The three-argument constructor fixes the selector at 0, which calls
 * ScreensaverScreensKt.textMessage with key and content. The two-argument constructor fixes it at
 * 1, which calls SettingsScreenKt.showDismissDialog with content.
 */
package app.wallpaper;

import kotlin.Unit;
import app.player.SettingsScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableUpdater implements Function2 {
    public final int $r8$classId;
    public final int key;
    public final Function0 content;

    public ComposableUpdater(int key, int i, Function0 content) {
        this.$r8$classId = 0;
        this.key = key;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.$r8$classId;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        switch (i) {
            case 0:
                // In this branch key is the first argument of textMessage, so the changed value is
                // built from the literal 1 and not from key.
                ScreensaverScreensKt.textMessage(this.key, this.content, composer, C.b_2.G(1));
                return Unit.INSTANCE;
            default:
                // In this branch key acts as the changed value: its lowest bit is set before it
                // goes through C.b_2.G, so a key of 6 is passed as 7.
                SettingsScreenKt.showDismissDialog(this.content, composer, C.b_2.G(this.key | 1));
                return Unit.INSTANCE;
        }
    }

    public ComposableUpdater(Function0 content, int key) {
        this.$r8$classId = 1;
        this.content = content;
        this.key = key;
    }
}
