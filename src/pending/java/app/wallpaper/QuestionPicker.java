/*
 * Builds quiz rounds from a lazily loaded list of question groups and reorders each chosen
 * question's options. pickQuestions takes one of three paths. When parent questions are given, it
 * prefers unseen ones and tops up toward five from the pool. With no parents and no level or topic
 * filter, it takes one question per non-empty group. Otherwise it takes up to five filtered
 * questions, padding from the whole pool. Every question returned passes through shuffleChoices,
 * which shuffles the option order, places a single correct answer at a target slot and rebuilds
 * the set of correct indices.
 */
package app.wallpaper;

import base.LazyValue;
import collections.CollectionOps;
import collections.CollectionUtils;
import collections.EmptyItems;
import collections.MutableOps;
import collections.SetOps;
import lang.ParameterChecks;
import lists.ListHelpers;
import random.RandomCore;
import support.BackgroundExecutor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class QuestionPicker {

    /**
     * Read with getValue and cast to a List whose elements are lists of QuizQuestion. The
     * no-parent path filters it group by group, and the top-up steps flatten it.
     */
    public static final LazyValue questionGroups = BackgroundExecutor.lazy(new LazyInitializer(11));

    /**
     * Returns a new QuizQuestion whose options follow a shuffled permutation of their indices. The
     * prompt, points, level and topic are copied, and correctAnswers, which holds option indices,
     * is remapped to the new slots.
     */
    public static QuizQuestion shuffleChoices(QuizQuestion quizQuestion, int position, RandomCore randomCore) {
        // order maps each new slot to an original option index: order.get(slot) is the position in
        // quizQuestion.options of the option shown at that slot.
        ArrayList order = CollectionOps.toMutableList(ListHelpers.shuffled(ListHelpers.indices(quizQuestion.options), randomCore));
        Set set = quizQuestion.correctAnswers;
        // Example: 4 options, correct set {2}, position 6. The target is 6 % 4 = 2. If order is
        // [3, 2, 0, 1], the answer 2 sits at slot 1 and slot 2 holds 0, so the swap gives [3, 0,
        // 2, 1]. A negative position yields a negative target, which get rejects. With zero or
        // several correct answers the plain shuffle is kept.
        if (set.size() == 1) {
            // Move the single correct answer to the requested position.
            int target = position % order.size();
            int correct = ((Number) CollectionOps.single(set)).intValue();
            int correctIndex = order.indexOf(Integer.valueOf(correct));
            int displaced = ((Number) order.get(target)).intValue();
            order.set(target, Integer.valueOf(correct));
            order.set(correctIndex, Integer.valueOf(displaced));
        }
        List options = quizQuestion.options;
        ArrayList shuffledOptions = new ArrayList(CollectionUtils.sizeOrDefault(order, 10));
        Iterator it = order.iterator();
        while (it.hasNext()) {
            shuffledOptions.add(options.get(((Number) it.next()).intValue()));
        }
        // A slot counts as correct when the original index stored there is in correctAnswers, so
        // the returned set names slots of shuffledOptions. In the example above, correctSet
        // becomes {2}.
        ArrayList correctPositions = new ArrayList();
        for (Object obj : ListHelpers.indices(order)) {
            if (set.contains(order.get(((Number) obj).intValue()))) {
                correctPositions.add(obj);
            }
        }
        Set correctSet = CollectionOps.toSet(correctPositions);
        String prompt = quizQuestion.prompt;
        int points = quizQuestion.points;
        int level = quizQuestion.level;
        int topic = quizQuestion.topic;
        ParameterChecks.checkNotNull(prompt, "prompt");
        return new QuizQuestion(prompt, shuffledOptions, correctSet, points, level, topic);
    }

    // Bit 2 of defaultsMask selects the default random source, bit 16 an empty parent list.
    public static List pickQuestions(Set set, RandomCore randomCore, int level, int topic, List list, int defaultsMask) {
        // Prompts in set count as seen. A level or topic of 0 turns that filter off, and a
        // question whose own level is 0 passes any level filter.
        if ((defaultsMask & 2) != 0) {
            randomCore = RandomCore.DEFAULT;
        }
        List parentQuestions;
        if ((defaultsMask & 16) != 0) {
            parentQuestions = EmptyItems.INSTANCE;
        } else {
            parentQuestions = list;
        }
        // The mask is applied before this check, which lets the recursive call below pass null
        // with bit 16 set. With bit 16 clear, the caller's list must not be null.
        ParameterChecks.checkNotNull(parentQuestions, "parentQuestions");
        LazyValue groups = questionGroups;
        if (!parentQuestions.isEmpty()) {
            ArrayList unseen = new ArrayList();
            ArrayList seen = new ArrayList();
            for (Object obj : parentQuestions) {
                QuizQuestion quizQuestion = (QuizQuestion) obj;
                if (set.contains(quizQuestion.prompt)) {
                    seen.add(quizQuestion);
                } else {
                    unseen.add(quizQuestion);
                }
            }
            // Unseen parents come first, each part shuffled on its own, so seen parents fill in
            // only when fewer than five are unseen.
            List picked = CollectionOps.take(CollectionOps.plus(ListHelpers.shuffled(unseen, randomCore), ListHelpers.shuffled(seen, randomCore)), 5);
            // With five parents available, the round is built from parents alone.
            if (picked.size() == 5) {
                ArrayList result = new ArrayList(CollectionUtils.sizeOrDefault(picked, 10));
                int index = 0;
                for (Object obj : picked) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        ListHelpers.throwIndexOverflow();
                        throw null;
                    }
                    QuizQuestion question = (QuizQuestion) obj;
                    // Each question's target slot is drawn from randomCore.nextInt over its option
                    // count, so a single correct answer lands at a random slot.
                    result.add(shuffleChoices(question, randomCore.nextInt(question.options.size()), randomCore));
                    index = nextIndex;
                }
                return result;
            }
            HashSet pickedPrompts = new HashSet();
            Iterator it = picked.iterator();
            while (it.hasNext()) {
                pickedPrompts.add(((QuizQuestion) it.next()).prompt);
            }
            // Recursing with mask 16 gives an empty parent list, so the call runs the no-parent
            // path over the pool. Bit 2 is clear, so the same randomCore is used, and the picked
            // prompts are removed from the seen set.
            Iterable fresh = pickQuestions(SetOps.minus(set, pickedPrompts), randomCore, level, topic, null, 16);
            ArrayList freshOthers = new ArrayList();
            // The pool can hold the same prompts as the picked parents, so those questions are
            // dropped here.
            for (Object obj : fresh) {
                if (!pickedPrompts.contains(((QuizQuestion) obj).prompt)) {
                    freshOthers.add(obj);
                }
            }
            ArrayList extras = CollectionOps.toMutableList(freshOthers);
            int size = extras.size();
            // Example: 2 picked parents and 1 extra give 3 < 5, so filtered questions from the
            // full pool are added.
            if (picked.size() + size < 5) {
                ArrayList extraPrompts = new ArrayList(CollectionUtils.sizeOrDefault(extras, 10));
                Iterator it2 = extras.iterator();
                while (it2.hasNext()) {
                    extraPrompts.add(((QuizQuestion) it2.next()).prompt);
                }
                // Extras' prompts join pickedPrompts so that the loop below skips both parents and
                // extras.
                pickedPrompts.addAll(extraPrompts);
                List allQuestions = CollectionUtils.flatten((List) groups.getValue());
                ArrayList matching = new ArrayList();
                for (Object obj : allQuestions) {
                    QuizQuestion question = (QuizQuestion) obj;
                    if (level != 0) {
                        int questionLevel = question.level;
                        if (questionLevel != 0 && questionLevel != level) {
                            continue;
                        }
                    }
                    // && binds before ||, so add runs only for questions that pass both filters. A
                    // false result means the prompt is already taken, and the question is skipped.
                    if (topic != 0 && question.topic != topic || !pickedPrompts.add(question.prompt)) {
                        continue;
                    }
                    matching.add(obj);
                }
                MutableOps.copyInto(ListHelpers.shuffled(matching, randomCore), extras);
            }
            // Keeps 5 - picked.size() extras, at least one here, then shuffles the merged list so
            // parents are not always placed first.
            List combined = ListHelpers.shuffled(CollectionOps.plus(picked, CollectionOps.take(extras, 5 - picked.size())), randomCore);
            ArrayList result = new ArrayList(CollectionUtils.sizeOrDefault(combined, 10));
            int index = 0;
            for (Object obj : combined) {
                int nextIndex = index + 1;
                if (index < 0) {
                    ListHelpers.throwIndexOverflow();
                    throw null;
                }
                QuizQuestion question = (QuizQuestion) obj;
                result.add(shuffleChoices(question, randomCore.nextInt(question.options.size()), randomCore));
                index = nextIndex;
            }
            return result;
        }
        // offset is drawn once per call and added to each question's index as its target slot, so
        // consecutive questions get consecutive correct slots modulo their option counts.
        int offset = randomCore.nextInt(60);
        List groupList = (List) groups.getValue();
        ArrayList filteredGroups = new ArrayList(CollectionUtils.sizeOrDefault(groupList, 10));
        Iterator it3 = groupList.iterator();
        while (it3.hasNext()) {
            Iterable group = (Iterable) it3.next();
            ArrayList filtered = new ArrayList();
            for (Object obj : group) {
                QuizQuestion question = (QuizQuestion) obj;
                if (level != 0) {
                    int questionLevel = question.level;
                    if (questionLevel != 0 && questionLevel != level) {
                        continue;
                    }
                }
                if (topic != 0 && question.topic != topic) {
                    continue;
                }
                filtered.add(obj);
            }
            filteredGroups.add(filtered);
        }
        // Empty groups are removed so that CollectionOps.random below always has an element to
        // choose.
        ArrayList nonEmptyGroups = new ArrayList();
        Iterator it4 = filteredGroups.iterator();
        while (it4.hasNext()) {
            Object next = it4.next();
            if (!((List) next).isEmpty()) {
                nonEmptyGroups.add(next);
            }
        }
        // With no filters, the round has one question per non-empty group, so its size is the
        // group count rather than five.
        if (level == 0 && topic == 0) {
            ArrayList result = new ArrayList(CollectionUtils.sizeOrDefault(nonEmptyGroups, 10));
            int index = 0;
            for (Object obj : nonEmptyGroups) {
                int nextIndex = index + 1;
                if (index < 0) {
                    ListHelpers.throwIndexOverflow();
                    throw null;
                }
                List group = (List) obj;
                ArrayList unseen = new ArrayList();
                Iterator it5 = group.iterator();
                while (it5.hasNext()) {
                    Object next2 = it5.next();
                    if (!set.contains(((QuizQuestion) next2).prompt)) {
                        unseen.add(next2);
                    }
                }
                // If every question in the group has been seen, the whole group is used.
                if (!unseen.isEmpty()) {
                    group = unseen;
                }
                // Example: offset 7 and four options each. Index 0 targets slot 3, index 1 targets
                // 8 % 4 = 0, and index 2 targets slot 1.
                result.add(shuffleChoices((QuizQuestion) CollectionOps.random(group, randomCore), index + offset, randomCore));
                index = nextIndex;
            }
            // The final shuffle keeps the output order from following group order.
            return ListHelpers.shuffled(result, randomCore);
        }
        // This is the filtered path: matching questions from all groups are merged and kept once
        // per prompt, the first occurrence winning.
        List flattened = CollectionUtils.flatten(nonEmptyGroups);
        HashSet seenPrompts = new HashSet();
        ArrayList distinct = new ArrayList();
        Iterator it6 = flattened.iterator();
        while (it6.hasNext()) {
            Object next3 = it6.next();
            if (seenPrompts.add(((QuizQuestion) next3).prompt)) {
                distinct.add(next3);
            }
        }
        List candidates = distinct;
        // With fewer than five matches, the unfiltered pool is appended after the matches,
        // deduplicated by prompt and cut to five. For example, 3 matches yield those 3 plus the
        // first 2 other distinct prompts in pool order.
        if (distinct.size() < 5) {
            ArrayList withAll = CollectionOps.plus(candidates, CollectionUtils.flatten((List) groups.getValue()));
            HashSet allPrompts = new HashSet();
            ArrayList distinctAll = new ArrayList();
            Iterator it7 = withAll.iterator();
            while (it7.hasNext()) {
                Object next4 = it7.next();
                if (allPrompts.add(((QuizQuestion) next4).prompt)) {
                    distinctAll.add(next4);
                }
            }
            candidates = CollectionOps.take(distinctAll, 5);
        }
        // As in the parent path, unseen candidates are shuffled and placed ahead of seen ones
        // before the cut to five.
        ArrayList unseenCandidates = new ArrayList();
        for (Object obj : candidates) {
            if (!set.contains(((QuizQuestion) obj).prompt)) {
                unseenCandidates.add(obj);
            }
        }
        List shuffledUnseen = ListHelpers.shuffled(unseenCandidates, randomCore);
        ArrayList seenCandidates = new ArrayList();
        for (Object obj : candidates) {
            if (set.contains(((QuizQuestion) obj).prompt)) {
                seenCandidates.add(obj);
            }
        }
        Iterable chosen = CollectionOps.take(CollectionOps.plus(shuffledUnseen, ListHelpers.shuffled(seenCandidates, randomCore)), 5);
        ArrayList result = new ArrayList(CollectionUtils.sizeOrDefault(chosen, 10));
        int index = 0;
        for (Object obj : chosen) {
            int nextIndex = index + 1;
            if (index < 0) {
                ListHelpers.throwIndexOverflow();
                throw null;
            }
            result.add(shuffleChoices((QuizQuestion) obj, index + offset, randomCore));
            index = nextIndex;
        }
        return ListHelpers.shuffled(result, randomCore);
    }
}
