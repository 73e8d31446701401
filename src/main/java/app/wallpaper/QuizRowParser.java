/*
 * Builds a QuizQuestion from one text row. The row is trimmed and split on '|' with a limit
 * argument of 6. The first field becomes the prompt and the remaining fields follow in order as
 * the second argument. The order value is looked up in QuizGenerator.defaultOrder with
 * $defaultOrderId, and $subject is passed last unchanged.
 */
package app.wallpaper;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class QuizRowParser implements Function1 {
    public final int $defaultOrderId;
    public final int $subject;

    public QuizRowParser(int defaultOrderId, int subject) {
        $subject = subject;
        $defaultOrderId = defaultOrderId;
    }

    @Override
    public final Object invoke(Object obj) {
        String row = (String) obj;
        Intrinsics.checkNotNullParameter(row, "row");

        List fields = app.text.StringUtils.split(StringsKt.trim((CharSequence) row).toString(), new char[]{'|'}, 6);
        // CollectionsKt.first throws NoSuchElementException when the split list is empty.
        String prompt = (String) CollectionsKt.first(fields);

        return new QuizQuestion(prompt, CollectionsKt.drop(fields, 1), S.f_2.L(0), 1,
                ((Number) QuizGenerator.defaultOrder.get($defaultOrderId)).intValue(),
                $subject);
    }
}
