/*
 * Holds process-wide state and helpers in one companion object. Device probes decide whether film
 * frames are decoded in the app, and a nested copy counter writes a marker to shared preferences
 * so that a process dying mid-copy is caught at the next init. It also restores a prepared video
 * wallpaper after the screensaver, and it builds and validates quiz questions. Probe results are
 * cached under "wallpaper_frames" keyed by Build.FINGERPRINT, so a firmware change forces a
 * rescan. init should run first, because beginCopy and endCopy only record through appContext.
 */
package app.wallpaper

import android.content.Context
import android.os.Build
import app.wallpaper2.AerialWallpaperState
import aerial.sources.DiagLog
import androidx.compose.ui.graphics.asImageBitmap
import app.wallpaper.QuizQuestion as Question
import app.wallpaper2.BitmapUtils
import app.wallpaper2.ClipFrames
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File

class FilmWallpaper {
    companion object {
        internal val sharedInstance = FilmWallpaper()

        // True for a number between 1 and 262144.
        fun isAllowedSize(value: String?): Boolean {
            // toLongOrNull gives null for null, blank, padded, non-numeric or beyond-Long text, so
            // all of those return false; "0" and "262145" fail the range check.
            val number = value?.toLongOrNull() ?: return false
            return number in 1L..262144L
        }

        internal fun hasAmlogicDecoder(context: Context): Boolean {
            val prefs = context.getSharedPreferences("wallpaper_frames", Context.MODE_PRIVATE)
            val key = "amlogic_decoder"
            // The cached value has the form "<fingerprint>|true" or "<fingerprint>|false" and is
            // reused only while the fingerprint prefix matches the running build.
            prefs.getString(key, null)?.let { saved ->
                if (saved.substringBefore('|') == Build.FINGERPRINT) return saved.endsWith("|true")
            }
            val dirs = listOf("/vendor/etc", "/odm/etc", "/system/etc", "/system/vendor/etc")
            // A missing or unreadable directory yields null or an exception, and either way adds
            // no files.
            val lists = dirs.flatMap { dir ->
                runCatching { File(dir).listFiles { file -> file.name.startsWith("media_codecs") && file.name.endsWith(".xml") }?.toList() }
                    .getOrNull().orEmpty()
            }
            // any stops at the first codec list that names either prefix; a file that fails to
            // read counts as not containing it.
            val hasIt = lists.any { file ->
                runCatching {
                    WallpaperFrames.fileContains(file, "OMX.amlogic.") || WallpaperFrames.fileContains(file, "c2.amlogic.")
                }.getOrDefault(false)
            }
            prefs.edit().putString(key, "${Build.FINGERPRINT}|$hasIt").apply()
            DiagLog.log("wallpaper film: ${lists.size} codec lists read, Amlogic's decoder $hasIt")
            return hasIt
        }

        @Volatile var tclExtractor: Boolean? = null

        internal fun hasTclExtractor(context: Context): Boolean {
            // The lookup order is the in-memory value, then the per-fingerprint saved value, then
            // a scan of the libraries on disk.
            tclExtractor?.let { return it }
            val prefs = context.getSharedPreferences("wallpaper_frames", Context.MODE_PRIVATE)
            val key = "tcl_extractor_lib"
            val saved = prefs.getString(key, null)
            val result = if (saved != null && saved.substringBefore('|') == Build.FINGERPRINT) {
                saved.endsWith("|true")
            } else {
                val dirs = listOf("/apex/com.android.media/lib64", "/apex/com.android.media/lib",
                    "/system/lib64", "/system/lib")
                // From Android P the MP4 extractor is its own library under extractors/; before
                // that, the code looks in libstagefright.so.
                val name = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    "extractors/libmp4extractor.so" else "libstagefright.so"
                val libs = dirs.map { File("$it/$name") }.filter { it.exists() }
                // The result is true when no library file exists at all, and a read failure also
                // counts as true through getOrDefault(true).
                val hasIt = libs.isEmpty() || libs.any {
                    runCatching { WallpaperFrames.fileContains(it, "TclMPEG4Extractor") }
                        .getOrDefault(true)
                }
                prefs.edit().putString(key, "${Build.FINGERPRINT}|$hasIt").apply()
                DiagLog.log("wallpaper film file: ${libs.joinToString { it.path }.ifEmpty { "no MP4 extractor found" } }, " +
                    "TCL's extractor $hasIt")
                hasIt
            }
            tclExtractor = result
            return result
        }

        @Volatile var appContext: Context? = null
        @Volatile var copyCrashed = false
        // Set once frames are decoded in the app after the retriever failed twice (FilmController).
        @Volatile var frameCopyDone = false
        @Volatile var filmInApp = false
        @JvmField internal val secondInstance = FilmWallpaper()
        internal val thirdInstance = FilmWallpaper()
        var copyDepth = 0

        @Synchronized
        internal fun beginCopy() {
            // Only the outermost begin writes the marker, and it uses commit so the marker is on
            // disk before copying starts. Before init, appContext is null and only the depth
            // changes.
            if (copyDepth++ == 0) appContext?.getSharedPreferences(
                "wallpaper_frames", Context.MODE_PRIVATE)?.edit()?.putString("copy_under_way", Build.FINGERPRINT)?.commit()
        }

        @Synchronized
        fun endCopy() {
            // An end without a matching begin is ignored, which keeps the depth from going
            // negative.
            if (copyDepth <= 0) return
            // The marker is removed only when the last nested copy finishes, so an inner copy
            // ending early does not clear it.
            if (--copyDepth == 0) appContext?.getSharedPreferences(
                "wallpaper_frames", Context.MODE_PRIVATE)?.edit()?.remove("copy_under_way")?.apply()
        }

        @Synchronized
        internal fun init(context: Context) {
            // Only the first call per process does any work.
            if (appContext != null) return
            appContext = context.applicationContext
            val prefs = context.applicationContext.getSharedPreferences(
                "wallpaper_frames", Context.MODE_PRIVATE)
            val fingerprint = Build.FINGERPRINT
            if (prefs.getString("copy_slow_read", null) == fingerprint) {
                WallpaperFrames.copySlow = true
                WallpaperFrames.copyState = false
            }
            // A marker still present here means the previous process stopped between beginCopy and
            // endCopy. It is turned into a committed copy_crashed entry for this firmware.
            if (prefs.getString("copy_under_way", null) == fingerprint) {
                prefs.edit().remove("copy_under_way").putString("copy_crashed", fingerprint).commit()
                DiagLog.log("wallpaper frame copy: the last process ended inside a copy; not copied again on this firmware")
            }
            // This check comes after the conversion above, so a crash detected just now also
            // disables copying in this process.
            if (prefs.getString("copy_crashed", null) == fingerprint) {
                copyCrashed = true
                WallpaperFrames.copyState = false
            }
            val app = context.applicationContext.getSharedPreferences("system", Context.MODE_PRIVATE)
            // An explicit film_in_app preference overrides the Amlogic decoder probe.
            filmInApp = if (app.contains("film_in_app")) app.getBoolean("film_in_app", false)
                else hasAmlogicDecoder(context.applicationContext)
            if (filmInApp) {
                WallpaperFrames.copyState = false
                DiagLog.log("wallpaper film: frames decoded in the app only, no copies and no retriever (" +
                    (if (app.contains("film_in_app")) "film_in_app set" else "Amlogic's video decoder") + ")")
            }
            // copyAllowed is computed last so it sees the copySlow and copyState changes made
            // above.
            appContext?.let { AerialWallpaperState.copyAllowed.value =
                WallpaperFrames.shouldCopyFrame(it) }
        }

        internal suspend fun renderFrame(
            context: Context, wallpaperId: String, filmPath: String, durationMs: Long,
        ): PreparedWallpaper? {
            // A null result from extractKeyFrame ends the render with null; otherwise the bitmap
            // and the returned time are used.
            val (bitmap, at) = extractKeyFrame(context, filmPath, durationMs, AerialWallpaperState.wallpaperWidth,
                AerialWallpaperState.wallpaperHeight) ?: return null
            // The thumbnail is built on Dispatchers.Default.
            val frames = withContext(Dispatchers.Default) { ClipFrames(bitmap, BitmapUtils.makeThumbnail(bitmap)) }
            return PreparedWallpaper(wallpaperId, filmPath, at, frames)
        }

        @JvmField @Volatile var pendingVideo: PreparedWallpaper? = null

        @JvmStatic
        fun resumeVideoWallpaper() {
            // The pending value is taken and cleared before any check, so a rejected value is
            // never applied later.
            val video = pendingVideo ?: return
            pendingVideo = null
            // Nothing is restored if the selection changed or the film's "video:" item is no
            // longer listed.
            if (AerialWallpaperState.selectedId != video.wallpaperPath) return
            if (AerialWallpaperState.items.none { it.id == "video:${video.filmPath}" }) return
            val frames = video.prepared
            val filmPath = video.filmPath
            val filmDurationMs = video.durationMs
            val id         = AerialWallpaperState.selectedId
            if (!AerialWallpaperState.isMotionSelected()) return
            val asVideo   = AerialWallpaperState.isVideo(id)
            // For a "video:" id, the path after the prefix must match the prepared film.
            if (id.startsWith("video:") &&
                filmPath != id.substringAfter("video:")) return
            AerialWallpaperState.renderJob?.cancel()
            // Video selections store a resume pair, and live selections clear the leftover live
            // state and store liveAt instead.
            if (asVideo) AerialWallpaperState.videoResume = filmPath to filmDurationMs
            else { AerialWallpaperState.clearLiveLeft(); AerialWallpaperState.liveAt = filmPath to filmDurationMs }
            AerialWallpaperState.renderedKey = null
            // Cached thumbnails for this id are dropped under the map's lock, and for video also
            // the "videos:mine" and per-film entries; thumbVersion is bumped after the new bitmaps
            // are set.
            synchronized(AerialWallpaperState.thumbnails) {
                AerialWallpaperState.thumbnails.remove(id)
                if (asVideo) {
                    AerialWallpaperState.thumbnails.remove("videos:mine")
                    AerialWallpaperState.thumbnails.remove("video:$filmPath")
                }
            }
            AerialWallpaperState.display = frames.frame.asImageBitmap()
            AerialWallpaperState.clear = frames.overlay.asImageBitmap()
            AerialWallpaperState.showLiveOverlay(AerialWallpaperState.clear, filmPath)
            AerialWallpaperState.thumbVersion += 1
            val filmFile = if (asVideo) AerialWallpaperState.videoFrameFile else AerialWallpaperState.liveFrameFile
            val label = if (asVideo) "video" else "live"
            AerialWallpaperState.liveJob?.cancel()
            // The selection revision is read before launching and passed to the handoff together
            // with the id and frames.
            val revision = AerialWallpaperState.selectionRevision
            AerialWallpaperState.liveJob = AerialWallpaperState.scope.launch {
                FilmFrameHandoff.handoffFilm(filmFile, revision, id, frames, label, filmPath, filmDurationMs)
            }
            DiagLog.log("video wallpaper: back from the screensaver onto its picture " +
                "($filmPath at $filmDurationMs ms)")
        }

        // The correct answer comes first in the options.
        internal fun makeGridQuestion(row: Int, col: Int, prompt: String): Question {
            // Example for row 2, col 4: the answer is "1/2" and the options are "3/4", "2/5", "1",
            // "1/3". distinct and take(4) keep "1/2", "3/4", "2/5", "1", so the answer sits at
            // index 0.
            val question = formatFraction(row, col)
            val options = listOf(formatFraction(row + 1, col), formatFraction(row, col + 1),
                formatFraction(row + 2, col), formatFraction(row, col + 2))
            val choices = (listOf(question) + options).distinct().take(4)
            return Question(prompt, choices, setOf(0), 2, 4, 1)
        }

        internal fun formatRatio(row: Int, col: Int) = "$row/$col"

        internal fun formatFraction(row: Int, col: Int): String {
            // Reduces before formatting: (6,4) becomes "3/2", and (6,3) becomes "2" because the
            // reduced denominator is 1.
            val divisor = gcd(row, col)
            val reducedRow = row / divisor
            val reducedCol = col / divisor
            return if (reducedCol == 1) reducedRow.toString() else formatRatio(reducedRow, reducedCol)
        }

        /**
         * Uses Euclid's recursion; gcd(12,18) goes to gcd(18,12), then gcd(12,6), then gcd(6,0),
         * which is 6.
         */
        internal fun gcd(row: Int, col: Int): Int = if (col == 0) row else gcd(col, row % col)

        private fun requireText(maxLength: Int, value: Any?): String {
            // A failed require throws IllegalArgumentException, which handleRequest turns into
            // "invalid". Non-string JSON values are rejected, not converted.
            require(value is String)
            val text = value.trim()
            // Length is checked after trimming, so all-space text fails. Characters below space
            // and DEL are rejected.
            require(text.length in 1..maxLength && text.all { it >= ' ' && it != '\u007F' })
            return text
        }

        @JvmStatic fun parseQuestions(array: JSONArray): List<Question> {
            // At most 80 questions, and HashSet.add returning false rejects a repeated prompt.
            require(array.length() <= 80)
            val prompts = HashSet<String>()
            return (0 until array.length()).map { index ->
                val item = array.getJSONObject(index)
                val prompt = requireText(56, item.get("prompt"))
                require(prompts.add(prompt))
                val choiceArray = item.getJSONArray("options")
                require(choiceArray.length() in 2..4)
                val choices = (0 until choiceArray.length()).map { requireText(18, choiceArray.get(it)) }
                require(choices.distinct().size == choices.size)
                val answer = item.get("answer")
                // The answer must be a JSON integer index into the options; a string "1" or a
                // decimal fails.
                require(answer is Int && answer in choices.indices)
                Question(prompt, choices, setOf(answer), 1, 0, 0)
            }
        }

        private fun buildQuestionBanks(array: JSONArray): JSONArray {
            // At most 6 banks with unique names, and the running count caps the total across all
            // banks at 80.
            require(array.length() <= 6)
            val names = HashSet<String>()
            val banks = JSONArray()
            var count = 0
            for (index in 0 until array.length()) {
                val bank = array.getJSONObject(index)
                val name = requireText(20, bank.get("name"))
                require(names.add(name))
                val questions = parseQuestions(bank.getJSONArray("questions"))
                count += questions.size
                require(count <= 80)
                val values = JSONArray()
                // Each bank is rebuilt from the parsed questions, so only the trimmed prompt,
                // options and answer index are stored and any other input fields are dropped.
                questions.forEach {
                    values.put(JSONObject().put("prompt", it.prompt).put("options", JSONArray(it.choices))
                        .put("answer", it.answers.first()))
                }
                banks.put(JSONObject().put("name", name).put("questions", values))
            }
            return banks
        }

        /**
         * Pads the second number to two digits: (9,5) gives "9:05".
         */
        internal fun formatKey(row: Int, col: Int) = "$row:${col.toString().padStart(2, '0')}"

        internal fun addNumberQuestion(questions: MutableList<Question>, prompt: String, options: List<Int>,
                                       answers: Set<Int>, grade: Int) {
            questions.add(Question(prompt, options.map { it.toString() }, answers, 2, grade, 1))
        }

        // Options are the answer, the given wrong values and nearby numbers; the answer stays first.
        internal fun addQuestion(questions: MutableList<Question>, prompt: String, answer: Int, grade: Int,
                                 wrong: IntArray, weight: Int) {
            // Example with answer 5, wrong {4,6} and grade 1: the sequence 5,4,6,6,4,7,8 becomes
            // 5,4,6,7 after distinct and take(4). Grade 5 keeps three options, and values of 0 or
            // below are dropped.
            val options = (sequenceOf(answer) + wrong.asSequence() +
                sequenceOf(answer + 1, answer - 1, answer + 2, answer + 3))
                .filter { it > 0 }
                .distinct()
                .take(if (grade == 5) 3 else 4)
                .map { it.toString() }
                .toList()
            // Grades 3 and 4 get kind 2; every other grade gets kind 1.
            val kind = if (grade != 3 && grade != 4) 1 else 2
            questions.add(Question(prompt, options, setOf(0), kind, grade, weight))
        }

        internal fun addLightQuestion(questions: MutableList<Question>, prompt: String, answer: Int, grade: Int,
                                      wrong: IntArray) {
            addQuestion(questions, prompt, answer, grade, wrong, 1)
        }

        @JvmName("buildQuestionBank")
        internal fun buildQuestionBank(): List<Question> {
            val questions = mutableListOf<Question>()
            val shapes = listOf("圆形", "方形", "三角形", "星形")

            // Runs over the 12 ordered pairs of different shapes. In the alternating pattern the
            // odd positions hold shape a; in the a,a,b pattern every third position holds b.
            for (a in shapes.indices) for (b in shapes.indices) if (a != b) {
                for (position in 4..8) {
                    val repeated = if (position % 2 == 1) a else b
                    val prompt = "总按 ${shapes[a]}、${shapes[b]} 重复排，第 $position 个是什么？"
                    questions += Question(prompt, shapes, setOf(repeated), 1, 5, 5)
                }
                for (position in 5..9) {
                    val repeated = if (position % 3 == 0) b else a
                    val prompt = "按 ${shapes[a]}、${shapes[a]}、${shapes[b]} 重复排，第 $position 个是什么？"
                    questions += Question(prompt, shapes, setOf(repeated), 1, 1, 5)
                }
            }

            fun dots(count: Int) = "●".repeat(count)
            // Equal counts are skipped, so "一样多" at index 2 is never the answer.
            for (left in 1..7) for (right in 1..7) if (left != right) {
                val prompt = "哪边的圆点更多？左 ${dots(left)}　右 ${dots(right)}"
                val choices = listOf("左边", "右边", "一样多")
                questions += Question(prompt, choices, setOf(if (left > right) 0 else 1), 1, 5, 5)
            }

            for (front in 1..7) for (back in 1..7)
                // The total includes the child: 3 in front and 2 behind gives 6, with 5 and 7 as
                // distractors.
                addQuestion(questions, "排队时小雨前面有 $front 人，后面有 $back 人。队里一共几人？",
                    front + back + 1, 1, intArrayOf(front + back, front + back + 2), 5)

            val dayNames = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
            dayNames.forEachIndexed { start, startDay ->
                for (days in 1..21) {
                    // Example: starting on 周六 (index 5) plus 3 days gives 8 % 7 = 1, which is 周二.
                    // The distractors are one day before, one after and three after. Up to 7 days
                    // is grade 2; longer spans are grade 3.
                    val answer = (start + days) % 7
                    val choices = listOf(answer, (answer + 6) % 7, (answer + 1) % 7, (answer + 3) % 7)
                    questions += Question("今天是 $startDay，过 $days 天是周几？", choices.map(dayNames::get),
                        setOf(0), 1, if (days <= 7) 2 else 3, 5)
                }
            }

            // Position from the right is total − rank + 1; 10 people with 4th from the left gives
            // 7th from the right. Ranks are even from 2.
            for (total in 5..21) for (rank in 2 until total step 2)
                addQuestion(questions, "$total 人排一排。小舟从左数第 $rank，从右数第几？",
                    total - rank + 1, 2, intArrayOf(total - rank, rank), 5)

            // Shows offset + step·k for k = 0..3, and the answer is offset + 4·step.
            for (offset in 2..22 step 2) for (step in 2..7) addQuestion(questions,
                "每步增加同样的数：" + (0..3).joinToString("、") { (offset + step * it).toString() } + "，下一项是？",
                step * 4 + offset, 2, intArrayOf(step * 3 + offset, step * 5 + offset), 5)

            // Odd positions go start, start+jump, start+2·jump, and even positions go start+12,
            // start+12+extra, so the sixth term is start+12+2·extra. Example: 2,14,5,15,8 leads to
            // 16.
            for (start in 2..18) for (jump in 2..6) for (extra in 1..3)
                addQuestion(questions, "奇偶位置各自等差：" +
                    listOf(start, start + 12, start + jump, start + 12 + extra, jump * 2 + start).joinToString("、") +
                    "，下一项是？",
                    extra * 2 + start + 12, 3, intArrayOf(extra * 3 + start + 12, jump * 3 + start), 5)

            listOf(3 to 4, 3 to 5, 4 to 5, 5 to 6, 7 to 8).forEach { (a, b) ->
                for (base in 2..10) {
                    // Each pair is coprime, so a·b·base is a common multiple. The smallest a·b is
                    // 12, larger than the six-number range, so only one number in range qualifies.
                    val total = a * b * base
                    addQuestion(questions, "从 ${total - 2} 到 ${total + 3}，哪个数是 $a 和 $b 的公倍数？",
                        total, 4, intArrayOf(total - 1, total + 1, total + 2), 5)
                }
            }

            for (result in 2..12) for (multiplier in 2..4) for (plus in 1..3) {
                // Example: result 5 with ×3 +2 gives 17, and the distractors are 17/3+1 = 6 and
                // 5+2 = 7.
                val value = result * multiplier + plus
                addQuestion(questions, "把一个数乘 $multiplier 再加 $plus 得 $value，原数是几？",
                    result, 4, intArrayOf(value / multiplier + 1, result + plus), 5)
            }

            return questions
        }

        @Synchronized
        fun handleRequest(context: Context, parameters: LinkedHashMap<String, String>): JSONObject {
            val prefs = context.getSharedPreferences("halo_parent_questions_v1", Context.MODE_PRIVATE)
            val revision = prefs.getLong("revision", 0L)
            return try {
                // "read" returns the stored settings with defaults (disabled, selected 0, empty
                // banks), plus the current revision.
                when (parameters["action"]) {
                    "read" -> JSONObject().put("builtinQuestions", VerseIndex.totalVerseCount())
                        .put("revision", revision)
                        .put("enabled", prefs.getBoolean("enabled", false))
                        .put("selected", prefs.getInt("selected", 0))
                        .put("banks", JSONArray(prefs.getString("banks", "[]")))
                    "save" -> {
                        // The caller must send the revision it read. A mismatch returns
                        // "conflict", so a save built on stale data cannot overwrite a newer one;
                        // @Synchronized keeps this check-then-write atomic within the process.
                        if (parameters["revision"]?.toLongOrNull() != revision) return errorJson("conflict")
                        val source = parameters["banks"] ?: return errorJson("invalid")
                        // Input over 64,000 characters is refused before parsing.
                        if (source.length > 64_000) return errorJson("invalid")
                        val banks = buildQuestionBanks(JSONArray(source))
                        val selected = parameters["selected"]?.toIntOrNull() ?: return errorJson("invalid")
                        // With no banks, selected must be 0; otherwise it must index an existing
                        // bank.
                        require(if (banks.length() == 0) selected == 0 else selected in 0 until banks.length())
                        require(parameters["enabled"] in listOf("0", "1"))
                        val enabled = parameters["enabled"] == "1"
                        // Enabling requires the selected bank to hold at least one question.
                        require(!enabled || (
                            (banks.optJSONObject(selected)?.getJSONArray("questions")?.length() ?: 0) > 0))
                        val next = revision + 1
                        // commit writes synchronously. If it returns false, the reply is "storage"
                        // and the stored revision stays unchanged.
                        if (prefs.edit().putString("banks", banks.toString())
                                .putInt("selected", selected)
                            .putBoolean("enabled", enabled)
                                .putLong("revision", next).commit()) {
                            JSONObject().put("revision", next)
                        } else errorJson("storage")
                    }
                    else -> errorJson("invalid")
                }
            } catch (e: JSONException) {
                // Malformed JSON ends up here, while failed require checks land in the next catch;
                // both reply "invalid".
                errorJson("invalid")
            } catch (e: IllegalArgumentException) {
                errorJson("invalid")
            }
        }

        private fun errorJson(code: String) = JSONObject().put("error", code)

    }
}
