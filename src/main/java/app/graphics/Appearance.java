package app.graphics;

/**
 * How a banner card looks. A plain card draws no banner image, only a white rounded face.
 */
public final class Appearance {
    public final boolean plain;

    public Appearance(boolean plain) {
        this.plain = plain;
    }

    public final boolean isPlain() {
        return plain;
    }
}
