package app.wallpaper;

import app.aerial.uhd.DialogClickListener;
import app.aerial.uhd.DialogShowListener;
import app.aerial.uhd.DialogStyles;
import app.orchard.tv.R;
import app.wallpaper2.AerialPhoneLink;
import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.CatalogueEntry;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Dialogs of the kids and quiz settings: a list of options, a list of counts, the quizzes-per-day
 * list, and number or time entry.
 */
public final class WallpaperUtils {
    /**
     * Whether the film file is stuck in this process: FilmController sets it when a read times out,
     * and WallpaperReloadTask clears it when the stuck read returns. Null until either happens.
     */
    public static volatile Boolean cachedStuckState;

    /**
     * Whether the aerial player's decoder is ready. Releasing the aerial player clears it; while it
     * is set, stopping the wallpaper film also resets its frame and timeout states.
     */
    public static volatile boolean decoderReady;

    private WallpaperUtils() {
    }

    /** The film the aerial screensaver shows first: the head of its playlist for the chosen aerial. */
    public static CatalogueEntry pickWallpaper(Context context) {
        return (CatalogueEntry) AerialPhoneLink.selectionInstance
                .getPlaylist(context, AerialWallpaperState.INSTANCE.getSelectedAerialId(), null).get(0);
    }

    /**
     * Opens a 24-hour time picker when isTime is set, else a number field. In time mode current
     * counts minutes after midnight; a value outside 1..1439 starts the picker at 20:00. The number
     * field starts at current, or at 30 when current is zero or below, and OK hands on only a whole
     * number from 1 to max; anything else shows errorRes formatted with max and keeps the dialog.
     */
    public static void showTimePicker(int current, int max, int errorRes, Context context, String title,
            Function1 onResult, boolean isTime) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (isTime) {
            int initial = current;
            if (!(1 <= initial && initial < 1440)) {
                initial = 1200;
            }
            TimePickerDialog picker = new TimePickerDialog(context, new TimePickerListener(onResult, context),
                    initial / 60, initial % 60, true);
            picker.setTitle(title);
            picker.show();
            DialogStyles.applyDialogStyle(picker);
            return;
        }
        EditText input = new EditText(context);
        // Input type 2 is InputType.TYPE_CLASS_NUMBER.
        input.setInputType(2);
        input.setText(String.valueOf(current > 0 ? current : 30));
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(input)
                .setNegativeButton(android.R.string.cancel, null).setPositiveButton(android.R.string.ok, null)
                .create();
        // 24 dp gives the 18 dp corners of the other dialogs; the text is selected so typing
        // replaces it.
        int cornerPx = Math.round(24.0f * context.getResources().getDisplayMetrics().density);
        dialog.setOnShowListener(new DialogShowListener(dialog, cornerPx, input, true));
        dialog.show();
        // Set after show, when the button exists, so a rejected value leaves the dialog open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                new NumberInputClickListener(max, errorRes, dialog, context, input, onResult));
    }

    /**
     * showTimePicker with its defaults: mask bit 16 takes max 1440, the minutes of a day, and the
     * range message is always number_range_error.
     */
    public static void showNumberPicker(int current, int max, int mask, Context context, String title,
            Function1 onResult, boolean isTime) {
        showTimePicker(current, (mask & 16) != 0 ? 1440 : max, R.string.number_range_error, context, title,
                onResult, isTime);
    }

    /**
     * A single-choice list of options, each a pair of value and label resource. The option whose
     * value equals current is checked, or none; picking one hands its value to onPick and closes the
     * dialog.
     */
    public static AlertDialog showOptionDialog(Context context, int titleRes, List options, int current,
            Function1 onPick) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(options, "options");
        int selected = -1;
        ArrayList labels = new ArrayList(options.size());
        Iterator it = options.iterator();
        while (it.hasNext()) {
            Pair option = (Pair) it.next();
            if (selected < 0 && ((Number) option.getFirst()).intValue() == current) {
                selected = labels.size();
            }
            labels.add(context.getString(((Number) option.getSecond()).intValue()));
        }
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(titleRes)
                .setSingleChoiceItems((CharSequence[]) labels.toArray(new String[0]), selected,
                        new DialogClickListener(onPick, 1, new ArrayList(options)))
                .setNegativeButton(android.R.string.cancel, null).show();
        dialog.getListView().requestFocus();
        dialog.getListView().setSelection(selected >= 0 ? selected : 0);
        return dialog;
    }

    /**
     * A list of the counts 1 to max with current checked. A pick is only recorded; OK hands the
     * recorded count to onPick.
     */
    public static AlertDialog showNumberPicker(Context context, int titleRes, int max, int current,
            Function1 onPick) {
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList numbers = new ArrayList();
        for (int n = 1; n <= max; n++) {
            numbers.add(Integer.valueOf(n));
        }
        ArrayList labels = new ArrayList(numbers.size());
        for (Object number : numbers) {
            labels.add(String.valueOf(number));
        }
        return showCountList(context, context.getString(titleRes), numbers, labels, current, onPick);
    }

    /**
     * The quizzes allowed per day: 1 to 10, then 0 for no limit. A count of -1 (never set)
     * preselects 3. A pick is only recorded; OK hands the recorded count to onPick.
     */
    public static AlertDialog showCountDialog(Context context, int count, Function1 onPick) {
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList numbers = new ArrayList();
        for (int n = 1; n <= 10; n++) {
            numbers.add(Integer.valueOf(n));
        }
        numbers.add(Integer.valueOf(0));
        ArrayList labels = new ArrayList(numbers.size());
        for (Object number : numbers) {
            labels.add(formatCountLabel(context, ((Number) number).intValue()));
        }
        return showCountList(context, context.getString(R.string.guard_row_daily_limit), numbers, labels,
                count == -1 ? 3 : count, onPick);
    }

    /** The label of a daily quiz count: zero or below has no limit, else the count itself. */
    public static String formatCountLabel(Context context, int count) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (count <= 0) {
            String string = context.getString(R.string.unlimited);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }
        return String.valueOf(count);
    }

    // The chosen count is held in pos: a pick records it (DialogClickListener kind 2) and OK hands
    // it on (kind 3). A current value not in numbers leaves nothing checked.
    private static AlertDialog showCountList(Context context, String title, ArrayList numbers, ArrayList labels,
            int current, Function1 onPick) {
        Ref.IntRef pos = new Ref.IntRef();
        pos.element = current;
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title)
                .setSingleChoiceItems((CharSequence[]) labels.toArray(new String[0]),
                        numbers.indexOf(Integer.valueOf(current)), new DialogClickListener(pos, 2, numbers))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogClickListener(onPick, 3, pos)).show();
        Intrinsics.checkNotNullExpressionValue(dialog, "show(...)");
        return dialog;
    }

    /**
     * After a failed local screensaver video: the shown flag is cleared first. With one item or
     * none left, onFinished runs and the count stays; otherwise the failing current item is
     * removed, the player prepared again and the count raised by one.
     */
    public static void advanceStep(androidx.media3.exoplayer.ExoPlayer player, kotlin.jvm.functions.Function0 onFinished,
            androidx.compose.runtime.MutableState shown, androidx.compose.runtime.MutableIntState count) {
        VideoWallpaperKt.setFlag(shown, false);
        if (player.getMediaItemCount() <= 1) {
            onFinished.invoke();
            return;
        }
        player.removeMediaItem(player.getCurrentMediaItemIndex());
        player.prepare();
        count.setIntValue(count.getIntValue() + 1);
    }
}
