/*
 * Single static DrawCanvas instance shared as the island's default canvas.
 */
package app.ui;

import app.animation.DrawCanvas;

public abstract class IslandDefaults {
    public static final DrawCanvas defaults = new DrawCanvas(4, false);
}
