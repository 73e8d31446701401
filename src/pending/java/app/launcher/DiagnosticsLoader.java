/*
 * Runs one launcher-screen action chosen by caseIndex: sending a support report, opening a screen,
 * posting a follow-up report through the screen's dispatcher, or building the diagnostics link and
 * rendering it as an image. The report and screen cases return a3.n_2.a, while the default case
 * returns an a3.g_2 that pairs a Boolean telling whether a link was obtained with the rendered
 * bitmap, which may be null.
 */
package app.launcher;

import android.graphics.Bitmap;

public final class DiagnosticsLoader implements p3.a_2 {
    public final int caseIndex;
    public final LauncherScreen owner;

    public DiagnosticsLoader(LauncherScreen launcherScreen, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = launcherScreen;
    }

    @Override
    public final Object b() {
        switch (this.caseIndex) {
            case 0:
                LauncherScreen launcherScreen = this.owner;
                launcherScreen.sendReport(SupportTopic.Contact, "code-2131034114");
                return a3.n_2.a;
            case 1:
                LauncherScreen launcherScreen2 = this.owner;
                launcherScreen2.sendReport(SupportTopic.Feedback, "return");
                return a3.n_2.a;
            case 2:
                LauncherScreen launcherScreen3 = this.owner;
                launcherScreen3.openScreen();
                return a3.n_2.a;
            case 3:
                LauncherScreen launcherScreen4 = this.owner;
                launcherScreen4.openScreen();
                return a3.n_2.a;
            case 4:
                LauncherScreen launcherScreen5 = this.owner;
                // The feedback report is not sent during this call; a new loader with caseIndex 1
                // is posted to the dispatcher and sends it when that loader runs.
                launcherScreen5.dispatcher.post(new DiagnosticsLoader(launcherScreen5, 1));
                return a3.n_2.a;
            default:
                LauncherScreen launcherScreen6 = this.owner;
                SupportAction supportAction = launcherScreen6.supportAction;
                Object link;
                try {
                    link = supportAction.b();
                } catch (Throwable th) {
                    link = S0.e_2.q(th);
                }
                // If supportAction.b() throws, S0.e_2.q's value stands in; any a3.i_2 value counts
                // as no link, and a string for which y3.i_2.M holds is dropped as well.
                if (link instanceof a3.i_2) {
                    link = null;
                }
                String str = (String) link;
                if (str != null && y3.i_2.M(str)) {
                    str = null;
                }
                String str2 = str != null ? str.concat("#diagnostics") : null;
                // Only a usable link gets #diagnostics appended; without one a fixed issue-form
                // address is rendered instead, while hasLink still reports false.
                if (str2 == null) {
                    str2 = "https://github.com/example-dev/halo-tv/issues/new?template=bug_report.yml";
                }
                Object image;
                try {
                    image = (Bitmap) launcherScreen6.urlImageRenderer.a(str2);
                } catch (Throwable th) {
                    image = S0.e_2.q(th);
                }
                // A rendering failure gives a null bitmap instead of an exception.
                Bitmap bitmap = (Bitmap) (image instanceof a3.i_2 ? null : image);
                boolean hasLink = str != null;
                return new a3.g_2(Boolean.valueOf(hasLink), bitmap);
        }
    }
}
