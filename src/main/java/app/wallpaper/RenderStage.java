package app.wallpaper;

/**
 * The declaration order fixes the ordinal values, so reordering the constants changes them.
 */
public enum RenderStage {
    Probe,
    AwaitTracks,
    Surface,
    Texture;

    RenderStage() {}
}
