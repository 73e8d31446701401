/*
 * Shows a quiz on a fixed 960x540 design grid, scaled to fit the view: one screen per question, a
 * result screen once every question is done, and a PIN screen that can unlock the caller. The
 * constructor picks the questions from shared preferences, including an optional bank of questions
 * added by a parent. Each screen is rebuilt from scratch by newScreen, and every size and position
 * passes through scaled. Key input is handled in dispatchKeyEvent, which routes PIN symbols,
 * arrow-key focus moves and confirm-key clicks. The screens and the key handling share
 * questionIndex, correctCount, selectedAnswers, pinEntry and quizActive.
 */
package app.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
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
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

import actions.ParentAction;
import app.cec.KeyRepeatFilter;
import app.peltedex.AppSettings;
import app.peltedex.RestrictionManager;
import app.launcher.BranchedAction;
import app.launcher.MethodReference;
import app.launcher.PostedRunnable;
import app.launcher.ResizeTask;
import B.ComponentProvider;
import island.ToggleLambda;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public final class QuizLayout extends FrameLayout {
   // Arrow key codes mapped to the symbols of an arrow-key PIN.
   public static final Object KEY_CHARS;
   /**
    * Answer tile colors, picked by answer index modulo the array length, so a fifth answer reuses
    * the first color.
    */
   public static final int[] ANSWER_COLORS;
   public final ResizeTask resizeTask;
   public final p3.c_2 onFinish;
   /**
    * Pixels per design unit, set in onSizeChanged; it stays 1.0 until the first real size is
    * known.
    */
   public float scale;
   public final KeyRepeatFilter keyHandler;
   /**
    * Gates PIN entry: appendPinDigit and the PIN and Back branches of dispatchKeyEvent act only
    * while it is true, and showQuestion resets it to false.
    */
   public boolean quizActive;
   /**
    * Focus held when interaction was turned off, restored when it is turned on again if the view
    * is still attached.
    */
   public View savedFocus;
   /**
    * Run once after a correct PIN; it is cleared before it runs, and Back clears it without
    * running it.
    */
   public ComponentProvider onUnlock;
   public final p3.c_2 onSelect;
   public List questions;
   /**
    * Indices of the chosen answers for the current question, read by refreshChoices to tick the
    * answer buttons.
    */
   public final LinkedHashSet selectedAnswers;
   public boolean pendingRefresh;
   /**
    * Index into questions; equal to questions.size() means the quiz is finished and the result
    * screen is shown.
    */
   public int questionIndex;
   /**
    * Symbols typed so far, at most four; cleared after each four-symbol check.
    */
   public String pinEntry;
   public PinFeedback pinFeedback;
   /**
    * Compared against 4 on the result screen to decide pass or fail.
    */
   public int correctCount;
   public boolean pinWrong;
   /**
    * Fallback target for arrow navigation and for refocusing when the window regains focus; set by
    * focusView and cleared by newScreen.
    */
   public View defaultFocus;
   /**
    * When false, key events are not consumed and touches are swallowed, so nothing on screen
    * reacts.
    */
   public boolean interactive;
   /**
    * The view a confirm key pressed down, and that key's code; a click fires only when the same
    * key is released on the same view.
    */
   public View pressedView;
   public int pressedKeyCode;
   public int focusAnchorId;

   static {
      KEY_CHARS = MapsKt.mapOf(new Pair<>(19, 'U'), new Pair<>(20, 'D'), new Pair<>(21, 'L'), new Pair<>(22, 'R'));
      ANSWER_COLORS = new int[]{-18493, -9074, -4723499, -5843461};
   }

   public QuizLayout(Context context, p3.c_2 onSelect, p3.c_2 onFinish, KeyRepeatFilter repeatFilter) {
      super(context);
      this.onSelect = onSelect;
      this.onFinish = onFinish;
      this.keyHandler = repeatFilter;
      // Questions are picked and the seen history is written once, at construction, through
      // loadQuestions.
      this.questions = this.loadQuestions();
      this.selectedAnswers = new LinkedHashSet();
      this.scale = 1.0F;
      this.interactive = true;
      this.pinEntry = "";
      this.resizeTask = new ResizeTask(8, this);
      this.setClipChildren(false);
      // Light diagonal gradient behind the whole quiz.
      int[] colors = new int[]{-1516299, -988934, -1516041};
      this.setBackground(new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors));
   }

   // Converts a size given for a 960x540 layout into pixels at the current scale.
   public final int scaled(int i) {
      // Rounded and clamped to at least 1 pixel, so tiny scales never give zero-size views.
      // Example: scale 2.0 and 25 give 50; scale 0.3 and 1 round to 0, which is clamped to 1.
      int rounded = MathKt.roundToInt((float)i * this.scale);
      return rounded < 1 ? 1 : rounded;
   }

   /**
    * Builds a flat, bold button sized in design units whose look follows its state; the click goes
    * through ButtonClickListener with the given action.
    */
   public final Button createButton(String str, Function0 function0) {
      Context context = this.getContext();
      Button button = new Button(context);
      button.setId(View.generateViewId());
      button.setFocusableInTouchMode(true);
      button.setText(str);
      button.setAllCaps(false);
      button.setTextSize(0, (float)this.scaled(25));
      button.setTypeface(button.getTypeface(), 1);
      // Text color state sets, in order pressed, focused and default; the empty set matches
      // anything, so it must come last.
      int[][] iArr = new int[][]{{16842919}, new int[]{16842908}, new int[0]};
      int[] iArr2 = new int[]{-13622449, -13622449, -1};
      button.setTextColor(new ColorStateList(iArr, iArr2));
      button.setGravity(17);
      button.setMinimumHeight(0);
      button.setMinHeight(0);
      button.setMinimumWidth(0);
      button.setMinWidth(0);
      button.setIncludeFontPadding(false);
      button.setPadding(this.scaled(12), 0, this.scaled(12), 0);
      // Removing the state animator and background tint leaves the custom drawables below as the
      // only visual state.
      button.setStateListAnimator(null);
      button.setBackgroundTintList(null);
      StateListDrawable stateListDrawable = new StateListDrawable();
      // StateListDrawable uses the first state that matches, so disabled is checked first, then
      // pressed and focused (which share a stroked outline), and last the default.
      stateListDrawable.addState(new int[]{-16842910}, this.createBackground(-6451499, 18, (Integer)null, 3));
      stateListDrawable.addState(new int[]{16842919}, this.createBackground(-6490, 18, -11781242, 4));
      stateListDrawable.addState(new int[]{16842908}, this.createBackground(-6490, 18, -11781242, 4));
      stateListDrawable.addState(new int[0], this.createBackground(-8887372, 18, (Integer)null, 3));
      button.setBackground(stateListDrawable);
      button.setOnClickListener(new ButtonClickListener(this, button, function0, 0));
      return button;
   }

   public final FrameLayout createPanel() {
      FrameLayout layout = new FrameLayout(this.getContext());
      layout.setClipChildren(false);
      layout.setClipToPadding(false);
      return layout;
   }

   public final ImageView createIcon(int iconResId) {
      ImageView iconView = new ImageView(this.getContext());
      iconView.setImageResource(iconResId);
      iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so icons are skipped by screen readers.
      iconView.setImportantForAccessibility(2);
      return iconView;
   }

   public final TextView createTextView(CharSequence text, int textSizeSp, int color, boolean isBold) {
      TextView tv = new TextView(this.getContext());
      tv.setText(text);
      // Unit 0 is pixels, so the size is in design units scaled to the screen, not in sp.
      tv.setTextSize(0, (float)this.scaled(textSizeSp));
      tv.setTextColor(color);
      int style = isBold ? 1 : 0;
      tv.setTypeface(Typeface.create("sans-serif", style));
      tv.setIncludeFontPadding(false);
      tv.setGravity(16);
      return tv;
   }

   public static TextView createLabel(QuizLayout layout, String text, int i, int i2) {
      // Dark label text; bold unless bit 8 of i2 is set, so callers pass 4 for bold headings and
      // 12 for regular text.
      return layout.createTextView(text, i, -13622449, (i2 & 8) == 0);
   }

   /**
    * Rounded rectangle filled with i; radius i2 and stroke width i3 are in design units, and the
    * stroke is drawn only when num is non-null.
    */
   public final GradientDrawable createBackground(int i, int i2, Integer num, int i3) {
      GradientDrawable drawable = new GradientDrawable();
      drawable.setCornerRadius((float)this.scaled(i2));
      drawable.setColor(i);
      if (num != null) {
         drawable.setStroke(this.scaled(i3), num.intValue());
      }

      return drawable;
   }

   public final void setAdaptiveTextSize(TextView textView, int i, int i2) {
      // On API 26 and later the text shrinks uniformly from i2 down to i in 1-pixel steps to fit
      // its box; older versions fix the size at the minimum i.
      if (Build.VERSION.SDK_INT >= 26) {
         textView.setAutoSizeTextTypeUniformWithConfiguration(this.scaled(i), this.scaled(i2), 1, 0);
         return;
      }
      textView.setTextSize(0, (float)this.scaled(i));
   }

   public final void focusView(View view) {
      this.defaultFocus = view;
      // Focus is requested through a runnable posted to the view, so it happens after the view is
      // laid out rather than in the same pass.
      view.post(new PostedRunnable(this, view));
   }

   /**
    * Pairs the main action button with the side-panel button: left and right move between them,
    * and every other direction keeps focus where it is, so the pair never loses focus to a
    * direction with no target.
    */
   public static void linkFocus(Button button, Button button2) {
      button.setNextFocusLeftId(button.getId());
      button.setNextFocusRightId(button2.getId());
      button.setNextFocusDownId(button.getId());
      button.setOnFocusChangeListener(new FocusLinker(button2, button, 0));
      button2.setNextFocusLeftId(button.getId());
      button2.setNextFocusRightId(button2.getId());
      button2.setNextFocusUpId(button2.getId());
      button2.setNextFocusDownId(button2.getId());
   }

   /**
    * Margins and size are all given in design units and scaled here, so each screen can be laid
    * out in fixed 960x540 coordinates.
    */
   public final void placeView(FrameLayout frameLayout, View view, int i, int i2, int i3, int i4) {
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.scaled(i3), this.scaled(i4));
      layoutParams.leftMargin = this.scaled(i);
      layoutParams.topMargin = this.scaled(i2);
      frameLayout.addView(view, layoutParams);
   }

   public final FrameLayout newScreen() {
      // Clears pressed state first, so a key held on the old screen cannot click a view on the new
      // one.
      this.clearPressed();
      this.defaultFocus = null;
      this.removeAllViews();
      FrameLayout frameLayout = this.createPanel();
      // The logical 960x540 panel is centered (gravity 17) and scaled, so any leftover space on a
      // screen of a different aspect ratio is split evenly.
      this.addView(frameLayout, new FrameLayout.LayoutParams(this.scaled(960), this.scaled(540), 17));
      return frameLayout;
   }

   public final void clearPressed() {
      View view = this.pressedView;
      if (view != null) {
         view.setPressed(false);
      }

      this.pressedView = null;
      this.pressedKeyCode = 0;
   }

   public final List loadQuestions() {
      Context context = this.getContext();
      // Seen prompts from earlier quizzes are passed to the picker and then updated below; a
      // missing set is treated as empty.
      SharedPreferences prefs = context.getSharedPreferences("halo_quiz_history", 0);
      Set emptySet = EmptySet.INSTANCE;
      Set seen = prefs.getStringSet("seen", emptySet);
      if (seen == null) {
         seen = emptySet;
      }

      int idx = RestrictionManager.quizStage.intValue();
      int subject = RestrictionManager.quizSubject.intValue();
      ParentQuestionStore store = ParentQuestionStore.INSTANCE;
      Context storeContext = this.getContext();
      List extra;
      // Parent questions are read under the store's lock; when the feature is disabled or the
      // stored JSON cannot be read (bad text, a selected index past the end of the banks, or a
      // parse error), no extra questions are added.
      synchronized (store) {
         SharedPreferences parentPrefs = storeContext.getSharedPreferences("halo_parent_questions_v1", 0);
         if (!parentPrefs.getBoolean("enabled", false)) {
            extra = EmptyList.INSTANCE;
         } else {
            try {
               JSONArray jsonArray = new JSONArray(parentPrefs.getString("banks", "[]"))
                       .getJSONObject(parentPrefs.getInt("selected", 0)).getJSONArray("questions");
               extra = ParentQuestionStore.parseQuestions(jsonArray);
            } catch (JSONException | IllegalArgumentException e) {
               extra = EmptyList.INSTANCE;
            }
         }
      }

      // Stage, subject, seen prompts and parent questions all go into the picker; the result is
      // used below as an ArrayList of Question.
      List picked = QuestionPicker.pickQuestions(seen, null, idx, subject, extra, 2);
      SharedPreferences.Editor editor = prefs.edit();
      ArrayList pickedList = (ArrayList) picked;
      // Previously seen prompts that were not picked this time
      ArrayList prevQuizzes = new ArrayList();

      outer:
      for (Object element : (Iterable) seen) {
         String prompt = (String) element;
         if (!pickedList.isEmpty()) {
            int size = pickedList.size();
            for (int pos = 0; pos < size; pos++) {
               Object item = pickedList.get(pos);
               if (Intrinsics.areEqual(((Question) item).prompt, prompt)) {
                  continue outer;
               }
            }
         }

         prevQuizzes.add(element);
      }

      // The history is capped at 1024 prompts: the picked prompts are added and only the newest
      // unpicked ones are kept. Example: 1024 seen and 5 picked leaves the last 1019 unpicked
      // prompts plus the 5.
      List keep = CollectionsKt.takeLast(prevQuizzes, 1024 - pickedList.size());
      ArrayList prompts = new ArrayList(CollectionsKt.collectionSizeOrDefault(picked, 10));
      int size = pickedList.size();
      for (int pos = 0; pos < size; pos++) {
         Object item = pickedList.get(pos);
         prompts.add(((Question) item).prompt);
      }

      // Turning the list into a set drops duplicates, and apply writes it in the background.
      editor.putStringSet("seen", CollectionsKt.toSet(CollectionsKt.plus(keep, prompts))).apply();
      return picked;
   }

   public final void showPinScreen() {
      FrameLayout root = this.newScreen();
      FrameLayout panel = this.createPanel();
      panel.setBackground(this.createBackground(-329985, 28, (Integer)null, 3));
      this.placeView(root, panel, 260, 34, 440, 472);
      String titleText = this.getContext().getString(2131493396);
      this.placeView(panel, createLabel(this, titleText, 27, 4), 25, 16, 390, 40);
      // The setting decides between an on-screen keypad and PIN entry with the remote's arrow
      // keys.
      boolean usePhysicalArrows = (Boolean) AppSettings.pinArrows.getValue();
      TextView feedback = createLabel(this, "", 16, 12);
      feedback.setGravity(17);
      feedback.setMaxLines(2);
      this.placeView(panel, feedback, 25, 60, 390, 46);
      TextView dots = createLabel(this, "", 28, 4);
      dots.setGravity(17);
      this.placeView(panel, dots, 25, 109, 390, 38);
      // Feedback text and dots are drawn by PinFeedback; it is stored so later key input can
      // refresh it.
      PinFeedback pinFeedback2 = new PinFeedback(feedback, this, usePhysicalArrows, dots, 1);
      this.pinFeedback = pinFeedback2;
      pinFeedback2.refresh();
      String backText = this.getContext().getString(2131493414);
      Button back = this.createButton(backText, new MethodReference(0, this, QuizLayout.class, "returnToQuestions", "returnToQuestions()V", 0, 0, 7));
      back.setTag("pin-back");
      this.placeView(panel, back, 25, 410, 390, 46);
      if (!usePhysicalArrows) {
         ArrayList buttons = new ArrayList();
         // A 3x4 grid gives buttons 0-8 for digits 1-9, then 9 for '0' and 10 for the delete key,
         // which is what the focus indices below rely on.
         Iterator rows = CollectionsKt.listOf(new String[]{"123", "456", "789", " 0\u2039"}).iterator();
         int rowIndex = 0;

         while (rows.hasNext()) {
            Object rowItem = rows.next();
            int nextRow = rowIndex + 1;
            if (rowIndex < 0) {
               CollectionsKt.throwIndexOverflow();
            }

            String row = (String) rowItem;
            int pos = 0;
            int col = 0;
            while (pos < row.length()) {
               char c = row.charAt(pos);
               int nextCol = col + 1;
               // a blank leaves an empty cell in the keypad grid
               if (c != ' ') {
                  Button key = this.createButton(String.valueOf(c), new PinKeyListener(c, this));
                  key.setTag("pin-" + c);
                  // Cells are 124x49 on a 133x59 pitch, so there is a 9-unit gap between columns
                  // and a 10-unit gap between rows.
                  this.placeView(panel, key, col * 133 + 25, rowIndex * 59 + 155, 124, 49);
                  buttons.add(key);
               }

               pos++;
               col = nextCol;
            }

            rowIndex = nextRow;
         }

         int size = buttons.size();
         int i = 0;

         for (int pos = 0; pos < size; pos++) {
            Object item = buttons.get(pos);
            int next = i + 1;
            if (i < 0) {
               CollectionsKt.throwIndexOverflow();
            }

            Button button = (Button) item;
            boolean bottomRow = i >= 9;
            // Left and right stay inside each digit row; on the bottom row, '0' (9) moves right to
            // delete and delete (10) moves left to '0'. An edge cell keeps focus on itself.
            button.setNextFocusLeftId(i < 9 && i % 3 > 0 || i == 10 ? ((Button) buttons.get(i - 1)).getId() : button.getId());
            button.setNextFocusRightId(i < 9 && i % 3 < 2 || i == 9 ? ((Button) buttons.get(next)).getId() : button.getId());
            int upId;
            if (bottomRow) {
               // Bottom-row keys move up two places in the list: '0' at 9 goes to 8 at index 7,
               // and delete at 10 goes to 9 at index 8, matching their columns.
               upId = ((Button) buttons.get(i - 2)).getId();
            } else {
               Button above = (Button) CollectionsKt.getOrNull(buttons, i - 3);
               upId = above == null ? button.getId() : above.getId();
            }

            button.setNextFocusUpId(upId);
            int downId;
            if (i < 6) {
               downId = ((Button) buttons.get(i + 3)).getId();
            } else if (i < 9) {
               // Under the blank bottom-left cell, both 7 and 8 go down to '0'; 9 goes to delete.
               downId = ((Button) buttons.get(i == 8 ? 10 : 9)).getId();
            } else {
               downId = back.getId();
            }

            button.setNextFocusDownId(downId);
            i = next;
         }

         // Back goes up to '0', and every other direction keeps it in place.
         back.setNextFocusUpId(((Button) buttons.get(9)).getId());
         back.setNextFocusLeftId(back.getId());
         back.setNextFocusRightId(back.getId());
         back.setNextFocusDownId(back.getId());
         this.focusView((View) CollectionsKt.first(buttons));
         return;
      }

      // With arrow-key PIN entry there is no keypad, so Back is the only focusable view.
      this.focusView(back);
   }

   public final void showQuestion() {
      // Clearing the PIN state here means PIN input and Back handling are ignored while a question
      // or result is showing.
      this.quizActive = false;
      this.pinFeedback = null;
      FrameLayout root = this.newScreen();
      boolean finished = this.questionIndex == this.questions.size();
      FrameLayout panel = this.createPanel();
      panel.setBackground(this.createBackground(-285410817, 28, (Integer)null, 3));
      FrameLayout sidePanel = this.createPanel();
      sidePanel.setBackground(this.createBackground(-839190785, 28, 1895825407, 1));
      this.placeView(root, panel, 34, 29, 596, 445);
      this.placeView(root, sidePanel, 646, 29, 286, 445);
      this.placeView(panel, this.createIcon(2131034145), 19, 14, 39, 33);
      String majorTitle = this.getContext().getString(2131493453);
      TextView titleLabel = createLabel(this, majorTitle, 32, 4);
      this.placeView(panel, titleLabel, 68, 10, 334, 43);
      if (!finished) {
         String progressText = this.getContext().getString(2131493427, Integer.valueOf(this.questionIndex + 1), Integer.valueOf(this.questions.size()));
         TextView progressLabel = createLabel(this, progressText, 19, 12);
         progressLabel.setGravity(21);
         this.placeView(panel, progressLabel, 418, 17, 156, 28);
      }

      // Bars share 540 units with 5-unit gaps between them. Example: 5 questions give (540 - 20) /
      // 5 = 104 units each, placed at 33, 142, 251 and so on.
      int barWidth = (540 - (this.questions.size() - 1) * 5) / this.questions.size();
      int count = this.questions.size();

      for (int i = 0; i < count; i++) {
         View progressBar = new View(this.getContext());
         // Bars up to and including the current question use the filled color; on the result
         // screen the index equals the count, so every bar is filled.
         progressBar.setBackground(this.createBackground(i <= this.questionIndex ? -8163145 : -2568727, 5, (Integer)null, 3));
         progressBar.setImportantForAccessibility(2);
         this.placeView(panel, progressBar, (barWidth + 5) * i + 33, 59, barWidth, 9);
      }

      if (!finished) {
         String hintText = this.getContext().getString(2131493420);
         this.placeView(panel, createLabel(this, hintText, 18, 12), 33, 79, 540, 30);
      }

      this.placeView(sidePanel, this.createIcon(2131034144), 37, 9, 212, 153);
      String sideTitle = this.getContext().getString(2131493432);
      TextView sideTitleLabel = createLabel(this, sideTitle, 28, 4);
      sideTitleLabel.setMaxLines(1);
      this.setAdaptiveTextSize(sideTitleLabel, 20, 28);
      this.placeView(sidePanel, sideTitleLabel, 30, 175, 242, 47);
      String sideText = this.getContext().getString(2131493431);
      TextView sideTextLabel = createLabel(this, sideText, 20, 12);
      sideTextLabel.setGravity(48);
      sideTextLabel.setLineSpacing((float)this.scaled(7), 1.0F);
      this.setAdaptiveTextSize(sideTextLabel, 16, 20);
      this.placeView(sidePanel, sideTextLabel, 25, 227, 247, 124);
      String parentText = this.getContext().getString(2131493321);
      Button parentButton = this.createButton(parentText, new ParentAction(12, this));
      parentButton.setTag("parent");
      this.placeView(sidePanel, parentButton, 15, 373, 255, 54);
      if (finished) {
         // Four or more correct answers pass, whatever the total, which also chooses the result
         // text and the main button's action.
         boolean pass = this.correctCount >= 4;
         String resultText = this.getContext().getString(pass ? 2131493423 : 2131493433);
         TextView resultLabel = createLabel(this, resultText, 30, 4);
         resultLabel.setMaxLines(2);
         this.setAdaptiveTextSize(resultLabel, 23, 30);
         this.placeView(panel, resultLabel, 33, 139, 530, 82);
         String scoreText = this.getContext().getString(2131493435, Integer.valueOf(this.correctCount), Integer.valueOf(this.questions.size()));
         this.placeView(panel, createLabel(this, scoreText, 24, 12), 33, 234, 530, 48);
         String actionText = this.getContext().getString(pass ? 2131493415 : 2131493413);
         Button mainButton = this.createButton(actionText, new ToggleLambda(pass, this, 4));
         mainButton.setTag("submit");
         this.placeView(panel, mainButton, 17, 373, 563, 54);
         linkFocus(mainButton, parentButton);
         this.focusView(mainButton);
      } else {
         Question question = (Question) this.questions.get(this.questionIndex);
         Set answers = question.answers;
         String promptText = question.prompt;
         // More than one correct answer turns the question into a multi-select one and changes the
         // instructions and the click handling.
         boolean multiple = answers.size() > 1;
         TextView promptLabel = createLabel(this, promptText, 38, 4);
         promptLabel.setMaxLines(2);
         // Prompts longer than 40 characters may shrink to 17 instead of 23, so two lines can hold
         // them.
         this.setAdaptiveTextSize(promptLabel, promptText.length() > 40 ? 17 : 23, 38);
         this.placeView(panel, promptLabel, 33, 108, 540, 56);
         String instructionText = this.getContext().getString(multiple ? 2131493425 : 2131493426);
         TextView instructionLabel = createLabel(this, instructionText, 21, 12);
         instructionLabel.setMaxLines(1);
         this.setAdaptiveTextSize(instructionLabel, 15, 21);
         this.placeView(panel, instructionLabel, 33, 165, 540, 31);
         ArrayList answerButtons = new ArrayList();
         String submitText = this.getContext().getString(2131493424);
         Button submitButton = this.createButton(submitText, new BranchedAction(this, 23, question));
         submitButton.setTag("submit");
         Iterator choices = question.choices.iterator();
         int index = 0;

         while (choices.hasNext()) {
            Object item = choices.next();
            int next = index + 1;
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
            }

            String choice = (String) item;
            // answers are lettered A, B, C, ... and laid out in two columns
            AnswerButton answerButton = new AnswerButton(this, (char) (index + 65), choice, ANSWER_COLORS[index % ANSWER_COLORS.length], multiple,
                    new AnswerClickListener(multiple, this, index, answerButtons, submitButton, parentButton));
            answerButtons.add(answerButton);
            answerButton.setTag("answer-" + index);
            this.placeView(panel, answerButton, index % 2 == 0 ? 22 : 306, index / 2 * 80 + 208, 270, 67);
            index = next;
         }

         this.placeView(panel, submitButton, 17, 373, 563, 54);
         linkFocus(submitButton, parentButton);
         int size = answerButtons.size();
         int i = 0;

         for (int pos = 0; pos < size; pos++) {
            Object item = answerButtons.get(pos);
            int next = i + 1;
            if (i < 0) {
               CollectionsKt.throwIndexOverflow();
            }

            AnswerButton button = (AnswerButton) item;
            int column = i % 2;
            // Right-column tiles move left to their partner. Left-column tiles move right to their
            // partner, or to the side-panel button when there is none; right-column tiles also
            // move right to the side panel.
            button.setNextFocusLeftId(column == 1 ? ((AnswerButton) answerButtons.get(i - 1)).getId() : button.getId());
            AnswerButton rightNeighbour;
            int rightId;
            if (column == 0 && (rightNeighbour = (AnswerButton) CollectionsKt.getOrNull(answerButtons, next)) != null) {
               rightId = rightNeighbour.getId();
            } else {
               rightId = parentButton.getId();
            }

            button.setNextFocusRightId(rightId);
            AnswerButton above = (AnswerButton) CollectionsKt.getOrNull(answerButtons, i - 2);
            button.setNextFocusUpId(above != null ? above.getId() : button.getId());
            AnswerButton below = (AnswerButton) CollectionsKt.getOrNull(answerButtons, i + 2);
            // Up and down move by two indices, staying in the same column; past the last row, down
            // goes to submit.
            button.setNextFocusDownId(below != null ? below.getId() : submitButton.getId());
            button.setOnFocusChangeListener(new FocusLinker(parentButton, button, 1));
            i = next;
         }

         // Submit moves up to the left tile of the last row. Example: 4 answers give last index 3,
         // and 3 / 2 * 2 = 2; 3 answers also give 2.
         submitButton.setNextFocusUpId(((AnswerButton) answerButtons.get(CollectionsKt.getLastIndex(answerButtons) / 2 * 2)).getId());
         refreshChoices(answerButtons, submitButton, this, parentButton);
         // The first answer is focused, which needs at least one choice; first throws on an empty
         // list.
         this.focusView((View) CollectionsKt.first(answerButtons));
      }

      this.placeView(root, this.createIcon(2131034143), 310, 482, 45, 44);
      String footerText = this.getContext().getString(2131493429);
      TextView footerLabel = createLabel(this, footerText, 20, 12);
      footerLabel.setGravity(17);
      footerLabel.setMaxLines(1);
      this.setAdaptiveTextSize(footerLabel, 14, 20);
      this.placeView(root, footerLabel, 365, 482, 229, 44);
      // Round badge drawn with white text; it is hidden from accessibility.
      TextView badge = this.createTextView("OK", 18, -1, true);
      badge.setGravity(17);
      badge.setBackground(this.createBackground(-10399588, 22, -329985, 2));
      badge.setImportantForAccessibility(2);
      this.placeView(root, badge, 612, 486, 38, 38);
   }

   /**
    * Syncs the screen with selectedAnswers: ticks the chosen tiles, enables submit only when
    * something is selected (and switches its label), and reroutes down focus.
    */
   public static final void refreshChoices(ArrayList buttons, Button button, QuizLayout layout, Button button2) {
      LinkedHashSet selected = layout.selectedAnswers;
      int size = buttons.size();
      int index = 0;

      for (int pos = 0; pos < size; pos++) {
         Object item = buttons.get(pos);
         int next = index + 1;
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
         }

         ((AnswerButton) item).setChecked(selected.contains(index));
         index = next;
      }

      button.setText(selected.isEmpty() ? 2131493424 : 2131493452);
      button.setEnabled(!selected.isEmpty());
      int downIndex = 0;

      for (int pos = 0; pos < size; pos++) {
         Object item = buttons.get(pos);
         int next = downIndex + 1;
         if (downIndex < 0) {
            CollectionsKt.throwIndexOverflow();
         }

         AnswerButton successor = (AnswerButton) item;
         AnswerButton downTarget = (AnswerButton) CollectionsKt.getOrNull(buttons, downIndex + 2);
         // Bottom-row tiles go down to submit only while it is enabled; otherwise to the
         // side-panel button, because a disabled button cannot take focus.
         successor.setNextFocusDownId(downTarget != null ? downTarget.getId() : (button.isEnabled() ? button.getId() : button2.getId()));
         downIndex = next;
      }

   }

   public final void appendPinDigit(char c) {
      // Symbols are taken only while the PIN screen is active and fewer than four have been typed;
      // typing clears the wrong-PIN flag.
      if (this.quizActive && this.pinEntry.length() < 4) {
         this.pinWrong = false;
         this.pinEntry = this.pinEntry + c;
         // The fourth symbol triggers the check, and the entry is cleared either way. Example:
         // with "123" typed, '4' makes "1234", which is checked and reset to "".
         if (this.pinEntry.length() == 4) {
            boolean correct = AppSettings.checkPin(this.pinEntry, false);
            this.pinEntry = "";
            if (correct) {
               // The callback is taken and cleared before interaction is turned off, so it runs at
               // most once even if input arrives again.
               ComponentProvider callback = this.onUnlock;
               this.onUnlock = null;
               this.setInteractionEnabled(false);
               if (callback != null) {
                  callback.provide();
               }

               return;
            }

            this.pinWrong = true;
         }

         PinFeedback pinFeedback2 = this.pinFeedback;
         if (pinFeedback2 != null) {
            pinFeedback2.refresh();
         }
      }

   }

   @Override
   public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
      // Returning false while interaction is off means the event is neither consumed nor passed to
      // children.
      if (!this.interactive) {
         return false;
      }
      KeyRepeatFilter keyRepeatFilter = this.keyHandler;
      // Events the repeat filter consumes fall through to the final return true and are swallowed.
      if (keyRepeatFilter == null || !keyRepeatFilter.filterKeyEvent(keyEvent)) {
         int keyCode = keyEvent.getKeyCode();
         // Back (4) is consumed in every case; on an uncancelled release during PIN entry it drops
         // the PIN attempt, returns to the question screen and focuses the parent button.
         if (keyCode == 4) {
            this.clearPressed();
            if (keyEvent.getAction() == 1 && !keyEvent.isCanceled() && this.quizActive) {
               this.pinEntry = "";
               this.onUnlock = null;
               this.showQuestion();
               View parentButton = this.findViewWithTag("parent");
               if (parentButton != null) {
                  this.focusView(parentButton);
                  return true;
               }
            }
         } else {
            if (this.quizActive) {
               Character pinChar;
               // With arrow PIN entry the D-pad types U/D/L/R instead of moving focus, so
               // navigation stops on the PIN screen.
               if ((Boolean) AppSettings.pinArrows.getValue()) {
                  pinChar = (Character) ((Map) KEY_CHARS).get(keyCode);
               } else if (7 <= keyCode && keyCode < 17) {
                  // KEYCODE_0..KEYCODE_9 become '0'..'9'
                  pinChar = (char) (keyCode + 41);
               } else {
                  pinChar = null;
               }

               // 67 is KEYCODE_DEL, which removes the last entered symbol
               if (pinChar != null || keyCode == 67) {
                  this.clearPressed();
                  // Only the first key-down acts; key-ups and auto-repeats of PIN keys are still
                  // consumed so they cannot reach the views.
                  if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
                     if (pinChar != null) {
                        this.appendPinDigit(pinChar);
                        return true;
                     }

                     this.pinEntry = StringsKt.dropLast(this.pinEntry, 1);
                     this.pinWrong = false;
                     PinFeedback pinFeedback2 = this.pinFeedback;
                     if (pinFeedback2 != null) {
                        pinFeedback2.refresh();
                        return true;
                     }
                  }

                  return true;
               }
            }

            // Keys 23, 66, 96 and 160 (center, enter, gamepad A, numpad enter) are confirm keys;
            // every other key takes this branch.
            if (keyCode != 23 && keyCode != 66 && keyCode != 96 && keyCode != 160) {
               if (keyEvent.getAction() == 0) {
                  this.clearPressed();
               }

               Integer direction = null;
               // D-pad key codes map to FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT and FOCUS_RIGHT.
               switch(keyCode) {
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
                  return super.dispatchKeyEvent(keyEvent);
               }

               if (keyEvent.getAction() == 0) {
                  // Focus moves on key-down by searching from the current focus; if no target is
                  // found, or nothing is focused, the default focus is used. Arrow key-ups are
                  // consumed without moving.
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
               // Confirm keys click the focused view on release if it was pressed by the same key
               int action = keyEvent.getAction();
               if (action != 0) {
                  if (action == 1) {
                     View pressed = this.pressedView;
                     boolean matchingCode = this.pressedKeyCode == keyCode;
                     this.clearPressed();
                     // A click needs an uncancelled release of the same key on the view that is
                     // still focused, enabled and attached, so a key that moved focus or changed
                     // screens while held does nothing.
                     if (!keyEvent.isCanceled() && matchingCode &&
                        pressed != null && pressed == this.findFocus() && pressed.isEnabled() && pressed.isAttachedToWindow()
                     ) {
                        pressed.performClick();
                        return true;
                     }
                  }
               } else if (keyEvent.getRepeatCount() == 0) {
                  this.clearPressed();
                  View focused = this.findFocus();
                  View pressed = null;
                  // Only an enabled, clickable focused view is shown pressed; the key code is
                  // stored even when nothing is, so a matching release only clears state.
                  if (focused != null && focused.isEnabled() && focused.isClickable()) {
                     pressed = focused;
                  }

                  this.pressedView = pressed;
                  this.pressedKeyCode = keyCode;
                  if (pressed != null) {
                     pressed.setPressed(true);
                  }
               }
            }
         }
      }

      return true;
   }

   @Override
   public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
      // While interaction is off, touches are consumed here and never reach the children.
      return !this.interactive ? true : super.dispatchTouchEvent(motionEvent);
   }

   @Override
   public final void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      if (w > 0 && h > 0) {
         // The smaller ratio keeps all 960x540 units on screen. Example: 1920x1080 gives 2.0, and
         // 1280x1080 gives min(1.333, 2.0) = 1.333.
         this.scale = Math.min((float)w / 960.0F, (float)h / 540.0F);
         ResizeTask task = this.resizeTask;
         // Any pending resize task is removed before posting, so a burst of size changes runs it
         // only once.
         this.removeCallbacks(task);
         this.post(task);
      }
   }

   @Override
   public final void onDetachedFromWindow() {
      // Drops a pending resize task so it does not run after the view is detached.
      this.removeCallbacks(this.resizeTask);
      this.clearPressed();
      super.onDetachedFromWindow();
   }

   @Override
   public final void onWindowFocusChanged(boolean hasWindowFocus) {
      super.onWindowFocusChanged(hasWindowFocus);
      // On losing window focus the repeat filter's presses and any pressed view are dropped, so a
      // key release delivered later cannot click.
      if (!hasWindowFocus) {
         KeyRepeatFilter keyRepeatFilter = this.keyHandler;
         if (keyRepeatFilter != null) {
            keyRepeatFilter.presses.clear();
         }

         this.clearPressed();
      }

      // On regaining window focus with nothing focused, focus returns to the default view.
      if (hasWindowFocus && this.interactive && !this.hasFocus()) {
         View fallback = this.defaultFocus;
         if (fallback != null) {
            this.focusView(fallback);
         }
      }

   }

   public final void setInteractionEnabled(boolean enabled) {
      if (this.interactive != enabled) {
         this.interactive = enabled;
         this.clearPressed();
         if (!enabled) {
            this.savedFocus = this.findFocus();
            // Value 393216 is FOCUS_BLOCK_DESCENDANTS, which stops children taking focus while
            // interaction is off; the focus is saved first so it can be restored.
            this.setDescendantFocusability(393216);
            this.clearFocus();
         } else {
            // Value 262144 is FOCUS_AFTER_DESCENDANTS. The saved view is restored only if still
            // attached, because a rebuilt screen may have removed it; otherwise the default focus
            // is used.
            this.setDescendantFocusability(262144);
            View restore = this.savedFocus;
            if (restore != null && !restore.isAttachedToWindow()) {
               restore = null;
            }

            if (restore == null) {
               restore = this.defaultFocus;
            }

            if (restore != null) {
               this.focusView(restore);
            }

            this.savedFocus = null;
         }
      }
   }
}
