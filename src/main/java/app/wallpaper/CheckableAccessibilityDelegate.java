/*
 * Gives each answer tile a checkable accessibility role, announced as a CheckBox when checkBox is
 * true and as a RadioButton otherwise.
 */
package app.wallpaper;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import kotlin.jvm.internal.Intrinsics;

public final class CheckableAccessibilityDelegate extends View.AccessibilityDelegate {
    public final boolean checkBox;
    public final AnswerTileView tile;

    public CheckableAccessibilityDelegate(boolean checkBox, AnswerTileView tile) {
        this.checkBox = checkBox;
        this.tile = tile;
    }

    // Selectable tiles announce as checkboxes or radio buttons.
    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(info, "info");
        // super fills in the default node info first, and the class name and checkable fields set
        // afterwards override it.
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(this.checkBox ? "android.widget.CheckBox" : "android.widget.RadioButton");
        info.setCheckable(true);
        // The tile's selected flag is read each time node info is built, so the checked state
        // follows AnswerTileView.updateSelection with no separate bookkeeping.
        info.setChecked(tile.isSelected());
    }
}
