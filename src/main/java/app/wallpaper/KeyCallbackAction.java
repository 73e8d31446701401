/*
 * Opens the captured entry by passing its packageName to onOpenApp, but only when wasExpanded is
 * false; a true wasExpanded makes invoke do nothing beyond returning Unit.
 */
package app.wallpaper;

import aerial.tiles.AppEntry;

public final class KeyCallbackAction implements kotlin.jvm.functions.Function0 {
    public final boolean $wasExpanded;
    public final kotlin.jvm.functions.Function1 $onOpenApp;
    public final AppEntry $entry;

    public KeyCallbackAction(boolean wasExpanded, kotlin.jvm.functions.Function1 onOpenApp, AppEntry entry) {
        this.$wasExpanded = wasExpanded;
        this.$onOpenApp = onOpenApp;
        this.$entry = entry;
    }

    @Override
    public final Object invoke() {
        if (!this.$wasExpanded) {
            String str = this.$entry.packageName;
            this.$onOpenApp.invoke(str);
        }
        return kotlin.Unit.INSTANCE;
    }
}
