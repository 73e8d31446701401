/*
 * Names four load states, in ordinal order Idle, Loading, Started, Failed.
 */
package app.wallpaper2;

public enum LoadState {
    Idle,
    Loading,
    Started,
    Failed
}
