/*
 * Lists the four reasons a FailedState can carry.
 */
package app.update2;

public enum SkipReason { Download, Blocked, NotOfficial, NotNewer }
