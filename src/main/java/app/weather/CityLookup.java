/*
 * Resolves typed Chinese place names to CityRecord entries from the cities-cn.tsv asset, and picks
 * one place out of a JSON array of search results. matchCity normalizes the input, loads the table
 * through loadCities, then tries four passes in a fixed order: the exact stripped name, the name
 * with a province in front via citySearchKey, aliases, and aliases with a province in front. The
 * first hit in table order wins. findNearestCity filters the same table by name and ranks the hits
 * by distanceKm. The parsed table is cached in cachedCities after the first successful load.
 */
package app.weather;

import app.player.GeoLineMapper;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Triple;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.FilteringSequence;
import kotlin.text.CharsKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;

/** Matches place names against the bundled city table. */
public final class CityLookup {
    /**
     * Shared instance; its monitor guards the first table load in loadCities.
     */
    public static final CityLookup INSTANCE = new CityLookup();

    // Equirectangular approximation, 111.2 km per degree.
    public static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = lat2 - lat1;
        // Longitude difference is scaled by the cosine of the mean latitude before the planar
        // distance is taken; e.g. two points on the equator one degree of longitude apart give
        // 111.2, while at latitude 60 the same gap gives about 55.6.
        double dLon = (lon2 - lon1) * Math.cos(Math.toRadians((lat1 + lat2) / 2.0));
        return Math.sqrt(dLat * dLat + dLon * dLon) * 111.2;
    }

    /**
     * Anchored at the end, so one call removes only one trailing suffix and the leftmost matching
     * start wins: 广西壮族自治区 loses the whole 壮族自治区, while XX市区 loses only 区.
     */
    public static final Regex SUFFIX_PATTERN = new Regex(
            "(壮族自治区|回族自治区|维吾尔自治区|特别行政区|自治区|自治州|自治县"
                    + "|地区|新区|省|市|县|区|盟|旗)$");

    // Strips a trailing administrative suffix; keeps the original name when
    // fewer than two characters would remain.
    public static String stripAdminSuffix(String name) {
        String stripped = SUFFIX_PATTERN.replace(name, "");
        // E.g. 北京市 becomes 北京, but 县 alone would strip to an empty string, shorter than 2, so 县 is
        // returned unchanged.
        return stripped.length() >= 2 ? stripped : name;
    }

    // Search key for a name that is written with the city's province in front.
    public static final String citySearchKey(String name, CityRecord city) {
        // Removes the province, then any leading 省 or 市, then a leading 自治区 or 壮族自治区, then one
        // trailing suffix; e.g. 广东省广州市 with province 广东 becomes 省广州市, then 广州市, then 广州.
        return stripAdminSuffix(kotlin.text.StringsKt.removePrefix(
                kotlin.text.StringsKt.removePrefix(kotlin.text.StringsKt.trimStart(kotlin.text.StringsKt.removePrefix(name, city.province), '省', '市'), "自治区"), "壮族自治区"));
    }

    // Picks the most populous place with valid coordinates; on equal population
    // a PPLA or PPLC feature code wins.
    public static Triple<Double, Double, String> pickBestPlace(JSONArray array, String fallback) {
        // A null array counts as empty, and the result stays null when no entry has in-range
        // coordinates.
        int count = array != null ? array.length() : 0;
        Triple<Double, Double, String> best = null;
        // Starting at -1 lets the first valid entry win even when its population is 0.
        long bestPopulation = -1L;
        boolean bestIsAdminSeat = false;
        for (int i = 0; i < count; i++) {
            if (array != null) {
                JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    // optDouble yields NaN for a missing or non-numeric value, and NaN fails every
                    // comparison in the range check, so such entries are skipped.
                    double latitude = object.optDouble("latitude");
                    double longitude = object.optDouble("longitude");
                    if (-90.0 <= latitude && latitude <= 90.0 && -180.0 <= longitude && longitude <= 180.0) {
                        // A missing population reads as 0 and negatives clamp to 0, so all such
                        // entries tie.
                        long population = object.optLong("population");
                        if (population < 0L) {
                            population = 0L;
                        }
                        String featureCode = object.optString("feature_code");
                        // Case-sensitive prefix test, so PPLA2 also counts, while PPLC must match
                        // exactly.
                        boolean isAdminSeat = kotlin.text.StringsKt.startsWith(featureCode, "PPLA", false) || featureCode.equals("PPLC");
                        // E.g. A with 5000 people and no seat code, then B with 5000 and PPLA: B
                        // replaces A. A later C with 5000 and PPLC does not replace B, because
                        // both are seats. A strictly larger population always wins.
                        if (population > bestPopulation
                                || population == bestPopulation && isAdminSeat && !bestIsAdminSeat) {
                            Double lat = latitude;
                            Double lon = longitude;
                            // optString yields an empty string for a missing key, which counts as
                            // blank.
                            String placeName = object.optString("name");
                            // When StringsKt.isBlank holds for the name, fallback is used instead.
                            if (kotlin.text.StringsKt.isBlank(placeName)) {
                                placeName = fallback;
                            }
                            best = new Triple<>(lat, lon, placeName);
                            bestIsAdminSeat = isAdminSeat;
                            bestPopulation = population;
                        }
                    }
                }
            }
        }
        return best;
    }

    /** matchCity on the shared instance; the name some callers use. */
    @Nullable
    public static CityRecord findByName(Context context, String typed) {
        return INSTANCE.matchCity(context, typed);
    }

    @Nullable
    public final CityRecord matchCity(Context context, String typed) {
        try {
            // Whitespace is removed anywhere in the input, e.g. "中国 北京 市" becomes 北京市 once the 中国
            // prefix is dropped.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < typed.length(); i++) {
                char c = typed.charAt(i);
                if (!CharsKt.isWhitespace(c)) {
                    builder.append(c);
                }
            }
            String name = kotlin.text.StringsKt.removePrefix(builder.toString(), "中国");
            // An empty name returns null before the table is loaded.
            if (name.isEmpty()) return null;
            // Any character outside U+4E00–U+9FFF, such as a digit or a Latin letter, returns null
            // without loading the table.
            for (char c : name.toCharArray()) {
                if (c < '\u4e00' || c > '\u9fff') return null;
            }
            // May throw IOException; the catch below rethrows it unchanged through sneakyThrow,
            // although matchCity does not declare it.
            List<CityRecord> cities = loadCities(context);
            String stripped = stripAdminSuffix(name);
            CityRecord match = null;
            // Takes the first exact match in table order; later rows with the same name are never
            // reached.
            for (CityRecord city : cities) {
                if (Intrinsics.areEqual(city.name, stripped)) {   // exact match on the stripped name
                    match = city;
                    break;
                }
            }
            // Fall back to the name with the city's province in front
            if (match == null) {
                for (CityRecord city : cities) {
                    // A non-empty province is required because startsWith with an empty prefix is
                    // always true.
                    if (city.province.length() > 0 && kotlin.text.StringsKt.startsWith(name, city.province, false)
                            && Intrinsics.areEqual(city.name, citySearchKey(name, city))) {
                        match = city;
                        break;
                    }
                }
            }
            // Fall back to aliases
            if (match == null) {
                for (CityRecord city : cities) {
                    if (city.aliases.contains(stripped)) {
                        match = city;
                        break;
                    }
                }
            }
            if (match == null) {
                // Same test as the province pass above, but the key is looked up in the aliases.
                for (CityRecord city : cities) {
                    if (city.province.length() > 0 && kotlin.text.StringsKt.startsWith(name, city.province, false)
                            && city.aliases.contains(citySearchKey(name, city))) {
                        match = city;
                        break;
                    }
                }
            }
            return match;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Volatile, so a thread that reads a non-null list sees it fully built; it is written only
     * after a complete parse.
     */
    public static volatile List<CityRecord> cachedCities;

    // Loads the city table from assets once and caches it.
    public final List<CityRecord> loadCities(Context context) throws IOException {
        // Double-checked: one read without the lock, then a second read inside it, so at most one
        // thread parses the asset.
        List<CityRecord> list = cachedCities;
        if (list == null) {
            synchronized (this) {
                list = cachedCities;
                if (list == null) {
                    InputStream stream = context.getAssets().open("cities-cn.tsv");
                    BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192);
                    try {
                        // Lines kept by the GeoLineMapper(16) filter are mapped by
                        // GeoLineMapper(17), and null results are dropped; toList consumes the
                        // whole stream before the reader is closed.
                        list = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.mapNotNull(
                                new FilteringSequence(kotlin.io.TextStreamsKt.lineSequence(reader), true, new GeoLineMapper(16)),
                                new GeoLineMapper(17)));
                    } catch (Throwable e) {
                        // On failure, closeFinally closes the reader, adding any close error as
                        // suppressed, and the original error propagates. cachedCities stays null,
                        // so the next call retries the load.
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(reader, e);
                        }
                    }
                    reader.close();
                    cachedCities = list;
                }
            }
        }
        return list;
    }

    @Nullable
    public final CityRecord findNearestCity(Context context, String name, double lat, double lon, double maxKm, boolean strict) throws IOException {
        // In strict mode the unstripped name is compared with altName through StringsKt.equals(ignoreCase = true). Otherwise
        // the stripped name must equal name exactly.
        String key = strict ? name : stripAdminSuffix(name);
        CityRecord best = null;
        // bestKm starts at maxKm. The first name match within range is accepted even at exactly
        // maxKm, and later ones must be strictly closer, so ties keep the earlier row; e.g. with
        // maxKm 50, rows at 40, 30 and 30 pick the second.
        double bestKm = maxKm;
        for (CityRecord city : loadCities(context)) {
            boolean nameMatch = strict ? kotlin.text.StringsKt.equals(city.altName, key, true) : Intrinsics.areEqual(city.name, key);
            if (!nameMatch) continue;
            double km = distanceKm(city.latitude, city.longitude, lat, lon);
            if (km <= maxKm && (best == null || km < bestKm)) {
                bestKm = km;
                best = city;
            }
        }
        return best;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable, checked or not, is thrown as
        // is. The method never returns; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
