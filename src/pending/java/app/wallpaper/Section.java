/*
 * Names four sections: Main, Folders, Rename and Device, in that order.
 */
package app.wallpaper;

public enum Section {
    Main,
    Folders,
    Rename,
    Device
}
