package app.update;

/**
 * The check phase.
 */
public enum CheckState {
    /**
     * No check is running.
     */
    Idle,
    /**
     * A check is running.
     */
    Checking,
    /**
     * The check succeeded.
     */
    Success,
    /**
     * The check failed.
     */
    Failed
}
