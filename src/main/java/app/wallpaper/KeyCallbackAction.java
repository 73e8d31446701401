package app.wallpaper;

import aerial.tiles.AppEntry;

public final class KeyCallbackAction implements p3.a_2 {
    public final boolean $wasExpanded;
    public final p3.c_2 $onOpenApp;
    public final AppEntry $entry;

    public KeyCallbackAction(boolean wasExpanded, p3.c_2 onOpenApp, AppEntry entry) {
        this.$wasExpanded = wasExpanded;
        this.$onOpenApp = onOpenApp;
        this.$entry = entry;
    }

    @Override
    public final Object b() {
        // Opens the entry's package only if it was not expanded. Otherwise the call does nothing.
        if (!this.$wasExpanded) {
            String str = this.$entry.packageName;
            this.$onOpenApp.a(str);
        }
        return a3.n_2.a;
    }
}
