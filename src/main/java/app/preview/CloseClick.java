package app.preview;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** Click listener that runs the given action. */
public final class CloseClick implements View.OnClickListener {
    public final Function0 action;

    public CloseClick(Function0 action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.action.invoke();
    }
}
