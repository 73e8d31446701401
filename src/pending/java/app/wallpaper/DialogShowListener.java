/*
 * Once the dialog is shown, swaps the positive button's click handler for a
 * ValidatedInputClickListener. It is built from the two ints, the dialog, the context, the edit
 * field and the confirm callback.
 */
package app.wallpaper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final EditText input;
    public final int maxLength;
    public final Context context;
    public final int inputType;
    public final p3.c_2 onConfirm;

    public DialogShowListener(int i, int i2, AlertDialog alertDialog, Context context, EditText editText, p3.c_2 onConfirm) {
        this.dialog = alertDialog;
        this.input = editText;
        this.maxLength = i;
        this.context = context;
        this.inputType = i2;
        this.onConfirm = onConfirm;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // This has to run in onShow, because AlertDialog creates its buttons only once shown. A
        // listener set this way replaces the default one, so a click no longer dismisses the
        // dialog by itself.
        this.dialog.getButton(-1).setOnClickListener(new ValidatedInputClickListener(this.maxLength, this.inputType, this.dialog, this.context, this.input, this.onConfirm));
    }
}
