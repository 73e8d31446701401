/*
 * Checks a string settings map for one AudienceKind and, if it passes, writes the dock layout,
 * audience kind, blocking, quiz or reminder values, allowed packages and enabled state through
 * RestrictionManager. b() first checks the PIN and then builds a new FamilyDesktop from the
 * current one inside the labelled block l2. Any rejected value breaks out of that block and leaves
 * updated null. A rejected PIN, a null updated or a failed package check returns FALSE with
 * nothing written. Success schedules a KidsModeGuard refresh and returns TRUE.
 */
package app.wallpaper2;

import app.peltedex.AudienceKind;
import app.peltedex.FamilyDesktop;
import app.peltedex.RestrictedRules;
import app.peltedex.RestrictionManager;
import app.guard.KidsModeGuard;

import java.util.LinkedHashMap;
import java.util.List;

public final class SettingsApplier implements p3.a_2 {
    public final AudienceKind audienceKind;
    public final HaloHandler handler;
    public final String pin;
    public final q3.o_2 pinRejected;
    public final LinkedHashMap config;
    public final List allowedPackages;
    public final RestrictedRules restricted;
    public final boolean enabled;

    public SettingsApplier(AudienceKind audienceKind, HaloHandler handler, String pin, q3.o_2 pinRejected,
            LinkedHashMap config, List allowedPackages, RestrictedRules restricted, boolean enabled) {
        this.audienceKind = audienceKind;
        this.handler = handler;
        this.pin = pin;
        this.pinRejected = pinRejected;
        this.config = config;
        this.allowedPackages = allowedPackages;
        this.restricted = restricted;
        this.enabled = enabled;
    }

    @Override
    public final Object b() {
        AudienceKind audienceKind = this.audienceKind;
        AudienceKind kids = AudienceKind.Kids;
        // The kids profile, or any change while kids mode is active, needs the PIN
        if (audienceKind == kids || RestrictionManager.isKidsActive()) {
            if (!handler.checkPin(pin)) {
                // The rejection is recorded in pinRejected.i, because the FALSE return alone looks
                // the same as a FALSE caused by bad config values.
                pinRejected.i = true;
                return Boolean.FALSE;
            }
        }
        // Every audience other than Elders, Kids included, takes the regular-columns path below.
        boolean elderSettings = audienceKind == AudienceKind.Elders;
        FamilyDesktop current = RestrictionManager.getDockLayout();
        boolean fullMode = current.fullMode;
        int elderColumns = current.elderColumns;
        boolean followApp = current.followApp;
        LinkedHashMap m = this.config;
        String dockColumns = (String) m.get("dockColumns");
        FamilyDesktop updated = null;
        l2:
        {
            int columns;
            if (dockColumns == null) {
                // Without a dockColumns entry, the stored count is reused: elderColumns for Elders
                // and current.columns otherwise. No range check is needed here.
                columns = elderSettings ? elderColumns : current.columns;
            } else {
                Integer parsed = y3.p.y(dockColumns);
                if (parsed == null) {
                    break l2;
                }
                v3.b_2 range = FamilyDesktop.COLUMN_RANGE;
                // The bounds are inclusive. With range.i 1 and range.j 6, "6" passes, while "7" or
                // "0" breaks out of l2.
                if (parsed > range.j || range.i > parsed) {
                    break l2;
                }
                columns = parsed;
            }
            if (!elderSettings) {
                // mask 14: only the regular column count is replaced
                updated = FamilyDesktop.copy(current, columns, 0, false, false, 14);
            } else {
                String followConfig = (String) m.get("followApp");
                boolean follow;
                if (followConfig == null) {
                    follow = followApp;
                } else if (followConfig.equals("0")) {
                    follow = false;
                } else if (followConfig.equals("1")) {
                    follow = true;
                } else {
                    break l2;
                }
                String lockConfig = (String) m.get("desktopLock");
                boolean lock;
                if (lockConfig == null) {
                    lock = fullMode;
                } else if (lockConfig.equals("0")) {
                    lock = false;
                } else if (lockConfig.equals("1")) {
                    lock = true;
                } else {
                    break l2;
                }
                // A locked desktop keeps its column count and follow setting
                if (!fullMode || columns == elderColumns && follow == followApp) {
                    // mask 1: the regular column count is kept
                    updated = FamilyDesktop.copy(current, 0, columns, follow, lock, 1);
                }
            }
        }
        if (updated != null) {
            List allowed = this.allowedPackages;
            // When fullMode is already on for Elders, the update also needs q3.j_2.a to hold for
            // the requested and stored allowed-package lists. Every other case skips this check.
            if (!elderSettings || !RestrictionManager.getDockLayout().fullMode
                    || q3.j_2.a(allowed, RestrictionManager.getAllowedPackages(audienceKind))) {
                RestrictionManager.setDockLayout(updated);
                // With editOnly "1", the current audience kind and enabled state are kept, and
                // only layout and rule values change.
                boolean editOnly = q3.j_2.a(m.get("editOnly"), "1");
                if (!editOnly) {
                    RestrictionManager.setKind(audienceKind);
                }
                String block = (String) m.get("block");
                // Any block value other than "1" switches blocking off, while a missing key leaves
                // it unchanged.
                if (block != null) {
                    RestrictionManager.setBlockOthers(block.equals("1"), audienceKind);
                }
                if (audienceKind == kids) {
                    RestrictionManager.setRules(this.restricted);
                    String quizStage = (String) m.get("quizStage");
                    if (quizStage != null) {
                        // Unlike dockColumns, a quiz value for which y3.p.y returns null is just
                        // skipped and does not cancel the update.
                        Integer value = y3.p.y(quizStage);
                        if (value != null) {
                            RestrictionManager.setQuizStage(value.intValue());
                        }
                    }
                    String quizSubject = (String) m.get("quizSubject");
                    if (quizSubject != null) {
                        Integer value = y3.p.y(quizSubject);
                        if (value != null) {
                            RestrictionManager.setQuizSubject(value.intValue());
                        }
                    }
                    String quizRewardMax = (String) m.get("quizRewardMax");
                    if (quizRewardMax != null) {
                        Integer value = y3.p.y(quizRewardMax);
                        if (value != null) {
                            RestrictionManager.setQuizRewardMax(value.intValue());
                        }
                    }
                } else {
                    // Every audience other than Kids gets only the reminder setting here.
                    String reminder = (String) m.get("elderReminderMinutes");
                    if (reminder != null) {
                        Integer value = y3.p.y(reminder);
                        if (value != null) {
                            RestrictionManager.setElderReminder(value.intValue());
                        }
                    }
                }
                RestrictionManager.setAllowedKeys(audienceKind, allowed);
                if (!editOnly) {
                    boolean active = RestrictionManager.isEnabled();
                    boolean z = this.enabled;
                    // setEnabled runs only on an actual change, and suspensions are cleared only
                    // when switching on, so re-applying the same state leaves them in place.
                    if (z != active) {
                        RestrictionManager.setEnabled(z);
                        if (z) {
                            RestrictionManager.clearSuspended();
                        }
                    }
                }
                KidsModeGuard.scheduleRefresh();
                return Boolean.TRUE;
            }
            // This is reached when the fullMode package check fails, and the layout is left
            // unwritten.
            return Boolean.FALSE;
        }
        return Boolean.FALSE;
    }
}
