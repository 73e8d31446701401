/*
 * Holds a lazily built list of verse groups, with helpers over it and over quiz questions.
 */
package app.wallpaper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;

public abstract class VerseIndex {
    /**
     * Each element of the lazy value is itself a List, which totalVerseCount relies on.
     */
    public static final Lazy verseGroups = S.f_2.E(new DownloadRequest(13));

    public static int totalVerseCount() {
        // Calling this forces the lazy value; an empty outer list gives 0.
        Iterator groups = ((List) VerseIndex.verseGroups.getValue()).iterator();
        int total = 0;
        while (groups.hasNext()) {
            total += ((List) groups.next()).size();
        }
        return total;
    }

    // Questions whose prompt is in the set go last; each part is shuffled with the given random source.
    public static final ArrayList partitionBySet(kotlin.random.Random random, Set preferred, List questions) {
        ArrayList others = new ArrayList();
        ArrayList matches = new ArrayList();
        // Membership uses the Set's own lookup on prompt, and input order is kept inside each part
        // before reordering.
        for (Object question : questions) {
            if (preferred.contains(((QuizQuestion) question).prompt)) {
                matches.add(question);
            }
            else {
                others.add(question);
            }
        }
        List shuffledOthers = S0.e_2.X(others, random);
        List shuffledMatches = S0.e_2.X(matches, random);
        return (ArrayList) kotlin.collections.CollectionsKt.plus(shuffledOthers, shuffledMatches);
    }
}
