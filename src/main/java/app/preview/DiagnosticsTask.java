/*
 * Performs one of several support-panel actions chosen by caseId: switching the panel to contact
 * or feedback mode, rebuilding it, opening settings with a follow-up action, or, by default,
 * building a diagnostics address and rendering it into a bitmap. Every branch but the default
 * returns Unit.
 */
package app.preview;

import android.graphics.Bitmap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DiagnosticsTask implements Function0 {
    public final int caseId;
    public final SupportPanel listener;

    public DiagnosticsTask(SupportPanel buttonClickListener, int i) {
        this.caseId = i;
        this.listener = buttonClickListener;
    }

    @Override
    public final Object invoke() {
        String targetUrl;
        int i = this.caseId;
        Unit unit = Unit.INSTANCE;
        SupportPanel buttonClickListener = this.listener;
        switch (i) {
            case 0:
                // Calling getClass on host throws a NullPointerException when host is null, before
                // the mode changes.
                buttonClickListener.host.getClass();
                buttonClickListener.select(SupportMode.Contact, "code-2131034113");
                return unit;
            case 1:
                buttonClickListener.rebuild();
                return unit;
            case 2:
                buttonClickListener.select(SupportMode.Feedback, "return");
                return unit;
            case 3:
                buttonClickListener.rebuild();
                return unit;
            case 4:
                // The settings callback receives a new task with caseId 2, so running it later
                // switches the panel to feedback mode.
                buttonClickListener.settings.invoke(new DiagnosticsTask(buttonClickListener, 2));
                return unit;
            default:
                HomeLauncherTask loader = buttonClickListener.loader;
                Object loaded;
                try {
                    // A failing loader, or a result that StringsKt.isBlank accepts, leaves pageUrl null.
                    loaded = loader.invoke();
                } catch (Throwable e) {
                    loaded = S0.e_2.q(e);
                }
                String pageUrl = (String) (loaded instanceof kotlin.Result.Failure ? null : loaded);
                if (pageUrl == null || kotlin.text.StringsKt.isBlank(pageUrl)) {
                    pageUrl = null;
                }
                // A usable page address gets the diagnostics fragment appended, so P becomes
                // P#diagnostics; otherwise the fixed issue-template address is used.
                if (pageUrl == null || (targetUrl = pageUrl.concat("#diagnostics")) == null) {
                    targetUrl = "https://tracker.example/project/issues/new?template=bug_report.yml";
                }
                Object rendered;
                try {
                    rendered = (Bitmap) buttonClickListener.resources.invoke(targetUrl);
                } catch (Throwable e) {
                    rendered = S0.e_2.q(e);
                }
                Bitmap bitmap = (Bitmap) (rendered instanceof kotlin.Result.Failure ? null : rendered);
                // The pair tells whether a page address was found and carries the rendered bitmap,
                // or null when rendering threw or failed.
                return new kotlin.Pair(Boolean.valueOf(pageUrl != null), bitmap);
        }
    }
}
