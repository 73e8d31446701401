/*
 * Submits a dialog's text field when the keyboard's Done action fires, passing the text to a
 * callback and then closing the dialog.
 */
package app.aerial.uhd;

import kotlin.jvm.functions.Function1;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

public final class EditorSubmitListener implements TextView.OnEditorActionListener {
    public final Function1 onSubmit;
    public final EditText input;
    public final AlertDialog dialog;

    public EditorSubmitListener(Function1 onSubmit, EditText input, AlertDialog dialog) {
        this.onSubmit = onSubmit;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView unused, int actionId, KeyEvent event) {
        // Other actions return false so the editor handles them as usual. The KeyEvent is not
        // consulted.
        if (actionId != EditorInfo.IME_ACTION_DONE) return false;
        String text = this.input.getText().toString();
        this.onSubmit.invoke(text);
        // The callback runs before dismiss, while the dialog is still open.
        this.dialog.dismiss();
        return true;
    }
}
