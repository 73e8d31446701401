/*
 * Styles an AlertDialog's window once it is shown, giving it a diagonal two-color gradient
 * background with rounded corners, setting its soft-input mode and focusing the text input.
 */
package app.frost;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;
import android.widget.EditText;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final int cornerRadius;
    public final EditText input;

    public DialogShowListener(AlertDialog dialog, int cornerRadius, EditText input) {
        this.dialog = dialog;
        this.cornerRadius = cornerRadius;
        this.input = input;
    }

    @Override
    public final void onShow(DialogInterface iface) {
        // getWindow is checked for null each time, so a dialog without a window still gets the
        // focus request.
        Dialog shown = dialog;
        Window window = shown.getWindow();
        if (window != null) {
            int tint = Colors.lightTint;
            // Corners use three quarters of the given radius; a cornerRadius of 40 yields 30.
            float radius = cornerRadius * 0.75f;
            int[] gradientColors = new int[]{-14863019, -15719878};
            GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TL_BR, gradientColors);
            bg.setCornerRadius(radius);
            window.setBackgroundDrawable(bg);
        }
        Window window2 = shown.getWindow();
        if (window2 != null) {
            window2.setSoftInputMode(21);
        }
        input.requestFocus();
    }
}
