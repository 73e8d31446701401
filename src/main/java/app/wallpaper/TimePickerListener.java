/*
 * Converts the hours and minutes picked in a time dialog into total minutes for the callback. A
 * total of zero instead shows a long toast.
 */
package app.wallpaper;

import app.orchard.tv.R;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;
import android.widget.Toast;

public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final kotlin.jvm.functions.Function1 timeCallback;
    public final Context context;

    public TimePickerListener(kotlin.jvm.functions.Function1 timeCallback, Context context) {
        this.timeCallback = timeCallback;
        this.context = context;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        // For example, 1 h 30 min gives 90 and is passed on, while 0 h 0 min gives 0 and is
        // rejected.
        int timeInMinutes = (i * 60) + i2;
        if (timeInMinutes > 0) {
            this.timeCallback.invoke(Integer.valueOf(timeInMinutes));
        } else {
            Toast.makeText(this.context, R.string.requires_2_hours, 1).show();
        }
    }
}
