/*
 * Lists the reasons an import or stored video is refused; each constant carries a lowercase
 * snake_case code string.
 */
package app.wallpaper2;

public enum UploadError {
    UnsupportedType("unsupported_type"),
    EmptyFile("empty_file"),
    TooLarge("too_large"),
    InsufficientRoom("insufficient_room"),
    Interrupted("interrupted"),
    InvalidVideo("invalid_video"),
    StorageError("storage_error");

    public final String code;

    UploadError(String code) {
        this.code = code;
    }
}
