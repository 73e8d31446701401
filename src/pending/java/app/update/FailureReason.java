package app.update;

/**
 * The categorized reason for a failed download.
 */
public enum FailureReason {
    /**
     * The download failed.
     */
    Download,
    /**
     * The update is blocked.
     */
    Blocked,
    /**
     * The APK is not an official build.
     */
    NotOfficial,
    /**
     * The APK is not newer than the installed version.
     */
    NotNewer
}
