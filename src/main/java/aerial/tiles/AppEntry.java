/*
 * Holds one home tile as an immutable record: an app with its label, art and launcher component,
 * or, through its source, folder or shortcut fields, a TV input, folder or shortcut.
 * AppRepository.buildEntry creates app tiles through the masked constructor. withLabel copies a
 * tile under a new label, and toIntent turns a tile into the intent that starts it. equals and
 * toString cover the ten constructor fields, while key and id are both taken from packageName.
 */
package aerial.tiles;

import aerial.sources.SourceItem;

import android.content.ComponentName;
import android.content.Intent;

public final class AppEntry {

    public final String packageName;

    public final String label;

    public final ComponentName component;

    /**
     * True when buildEntry found the activity under the leanback launcher category; mask bit 0x200
     * also uses it to pick the launch category.
     */
    public final boolean leanback;

    /**
     * buildEntry sets this to the inverse of the system-app flag, so a preinstalled app is never
     * removable.
     */
    public final boolean removable;

    public final IconArt art;

    /**
     * When set, toIntent starts a copy of the source's intent instead of the component.
     */
    public final SourceItem source;

    public final Folder folder;

    public final Intent shortcut;

    /** Category added to the launch intent of [component]. */
    public final String launchCategory;

    /** The tile's strip key: the package name, or "input:<id>" and "folder:<id>" for sources and folders. */
    public final String key;

    /** The tile's strip key, as named by the folder code. */
    public final String id;

    public AppEntry(String packageName, String label, ComponentName component, boolean leanback, boolean removable,
            IconArt art, SourceItem source, Folder folder, Intent shortcut, String launchCategory) {
        this.packageName = packageName;
        this.label = label;
        this.component = component;
        this.leanback = leanback;
        this.removable = removable;
        this.art = art;
        this.source = source;
        this.folder = folder;
        this.shortcut = shortcut;
        this.launchCategory = launchCategory;
        // Both strip keys copy packageName, so getKey and getPackageName return the same value.
        this.key = packageName;
        this.id = packageName;
    }

    /** Bits 0x40..0x200 of [mask] leave source, folder, shortcut and launch category at their defaults. */
    public AppEntry(String packageName, String label, ComponentName component, boolean leanback, boolean removable,
                    IconArt art, SourceItem source, Folder folder, Intent shortcut, String launchCategory,
                    int mask) {
        // Example: buildEntry passes 448, which is 0x40 | 0x80 | 0x100, so source, folder and
        // shortcut become null and the launchCategory argument is kept; adding 0x200 would instead
        // pick the leanback or plain launcher category from leanback.
        this(packageName, label, component, leanback, removable, art,
                (mask & 0x40) != 0 ? null : source,
                (mask & 0x80) != 0 ? null : folder,
                (mask & 0x100) != 0 ? null : shortcut,
                (mask & 0x200) != 0 ? (leanback ? Intent.CATEGORY_LEANBACK_LAUNCHER : Intent.CATEGORY_LAUNCHER)
                        : launchCategory);
    }

    /**
     * Builds a fresh entry from the same field references with only the label replaced; key and id
     * are set again from the unchanged packageName.
     */
    public static AppEntry withLabel(AppEntry entry, String label) {
        return new AppEntry(entry.packageName, label, entry.component, entry.leanback, entry.removable, entry.art,
                entry.source, entry.folder, entry.shortcut, entry.launchCategory);
    }

    public String getPackageName() {
        return packageName;
    }

    public String getKey() {
        return packageName;
    }

    /**
     * The launch intent: the source's or the shortcut's intent when set, or one for [component] otherwise.
     */
    public Intent toIntent() {
        Intent target;
        if (source != null) {
            target = new Intent(source.intent);
        } else if (shortcut != null) {
            target = new Intent(shortcut);
        } else {
            target = null;
        }
        if (target != null) {
            return target;
        }
        // Only reached when there is neither a source nor a shortcut. When the option is on, the
        // intent names just the component, with no action or category.
        boolean componentOnly = (Boolean) LaunchOptions.componentOnly.getValue();
        if (componentOnly) {
            return new Intent().setComponent(component).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
        // Otherwise a MAIN intent carries launchCategory when one is set; both branches add the
        // same new-task and reset-task flags.
        Intent launch = new Intent(Intent.ACTION_MAIN);
        if (launchCategory != null) {
            launch.addCategory(launchCategory);
        }
        return launch.setComponent(component)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppEntry)) {
            return false;
        }
        AppEntry other = (AppEntry) o;
        // Intrinsics.areEqual is null-safe equality, so two entries with null source, folder,
        // shortcut or launchCategory still match on those fields.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(packageName, other.packageName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(label, other.label)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(component, other.component)) {
            return false;
        }
        if (leanback != other.leanback) {
            return false;
        }
        if (removable != other.removable) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(art, other.art)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(source, other.source)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(folder, other.folder)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(shortcut, other.shortcut)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(launchCategory, other.launchCategory);
    }

    @Override
    public int hashCode() {
        int result = A.l_2.u(packageName.hashCode() * 31, 31, label);
        // Each later field is folded in by adding its hash and multiplying by 31. Booleans count
        // as 1231 or 1237, as Boolean.hashCode does, and a null source, folder, shortcut or
        // launchCategory counts as 0.
        result = (((component.hashCode() + result) * 31 + (leanback ? 1231 : 1237)) * 31 + (removable ? 1231 : 1237))
                * 31;
        result = (art.hashCode() + result) * 31;
        result = (result + (source == null ? 0 : source.hashCode())) * 31;
        result = (result + (folder == null ? 0 : folder.hashCode())) * 31;
        result = (result + (shortcut == null ? 0 : shortcut.hashCode())) * 31;
        return result + (launchCategory != null ? launchCategory.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AppEntry(packageName=" + packageName + ", label=" + label + ", component=" + component + ", leanback=" + leanback + ", removable=" + removable + ", art=" + art + ", source=" + source + ", folder=" + folder + ", shortcut=" + shortcut + ", launchCategory=" + launchCategory + ")";
    }

}
