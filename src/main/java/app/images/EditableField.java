package app.images;

/**
 * A text field whose edits are reported under its key.
 */
public final class EditableField {
    public final String key;

    public EditableField(String key) {
        this.key = key;
    }
}
