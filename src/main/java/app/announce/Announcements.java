/*
 * Parses a size-limited JSON announcement feed into a sorted list of RemoteAnnouncement values,
 * and rejects the whole feed when its shape or any kept entry breaks a rule. parseAnnouncements
 * checks the outer object, then hands each array element to parseAnnouncement. parseAnnouncement
 * validates every field, using optDateMillis, optPositiveLong and optMatchingString for the
 * optional ones. Entries switched off by their own enabled flag are skipped, entries that fail are
 * counted, and a repeated id aborts the feed. The other static helpers are small utilities for
 * string building, rounding up and throwing checked exceptions without declaring them.
 */
package app.announce;

import app.announcements.RemoteAnnouncement;

import kotlin.collections.IntIterator;

import java.util.TimeZone;

import java.io.IOException;
import java.net.URI;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.IslandComparator;

public abstract class Announcements {
    public static Boolean flag;

    /**
     * A non-null transform wins and its result is appended as is. Otherwise a null obj goes
     * through append(CharSequence), which StringBuilder writes as the text "null". A Character is
     * appended as a single char, and anything else through toString.
     */
    public static void appendValue(StringBuilder sb, Object obj, kotlin.jvm.functions.Function1 transform) throws IOException {
        if (transform != null) {
            sb.append((CharSequence) transform.invoke(obj));
            return;
        }
        if (obj == null ? true : obj instanceof CharSequence) {
            sb.append((CharSequence) obj);
        } else if (obj instanceof Character) {
            sb.append(((Character) obj).charValue());
        } else {
            sb.append(obj.toString());
        }
    }

    /**
     * The unchecked cast to T lets callers throw any Throwable, checked ones included, without
     * wrapping or declaring it. It never returns; the RuntimeException return type only lets a
     * caller write throw rethrow(th) so flow analysis sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Rounds up to the next whole number: 2.1f becomes 3.0 and then 3, while -2.5f becomes -2.
     * Math.round clamps results outside the int range.
     */
    public static final int ceilToInt(float value) {
        return Math.round((float) Math.ceil(value));
    }

    /**
     * A missing key, a JSON null or an empty string all yield fallback. Any other text must pass
     * the pattern and parse completely, and otherwise throws IllegalArgumentException instead of
     * falling back.
     */
    public static long optDateMillis(JSONObject json, String key, long fallback) throws JSONException {
        if (!json.isNull(key)) {
            String optString = json.optString(key);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
            if (optString.length() != 0) {
                String text = json.getString(key);
                kotlin.jvm.internal.Intrinsics.checkNotNull(text);
                String str = text;
                Pattern compile = Pattern.compile("");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                if (!compile.matcher(str).matches()) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                // Parsing is strict and in UTC with a literal T and Z, so an out-of-range field
                // such as month 13 fails instead of rolling over into the next year.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                simpleDateFormat.setLenient(false);
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                // parse with a ParsePosition returns null instead of throwing and leaves the index
                // where it stopped, which the length check below relies on.
                ParsePosition parsePosition = new ParsePosition(0);
                Date date = simpleDateFormat.parse(text, parsePosition);
                Long millis = date != null ? Long.valueOf(date.getTime()) : null;
                // The whole text has to be consumed by the parser
                if (millis == null || parsePosition.getIndex() != text.length()) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                return millis.longValue();
            }
        }
        return fallback;
    }

