/*
 * Handles a dialog button press by reading the typed name, trimming it and, if anything remains,
 * launching a CollabInitParams task in the given coroutine scope with the context and folder.
 * Blank input does nothing.
 */
package app.halo.wallpaper;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import app.settings.continuation.CoroutineScope;
import app.settings.continuation.DelayKt;
import runtime.CollabInitParams;
import strings.StringUtils;

public final class NameInputClickListener implements DialogInterface.OnClickListener {

    public final EditText input;

    public final CoroutineScope scope;

    public final Context context;

    public final String folder;

    public NameInputClickListener(EditText input, CoroutineScope scope, Context context, String folder) {
        this.input = input;
        this.scope = scope;
        this.context = context;
        this.folder = folder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String name = StringUtils.trim(this.input.getText().toString()).toString();
        // After trimming, a name made only of whitespace has length 0 and starts no task.
        if (name.length() > 0) {
            CollabInitParams task = new CollabInitParams(this.context, this.folder, name, null, 16);
            DelayKt.launch(this.scope, null, task, 3);
        }
    }
}
