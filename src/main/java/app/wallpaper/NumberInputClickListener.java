/*
 * Checks the input field's text when the click arrives. A whole number from 1 to max goes to
 * onValid and the dialog is dismissed. Anything else leaves the dialog open and shows a long toast
 * built from the message resource, with max as its format argument.
 */
package app.wallpaper;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public final class NumberInputClickListener implements View.OnClickListener {
    public final EditText input;
    public final int max;
    public final Context context;
    public final int messageId;
    public final kotlin.jvm.functions.Function1 onValid;
    public final AlertDialog dialog;

    public NumberInputClickListener(int max, int messageId, AlertDialog dialog, Context context, EditText input, kotlin.jvm.functions.Function1 onValid) {
        this.input = input;
        this.max = max;
        this.context = context;
        this.messageId = messageId;
        this.onValid = onValid;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // toIntOrNull gives null for empty, non-numeric or beyond-int text, and null skips
        // straight to the toast.
        Integer value = kotlin.text.StringsKt.toIntOrNull(this.input.getText().toString());
        int maxValue = this.max;
        if (value != null) {
            kotlin.ranges.IntProgression range = new kotlin.ranges.IntRange(1, maxValue);
            int intValue = value;
            // With max 10, "10" passes while "0" or "11" reaches the toast; a max below 1 rejects
            // every value.
            if (1 <= intValue && intValue <= range.getLast()) {
                this.onValid.invoke(value);
                this.dialog.dismiss();
                return;
            }
        }
        Object[] args = {maxValue};
        Context context = this.context;
        String str = context.getString(this.messageId, args);
        Toast.makeText(context, str, 1).show();
    }
}
