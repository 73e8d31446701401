package aerial.sources;

/**
 * The kind of a TV input source. Icons pick their colours and glyph by ordinal, so the order is
 * fixed: 0 and 1 share the plug glyph, 2 is the aerial, 4 the USB trident, 3 and 5 the default.
 */
public enum SourceType {
    Hdmi,
    DisplayPort,
    Tuner,
    Av,
    Usb,
    Other
}
