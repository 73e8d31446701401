/*
 * Enum of three constants, declared in the order Unlock, Verify, Create.
 */
package app.wallpaper;

public enum AuthStep {
    Unlock,
    Verify,
    Create
}
