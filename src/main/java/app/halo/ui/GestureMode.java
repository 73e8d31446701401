/*
 * Names three modes, Volume, Brightness and Leave, in that ordinal order.
 */
package app.halo.ui;

public enum GestureMode {
    Volume,
    Brightness,
    Leave
}
