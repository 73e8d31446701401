package app.player;

import app.family.AppSettings;
import app.family.DesktopShortcut;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click on a home-shortcut chip: removes the shortcut from the chosen desktop shortcuts when it is
 * there, and adds it at the end otherwise. AppSettings.setDesktopShortcuts refuses a fourth
 * shortcut, so adding to a full list does nothing. kind 15 is the only kind built.
 */
public final class ShortcutToggle implements Function0 {
    public final int kind;
    public final DesktopShortcut shortcut;

    public ShortcutToggle(int kind, DesktopShortcut shortcut) {
        this.kind = kind;
        this.shortcut = shortcut;
    }

    @Override
    public final Object invoke() {
        List chosen = new ArrayList((List) AppSettings.desktopShortcuts.getValue());
        if (!chosen.remove(this.shortcut)) {
            chosen.add(this.shortcut);
        }
        AppSettings.setDesktopShortcuts(chosen);
        return Unit.INSTANCE;
    }
}