    /**
     * Every failure escapes through rethrow unchanged, including JSON errors and the requirement
     * checks. Callers therefore get a full list, an empty list for a disabled feed, or an
     * exception, never part of a feed.
     */
    public static List parseAnnouncements(String source) {
        try {
            // The cap counts UTF-8 bytes, not chars: 30000 two-byte characters make 60000 bytes
            // and pass, while 40000 make 80000 and are rejected.
            byte[] bytes = source.getBytes(kotlin.text.Charsets.UTF_8);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            if (bytes.length > 65536) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            JSONObject jSONObject = new JSONObject(source);
            // getInt and getBoolean throw JSONException when the key is missing, so schema and
            // enabled are both mandatory.
            if (jSONObject.getInt("schema") != 1) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            if (!jSONObject.getBoolean("enabled")) {
                return kotlin.collections.CollectionsKt.emptyList();
            }
            JSONArray jSONArray = jSONObject.getJSONArray("announcements");
            // More than 20 entries reject the feed outright rather than truncating it.
            if (jSONArray.length() > 20) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            ArrayList arrayList = new ArrayList();
            int length = jSONArray.length();
            int failures = 0;
            for (int index = 0; index < length; index++) {
                Object parsed;
                try {
                    parsed = parseAnnouncement(jSONArray.getJSONObject(index));
                } catch (Throwable th2) {
                    // A throwing entry is caught here and its throwable passed to S0.e_2.q, so one
                    // bad entry does not end the loop.
                    parsed = S0.e_2.q(th2);
                }
                RemoteAnnouncement remoteAnnouncement = null;
                // When a3.j_2.a gives a non-null value for the parse result, the entry counts as a
                // failure and is dropped. A null from parseAnnouncement, meaning the entry is
                // disabled, is dropped without being counted.
                if (a3.j_2.a(parsed) != null) {
                    failures++;
                    parsed = null;
                }
                RemoteAnnouncement remoteAnnouncement2 = (RemoteAnnouncement) parsed;
                if (remoteAnnouncement2 != null) {
                    // Linear scan over the entries kept so far; remoteAnnouncement stays non-null
                    // only when none of them has the same id.
                    if (arrayList.isEmpty()) {
                        remoteAnnouncement = remoteAnnouncement2;
                    } else {
                        Iterator it = arrayList.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                remoteAnnouncement = remoteAnnouncement2;
                                break;
                            }
                            Object next = it.next();
                            if (kotlin.jvm.internal.Intrinsics.areEqual(((RemoteAnnouncement) next).id, remoteAnnouncement2.id)) {
                                remoteAnnouncement = null;
                                break;
                            }
                        }
                    }
                    // Duplicate ids are rejected
                    if (remoteAnnouncement != null) {
                        arrayList.add(remoteAnnouncement2);
                    } else {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                }
            }
            // Failures are tolerated while at least one entry survives: 3 entries with 1 bad give
            // 2 results, but 2 entries that both fail throw. An array of only disabled entries
            // yields an empty list with no error.
            if (failures != 0 && arrayList.isEmpty()) {
                throw new IllegalArgumentException("No valid announcement");
            }
            // sortedWith returns a new list ordered by IslandComparator(2).
            return kotlin.collections.CollectionsKt.sortedWith(arrayList, new IslandComparator(2));
        } catch (Throwable th3) {
            throw rethrow(th3);
        }
    }

    /**
     * Returns null only when the entry sets enabled to false. Every other broken rule throws,
     * which parseAnnouncements counts as a failure.
     */
    public static RemoteAnnouncement parseAnnouncement(JSONObject json) throws JSONException {
        if (json.has("enabled") && !json.getBoolean("enabled")) {
            return null;
        }
        String string = json.getString("");
        kotlin.jvm.internal.Intrinsics.checkNotNull(string);
        String str = string;
        Pattern compile = Pattern.compile("");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        if (!compile.matcher(str).matches()) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // revision must lie in 1..1000000 inclusive.
        int revision = json.getInt("revision");
        if (1 > revision || revision >= 1000001) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // Lengths are checked after trimming, so a title of only spaces has length 0 and fails.
        // Titles may be 1..100 characters and bodies 1..6000.
        String title = kotlin.text.StringsKt.trim(json.getString("title")).toString();
        int length = title.length();
        if (1 > length || length >= 101) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        String body = kotlin.text.StringsKt.trim(json.getString("body")).toString();
        int length2 = body.length();
        if (1 > length2 || length2 >= 6001) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // kind defaults to info when absent. Only info and important are accepted, and important
        // becomes the boolean flag passed to the constructor.
        String kind = json.optString("kind", "info");
        if (!kotlin.jvm.internal.Intrinsics.areEqual(kind, "info") && !kotlin.jvm.internal.Intrinsics.areEqual(kind, "important")) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // A variants value that exists but is neither null nor an array is an error. optJSONArray
        // alone would return null for it and silently treat it as absent.
        if (json.has("variants") && !json.isNull("variants") && json.optJSONArray("variants") == null) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        JSONArray jSONArray = json.optJSONArray("variants");
        Set set;
        if (jSONArray != null) {
            kotlin.ranges.IntProgression range = t0.k_2.q(0, jSONArray.length());
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
            Iterator it = range.iterator();
            while (it.hasNext()) {
                // Every variant must be one of the three listed names. toSet merges repeats, and
                // an absent or null array yields an empty set.
                String variant = jSONArray.getString(((IntIterator) it).nextInt());
                if (!kotlin.collections.SetsKt.setOf(new String[]{"guard", "standard", "lite"}).contains(variant)) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                arrayList.add(variant);
            }
            set = kotlin.collections.CollectionsKt.toSet(arrayList);
        } else {
            set = kotlin.collections.SetsKt.emptySet();
        }
        String minVersion = optMatchingString(json, "minVersion");
        String maxVersion = optMatchingString(json, "maxVersion");
        // Codes must be positive when present; equal bounds pass the min-to-max check below.
        Long minCode = optPositiveLong(json, "minCode");
        Long maxCode = optPositiveLong(json, "maxCode");
        boolean versionsOrdered;
        if (minVersion != null && maxVersion != null) {
            // Compare the versions part by part; missing or non-numeric parts count as 0
            List<String> minParts = kotlin.text.StringsKt.split(minVersion, new char[0], false, 0);
            ArrayList minNumbers = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(minParts, 10));
            // Unparseable parts become 0, and the loop pads the shorter list with 0. Parts [1,2]
            // against [1,2,0] compare equal and pass, while [2,0] against [1,9] stop at the first
            // position with 2 > 1 and are rejected.
            for (String part : minParts) {
                Long number = kotlin.text.StringsKt.toLongOrNull(part);
                minNumbers.add(Long.valueOf(number != null ? number.longValue() : 0L));
            }
            List<String> maxParts = kotlin.text.StringsKt.split(maxVersion, new char[0], false, 0);
            ArrayList maxNumbers = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(maxParts, 10));
            for (String part : maxParts) {
                Long number = kotlin.text.StringsKt.toLongOrNull(part);
                maxNumbers.add(Long.valueOf(number != null ? number.longValue() : 0L));
            }
            int partCount = Math.max(minNumbers.size(), maxNumbers.size());
            int comparison = 0;
            for (int position = 0; position < partCount; position++) {
                long minValue = position >= 0 && position < minNumbers.size() ? ((Number) minNumbers.get(position)).longValue() : 0L;
                long maxValue = position >= 0 && position < maxNumbers.size() ? ((Number) maxNumbers.get(position)).longValue() : 0L;
                comparison = kotlin.jvm.internal.Intrinsics.compare(minValue, maxValue);
                if (comparison != 0) {
                    break;
                }
            }
            versionsOrdered = comparison <= 0;
        } else {
            versionsOrdered = true;
        }
        if (!versionsOrdered) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (minCode != null && maxCode != null && minCode.longValue() > maxCode.longValue()) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // Without startsAt the window opens at 0, and without expiresAt it never closes. The start
        // must be strictly earlier, so equal timestamps are rejected.
        long startsAt = optDateMillis(json, "startsAt", 0L);
        long expiresAt = optDateMillis(json, "expiresAt", Long.MAX_VALUE);
        if (startsAt >= expiresAt) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // A link that fails any check below only sets detailsUrl to null in the result; the
        // announcement itself is kept.
        String detailsUrl = json.optString("detailsUrl");
        boolean safeUrl = false;
        if (detailsUrl.length() <= 2048) {
            // Only https links without user info, dot segments or backslashes to the allowed hosts are kept
            Object result;
            try {
                URI uri = new URI(detailsUrl);
                result = Boolean.FALSE;
                // getPort returns -1 when no port is written, so only an omitted port or an
                // explicit 443 passes.
                if (kotlin.jvm.internal.Intrinsics.areEqual(uri.getScheme(), "https") && uri.getRawUserInfo() == null && kotlin.collections.ArraysKt.asList(new Integer[]{-1, 443}).contains(Integer.valueOf(uri.getPort()))) {
                    String path = uri.getPath();
                    // getPath returns null for opaque URIs, so the checks then run on an empty
                    // path.
                    if (path == null) {
                        path = "";
                    }
                    if (!kotlin.text.StringsKt.contains(path, '\\', false)) {
                        List<String> segments = kotlin.text.StringsKt.split(path, new char[0], false, 0);
                        boolean dotSegment = false;
                        for (String segment : segments) {
                            if (kotlin.jvm.internal.Intrinsics.areEqual(segment, ".") || kotlin.jvm.internal.Intrinsics.areEqual(segment, "..")) {
                                dotSegment = true;
                                break;
                            }
                        }
                        if (!dotSegment) {
                            // On the second host the path must equal the repository path or
                            // continue with a slash after it. A sibling path that only shares the
                            // leading characters is therefore not matched.
                            result = Boolean.valueOf(kotlin.jvm.internal.Intrinsics.areEqual(uri.getHost(), "announcements.example") || (kotlin.jvm.internal.Intrinsics.areEqual(uri.getHost(), "github.com") && (path.equals("/example-owner/example-repo") || kotlin.text.StringsKt.startsWith(path, "/example-owner/example-repo/", false))));
                        }
                    }
                }
            } catch (Throwable th) {
                // Malformed text makes the URI constructor throw. The check below keeps the link
                // only when result is a true Boolean and not a kotlin.Result.Failure.
                result = S0.e_2.q(th);
            }
            if (!(result instanceof kotlin.Result.Failure) && ((Boolean) result).booleanValue()) {
                safeUrl = true;
            }
        }
        return new RemoteAnnouncement(string, revision, title, body, kotlin.jvm.internal.Intrinsics.areEqual(kind, "important"), set, minVersion, maxVersion, minCode, maxCode, startsAt, expiresAt, safeUrl ? detailsUrl : null);
    }

    /**
     * JSONObject.isNull is true both for a missing key and for an explicit null, and either gives
     * null. Zero or negative values throw instead.
     */
    public static final Long optPositiveLong(JSONObject json, String key) throws JSONException {
        if (json.isNull(key)) {
            return null;
        }
        Long boxed = Long.valueOf(json.getLong(key));
        long value = boxed.longValue();
        if (value <= 0) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        return boxed;
    }

    /**
     * Returns null for a missing or null key. Otherwise the string must match the pattern in full,
     * or IllegalArgumentException is thrown.
     */
    public static final String optMatchingString(JSONObject json, String key) throws JSONException {
        if (json.isNull(key)) {
            return null;
        }
        String string = json.getString(key);
        kotlin.jvm.internal.Intrinsics.checkNotNull(string);
        String str = string;
        Pattern compile = Pattern.compile("");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        if (!compile.matcher(str).matches()) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        return string;
    }
}
