/*
 * Connects the desktop side of the aerial wallpaper to a phone page that WebRouter serves on the
 * local network. getPhonePageUrl finds a LAN IPv4 address with getLocalIpAddress. It then calls
 * startServer, which reuses a running WebRouter or starts one on the first free port from 8790 to
 * 8799, passing it the token kept by getToken. The film catalogue is parsed once from aerials.json
 * into the shared cachedAerials list. getSelectedAerials and getPlaylist read and rewrite the
 * chosen film ids in the aerial_set preferences. Avatar uploads go through saveAvatar, which
 * checks, crops and stores a 192 px PNG that loadAvatar and deleteAvatar later read or clear
 * through the shared avatar fields.
 */
package app.wallpaper2;

import app.wallpaper.DownloadRequest;
import androidx.core.content.ContextCompat;
import kotlin.collections.builders.MapBuilder;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import collections.CollectionOps;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import app.files.Sleep;
import kotlin.ranges.RangesKt;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;
import com.google.zxing.EncodeHintType;
import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.Result.Failure;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import app.support.Failures;
import kotlin.text.Charsets;
import app.text.StringUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Ties the local WebRouter phone page to the selected aerial wallpaper set.
 */
public final class AerialPhoneLink {

    /**
     * Parsed catalogue shared by every instance; it stays null until getAerials loads it, and is
     * volatile so the unlocked first read in getAerials sees a fully built list.
     */
    public static volatile ArrayList cachedAerials;
    /**
     * Current 192×192 avatar image, replaced by saveAvatar and loadAvatar and cleared by
     * deleteAvatar and by loadAvatar when the stored file is rejected.
     */
    public static volatile Bitmap avatarBitmap;
    /**
     * Location of the avatar PNG, refreshed by loadAvatar, deleteAvatar and a successful
     * saveAvatar.
     */
    public static File avatarFile;
    public static final AerialPhoneLink defaultInstance = new AerialPhoneLink();
    /**
     * Its value() is written as the day code when getSelectedAerials persists a fallback film.
     */
    public static final DownloadRequest thumbnailCache = new DownloadRequest(25);
    /**
     * Receiver used by getSelectedAerials and getPlaylist for catalogue lookups, so those
     * catalogue loads lock on this object.
     */
    public static final AerialPhoneLink selectionInstance = new AerialPhoneLink();
    public static final AerialPhoneLink fileInstance = new AerialPhoneLink();
    /**
     * Receiver used by startServer to fetch the phone page token.
     */
    public static final AerialPhoneLink linkInstance = new AerialPhoneLink();

    public AerialPhoneLink() {
    }

    /**
     * Both saveAvatar and loadAvatar resolve the avatar through this one path in the app's private
     * files directory, so they always agree on where it lives.
     */
    public static File getAvatarFile(Context context) {
        return new File(context.getFilesDir(), "desktop-avatar.png");
    }

    public static String getGuardGuideUrl(Context context) {
        WebRouter server = WebRouter.instance;
        if (server != null) {
            if (!server.isAlive()) {
                server = null;
            }
            if (server != null) {
                String host = getLocalIpAddress(context);
                int port;
                // A port of -1 is kept as -1 so that the range check below rejects it.
                if (server.getListeningPort() == -1) {
                    port = -1;
                } else {
                    port = server.getListeningPort();
                }
                if (host != null) {
                    // Drops the host when it is blank or the port lies outside 1..65535, which
                    // turns the result into null.
                    if (StringUtils.isBlank(host) || 1 > port || port >= 65536) {
                        host = null;
                    }
                    if (host != null) {
                        return "http://" + host + ":" + port + "/guard-guide";
                    }
                }
            }
        }
        return null;
    }

    // 198.18.0.0/15 is reserved for benchmark networks.
    public static boolean isBenchmarkAddress(Inet4Address address) {
        byte[] bytes = address.getAddress();
        return bytes.length == 4 && (bytes[0] & 0xff) == 198 && (bytes[1] & 0xfe) == 18;
    }

