/*
 * Lists three tabs, whose ordinal order is Settings, Avatar, Media.
 */
package app.wallpaper2;

public enum Tab {
    Settings,
    Avatar,
    Media
}
