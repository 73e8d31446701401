/*
 * Click action for one quiz answer. It edits the owner's selectedAnswers set for this answer
 * index, then calls QuizView.updateSubmitState with the selected list and both buttons so the
 * submit controls reflect the new selection.
 */
package app.wallpaper;

import android.widget.Button;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionToggle implements Function0 {

    public final boolean checked;

    public final QuizView owner;

    public final int index;

    public final ArrayList selected;

    public final Button first;

    public final Button second;

    public SelectionToggle(boolean checked, QuizView owner, int index, ArrayList selected, Button first, Button second) {
        super();
        this.checked = checked;
        this.owner = owner;
        this.index = index;
        this.selected = selected;
        this.first = first;
        this.second = second;
    }

    /**
     * When checked is false the set behaves as single choice: from {2}, tapping 2 empties it and
     * tapping 3 leaves {3}. When checked is true, add returning false means the index was already
     * present, so it is removed: from {2}, tapping 3 gives {2, 3}.
     */
    public Object invoke() {
        Set response = this.owner.selectedAnswers;
        boolean checkable = this.checked;
        int answer = this.index;
        if (!checkable) {
            boolean wasSelected = response.contains(answer);
            response.clear();
            if (!wasSelected) {
                response.add(answer);
            }
        } else if (!response.add(answer)) {
            response.remove(answer);
        }
        QuizView.updateSubmitState(this.selected, this.first, this.owner, this.second);
        return Unit.INSTANCE;
    }
}
