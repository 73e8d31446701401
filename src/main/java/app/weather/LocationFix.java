/*
 * Immutable location record with float coordinates, a label and a cached flag; the constructor
 * takes label before cached.
 */
package app.weather;

public final class LocationFix {
    public final float latitude;
    public final float longitude;
    public final boolean cached;
    public final String label;

    public LocationFix(float latitude, float longitude, String label, boolean cached) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.label = label;
        this.cached = cached;
    }
}
