/*
 * Seven failure cases, each with a fixed snake_case reason string that the constructor stores in
 * the public reason field.
 */
package app.wallpaper2;

public enum ImportFailure {
    UnsupportedType("unsupported_type"),
    EmptyFile("empty_file"),
    TooLarge("too_large"),
    InsufficientRoom("insufficient_room"),
    Interrupted("interrupted"),
    InvalidVideo("invalid_video"),
    StorageError("storage_error");

    public final String reason;

    ImportFailure(String reason) {
        this.reason = reason;
    }
}
