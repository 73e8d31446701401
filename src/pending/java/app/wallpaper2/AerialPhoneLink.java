package app.wallpaper2;

import app.wallpaper.DownloadRequest;
import app.platform.PlatformCompat;
import aerial.sources.DisplayCompat;
import builders.MapBuilder;
import collections.ArrayUtils;
import collections.CollectionMappers;
import collections.CollectionOps;
import collections.EmptyList;
import collections.IntIterator;
import collections.MutableCollections;
import encoding.CompactEncoder;
import encoding.ModuleMatrix;
import errors.QrEncodeException;
import files.AtomicFiles;
import lists.SegmentList;
import maths.MathUtils;
import qrblocks.EcBlocks;
import qrcommon.BitArray;
import qrcommon.CharacterSetECI;
import qrcommon.EncoderSet;
import qrcommon.KnownCharsets;
import qrdecoder.EcBlock;
import qrdecoder.ErrorCorrectionLevel;
import qrdecoder.Mode;
import qrdecoder.Version;
import qrencoder.BlockPair;
import qrencoder.Encoder;
import qrencoder.MatrixTools;
import qrencoder.SegmentNode;
import qrhints.EncodeHintType;
import ranges.ColumnProgression;
import ranges.IntProgression;
import ranges.IntProgressionIterator;
import reedsolomon.GenericGF;
import reedsolomon.GenericGFPoly;
import result.Failure;
import result.Pair;
import result.ResultKt;
import result.Unit;
import streams.Closer;
import strings.StringBuilders;
import support.Failures;
import app.text.CharsetConstants;
import app.text.StringUtils;
import app.text.Strings;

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
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Ties the local WebRouter phone page to the selected aerial wallpaper set.
 */
public final class AerialPhoneLink {

    /**
     * getAerials reads this without a lock; volatile makes a list stored by one thread visible
     * whole to others.
     */
    public static volatile ArrayList cachedAerials;
    public static volatile Bitmap avatarBitmap;
    public static File avatarFile;
    public static final AerialPhoneLink defaultInstance = new AerialPhoneLink();
    public static final DownloadRequest thumbnailCache = new DownloadRequest(25);
    public static final AerialPhoneLink selectionInstance = new AerialPhoneLink();
    public static final AerialPhoneLink fileInstance = new AerialPhoneLink();
    public static final AerialPhoneLink linkInstance = new AerialPhoneLink();

    public AerialPhoneLink() {
    }

    /**
     * This single fixed path is shared by saveAvatar, loadAvatar and deleteAvatar.
     */
    public static File getAvatarFile(Context context) {
        return new File(context.getFilesDir(), "desktop-avatar.png");
    }

