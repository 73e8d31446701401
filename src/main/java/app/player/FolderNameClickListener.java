/*
 * Dialog button handler that reads the folder name typed into an EditText and, when it is
 * non-blank, launches a CityLookupTask for it in the given coroutine scope.
 */
package app.player;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

public final class FolderNameClickListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final CoroutineScope scope;
    public final Context context;
    public final String folder;

    public FolderNameClickListener(EditText input, CoroutineScope scope, Context context, String folder) {
        this.input = input;
        this.scope = scope;
        this.context = context;
        this.folder = folder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The input is trimmed first, so text made only of spaces becomes empty and launches
        // nothing; otherwise the trimmed name, not the raw text, goes to the task.
        String name = kotlin.text.StringsKt.trim(this.input.getText().toString()).toString();
        if (name.length() > 0) {
        	CityLookupTask task = new CityLookupTask(this.context, this.folder, name, null, 13);
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
        }
    }
}
