/*
 * Checks a dialog's number field when the button is clicked. If the text parses to an integer from
 * 1 to max, onValid gets that integer and then the dialog is closed. Empty, non-numeric or
 * out-of-range text leaves the dialog open and shows a long toast built from the error string with
 * max as its argument.
 */
package screens;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import fn.UnaryFunction;
import ranges.IntSequenceBase;
import ranges.IntStepRange;
import strings.Numbers;

/** Accepts a number from 1 to {@code max}; otherwise shows the error message. */
public final class NumberInputClickListener implements View.OnClickListener {
    public final EditText input;
    public final int max;
    public final Context context;
    public final int errorMessageRes;
    public final UnaryFunction onValid;
    public final AlertDialog dialog;

    public NumberInputClickListener(int max, int errorMessageRes, AlertDialog dialog, Context context, EditText input, UnaryFunction onValid) {
        this.input = input;
        this.max = max;
        this.context = context;
        this.errorMessageRes = errorMessageRes;
        this.onValid = onValid;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Integer integer = Numbers.parseIntOrNull(input.getText().toString());
        int max = this.max;
        if (integer != null) {
            // For example, with max 10, "7" calls onValid with 7, while "12", "0" or "abc" all
            // show the toast.
            IntSequenceBase range = new IntStepRange(1, max, 1);
            int intValue = integer;
            if (1 <= intValue && intValue <= range.last) {
                onValid.apply(integer);
                dialog.dismiss();
                return;
            }
        }
        Object[] args = {max};
        Context context = this.context;
        // The duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(context, context.getString(errorMessageRes, args), 1).show();
    }
}
