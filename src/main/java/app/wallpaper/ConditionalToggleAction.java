package app.wallpaper;

import android.content.Context;

import app.orchard.tv.R;

public final class ConditionalToggleAction implements p3.a_2 {
    public final boolean showHint;
    public final boolean hasAnswer;
    public final Context context;
    public final p3.c_2 callback;
    public final C.g0_2 messageState;

    public ConditionalToggleAction(boolean showHint, boolean hasAnswer, Context context, p3.c_2 callback, C.g0_2 messageState) {
        this.showHint = showHint;
        this.hasAnswer = hasAnswer;
        this.context = context;
        this.callback = callback;
        this.messageState = messageState;
    }

    @Override
    public final Object b() {
        // With a hint shown or an answer present, the callback gets the inverse of showHint.
        // Otherwise only the locked prompt text is posted and the callback never runs.
        if (this.showHint || this.hasAnswer) {
            this.callback.a(Boolean.valueOf(!this.showHint));
            return a3.n_2.a;
        }
        this.messageState.setValue(this.context.getString(R.string.prompt_ui_quiz_lockedPrompt));
        return a3.n_2.a;
    }
}
