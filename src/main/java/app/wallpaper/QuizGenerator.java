/*
 * Produces quiz question lists from two sources: rows of text that parseLines hands to
 * QuizRowParser, and sequences that patternQuestions builds in loops. Symbol-pattern questions are
 * built directly as QuizQuestion objects, with all four symbols as the options. Every number
 * question goes through makeQuestion, which formats the terms into a prompt and puts the correct
 * number first among four numeric options. The category number passed along is 3 for poem rows, 5
 * for symbol patterns and 1 to 4 for the number families in patternQuestions.
 */
package app.wallpaper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public abstract class QuizGenerator {
    /**
     * Holds the five category numbers used in this class, with 5 placed ahead of 1 to 4.
     */
    public static final List<Integer> defaultOrder = CollectionsKt.listOf(new Integer[]{5, 1, 2, 3, 4});

    /**
     * Numbers each block by its position, starting at 0, and turns every line of the trimmed block
     * into one element through a QuizRowParser that receives that block number and the category.
     * Trimming removes only the block's outer blank lines and indentation, so inner lines keep
     * their leading spaces. An empty argument list yields an empty list.
     */
    public static ArrayList parseLines(int category, String... lines) {
        ArrayList result = new ArrayList();
        int index = 0;
        for (String block : lines) {
            int i = index;
            index = i + 1;
            String trimmed = StringsKt.trim((CharSequence) block).toString();
            Intrinsics.checkNotNullParameter(trimmed, "<this>");
            // The mapped sequence is lazy, but addAll drains it here, so the parser runs once per
            // line before the next block is read.
            CollectionsKt.addAll(result, SequencesKt.map(StringsKt.lineSequence(trimmed), new QuizRowParser(i, category)));
        }
        return result;
    }

    public static ArrayList poemQuestions() {
        // The text is a single block, so each row is parsed with block number 0 and category 3.
        return parseLines(3, "\n        咏鹅：鹅，鹅，？|鹅|鸭|鸡\n        咏鹅：红掌拨清？|波|风|雨\n        咏鹅：？毛浮绿水。|白|黑|红\n        静夜思：床前明？光。|月|日|星\n        静夜思：举头望明？|月|天|山\n        静夜思：低头思故？|乡|人|事\n        春晓：？眠不觉晓。|春|冬|秋\n        春晓：花落知多？|少|远|近\n        悯农：锄禾日当？|午|早|晚\n        悯农：汗滴禾下？|土|雨|雪\n        画：远看山有？|色|人|树\n        相思：红豆生南？|国|山|海\n    ");
    }

    public static List patternQuestions() {
        List builder = S0.e_2.r();
        List symbols = CollectionsKt.listOf(new String[]{"●", "▲", "■", "◆"});
        int size = symbols.size();
        int outer = 0;
        // Walks every ordered pair of distinct symbols (4 × 3 = 12 pairs) and adds two questions
        // per pair, 24 in all. For ● then ▲, the first question is '● ▲ ● ▲ ？' with answer index
        // 0, and the second is '● ● ▲ ● ● ？' with answer index 1.
        while (outer < size) {
            int firstIndex = outer;
            outer++;
            int innerSize = symbols.size();
            int inner = 0;
            while (inner < innerSize) {
                int secondIndex = inner;
                inner++;
                if (firstIndex != secondIndex) {
                    String firstSymbol = (String) symbols.get(firstIndex);
                    String secondSymbol = (String) symbols.get(secondIndex);
                    StringBuilder sb = new StringBuilder();
                    sb.append("接着排：");
                    sb.append(firstSymbol);
                    sb.append(" ");
                    sb.append(secondSymbol);
                    sb.append(" ");
                    sb.append(firstSymbol);
                    sb.append(" ");
                    sb.append(secondSymbol);
                    sb.append(" ？");
                    // The answer is given as an index into symbols, and symbols itself is the
                    // options list, so the order of that list must not change.
                    builder.add(new QuizQuestion(sb.toString(), symbols, S.f_2.L(Integer.valueOf(firstIndex)), 1, 5, 5));
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("找规律：");
                    sb2.append(firstSymbol);
                    sb2.append(" ");
                    sb2.append(firstSymbol);
                    sb2.append(" ");
                    sb2.append(secondSymbol);
                    sb2.append(" ");
                    sb2.append(firstSymbol);
                    sb2.append(" ");
                    sb2.append(firstSymbol);
                    sb2.append(" ？");
                    builder.add(new QuizQuestion(sb2.toString(), symbols, S.f_2.L(Integer.valueOf(secondIndex)), 1, 5, 5));
                }
            }
        }
        // Counting sequences: next number, and the blank in a step-2 row.
        int next = 1;
        // start runs from 1 to 14, and next is already start + 1 when used, giving 28 questions.
        // For start 1 the terms are 1、2、3、4 with answer 5, and the box row is 1、□、5、7 with answer
        // 3.
        while (next < 15) {
            int start = next;
            next++;
            builder.add(makeQuestion(start + 4, 1, CollectionsKt.listOf(new Integer[]{start, next, start + 2, start + 3})));
            builder.add(makeQuestion(start + 2, 1, CollectionsKt.listOf(new Object[]{start, "□", start + 4, start + 6})));
        }
        // Arithmetic sequences with steps 3, 4 and 5.
        for (Number step : (List<? extends Number>) CollectionsKt.listOf(new Integer[]{3, 4, 5})) {
            int stepValue = step.intValue();
            // Eight starts for each of three steps give 24 questions. Step 3 from start 1 yields
            // 1、4、7、10 with answer 13.
            for (int start = 1; start < 9; start++) {
                ArrayList values = new ArrayList(4);
                int term = 0;
                while (term < 4) {
                    int position = term;
                    term++;
                    values.add(Integer.valueOf((position * stepValue) + start));
                }
                builder.add(makeQuestion((4 * stepValue) + start, 2, values));
            }
        }
        // Sequences whose gaps grow by one each time.
        int from = 1;
        // from is incremented before use, so the answer from + 9 equals base + 10, continuing the
        // gaps 1, 2, 3 with a gap of 4. Base 1 gives 1、2、4、7 and answer 11, and bases 1 to 24 give
        // 24 questions.
        while (from < 25) {
            int base = from;
            from++;
            builder.add(makeQuestion(from + 9, 3, CollectionsKt.listOf(new Integer[]{base, base + 1, base + 3, base + 6})));
        }
        // Geometric sequences.
        for (int seed = 1; seed < 7; seed++) {
            int nextRatio = 2;
            while (nextRatio < 6) {
                int ratio = nextRatio;
                nextRatio++;
                builder.add(makeQuestion((seed * ratio * ratio * ratio * ratio), 4, CollectionsKt.listOf(new Integer[]{seed, seed * ratio, seed * ratio * ratio, seed * ratio * ratio * ratio})));
            }
        }
        return S0.e_2.i(builder);
    }

    /**
     * Joins the terms with '、' and picks the fill-the-box prompt when the terms contain '□',
     * otherwise the next-number prompt ending in '、？'. It then offers answer, answer − 1, answer +
     * 1 and answer + 2 as strings. The correct option always sits at index 0, which is why 0 is
     * passed as its position, and the four offsets differ, so the options are distinct.
     */
    public static QuizQuestion makeQuestion(int answer, int category, List<?> terms) {
        String joined = collections.CollectionOps.joinToString(terms, "、", null, null, null, 62);
        String stem = terms.contains("□") ? A.l_2.N("方框里应填哪个数？", joined) : A.l_2.C("按规律填下一个数：", joined, "、？");
        Iterable choices = CollectionsKt.listOf(new Integer[]{answer, answer - 1, answer + 1, answer + 2});
        ArrayList options = new ArrayList(CollectionsKt.collectionSizeOrDefault(choices, 10));
        for (Number choice : (Iterable<? extends Number>) choices) {
            options.add(String.valueOf(choice.intValue()));
        }
        return new QuizQuestion(stem, options, S.f_2.L(0), 1, category, 5);
    }
}