    /**
     * Returns null unless a router is already running with a live thread and an open socket, an
     * IPv4 address is found, and the port is in 1..65535. Unlike getPhonePageUrl, this never
     * starts the server, and the path carries no token.
     */
    public static String getGuardGuideUrl(Context context) {
        WebRouter server = WebRouter.instance;
        if (server != null) {
            if (server.serverSocket == null || server.serverThread == null || server.serverSocket.isClosed()
                    || !server.serverThread.isAlive()) {
                server = null;
            }
            if (server != null) {
                String host = getLocalIpAddress(context);
                int port;
                if (server.serverSocket == null) {
                    port = -1;
                } else {
                    port = server.serverSocket.getLocalPort();
                }
                if (host != null) {
                    // A null socket yields port -1, which this range check rejects along with a
                    // blank host.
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
     * Case-insensitive prefix match, lowered with Locale.ROOT so the device language cannot change
     * the result. Names starting with "wifi-aware" are rejected even though they start with
     * "wifi", and "en" also covers names like "en0".
     */
    public static boolean isWifiInterface(String name) {
        Locale locale = Locale.ROOT;
        String lower = name.toLowerCase(locale);
        List prefixes = ArrayUtils.listOf(new String[]{"eth", "wlan", "wifi", "en"});
        if (!prefixes.isEmpty()) {
            Iterator iterator = prefixes.iterator();
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
            } while (!Strings.startsWith(lower, (String) iterator.next()));
            if (!Strings.startsWith(lower, "wifi-aware")) {
                return true;
            }
        }
        return false;
    }

    public static String getLocalIpAddress(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) PlatformCompat.getSystemService(context,
                ConnectivityManager.class);
        Object activeResult;
        if (connectivity != null) {
            try {
                activeResult = DisplayCompat.getActiveNetwork(connectivity);
            } catch (Throwable th) {
                activeResult = Failures.createFailure(th);
            }
        } else {
            activeResult = null;
        }
        Network active = (Network) (activeResult instanceof Failure ? null : activeResult);
        Object empty = EmptyList.INSTANCE;
        Object networksResult;
        lookup: {
            if (connectivity != null) {
                try {
                    Network[] allNetworks = connectivity.getAllNetworks();
                    if (allNetworks != null) {
                        networksResult = ArrayUtils.toList(allNetworks);
                    } else {
                        networksResult = null;
                    }
                } catch (Throwable th) {
                    networksResult = Failures.createFailure(th);
                    // This failure skips the null-to-empty step; just below, it becomes the empty
                    // list either way.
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
        List ordered = CollectionOps.sortedWith(candidates, new CompositeComparator(0, active));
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
            // The active network is kept only when its capabilities can be read and show no VPN
            // transport. Any failure drops it.
            if (!(Boolean) (usableResult instanceof Failure ? fallback : usableResult)) {
                active = null;
            }
        } else {
            active = null;
        }
        // The active network goes last and need not be Wi-Fi or Ethernet. If it already is one, it
        // is simply tried twice.
        ArrayList withActive = CollectionOps.plus(ordered, Failures.listOfNotNull(active));
        int networkCount = withActive.size();
        int index = 0;
        InetAddress address;
        // Stops at the first network that yields a usable address, or with null once every network
        // has been tried.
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
                ArrayList addresses = new ArrayList<>(CollectionMappers.collectionSizeOrDefault(linkAddresses, 10));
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
                // match is null here when no address on this network passed, so the outer loop
                // moves on to the next network.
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
                // Only interfaces that are up, not loopback, and named like Wi-Fi or Ethernet are
                // considered.
                if (ni.isUp() && !ni.isLoopback()) {
                    String name = ni.getName();
                    if (isWifiInterface(name)) {
                        upInterfaces.add(item);
                    }
                }
            }
            Iterable sortedInterfaces = CollectionOps.sortedWith(upInterfaces, new FileComparator(1));
            ArrayList interfaceAddresses = new ArrayList<>();
            for (NetworkInterface ni : (Iterable<NetworkInterface>) sortedInterfaces) {
                Enumeration<InetAddress> inetAddresses = ni.getInetAddresses();
                ArrayList found = Collections.list(inetAddresses);
                MutableCollections.addAll(found, interfaceAddresses);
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
        // Interface errors are only logged; the method then returns null rather than throwing.
        Throwable error = ResultKt.exceptionOrNull(fallbackResult);
        if (error != null) {
            Log.w("AerialPhone", "could not inspect network interfaces", error);
        }
        return (String) (!(fallbackResult instanceof Failure) ? fallbackResult : null);
    }

    /**
     * Reads assets/aerials.json. Each video needs id, label, category, url and captions. A missing
     * or empty uhd or dv falls back to url, and a missing preview becomes an empty string. Any
     * failure, including a missing key, is rethrown unchanged. Captions follow the default locale
     * at load time, and getAerials keeps that first result.
     */
    public static ArrayList loadAerials(Context context) {
        try {
            boolean chinese = Locale.getDefault().getLanguage().equals("zh");
            InputStream stream = context.getAssets().open("aerials.json");
            InputStreamReader inputStreamReader = new InputStreamReader(stream, CharsetConstants.UTF_8);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
            String json;
            try {
                json = Failures.readText(bufferedReader);
            } catch (Throwable e) {
                // On a read failure the reader is closed while the read error stays the one
                // thrown. Closing the reader also closes the asset stream.
                Closer.closeFinally(bufferedReader, e);
                throw e;
            }
            bufferedReader.close();
            JSONArray videos = new JSONObject(json).getJSONArray("videos");
            IntProgression indices = MathUtils.until(0, videos.length());
            ArrayList list = new ArrayList<>(CollectionMappers.collectionSizeOrDefault(indices, 10));
            Iterator iterator = indices.iterator();
            while (((IntProgressionIterator) iterator).hasNext) {
                JSONObject v = videos.getJSONObject(((IntIterator) iterator).nextInt());
                JSONArray captionRows = v.getJSONArray("captions");
                String id = v.getString("id");
                String label = v.getString("label");
                String category = v.getString("category");
                String url = v.getString("url");
                String uhd = v.optString("uhd");
                if (uhd.length() == 0) {
                    uhd = v.getString("url");
                }
                String dv = v.optString("dv");
                if (dv.length() == 0) {
                    dv = v.getString("url");
                }
                String preview = v.optString("preview");
                IntProgression captionIndices = MathUtils.until(0, captionRows.length());
                ArrayList captions = new ArrayList<>(CollectionMappers.collectionSizeOrDefault(captionIndices, 10));
                Iterator iterator2 = captionIndices.iterator();
                while (((IntProgressionIterator) iterator2).hasNext) {
                    JSONArray row = captionRows.getJSONArray(((IntIterator) iterator2).nextInt());
                    // Each caption row is [time, Chinese text, other text], and the time must be
                    // an integer.
                    Integer time = row.getInt(0);
                    // Column 1 holds the Chinese caption, column 2 the other one.
                    String caption = row.getString(chinese ? 1 : 2);
                    String normalized = Strings.normalizeSpaces(caption, '\u00a0');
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
     * Builds one character per step of the range from a 31-symbol alphabet that has no 0, 1, i, l
     * or o. Eight characters give 31^8, about 8.5 × 10^11, combinations.
     */
    public static String generateToken() {
        Random random = new SecureRandom();
        IntProgression range = new ColumnProgression(1, 8, 1);
        ArrayList result = new ArrayList<>(CollectionMappers.collectionSizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (((IntProgressionIterator) iterator).hasNext) {
            ((IntIterator) iterator).nextInt();
            // The bound 31 must equal the alphabet length. getToken keeps only stored tokens of
            // length 8, so the range and that check must agree.
            result.add(Character.valueOf("abcdefghjkmnpqrstuvwxyz23456789".charAt(random.nextInt(31))));
        }
        return CollectionOps.joinToString(result, "", null, null, null, 62);
    }

    /**
     * Encodes text as a QR code and draws it with size pixels per module.
     */
    public static Bitmap createQrBitmap(int size, int quietModules, String text) {
        try {
            MapBuilder hints = new MapBuilder();
            Integer margin = quietModules;
            EncodeHintType marginHint = EncodeHintType.MARGIN;
            hints.put(marginHint, margin);
            ErrorCorrectionLevel medium = ErrorCorrectionLevel.M;
            EncodeHintType ecHint = EncodeHintType.ERROR_CORRECTION;
            hints.put(ecHint, medium);
            // Only text with a character above 0x7F gets the UTF-8 character set hint. Plain ASCII
            // is encoded with Encoder.DEFAULT_BYTE_MODE_ENCODING and gets no ECI header.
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
            MapBuilder built = hints.build();
            if (text.isEmpty()) {
                throw new IllegalArgumentException("Found empty contents");
            }
            // Only margin, error correction and, for non-ASCII text, the character set are put
            // into the hints. So gs1 and compact stay false, and the version and mask pattern are
            // chosen automatically.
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
            Charset defaultCharset = Encoder.DEFAULT_BYTE_MODE_ENCODING;
            EncodeHintType gs1Hint = EncodeHintType.GS1_FORMAT;
            boolean gs1;
            if (built.containsKey(gs1Hint) && Boolean.parseBoolean(built.get(gs1Hint).toString())) {
                gs1 = true;
            } else {
                gs1 = false;
            }
            EncodeHintType compactHint = EncodeHintType.QR_COMPACT;
            int compact = built.containsKey(compactHint) && Boolean.parseBoolean(built.get(compactHint).toString()) ? 1 : 0;
            boolean hasCharset = built.containsKey(charsetHint);
            Charset charset;
            if (hasCharset) {
                try {
                    charset = Charset.forName(built.get(charsetHint).toString());
                } catch (UnsupportedCharsetException e) {
                    // An unsupported character set name falls back to the default encoding instead
                    // of failing.
                    charset = defaultCharset;
                }
            } else {
                charset = defaultCharset;
            }
            BitArray bits;
            Version version;
            if (compact != 0) {
                Charset priorityCharset = charset.equals(defaultCharset) ? null : charset;
                CompactEncoder encoder = new CompactEncoder();
                encoder.text = text;
                encoder.gs1 = gs1;
                encoder.encoders = new EncoderSet(text, priorityCharset);
                encoder.ecLevel = ecLevel;
                ErrorCorrectionLevel level = (ErrorCorrectionLevel) encoder.ecLevel;
                Version[] versions = {CompactEncoder.versionFor(1), CompactEncoder.versionFor(2),
                        CompactEncoder.versionFor(3)};
                SegmentList[] results = {encoder.encodeFor(versions[0]), encoder.encodeFor(versions[1]),
                        encoder.encodeFor(versions[2])};
                // Keeps the smallest bit count that fits its version class. The strict comparison
                // keeps the earlier class on a tie, and if no class fits, encoding fails.
                int best = -1;
                int smallest = Integer.MAX_VALUE;
                for (int i = 0; i < 3; i++) {
                    SegmentList candidate = results[i];
                    int bitCount = candidate.sizeFor((Version) candidate.version);
                    if (Encoder.willFit(bitCount, versions[i], level) && bitCount < smallest) {
                        smallest = bitCount;
                        best = i;
                    }
                }
                if (best < 0) {
                    throw new QrEncodeException("Data too big for any version");
                }
                SegmentList result = results[best];
                bits = new BitArray();
                ArrayList nodes = (ArrayList) result.nodes;
                int count = nodes.size();
                int i = 0;
                while (i < count) {
                    Object item = nodes.get(i);
                    i++;
                    SegmentNode node = (SegmentNode) item;
                    int charsetIndex = node.charsetIndex;
                    SegmentList owner = node.list;
                    CompactEncoder ownerEncoder = (CompactEncoder) owner.owner;
                    Mode mode = node.mode;
                    bits.appendBits(mode.bits, 4);
                    int characterLength = node.characterLength;
                    if (characterLength > 0) {
                        bits.appendBits(node.characterCountIndicator(),
                                mode.getCharacterCountBits((Version) owner.version));
                    }
                    if (mode == Mode.ECI) {
                        Charset eciCharset = ((EncoderSet) ownerEncoder.encoders).encoders[charsetIndex].charset();
                        bits.appendBits(((CharacterSetECI) CharacterSetECI.NAME_TO_ECI.get(eciCharset.name())).values[0], 8);
                        continue;
                    }
                    if (characterLength > 0) {
                        String source = (String) ownerEncoder.text;
                        int from = node.fromPosition;
                        Encoder.appendBytes(source.substring(from, characterLength + from), mode, bits,
                                ((EncoderSet) ownerEncoder.encoders).encoders[charsetIndex].charset());
                    }
                }
                version = (Version) result.version;
            } else {
                Charset shiftJis = KnownCharsets.SHIFT_JIS_CHARSET;
                Mode byteMode = Mode.BYTE;
                Mode mode;
                if (shiftJis == null || !shiftJis.equals(charset) || !Encoder.isOnlyDoubleByteKanji(text)) {
                    int hasAlphanumeric = 0;
                    int hasNumeric = 0;
                    int i = 0;
                    while (true) {
                        if (i < text.length()) {
                            char c = text.charAt(i);
                            if (c >= '0' && c <= '9') {
                                hasNumeric = 1;
                                i++;
                                continue;
                            }
                            int[] table = Encoder.ALPHANUMERIC_TABLE;
                            if ((c < '`' ? table[c] : -1) != -1) {
                                hasAlphanumeric = 1;
                                i++;
                                continue;
                            }
                        } else {
                            if (hasAlphanumeric != 0) {
                                mode = Mode.ALPHANUMERIC;
                                break;
                            }
                            if (hasNumeric != 0) {
                                mode = Mode.NUMERIC;
                                break;
                            }
                        }
                        mode = byteMode;
                        break;
                    }
                } else {
                    mode = Mode.KANJI;
                }
                // In byte mode with an explicit charset that has an ECI number, the ECI indicator
                // 0111 and an 8-bit ECI value come first. A GS1 request adds the FNC1 indicator
                // 0101, and the mode indicator always follows.
                BitArray header = new BitArray();
                if (mode == byteMode && hasCharset) {
                    CharacterSetECI eci = (CharacterSetECI) CharacterSetECI.NAME_TO_ECI.get(charset.name());
                    if (eci != null) {
                        header.appendBits(7, 4);
                        header.appendBits(eci.values[0], 8);
                    }
                }
                if (gs1) {
                    header.appendBits(5, 4);
                }
                header.appendBits(mode.bits, 4);
                BitArray data = new BitArray();
                Encoder.appendBytes(text, mode, data, charset);
                EncodeHintType versionHint = EncodeHintType.QR_VERSION;
                // The bit count depends on the version, because the character count field can
                // widen at versions 10 and 27; in byte mode it is 8 bits up to version 9 and 16
                // bits from version 10. So the first pass sizes the count field for version 1 and
                // finds a version that holds that total. Then the total is recomputed with that
                // version's count width.
                if (!built.containsKey(versionHint)) {
                    Version provisional = Version.getVersionForNumber(1);
                    int headerSize = header.size;
                    int provisionalBits = mode.getCharacterCountBits(provisional) + headerSize + data.size;
                    int candidate = 1;
                    search: while (true) {
                        if (candidate > 40) {
                            throw new QrEncodeException("Data too big");
                        }
                        Version estimate = Version.getVersionForNumber(candidate);
                        if (Encoder.willFit(provisionalBits, estimate, ecLevel)) {
                            int estimateHeader = header.size;
                            int neededBits = mode.getCharacterCountBits(estimate) + estimateHeader + data.size;
                            // The second search starts again at version 1 and stops at the
                            // smallest version that fits the recomputed size. If nothing up to 40
                            // fits, encoding fails.
                            for (int number = 1; number <= 40; number++) {
                                version = Version.getVersionForNumber(number);
                                if (Encoder.willFit(neededBits, version, ecLevel)) {
                                    break search;
                                }
                            }
                            throw new QrEncodeException("Data too big");
                        }
                        candidate++;
                    }
                } else {
                    version = Version.getVersionForNumber(Integer.parseInt(built.get(versionHint).toString()));
                    int headerSize = header.size;
                    if (!Encoder.willFit(mode.getCharacterCountBits(version) + headerSize + data.size, version, ecLevel)) {
                        throw new QrEncodeException("Data too big for requested version");
                    }
                }
                bits = new BitArray();
                int headerSize = header.size;
                bits.ensureCapacity(headerSize);
                for (int i = 0; i < headerSize; i++) {
                    bits.appendBit(header.get(i));
                }
                int numLetters;
                // Byte mode counts encoded bytes rather than characters, so "é" adds 2 to the
                // count in UTF-8. The other modes count characters.
                if (mode == byteMode) {
                    numLetters = data.getSizeInBytes();
                } else {
                    numLetters = text.length();
                }
                int countBits = mode.getCharacterCountBits(version);
                // The count must fit its field: with 8 count bits at most 255 is allowed, and the
                // message reports 2^bits − 1.
                int limit = 1 << countBits;
                if (numLetters >= limit) {
                    throw new QrEncodeException(numLetters + " is bigger than " + --limit);
                }
                bits.appendBits(numLetters, countBits);
                int dataSize = data.size;
                bits.ensureCapacity(bits.size + dataSize);
                for (int i = 0; i < dataSize; i++) {
                    bits.appendBit(data.get(i));
                }
            }
            // Data capacity is the version's codewords minus all EC codewords. Version 1 at level
            // M has 26 codewords in one block with 10 EC, which leaves 16 data bytes, or 128 bits.
            EcBlocks ecBlocks = version.ecBlocks[ecLevel.ordinal()];
            int totalBytes = version.totalCodewords;
            int ecPerBlock = ecBlocks.ecCodewordsPerBlock;
            EcBlock[] blockGroups = (EcBlock[]) ecBlocks.blocks;
            int blockCount = 0;
            for (EcBlock block : blockGroups) {
                blockCount += block.count;
            }
            int dataBytes = totalBytes - blockCount * ecPerBlock;
            int capacity = dataBytes * 8;
            if (bits.size > capacity) {
                throw new QrEncodeException("data bits cannot fit in the QR Code" + bits.size + " > " + capacity);
            }
            // Up to four zero bits end the data, fewer when capacity is reached first. Zero bits
            // then fill up to a byte boundary.
            for (int i = 0; i < 4 && bits.size < capacity; i++) {
                bits.appendBit(false);
            }
            int remainder = bits.size & 7;
            if (remainder > 0) {
                for (; remainder < 8; remainder++) {
                    bits.appendBit(false);
                }
            }
            // The remaining data bytes alternate 236 and 17, starting with 236. With 16 data bytes
            // and 13 used, 236, 17, 236 are appended.
            int padBytes = dataBytes - bits.getSizeInBytes();
            for (int i = 0; i < padBytes; i++) {
                bits.appendBits((i & 1) == 0 ? 236 : 17, 8);
            }
            if (bits.size != capacity) {
                throw new QrEncodeException("Bits size does not equal capacity");
            }
            int numBlocks = 0;
            for (EcBlock block : blockGroups) {
                numBlocks += block.count;
            }
            if (bits.getSizeInBytes() != dataBytes) {
                throw new QrEncodeException("Number of bits and data bytes does not match");
            }
            ArrayList blocks = new ArrayList<>(numBlocks);
            int blockId = 0;
            int dataOffset = 0;
            int maxDataBytes = 0;
            int maxEcBytes = 0;
            while (blockId < numBlocks) {
                int[] dataBytesInBlock = new int[1];
                int[] ecBytesInBlock = new int[1];
                if (blockId >= numBlocks) {
                    throw new QrEncodeException("Block ID too large");
                }
                // Splits the data into blocks. The last totalBytes % numBlocks blocks each carry
                // one extra data byte, and every block has the same EC count. Version 5-Q has 134
                // codewords in 4 blocks with 62 data bytes: 2 blocks of 15 data and 2 of 16, each
                // with 18 EC bytes, so 2 × 33 + 2 × 34 = 134.
                int group2Blocks = totalBytes % numBlocks;
                int group1Blocks = numBlocks - group2Blocks;
                int group1Total = totalBytes / numBlocks;
                int group1Data = dataBytes / numBlocks;
                int group2Data = group1Data + 1;
                int group1Ec = group1Total - group1Data;
                int group2Ec = group1Total + 1 - group2Data;
                if (group1Ec != group2Ec) {
                    throw new QrEncodeException("EC bytes mismatch");
                }
                if (numBlocks != group1Blocks + group2Blocks) {
                    throw new QrEncodeException("RS blocks mismatch");
                }
                if (totalBytes != (group2Data + group2Ec) * group2Blocks + (group1Data + group1Ec) * group1Blocks) {
                    throw new QrEncodeException("Total bytes mismatch");
                }
                if (blockId < group1Blocks) {
                    dataBytesInBlock[0] = group1Data;
                    ecBytesInBlock[0] = group1Ec;
                } else {
                    dataBytesInBlock[0] = group2Data;
                    ecBytesInBlock[0] = group2Ec;
                }
                int blockDataSize = dataBytesInBlock[0];
                byte[] blockData = new byte[blockDataSize];
                // Reads the block's bytes from the padded bit stream, most significant bit first,
                // starting dataOffset bytes in. The offset grows by each block's data size, so the
                // blocks cover the stream in order with no gap or overlap.
                int bitOffset = dataOffset * 8;
                for (int i = 0; i < blockDataSize; i++) {
                    int value = 0;
                    for (int j = 0; j < 8; j++) {
                        if (bits.get(bitOffset)) {
                            value = 1 << 7 - j | value;
                        }
                        bitOffset++;
                    }
                    blockData[i] = (byte) value;
                }
                int ecSize = ecBytesInBlock[0];
                int totalSize = blockDataSize + ecSize;
                int[] toEncode = new int[totalSize];
                for (int i = 0; i < blockDataSize; i++) {
                    toEncode[i] = blockData[i] & 0xff;
                }
                // Reed-Solomon error correction over the QR code field.
                GenericGF field = GenericGF.QR_CODE_FIELD_256;
                // generators[d] is the generator polynomial of degree d. It is built by
                // multiplying generators[d-1] by (x + α^(d-1+generatorBase)), with coefficients
                // stored highest degree first, and generators[0] is 1. The list is rebuilt for
                // every block, so only ecSize decides the result.
                ArrayList generators = new ArrayList<>();
                generators.add(new GenericGFPoly(field, new int[]{1}));
                if (ecSize == 0) {
                    throw new IllegalArgumentException("No error correction bytes");
                }
                int dataCount = totalSize - ecSize;
                if (dataCount <= 0) {
                    throw new IllegalArgumentException("No data bytes provided");
                }
                if (ecSize >= generators.size()) {
                    GenericGFPoly last = (GenericGFPoly) generators.get(generators.size() - 1);
                    for (int degree = generators.size(); degree <= ecSize; degree++) {
                        int[] factor = new int[2];
                        factor[0] = 1;
                        int expIndex = degree - 1 + field.generatorBase;
                        factor[1] = field.expTable[expIndex];
                        if (factor[0] == 0) {
                            int firstNonZero;
                            for (firstNonZero = 1; firstNonZero < 2 && factor[firstNonZero] == 0; firstNonZero++) {}
                            if (firstNonZero == 2) {
                                factor = new int[]{0};
                            } else {
                                int length = 2 - firstNonZero;
                                int[] trimmed = new int[length];
                                System.arraycopy(factor, firstNonZero, trimmed, 0, length);
                                factor = trimmed;
                            }
                        }
                        GenericGF lastField = last.field;
                        if (!lastField.equals(field)) {
                            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                        }
                        if (!last.isZero() && factor[0] != 0) {
                            int[] lastCoefficients = last.coefficients;
                            int length = lastCoefficients.length;
                            int factorLength = factor.length;
                            int[] product = new int[length + factorLength - 1];
                            for (int i = 0; i < length; i++) {
                                int coefficient = lastCoefficients[i];
                                for (int j = 0; j < factorLength; j++) {
                                    product[i + j] ^= lastField.multiply(coefficient, factor[j]);
                                }
                            }
                            last = new GenericGFPoly(lastField, product);
                        } else {
                            last = lastField.zero;
                        }
                        generators.add(last);
                    }
                }
                GenericGFPoly generator = (GenericGFPoly) generators.get(ecSize);
                // The block's data bytes form the message polynomial, highest degree first.
                // Leading zero bytes are trimmed to keep the polynomial in normal form, and an
                // all-zero block becomes the single coefficient 0.
                int[] infoCoefficients = new int[dataCount];
                System.arraycopy(toEncode, 0, infoCoefficients, 0, dataCount);
                if (dataCount == 0) {
                    throw new IllegalArgumentException();
                }
                if (dataCount > 1 && infoCoefficients[0] == 0) {
                    int firstNonZero;
                    for (firstNonZero = 1; firstNonZero < dataCount && infoCoefficients[firstNonZero] == 0; firstNonZero++) {}
                    if (firstNonZero == dataCount) {
                        infoCoefficients = new int[]{0};
                    } else {
                        int length = dataCount - firstNonZero;
                        int[] trimmed = new int[length];
                        System.arraycopy(infoCoefficients, firstNonZero, trimmed, 0, length);
                        infoCoefficients = trimmed;
                    }
                }
                if (ecSize < 0) {
                    throw new IllegalArgumentException();
                }
                int infoLength = infoCoefficients.length;
                // Appending ecSize zero coefficients multiplies the message by x^ecSize. The
                // remainder of dividing that by the generator is the EC byte sequence.
                int[] shifted = new int[infoLength + ecSize];
                for (int i = 0; i < infoLength; i++) {
                    shifted[i] = field.multiply(infoCoefficients[i], 1);
                }
                GenericGFPoly remainderPoly = new GenericGFPoly(field, shifted);
                GenericGF generatorField = generator.field;
                int[] generatorCoefficients = generator.coefficients;
                boolean sameField = field.equals(generatorField);
                GenericGFPoly zero = field.zero;
                if (!sameField) {
                    throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                }
                if (generator.isZero()) {
                    throw new IllegalArgumentException("Divide by 0");
                }
                int generatorDegree = generator.getDegree();
                int leadingTerm = generatorCoefficients[generatorCoefficients.length - 1 - generatorDegree];
                if (leadingTerm == 0) {
                    throw new ArithmeticException();
                }
                // This is the multiplicative inverse through the log tables, α^(size-1-log t);
                // with size 256, a leading term of α^3 gives α^252. Every factor multiplied in
                // above has leading coefficient 1, so the generator's leading term is 1 and so is
                // its inverse.
                int inverseLeading = field.expTable[field.size - field.logTable[leadingTerm] - 1];
                GenericGFPoly quotient = zero;
                GenericGFPoly term;
                // Long division. Each pass scales the generator to cancel the remainder's leading
                // term, and addOrSubtract is XOR in GF(2^8), so the remainder's degree drops until
                // it is below the generator's.
                for (; remainderPoly.getDegree() >= generator.getDegree() && !remainderPoly.isZero();
                        remainderPoly = remainderPoly.addOrSubtract(term)) {
                    int degreeDifference = remainderPoly.getDegree() - generator.getDegree();
                    int remainderDegree = remainderPoly.getDegree();
                    int[] remainderCoefficients = remainderPoly.coefficients;
                    int scale = field.multiply(remainderCoefficients[remainderCoefficients.length - 1 - remainderDegree],
                            inverseLeading);
                    GenericGF termField = generator.field;
                    if (degreeDifference < 0) {
                        throw new IllegalArgumentException();
                    }
                    if (scale == 0) {
                        term = termField.zero;
                    } else {
                        int length = generatorCoefficients.length;
                        int[] product = new int[length + degreeDifference];
                        for (int i = 0; i < length; i++) {
                            product[i] = termField.multiply(generatorCoefficients[i], scale);
                        }
                        term = new GenericGFPoly(termField, product);
                    }
                    if (degreeDifference < 0) {
                        throw new IllegalArgumentException();
                    }
                    GenericGFPoly monomial;
                    if (scale == 0) {
                        monomial = zero;
                    } else {
                        degreeDifference++;
                        int[] monomialCoefficients = new int[degreeDifference];
                        monomialCoefficients[0] = scale;
                        monomial = new GenericGFPoly(field, monomialCoefficients);
                    }
                    quotient = quotient.addOrSubtract(monomial);
                }
                int[] ecCoefficients = (new GenericGFPoly[]{quotient, remainderPoly})[1].coefficients;
                // When the remainder's top coefficients vanish it has fewer than ecSize terms, and
                // zeros go in front so the EC bytes stay right-aligned. With ecSize 10 and a
                // 9-term remainder, the first EC byte is 0.
                int padding = ecSize - ecCoefficients.length;
                for (int i = 0; i < padding; i++) {
                    toEncode[dataCount + i] = 0;
                }
                System.arraycopy(ecCoefficients, 0, toEncode, dataCount + padding, ecCoefficients.length);
                byte[] ecBytes = new byte[ecSize];
                for (int i = 0; i < ecSize; i++) {
                    ecBytes[i] = (byte) toEncode[blockDataSize + i];
                }
                blocks.add(new BlockPair(blockData, ecBytes));
                maxDataBytes = Math.max(maxDataBytes, blockDataSize);
                maxEcBytes = Math.max(maxEcBytes, ecSize);
                dataOffset += dataBytesInBlock[0];
                blockId++;
            }
            if (dataBytes != dataOffset) {
                throw new QrEncodeException("Data bytes does not match offset");
            }
            // Interleaves column by column: byte i of every block, then byte i+1. Blocks of the
            // shorter group run out one column early, so the extra data bytes of the longer blocks
            // come last. All EC bytes follow in the same order after the data.
            BitArray interleaved = new BitArray();
            for (int i = 0; i < maxDataBytes; i++) {
                int blockTotal = blocks.size();
                int j = 0;
                while (j < blockTotal) {
                    Object item = blocks.get(j);
                    j++;
                    byte[] blockBytes = ((BlockPair) item).dataBytes;
                    if (i < blockBytes.length) {
                        interleaved.appendBits(blockBytes[i], 8);
                    }
                }
            }
            for (int i = 0; i < maxEcBytes; i++) {
                int blockTotal = blocks.size();
                int j = 0;
                while (j < blockTotal) {
                    Object item = blocks.get(j);
                    j++;
                    byte[] blockBytes = ((BlockPair) item).errorCorrectionBytes;
                    if (i < blockBytes.length) {
                        interleaved.appendBits(blockBytes[i], 8);
                    }
                }
            }
            if (totalBytes != interleaved.getSizeInBytes()) {
                throw new QrEncodeException(StringBuilders.of(totalBytes, "Interleaving error: ", " and ")
                        .append(interleaved.getSizeInBytes()).append(" differ.").toString());
            }
            // The side length in modules is 4 × version + 17: 21 for version 1, 177 for version
            // 40.
            int dimension = version.versionNumber * 4 + 17;
            ModuleMatrix matrix = new ModuleMatrix(dimension, dimension);
            int height = matrix.height;
            int width = matrix.width;
            EncodeHintType maskHint = EncodeHintType.QR_MASK_PATTERN;
            int maskPattern;
            if (built.containsKey(maskHint)) {
                int requested = Integer.parseInt(built.get(maskHint).toString());
                // A requested mask outside 0..7 is ignored, and the lowest-penalty mask is chosen
                // instead.
                maskPattern = (requested >= 0 && requested < 8 ? 1 : 0) == 0 ? -1 : requested;
            } else {
                maskPattern = -1;
            }
            if (maskPattern == -1) {
                // Pick the mask pattern with the lowest penalty score.
                maskPattern = -1;
                int minPenalty = Integer.MAX_VALUE;
                // Each candidate mask is drawn into the same matrix and scored, and the strict
                // comparison keeps the lowest-numbered mask on a tie. The score adds the run rule
                // in both directions, 3 per 2×2 block of one color (overlapping blocks each
                // count), 40 per dark-light 1:1:3:1:1 pattern with four light modules on either
                // side, and the balance term below.
                for (int candidate = 0; candidate < 8; candidate++) {
                    MatrixTools.buildMatrix(interleaved, ecLevel, version, candidate, matrix);
                    int horizontal = MatrixTools.maskPenaltyRule1(matrix, true);
                    int penalty = MatrixTools.maskPenaltyRule1(matrix, false) + horizontal;
                    byte[][] cells = (byte[][]) matrix.cells;
                    int boxes = 0;
                    for (int y = 0; y < height - 1; y++) {
                        byte[] row = cells[y];
                        int next;
                        for (int x = 0; x < width - 1; x = next) {
                            byte value = row[x];
                            next = x + 1;
                            if (value == row[next]) {
                                byte[] rowBelow = cells[y + 1];
                                if (value == rowBelow[x] && value == rowBelow[next]) {
                                    boxes++;
                                }
                            }
                        }
                    }
                    int penalty2 = boxes * 3 + penalty;
                    int finderLike = 0;
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            byte[] row = cells[y];
                            int end = x + 6;
                            if (end < width && (row[x] == 1 && row[x + 1] == 0 && row[x + 2] == 1 && row[x + 3] == 1
                                    && row[x + 4] == 1 && row[x + 5] == 0 && row[end] == 1)) {
                                int from = x - 4;
                                int whiteBefore;
                                checkBefore: {
                                    // Four light modules before the pattern count as a match on
                                    // their own; otherwise the four after are checked. A window
                                    // that would run past the edge never counts as light.
                                    if (from >= 0 && row.length >= x) {
                                        while (true) {
                                            if (from >= x) {
                                                whiteBefore = 1;
                                                break checkBefore;
                                            }
                                            if (row[from] == 1) {
                                                break;
                                            }
                                            from++;
                                        }
                                    }
                                    whiteBefore = 0;
                                }
                                if (whiteBefore == 0) {
                                    int afterFrom = x + 7;
                                    int afterTo = x + 11;
                                    int whiteAfter;
                                    checkAfter: {
                                        if (afterFrom >= 0 && row.length >= afterTo) {
                                            while (true) {
                                                if (afterFrom >= afterTo) {
                                                    whiteAfter = 1;
                                                    break checkAfter;
                                                }
                                                if (row[afterFrom] == 1) {
                                                    break;
                                                }
                                                afterFrom++;
                                            }
                                        }
                                        whiteAfter = 0;
                                    }
                                    if (whiteAfter != 0) {
                                        finderLike++;
                                    }
                                } else {
                                    finderLike++;
                                }
                            }
                            int lowest = y + 6;
                            if (lowest < height && cells[y][x] == 1 && cells[y + 1][x] == 0 && cells[y + 2][x] == 1
                                    && cells[y + 3][x] == 1 && cells[y + 4][x] == 1 && cells[y + 5][x] == 0
                                    && cells[lowest][x] == 1) {
                                int aboveFrom = y - 4;
                                int whiteAbove;
                                checkAbove: {
                                    if (aboveFrom >= 0 && cells.length >= y) {
                                        while (true) {
                                            if (aboveFrom >= y) {
                                                whiteAbove = 1;
                                                break checkAbove;
                                            }
                                            if (cells[aboveFrom][x] == 1) {
                                                break;
                                            }
                                            aboveFrom++;
                                        }
                                    }
                                    whiteAbove = 0;
                                }
                                if (whiteAbove == 0) {
                                    int belowFrom = y + 7;
                                    int belowTo = y + 11;
                                    int whiteBelow;
                                    checkBelow: {
                                        if (belowFrom >= 0 && cells.length >= belowTo) {
                                            while (true) {
                                                if (belowFrom >= belowTo) {
                                                    whiteBelow = 1;
                                                    break checkBelow;
                                                }
                                                if (cells[belowFrom][x] == 1) {
                                                    break;
                                                }
                                                belowFrom++;
                                            }
                                        }
                                        whiteBelow = 0;
                                    }
                                    if (whiteBelow == 0) {
                                        continue;
                                    }
                                }
                                finderLike++;
                            }
                        }
                    }
                    int penalty3 = finderLike * 40 + penalty2;
                    int dark = 0;
                    for (int y = 0; y < height; y++) {
                        byte[] row = cells[y];
                        for (int x = 0; x < width; x++) {
                            if (row[x] == 1) {
                                dark++;
                            }
                        }
                    }
                    int cellCount = height * width;
                    // The balance penalty is 10 for each full 5% that the dark share is away from
                    // 50%. A 21×21 matrix with 260 dark cells of 441 gives |520 − 441| × 10 / 441
                    // = 1, so 10 points; integer division drops partial steps.
                    int total = Math.abs(dark * 2 - cellCount) * 10 / cellCount * 10 + penalty3;
                    if (total < minPenalty) {
                        minPenalty = total;
                        maskPattern = candidate;
                    }
                }
            }
            MatrixTools.buildMatrix(interleaved, ecLevel, version, maskPattern, matrix);
            // The bit matrix is asked for exactly the padded size, so multiple is 1 and
            // leftPadding and topPadding equal quietZone. That gives one cell per module with
            // quietZone light cells on each side; scaling to pixels happens later with size.
            int doubledQuiet = quietZone * 2;
            int paddedWidth = width + doubledQuiet;
            int paddedHeight = doubledQuiet + height;
            int outputWidth = Math.max(0, paddedWidth);
            int outputHeight = Math.max(0, paddedHeight);
            int multiple = Math.min(outputWidth / paddedWidth, outputHeight / paddedHeight);
            int leftPadding = (outputWidth - width * multiple) / 2;
            int topPadding = (outputHeight - height * multiple) / 2;
            if (outputWidth < 1 || outputHeight < 1) {
                throw new IllegalArgumentException("Both dimensions must be greater than 0");
            }
            // Each row is packed into 32-bit words, with cell x in bit x & 31 of word x / 32. A
            // 29-cell row fits in one word.
            int rowSize = (outputWidth + 31) / 32;
            int[] words = new int[rowSize * outputHeight];
            int inputY = 0;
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
            // The bitmap is square, outputWidth × size pixels a side, and both loops use
            // outputWidth because the matrix is square. Version 1 with a 4-module quiet zone gives
            // 29 cells, which is 232 pixels at size 8. -16777216 is opaque black and -1 is opaque
            // white.
            int pixels = outputWidth * size;
            Bitmap bitmap = Bitmap.createBitmap(pixels, pixels, Bitmap.Config.ARGB_8888);
            for (int y = 0; y < outputWidth; y++) {
                for (int x = 0; x < outputWidth; x++) {
                    if (((words[x / 32 + y * rowSize] >>> (x & 0x1f) & 1) != 0 ? 1 : 0) != 0) {
                        for (int dy = 0; dy < size; dy++) {
                            for (int dx = 0; dx < size; dx++) {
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
     * Film ids are joined with commas, so an id containing a comma would come back split in
     * getSelectedAerials. A null dayCode leaves the stored day as it was, and apply() writes
     * asynchronously.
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
     * Double-checked loading: the volatile read skips the lock once the catalogue is cached, and
     * the re-read inside the lock stops a waiting caller from loading again. If loading throws,
     * nothing is cached and the next call retries.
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
     * Returns the stored films in stored order, skipping empty parts and ids no longer in the
     * catalogue; duplicates in the stored string are kept. When nothing matches, one film is taken
     * from the wallpaper state or at random and saved with the day code, so the result is never
     * empty.
     */
    public synchronized List getSelectedAerials(Context context) {
        List aerials = selectionInstance.getAerials(context);
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("aerial_set", 0);
        Object found = null;
        String raw = prefs.getString("films", null);
        Iterable stored;
        if (raw != null) {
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
        Object daytimeCode;
        try {
            daytimeCode = AerialWallpaperState.currentFilm();
            if (daytimeCode == null) {
                daytimeCode = AerialWallpaperState.fallbackFilm();
            }
        } catch (Throwable th) {
            daytimeCode = Failures.createFailure(th);
        }
        // A failure reading the wallpaper state is treated like having no current film.
        Pair pair = (Pair) (daytimeCode instanceof Failure ? null : daytimeCode);
        CatalogueEntry chosen;
        if (pair != null) {
            String filmId = (String) pair.first;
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
        saveSelection(context, (String) thumbnailCache.value(), chosenIds);
        return Failures.listOf(chosen);
    }

    /**
     * optional is the declared upload length and must be 1..8 MiB (8,388,608 bytes), or false is
     * returned. At most that many bytes are copied into a uniquely named cache file. The image
     * header must then report sides of 1..16000 and at most 64,000,000 pixels before the scaled
     * decode at 192, 192 is written. The temporary file is deleted on every path, and I/O errors
     * are rethrown unchanged.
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
                        if (total >= optional) {
                            break copy;
                        }
                        // Each read asks for no more than the bytes still declared, so data past
                        // the declared length is never consumed.
                        int count = input.read(buffer, 0, (int) Math.min(8192, optional.longValue() - total));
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
                    try {
                        Closer.closeFinally(output, e);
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
                // Only a copy of exactly the declared, non-zero length goes on to decoding; a
                // stream that ended early leaves total short.
                if (total != 0L && total == optional.longValue()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    // A bounds-only decode reads just the header. For data BitmapFactory cannot
                    // parse, outWidth stays -1, and the size check rejects it.
                    BitmapFactory.decodeFile(temporary.getPath(), options);
                    int outWidth = options.outWidth;
                    if (1 <= outWidth && outWidth < 16001) {
                        int outHeight = options.outHeight;
                        // 8000 × 8000 is exactly the 64,000,000 limit and passes; 16000 × 4001 is
                        // 64,016,000 and fails.
                        if (1 <= outHeight && outHeight < 16001 && (long) outWidth * outHeight <= 64000000L) {
                            Bitmap bitmap = BitmapUtils.decodeScaled(temporary, 192, 192);
                            if (bitmap != null) {
                                synchronized (this) {
                                    try {
                                        // avatarFile and avatarBitmap change together, and only
                                        // after the atomic write succeeds. On failure the new
                                        // bitmap is recycled and the previous avatar state stays.
                                        if (!AtomicFiles.write(getAvatarFile(context), new BitmapPngWriter(bitmap, 0))) {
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
     * Reuses the running router while its socket is open and its thread alive. Otherwise it tries
     * ports 8790 to 8799 in order and publishes the first one that starts as WebRouter.instance. A
     * router that fails is stopped, errors from stop are ignored, and the port is logged. Returns
     * null if the token cannot be read or all ten ports fail.
     */
    public synchronized WebRouter startServer(Context context) {
        WebRouter existing = WebRouter.instance;
        if (existing != null && existing.serverSocket != null && existing.serverThread != null
                && !existing.serverSocket.isClosed() && existing.serverThread.isAlive()) {
            return existing;
        }
        Object token;
        try {
            token = linkInstance.getToken(context);
        } catch (Throwable th) {
            token = Failures.createFailure(th);
        }
        Throwable except = ResultKt.exceptionOrNull(token);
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
                Log.w("AerialPhone", "could not listen on " + port, ResultKt.exceptionOrNull(started));
            }
            return null;
        }
        Log.w("AerialPhone", "could not prepare the phone link", except);
        return null;
    }

    /**
     * Only a file of 1 byte to 8 MiB whose header reports exactly 192 × 192 is decoded; anything
     * else leaves avatarBitmap null. avatarFile is set even when the file is missing.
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
     * A missing file counts as deleted. The method returns false only when deletion fails, and
     * then the avatar fields are left alone.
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
                return "http://" + ip + ":" + (server.serverSocket == null ? -1 : server.serverSocket.getLocalPort())
                        + "/" + server.token + "/";
            }
        }
        return null;
    }

    /**
     * A stored token is reused only if it has exactly 8 characters; anything else is replaced by a
     * fresh one. apply() writes in the background, so the new token is returned before it reaches
     * disk.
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
     * If activeId names a catalogue film, that film alone is returned. Otherwise the saved
     * selection is rotated so that selectedId comes first. A selectedId that is in the catalogue
     * but not yet selected is put in front, the list is cut to three, and it is saved without
     * touching the day code. With selection a, b, c and selectedId b, the result is b, c, a; with
     * a new d, it saves and returns d, a, b.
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
        // getSelectedAerials also locks this; Java monitors are reentrant, so the nested call does
        // not block.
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
                        ArrayList films = new ArrayList<>(CollectionMappers.collectionSizeOrDefault(current, 10));
                        Iterator filmIterator = current.iterator();
                        while (filmIterator.hasNext()) {
                            films.add(((CatalogueEntry) filmIterator.next()).id);
                        }
                        saveSelection(context, null, films);
                    }
                }
            }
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
            // An absent selectedId leaves start at 0, so the order is unchanged.
            if (index >= 0) {
                start = index;
            }
            // Rotate the list so that the selected film comes first.
            return CollectionOps.plus(CollectionOps.drop(start, current), CollectionOps.take(current, start));
        }
    }

    /**
     * Rethrows any throwable unchanged, checked ones included, without declaring it. It never
     * returns; the return type lets callers write throw sneakyThrow(th) so the compiler sees that
     * the branch ends.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
