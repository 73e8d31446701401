/*
 * Two-argument composable body that draws one of two sheets, chosen by kind. The LockState
 * constructor sets kind 0 and draws LockPanels.animatedPanel; the List constructor sets kind 1 and
 * draws AppMenus.HiddenAppsSheet. items holds either object, and neither constructor stores its
 * flags argument.
 */
package app.wallpaper;

import app.family.LockState;
import java.util.List;

public final class ScreensaverContentLambda implements kotlin.jvm.functions.Function2 {
    public final Object items;
    public final boolean dark;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final int kind;

    public ScreensaverContentLambda(LockState items, boolean dark, kotlin.jvm.functions.Function1 onItemClick, kotlin.jvm.functions.Function0 onDismiss, int flags) {
        this.kind = 0;
        this.items = items;
        this.dark = dark;
        this.onItemClick = onItemClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                LockState guardState = (LockState) items;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                int changedFlags = C.b_2.G(3073);
                LockPanels.animatedPanel(guardState, dark, onItemClick, onDismiss, composer, changedFlags);
                break;
            }
            default: {
                List hiddenApps = (List) items;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                int changedFlags = C.b_2.G(1);
                // The argument order differs from the kind 0 call: dark comes before the list
                // here.
                AppMenus.HiddenAppsSheet(dark, hiddenApps, onItemClick, onDismiss, composer, changedFlags);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public ScreensaverContentLambda(boolean dark, List items, kotlin.jvm.functions.Function1 onItemClick, kotlin.jvm.functions.Function0 onDismiss, int flags) {
        this.kind = 1;
        this.dark = dark;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onDismiss = onDismiss;
    }
}
