/*
 * Handles the keyboard action on a dialog's text field by passing the typed text to a settings
 * callback and closing the dialog.
 */
package app.frost;

import app.settings.continuation.SettingsActionFunction;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final SettingsActionFunction callback;
    public final EditText input;
    public final AlertDialog dialog;

    public EditorActionHandler(SettingsActionFunction callback, EditText input, AlertDialog dialog) {
        this.callback = callback;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView tv, int actionId, KeyEvent ev) {
        // Other action ids return false, leaving the event unconsumed for the TextView's default
        // handling.
        if (actionId != 6) return false;
        String raw = input.getText().toString();
        callback.accept(raw);
        dialog.dismiss();
        return true;
    }
}
