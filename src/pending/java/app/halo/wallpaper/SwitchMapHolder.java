/*
 * Builds a lookup table sized to the number of AudienceGroup constants. Index 4 is set to 1 and
 * index 5 to 2, and every other entry stays 0.
 */
package app.halo.wallpaper;

import app.home.AudienceGroup;

public abstract class SwitchMapHolder {
    // Maps AudienceGroup ordinals to switch case labels.
    public static final int[] $SwitchMap$app$home$AudienceGroup;

    static {
        int[] ordinals = new int[AudienceGroup.values().length];
        try {
            ordinals[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[5] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$home$AudienceGroup = ordinals;
    }
}
