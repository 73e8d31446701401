/*
 * Turns up to five raw text blocks into QuizQuestion objects, tagging each block's questions with
 * the given subject and a stage taken from STAGES by block position.
 */
package app.wallpaper;

import java.util.ArrayList;
import java.util.List;

public abstract class QuizDataLoader {
    public static final List STAGES = b3.n_2.P(new Integer[]{5, 1, 2, 3, 4});

    public static ArrayList parse(int subjectId, String... rawLines) {
        ArrayList accumulator = new ArrayList();
        int lineIndex = 0;
        for (String rawLine : rawLines) {
            // Block 0 gets stage 5 and blocks 1 to 4 get stages 1 to 4; STAGES has five entries,
            // so a sixth block has no stage.
            int stage = ((Number) STAGES.get(lineIndex)).intValue();
            int index = lineIndex;
            // TrimFunction2 and NotEmptyFunction2 are applied ahead of QuizLineParser, and the
            // parser gets the block index, which sets difficulty.
            b3.w_2.j0(x3.j_2.z(x3.j_2.u(new x3.f_2(x3.j_2.u(y3.i_2.N(rawLine), TrimFunction2.INSTANCE), true, NotEmptyFunction2.INSTANCE), new QuizLineParser(index, stage, subjectId))), accumulator);
            lineIndex++;
        }
        return accumulator;
    }
}
