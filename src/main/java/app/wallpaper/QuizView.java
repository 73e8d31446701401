/*
 * Builds and runs a full-screen quiz laid out on a fixed 960x540 design grid and scaled to the
 * view's size through dp(). The constructor picks the questions once through loadQuestions. That
 * method mixes parent-written questions, filtered verse-group questions and a fallback pool,
 * reorders each question's choices and records the picked prompts in shared preferences.
 * buildLayout rebuilds every child from questionIndex, correctCount and selectedAnswers, showing
 * either the current question with answer tiles or a result screen, and sets explicit focus links.
 * Key handling moves D-pad focus through FocusFinder and turns confirm-key presses into clicks,
 * while setInteractionEnabled can freeze all input and later restore focus.
 */
package app.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;

import app.aerial.uhd.GlassSheetStateUpdater;
import app.common.LazyInitializer;
import kotlin.NoWhenBranchMatchedException;
import app.family.Award;
import app.family.AwardLimit;
import app.family.RestrictionManager;
import app.font.TypefaceKt;
import app.preview.DispatchRunnable;
import app.preview.TaskRunnable;
import app.preview.UiActionTask;
import app.ui.DeferredAction2;
import app.util.SystemUtilsKt;
import aerial.sources.FocusLinkListener;

/**
 * Quiz state lives in public fields so the helper objects this view is handed to, such as
 * SelectionToggle and UiActionTask, can reach it; buildLayout turns that state into child views.
 */
public final class QuizView extends FrameLayout {
    public static final Object NO_VALUE = null;
    public static final int[] answerColors;
    /**
     * Index of the question on screen; when it equals questions.size() buildLayout shows the
     * result screen instead.
     */
    public int questionIndex;
    /**
     * Count of correct answers, compared with questionCount at the end to decide pass or fail.
     */
    public int correctCount;
    /**
     * View most recently given to focusView. It is used when FocusFinder finds nothing, when the
     * window regains focus and when interaction is re-enabled.
     */
    public View defaultFocus;
    public boolean started;
    /**
     * When true, the result screen shows the generic line instead of the remaining-allowance
     * details and omits the limit line.
     */
    public boolean timerDisabled;
    /**
     * Focus remembered while interaction is disabled; setInteractionEnabled(true) restores it if
     * the view is still attached.
     */
    public View savedFocus;
    /**
     * View put into the pressed state by a confirm-key down; pressedKeyCode holds that key so only
     * its matching key up can click.
     */
    public View pressedView;
    public int pressedKeyCode;
    public final DownloadRequest callbacks;
    public final GlassSheetStateUpdater navigator;
    public List questions;
    /**
     * Number of correct answers needed to pass.
     */
    public int questionCount;
    /**
     * Indices of the choices currently selected for the question on screen; updateSubmitState
     * reads it to mark tiles and enable submit.
     */
    public final LinkedHashSet selectedAnswers;
    /**
     * Design-to-pixel factor set in onSizeChanged and applied by dp(); it stays 1 until the first
     * non-zero size.
     */
    public float scale;
    /**
     * False while input is frozen; both dispatch methods then swallow events.
     */
    public boolean interactionEnabled;
    /**
     * Task posted after a size change; it is removed before reposting and on detach, so at most
     * one is pending.
     */
    public final DispatchRunnable relayoutTask;

    static {
        // D-pad key codes paired with their direction letters
        MapsKt.mapOf(new Pair<>(19, 'U'), new Pair<>(20, 'D'), new Pair<>(21, 'L'), new Pair<>(22, 'R'));
        // Fill colors for answer tiles, cycled by choice index, so a fifth choice reuses the first
        // color.
        answerColors = new int[]{-18493, -9074, -4723499, -5843461};
    }

