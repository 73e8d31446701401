/*
 * Builds a focusable, clickable answer tile for a QuizView, with a letter badge and an answer
 * label laid out inside a FrameLayout whose background follows the pressed, focused and selected
 * states. Clicks go to a ButtonClickListener that carries the SelectionToggle, and a
 * CheckableAccessibilityDelegate reports the tile as checkable. updateSelection sets the selected
 * flag, swaps the badge between the letter and a check mark, and sets the spoken description; the
 * constructor calls it with false, so every tile starts unselected.
 */
package app.wallpaper;

import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

// One answer tile: letter badge + answer text.
// Tiles are clickable and in focus traversal, with the letter badge and text
// hidden from accessibility (the tile's contentDescription says
// "<letter> <answer>").
public final class AnswerTileView extends FrameLayout {

    public AnswerTileView(QuizView quizView, char c, String answer, int baseColor, boolean isCheckbox, SelectionToggle selectionToggle) {
        super(quizView.getContext());
        Integer focusOutline = -11781242;
        Intrinsics.checkNotNullParameter(answer, "answer");
        this.letter = c;
        this.answer = answer;
        TextView badge = QuizView.createLabel(quizView, String.valueOf(c), 25, 4);
        badge.setGravity(17);
        badge.setBackground(quizView.createRoundedBox(-167772161, 14, null, 3));
        badge.setImportantForAccessibility(2);
        this.letterView = badge;
        TextView answerView = QuizView.createLabel(quizView, answer, 29, 4);
        answerView.setMaxLines(2);
        // Answers longer than 12 characters get 15 instead of 20 as the first size argument:
        // "Photosynthesis" (14 characters) gets 15 and "Leaf" gets 20.
        quizView.setAutoSizeText(answerView, answer.length() > 12 ? 15 : 20, 29);
        answerView.setImportantForAccessibility(2);
        setId(View.generateViewId());
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClickable(true);
        setClipChildren(false);
        // A StateListDrawable uses the first added state set that matches, so pressed wins over
        // focused and focused wins over selected. The empty set matches any state, so it has to
        // stay last or it would hide the others.
        StateListDrawable tileBg = new StateListDrawable();
        tileBg.addState(new int[]{android.R.attr.state_pressed}, quizView.createRoundedBox(baseColor, 18, focusOutline, 4));
        tileBg.addState(new int[]{android.R.attr.state_focused}, quizView.createRoundedBox(baseColor, 18, focusOutline, 4));
        tileBg.addState(new int[]{android.R.attr.state_selected}, quizView.createRoundedBox(baseColor, 18, focusOutline, 2));
        tileBg.addState(new int[0], quizView.createRoundedBox(baseColor, 18, null, 3));
        setBackground(tileBg);
        quizView.addAt(this, this.letterView, 39, 15, 40, 37);
        quizView.addAt(this, answerView, 100, 8, 150, 51);
        setOnClickListener(new ButtonClickListener(quizView, this, selectionToggle, 1));
        setAccessibilityDelegate(new CheckableAccessibilityDelegate(isCheckbox, this));
        // This call must come after letterView is assigned, because updateSelection writes to it;
        // it also sets the first contentDescription.
        updateSelection(false);
    }

    public final char letter;
    public final String answer;
    public final TextView letterView;

    /**
     * The description stays "<letter> <answer>" whether or not the tile is selected, because the
     * badge's check mark is hidden from accessibility. Screen readers learn the selection from
     * isSelected through the delegate instead.
     */
    public final void updateSelection(boolean selected) {
        setSelected(selected);
        char letterVal = this.letter;
        this.letterView.setText(selected ? "✓" : String.valueOf(letterVal));
        setContentDescription(letterVal + " " + this.answer);
    }

}
