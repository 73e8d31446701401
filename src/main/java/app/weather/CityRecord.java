package app.weather;

import java.util.List;

/**
 * One row of the bundled city table: name, aliases, province, coordinates, rank and the other
 * spelling of the name.
 */
public final class CityRecord {
    public final String name;
    public final List<String> aliases;
    public final String province;
    public final double latitude;
    public final double longitude;
    public final int rank;
    public final String altName;

    public CityRecord(String name, List<String> aliases, String province, double latitude, double longitude, int rank, String altName) {
        this.name = name;
        this.aliases = aliases;
        this.province = province;
        this.latitude = latitude;
        this.longitude = longitude;
        this.rank = rank;
        this.altName = altName;
    }
}
