/*
 * Builds a no-argument action that either forwards a toggle to a callback or, when neither flag is
 * set, posts a localized message into a Compose state.
 */
package app.wallpaper;

import android.content.Context;

import app.orchard.tv.R;

public final class ConditionalToggleAction implements kotlin.jvm.functions.Function0 {
    public final boolean showHint;
    public final boolean hasAnswer;
    public final Context context;
    public final kotlin.jvm.functions.Function1 callback;
    public final androidx.compose.runtime.MutableState messageState;

    public ConditionalToggleAction(boolean showHint, boolean hasAnswer, Context context, kotlin.jvm.functions.Function1 callback, androidx.compose.runtime.MutableState messageState) {
        this.showHint = showHint;
        this.hasAnswer = hasAnswer;
        this.context = context;
        this.callback = callback;
        this.messageState = messageState;
    }

    @Override
    public final Object invoke() {
        if (this.showHint || this.hasAnswer) {
            // Passes the inverse of showHint, so showHint true sends false, and showHint false
            // with hasAnswer true sends true.
            this.callback.invoke(Boolean.valueOf(!this.showHint));
            return kotlin.Unit.INSTANCE;
        }
        // With both flags false the callback is never invoked, and messageState receives the quiz
        // locked-prompt string from the context's resources.
        this.messageState.setValue(this.context.getString(R.string.prompt_ui_quiz_lockedPrompt));
        return kotlin.Unit.INSTANCE;
    }
}