    /**
     * Accepts interface names that start with eth, wlan, wifi or en, ignoring case, but rejects
     * names starting with wifi-aware. Example: wlan0 and eth0 pass, wifi-aware0 and rmnet0 fail.
     */
    public static boolean isWifiInterface(String name) {
        Locale locale = Locale.ROOT;
        String lower = name.toLowerCase(locale);
        List prefixes = CollectionsKt.listOf(new String[]{"eth", "wlan", "wifi", "en"});
        if (!prefixes.isEmpty()) {
            Iterator iterator = prefixes.iterator();
            // The loop stops at the first prefix that matches; running out of prefixes means no
            // match.
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
            } while (!lower.startsWith((String) iterator.next()));
            if (!lower.startsWith("wifi-aware")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks for a LAN IPv4 address in two stages. First it checks ConnectivityManager networks
     * that carry Wi-Fi or Ethernet and not VPN, followed by the active network. If none of them
     * has a usable address, it scans the up, non-loopback NetworkInterface entries that
     * isWifiInterface accepts. Every platform call that throws is turned into a Failure value and
     * then treated as absent, so only the final interface scan can log a warning. The method
     * returns null when nothing fits.
     */
    public static String getLocalIpAddress(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) ContextCompat.getSystemService(context,
                ConnectivityManager.class);
        Object activeResult;
        if (connectivity != null) {
            try {
                activeResult = connectivity.getActiveNetwork();
            } catch (Throwable th) {
                activeResult = Failures.createFailure(th);
            }
        } else {
            activeResult = null;
        }
        // A Failure from getActiveNetwork counts as having no active network.
        Network active = (Network) (activeResult instanceof Failure ? null : activeResult);
        Object empty = EmptyList.INSTANCE;
        Object networksResult;
        // The labelled block lets a thrown getAllNetworks skip the null-to-empty step; the Failure
        // is replaced with an empty list on the next line anyway.
        lookup: {
            if (connectivity != null) {
                try {
                    Network[] allNetworks = connectivity.getAllNetworks();
                    if (allNetworks != null) {
                        networksResult = ArraysKt.toList(allNetworks);
                    } else {
                        networksResult = null;
                    }
                } catch (Throwable th) {
                    networksResult = Failures.createFailure(th);
                    break lookup;
                }
            } else {
                networksResult = null;
            }
            if (networksResult == null) {
                networksResult = empty;
            }
        }
        Iterable networks = (List) (!(networksResult instanceof Failure) ? networksResult : empty);
        ArrayList candidates = new ArrayList<>();
        // Networks whose capabilities cannot be read are skipped, as are VPNs and networks with
        // neither Wi-Fi nor Ethernet transport.
        for (Object network : networks) {
            Object capabilitiesResult;
            if (connectivity != null) {
                try {
                    capabilitiesResult = connectivity.getNetworkCapabilities((Network) network);
                } catch (Throwable th) {
                    capabilitiesResult = Failures.createFailure(th);
                }
            } else {
                capabilitiesResult = null;
            }
            if (capabilitiesResult instanceof Failure) {
                capabilitiesResult = null;
            }
            NetworkCapabilities capabilities = (NetworkCapabilities) capabilitiesResult;
            // Transport 4 is VPN, 1 is Wi-Fi, 3 is Ethernet.
            if (capabilities == null || capabilities.hasTransport(4)
                    || !capabilities.hasTransport(1) && !capabilities.hasTransport(3)) {
                continue;
            }
            candidates.add(network);
        }
        // CompositeComparator receives the active network and fixes the order in which candidates
        // are tried below.
        List ordered = CollectionOps.sortedWith(candidates, new CompositeComparator(0, active));
        // The active network is appended as a last resort only when its capabilities can be read
        // and it is not a VPN; otherwise it is dropped.
        if (active != null) {
            Object usableResult;
            try {
                NetworkCapabilities activeCapabilities;
                boolean usable;
                if (connectivity != null && (activeCapabilities = connectivity.getNetworkCapabilities(active)) != null
                        && !activeCapabilities.hasTransport(4)) {
                    usable = true;
                } else {
                    usable = false;
                }
                usableResult = usable;
            } catch (Throwable th) {
                usableResult = Failures.createFailure(th);
            }
            Boolean fallback = Boolean.FALSE;
            if (!(Boolean) (usableResult instanceof Failure ? fallback : usableResult)) {
                active = null;
            }
        } else {
            active = null;
        }
        // listOfNotNull adds nothing when active was cleared, so the list then holds only the
        // filtered candidates.
        ArrayList withActive = CollectionOps.plus(ordered, Failures.listOfNotNull(active));
        int networkCount = withActive.size();
        int index = 0;
        InetAddress address;
        // Walks the networks in order and stops at the first one that yields an address; a null
        // address moves on to the next network.
        do {
            if (index >= networkCount) {
                address = null;
                break;
            }
            Network network = (Network) withActive.get(index);
            index++;
            Object propertiesResult;
            if (connectivity != null) {
                try {
                    propertiesResult = connectivity.getLinkProperties(network);
                } catch (Throwable th) {
                    propertiesResult = Failures.createFailure(th);
                }
            } else {
                propertiesResult = null;
            }
            if (propertiesResult instanceof Failure) {
                propertiesResult = null;
            }
            LinkProperties properties = (LinkProperties) propertiesResult;
            Iterable linkAddresses;
            if (properties != null && (linkAddresses = properties.getLinkAddresses()) != null) {
                ArrayList addresses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(linkAddresses, 10));
                for (LinkAddress linkAddress : (Iterable<LinkAddress>) linkAddresses) {
                    addresses.add(linkAddress.getAddress());
                }
                int count = addresses.size();
                int position = 0;
                Object match;
                while (true) {
                    if (position >= count) {
                        match = null;
                        break;
                    }
                    match = addresses.get(position);
                    position++;
                    InetAddress candidate = (InetAddress) match;
                    if (!(candidate instanceof Inet4Address)) {
                        continue;
                    }
                    Inet4Address ipv4 = (Inet4Address) candidate;
                    if (ipv4.isLoopbackAddress() || ipv4.isLinkLocalAddress()) {
                        continue;
                    }
                    if (!isBenchmarkAddress(ipv4)) {
                        break;
                    }
                }
                address = (InetAddress) match;
            } else {
                address = null;
            }
        } while (address == null);
        String hostAddress;
        if (address != null) {
            hostAddress = address.getHostAddress();
        } else {
            hostAddress = null;
        }
        if (hostAddress != null) {
            return hostAddress;
        }
        // Second stage: reached only when no ConnectivityManager network produced an address.
        Object fallbackResult;
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            ArrayList interfaces = Collections.list(networkInterfaces);
            ArrayList upInterfaces = new ArrayList<>();
            int count = interfaces.size();
            int position = 0;
            while (position < count) {
                Object item = interfaces.get(position);
                position++;
                NetworkInterface ni = (NetworkInterface) item;
                // Only interfaces that are up, not loopback and named like Wi-Fi or Ethernet take
                // part.
                if (ni.isUp() && !ni.isLoopback()) {
                    String name = ni.getName();
                    if (isWifiInterface(name)) {
                        upInterfaces.add(item);
                    }
                }
            }
            // FileComparator(1) sets the order, so addresses of earlier interfaces win.
            Iterable sortedInterfaces = CollectionOps.sortedWith(upInterfaces, new FileComparator(1));
            ArrayList interfaceAddresses = new ArrayList<>();
            for (NetworkInterface ni : (Iterable<NetworkInterface>) sortedInterfaces) {
                Enumeration<InetAddress> inetAddresses = ni.getInetAddresses();
                ArrayList found = Collections.list(inetAddresses);
                interfaceAddresses.addAll(found);
            }
            int addressCount = interfaceAddresses.size();
            int addressIndex = 0;
            Object match;
            InetAddress candidate;
            do {
                if (addressIndex >= addressCount) {
                    match = null;
                    break;
                }
                match = interfaceAddresses.get(addressIndex);
                addressIndex++;
                candidate = (InetAddress) match;
            } while (!(candidate instanceof Inet4Address) || ((Inet4Address) candidate).isLoopbackAddress()
                    || ((Inet4Address) candidate).isLinkLocalAddress() || isBenchmarkAddress((Inet4Address) candidate));
            InetAddress chosen = (InetAddress) match;
            if (chosen != null) {
                fallbackResult = chosen.getHostAddress();
            } else {
                fallbackResult = null;
            }
        } catch (Throwable th) {
            fallbackResult = Failures.createFailure(th);
        }
        // Only a thrown interface scan is logged; a scan that simply finds no address returns null
        // without logging.
        Throwable error = fallbackResult instanceof Failure ? ((Failure) fallbackResult).exception : null;
        if (error != null) {
            Log.w("AerialPhone", "could not inspect network interfaces", error);
        }
        return (String) (!(fallbackResult instanceof Failure) ? fallbackResult : null);
    }

    /**
     * Parses the bundled catalogue into CatalogueEntry objects, choosing the caption column from
     * the default locale at load time. getAerials caches the result, so later locale changes do
     * not affect captions. Missing required keys such as id, label, category, url or captions make
     * org.json throw, and any exception is rethrown unchecked through sneakyThrow.
     */
    public static ArrayList loadAerials(Context context) {
        try {
            boolean chinese = Locale.getDefault().getLanguage().equals("zh");
            InputStream stream = context.getAssets().open("aerials.json");
            InputStreamReader inputStreamReader = new InputStreamReader(stream, Charsets.UTF_8);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
            String json;
            // On a read failure the reader is closed with the error kept as primary; on success it
            // is closed right after.
            try {
                json = Failures.readText(bufferedReader);
            } catch (Throwable e) {
                CloseableKt.closeFinally(bufferedReader, e);
                throw e;
            }
            bufferedReader.close();
            JSONArray videos = new JSONObject(json).getJSONArray("videos");
            IntProgression indices = RangesKt.until(0, videos.length());
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
            Iterator iterator = indices.iterator();
            while (((IntProgressionIterator) iterator).hasNext()) {
                JSONObject v = videos.getJSONObject(((IntIterator) iterator).nextInt());
                JSONArray captionRows = v.getJSONArray("captions");
                String id = v.getString("id");
                String label = v.getString("label");
                String category = v.getString("category");
                String url = v.getString("url");
                // optString yields an empty string for a missing key, so uhd and dv both fall back
                // to the plain url.
                String uhd = v.optString("uhd");
                if (uhd.length() == 0) {
                    uhd = v.getString("url");
                }
                String dv = v.optString("dv");
                if (dv.length() == 0) {
                    dv = v.getString("url");
                }
                // preview has no fallback and may be an empty string.
                String preview = v.optString("preview");
                IntProgression captionIndices = RangesKt.until(0, captionRows.length());
                ArrayList captions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(captionIndices, 10));
                Iterator iterator2 = captionIndices.iterator();
                while (((IntProgressionIterator) iterator2).hasNext()) {
                    JSONArray row = captionRows.getJSONArray(((IntIterator) iterator2).nextInt());
                    // Each caption row is an array whose first element is the start time.
                    Integer time = row.getInt(0);
                    // Column 1 holds the Chinese caption, column 2 the other one.
                    String caption = row.getString(chinese ? 1 : 2);
                    // Non-breaking spaces become ordinary spaces, so the stored caption text has
                    // only regular spaces.
                    String normalized = caption.replace('\u00a0', ' ');
                    captions.add(new Pair(time, normalized));
                }
                list.add(new CatalogueEntry(id, label, category, url, uhd, dv, captions, preview));
            }
            return list;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds an 8-character token by drawing each character from a fixed 31-symbol alphabet with
     * SecureRandom. That gives 31^8, about 8.5×10^11, possible tokens. getToken accepts stored
     * tokens by their length of 8, so the length here and that check must stay in step.
     */
    public static String generateToken() {
        Random random = new SecureRandom();
        IntProgression range = new IntRange(1, 8);
        ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (((IntProgressionIterator) iterator).hasNext()) {
            ((IntIterator) iterator).nextInt();
            result.add(Character.valueOf("abcdefghjkmnpqrstuvwxyz23456789".charAt(random.nextInt(31))));
        }
        // An empty separator joins the characters directly into one string.
        return CollectionOps.joinToString(result, "", null, null, null, 62);
    }

    /**
     * Encodes text as a QR code and draws it with size pixels per module.
     */
    public static Bitmap createQrBitmap(int size, int quietModules, String text) {
        try {
            // Hints always carry the caller's margin and error correction M. The UTF-8 character
            // set is added only when some character is above 0x7f. Example: "abc" gets no charset
            // hint, while "café" gets UTF-8.
            MapBuilder hints = new MapBuilder();
            Integer margin = quietModules;
            EncodeHintType marginHint = EncodeHintType.MARGIN;
            hints.put(marginHint, margin);
            ErrorCorrectionLevel medium = ErrorCorrectionLevel.M;
            EncodeHintType ecHint = EncodeHintType.ERROR_CORRECTION;
            hints.put(ecHint, medium);
            int position = 0;
            EncodeHintType charsetHint;
            while (true) {
                int length = text.length();
                charsetHint = EncodeHintType.CHARACTER_SET;
                if (position >= length) {
                    break;
                }
                if (text.charAt(position) > '\u007f') {
                    hints.put(charsetHint, "UTF-8");
                    break;
                }
                position++;
            }
            Map built = hints.build();
            // Empty text is rejected before encoding; like every exception here, it leaves through
            // sneakyThrow.
            if (text.isEmpty()) {
                throw new IllegalArgumentException("Found empty contents");
            }
            // Both values are read back from the built hints, so ecLevel is always M and quietZone
            // always equals quietModules in this method.
            ErrorCorrectionLevel ecLevel;
            if (built.containsKey(ecHint)) {
                ecLevel = ErrorCorrectionLevel.valueOf(built.get(ecHint).toString());
            } else {
                ecLevel = ErrorCorrectionLevel.L;
            }
            int quietZone;
            if (built.containsKey(marginHint)) {
                quietZone = Integer.parseInt(built.get(marginHint).toString());
            } else {
                quietZone = 4;
            }
            QRCode code = Encoder.encode(text, ecLevel, built);
            ByteMatrix matrix = code.getMatrix();
            int height = matrix.getHeight();
            int width = matrix.getWidth();
            // The quiet zone pads both sides of each axis. Example: a 21×21 matrix with
            // quietModules 2 becomes 25×25.
            int doubledQuiet = quietZone * 2;
            int paddedWidth = width + doubledQuiet;
            int paddedHeight = doubledQuiet + height;
            int outputWidth = Math.max(0, paddedWidth);
            int outputHeight = Math.max(0, paddedHeight);
            // The output size equals the padded size, so the scale factor comes out as 1 and the
            // padding puts the quiet zone on each side. Example: (25 - 21) / 2 = 2 modules left
            // and top.
            int multiple = Math.min(outputWidth / paddedWidth, outputHeight / paddedHeight);
            int leftPadding = (outputWidth - width * multiple) / 2;
            int topPadding = (outputHeight - height * multiple) / 2;
            if (outputWidth < 1 || outputHeight < 1) {
                throw new IllegalArgumentException("Both dimensions must be greater than 0");
            }
            // Each output row is stored as 32-bit words with one bit per module. Example: a width
            // of 25 needs 1 word per row, a width of 37 needs 2.
            int rowSize = (outputWidth + 31) / 32;
            int[] words = new int[rowSize * outputHeight];
            int inputY = 0;
            // Copies every dark module into the bit grid as a block of multiple×multiple bits,
            // moving the output position by multiple for each input row and column.
            while (inputY < height) {
                int outputX = leftPadding;
                int inputX = 0;
                while (inputX < width) {
                    if (matrix.get(inputX, inputY) == 1) {
                        if (topPadding < 0 || outputX < 0) {
                            throw new IllegalArgumentException("Left and top must be nonnegative");
                        }
                        if (multiple < 1 || multiple < 1) {
                            throw new IllegalArgumentException("Height and width must be at least 1");
                        }
                        int right = outputX + multiple;
                        int bottom = topPadding + multiple;
                        if (bottom > outputHeight || right > outputWidth) {
                            throw new IllegalArgumentException("The region must fit inside the matrix");
                        }
                        for (int y = topPadding; y < bottom; y++) {
                            int offset = y * rowSize;
                            for (int x = outputX; x < right; x++) {
                                // Module x lives in word x / 32 of its row at bit x & 31.
                                words[x / 32 + offset] |= 1 << (x & 0x1f);
                            }
                        }
                    }
                    inputX++;
                    outputX += multiple;
                }
                inputY++;
                topPadding += multiple;
            }
            // Each module becomes a size×size square of pixels. Example: 25 modules at size 8 give
            // a 200×200 bitmap. Both loops use outputWidth because QR matrices are square, so it
            // also equals outputHeight.
            int pixels = outputWidth * size;
            Bitmap bitmap = Bitmap.createBitmap(pixels, pixels, Bitmap.Config.ARGB_8888);
            for (int y = 0; y < outputWidth; y++) {
                for (int x = 0; x < outputWidth; x++) {
                    if (((words[x / 32 + y * rowSize] >>> (x & 0x1f) & 1) != 0 ? 1 : 0) != 0) {
                        for (int dy = 0; dy < size; dy++) {
                            for (int dx = 0; dx < size; dx++) {
                                // -16777216 is opaque black (0xFF000000) for set bits; -1 below is
                                // opaque white for clear bits.
                                bitmap.setPixel(x * size + dx, y * size + dy, -16777216);
                            }
                        }
                    } else {
                        for (int dy = 0; dy < size; dy++) {
                            for (int dx = 0; dx < size; dx++) {
                                bitmap.setPixel(x * size + dx, y * size + dy, -1);
                            }
                        }
                    }
                }
            }
            return bitmap;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Stores the film ids as one comma-joined string. Example: ["a", "b"] becomes "a,b". The day
     * entry is written only when dayCode is non-null, so a null keeps the earlier day. apply()
     * commits asynchronously.
     */
    public static void saveSelection(Context context, String dayCode, List filmIds) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("aerial_set", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("films", CollectionOps.joinToString(filmIds, ",", null, null, null, 62));
        if (dayCode != null) {
            editor.putString("day", dayCode);
        }
        editor.apply();
    }

    /**
     * Double-checked lazy load. The unlocked volatile read serves the common case, and the locked
     * re-read keeps two callers locking on the same instance from parsing the asset twice. The
     * lock is the receiver, and callers here go through selectionInstance.
     */
    public List<CatalogueEntry> getAerials(Context context) {
        ArrayList cached = AerialPhoneLink.cachedAerials;
        if (cached == null) {
            ArrayList loaded;
            synchronized (this) {
                loaded = AerialPhoneLink.cachedAerials;
                if (loaded == null) {
                    loaded = loadAerials(context);
                    AerialPhoneLink.cachedAerials = loaded;
                }
            }
            return loaded;
        }
        return cached;
    }

    /**
     * Returns the stored selection in saved order, skipping ids no longer in the catalogue. When
     * nothing valid is stored, it picks the film named by the live playhead, or the left playhead,
     * or a random film, and saves that single id together with a day code. The next call then
     * finds it in the preferences.
     */
    public synchronized List getSelectedAerials(Context context) {
        List aerials = selectionInstance.getAerials(context);
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("aerial_set", 0);
        Object found = null;
        String raw = prefs.getString("films", null);
        Iterable stored;
        if (raw != null) {
            // Empty pieces are discarded. Example: "a,,b" gives [a, b], and an empty string gives
            // nothing.
            Iterable parts = StringUtils.split(raw, new char[]{','}, 6);
            ArrayList nonEmpty = new ArrayList<>();
            stored = nonEmpty;
            for (Object part : parts) {
                if (((String) part).length() > 0) {
                    nonEmpty.add(part);
                }
            }
        } else {
            stored = null;
        }
        Iterable ids = stored == null ? EmptyList.INSTANCE : stored;
        ArrayList matches = new ArrayList<>();
        // Each stored id is looked up in catalogue order, and a repeated id adds the same entry
        // again.
        for (String id : (Iterable<String>) ids) {
            Iterator iterator = aerials.iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!((CatalogueEntry) candidate).id.equals(id));
            CatalogueEntry entry = (CatalogueEntry) candidate;
            if (entry != null) {
                matches.add(entry);
            }
        }
        if (!matches.isEmpty()) {
            return matches;
        }
        // The playhead Pair carries the film id first; a thrown lookup or a null from both
        // playheads falls through to a random pick.
        Object daytimeCode;
        try {
            daytimeCode = AerialWallpaperState.INSTANCE.livePlayhead();
            if (daytimeCode == null) {
                daytimeCode = AerialWallpaperState.INSTANCE.liveLeftPlayhead();
            }
        } catch (Throwable th) {
            daytimeCode = Failures.createFailure(th);
        }
        Pair pair = (Pair) (daytimeCode instanceof Failure ? null : daytimeCode);
        CatalogueEntry chosen;
        if (pair != null) {
            String filmId = (String) pair.getFirst();
            if (filmId != null) {
                Iterator iterator = aerials.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (((CatalogueEntry) next).id.equals(filmId)) {
                        found = next;
                        break;
                    }
                }
                chosen = (CatalogueEntry) found;
                if (chosen == null) {
                    chosen = (CatalogueEntry) CollectionOps.random(aerials);
                }
            } else {
                chosen = (CatalogueEntry) CollectionOps.random(aerials);
            }
        } else {
            chosen = (CatalogueEntry) CollectionOps.random(aerials);
        }
        List chosenIds = Failures.listOf(chosen.id);
        // Persisting the fallback film makes the selection stable across calls instead of
        // re-rolling a random film each time.
        saveSelection(context, (String) thumbnailCache.value(), chosenIds);
        return Failures.listOf(chosen);
    }

    /**
     * Accepts an upload only when the declared length is 1..8 MiB and exactly that many bytes
     * arrive. The bytes are copied into a temporary file in the cache directory. The image bounds
     * must be 1..16000 px per side with at most 64,000,000 pixels. The image is then
     * center-cropped to 192×192 and written atomically as a PNG, and the shared avatar fields are
     * updated under the lock. The temporary file is deleted on every exit path. A null length
     * throws on unboxing.
     */
    public boolean saveAvatar(Context context, BufferedInputStream input, Long optional) throws IOException {
        try {
            // Last value of the 1..8 MiB range with step 1, i.e. 8 MiB.
            long upper;
            if (1L >= 8388608L) {
                upper = 8388608L;
            } else {
                long residue = 8388608L % 1L;
                long start = residue < 0L ? residue + 1L : residue;
                long stepResidue = 1L % 1L;
                long difference = (start - (stepResidue < 0L ? stepResidue + 1L : stepResidue)) % 1L;
                upper = 8388608L - (difference < 0L ? difference + 1L : difference);
            }
            long value = optional;
            if ((1L <= value && value <= upper ? 1 : 0) == 0) {
                return false;
            }
            // If opening the output stream fails, the new temporary file is deleted before the
            // error propagates.
            File temporary = File.createTempFile("avatar-", ".part", context.getCacheDir());
            FileOutputStream output;
            try {
                output = new FileOutputStream(temporary);
            } catch (Throwable e) {
                temporary.delete();
                throw e;
            }
            long total;
            copy: {
                try {
                    byte[] buffer = new byte[8192];
                    total = 0L;
                    while (true) {
                        // The loop ends once the declared length is reached, and each read asks
                        // for at most the remaining bytes. Example: for 20000 bytes the reads
                        // request 8192, 8192 and 3616.
                        if (total >= optional) {
                            break copy;
                        }
                        int count = input.read(buffer, 0, (int) Math.min(8192, optional.longValue() - total));
                        // End of stream before the declared length breaks out with a short total,
                        // which the length check below rejects.
                        if (count < 0) {
                            break copy;
                        }
                        total += (long) count;
                        if (total > 8388608L) {
                            break;
                        }
                        output.write(buffer, 0, count);
                    }
                } catch (Throwable e) {
                    // On a copy error the output is closed with that error kept as primary, then
                    // the temporary file is removed and the error rethrown.
                    try {
                        CloseableKt.closeFinally(output, e);
                        throw e;
                    } catch (Throwable failure) {
                        temporary.delete();
                        throw failure;
                    }
                }
                // The stream held more than the size limit.
                try {
                    output.close();
                } catch (Throwable e) {
                    temporary.delete();
                    throw e;
                }
                temporary.delete();
                return false;
            }
            boolean saved = false;
            try {
                output.close();
                // Only a complete, non-empty upload is decoded; the bounds-only decode reads
                // dimensions without allocating pixels.
                if (total != 0L && total == optional.longValue()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(temporary.getPath(), options);
                    int outWidth = options.outWidth;
                    if (1 <= outWidth && outWidth < 16001) {
                        int outHeight = options.outHeight;
                        // Example: 8000×8000 is exactly 64,000,000 pixels and passes, while
                        // 8001×8000 is rejected; the long multiply avoids int overflow.
                        if (1 <= outHeight && outHeight < 16001 && (long) outWidth * outHeight <= 64000000L) {
                            Bitmap bitmap = BitmapUtils.loadCenterCropped(temporary, 192, 192);
                            if (bitmap != null) {
                                // A failed write recycles the cropped bitmap and leaves the
                                // previous avatar fields untouched.
                                synchronized (this) {
                                    try {
                                        if (!Sleep.writeFileAtomicallyWith(getAvatarFile(context), new BitmapPngWriter(bitmap, 0))) {
                                            bitmap.recycle();
                                        } else {
                                            AerialPhoneLink.avatarFile = getAvatarFile(context);
                                            AerialPhoneLink.avatarBitmap = bitmap;
                                            saved = true;
                                        }
                                    } catch (Exception e) {
                                        bitmap.recycle();
                                        throw e;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                temporary.delete();
                throw e;
            }
            temporary.delete();
            return saved;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Reuses a live WebRouter. Otherwise it gets the token and tries ports 8790 to 8799,
     * publishing the first server that starts as WebRouter.instance. A server that fails to start
     * is stopped, with stop errors ignored, and the port is logged. Returns null when the token
     * cannot be obtained or all ten ports fail.
     */
    public synchronized WebRouter startServer(Context context) {
        WebRouter existing = WebRouter.instance;
        if (existing != null && existing.isAlive()) {
            return existing;
        }
        Object token;
        try {
            token = linkInstance.getToken(context);
        } catch (Throwable th) {
            token = Failures.createFailure(th);
        }
        Throwable except = token instanceof Failure ? ((Failure) token).exception : null;
        if (except == null) {
            String tokenValue = (String) token;
            for (int port = 8790; port < 8800; port++) {
                Context appContext = context.getApplicationContext();
                WebRouter server = new WebRouter(port, appContext, tokenValue);
                Object started;
                try {
                    server.start();
                    started = Unit.INSTANCE;
                } catch (Throwable th) {
                    started = Failures.createFailure(th);
                }
                if (!(started instanceof Failure)) {
                    WebRouter.instance = server;
                    return server;
                }
                try {
                    server.stop();
                } catch (Throwable th) {
                    Failures.createFailure(th);
                }
                Log.w("AerialPhone", "could not listen on " + port, ((Failure) started).exception);
            }
            return null;
        }
        Log.w("AerialPhone", "could not prepare the phone link", except);
        return null;
    }

    /**
     * Records the avatar path, then loads the image only if the file is 1 byte to 8 MiB and
     * decodes to exactly 192×192; any other case leaves avatarBitmap null.
     */
    public synchronized void loadAvatar(Context context) {
        File file = getAvatarFile(context);
        AerialPhoneLink.avatarFile = file;
        boolean isFile = file.isFile();
        Bitmap bitmap = null;
        if (isFile) {
            long length = file.length();
            if (1L <= length && length < 8388609L) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getPath(), options);
                AerialPhoneLink.avatarBitmap = options.outWidth == 192 && options.outHeight == 192
                        ? BitmapFactory.decodeFile(file.getPath()) : bitmap;
                return;
            }
        }
        AerialPhoneLink.avatarBitmap = null;
    }

    /**
     * A missing file counts as deleted; false is returned only when an existing file cannot be
     * removed, and in that case the fields are left as they were.
     */
    public synchronized boolean deleteAvatar(Context context) {
        File file = getAvatarFile(context);
        if (file.exists() && !file.delete()) {
            return false;
        }
        AerialPhoneLink.avatarFile = file;
        AerialPhoneLink.avatarBitmap = null;
        return true;
    }

    public String getPhonePageUrl(Context context) {
        String ip = getLocalIpAddress(context);
        if (ip != null) {
            WebRouter server = startServer(context);
            if (server != null) {
                return "http://" + ip + ":" + server.getListeningPort()
                        + "/" + server.basePath + "/";
            }
        }
        return null;
    }

    /**
     * A stored token is reused only when it has exactly 8 characters; anything else is replaced by
     * a new token saved in the phone_page preferences.
     */
    public synchronized String getToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("phone_page", 0);
        String token = null;
        String existing = prefs.getString("token", null);
        if (existing != null) {
            if (existing.length() == 8) {
                token = existing;
            }
            if (token != null) {
                return token;
            }
        }
        String generated = generateToken();
        prefs.edit().putString("token", generated).apply();
        return generated;
    }

    /**
     * When activeId names a known film, only that film is returned. Otherwise the current
     * selection is used: a known selectedId not already in it is put first, the list is cut to
     * three and saved without a day code. The list is then rotated so selectedId leads. Example:
     * [A, B, C] with D gives [D, A, B], and [A, B, C] with B gives [B, C, A].
     */
    public List getPlaylist(Context context, String activeId, String selectedId) {
        if (activeId != null) {
            Iterator iterator = selectionInstance.getAerials(context).iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!((CatalogueEntry) candidate).id.equals(activeId));
            CatalogueEntry target = (CatalogueEntry) candidate;
            if (target != null) {
                return Failures.listOf(target);
            }
        }
        // Locks this instance; getSelectedAerials also locks the receiver, and that re-entry is
        // allowed because Java monitors are reentrant.
        synchronized (this) {
            List current = getSelectedAerials(context);
            Iterable all = selectionInstance.getAerials(context);
            alreadySelected: {
                if (selectedId != null) {
                    notSelected: {
                        if (!current.isEmpty()) {
                            Iterator iterator = current.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break notSelected;
                                }
                            } while (!((CatalogueEntry) iterator.next()).id.equals(selectedId));
                            break alreadySelected;
                        }
                    }
                    Iterator iterator = all.iterator();
                    Object candidate;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (!((CatalogueEntry) candidate).id.equals(selectedId));
                    CatalogueEntry entry = (CatalogueEntry) candidate;
                    if (entry != null) {
                        // Put the newly picked film first and keep at most three.
                        current = CollectionOps.take(CollectionOps.plus(Failures.listOf(entry), current), 3);
                        ArrayList films = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(current, 10));
                        Iterator filmIterator = current.iterator();
                        while (filmIterator.hasNext()) {
                            films.add(((CatalogueEntry) filmIterator.next()).id);
                        }
                        saveSelection(context, null, films);
                    }
                }
            }
            // A null or absent selectedId leaves index at -1, so start stays 0 and the list is
            // returned unrotated.
            Iterator iterator = current.iterator();
            int start = 0;
            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (((CatalogueEntry) iterator.next()).id.equals(selectedId)) {
                    break;
                }
                index++;
            }
            if (index >= 0) {
                start = index;
            }
            // Rotate the list so that the selected film comes first.
            return CollectionOps.plus(CollectionOps.drop(start, current), CollectionOps.take(current, start));
        }
    }

    /**
     * Rethrows any throwable, checked ones included, without declaring it. The RuntimeException
     * return type only lets callers write throw sneakyThrow(th); the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
