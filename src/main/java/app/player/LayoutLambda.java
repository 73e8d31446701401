/*
 * Provides composable content for two settings screens as one Function2 that takes a Composer and
 * an Integer and picks its call by kind. Kinds 0 and 1 render SettingsScreenKt.SettingsContent
 * with a PhoneLink owner and a Function0 action. Any other kind renders
 * IslandSettingsPage.itemList with an IslandSettings owner and a List. owner and items are typed
 * Object so one class can hold either set, and invoke casts them back, so kind must match the
 * constructor that stored them. Every branch returns Unit.
 */
package app.player;

import androidx.compose.runtime.Composer;
import app.compose.ComposerKt;
import app.ui.IslandSettings;
import app.update2.DeviceHelper;
import java.util.List;

public final class LayoutLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Picks the branch in invoke: the first constructor takes it from its caller, and the second
     * always sets 2.
     */
    public final int kind;
    /**
     * Holds a PhoneLink for kinds 0 and 1 and an IslandSettings for any other kind.
     */
    public final Object owner;
    /**
     * Holds the Function0 action for kinds 0 and 1 and the List of items for any other kind.
     */
    public final Object items;
    public final androidx.compose.ui.focus.FocusRequester modifier;
    public final kotlin.jvm.functions.Function1 content;
    /**
     * For kinds 0 and 1 these flags go to SettingsContent unchanged; for the list branch they are
     * first ORed with 1.
     */
    public final int flags;

    /**
     * kind must be 0 or 1 here, because any other value reaches the IslandSettings branch and its
     * casts of owner and items would fail.
     */
    public LayoutLambda(PhoneLink link, int flags, androidx.compose.ui.focus.FocusRequester modifier,
                        kotlin.jvm.functions.Function1 content, kotlin.jvm.functions.Function0 action, int phase, int kind) {
        this.kind = kind;
        this.owner = link;
        this.flags = flags;
        this.modifier = modifier;
        this.content = content;
        this.items = action;
    }

    public LayoutLambda(IslandSettings owner, List items, androidx.compose.ui.focus.FocusRequester modifier, kotlin.jvm.functions.Function1 content, int changed) {
        this.kind = 2;
        this.owner = owner;
        this.items = items;
        this.modifier = modifier;
        this.content = content;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be the Composer and p2 an Integer; each branch checks p2's type but never uses
        // its value.
        switch (this.kind) {
            case 0:
                {
                    PhoneLink link = (PhoneLink) this.owner;
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.items;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    // The changed flags for this call come from a fixed constant, not from the
                    // Integer argument.
                    int changed = ComposerKt.updateChangedFlags(385);
                    SettingsScreenKt.SettingsContent(link, flags, modifier, content, action, composer, changed);
                    break;
                }
            case 1:
                {
                    PhoneLink link = (PhoneLink) this.owner;
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.items;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    int changed = ComposerKt.updateChangedFlags(385);
                    SettingsScreenKt.SettingsContent(link, flags, modifier, content, action, composer, changed);
                    break;
                }
            default:
                {
                    IslandSettings settings = (IslandSettings) this.owner;
                    List items = (List) this.items;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    // Sets bit 0 of the stored flags before passing them on; for example, flags 4
                    // become 5.
                    int changed = ComposerKt.updateChangedFlags(flags | 1);
                    IslandSettingsPage.itemList(settings, items, modifier, content, composer, changed);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;

    }
}
