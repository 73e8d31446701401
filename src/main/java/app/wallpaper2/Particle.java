package app.wallpaper2;

/**
 * One soft blob of a particle preset: its centre and size as fractions of the small bitmap it is
 * painted on, and its ARGB colour.
 */
public final class Particle {
    public final float x;
    public final float y;
    public final float size;
    public final long color;

    public Particle(float x, float y, float size, long color) {
        this.x = x;
        this.y = y;
        this.size = size;
        this.color = color;
    }
}
