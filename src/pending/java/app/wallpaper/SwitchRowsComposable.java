/*
 * Draws two mutually exclusive choice cards for a FamilyDesktop setting, picked by mode. Mode 0
 * covers opting out of or into personalized ads, and any other mode covers following the app's
 * times or setting manual times. Each card shows a help text resource, a selected state read from
 * the settings and a DesktopOptionAction that is rebuilt only when needed.
 */
package app.wallpaper;

import app.family.FamilyDesktop;
import app.orchard.tv.R;

public final class SwitchRowsComposable implements p3.e_2 {
    public final int mode;
    public final FamilyDesktop settings;

    public SwitchRowsComposable(FamilyDesktop settings, int mode) {
        this.mode = mode;
        this.settings = settings;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                C.u_2 composer = (C.u_2) obj;
                int changed = (Integer) obj2;
                // composer.S gets bit 0 of the changed flags and whether the low two bits differ
                // from 2; when it returns false, composer.V runs and no card is drawn.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    String optOutText = s0.e_2.r(R.string.settings_youth_personalizedAds_optOut_helpText, composer);
                    FamilyDesktop settings = this.settings;
                    // Opt-out is selected when personalizedAds is false and opt-in when it is
                    // true, so exactly one card is selected.
                    boolean optOutSelected = !settings.personalizedAds;
                    boolean settingsChanged = composer.f(settings);
                    Object optOutAction = composer.P();
                    C.c0_2 empty = C.n_2.a;
                    // A new action with code 2 is handed to composer.l0 only when composer.f
                    // reports true for settings or composer.P returns the C.n_2.a value.
                    if (settingsChanged || optOutAction == empty) {
                        optOutAction = new DesktopOptionAction(settings, 2);
                        composer.l0(optOutAction);
                    }
                    // infoCard receives 0, 4, the composer, null, the text, the action and the
                    // selected flag, in that order.
                    GuardScreensKt.infoCard(0, 4, composer, null, optOutText, (p3.a_2) optOutAction, optOutSelected);
                    String optInText = s0.e_2.r(R.string.settings_youth_personalizedAds_optIn_helpText, composer);
                    boolean optInSelected = settings.personalizedAds;
                    // The second card calls composer.f and composer.P again for its own action,
                    // which uses code 3.
                    boolean settingsChangedAgain = composer.f(settings);
                    Object optInAction = composer.P();
                    if (settingsChangedAgain || optInAction == empty) {
                        optInAction = new DesktopOptionAction(settings, 3);
                        composer.l0(optInAction);
                    }
                    GuardScreensKt.infoCard(0, 4, composer, null, optInText, (p3.a_2) optInAction, optInSelected);
                } else {
                    composer.V();
                }
                return a3.n_2.a;
            }
            default: {
                C.u_2 composer = (C.u_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    String followAppText = s0.e_2.r(R.string.settings_timeOn_option_followApp_helpText, composer);
                    FamilyDesktop settings = this.settings;
                    // followAppTimes true selects this card and false selects the manual card
                    // below, again leaving exactly one selected.
                    boolean followAppSelected = settings.followAppTimes;
                    boolean settingsChanged = composer.f(settings);
                    Object followAppAction = composer.P();
                    C.c0_2 empty = C.n_2.a;
                    if (settingsChanged || followAppAction == empty) {
                        // Codes 0 and 1 belong to this mode and codes 2 and 3 to mode 0, so every
                        // card gets a distinct DesktopOptionAction code.
                        followAppAction = new DesktopOptionAction(settings, 0);
                        composer.l0(followAppAction);
                    }
                    GuardScreensKt.infoCard(0, 4, composer, null, followAppText, (p3.a_2) followAppAction, followAppSelected);
                    String manualText = s0.e_2.r(R.string.settings_timeOn_option_manualTimes_helpText, composer);
                    boolean manualSelected = !settings.followAppTimes;
                    boolean settingsChangedAgain = composer.f(settings);
                    Object manualAction = composer.P();
                    if (settingsChangedAgain || manualAction == empty) {
                        manualAction = new DesktopOptionAction(settings, 1);
                        composer.l0(manualAction);
                    }
                    GuardScreensKt.infoCard(0, 4, composer, null, manualText, (p3.a_2) manualAction, manualSelected);
                } else {
                    composer.V();
                }
                return a3.n_2.a;
            }
        }
    }
}
