/*
 * Captures every argument of a SettingsPage call: the selected index, four focus requesters, the
 * category, the option, the settings model, six callbacks, a ScrollState and a modifier. invoke
 * composes the page again with them. Nothing is computed here, so the constructor's parameter
 * order is the contract: invoke forwards the fields to SettingsPage in exactly that order. Any
 * change to SettingsPage's parameter list has to be mirrored in the constructor, the fields and
 * the call together.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.launcher.Category;
import app.ui.IslandSettings;

public final class LayoutLambda2 implements Function2 {
    public final int selectedIndex;
    public final FocusRequester firstRequester;
    public final FocusRequester secondRequester;
    public final FocusRequester thirdRequester;
    public final FocusRequester fourthRequester;
    public final Category category;
    public final int option;
    public final IslandSettings model;
    public final Function0 onOpen;
    public final Function1 onSelect;
    public final Function0 onClose;
    public final Function1 onToggle;
    public final Function1 onChange;
    public final Function1 onUpdate;
    public final androidx.compose.foundation.ScrollState scope;
    public final Modifier modifier;
    /**
     * Used only to build the flags argument, never passed to SettingsPage itself.
     */
    public final int changed;

    public LayoutLambda2(final int selectedIndex, final FocusRequester firstRequester, final FocusRequester secondRequester,
                         final FocusRequester thirdRequester, final FocusRequester fourthRequester, final Category category,
                         final int option, final IslandSettings model,
 final Function0 onOpen, final Function1 onSelect,
                         final Function0 onClose, final Function1 onToggle, final Function1 onChange,
                         final Function1 onUpdate, final androidx.compose.foundation.ScrollState scope, final Modifier modifier, final int changed) {
        this.selectedIndex = selectedIndex;
        this.firstRequester = firstRequester;
        this.secondRequester = secondRequester;
        this.thirdRequester = thirdRequester;
        this.fourthRequester = fourthRequester;
        this.category = category;
        this.option = option;
        this.model = model;
        this.onOpen = onOpen;
        this.onSelect = onSelect;
        this.onClose = onClose;
        this.onToggle = onToggle;
        this.onChange = onChange;
        this.onUpdate = onUpdate;
        this.scope = scope;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * The Composer argument is cast and used. The int is unboxed only for its type check, and its
     * value is dropped.
     */
    @Override
    public Object invoke(final Object composer, final Object flags) {
        final Composer composer2 = (Composer) composer;
        ((Number) flags).intValue();
        // changed with its lowest bit set, e.g. 0 becomes 1, goes through C.b_2.G. The result is
        // SettingsPage's flags argument.
        final int updatedFlags = C.b_2.G(changed | 0x1);
        // The argument order here must match SettingsPage's declaration. The requesters and
        // callbacks share types, so a swap would still compile.
        SettingsScreenKt.SettingsPage(selectedIndex, firstRequester, secondRequester, thirdRequester, fourthRequester,
                category, option, model, onOpen, onSelect, onClose, onToggle, onChange, onUpdate, scope, modifier,
                composer2, updatedFlags);
        return Unit.INSTANCE;
    }
}
