/*
 * Holds a bitmap together with the film string and the position it belongs to; all three fields
 * are final and set once.
 */
package app.wallpaper;

import android.graphics.Bitmap;

public final class FilmFrame {
    public final String film;
    public final long position;
    public final Bitmap bitmap;

    public FilmFrame(String film, long position, Bitmap bitmap) {
        this.film = film;
        this.position = position;
        this.bitmap = bitmap;
    }
}
