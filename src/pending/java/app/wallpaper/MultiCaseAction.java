/*
 * Runs one of three single-argument callbacks chosen by kind, each using the stored receiver and
 * the two stored ints. Kind 0 calls the argument's g with the receiver, both ints and a zero
 * float. Kind 1 turns a word and meaning pair into a sequence of quiz questions. Any other kind
 * adds the selection outline between two paragraph offsets to the receiver's path.
 */
package app.wallpaper;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class MultiCaseAction implements p3.c_2 {
    public final int kind;
    public final Object receiver;
    public final int offset;
    public final int second;

    public MultiCaseAction(Object obj, int i, int i2, int i3) {
        this.kind = i3;
        this.receiver = obj;
        this.offset = i;
        this.second = i2;
    }

    @Override
    public final Object a(Object obj) {
        int i = this.kind;
        a3.n_2 unit = a3.n_2.a;
        int i2 = this.offset;
        int i3 = this.second;
        Object obj2 = this.receiver;
        switch (i) {
            case 0: {
                l0.W_2 placeableItem = (l0.W_2) obj2;
                l0.V_2 placement = (l0.V_2) obj;
                q3.j_2.e(placement, "$this$layout");
                placement.g(placeableItem, i2, i3, 0.0f);
                return unit;
            }
            case 1: {
                ArrayList list = (ArrayList) obj2;
                a3.g_2 pair = (a3.g_2) obj;
                int letterIndex = 0;
                Integer zero = 0;
                q3.j_2.e(pair, "<destruct>");
                String word = (String) pair.i;
                String meaning = (String) pair.j;
                ArrayList others = new ArrayList();
                // Every pair whose first element differs from the word becomes a distractor, which
                // leaves out the asked pair and any other pair with the same word.
                for (Object item : list) {
                    if (!q3.j_2.a(((a3.g_2) item).i, word)) {
                        others.add(item);
                    }
                }
                String meaningPrompt = A.l_2.E(word, " 是什么意思？");
                List meaningAnswer = S0.e_2.F(meaning);
                ArrayList otherMeanings = new ArrayList(b3.s_2.g0(others, 10));
                for (Object item : others) {
                    otherMeanings.add((String) ((a3.g_2) item).j);
                }
                ArrayList meaningChoices = b3.r_2.A0(meaningAnswer, otherMeanings);
                // Both two-way questions build their correct set from 0, while their choices
                // combine the answer list with the other pairs' meanings or words.
                Set meaningCorrect = S.f_2.L(zero);
                QuizQuestion quizQuestion = new QuizQuestion(meaningPrompt, meaningChoices, meaningCorrect, 1, i2, 2);
                String wordPrompt = A.l_2.F("“", meaning, "”用英语怎么说？");
                List wordAnswer = S0.e_2.F(word);
                ArrayList otherWords = new ArrayList(b3.s_2.g0(others, 10));
                for (Object item : others) {
                    otherWords.add((String) ((a3.g_2) item).i);
                }
                ArrayList wordChoices = b3.r_2.A0(wordAnswer, otherWords);
                Set wordCorrect = S.f_2.L(zero);
                x3.h_2 questions = x3.j_2.x(new QuizQuestion[]{quizQuestion, new QuizQuestion(wordPrompt, wordChoices, wordCorrect, 1, i2, 2)});
                x3.h_2 spellingQuestions;
                // A spelling question is added only when the second int is at least 2; otherwise
                // x3.d_2.a is used in its place.
                if (i3 >= 2) {
                    // The blank goes at the middle index, rounded down, so "apple" (length 5)
                    // gives index 2 and the letter p. An empty word fails at charAt.
                    int middle = word.length() / 2;
                    char missing = word.charAt(middle);
                    String masked = y3.i_2.S(middle, middle + 1, word, "_").toString();
                    List missingAnswer = S0.e_2.F(missing);
                    ArrayList letters = new ArrayList(10);
                    for (; letterIndex < 10; letterIndex++) {
                        letters.add(Character.valueOf("aeioutrnsl".charAt(letterIndex)));
                    }
                    // The ten letters of the fixed string are combined with the missing letter and
                    // then passed through n0 and I0 with 4, and each resulting Character becomes a
                    // one-letter String option.
                    Iterable letterChoices = b3.r_2.I0(b3.r_2.n0(b3.r_2.A0(missingAnswer, letters)), 4);
                    ArrayList options = new ArrayList(b3.s_2.g0(letterChoices, 10));
                    for (Character character : (Iterable<Character>) letterChoices) {
                        options.add(String.valueOf(character.charValue()));
                    }
                    QuizQuestion spellingQuestion = new QuizQuestion("补全单词：" + meaning + "（" + masked + "）缺哪个字母？", options, S.f_2.L(zero), 2, i2, 2);
                    spellingQuestions = new b3.q_2(6, spellingQuestion);
                } else {
                    spellingQuestions = x3.d_2.a;
                }
                return x3.j_2.w(questions, spellingQuestions);
            }
            default: {
                V.l_2 token = (V.l_2) obj2;
                x0.q_2 paragraphInfo = (x0.q_2) obj;
                x0.a_2 paragraph = paragraphInfo.a;
                int start = paragraphInfo.a(i2);
                int end = paragraphInfo.a(i3);
                CharSequence charSequence = paragraph.e;
                // The mapped offsets must satisfy 0 <= start <= end <= text length; for example,
                // start 3 with end 2 triggers the out-of-range message.
                if (start < 0 || start > end || end > charSequence.length()) {
                    C0.a_2.a(A.l_2.I("start(", start, ") or end(", end, ") is out of range [0..").append(charSequence.length()).append("], or start > end!").toString());
                }
                Path path = new Path();
                y0.m_2 layout = paragraph.d;
                layout.e.getSelectionPath(start, end, path);
                int lineOffset = layout.g;
                // The layout's vertical offset is applied only when it is nonzero and the outline
                // is not empty.
                if (lineOffset != 0 && !path.isEmpty()) {
                    path.offset(0.0f, lineOffset);
                }
                float top = paragraphInfo.f;
                // Packs 0 as x and top as y in float bits and unpacks them right away, so the
                // matrix is a pure vertical shift; a top of 40 moves the outline down by 40.
                long packedOffset = (((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(top) & 4294967295L);
                Matrix matrix = new Matrix();
                matrix.setTranslate(Float.intBitsToFloat((int) (packedOffset >> 32)), Float.intBitsToFloat((int) (packedOffset & 4294967295L)));
                path.transform(matrix);
                Path path2 = token.a;
                int zeroBits = (int) 0L;
                // Zero bits decode to 0.0f, so the outline joins the receiver's path with no
                // further offset.
                path2.addPath(path, Float.intBitsToFloat(zeroBits), Float.intBitsToFloat(zeroBits));
                return unit;
            }
        }
    }
}
