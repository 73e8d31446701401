/*
 * Supplies many unrelated values through one no-argument function: each instance is built with a
 * fixed index, and invoke() switches on it to return the matching value. Several indexes change
 * kids-mode restriction state and then call KidsModeGuard.scheduleRefresh(). Others create
 * handlers, timers, caches or bitmaps, read settings, wallpaper or codec information, or return
 * constants. Index 11 calls buildQuestions(), which assembles five quiz question lists from fixed
 * text tables and generated arithmetic. That list is rebuilt on every call, and its randomly
 * picked distractors can differ between calls. Apart from the index, the class keeps no state
 * between calls.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import app.display.DisplayUtil;
import app.peltedex.AppSettings;
import app.peltedex.ClockHours;
import app.peltedex.ColorModeSetting;
import app.peltedex.EffectMode;
import app.peltedex.RestrictedRules;
import app.peltedex.RestrictionManager;
import app.peltedex.ThemeModeSetting;
import app.guard.KidsModeGuard;
import app.picker.PickerThemeKt;
import app.settings.SettingsPadding;
import app.wallpaper2.BitmapEncoder;
import app.wallpaper2.MediaPaths;
import app.wallpaper2.OnlineRotationManager;
import app.wallpaper2.WallpaperStore;

import j$.time.LocalDate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.Timer;

/**
 * Implements Function0 so an instance can be handed to code that expects a no-argument supplier.
 * What it supplies depends only on index.
 */
public final class ValueFactory implements functions.Function0 {
    /**
     * Selects the branch of invoke(). It is final and set once, so a given instance always yields
     * the same kind of value. Values 0 to 28 have their own cases; any other value falls through
     * to the default restriction check.
     */
    public final int index;

    public ValueFactory(int index) {
        this.index = index;
    }

