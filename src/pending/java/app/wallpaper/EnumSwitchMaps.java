/*
 * Builds int tables that map an enum ordinal to a switch case number, where 0 means the constant
 * has no case. Two tables are stored in public fields. In the Lifecycle.Event table, ON_START,
 * ON_RESUME and ON_STOP become cases 1 to 3. In the FamilyOption table, ordinals 1, 2 and 0 map to
 * cases 1, 2 and 3.
 */
package app.wallpaper;

import androidx.lifecycle.Lifecycle;

import app.family.FamilyCategory;
import app.family.FamilyOption;
import app.settings.SettingKind;

// Ordinal lookup tables used by switch statements over enums.
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;
    public static final int[] $SwitchMap$app$family$FamilyOption;

    static {
        // Each table is sized from values().length, so any constant without an assignment keeps 0.
        // Each Lifecycle entry is set through ordinal() inside its own try, so a NoSuchFieldError
        // on one constant skips only that entry.
        int[] eventMap = new int[Lifecycle.Event.values().length];
        try {
            eventMap[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventMap[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            eventMap[Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = eventMap;
        int[] optionMap = new int[FamilyOption.values().length];
        try {
            // The FamilyOption, SettingKind and FamilyCategory entries are written at fixed
            // indices rather than through ordinal() calls.
            optionMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            optionMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            optionMap[0] = 3;
        } catch (NoSuchFieldError e) {}
        int[] settingMap = new int[SettingKind.values().length];
        try {
            settingMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            settingMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            settingMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            settingMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            settingMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            settingMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        // SettingKind index 7 maps to case 7, and index 6 maps to case 8.
        try {
            settingMap[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            settingMap[6] = 8;
        } catch (NoSuchFieldError e) {}
        int[] categoryMap = new int[FamilyCategory.values().length];
        try {
            categoryMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$family$FamilyOption = optionMap;
    }
}
