/*
 * Builds a QuizQuestion from one '|'-delimited line, with y3.i_2.T given the delimiter and 6.
 */
package app.wallpaper;

import java.util.List;

public final class QuizLineParser implements p3.c_2 {
    public final int index;
    public final int stage;
    public final int subject;

    public QuizLineParser(int index, int stage, int subject) {
        this.index = index;
        this.stage = stage;
        this.subject = subject;
    }

    @Override
    public final Object a(Object obj) {
        String line = (String) obj;
        q3.j_2.e(line, "line");
        List parts = y3.i_2.T(line, new char[]{'|'}, 6);
        // Difficulty follows the block index, not the line: blocks 0 to 2 give 1, and blocks 3 and
        // later give 2.
        return new QuizQuestion((String) b3.r_2.p0(parts), b3.r_2.o0(1, parts), S.f_2.L(0), this.index < 3 ? 1 : 2, this.stage, this.subject);
    }
}