    /**
     * Returns a list of five question lists: the text-table items, arithmetic plus counting, word
     * and number-word items, even-number and parity items, and the QuizGenerator text banks. Each
     * QuizQuestion holds string options and a set of option indexes marking the correct ones. Most
     * generators put the right value first and mark index 0. The even-number questions mark two
     * indexes, and the parity questions mark 0 or 1.
     */
    private final Object buildQuestions() {
        // Answer sets hold indices into the option list.
        Integer firstOption = 0;
        builders.ListBuilder additionBuilder = util.ResultKt.createListBuilder();
        // num2 starts at num1, so each unordered pair appears once. That gives 50 + 49 + … + 2 =
        // 1274 questions, with sums from 2 to 100.
        for (int num1 = 1; num1 < 50; num1++) {
            for (int num2 = num1; num2 < 51; num2++) {
                int sum = num1 + num2;
                String questionText = num1 + " + " + num2 + " = ?";
                // The correct sum comes first, followed by sum + 1, sum − 1 and sum + 2. For
                // example, 7 + 8 yields the options 15, 16, 14, 17, with index 0 correct.
                Iterable options = collections.ArraysKt.asList(new Integer[]{sum, sum + 1, sum - 1, sum + 2});
                ArrayList stringOptions = new ArrayList<>(collections.CollectionsKt.collectionSizeOrDefault(options, 10));
                for (Number option : (Iterable<Number>) options) {
                    stringOptions.add(String.valueOf(option.intValue()));
                }
                Set set = common.BackgroundExecutor.toSet(firstOption);
                // The fourth argument is 2 when the sum exceeds 50 and 1 otherwise. The grade is 1
                // up to 10, 2 up to 20 and 3 beyond. Sum 15 gets 1 and grade 2; sum 60 gets 2 and
                // grade 3.
                int difficulty = sum > 50 ? 2 : 1;
                int grade = sum <= 10 ? 1 : (sum <= 20 ? 2 : 3);
                // The last argument 1 is shared by every arithmetic generator below. Text-table
                // items use 3, and word items use 2.
                additionBuilder.add(new QuizQuestion(questionText, stringOptions, set, difficulty, grade, 1));
            }
        }
        builders.ListBuilder additionQuestions = util.ResultKt.build(additionBuilder);
        // Each entry holds a prompt followed by its options. The split below treats the first
        // option after the prompt as the correct one.
        Iterable poetryPairs = collections.ArraysKt.asList(new String[]{"\u5e8a\u524d\u660e\u6708\u5149\uff0c\u7591\u662f\u5730\u4e0a\uff1f|\u971c|\u96ea|\u82b1|\u96e8",
                "",
                "\u767d\u65e5\u4f9d\u5c71\u5c3d\uff0c\u9ec4\u6cb3\u5165\uff1f|\u6d77\u6d41|\u5c71\u6d41|\u5929\u8fb9|\u4e91\u4e2d",
                "\u4e3e\u5934\u671b\u660e\u6708\uff0c\u4f4e\u5934\u601d\uff1f|\u6545\u4e61|\u5c71\u5ddd|\u670b\u53cb|\u6625\u5929",
                "",
                "\u91ce\u706b\u70e7\u4e0d\u5c3d\uff0c\u6625\u98ce\u5439\uff1f|\u53c8\u751f|\u53c8\u706d|\u53c8\u843d|\u53c8\u53bb",
                "\u6b32\u7a77\u5343\u91cc\u76ee\uff0c\u66f4\u4e0a\uff1f|\u4e00\u5c42\u697c|\u4e00\u5ea7\u5c71|\u4e00\u6761\u6cb3|\u4e00\u7247\u4e91",
                "",
                "\u4e24\u4e2a\u9ec4\u9e42\u9e23\u7fe0\u67f3\uff0c\u4e00\u884c\u767d\u9e6d\u4e0a\uff1f|\u9752\u5929|\u9ad8\u5c71|\u5927\u6d77|\u679d\u5934",
                "\u5c0f\u8377\u624d\u9732\u5c16\u5c16\u89d2\uff0c\u65e9\u6709\u873b\u8713\u7acb\uff1f|\u4e0a\u5934|\u6c34\u4e2d|\u6811\u4e0b|\u82b1\u95f4",
                "\u597d\u96e8\u77e5\u65f6\u8282\uff0c\u5f53\u6625\u4e43\uff1f|\u53d1\u751f|\u7ed3\u675f|\u79bb\u53bb|\u4f11\u606f",
                "\u7a7a\u5c71\u4e0d\u89c1\u4eba\uff0c\u4f46\u95fb\u4eba\uff1f|\u8bed\u54cd|\u6b4c\u821e|\u8d70\u52a8|\u5f71\u5b50",
                "\u5343\u5c71\u9e1f\u98de\u7edd\uff0c\u4e07\u5f84\u4eba\u8e2a\uff1f|\u706d|\u6765|\u5728|\u8fdc",
                "",
                "",
                "\u7ea2\u8c46\u751f\u5357\u56fd\uff0c\u6625\u6765\u53d1\u51e0\uff1f|\u679d|\u82b1|\u53f6|\u6839",
                "\u79bb\u79bb\u539f\u4e0a\u8349\uff0c\u4e00\u5c81\u4e00\uff1f|\u67af\u8363|\u5f00\u82b1|\u957f\u9ad8|\u7ed3\u679c",
                "\u9504\u79be\u65e5\u5f53\u5348\uff0c\u6c57\u6ef4\u79be\uff1f|\u4e0b\u571f|\u4e0a\u53f6|\u4e2d\u82b1|\u8fb9\u6c34",
                "\u8fdf\u65e5\u6c5f\u5c71\u4e3d\uff0c\u6625\u98ce\u82b1\u8349\uff1f|\u9999|\u7ea2|\u7eff|\u957f",
                "\u65e5\u51fa\u6c5f\u82b1\u7ea2\u80dc\u706b\uff0c\u6625\u6765\u6c5f\u6c34\u7eff\u5982\uff1f|\u84dd|\u7ea2|\u9ec4|\u767d"});
        // Sized to the table so the mapped questions fill it without regrowth.
        ArrayList poetryQuestions1 = new ArrayList<>(collections.CollectionsKt.collectionSizeOrDefault(poetryPairs, 10));
        int question = 0;
        for (Object item : poetryPairs) {
            // The position counter can only become negative after int overflow. The check throws
            // rather than continue with a negative position.
            int nextQuestion = question + 1;
            if (question < 0) {
                util.ResultKt.throwIndexOverflow();
                throw null;
            }
            // Splits into at most 6 parts. Part 0 becomes the prompt and drop(1) keeps the rest in
            // table order, so the first listed option is the answer at index 0.
            List parts = text.StringUtils.split((String) item, new char[]{}, 6);
            String questionText = (String) parts.get(0);
            List options = collections.CollectionOpsKt.drop(1, parts);
            Set set = common.BackgroundExecutor.toSet(firstOption);
            // The grade comes from the entry's position: positions 0–7 get 0, positions 8–14 get
            // 3, and later ones get 4. Position 10, for example, is graded 3.
            int grade = question < 8 ? 0 : (question < 15 ? 3 : 4);
            // Every entry from these tables uses fourth argument 1 and last argument 3.
            poetryQuestions1.add(new QuizQuestion(questionText, options, set, 1, grade, 3));
            question = nextQuestion;
        }
        Iterable poetryPairs2 = collections.ArraysKt.asList(new String[]{"\u7b49\u95f2\u8bc6\u5f97\u4e1c\u98ce\u9762\uff0c\u4e07\u7d2b\u5343\u7ea2\u603b\u662f\uff1f|\u6625|\u79cb|\u96ea|\u971c",
                "",
                "\u513f\u7ae5\u6563\u5b66\u5f52\u6765\u65e9\uff0c\u5fd9\u8d81\u4e1c\u98ce\u653e\uff1f|\u7eb8\u9e22|\u5c0f\u8239|\u98ce\u94c3|\u82b1\u706f",
                "",
                "\u63a5\u5929\u83b2\u53f6\u65e0\u7a77\u78a7\uff0c\u6620\u65e5\u8377\u82b1\u522b\u6837\uff1f|\u7ea2|\u767d|\u9ec4|\u7d2b",
                "\u5b64\u5e06\u8fdc\u5f71\u78a7\u7a7a\u5c3d\uff0c\u552f\u89c1\u957f\u6c5f\u5929\u9645\uff1f|\u6d41|\u660e|\u767d|\u5bd2",
                "\u671d\u8f9e\u767d\u5e1d\u5f69\u4e91\u95f4\uff0c\u5343\u91cc\u6c5f\u9675\u4e00\u65e5\uff1f|\u8fd8|\u6e38|\u6765|\u5f52",
                "\u4e24\u5cb8\u733f\u58f0\u557c\u4e0d\u4f4f\uff0c\u8f7b\u821f\u5df2\u8fc7\u4e07\u91cd\uff1f|\u5c71|\u6d77|\u4e91|\u6e56",
                "\u98de\u6d41\u76f4\u4e0b\u4e09\u5343\u5c3a\uff0c\u7591\u662f\u94f6\u6cb3\u843d\uff1f|\u4e5d\u5929|\u5c71\u95f4|\u5929\u8fb9|\u6c5f\u5357",
                "",
                "\u6625\u8272\u6ee1\u56ed\u5173\u4e0d\u4f4f\uff0c\u4e00\u679d\u7ea2\u674f\u51fa\uff1f|\u5899\u6765|\u95e8\u6765|\u5c71\u6765|\u6c34\u6765",
                "",
                "\u5c71\u91cd\u6c34\u590d\u7591\u65e0\u8def\uff0c\u67f3\u6697\u82b1\u660e\u53c8\uff1f|\u4e00\u6751|\u4e00\u5c71|\u4e00\u6c5f|\u4e00\u821f",
                "\u6a2a\u770b\u6210\u5cad\u4fa7\u6210\u5cf0\uff0c\u8fdc\u8fd1\u9ad8\u4f4e\u5404\uff1f|\u4e0d\u540c|\u76f8\u540c|\u7f8e\u4e3d|\u6e05\u65b0",
                "\u6d77\u4e0a\u751f\u660e\u6708\uff0c\u5929\u6daf\u5171\uff1f|\u6b64\u65f6|\u6b64\u5c71|\u6625\u98ce|\u79cb\u96e8",
                "\u4e3e\u676f\u9080\u660e\u6708\uff0c\u5bf9\u5f71\u6210\uff1f|\u4e09\u4eba|\u4e24\u4eba|\u56db\u4eba|\u4e94\u4eba",
                "\u5929\u8857\u5c0f\u96e8\u6da6\u5982\u9165\uff0c\u8349\u8272\u9065\u770b\u8fd1\u5374\uff1f|\u65e0|\u6709|\u9752|\u7eff",
                "",
                "",
                "\u6e05\u660e\u65f6\u8282\u96e8\u7eb7\u7eb7\uff0c\u8def\u4e0a\u884c\u4eba\u6b32\uff1f|\u65ad\u9b42|\u5f52\u5bb6|\u770b\u82b1|\u767b\u5c71",
                "",
                "\u4f46\u613f\u4eba\u957f\u4e45\uff0c\u5343\u91cc\u5171\uff1f|\u5a75\u5a1f|\u6625\u98ce|\u767d\u4e91|\u79cb\u96e8",
                "\u91c7\u83ca\u4e1c\u7bf1\u4e0b\uff0c\u60a0\u7136\u89c1\uff1f|\u5357\u5c71|\u957f\u6c5f|\u5927\u6d77|\u660e\u6708",
                "",
                "\u660e\u6708\u677e\u95f4\u7167\uff0c\u6e05\u6cc9\u77f3\u4e0a\uff1f|\u6d41|\u751f|\u660e|\u6765",
                "\u7a7a\u5c71\u65b0\u96e8\u540e\uff0c\u5929\u6c14\u665a\u6765\uff1f|\u79cb|\u6625|\u590f|\u51ac"});
        ArrayList poetryQuestions2 = new ArrayList<>(collections.CollectionsKt.collectionSizeOrDefault(poetryPairs2, 10));
        int question2 = 0;
        for (Object item : poetryPairs2) {
            int nextQuestion = question2 + 1;
            if (question2 < 0) {
                util.ResultKt.throwIndexOverflow();
                throw null;
            }
            List parts2 = text.StringUtils.split((String) item, new char[]{}, 6);
            String questionText2 = (String) parts2.get(0);
            List options2 = collections.CollectionOpsKt.drop(1, parts2);
            Set set2 = common.BackgroundExecutor.toSet(firstOption);
            // Same mapping as the first table, with different grade bands: positions 0–7 get 2,
            // positions 8–17 get 3, and later ones get 4.
            int grade2 = question2 < 8 ? 2 : (question2 < 18 ? 3 : 4);
            poetryQuestions2.add(new QuizQuestion(questionText2, options2, set2, 1, grade2, 3));
            question2 = nextQuestion;
        }
        // Second table appended after the first, so the first table's positions come first in the
        // final list.
        ArrayList poetryQuestions = collections.CollectionOpsKt.plus(poetryQuestions1, poetryQuestions2);
        Iterable idiomPairs = collections.ArraysKt.asList(new String[]{"",
                "\u4e3e\u5934\u671b\u660e\u6708\uff0c\u4f4e\u5934\u601d\u6545\uff1f|\u4e61|\u56ed|\u4eba|\u56fd",
                "\u8fdc\u770b\u5c71\u6709\u8272\uff0c\u8fd1\u542c\u6c34\u65e0\uff1f|\u58f0|\u5149|\u82b1|\u5f71",
                "",
                "",
                "",
                "\u6625\u79cd\u4e00\u7c92\u7c9f\uff0c\u79cb\u6536\u4e07\u9897\uff1f|\u5b50|\u82b1|\u8349|\u6811",
                "\u5c0f\u8377\u624d\u9732\u5c16\u5c16\u89d2\uff0c\u65e9\u6709\u873b\u8713\u7acb\u4e0a\uff1f|\u5934|\u8fb9|\u9762|\u7a7a",
                "\u7ea2\u8c46\u751f\u5357\u56fd\uff0c\u6625\u6765\u53d1\u51e0\u679d\u3002\u613f\u541b\u591a\u91c7\u64b7\uff0c\u6b64\u7269\u6700\u76f8\uff1f|\u601d|\u9022|\u89c1|\u77e5",
                "\u89e3\u843d\u4e09\u79cb\u53f6\uff0c\u80fd\u5f00\u4e8c\u6708\uff1f|\u82b1|\u96ea|\u51b0|\u679c",
                "\u513f\u7ae5\u76f8\u89c1\u4e0d\u76f8\u8bc6\uff0c\u7b11\u95ee\u5ba2\u4ece\u4f55\u5904\uff1f|\u6765|\u53bb|\u4f4f|\u8d70",
                "\u5c11\u58ee\u4e0d\u52aa\u529b\uff0c\u8001\u5927\u5f92\u4f24\uff1f|\u60b2|\u5fc3|\u611f|\u6000"});
        ArrayList chineseIdioms = new ArrayList<>(collections.CollectionsKt.collectionSizeOrDefault(idiomPairs, 10));
        // No position is tracked here, so every entry of this table gets grade 1.
        for (String entry : (Iterable<String>) idiomPairs) {
            List parts3 = text.StringUtils.split(entry, new char[]{}, 6);
            String questionText3 = (String) parts3.get(0);
            List options3 = collections.CollectionOpsKt.drop(1, parts3);
            Set set3 = common.BackgroundExecutor.toSet(firstOption);
            chineseIdioms.add(new QuizQuestion(questionText3, options3, set3, 1, 1, 3));
        }
        Iterable lyricPairs = collections.ArraysKt.asList(new String[]{"\u6625\u98ce\u53c8\u7eff\u6c5f\u5357\u5cb8\uff0c\u660e\u6708\u4f55\u65f6\u7167\u6211\uff1f|\u8fd8|\u6765|\u53bb|\u6e38",
                "",
                "\u6d1b\u9633\u4eb2\u53cb\u5982\u76f8\u95ee\uff0c\u4e00\u7247\u51b0\u5fc3\u5728\uff1f|\u7389\u58f6|\u94f6\u676f|\u91d1\u6a3d|\u6c34\u4e2d",
                "\u529d\u541b\u66f4\u5c3d\u4e00\u676f\u9152\uff0c\u897f\u51fa\u9633\u5173\u65e0\uff1f|\u6545\u4eba|\u65b0\u53cb|\u660e\u6708|\u6625\u98ce",
                "\u83ab\u6101\u524d\u8def\u65e0\u77e5\u5df1\uff0c\u5929\u4e0b\u8c01\u4eba\u4e0d\u8bc6\uff1f|\u541b|\u6211|\u82b1|\u6625",
                "",
                "",
                "",
                "\u59d1\u82cf\u57ce\u5916\u5bd2\u5c71\u5bfa\uff0c\u591c\u534a\u949f\u58f0\u5230\uff1f|\u5ba2\u8239|\u6c5f\u8fb9|\u5c71\u4e2d|\u6865\u5934",
                "\u5929\u95e8\u4e2d\u65ad\u695a\u6c5f\u5f00\uff0c\u78a7\u6c34\u4e1c\u6d41\u81f3\u6b64\uff1f|\u56de|\u6765|\u53bb|\u6e05",
                "\u4e24\u5cb8\u9752\u5c71\u76f8\u5bf9\u51fa\uff0c\u5b64\u5e06\u4e00\u7247\u65e5\u8fb9\uff1f|\u6765|\u56de|\u843d|\u5f00",
                "\u6bd5\u7adf\u897f\u6e56\u516d\u6708\u4e2d\uff0c\u98ce\u5149\u4e0d\u4e0e\u56db\u65f6\uff1f|\u540c|\u7f8e|\u597d|\u660e",
                "\u9065\u671b\u6d1e\u5ead\u5c71\u6c34\u7fe0\uff0c\u767d\u94f6\u76d8\u91cc\u4e00\uff1f|\u9752\u87ba|\u7ea2\u82b1|\u660e\u73e0|\u5c0f\u821f",
                "\u6e56\u5149\u79cb\u6708\u4e24\u76f8\u548c\uff0c\u6f6d\u9762\u65e0\u98ce\u955c\u672a\uff1f|\u78e8|\u660e|\u5f00|\u5706",
                "\u65e5\u7167\u9999\u7089\u751f\u7d2b\u70df\uff0c\u9065\u770b\u7011\u5e03\u6302\uff1f|\u524d\u5ddd|\u9752\u5c71|\u5929\u8fb9|\u4e91\u95f4",
                "\u6625\u53bb\u82b1\u8fd8\u5728\uff0c\u4eba\u6765\u9e1f\u4e0d\uff1f|\u60ca|\u98de|\u53eb|\u8d70",
                "\u9ec4\u56db\u5a18\u5bb6\u82b1\u6ee1\u8e4a\uff0c\u5343\u6735\u4e07\u6735\u538b\u679d\uff1f|\u4f4e|\u9ad8|\u957f|\u5f00",
                "\u7559\u8fde\u620f\u8776\u65f6\u65f6\u821e\uff0c\u81ea\u5728\u5a07\u83ba\u6070\u6070\uff1f|\u557c|\u98de|\u5531|\u9e23",
                "",
                "\u6885\u5b50\u91d1\u9ec4\u674f\u5b50\u80a5\uff0c\u9ea6\u82b1\u96ea\u767d\u83dc\u82b1\uff1f|\u7a00|\u9999|\u9ec4|\u5f00"});
        ArrayList lyricQuestions = new ArrayList<>(collections.CollectionsKt.collectionSizeOrDefault(lyricPairs, 10));
        int question3 = 0;
        for (Object item : lyricPairs) {
            int nextQuestion = question3 + 1;
            if (question3 < 0) {
                util.ResultKt.throwIndexOverflow();
                throw null;
            }
            List parts4 = text.StringUtils.split((String) item, new char[]{}, 6);
            String questionText4 = (String) parts4.get(0);
            List options4 = collections.CollectionOpsKt.drop(1, parts4);
            Set set4 = common.BackgroundExecutor.toSet(firstOption);
            // Grade bands: positions 0–7 get 2, positions 8–14 get 3, and later ones get 4.
            int grade3 = question3 < 8 ? 2 : (question3 < 15 ? 3 : 4);
            lyricQuestions.add(new QuizQuestion(questionText4, options4, set4, 1, grade3, 3));
            question3 = nextQuestion;
        }
        // Word/meaning pairs, 40 in all. Their count sets where the vocabulary grading below
        // switches from fixed bands to the computed formula.
        List basicWords = collections.ArraysKt.asList(new base.Pair2[]{new base.Pair2("apple", ""), new base.Pair2("", ""),
                new base.Pair2("", ""), new base.Pair2("bird", ""), new base.Pair2("fish", ""),
                new base.Pair2("", ""), new base.Pair2("moon", ""), new base.Pair2("book", ""),
                new base.Pair2("", ""), new base.Pair2("water", ""), new base.Pair2("milk", ""),
                new base.Pair2("tree", ""), new base.Pair2("flower", ""), new base.Pair2("red", ""),
                new base.Pair2("blue", ""), new base.Pair2("green", ""),
                new base.Pair2("yellow", ""), new base.Pair2("white", ""),
                new base.Pair2("black", ""), new base.Pair2("one", ""), new base.Pair2("two", ""),
                new base.Pair2("three", ""), new base.Pair2("four", ""), new base.Pair2("five", ""),
                new base.Pair2("", ""), new base.Pair2("seven", ""), new base.Pair2("eight", ""),
                new base.Pair2("nine", ""), new base.Pair2("", ""), new base.Pair2("hand", ""),
                new base.Pair2("", ""), new base.Pair2("", ""),
                new base.Pair2("nose", ""), new base.Pair2("mouth", ""),
                new base.Pair2("school", ""), new base.Pair2("home", ""), new base.Pair2("", ""),
                new base.Pair2("bus", ""), new base.Pair2("rice", ""),
                new base.Pair2("", "")});
        // basicWords followed by 60 more pairs, 100 in all. Every entry is read back as a Pair2 in
        // the vocabulary loop.
        ArrayList allWords = collections.CollectionOpsKt.plus(basicWords,
                util.ResultKt.listOf(new base.Pair2[]{new base.Pair2("baby", ""), new base.Pair2("", ""),
                new base.Pair2("girl", ""), new base.Pair2("mother", "\u5988\u5988"),
                new base.Pair2("father", "\u7238\u7238"), new base.Pair2("banana", ""),
                new base.Pair2("orange", ""), new base.Pair2("pear", ""), new base.Pair2("peach", ""),
                new base.Pair2("grape", ""), new base.Pair2("bear", ""), new base.Pair2("rabbit", ""),
                new base.Pair2("duck", ""), new base.Pair2("", ""), new base.Pair2("star", "\u661f\u661f"),
                new base.Pair2("bread", ""), new base.Pair2("cake", ""),
                new base.Pair2("cheese", ""), new base.Pair2("soup", ""),
                new base.Pair2("potato", ""), SettingsPadding.createItem("tomato", ""),
                SettingsPadding.createItem("carrot", ""), SettingsPadding.createItem("chair", ""),
                SettingsPadding.createItem("table", ""), SettingsPadding.createItem("door", ""), SettingsPadding.createItem("window", ""),
                SettingsPadding.createItem("shirt", ""), SettingsPadding.createItem("shoe", ""), SettingsPadding.createItem("", ""),
                SettingsPadding.createItem("rain", ""), SettingsPadding.createItem("cloud", ""), SettingsPadding.createItem("snow", ""),
                SettingsPadding.createItem("wind", ""), SettingsPadding.createItem("river", ""), SettingsPadding.createItem("lake", ""),
                SettingsPadding.createItem("mountain", ""), SettingsPadding.createItem("garden", ""), SettingsPadding.createItem("forest", ""),
                SettingsPadding.createItem("bridge", ""), SettingsPadding.createItem("train", ""), SettingsPadding.createItem("plane", ""),
                SettingsPadding.createItem("bicycle", ""), SettingsPadding.createItem("pencil", ""),
                SettingsPadding.createItem("paper", ""), SettingsPadding.createItem("picture", ""), SettingsPadding.createItem("hospital", ""),
                SettingsPadding.createItem("library", ""), SettingsPadding.createItem("museum", ""),
                SettingsPadding.createItem("teacher", ""), SettingsPadding.createItem("student", ""),
                SettingsPadding.createItem("farmer", ""), SettingsPadding.createItem("doctor", ""),
                SettingsPadding.createItem("morning", ""), SettingsPadding.createItem("afternoon", ""),
                SettingsPadding.createItem("evening", ""), SettingsPadding.createItem("spring", ""),
                SettingsPadding.createItem("summer", ""), SettingsPadding.createItem("autumn", ""),
                SettingsPadding.createItem("winter", ""), SettingsPadding.createItem("weather", "")}));
        // Four groups of "word|meaning" strings. A group's position plus one becomes the level of
        // every question generated from it.
        Iterable wordGroups = util.ResultKt.listOf(new List[]{util.ResultKt.listOf(new String[]{"", "", "",
                "", "", "", "", "",
                "", "", "", "",
                "", "", "", "", "",
                "", "", "", "", "",
                "", "", "", "", "",
                "", "", ""}),
                util.ResultKt.listOf(new String[]{"", "", "", "",
                "", "", "", "", "",
                "", "", "", "", "",
                "", "", "", "",
                "", "", "", "",
                "", "", "", "", "",
                "", "", ""}),
                util.ResultKt.listOf(new String[]{"breakfast|\u65e9\u9910", "", "",
                "kitchen|\u53a8\u623f", "bedroom|\u5367\u5ba4", "bathroom|\u6d74\u5ba4", "classroom|\u6559\u5ba4",
                "playground|\u64cd\u573a", "airport|\u673a\u573a", "station|\u8f66\u7ad9", "village|\u6751\u5e84",
                "", "country|\u56fd\u5bb6", "", "",
                "passport|\u62a4\u7167", "holiday|\u5047\u671f", "birthday|\u751f\u65e5", "weekend|\u5468\u672b",
                "calendar|\u65e5\u5386", "", "", "question|\u95ee\u9898",
                "", "", "", "",
                "", "", "language|\u8bed\u8a00"}),
                util.ResultKt.listOf(new String[]{"", "", "",
                "", "", "", "waterfall|\u7011\u5e03",
                "volcano|\u706b\u5c71", "glacier|\u51b0\u5ddd", "",
                "", "", "",
                "gravity|\u91cd\u529b", "temperature|\u6e29\u5ea6", "distance|\u8ddd\u79bb", "direction|\u65b9\u5411",
                "journey|\u65c5\u7a0b", "message|\u6d88\u606f", "", "newspaper|\u62a5\u7eb8",
                "dictionary|\u8bcd\u5178", "knowledge|\u77e5\u8bc6", "history|\u5386\u53f2", "science|\u79d1\u5b66",
                "culture|\u6587\u5316", "environment|\u73af\u5883", "community|\u793e\u533a", "invention|\u53d1\u660e",
                "experiment|\u5b9e\u9a8c"})});
        ArrayList pairGroups = new ArrayList<>(collections.CollectionsKt.collectionSizeOrDefault(wordGroups, 10));
        Iterator groupIterator = wordGroups.iterator();
        while (groupIterator.hasNext()) {
            Iterable entries = (List) groupIterator.next();
            ArrayList pairs = new ArrayList<>(collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
            for (String entry : (Iterable<String>) entries) {
                // Splits each entry at its first '|' into a word and its meaning.
                pairs.add(SettingsPadding.createItem(text.StringUtils.substringBefore(entry, '|'), text.StringUtils.substringAfter(entry, '|')));
            }
            pairGroups.add(pairs);
        }
        // Each word of a group is asked both ways; the other words of the group supply the distractors.
        ArrayList wordQuestions = new ArrayList<>();
        // groupIndex counts groups for the level, while groupPosition drives the loop.
        int groupCount = pairGroups.size();
        int groupIndex = 0;
        int groupPosition = 0;
        while (groupPosition < groupCount) {
            Object groupItem = pairGroups.get(groupPosition);
            groupPosition++;
            // Level 1 for the first group through level 4 for the fourth.
            int level = groupIndex + 1;
            if (groupIndex < 0) {
                util.ResultKt.throwIndexOverflow();
                throw null;
            }
            List group = (List) groupItem;
            ArrayList groupQuestions = new ArrayList<>();
            Iterator pairIterator = group.iterator();
            int pairIndex = 0;
            while (pairIterator.hasNext()) {
                Object pairItem = pairIterator.next();
                int nextPairIndex = pairIndex + 1;
                if (pairIndex < 0) {
                    util.ResultKt.throwIndexOverflow();
                    throw null;
                }
                base.Pair2 pair = (base.Pair2) pairItem;
                String word = (String) pair.component1();
                String meaning = (String) pair.component2();
                // Offsets 1 to size − 1 (until excludes the end) visit every other member exactly
                // once. The visit starts just after the current word and wraps around. In a group
                // of 30, word 29 sees positions 0, 1, …, 28.
                ranges.IntProgression offsets = numbers.RangeUtils.until(1, group.size());
                ArrayList others = new ArrayList<>(collections.CollectionsKt.collectionSizeOrDefault(offsets, 10));
                Iterator offsetIterator = offsets.iterator();
                while (offsetIterator.hasNext()) {
                    others.add((base.Pair2) group.get((((collections.IntIterator) offsetIterator).nextInt() + pairIndex) % group.size()));
                }
                ArrayList candidates = new ArrayList<>();
                int otherCount = others.size();
                int otherPosition = 0;
                while (otherPosition < otherCount) {
                    Object otherItem = others.get(otherPosition);
                    otherPosition++;
                    base.Pair2 other = (base.Pair2) otherItem;
                    // Skips members with the same meaning or the same word, so no wrong option
                    // repeats the correct one in either direction.
                    if (!intrinsics.Intrinsics.areEqual(other.getSecond(), meaning) && !intrinsics.Intrinsics.areEqual(other.getFirst(), word)) {
                        candidates.add(otherItem);
                    }
                }
                // Three random picks from the filtered members. The same picks feed both questions
                // below, so the wrong meanings and the wrong words come from the same pairs.
                Iterable distractors = collections.CollectionOpsKt.takeRandom(candidates, 3);
                // Meaning question: the prompt is built from the word, and the correct meaning is
                // placed first.
                String meaningText = strings.StringJoin.withSuffix(word, " \u662f\u4ec0\u4e48\u610f\u601d\uff1f");
                List meaningCorrect = util.ResultKt.singleOrEmpty(meaning);
                ArrayList meaningDistractors = new ArrayList<>(collections.CollectionsKt.collectionSizeOrDefault(distractors, 10));
                for (base.Pair2 other : (Iterable<base.Pair2>) distractors) {
                    meaningDistractors.add((String) other.getSecond());
                }
                ArrayList meaningOptions = collections.CollectionOpsKt.plus(meaningCorrect, meaningDistractors);
                Set meaningSet = common.BackgroundExecutor.toSet(firstOption);
                QuizQuestion meaningQuestion = new QuizQuestion(meaningText, meaningOptions, meaningSet, 1, level, 2);
                // Reverse question: the prompt wraps the meaning, and the correct word is placed
                // first.
                String wordText = strings.StringJoin.surround("", meaning, "\u201d\u7528\u82f1\u8bed\u600e\u4e48\u8bf4\uff1f");
                List wordCorrect = util.ResultKt.singleOrEmpty(word);
                ArrayList wordDistractors = new ArrayList<>(collections.CollectionsKt.collectionSizeOrDefault(distractors, 10));
                for (base.Pair2 other : (Iterable<base.Pair2>) distractors) {
                    wordDistractors.add((String) other.getFirst());
                }
                ArrayList wordOptions = collections.CollectionOpsKt.plus(wordCorrect, wordDistractors);
                Set wordSet = common.BackgroundExecutor.toSet(firstOption);
                // The word's two questions are appended as an adjacent pair, meaning question
                // first.
                collections.MutableCollectionOps.addAll(util.ResultKt.listOf(new QuizQuestion[]{meaningQuestion, new QuizQuestion(wordText, wordOptions, wordSet, 1, level, 2)}), groupQuestions);
                pairIndex = nextPairIndex;
            }
            // A group's questions follow those of the previous group, so the questions are ordered
            // by level.
            collections.MutableCollectionOps.addAll(groupQuestions, wordQuestions);
            groupIndex = level;
        }
        // One meaning question per entry of allWords, in list order.
        ArrayList vocabularyQuestions = new ArrayList<>(collections.CollectionsKt.collectionSizeOrDefault(allWords, 10));
        int wordCount = allWords.size();
        int wordIndex = 0;
        int wordPosition = 0;
        while (wordPosition < wordCount) {
            Object wordItem = allWords.get(wordPosition);
            wordPosition++;
            int nextWordIndex = wordIndex + 1;
            if (wordIndex < 0) {
                util.ResultKt.throwIndexOverflow();
                throw null;
            }
            base.Pair2 pair = (base.Pair2) wordItem;
            String word = (String) pair.component1();
            String meaning = (String) pair.component2();
            // Positions 0–11 get 1, 12–23 get 2, 24–31 get 3, and up to the end of basicWords get
            // 4. Entries past basicWords go up one grade per 15, capped at 4. Position 40 gets 1,
            // position 55 gets 2, and position 85 gets 4.
            int grade4;
            if (wordIndex < 12) {
                grade4 = 1;
            } else if (wordIndex < 24) {
                grade4 = 2;
            } else if (wordIndex < 32) {
                grade4 = 3;
            } else if (wordIndex < basicWords.size()) {
                grade4 = 4;
            } else {
                grade4 = (wordIndex - basicWords.size()) / 15 + 1;
                if (grade4 > 4) {
                    grade4 = 4;
                }
            }
            String questionText5 = strings.StringJoin.withSuffix(word, " \u662f\u4ec0\u4e48\u610f\u601d\uff1f");
            List correct = util.ResultKt.singleOrEmpty(meaning);
            // IntRange(1, 3) is inclusive, so the distractors are the meanings of the next three
            // words, wrapping at the end. Word 99 of 100 takes the meanings at positions 0, 1 and
            // 2. Unlike the grouped questions, these are not filtered for equality with the
            // correct meaning.
            ranges.IntProgression offsets = new ranges.IntRange(1, 3);
            ArrayList distractors = new ArrayList<>(collections.CollectionsKt.collectionSizeOrDefault(offsets, 10));
            Iterator offsetIterator = offsets.iterator();
            while (offsetIterator.hasNext()) {
                distractors.add((String) ((base.Pair2) allWords.get((((collections.IntIterator) offsetIterator).nextInt() + wordIndex) % allWords.size())).getSecond());
            }
            ArrayList options5 = collections.CollectionOpsKt.plus(correct, distractors);
            Set set5 = common.BackgroundExecutor.toSet(firstOption);
            vocabularyQuestions.add(new QuizQuestion(questionText5, options5, set5, 1, grade4, 2));
            wordIndex = nextWordIndex;
        }
        // Starts 1 to 60 are doubled into first numbers 2 to 120. Each question offers four
        // consecutive numbers as options.
        ranges.IntProgression sequenceStarts = new ranges.IntRange(1, 60);
        ArrayList spreadQuestions = new ArrayList<>(collections.CollectionsKt.collectionSizeOrDefault(sequenceStarts, 10));
        Iterator startIterator = sequenceStarts.iterator();
        while (startIterator.hasNext()) {
            int firstNum = ((collections.IntIterator) startIterator).nextInt() * 2;
            ranges.IntProgression spread = new ranges.IntRange(firstNum, firstNum + 3);
            ArrayList spreadOptions = new ArrayList<>(collections.CollectionsKt.collectionSizeOrDefault(spread, 10));
            Iterator spreadIterator = spread.iterator();
            while (spreadIterator.hasNext()) {
                spreadOptions.add(String.valueOf(((collections.IntIterator) spreadIterator).nextInt()));
            }
            String questionText6 = strings.StringJoin.withPrefix("",
                    collections.CollectionOpsKt.joinToString(spreadOptions, "", null, null, null, 62));
            // Indexes 0 and 2 hold firstNum and firstNum + 2, the two even options because
            // firstNum is even. Both count as correct. For start 5 the options are 10, 11, 12, 13
            // and the answer set is {0, 2}.
            Set answer4 = collections.ListUtils.setOf(new Integer[]{firstOption, 2});
            spreadQuestions.add(new QuizQuestion(questionText6, spreadOptions, answer4, 2, 2, 1));
        }
        // One question for each number from 1 to 90.
        ranges.IntProgression parityNumbers = new ranges.IntRange(1, 90);
        ArrayList numberQuestions = new ArrayList<>(collections.CollectionsKt.collectionSizeOrDefault(parityNumbers, 10));
        Iterator numberIterator = parityNumbers.iterator();
        while (numberIterator.hasNext()) {
            int number = ((collections.IntIterator) numberIterator).nextInt();
            // 1 for odd and 0 for even: 7 gives 1, 8 gives 0.
            int isOdd = (number % 2 == 0 ? 1 : 0) ^ 1;
            // number − 1 + isOdd equals the number itself when it is odd and number − 1 when it is
            // even. So 7 shows 7, and 8 shows 7.
            String questionText7 = number + "" + (number - 1 + isOdd) + "";
            List options7 = util.ResultKt.listOf(new String[]{"", ""});
            // The answer index is isOdd, so option 1 is correct for odd numbers and option 0 for
            // even ones.
            Set set7 = common.BackgroundExecutor.toSet(isOdd);
            // The grade is 1 up to 10, 2 up to 20 and 3 beyond.
            int grade6 = number <= 10 ? 1 : (number <= 20 ? 2 : 3);
            numberQuestions.add(new QuizQuestion(questionText7, options7, set7, 1, grade6, 1));
        }
        builders.ListBuilder arithmeticBuilder = util.ResultKt.createListBuilder();
        // subtrahend never exceeds minuend, so every difference is at least 0. That gives 1 + 2 +
        // … + 20 = 210 questions.
        for (int minuend = 1; minuend < 21; minuend++) {
            for (int subtrahend = 1; subtrahend <= minuend; subtrahend++) {
                int difference = minuend - subtrahend;
                String questionText8 = minuend + "" + subtrahend + " = ?";
                // Options are the difference and the next three values, correct first. 12 − 5
                // yields 7, 8, 9, 10.
                Iterable options8 = util.ResultKt.listOf(new Integer[]{difference, difference + 1, difference + 2, difference + 3});
                ArrayList stringOptions8 = new ArrayList<>(collections.CollectionsKt.collectionSizeOrDefault(options8, 10));
                for (Number option : (Iterable<Number>) options8) {
                    stringOptions8.add(String.valueOf(option.intValue()));
                }
                Set set8 = common.BackgroundExecutor.toSet(firstOption);
                // The grade is 1 for minuends up to 10 and 2 above.
                int grade7 = minuend <= 10 ? 1 : 2;
                arithmeticBuilder.add(new QuizQuestion(questionText8, stringOptions8, set8, 1, grade7, 1));
            }
        }
        // factor1 runs from 2 to 12 and factor2 from factor1 to 20. Each pair adds a product
        // question and a question that recovers factor1 from the product and factor2.
        for (int factor1 = 2; factor1 < 13; factor1++) {
            for (int factor2 = factor1; factor2 < 21; factor2++) {
                int product = factor1 * factor2;
                int grade8;
                // Grade 3 when both factors are at most 9, otherwise 4. For example, 3 × 7 is
                // grade 3 and 3 × 12 is grade 4.
                if (factor1 <= 9 && factor2 <= 9) {
                    grade8 = 3;
                } else {
                    grade8 = 4;
                }
                String productText = factor1 + "" + factor2 + " = ?";
                Iterable productOptions = util.ResultKt.listOf(new Integer[]{product, product + 1, product + 2, product + 3});
                ArrayList productStrings = new ArrayList<>(collections.CollectionsKt.collectionSizeOrDefault(productOptions, 10));
                for (Number option : (Iterable<Number>) productOptions) {
                    productStrings.add(String.valueOf(option.intValue()));
                }
                Set productSet = common.BackgroundExecutor.toSet(firstOption);
                // Both questions from each pair use fourth argument 2.
                arithmeticBuilder.add(new QuizQuestion(productText, productStrings, productSet, 2, grade8, 1));
                String quotientText = product + "" + factor2 + " = ?";
                // factor1 is the exact answer, so it comes first. Factors 3 and 7 give a prompt
                // built from 21 and 7, with options 3, 4, 5, 6.
                Iterable quotientOptions = util.ResultKt.listOf(new Integer[]{factor1, factor1 + 1, factor1 + 2, factor1 + 3});
                ArrayList quotientStrings = new ArrayList<>(collections.CollectionsKt.collectionSizeOrDefault(quotientOptions, 10));
                for (Number option : (Iterable<Number>) quotientOptions) {
                    quotientStrings.add(String.valueOf(option.intValue()));
                }
                Set quotientSet = common.BackgroundExecutor.toSet(firstOption);
                arithmeticBuilder.add(new QuizQuestion(quotientText, quotientStrings, quotientSet, 2, grade8, 1));
            }
        }
        builders.ListBuilder arithmeticQuestions = util.ResultKt.build(arithmeticBuilder);
        // Eleven entries at positions 0 to 10, indexed directly by the operands below. Every
        // operand must stay within 0..10.
        List numberWords = util.ResultKt.listOf(new String[]{"zero", "one", "two", "three", "four", "five", "", "seven", "eight",
                "nine", ""});
        builders.ListBuilder englishBuilder = util.ResultKt.createListBuilder();
        for (int addend1 = 0; addend1 < 10; addend1++) {
            int remainder = 10 - addend1;
            // addend2 runs from addend1 to 10 − addend1, which keeps the sum at most 10 and every
            // word index in range. addend1 = 0 allows 0 to 10. From addend1 = 6 on, the inner loop
            // does not run.
            for (int addend2 = addend1; addend2 <= remainder; addend2++) {
                int sum = addend1 + addend2;
                ranges.IntProgression candidateRange = new ranges.IntRange(0, 10);
                // Candidates are every value from 0 to 10 except the sum, 10 in all.
                ArrayList wrongAnswers = new ArrayList<>();
                Iterator candidateIterator = candidateRange.iterator();
                while (candidateIterator.hasNext()) {
                    Object candidate = ((collections.IntIterator) candidateIterator).next();
                    if (((Number) candidate).intValue() != sum) {
                        wrongAnswers.add(candidate);
                    }
                }
                List randomDistractors = collections.CollectionOpsKt.takeRandom(wrongAnswers, 3);
                Object word1 = numberWords.get(addend1);
                Object word2 = numberWords.get(addend2);
                String questionText9 = word1 + " + " + word2 + " = ?";
                ArrayList numberOptions = collections.CollectionOpsKt.plus(util.ResultKt.singleOrEmpty(sum), randomDistractors);
                ArrayList stringOptions9 = new ArrayList<>(collections.CollectionsKt.collectionSizeOrDefault(numberOptions, 10));
                int optionCount = numberOptions.size();
                int optionPosition = 0;
                while (optionPosition < optionCount) {
                    Object option = numberOptions.get(optionPosition);
                    optionPosition++;
                    stringOptions9.add(String.valueOf(((Number) option).intValue()));
                }
                Set set9 = common.BackgroundExecutor.toSet(firstOption);
                // The grade is 1 for sums up to 5 and 2 above.
                int grade9 = sum <= 5 ? 1 : 2;
                englishBuilder.add(new QuizQuestion(questionText9, stringOptions9, set9, 1, grade9, 2));
            }
        }
        for (int factor1 = 2; factor1 < 11; factor1++) {
            // Both factors stay within 2 to 10, inside numberWords, and factor2 ≥ factor1 so each
            // pair appears once.
            for (int factor2 = factor1; factor2 < 11; factor2++) {
                int multiplication = factor1 * factor2;
                Object word1 = numberWords.get(factor1);
                Object word2 = numberWords.get(factor2);
                String questionText10 = word1 + "" + word2 + " = ?";
                Iterable options10 = util.ResultKt.listOf(new Integer[]{multiplication, multiplication + 1, multiplication + 2, multiplication + 3});
                ArrayList stringOptions10 = new ArrayList<>(collections.CollectionsKt.collectionSizeOrDefault(options10, 10));
                for (Number option : (Iterable<Number>) options10) {
                    stringOptions10.add(String.valueOf(option.intValue()));
                }
                Set set10 = common.BackgroundExecutor.toSet(firstOption);
                // Grade 3 when both factors are at most 6, otherwise 4. For example, 4 × 5 is
                // grade 3 and 4 × 7 is grade 4.
                int grade10 = factor1 <= 6 && factor2 <= 6 ? 3 : 4;
                englishBuilder.add(new QuizQuestion(questionText10, stringOptions10, set10, 2, grade10, 2));
            }
        }
        builders.ListBuilder englishWordProblems = util.ResultKt.build(englishBuilder);
        // The first returned list: the first and second text tables, then the third and fourth
        // tables, then QuizGenerator.moreChineseQuestions().
        ArrayList chineseQuestions = collections.CollectionOpsKt.plus(collections.CollectionOpsKt.plus(collections.CollectionOpsKt.plus(poetryQuestions, chineseIdioms), lyricQuestions), QuizGenerator.moreChineseQuestions());
        // Addition questions come before subtraction, multiplication and division.
        ArrayList mathQuestions = collections.CollectionOpsKt.plus(additionQuestions, arithmeticQuestions);
        // Both counting questions place the correct value first, so index 0 is correct.
        Integer countingAnswer = 0;
        builders.ListBuilder countingBuilder = util.ResultKt.createListBuilder();
        for (int current = 1; current < 10; current++) {
            String questionText11 = current + " \u540e\u9762\u6570\u5230\u51e0\uff1f";
            int next = current + 1;
            // Options are next, current + 2 and current. For 4 they are 5, 6, 4.
            Iterable opts = collections.ArraysKt.asList(new Integer[]{next, current + 2, current});
            ArrayList nextOptions = new ArrayList<>(collections.CollectionsKt.collectionSizeOrDefault(opts, 10));
            for (Number opt : (Iterable<Number>) opts) {
                nextOptions.add(String.valueOf(opt.intValue()));
            }
            Set nextSet = common.BackgroundExecutor.toSet(countingAnswer);
            // The grade argument 5 appears only here; other generators use 0 to 4.
            countingBuilder.add(new QuizQuestion(questionText11, nextOptions, nextSet, 1, 5, 1));
            String previousText = "" + current + "";
            // Options are current − 1, current and next. For current 1 the correct option is 0.
            Iterable previousOpts = collections.ArraysKt.asList(new Integer[]{current - 1, current, next});
            ArrayList previousOptions = new ArrayList<>(collections.CollectionsKt.collectionSizeOrDefault(previousOpts, 10));
            for (Number opt : (Iterable<Number>) previousOpts) {
                previousOptions.add(String.valueOf(opt.intValue()));
            }
            Set previousSet = common.BackgroundExecutor.toSet(countingAnswer);
            countingBuilder.add(new QuizQuestion(previousText, previousOptions, previousSet, 1, 5, 1));
        }
        // The returned list order is text tables, math plus counting, word and number-word items,
        // even-number plus parity, then the three QuizGenerator banks.
        return util.ResultKt.listOf(new List[]{chineseQuestions, collections.CollectionOpsKt.plus(mathQuestions, util.ResultKt.build(countingBuilder)),
                collections.CollectionOpsKt.plus(collections.CollectionOpsKt.plus(collections.CollectionOpsKt.plus(vocabularyQuestions, wordQuestions), englishWordProblems),
                QuizGenerator.parseQuestions(2,
                "\n        \u201c\u592a\u9633\u201d\u7684\u82f1\u6587\u662f\uff1f|sun|pen|cat\n        \u201c\u732b\u201d\u7684\u82f1\u6587\u662f\uff1f|cat|dog|fish\n        \u201c\u72d7\u201d\u7684\u82f1\u6587\u662f\uff1f|dog|bird|sun\n        \u201c\u82f9\u679c\u201d\u7684\u82f1\u6587\u662f\uff1f|apple|milk|fish\n        \u201c\u4e66\u201d\u7684\u82f1\u6587\u662f\uff1f|book|pen|ball\n        \u201c\u7ea2\u8272\u201d\u7684\u82f1\u6587\u662f\uff1f|red|blue|green\n        \u201c\u84dd\u8272\u201d\u7684\u82f1\u6587\u662f\uff1f|blue|green|red\n        \u201c\u9ec4\u8272\u201d\u7684\u82f1\u6587\u662f\uff1f|yellow|white|black\n        \u201c\u4e00\u201d\u7684\u82f1\u6587\u662f\uff1f|one|two|three\n        \u201c\u4f60\u597d\u201d\u7528\u82f1\u8bed\u600e\u4e48\u6253\u62db\u547c\uff1f|hello|bye|thanks\n        \u201c\u725b\u5976\u201d\u7684\u82f1\u6587\u662f\uff1f|milk|water|egg\n        \u201c\u6708\u4eae\u201d\u7684\u82f1\u6587\u662f\uff1f|moon|sun|apple\n    ")),
                collections.CollectionOpsKt.plus(spreadQuestions, numberQuestions),
                collections.CollectionOpsKt.plus(collections.CollectionOpsKt.plus(QuizGenerator.parseQuestions(4,
                "",
                "",
                "",
                "",
                ""),
                QuizGenerator.extraQuestions()),
                QuizGenerator.parseQuestions(6,
                "",
                "",
                "",
                "",
                ""))});
    }

    @Override
    public final Object invoke() {
        // Each case returns one value. The restriction cases change RestrictionManager state first
        // and then call scheduleRefresh(), so the guard acts on the new state.
        switch (index) {
            case 0: {
                RestrictionManager kidsModeRestrictionManager = RestrictionManager.INSTANCE;
                // Suspends restrictions before the refresh is scheduled, so the refresh sees the
                // suspension.
                RestrictionManager.suspend();
                KidsModeGuard.scheduleRefresh();
                return base.Unit.INSTANCE;
            }
            case 1: {
                // Reads limitOptions and returns Unit; this case supplies no value of its own.
                List limitOptions = GuardScreensKt.limitOptions;
                return base.Unit.INSTANCE;
            }
            case 2: {
                RestrictionManager kidsModeRestrictionManager = RestrictionManager.INSTANCE;
                // Cases 2 to 5 differ only in the argument passed to allowFor: null, 15, 30 or 60.
                RestrictionManager.allowFor(null);
                KidsModeGuard.scheduleRefresh();
                return base.Unit.INSTANCE;
            }
            case 3: {
                RestrictionManager kidsModeRestrictionManager = RestrictionManager.INSTANCE;
                RestrictionManager.allowFor(15);
                KidsModeGuard.scheduleRefresh();
                return base.Unit.INSTANCE;
            }
            case 4: {
                RestrictionManager kidsModeRestrictionManager = RestrictionManager.INSTANCE;
                RestrictionManager.allowFor(30);
                KidsModeGuard.scheduleRefresh();
                return base.Unit.INSTANCE;
            }
            case 5: {
                RestrictionManager kidsModeRestrictionManager = RestrictionManager.INSTANCE;
                RestrictionManager.allowFor(60);
                KidsModeGuard.scheduleRefresh();
                return base.Unit.INSTANCE;
            }
            case 6: {
                RestrictionManager kidsModeRestrictionManager = RestrictionManager.INSTANCE;
                // Turns restrictions off, then schedules the same refresh as the other restriction
                // cases.
                RestrictionManager.setEnabled(false);
                KidsModeGuard.scheduleRefresh();
                return base.Unit.INSTANCE;
            }
            case 7: {
                RestrictionManager kidsModeRestrictionManager = RestrictionManager.INSTANCE;
                // The new rules are derived from the current ones through RestrictedRules.copy and
                // stored before the refresh.
                RestrictionManager.setRules(RestrictedRules.copy(RestrictionManager.getRules(), 0, 0, 0, 0, 0, 0,
                        false, 0, 191));
                KidsModeGuard.scheduleRefresh();
                return base.Unit.INSTANCE;
            }
            case 8: {
                HandlerThread handlerThread = new HandlerThread("film-copy");
                // start() must come before getLooper(). On a thread that is not alive, getLooper()
                // returns null; after start it waits until the looper exists. Each call creates a
                // new thread, and nothing here quits it.
                handlerThread.start();
                Looper looper = handlerThread.getLooper();
                return new Handler(looper);
            }
            case 9: {
                WallpaperStore wallpaperRepository = WallpaperStore.INSTANCE;
                // Null when there is no backdrop; otherwise the ImageEncoder result. Case 13 does
                // the same.
                imaging.Bitmap2 image = WallpaperStore.getBackdrop();
                return image != null ? imaging.ImageEncoder.encode(image) : null;
            }
            case 10: {
                boolean toastFlag = ToastFlag.enabled;
                // Reads ToastFlag.enabled and returns the constant 6000 as a boxed Long.
                return 6000L;
            }
            case 11: {
                // The whole question bank is rebuilt on each call, and random distractor picks can
                // differ between calls.
                return buildQuestions();
            }
            case 12: {
                // A 4 × 128 strip. The gradients vary only along y, so the narrow width holds the
                // whole pattern.
                Bitmap bitmap = Bitmap.createBitmap(4, (int) 128.0f, Bitmap.Config.ARGB_8888);
                intrinsics.Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
                Canvas canvas = new Canvas(bitmap);
                Paint bottomPaint = new Paint();
                // Scales the alpha fractions: 0.45 × 255 = 114.75 rounds to 115 at the bottom, and
                // 0.3 × 255 = 76.5 rounds to about 77 at the top.
                float maxAlpha = 255;
                // CLAMP extends each end colour. The bottom paint stays transparent above y = 89.6
                // (70% of 128), and the top paint stays transparent below y = 23.04 (18% of 128).
                Shader.TileMode mode = Shader.TileMode.CLAMP;
                // Fades to dark at the bottom edge.
                bottomPaint.setShader(new LinearGradient(0.0F, 89.6F, 0.0F, 128.0F, 0,
                        Color.argb(math.MathUtils.roundToInt(0.45F * maxAlpha), 0, 0, 0), mode));
                // Each paint fills the whole strip. Their bands do not overlap, so the middle
                // stays transparent and the drawing order has no visible effect.
                canvas.drawRect(0.0f, 0.0f, 4.0f, 128.0f, bottomPaint);
                Paint topPaint = new Paint();
                // Fades from dark at the top edge.
                topPaint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, 23.04F,
                        Color.argb(math.MathUtils.roundToInt(0.3F * maxAlpha), 0, 0, 0), 0, mode));
                canvas.drawRect(0.0f, 0.0f, 4.0f, 128.0f, topPaint);
                return new imaging.Bitmap2(bitmap);
            }
            case 13: {
                WallpaperStore wallpaperRepository = WallpaperStore.INSTANCE;
                imaging.Bitmap2 image = WallpaperStore.getBackdrop();
                return image != null ? imaging.ImageEncoder.encode(image) : null;
            }
            case 14: {
                runtime.LocalKey largeScreenLocal = DisplayUtil.LocalIsLargeScreen;
                // Case 14 returns false, case 15 returns true and case 16 returns null, after
                // reading the named locals.
                return Boolean.FALSE;
            }
            case 15: {
                runtime.LocalValue pickerThemeLocal = PickerThemeKt.LocalPickerTheme;
                return Boolean.TRUE;
            }
            case 16: {
                runtime.LocalValue pickerThemeLocal = PickerThemeKt.LocalPickerTheme;
                return null;
            }
            case 17: {
                AppSettings settingsRepository = AppSettings.INSTANCE;
                Boolean oneRowHome = AppSettings.getOneRowHome();
                Integer localLinkRange = AppSettings.getGridColumns();
                Boolean mwIncludeAxis = AppSettings.getPeekNextRow();
                Integer screenHeightPx = AppSettings.getPlateStyle();
                Boolean compactDockCorners = AppSettings.getCompactDockCorners();
                // Unlike most of the getters here, dockSize is read through its value holder and
                // unboxed, then reboxed as an Integer.
                Integer halfChatIdx = ((Number) AppSettings.dockSize.getValue()).intValue();
                Integer showSysPwChange = AppSettings.getAppNameStyle();
                Integer maxTraffic = AppSettings.getSettingsIconPosition();
                Integer sysLogUsername = AppSettings.settingsIconVisibility.getIntValue();
                List showGptLoginSyslog = AppSettings.getDesktopShortcuts();
                ColorModeSetting showHelpAndLinks = AppSettings.getFocusStyle();
                Integer clockTextColor = AppSettings.getClockTextColor();
                Integer clockPosition = AppSettings.getClockPosition();
                Integer clockStyle = AppSettings.getClockStyle();
                ClockHours closeToBlank = AppSettings.getClockHours();
                Boolean searchPos = AppSettings.getShowHomeGreeting();
                Boolean recurse = AppSettings.getShowHomeTime();
                Boolean halfChatLen = AppSettings.getShowHomeDate();
                Boolean headWithPunc = AppSettings.getShowLunarDate();
                Boolean showWeather = AppSettings.getShowWeather();
                Boolean showDeviceCapacity = AppSettings.getShowDeviceCapacity();
                ThemeModeSetting startsWithFileChar = (ThemeModeSetting) AppSettings.uiSoundsKind.getValue();
                EffectMode conversation = AppSettings.getEffects();
                String tmpStr = AppSettings.getCustomGreeting();
                Boolean hold = AppSettings.getUseCustomGreeting();
                Boolean preferCompact = (Boolean) AppSettings.autoCleanIdle.getValue();
                preferCompact.booleanValue();
                // Holds 28 values in a fixed order. List equality compares element by element, so
                // a change in any one setting produces an unequal snapshot.
                List settingsSnapshot = collections.ArraysKt.asList(
                        new Object[]{oneRowHome, localLinkRange, mwIncludeAxis, screenHeightPx,
                                compactDockCorners, halfChatIdx, showSysPwChange, maxTraffic, sysLogUsername,
                                showGptLoginSyslog, showHelpAndLinks, clockTextColor, clockPosition,
                                clockStyle, closeToBlank, searchPos, recurse, halfChatLen,
                                headWithPunc, showWeather, showDeviceCapacity, startsWithFileChar, conversation,
                                tmpStr, hold, preferCompact,
                                AppSettings.getHomeLocked(),
                                AppSettings.getPinSet()});
                return settingsSnapshot;
            }
            case 18: {
                // Backed by a LinkedHashMap, so entries keep their insertion order.
                return new cache.SimpleCache(new LinkedHashMap<>());
            }
            case 19: {
                runtime.LocalKey uploadLocal = cache.UploadHolder.LocalUpload;
                return null;
            }
            case 20: {
                // The second argument makes this a daemon timer, so its thread does not keep the
                // process alive. Each call starts a new timer thread.
                return new Timer("Halo-upload-deadline", true);
            }
            case 21: {
                // Posts to the main thread's looper.
                return new Handler(Looper.getMainLooper());
            }
            case 22: {
                // Milliseconds since boot, including deep sleep and boxed to Long. Wall-clock
                // changes do not affect it.
                return SystemClock.elapsedRealtime();
            }
            case 23: {
                // Today's date in the default time zone, in ISO yyyy-MM-dd form.
                return LocalDate.now().toString();
            }
            case 24: {
                MediaPaths onlineChars = MediaPaths.INSTANCE;
                return MediaPaths.root;
            }
            case 25: {
                // Names of all decoders, or null when the codec list can't be read.
                Object result;
                try {
                    // ALL_CODECS includes every codec the device lists. Encoders are filtered out
                    // just below.
                    MediaCodecInfo[] codecInfos = new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos();
                    intrinsics.Intrinsics.checkNotNullExpressionValue(codecInfos, "getCodecInfos(...)");
                    ArrayList decoders = new ArrayList<>();
                    for (MediaCodecInfo info : codecInfos) {
                        if (!info.isEncoder()) {
                            decoders.add(info);
                        }
                    }
                    ArrayList names = new ArrayList<>(collections.CollectionsKt.collectionSizeOrDefault(decoders, 10));
                    int decoderCount = decoders.size();
                    int decoderPosition = 0;
                    while (decoderPosition < decoderCount) {
                        Object decoder = decoders.get(decoderPosition);
                        decoderPosition++;
                        names.add(((MediaCodecInfo) decoder).getName());
                    }
                    // Converting to a set drops any repeated names.
                    result = collections.CollectionOpsKt.toSet(names);
                } catch (Throwable tEtf) {
                    result = util.ResultKt.createFailure(tEtf);
                }
                return (Set) (!(result instanceof base.Failure) ? result : null);
            }
            case 26: {
                float[] coefficients = BitmapEncoder.coefficients;
                // A newly created 128 × 72 ARGB bitmap with nothing drawn on it is what gets
                // encoded.
                Bitmap thumb = Bitmap.createBitmap(128, 72, Bitmap.Config.ARGB_8888);
                intrinsics.Intrinsics.checkNotNullExpressionValue(thumb, "createBitmap(...)");
                return BitmapEncoder.encodeBitmap(thumb);
            }
            case 27: {
                Context appCtx = OnlineRotationManager.appContext;
                // Fails with an uninitialized-property error when appContext is unset, so this
                // case must not run before it is assigned.
                if (appCtx == null) {
                    intrinsics.Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                // Mode 0 is Context.MODE_PRIVATE.
                return appCtx.getSharedPreferences("online_wallpaper_rotation", 0);
            }
            case 28: {
                WallpaperStore wallpaperRepository = WallpaperStore.INSTANCE;
                return WallpaperStore.getSelectedId();
            }
            default: {
                // Handles every index outside 0 to 28.
                RestrictionManager kidsModeRestrictionManager = RestrictionManager.INSTANCE;
                // A suspension that has run out is cleared once restrictions are no longer active.
                if (!RestrictionManager.isRestrictionActive() && RestrictionManager.isSuspended()
                        && RestrictionManager.isExpired(RestrictionManager.getSuspendedUntil())) {
                    RestrictionManager.clearSuspended();
                    KidsModeGuard.scheduleRefresh();
                }
                // Reports whether a restriction is active, read after any expired suspension has
                // been cleared.
                return RestrictionManager.isRestrictionActive();
            }
        }
    }
}
