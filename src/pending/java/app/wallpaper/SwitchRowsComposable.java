package app.wallpaper;

import app.family.FamilyDesktop;
import app.orchard.tv.R;

/**
 * Renders two option cards. Mode 0 covers personalized ads (action codes 2 and 3) and other modes
 * cover the on-time source (codes 0 and 1). Exactly one card is selected, because each pair reads
 * one boolean and its negation.
 */
public final class SwitchRowsComposable implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final FamilyDesktop settings;

    public SwitchRowsComposable(FamilyDesktop settings, int mode) {
        this.mode = mode;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                // The cards are emitted only when this check passes. Otherwise the else branch
                // calls composer.V instead.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String optOutText = s0.e_2.r(R.string.settings_youth_personalizedAds_optOut_helpText, composer);
                    FamilyDesktop settings = this.settings;
                    boolean optOutSelected = !settings.personalizedAds;
                    boolean settingsChanged = composer.changed(settings);
                    Object optOutAction = composer.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    // The stored action is rebuilt only when settings changed or the slot holds
                    // the C.n_2.a marker. Recompositions otherwise keep the same action object.
                    if (settingsChanged || optOutAction == empty) {
                        optOutAction = new DesktopOptionAction(settings, 2);
                        composer.updateRememberedValue(optOutAction);
                    }
                    GuardScreensKt.infoCard(0, 4, composer, null, optOutText, (kotlin.jvm.functions.Function0) optOutAction, optOutSelected);
                    String optInText = s0.e_2.r(R.string.settings_youth_personalizedAds_optIn_helpText, composer);
                    boolean optInSelected = settings.personalizedAds;
                    // Checked again because the second card reads its own stored slot.
                    boolean settingsChangedAgain = composer.changed(settings);
                    Object optInAction = composer.rememberedValue();
                    if (settingsChangedAgain || optInAction == empty) {
                        optInAction = new DesktopOptionAction(settings, 3);
                        composer.updateRememberedValue(optInAction);
                    }
                    GuardScreensKt.infoCard(0, 4, composer, null, optInText, (kotlin.jvm.functions.Function0) optInAction, optInSelected);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String followAppText = s0.e_2.r(R.string.settings_timeOn_option_followApp_helpText, composer);
                    FamilyDesktop settings = this.settings;
                    boolean followAppSelected = settings.followAppTimes;
                    boolean settingsChanged = composer.changed(settings);
                    Object followAppAction = composer.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (settingsChanged || followAppAction == empty) {
                        followAppAction = new DesktopOptionAction(settings, 0);
                        composer.updateRememberedValue(followAppAction);
                    }
                    GuardScreensKt.infoCard(0, 4, composer, null, followAppText, (kotlin.jvm.functions.Function0) followAppAction, followAppSelected);
                    String manualText = s0.e_2.r(R.string.settings_timeOn_option_manualTimes_helpText, composer);
                    boolean manualSelected = !settings.followAppTimes;
                    boolean settingsChangedAgain = composer.changed(settings);
                    Object manualAction = composer.rememberedValue();
                    if (settingsChangedAgain || manualAction == empty) {
                        manualAction = new DesktopOptionAction(settings, 1);
                        composer.updateRememberedValue(manualAction);
                    }
                    GuardScreensKt.infoCard(0, 4, composer, null, manualText, (kotlin.jvm.functions.Function0) manualAction, manualSelected);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
