/*
 * Immutable state of a multi-tab control panel: the current Tab, a set of focus flags, the tab to
 * return to and an advanced-setup flag. Callers build it either field by field or through a
 * bit-mask constructor, and derive variants with copy. resolve gives the state that follows the
 * current page, which is either the shared HomeState or another ControlCenterState. Equality and
 * hashing cover all eight fields.
 */
package app.launcher;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ControlCenterState implements ViewModelState {
    public final Tab page;
    public final boolean focusSupport;
    public final boolean inputsFromDesktop;
    public final boolean focusInputSettings;
    public final boolean focusSettings;
    public final Tab returnFrom;
    public final boolean setupAdvanced;
    public final boolean focusWallpaper;

    public ControlCenterState(Tab page, int focusSettings) {
        // Each set bit replaces a default: bit 1 forces Tab.Main, bits 2, 4, 16 and 128 turn
        // focusSupport, inputsFromDesktop, focusSettings and focusWallpaper false, and bit 32
        // makes returnFrom null instead of Tab.Main; focusInputSettings and setupAdvanced always
        // start false. For example, a mask of 0 keeps page, sets those four flags true and sets
        // returnFrom to Tab.Main.
        this((focusSettings & 1) != 0 ? Tab.Main : page, (focusSettings & 2) == 0, (focusSettings & 4) == 0, false, (focusSettings & 16) == 0, (focusSettings & 32) != 0 ? null : Tab.Main, false, (focusSettings & 128) == 0);
    }

    public ControlCenterState(Tab page, boolean focusSupport, boolean inputsFromDesktop, boolean focusInputSettings,
            boolean focusSettings, Tab returnFrom, boolean setupAdvanced, boolean focusWallpaper) {
        // page must be non-null, while returnFrom may be null.
        Intrinsics.checkNotNullParameter(page, "page");
        this.page = page;
        this.focusSupport = focusSupport;
        this.inputsFromDesktop = inputsFromDesktop;
        this.focusInputSettings = focusInputSettings;
        this.focusSettings = focusSettings;
        this.returnFrom = returnFrom;
        this.setupAdvanced = setupAdvanced;
        this.focusWallpaper = focusWallpaper;
    }

    // A set bit in flags keeps the state's own value instead of the argument.
    public static ControlCenterState copy(ControlCenterState state, Tab page, boolean focusInput, Tab returnFrom,
            boolean setupAdvanced, int flags) {
        // Only bits 1, 8, 32 and 64 are read, selecting page, focusInputSettings, returnFrom and
        // setupAdvanced; focusSupport, inputsFromDesktop, focusSettings and focusWallpaper are
        // always carried over from state.
        if ((flags & 1) != 0) {
            page = state.page;
        }
        boolean from = state.focusSupport;
        boolean settings = state.inputsFromDesktop;
        boolean page2 = (flags & 8) != 0 ? state.focusInputSettings : focusInput;
        boolean returnFrom2 = state.focusSettings;
        if ((flags & 32) != 0) {
            returnFrom = state.returnFrom;
        }
        if ((flags & 64) != 0) {
            setupAdvanced = state.setupAdvanced;
        }
        boolean advanced = state.focusWallpaper;
        state.getClass();
        Intrinsics.checkNotNullParameter(page, "page");
        return new ControlCenterState(page, from, settings, page2, returnFrom2, returnFrom, setupAdvanced, advanced);
    }

    public final ViewModelState resolve() {
        // Branches on the Tab's declaration position, so reordering or adding Tab constants
        // changes which branch a page takes; an ordinal above 4 throws
        // NoWhenBranchMatchedException.
        switch (this.page.ordinal()) {
            case 0:
                return HomeState.INSTANCE;
            case 1:
                if (!this.inputsFromDesktop) {
                    // Mask 214 sets bits 2, 4, 16, 64 and 128 and leaves bits 1, 8 and 32 clear,
                    // so page becomes Tab.Main, focusInputSettings false and returnFrom the
                    // current page, while setupAdvanced is kept.
                    return copy(this, Tab.Main, false, this.page, false, 214);
                }
                return HomeState.INSTANCE;
            case 2:
                if (this.returnFrom == Tab.Main) {
                    // Mask 222 is 214 plus bit 8, so unlike the case above focusInputSettings
                    // keeps its current value.
                    return copy(this, Tab.Main, false, this.page, false, 222);
                }
                // When returnFrom is anything other than Tab.Main, including null, this moves to
                // Tab.Inputs with focusInputSettings true and returnFrom cleared to null.
                return copy(this, Tab.Inputs, true, null, false, 214);
            case 3:
                return copy(this, Tab.Main, false, this.page, false, 222);
            case 4:
                if (this.setupAdvanced) {
                    // Mask 191 sets every read bit except 64, so page, focusInputSettings and
                    // returnFrom stay as they are and only setupAdvanced is cleared.
                    return copy(this, null, false, null, false, 191);
                }
                return copy(this, Tab.Main, false, this.page, false, 222);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final boolean getFocusInputSettings() {
        return this.focusInputSettings;
    }

    public final boolean equals(Object obj) {
        boolean write;
        if (this == obj) {
            write = true;
        } else if (!(obj instanceof ControlCenterState)) {
            write = false;
        } else {
            ControlCenterState controlcenterstate = (ControlCenterState) obj;
            if (this.page != controlcenterstate.page) {
                write = false;
            } else if (this.focusSupport != controlcenterstate.focusSupport) {
                write = false;
            } else if (this.inputsFromDesktop != controlcenterstate.inputsFromDesktop) {
                write = false;
            } else if (this.focusInputSettings != controlcenterstate.focusInputSettings) {
                write = false;
            } else if (this.focusSettings != controlcenterstate.focusSettings) {
                write = false;
            } else if (this.returnFrom != controlcenterstate.returnFrom) {
                write = false;
            } else if (this.setupAdvanced != controlcenterstate.setupAdvanced) {
                write = false;
            } else if (this.focusWallpaper != controlcenterstate.focusWallpaper) {
                write = false;
            } else {
                write = true;
            }
        }
        return write;
    }

    public final int hashCode() {
        // Combines fields in declaration order with multiplier 31, using 1231 and 1237 for true
        // and false as Boolean.hashCode does, and 0 for a null returnFrom. Enum hash codes are
        // identity-based, so the result can differ between runs and should not be stored.
        int write = this.focusSupport ? 1231 : 1237;
        int result = this.page.hashCode();
        int i2 = 1231;
        int subtipChars = (write + (result * 31)) * 31;
        if (this.inputsFromDesktop) {
            write = 1231;
        } else {
            write = 1237;
        }
        int subtipChars2 = (subtipChars + write) * 31;
        if (this.focusInputSettings) {
            write = 1231;
        } else {
            write = 1237;
        }
        int subtipChars3 = (subtipChars2 + write) * 31;
        if (this.focusSettings) {
            write = 1231;
        } else {
            write = 1237;
        }
        Tab tab = this.returnFrom;
        int subtipChars4 = (subtipChars3 + write) * 31;
        if (tab == null) {
            write = 0;
        } else {
            write = tab.hashCode();
        }
        int subtipChars5 = (subtipChars4 + write) * 31;
        if (this.setupAdvanced) {
            write = 1231;
        } else {
            write = 1237;
        }
        int subtipChars6 = (subtipChars5 + write) * 31;
        if (this.focusWallpaper) {
            write = subtipChars6 + i2;
        } else {
            write = subtipChars6 + 1237;
        }
        return write;
    }

    public final String toString() {
        Tab tab = this.page;
        boolean from = this.focusSupport;
        boolean settings = this.inputsFromDesktop;
        boolean page = this.focusInputSettings;
        boolean returnFrom = this.focusSettings;
        Tab returnFrom2 = this.returnFrom;
        boolean advanced = this.setupAdvanced;
        boolean flags = this.focusWallpaper;
        StringBuilder sb = new StringBuilder("ControlCenter(page=");
        sb.append(tab);
        sb.append(", focusSupport=");
        sb.append(from);
        sb.append(", inputsFromDesktop=");
        sb.append(settings);
        sb.append(", focusInputSettings=");
        sb.append(page);
        sb.append(", focusSettings=");
        sb.append(returnFrom);
        sb.append(", returnFrom=");
        sb.append(returnFrom2);
        sb.append(", setupAdvanced=");
        sb.append(advanced);
        sb.append(", focusWallpaper=");
        sb.append(flags);
        sb.append(")");
        return sb.toString();
    }
}
