/*
 * Enum of three modes whose ordinals run from 0 to 2 in declaration order.
 */
package app.screensaver;

public enum VolumeBrightnessMode {
    Volume,
    Brightness,
    Leave;

    VolumeBrightnessMode() {
    }
}
