/*
 * Click listener that runs a stored callback only while the owning QuizView has interactionEnabled
 * set and the clicked view is still attached to a window.
 */
package app.wallpaper;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ButtonClickListener implements View.OnClickListener {

    public final int clickMode;

    public final QuizView owner;

    public final View target;

    public final Function0 action;

    public ButtonClickListener(QuizView quizView, View view, Function0 action2, int clickModeVal) {
        this.clickMode = clickModeVal;
        this.owner = quizView;
        this.target = view;
        this.action = action2;
    }

    /**
     * Mode 0 invokes the action as a plain Function0. Any other mode first casts it to
     * SelectionToggle, so in that mode a click that passes the checks throws ClassCastException
     * unless the action is a SelectionToggle.
     */
    public void onClick(View view) {
        switch (this.clickMode) {
            case 0: break;
            default:
                if (this.owner.interactionEnabled && this.target.isAttachedToWindow()) {
                    ((SelectionToggle)this.action).invoke();
                }
                return;
        }
        if (this.owner.interactionEnabled && this.target.isAttachedToWindow()) {
            this.action.invoke();
        }
    }
}
