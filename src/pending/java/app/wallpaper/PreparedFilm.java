/*
 * Holds a film string, a start time and a FramePair. The constructor passes film and prepared to
 * q3.j_2.e with their names before storing them.
 */
package app.wallpaper;

import app.wallpaper2.FramePair;

public final class PreparedFilm {
    public final String film;
    public final long startTime;
    public final FramePair prepared;

    public PreparedFilm(String str, long x, FramePair framePair) {
        q3.j_2.e(str, "film");
        q3.j_2.e(framePair, "prepared");
        this.film = str;
        this.startTime = x;
        this.prepared = framePair;
    }
}