    public QuizView(Context context, DownloadRequest callbacks, GlassSheetStateUpdater navigator) {
        super(context);
        this.callbacks = callbacks;
        this.navigator = navigator;
        // Questions are chosen once here, and loadQuestions also rewrites the seen history, so
        // each new view consumes a fresh selection.
        this.questions = this.loadQuestions();
        int requiredCount = RestrictionManager.getQuizSettings().passCount;
        int size = this.questions.size();
        // The configured pass count is capped at the number of questions loaded. Example: pass
        // count 8 with 5 questions gives questionCount 5, so passing stays reachable.
        this.questionCount = requiredCount > size ? size : requiredCount;
        this.selectedAnswers = new LinkedHashSet();
        this.scale = 1.0F;
        this.interactionEnabled = true;
        this.relayoutTask = new DispatchRunnable(8, this);
        this.setClipChildren(false);
        // Diagonal three-color gradient behind the whole view, including any area outside the
        // scaled design box.
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{-1516299, -988934, -1516041});
        this.setBackground(bg);
    }

    /**
     * Bit 8 of flags turns bold off: flags 4 gives a bold label and flags 12 (4 | 8) a regular
     * one. The text color is the same for every label.
     */
    public static TextView createLabel(QuizView quizView, String text, int sp, int flags) {
        return quizView.createText(text, sp, -13622449, (flags & 8) == 0);
    }

    /**
     * Ties a bottom button to the side button. From primary, right goes to secondary while left
     * and down stay put. From secondary, left returns to primary and every other direction stays
     * put. Primary's up link is left to the caller.
     */
    public static void linkFocus(Button primary, Button secondary) {
        primary.setNextFocusLeftId(primary.getId());
        primary.setNextFocusRightId(secondary.getId());
        primary.setNextFocusDownId(primary.getId());
        primary.setOnFocusChangeListener(new FocusLinkListener(secondary, primary, 2));
        secondary.setNextFocusLeftId(primary.getId());
        secondary.setNextFocusRightId(secondary.getId());
        secondary.setNextFocusUpId(secondary.getId());
        secondary.setNextFocusDownId(secondary.getId());
    }

    /**
     * Refreshes everything that depends on selectedAnswers: each tile's selected look, the submit
     * label and enabled state, and each tile's down link.
     */
    public static final void updateSubmitState(ArrayList answerViews, Button submitButton, QuizView quizView, Button parentButton) {
        LinkedHashSet selected = quizView.selectedAnswers;
        int size = answerViews.size();
        for (int index = 0; index < size; index++) {
            AnswerTileView tile = (AnswerTileView) answerViews.get(index);
            tile.updateSelection(selected.contains(index));
        }

        // An empty selection shows the first label and disables submit; any selection switches the
        // label and enables it.
        CharSequence label = quizView.getContext().getText(selected.isEmpty() ? 2131493505 : 2131493543);
        submitButton.setText(SystemUtilsKt.toEmojiSpannable(label));
        submitButton.setEnabled(!selected.isEmpty());
        // Down links are recomputed after the enabled state is set. Example with four tiles: tile
        // 0 goes down to tile 2, while tiles 2 and 3 have no tile two ahead and go to submit if it
        // is enabled, otherwise to the parent button.
        for (int index = 0; index < size; index++) {
            AnswerTileView tile = (AnswerTileView) answerViews.get(index);
            AnswerTileView below = (AnswerTileView) CollectionsKt.getOrNull(answerViews, index + 2);
            tile.setNextFocusDownId(below != null ? below.getId()
                    : submitButton.isEnabled() ? submitButton.getId() : parentButton.getId());
        }
    }

    /**
     * Builds an image that is scaled to fit inside its frame without cropping.
     */
    public final ImageView createImage(int resId) {
        ImageView image = new ImageView(this.getContext());
        image.setImageResource(resId);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImportantForAccessibility(2);
        return image;
    }

    /**
     * Creates a bottom-bar button. The generated id is needed because focus links between tiles
     * and buttons are set by id. onClick is handed to ButtonClickListener together with the button
     * itself.
     */
    public final Button createButton(String text, Function0 onClick) {
        Context context = this.getContext();
        Button button = new Button(context);
        button.setId(View.generateViewId());
        button.setFocusableInTouchMode(true);
        button.setText(SystemUtilsKt.toEmojiSpannable(text));
        button.setAllCaps(false);
        button.setTextSize(0, (float) this.dp(25));
        button.setTypeface(TypefaceKt.createTypeface(button.getContext(), 700, false));
        // Text colors pair with the state sets in order; the empty set comes last and matches any
        // state, so it acts as the fallback.
        int[][] states = new int[][]{{16842919}, {16842908}, new int[0]};
        int[] colors = new int[]{-13622449, -13622449, -1};
        button.setTextColor(new ColorStateList(states, colors));
        button.setGravity(17);
        button.setMinimumHeight(0);
        button.setMinHeight(0);
        button.setMinimumWidth(0);
        button.setMinWidth(0);
        button.setIncludeFontPadding(false);
        button.setPadding(this.dp(12), 0, this.dp(12), 0);
        // The platform press animation and background tint are removed so that only the state-list
        // background below reflects state.
        button.setStateListAnimator(null);
        button.setBackgroundTintList(null);
        // StateListDrawable uses the first entry whose states match, so the order of the addState
        // calls decides priority, with the empty state as catch-all.
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{-16842910}, this.createRoundedBox(-6451499, 18, null, 3));
        background.addState(new int[]{16842919}, this.createRoundedBox(-6490, 18, -11781242, 4));
        background.addState(new int[]{16842908}, this.createRoundedBox(-6490, 18, -11781242, 4));
        background.addState(new int[0], this.createRoundedBox(-8887372, 18, null, 3));
        button.setBackground(background);
        button.setOnClickListener(new ButtonClickListener(this, button, onClick, 0));
        return button;
    }

    /**
     * Drops the pressed look from a confirm-key down and forgets the key, so a later key up cannot
     * click. It runs wherever focus may move or input stops.
     */
    public final void clearPressed() {
        View pressed = this.pressedView;
        if (pressed != null) {
            pressed.setPressed(false);
        }

        this.pressedView = null;
        this.pressedKeyCode = 0;
    }

    /**
     * On API 26 and later the text shrinks uniformly between dp(min) and dp(max) pixels in steps
     * of 1. Older releases just use the minimum size.
     */
    public final void setAutoSizeText(TextView view, int min, int max) {
        if (Build.VERSION.SDK_INT >= 26) {
            view.setAutoSizeTextTypeUniformWithConfiguration(this.dp(min), this.dp(max), 1, 0);
            return;
        }
        view.setTextSize(0, (float) this.dp(min));
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Returning false with interaction off means children receive no key events at all.
        if (!this.interactionEnabled) {
            return false;
        }
        int keyCode = event.getKeyCode();
        // Key code 4 drops any pressed view and is consumed on both down and up, so it never
        // reaches super.dispatchKeyEvent.
        if (keyCode == 4) {
            this.clearPressed();
            if (event.getAction() == 1) {
                event.isCanceled();
                return true;
            }
        } else if (keyCode != 23 && keyCode != 66 && keyCode != 96 && keyCode != 160) {
            if (event.getAction() == 0) {
                this.clearPressed();
            }

            // Maps the four D-pad key codes to focus-search directions for FocusFinder; any other
            // code leaves direction null.
            Integer direction = null;
            switch (keyCode) {
                case 19:
                    direction = 33;
                    break;
                case 20:
                    direction = 130;
                    break;
                case 21:
                    direction = 17;
                    break;
                case 22:
                    direction = 66;
                    break;
                default:
                    break;
            }

            if (direction == null) {
                // Non-directional keys fall back to normal dispatch.
                return super.dispatchKeyEvent(event);
            }
            // Only key down moves focus; the key up of a D-pad press is consumed by the final
            // return. The search starts from the focused descendant, and defaultFocus is used when
            // no view lies in that direction. If neither exists, the event is still consumed.
            if (event.getAction() == 0) {
                View next = FocusFinder.getInstance().findNextFocus(this, this.findFocus(), direction);
                if (next == null) {
                    next = this.defaultFocus;
                }
                if (next != null) {
                    next.requestFocus();
                    return true;
                }
            }
        } else {
            // Confirm keys run their own press-and-click cycle here instead of going through
            // default handling.
            int action = event.getAction();
            if (action == 0) {
                // Auto-repeat downs are ignored, so holding the key does not restart the press.
                if (event.getRepeatCount() == 0) {
                    this.clearPressed();
                    View focused = this.findFocus();
                    View pressable = null;
                    // Only an enabled, clickable focused view is pressed; otherwise pressedView
                    // stays null and the key up only consumes.
                    if (focused != null && focused.isEnabled() && focused.isClickable()) {
                        pressable = focused;
                    }

                    this.pressedView = pressable;
                    this.pressedKeyCode = keyCode;
                    if (pressable != null) {
                        pressable.setPressed(true);
                    }
                }
            } else if (action == 1) {
                View pressed = this.pressedView;
                // Read before clearPressed wipes the fields.
                boolean sameKey = this.pressedKeyCode == keyCode;
                this.clearPressed();
                // The click fires only for an uncanceled up of the same key while the pressed view
                // still has focus and is enabled and attached. Pressing one confirm key and
                // releasing another clicks nothing.
                if (!event.isCanceled() && sameKey && pressed != null && pressed == this.findFocus() && pressed.isEnabled() && pressed.isAttachedToWindow()) {
                    pressed.performClick();
                    return true;
                }
            }
        }
        // All remaining directional and confirm events are consumed here.
        return true;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Touches are reported as handled and dropped while interaction is off.
        return !this.interactionEnabled ? true : super.dispatchTouchEvent(event);
    }

    /**
     * Stores the view as the fallback focus, then posts TaskRunnable through the view so it runs
     * later on the UI thread rather than inside this call.
     */
    public final void focusView(final View view) {
        this.defaultFocus = view;
        view.post(new TaskRunnable(this, view));
    }

    /**
     * Text size is in pixels from dp(sp), so it follows the design scale rather than the system
     * font scale; bold selects weight 700, otherwise 400.
     */
    public final TextView createText(CharSequence text, int sp, int color, boolean bold) {
        TextView view = new TextView(this.getContext());
        view.setText(SystemUtilsKt.toEmojiSpannable(text));
        view.setTextSize(0, (float) this.dp(sp));
        view.setTextColor(color);
        view.setTypeface(TypefaceKt.createTypeface(view.getContext(), bold ? 700 : 400, false));
        view.setIncludeFontPadding(false);
        view.setGravity(16);
        return view;
    }

    /**
     * Picks up to count questions, where count is the configured question count clamped to 1..10,
     * in up to three tiers. First come parent questions, deduplicated by prompt. Next come
     * built-in verse-group questions filtered by stage and subject. Last come built-in questions
     * the filters excluded. Each tier's candidates are ordered by VerseIndex.partitionBySet with
     * the seen prompts before taking. Choices are then reordered, the list is shuffled and the
     * seen history is rewritten.
     */
    public final List loadQuestions() {
        SharedPreferences prefs = this.getContext().getSharedPreferences("halo_quiz_history", 0);
        Set seen = EmptySet.INSTANCE;
        // A missing key yields the empty set, so on first use nothing counts as seen.
        Set<String> storedSeen = prefs.getStringSet("seen", seen);
        if (storedSeen != null) {
            seen = storedSeen;
        }
        int stage = RestrictionManager.quizStage.getIntValue();
        int subject = RestrictionManager.quizSubject.getIntValue();
        FilmWallpaper parentBank = FilmWallpaper.secondInstance;
        Context context = this.getContext();
        Iterable parentQuestions;
        // The parent-question preferences are read while holding the FilmWallpaper.secondInstance
        // monitor, which serializes this read with other code that locks the same object.
        synchronized (parentBank) {
            // Questions written by a parent, taken from the selected bank when enabled
            SharedPreferences parentPrefs = context.getSharedPreferences("halo_parent_questions_v1", 0);
            if (!parentPrefs.getBoolean("enabled", false)) {
                parentQuestions = EmptyList.INSTANCE;
            } else {
                try {
                    // Malformed JSON, or a selected index outside the bank array, throws
                    // JSONException and yields no parent questions.
                    JSONArray jsonArray = new JSONArray(parentPrefs.getString("banks", "[]"))
                            .getJSONObject(parentPrefs.getInt("selected", 0)).getJSONArray("questions");
                    parentQuestions = FilmWallpaper.parseQuestions(jsonArray);
                } catch (JSONException | IllegalArgumentException e) {
                    parentQuestions = EmptyList.INSTANCE;
                }
            }
        }

        int total = RestrictionManager.getQuizSettings().questionCount;
        Random rng = Random.Default;
        // Example: a configured 25 becomes 10, and 0 becomes 1.
        int count = RangesKt.coerceIn(total, 1, 10);
        HashSet parentPrompts = new HashSet<>();
        ArrayList uniqueParent = new ArrayList<>();
        // Keeps the first parent question for each prompt and drops later duplicates.
        for (Object item : parentQuestions) {
            if (parentPrompts.add(((QuizQuestion) item).prompt)) {
                uniqueParent.add(item);
            }
        }

        // Parent questions fill the quiz first, up to count.
        List result = CollectionsKt.toMutableList(CollectionsKt.take(VerseIndex.partitionBySet(rng, seen, uniqueParent), count));
        if (result.size() < count) {
            // asked starts with the prompts already picked, so built-in questions with the same
            // prompt are skipped.
            HashSet asked = new HashSet<>();
            int resultSize = result.size();
            for (int index = 0; index < resultSize; index++) {
                asked.add(((QuizQuestion) result.get(index)).prompt);
            }

            Iterable groups = (List) VerseIndex.verseGroups.getValue();
            ArrayList filteredGroups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groups, 10));
            Iterator groupIterator = groups.iterator();
            while (groupIterator.hasNext()) {
                Iterable group = (List) groupIterator.next();
                ArrayList matching = new ArrayList<>();
                for (Object item : group) {
                    QuizQuestion question = (QuizQuestion) item;
                    // Stage 0, in the settings or on the question, matches any stage.
                    if (stage != 0) {
                        int questionStage = question.stage;
                        if (questionStage != 0 && questionStage != stage) {
                            continue;
                        }
                    }
                    // The subject test runs first, so a subject mismatch skips without recording
                    // the prompt. A question that passes both filters records its prompt in asked
                    // even if it is never picked, which keeps it out of the fallback tier.
                    if (subject != 0 && question.subject != subject || !asked.add(question.prompt)) {
                        continue;
                    }
                    matching.add(item);
                }
                // Groups are kept even when empty so every group keeps its own iterator below.
                filteredGroups.add(matching);
            }

            // With no filter set, drawing one question per group spreads the quiz across groups;
            // with a filter, all matches are pooled and taken together.
            if (stage == 0 && subject == 0) {
                List shuffledGroups = CollectionsKt.shuffled(filteredGroups, rng);
                ArrayList groupIterators = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shuffledGroups, 10));
                int groupCount = shuffledGroups.size();
                for (int index = 0; index < groupCount; index++) {
                    groupIterators.add(VerseIndex.partitionBySet(rng, seen, (List) shuffledGroups.get(index)).iterator());
                }

                // Take one question from each group in turn until enough are picked or all groups run out
                roundRobin:
                while (result.size() < count && !groupIterators.isEmpty()) {
                    int iteratorCount = groupIterators.size();
                    for (int index = 0; index < iteratorCount; index++) {
                        // Once any iterator still has items, one pass adds at most one question
                        // from each group in order and stops the moment count is reached, then the
                        // while loop checks again. Exhausted iterators are never removed, so the
                        // loop ends only through the break when none has items. Example: groups of
                        // sizes 3, 1 and 2 with count 5 give picks from groups 1, 2, 3, then 1, 3.
                        if (((Iterator) groupIterators.get(index)).hasNext()) {
                            int passCount = groupIterators.size();
                            for (int other = 0; other < passCount; other++) {
                                Iterator iterator = (Iterator) groupIterators.get(other);
                                if (result.size() == count) {
                                    break;
                                }
                                if (iterator.hasNext()) {
                                    result.add(iterator.next());
                                }
                            }
                            continue roundRobin;
                        }
                    }
                    break;
                }
            } else {
                CollectionsKt.addAll(result, CollectionsKt.take(VerseIndex.partitionBySet(rng, seen, CollectionsKt.flatten(filteredGroups)), count - result.size()));
            }

            // Last resort: questions excluded by stage or subject, so a strict filter can still
            // fill the quiz from the rest of the bank.
            if (result.size() < count) {
                List allQuestions = CollectionsKt.flatten((List) VerseIndex.verseGroups.getValue());
                ArrayList remaining = new ArrayList<>();
                int allCount = allQuestions.size();
                for (int index = 0; index < allCount; index++) {
                    Object item = allQuestions.get(index);
                    if (asked.add(((QuizQuestion) item).prompt)) {
                        remaining.add(item);
                    }
                }
                CollectionsKt.addAll(result, CollectionsKt.take(VerseIndex.partitionBySet(rng, seen, remaining), count - result.size()));
            }
        }

        // offset lies in 0..59 and shifts the rotating slot, so the correct answer's position
        // differs between runs.
        int offset = Random.Default.nextInt(60);
        ArrayList reordered = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(result, 10));
        int resultCount = result.size();
        for (int index = 0; index < resultCount; index++) {
            QuizQuestion question = (QuizQuestion) result.get(index);
            int target = index + offset;
            // order holds the original choice indices in a random display order.
            List order = CollectionsKt.toMutableList(CollectionsKt.shuffled(CollectionsKt.getIndices(question.choices), rng));
            Set answers = question.answers;
            if (answers.size() == 1) {
                // Move the single correct answer into a slot that rotates from question to question
                int slot = target % order.size();
                // single works because the size check guarantees exactly one answer; the answer
                // must be a valid choice index for the swap to move it.
                int answerPosition = order.indexOf(CollectionsKt.single((Iterable) answers));
                int displaced = ((Number) order.get(slot)).intValue();
                order.set(slot, order.get(answerPosition));
                order.set(answerPosition, displaced);
            }

            ArrayList choices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(order, 10));
            int orderSize = order.size();
            for (int position = 0; position < orderSize; position++) {
                int original = ((Number) order.get(position)).intValue();
                choices.add((String) question.choices.get(original));
            }

            ArrayList correctPositions = new ArrayList<>();
            // Positions in the new order whose original index was correct become the new answer
            // set, keeping answers aligned with the reordered choices.
            for (Integer position : CollectionsKt.getIndices(order)) {
                if (answers.contains(order.get(position))) {
                    correctPositions.add(position);
                }
            }

            Set correctSet = CollectionsKt.toSet(correctPositions);
            reordered.add(new QuizQuestion(question.prompt, choices, correctSet, question.difficulty, question.stage, question.subject));
        }

        // Shuffling mixes parent and built-in questions; the slot rotation above follows the order
        // before this shuffle.
        List picked = CollectionsKt.shuffled(reordered, rng);
        SharedPreferences.Editor editor = prefs.edit();
        ArrayList olderSeen = new ArrayList<>();
        seenLoop:
        for (Object item : (Iterable) seen) {
            String prompt = (String) item;
            if (!picked.isEmpty()) {
                int pickedCount = picked.size();
                for (int index = 0; index < pickedCount; index++) {
                    if (Objects.equals(((QuizQuestion) picked.get(index)).prompt, prompt)) {
                        continue seenLoop;
                    }
                }
            }
            olderSeen.add(item);
        }

        // The history holds at most 1024 prompts: this round's picks plus the last (1024 - picked)
        // of the rest. Example: 5 picked keeps at most 1019 older prompts.
        List kept = CollectionsKt.takeLast(olderSeen, 1024 - picked.size());
        ArrayList pickedPrompts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(picked, 10));
        int pickedCount = picked.size();
        for (int index = 0; index < pickedCount; index++) {
            pickedPrompts.add(((QuizQuestion) picked.get(index)).prompt);
        }
        // apply queues the write without blocking; the returned list does not depend on it.
        editor.putStringSet("seen", CollectionsKt.toSet(CollectionsKt.plus(kept, pickedPrompts))).apply();
        return picked;
    }

    /**
     * Places a child at design-grid coordinates: size and top-left margins all go through dp(), so
     * the whole layout scales together.
     */
    public final void addAt(FrameLayout parent, View view, int x, int y, int w, int h) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.dp(w), this.dp(h));
        params.leftMargin = this.dp(x);
        params.topMargin = this.dp(y);
        parent.addView(view, params);
    }

    /**
     * Rebuilds every child from the current state, so it must run again after questionIndex or
     * scale changes. Pressed state and defaultFocus are reset first because the old views are
     * thrown away.
     */
    public final void buildLayout() {
        this.clearPressed();
        this.defaultFocus = null;
        this.removeAllViews();
        FrameLayout content = new FrameLayout(this.getContext());
        content.setClipChildren(false);
        content.setClipToPadding(false);
        // Content is a 960x540 design box centered in this view; all panels and the footer are
        // positioned inside it.
        this.addView(content, new FrameLayout.LayoutParams(this.dp(960), this.dp(540), 17));
        // finished is true once questionIndex has moved past the last question.
        boolean finished = this.questionIndex == this.questions.size();
        FrameLayout heroFrame = new FrameLayout(this.getContext());
        heroFrame.setClipChildren(false);
        heroFrame.setClipToPadding(false);
        heroFrame.setBackground(this.createRoundedBox(-285410817, 28, null, 3));
        FrameLayout infoFrame = new FrameLayout(this.getContext());
        infoFrame.setClipChildren(false);
        infoFrame.setClipToPadding(false);
        infoFrame.setBackground(this.createRoundedBox(-839190785, 28, 1895825407, 1));
        this.addAt(content, heroFrame, 34, 29, 596, 445);
        this.addAt(content, infoFrame, 646, 29, 286, 445);
        this.addAt(heroFrame, this.createImage(2131034178), 19, 14, 39, 33);
        TextView titleText = createLabel(this, this.getContext().getString(2131493544), 32, 4);
        this.addAt(heroFrame, titleText, 68, 10, 334, 43);
        if (!finished) {
            String position = this.getContext().getString(2131493508, this.questionIndex + 1, this.questions.size());
            TextView positionText = createLabel(this, position, 19, 12);
            positionText.setGravity(21);
            this.addAt(heroFrame, positionText, 418, 17, 156, 28);
        }

        // Splits 540 design units into one segment per question with 5-unit gaps. Example: 5
        // questions give (540 - 20) / 5 = 104 units each, placed at x = 33 + 109 * index.
        int totalGap = (540 - (this.questions.size() - 1) * 5) / this.questions.size();
        int size = this.questions.size();
        for (int index = 0; index < size; index++) {
            View track = new View(this.getContext());
            // Segments up to and including the current question take the first color.
            GradientDrawable trackBg = this.createRoundedBox(index <= this.questionIndex ? -8163145 : -2568727, 5, null, 3);
            track.setBackground(trackBg);
            track.setImportantForAccessibility(2);
            this.addAt(heroFrame, track, (totalGap + 5) * index + 33, 59, totalGap, 9);
        }

        TextView infoText;
        // Shown only during questions; it reports questionCount, the number of correct answers
        // needed.
        if (!finished) {
            infoText = createLabel(this, this.getContext().getString(2131493500, this.questionCount), 18, 12);
            infoText.setMaxLines(1);
            this.setAutoSizeText(infoText, 13, 18);
            this.addAt(heroFrame, infoText, 33, 79, 540, 30);
        }

        this.addAt(infoFrame, this.createImage(2131034177), 37, 9, 212, 153);
        infoText = createLabel(this, this.getContext().getString(2131493514), 28, 4);
        infoText.setMaxLines(1);
        this.setAutoSizeText(infoText, 20, 28);
        this.addAt(infoFrame, infoText, 30, 175, 242, 47);
        infoText = createLabel(this, this.getContext().getString(2131493513), 20, 12);
        infoText.setGravity(48);
        infoText.setLineSpacing((float) this.dp(7), 1.0F);
        this.setAutoSizeText(infoText, 16, 20);
        this.addAt(infoFrame, infoText, 25, 227, 247, 124);
        String parentLabel = this.getContext().getString(2131493390);
        // parentButton appears on both screens and is the right-hand target of the bottom button
        // and of the tiles' right links.
        Button parentButton = this.createButton(parentLabel, new LazyInitializer(13, this));
        parentButton.setTag("parent");
        this.addAt(infoFrame, parentButton, 15, 373, 255, 54);
        if (finished) {
            // Passing means at least questionCount correct answers.
            boolean passed = this.correctCount >= this.questionCount;
            String title = passed ? this.getContext().getString(2131493503) : this.getContext().getString(2131493515, this.questionCount);
            TextView scoreBig = createLabel(this, title, 30, 4);
            scoreBig.setMaxLines(2);
            this.setAutoSizeText(scoreBig, 23, 30);
            this.addAt(heroFrame, scoreBig, 33, 118, 530, 78);
            String scoreLine = this.getContext().getString(2131493526, this.correctCount, this.questions.size());
            this.addAt(heroFrame, createLabel(this, scoreLine, 24, 12), 33, 202, 530, 43);
            if (passed) {
                // The allowance is queried at the current time; a null allowance or timerDisabled
                // selects the generic line.
                Award allowance = RestrictionManager.getRemainingAllowance(System.currentTimeMillis());
                String progressLine;
                if (!this.timerDisabled && allowance != null) {
                    Context context = this.getContext();
                    // Example: 125000 ms gives 125 s, 2 min and 5 s, so the minutes-and-seconds
                    // string is used; 120000 ms uses the minutes-only string and 45000 ms the
                    // seconds-only one.
                    long seconds = allowance.availableMs / 1000L;
                    long minutes = seconds / 60L;
                    long remainderSeconds = seconds % 60L;
                    String duration;
                    if (seconds == 0L) {
                        duration = context.getString(2131493523);
                    } else if (remainderSeconds == 0L) {
                        duration = context.getString(2131493386, minutes);
                    } else if (minutes == 0L) {
                        duration = context.getString(2131493521, remainderSeconds);
                    } else {
                        duration = context.getString(2131493520, minutes, remainderSeconds);
                    }
                    progressLine = context.getString(2131493516, duration);
                } else {
                    progressLine = this.getContext().getString(2131493522);
                }

                TextView progressText = createLabel(this, progressLine, 23, 12);
                progressText.setMaxLines(2);
                this.setAutoSizeText(progressText, 17, 23);
                this.addAt(heroFrame, progressText, 33, 248, 530, 49);
                if (!this.timerDisabled) {
                    // The limit line depends on which AwardLimit constant limited the award; no
                    // allowance or no limit shows nothing. A constant beyond the first two reaches
                    // the throwing default branch.
                    AwardLimit limitedBy = allowance != null ? allowance.limitedBy : null;
                    Integer limitRes;
                    switch (limitedBy == null ? -1 : limitedBy.ordinal() + 1) {
                        case -1:
                            limitRes = null;
                            break;
                        case 1:
                            limitRes = 2131493518;
                            break;
                        case 2:
                            limitRes = 2131493517;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }

                    if (limitRes != null) {
                        String limitLine = this.getContext().getString(limitRes);
                        TextView limitText = createLabel(this, limitLine, 17, 12);
                        limitText.setMaxLines(2);
                        this.setAutoSizeText(limitText, 14, 17);
                        this.addAt(heroFrame, limitText, 33, 298, 530, 46);
                    }
                }
            }

            // passed picks the button label and is also handed to DeferredAction2 together with
            // this view.
            String quitLabel = this.getContext().getString(passed ? 2131493495 : 2131493493);
            Button finalButton = this.createButton(quitLabel, new DeferredAction2(passed, this, 4));
            finalButton.setTag("submit");
            this.addAt(heroFrame, finalButton, 17, 373, 563, 54);
            // The final button links to parentButton and becomes the default focus through
            // focusView.
            linkFocus(finalButton, parentButton);
            this.focusView(finalButton);
        } else {
            QuizQuestion currentQuestion = (QuizQuestion) this.questions.get(this.questionIndex);
            Set correctAnswers = currentQuestion.answers;
            String promptText = currentQuestion.prompt;
            // More than one correct answer makes this a multi-select question, which changes the
            // hint text and is passed to each tile and SelectionToggle.
            boolean isMulti = correctAnswers.size() > 1;
            TextView promptView = createLabel(this, promptText, 38, 4);
            promptView.setMaxLines(2);
            this.setAutoSizeText(promptView, promptText.length() > 40 ? 17 : 23, 38);
            this.addAt(heroFrame, promptView, 33, 108, 540, 56);
            TextView hintText = createLabel(this, this.getContext().getString(isMulti ? 2131493506 : 2131493507), 21, 12);
            hintText.setMaxLines(1);
            this.setAutoSizeText(hintText, 15, 21);
            this.addAt(heroFrame, hintText, 33, 165, 540, 31);
            ArrayList answerViews = new ArrayList();
            String submitLabel = this.getContext().getString(2131493505);
            // Created before the tiles because each tile's SelectionToggle needs it to refresh
            // submit state.
            Button submitButton = this.createButton(submitLabel, new UiActionTask(this, 23, currentQuestion));
            submitButton.setTag("submit");
            Iterator choiceIterator = currentQuestion.choices.iterator();
            int index = 0;
            while (choiceIterator.hasNext()) {
                String choiceText = (String) choiceIterator.next();
                // Tiles are labelled A, B, C and so on from index + 65, and colored from
                // answerColors by index.
                AnswerTileView tileView = new AnswerTileView(this, (char) (index + 65), choiceText, answerColors[index % answerColors.length], isMulti, new SelectionToggle(isMulti, this, index, answerViews, submitButton, parentButton));
                answerViews.add(tileView);
                tileView.setTag("answer-" + index);
                // Two columns at x 22 and 306, with rows 80 units apart from y 208; index 3 sits
                // at (306, 288).
                this.addAt(heroFrame, tileView, index % 2 == 0 ? 22 : 306, index / 2 * 80 + 208, 270, 67);
                index++;
            }

            this.addAt(heroFrame, submitButton, 17, 373, 563, 54);
            linkFocus(submitButton, parentButton);
            int answerCount = answerViews.size();
            // Explicit links keep D-pad moves inside the two-column grid. Left from the right
            // column goes to the row neighbor, while left from the left column stays put. Right
            // goes to the row neighbor, or to parentButton from the right column or a lone last
            // tile. Up goes two back or stays, and down goes two ahead or to submit, until
            // updateSubmitState rewrites the down links.
            for (int position = 0; position < answerCount; position++) {
                AnswerTileView tile = (AnswerTileView) answerViews.get(position);
                int column = position % 2;
                tile.setNextFocusLeftId(column == 1 ? ((AnswerTileView) answerViews.get(position - 1)).getId() : tile.getId());
                AnswerTileView right;
                int rightId;
                if (column == 0 && (right = (AnswerTileView) CollectionsKt.getOrNull(answerViews, position + 1)) != null) {
                    rightId = right.getId();
                } else {
                    rightId = parentButton.getId();
                }
                tile.setNextFocusRightId(rightId);
                AnswerTileView above = (AnswerTileView) CollectionsKt.getOrNull(answerViews, position - 2);
                tile.setNextFocusUpId(above != null ? above.getId() : tile.getId());
                AnswerTileView below = (AnswerTileView) CollectionsKt.getOrNull(answerViews, position + 2);
                tile.setNextFocusDownId(below != null ? below.getId() : submitButton.getId());
                tile.setOnFocusChangeListener(new FocusLinkListener(parentButton, tile, 1));
            }

            // Up from submit goes to the first tile of the last row: with 3 tiles lastIndex 2
            // gives tile 2, and with 4 tiles lastIndex 3 gives 3 / 2 * 2 = 2.
            submitButton.setNextFocusUpId(((AnswerTileView) answerViews.get(CollectionsKt.getLastIndex(answerViews) / 2 * 2)).getId());
            // Sets the initial tile looks, submit label and down links from selectedAnswers.
            updateSubmitState(answerViews, submitButton, this, parentButton);
            this.focusView((View) CollectionsKt.first(answerViews));
        }

        // Footer items are added on both screens, below the two panels.
        View aerialLogo = this.createImage(2131034176);
        this.addAt(content, aerialLogo, 310, 482, 45, 44);
        String footerLabel = this.getContext().getString(2131493511);
        TextView footerText = createLabel(this, footerLabel, 20, 12);
        footerText.setGravity(17);
        footerText.setMaxLines(1);
        this.setAutoSizeText(footerText, 14, 20);
        this.addAt(content, footerText, 365, 482, 229, 44);
        TextView okBadge = this.createText("OK", 18, -1, true);
        okBadge.setGravity(17);
        okBadge.setBackground(this.createRoundedBox(-10399588, 22, -329985, 2));
        okBadge.setImportantForAccessibility(2);
        this.addAt(content, okBadge, 612, 486, 38, 38);
    }

    /**
     * The stroke is optional: null leaves only the fill. Radius and stroke width are design units
     * converted by dp().
     */
    public final GradientDrawable createRoundedBox(int fill, int radius, Integer stroke, int strokePx) {
        GradientDrawable box = new GradientDrawable();
        box.setCornerRadius((float) this.dp(radius));
        box.setColor(fill);
        if (stroke != null) {
            box.setStroke(this.dp(strokePx), stroke.intValue());
        }

        return box;
    }

    /**
     * Converts design units to pixels by rounding n * scale, with 1 as the minimum. Example: scale
     * 2 gives dp(25) = 50; scale 0.4 gives dp(1) = 0 before the clamp, so 1.
     */
    public final int dp(int n) {
        int value = MathKt.roundToInt((float) n * this.scale);
        return value < 1 ? 1 : value;
    }

    @Override
    public final void onDetachedFromWindow() {
        // Drops a pending relayout so it does not run for a detached view, and releases any
        // pressed view.
        this.removeCallbacks(this.relayoutTask);
        this.clearPressed();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // The smaller ratio keeps the whole 960x540 design visible: 1920x1200 gives min(2.0,
            // 2.22) = 2.0. Zero sizes are skipped so scale never becomes 0.
            this.scale = Math.min((float) w / 960.0F, (float) h / 540.0F);
            // Removing before posting collapses several quick size changes into one relayout.
            this.removeCallbacks(this.relayoutTask);
            this.post(this.relayoutTask);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // The key up may never arrive here after the window loses focus, so the pressed look is
        // cleared now.
        if (!hasWindowFocus) {
            this.clearPressed();
        }

        // When the window regains focus but nothing inside holds it, focus goes back to
        // defaultFocus.
        if (hasWindowFocus && this.interactionEnabled && !this.hasFocus()) {
            View focus = this.defaultFocus;
            if (focus != null) {
                this.focusView(focus);
            }
        }
    }

    public final void setInteractionEnabled(boolean enabled) {
        // A repeated call with the same value does nothing, so a second disable cannot overwrite
        // savedFocus.
        if (this.interactionEnabled == enabled) {
            return;
        }
        this.interactionEnabled = enabled;
        this.clearPressed();
        if (!enabled) {
            // Focus is saved before descendants are blocked, because clearFocus drops it.
            this.savedFocus = this.findFocus();
            this.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            this.clearFocus();
            return;
        }
        this.setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        View target = this.savedFocus;
        if (target != null) {
            // A saved view that is no longer attached, for example after a rebuild, is replaced by
            // the current defaultFocus.
            if (!target.isAttachedToWindow()) {
                target = null;
            }
            if (target == null) {
                target = this.defaultFocus;
            }
        } else {
            target = this.defaultFocus;
        }

        if (target != null) {
            this.focusView(target);
        }

        // Cleared so a later enable cannot return to a stale view.
        this.savedFocus = null;
    }
}
