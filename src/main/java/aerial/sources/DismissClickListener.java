/*
 * Click handler that dismisses the held dialog and then runs the stored callback, so the callback
 * always runs after the dialog is already closed.
 */
package aerial.sources;

import android.app.AlertDialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final kotlin.jvm.functions.Function0 callback;

    public DismissClickListener(AlertDialog dialog, kotlin.jvm.functions.Function0 callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        this.callback.invoke();
    }
}
