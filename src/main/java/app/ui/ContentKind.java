/*
 * Three content kinds, declared in order Photos, Video, Update.
 */
package app.ui;

public enum ContentKind {
    Photos,
    Video,
    Update
}
