/*
 * When a dialog is shown, gives its window a rounded background, sets the soft input mode, and
 * moves focus into the text field, optionally selecting its text.
 */
package app.aerial.uhd;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.EditText;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final int cornerDp;
    public final EditText input;
    public final boolean selectOnShow;

    public DialogShowListener(
            AlertDialog dialog, int cornerDp, EditText input, boolean selectOnShow
    ) {
        this.dialog = dialog;
        this.cornerDp = cornerDp;
        this.input = input;
        this.selectOnShow = selectOnShow;
    }

    @Override
    public final void onShow(DialogInterface unused) {
        Dialog dialog = this.dialog;
        // Each window step is skipped when the dialog has no window, but focus is still requested.
        Window window = dialog.getWindow();
        if (window != null) {
            int appearance = DialogStyles.defaultMode;
            // cornerDp is scaled by 0.75 with no density factor, so a value of 24 gives a radius
            // of 18.
            window.setBackgroundDrawable(DialogStyles.roundedBackground(
                    0.75f * this.cornerDp,
                    null
            ));
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.setSoftInputMode(21);
        }
        EditText editText = this.input;
        editText.requestFocus();
        // With selectOnShow false, the cursor stays where focusing put it.
        if (!this.selectOnShow) return;
        editText.selectAll();
    }
}
