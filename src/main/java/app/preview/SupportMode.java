package app.preview;

/** The screen the support panel shows. */
public enum SupportMode {
    Support,
    Feedback,
    Contact
}
