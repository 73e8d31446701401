/*
 * Focus listener whose behaviour depends on mode. Mode 0 restyles a round button through
 * HotelBacklightHelper using the display metrics held in target. The other modes act only when the
 * view gains focus: they point the button's left focus target at the target view's id. The type
 * that target must have is fixed by mode, so a mismatched pairing fails with a ClassCastException
 * when focus changes.
 */
package aerial.sources;

import app.wallpaper.AnswerTileView;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public final class FocusLinkListener implements View.OnFocusChangeListener {
    public final int mode;
    public final TextView view;
    public final Object target;

    public FocusLinkListener(TextView view, Object target, int mode) {
        this.mode = mode;
        this.view = view;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Mode 1 expects an AnswerTileView target, and every mode other than 0 and 1 expects a
        // Button target.
        switch (this.mode) {
            case 0:
                DisplayMetrics displayMetrics = (DisplayMetrics) this.target;
                HotelBacklightHelper.instance.styleRoundButton(this.view, displayMetrics, hasFocus);
                return;
            case 1:
                Button button = (Button) this.view;
                AnswerTileView answer = (AnswerTileView) this.target;
                if (hasFocus) {
                    button.setNextFocusLeftId(answer.getId());
                }
                return;
            default:
                Button button2 = (Button) this.view;
                Button button3 = (Button) this.target;
                if (hasFocus) {
                    button2.setNextFocusLeftId(button3.getId());
                }
                return;
        }
    }
}
