package app.update;

/**
 * A release-check failure.
 */
public final class UpdateException extends Exception {

    /**
     * Constructs an update failure.
     *
     * @param message The failure message.
     */
    public UpdateException(final String message) {
        // A checked exception, so callers must catch or declare it.
        super(message);
    }
}
