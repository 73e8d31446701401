package app.media;

/**
 * A video shown by a PlayerView. id identifies it and is also the address it is played from.
 */
public final class MediaItem {
    public final String id;

    public MediaItem(String id) {
        this.id = id;
    }
}
