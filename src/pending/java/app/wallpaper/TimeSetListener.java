package app.wallpaper;

import android.widget.Toast;

/**
 * Turns the picked clock time into a minute count and passes it on only when it is positive.
 */
public final class TimeSetListener implements android.app.TimePickerDialog.OnTimeSetListener {
    public final p3.c_2 callback;
    public final android.content.Context context;

    public TimeSetListener(p3.c_2 callback, android.content.Context context) {
        this.callback = callback;
        this.context = context;
    }

    /**
     * Called when a time is set by the user.
     * Converts hours and minutes to total minutes, validates the result,
     * and either passes it to the callback or shows a validation error.
     *
     * @param timePicker The TimePicker widget from which the time was selected
     * @param hours The hour selected
     * @param minutes The minute selected
     */
    @Override
    public final void onTimeSet(android.widget.TimePicker timePicker, int hours, int minutes) {
        // For example, 1:30 gives 90 and 0:05 gives 5.
        int totalMinutes = hours * 60 + minutes;
        
        // Only 0:00 yields 0 here, so midnight is the one pick rejected with the long toast and
        // never reaches the callback.
        if (totalMinutes > 0) {
            p3.c_2 callback = this.callback;
            Integer minutesValue = Integer.valueOf(totalMinutes);
            callback.a(minutesValue);
        } else {
            Toast.makeText(this.context, 2131493111, 1).show();
        }
    }
}
