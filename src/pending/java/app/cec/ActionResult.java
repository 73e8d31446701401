/*
 * Lists five possible outcomes of an action, from Done to Busy.
 */
package app.cec;

public enum ActionResult {
    Done,
    Unsupported,
    Protected,
    Failed,
    Busy
}
