package app.preview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import app.font.TypefaceKt;
import app.orchard.tv.guard.HomeGuardService;
import app.util.SystemUtilsKt;

/**
 * Shows a guard message as a banner at the top of the screen, in an accessibility overlay of the
 * Home Guard service, so it appears over any app. The banner is taken down after 8 s, or when
 * the next one is shown. Posted on the service's handler.
 */
public final class GuardToastTask implements Runnable {
    public final HomeGuardService service;
    /** Who posted the message; 1 is the kids guard. */
    public final int kind;
    public final String message;

    public GuardToastTask(HomeGuardService service, int kind, String message) {
        this.service = service;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void run() {
        HomeGuardService service = this.service;
        Handler handler = service.mainHandler;
        Runnable resetTask = service.keyStateResetTask;
        WindowManager windowManager = (WindowManager) K0.a_2.s(service, WindowManager.class);
        if (windowManager == null) {
            return;
        }
        // A banner still on screen is taken down first, and its pending removal cancelled.
        handler.removeCallbacks(resetTask);
        resetTask.run();
        // Sizes scale with the screen width against a 960 px wide screen: on a 1920 px screen
        // the text is 34 px high.
        float scale = service.getResources().getDisplayMetrics().widthPixels / 960.0f;
        TextView textView = new TextView(service);
        textView.setText(SystemUtilsKt.toEmojiSpannable(this.message));
        Context context = textView.getContext();
        textView.setTypeface(TypefaceKt.createTypeface(context, 400, false));
        textView.setTextColor(-1);
        textView.setTextSize(0, 17 * scale);
        float cornerRadius = 22 * scale;
        int verticalPadding = (int) (12 * scale);
        int horizontalPadding = (int) cornerRadius;
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(-434365410);
        background.setCornerRadius(cornerRadius);
        textView.setBackground(background);
        // 2032 is TYPE_ACCESSIBILITY_OVERLAY; the banner takes neither focus nor touches.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-2, -2, 2032, 280, -3);
        layoutParams.gravity = 49;
        layoutParams.y = (int) (28 * scale);
        try {
            windowManager.addView(textView, layoutParams);
            service.overlayView = textView;
        } catch (Throwable e) {
            Log.w("AerialGuard", "could not show a banner", e);
        }
        handler.postDelayed(resetTask, 8000L);
    }
}
