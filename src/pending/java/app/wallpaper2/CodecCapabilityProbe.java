/*
 * Decides which aerial video quality to play from the device's decoders and displays and the saved
 * setting. getSupport runs detectCapabilities once and caches the result in a static field. That
 * result always holds Hd, adds Uhd when SystemHelper.isHardwareCodec accepts an HEVC decoder, and
 * adds DolbyVision on API 24+ when a matching decoder profile and a Dolby Vision default display
 * are both found. pickQuality maps a chosen quality onto that set. hasFourKDisplay, recordFallback
 * and fallbackReason handle a pre-API-24 4K trial whose state lives in the static fallbackReason.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.peltedex.AppSettings;
import app.update.SystemHelper;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class CodecCapabilityProbe {
    /**
     * Volatile so the unlocked first read in getSupport sees a fully written value.
     */
    public static volatile Capabilities cachedResult;
    /**
     * Null until recordFallback stores a reason; nothing in this class clears it, and once it is
     * set pickQuality stops forcing Uhd.
     */
    public static volatile String fallbackReason;
    public static final CodecCapabilityProbe INSTANCE = new CodecCapabilityProbe();

    public final AerialQuality resolveQuality(Context context, boolean checkCapabilities) {
        if (checkCapabilities) {
            AerialQuality selected = AppSettings.INSTANCE.getAerialQuality();
            // With the check on, any choice other than a supported DolbyVision goes through
            // resolveSafeQuality; without it, pickQuality's raw answer, which may be DolbyVision,
            // is returned.
            if (selected != AerialQuality.DolbyVision || !getSupport(context).formats.contains(AerialQuality.DolbyVision)) {
                return resolveSafeQuality(context);
            }
        }
        return pickQuality(context, AppSettings.INSTANCE.getAerialQuality());
    }

    public final AerialQuality resolveSafeQuality(Context context) {
        AerialQuality quality = pickQuality(context, AppSettings.INSTANCE.getAerialQuality());
        // pickQuality returns DolbyVision for an explicit supported choice or for Auto; both are
        // capped at Uhd here.
        if (quality != AerialQuality.DolbyVision) {
            return quality;
        }
        return AerialQuality.Uhd;
    }

    public final boolean hasFourKDisplay(Context context) {
        // Only devices below API 24 can get true; newer ones always get false.
        if (Build.VERSION.SDK_INT >= 24) {
            return false;
        }
        Capabilities support = getSupport(context);
        // Needs a vendor HEVC decoder while Uhd is absent from the detected formats; otherwise
        // there is no 4K trial to offer.
        if (!support.vendorHevc || support.formats.contains(AerialQuality.Uhd)) {
            return false;
        }
        boolean check4KSupport = false;
        try {
            DisplayManager displayManager = ContextCompat.getSystemService(context, DisplayManager.class);
            if (displayManager != null) {
                Display[] displays = displayManager.getDisplays();
                if (displays != null) {
                    int length = displays.length;
                    int i = 0;
                    while (i < length) {
                        Display display = displays[i];
                        Point size = new Point();
                        display.getRealSize(size);
                        int x = size.x;
                        int y = size.y;
                        // A display counts if its real size or, on API 23+, its current mode's
                        // physical size is at least 3840x2160; e.g. a 1920x1080 real size with a
                        // 3840x2160 mode still qualifies.
                        if (!(x >= 3840 && y >= 2160)) {
                            if (Build.VERSION.SDK_INT < 23) {
                                i++;
                                continue;
                            }
                            Display.Mode mode = display.getMode();
                            int width = mode.getPhysicalWidth();
                            int height = mode.getPhysicalHeight();
                            if (!(width >= 3840 && height >= 2160)) {
                                i++;
                                continue;
                            }
                        }
                        check4KSupport = true;
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure while querying displays counts as no 4K display.
            check4KSupport = false;
        }
        return check4KSupport;
    }

    public final String describeStatus(Context context) {
        // Without a 4K trial case the status is unavailable; otherwise it shows a recorded reason
        // or manual_available.
        if (!hasFourKDisplay(context)) {
            return "unavailable";
        }
        return fallbackReason != null ? "fallback:" + fallbackReason : "manual_available";
    }

    public final String fallbackReason(Context context, AerialQuality chosen, AerialQuality actual) {
        // In the 4K trial case a Uhd choice that plays Uhd is labelled legacy_4k_trial, and one
        // that plays something else reports the stored reason or decoder_capability.
        if (chosen == AerialQuality.Uhd && hasFourKDisplay(context)) {
            if (actual == AerialQuality.Uhd) {
                return "legacy_4k_trial";
            }
            String reason = fallbackReason;
            return reason != null ? reason : "decoder_capability";
        } else if (chosen == AerialQuality.Auto || chosen == actual) {
            return null;
        } else {
            return "decoder_capability";
        }
    }

    public final boolean recordFallback(Context context, AerialQuality chosen, AerialQuality playing, String reason) {
        // Stores the reason only when Uhd was chosen and playing in the 4K trial case, overwriting
        // any earlier reason; the result tells the caller whether it was stored.
        if (chosen != AerialQuality.Uhd || playing != AerialQuality.Uhd || !hasFourKDisplay(context)) {
            return false;
        }
        fallbackReason = reason;
        return true;
    }

    public final AerialQuality pickQuality(Context context, AerialQuality chosen) {
        Set<AerialQuality> set = getSupport(context).formats;
        // hasFourKDisplay implies Uhd is missing from the set, so this plays Uhd on trial until a
        // fallback is recorded.
        boolean blockLegacy4K = chosen == AerialQuality.Uhd && hasFourKDisplay(context) && fallbackReason == null;
        if (blockLegacy4K) {
            return AerialQuality.Uhd;
        }
        // Order matters: Hd is kept as is, any other explicit choice is kept if supported, Auto
        // prefers DolbyVision, and the rest fall to Uhd, then Hd; e.g. DolbyVision chosen against
        // {Hd, Uhd} gives Uhd.
        if (chosen == AerialQuality.Hd) {
            return AerialQuality.Hd;
        }
        if (chosen != AerialQuality.Auto && set.contains(chosen)) {
            return chosen;
        }
        if (chosen == AerialQuality.Auto && set.contains(AerialQuality.DolbyVision)) {
            return AerialQuality.DolbyVision;
        }
        if (set.contains(AerialQuality.Uhd)) {
            return AerialQuality.Uhd;
        }
        return AerialQuality.Hd;
    }

    public final Capabilities getSupport(Context context) {
        Capabilities capabilities = cachedResult;
        if (capabilities == null) {
            // The second read under the lock stops two threads from both running the probe.
            synchronized (this) {
                Capabilities capabilities2 = cachedResult;
                if (capabilities2 != null) {
                    capabilities = capabilities2;
                } else {
                    Capabilities detectCapabilities = detectCapabilities(context);
                    cachedResult = detectCapabilities;
                    capabilities = detectCapabilities;
                }
            }
        }
        return capabilities;
    }

    public static Capabilities detectCapabilities(Context context) {
        List<MediaCodecInfo> infos;
        Set<AerialQuality> formats = SetsKt.mutableSetOf(AerialQuality.Hd);
        try {
            // 0 selects the regular codec list
            MediaCodecInfo[] codecInfos = new MediaCodecList(0).getCodecInfos();
            // Only decoders are kept; if listing throws, the empty list leaves formats as just Hd
            // and vendorHevc false.
            ArrayList<MediaCodecInfo> decoders = new ArrayList<>();
            for (MediaCodecInfo it : codecInfos) {
                if (!it.isEncoder()) {
                    decoders.add(it);
                }
            }
            infos = decoders;
        } catch (Throwable e) {
            infos = CollectionsKt.emptyList();
        }
        int sdk = Build.VERSION.SDK_INT;
        ArrayList<Pair<MediaCodecInfo, MediaCodecInfo.CodecCapabilities>> hevcCodecs = filterCodecsByType("video/hevc", infos);
        boolean vendorHevc = false;
        // Computed only below API 24, passing true as isHardwareCodec's third argument rather than
        // a size check.
        if (sdk < 24 && !hevcCodecs.isEmpty()) {
            for (Pair<MediaCodecInfo, MediaCodecInfo.CodecCapabilities> pair : hevcCodecs) {
                if (SystemHelper.isHardwareCodec(sdk, pair.getFirst().getName(), true)) {
                    vendorHevc = true;
                    break;
                }
            }
        }
        boolean uhdHevc = false;
        if (!hevcCodecs.isEmpty()) {
            for (Pair<MediaCodecInfo, MediaCodecInfo.CodecCapabilities> pair : hevcCodecs) {
                MediaCodecInfo codec = pair.getFirst();
                MediaCodecInfo.CodecCapabilities caps = pair.getSecond();
                boolean uhdFound;
                try {
                    MediaCodecInfo.VideoCapabilities videoCapabilities = caps.getVideoCapabilities();
                    // The 3840x2160 at 30 fps answer is handed to isHardwareCodec; a throw from
                    // either call counts as no Uhd for this decoder, and the loop tries the next
                    // one.
                    boolean uhdCapable = videoCapabilities != null
                            && videoCapabilities.areSizeAndRateSupported(3840, 2160, 30.0);
                    uhdFound = SystemHelper.isHardwareCodec(sdk, codec.getName(), uhdCapable);
                } catch (Throwable e) {
                    uhdFound = false;
                }
                if (uhdFound) {
                    uhdHevc = true;
                    break;
                }
            }
        }
        if (uhdHevc) {
            formats.add(AerialQuality.Uhd);
        }
        // Dolby Vision is looked for only when Uhd HEVC was found and only on API 24+.
        if (uhdHevc && Build.VERSION.SDK_INT >= 24) {
            ArrayList<Pair<MediaCodecInfo, MediaCodecInfo.CodecCapabilities>> dolbyCodecs = filterCodecsByType("video/dolby-vision", infos);
            search:
            for (Pair<MediaCodecInfo, MediaCodecInfo.CodecCapabilities> pair : dolbyCodecs) {
                MediaCodecInfo.CodecProfileLevel[] profileLevels = pair.getSecond().profileLevels;
                for (MediaCodecInfo.CodecProfileLevel pl : profileLevels) {
                    // Dolby Vision profile dvhe.stn at level UHD 30 or higher
                    if (pl.profile == 32 && pl.level >= 64) {
                        boolean dolbyDisplay;
                        try {
                            dolbyDisplay = false;
                            // The default display must list the Dolby Vision HDR type; any
                            // exception while asking leaves this false.
                            WindowManager windowManager = ContextCompat.getSystemService(context, WindowManager.class);
                            if (windowManager != null) {
                                Display defaultDisplay = windowManager.getDefaultDisplay();
                                if (defaultDisplay != null) {
                                    Display.HdrCapabilities hdrCapabilities = defaultDisplay.getHdrCapabilities();
                                    if (hdrCapabilities != null) {
                                        int[] supportedHdrTypes = hdrCapabilities.getSupportedHdrTypes();
                                        if (supportedHdrTypes != null) {
                                            for (int type : supportedHdrTypes) {
                                                if (type == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) {
                                                    dolbyDisplay = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            dolbyDisplay = false;
                        }
                        if (dolbyDisplay) {
                            formats.add(AerialQuality.DolbyVision);
                        }
                        // The search stops at the first matching profile level whether or not the
                        // display qualified, so later decoders are never checked.
                        break search;
                    }
                }
            }
        }
        return new Capabilities(formats, vendorHevc);
    }

    /**
     * Pairs each codec with its capabilities for mime when one of its supported types passes
     * y3.p.u against mime; codecs with no such type, or whose lookup throws, are left out, and
     * input order is kept.
     */
    public static final ArrayList<Pair<MediaCodecInfo, MediaCodecInfo.CodecCapabilities>> filterCodecsByType(String mime, List<MediaCodecInfo> list) {
        ArrayList<Pair<MediaCodecInfo, MediaCodecInfo.CodecCapabilities>> result = new ArrayList<>();
        for (MediaCodecInfo codec : list) {
            MediaCodecInfo.CodecCapabilities caps;
            try {
                caps = null;
                for (String type : codec.getSupportedTypes()) {
                    if (y3.p.u(type, mime)) {
                        caps = codec.getCapabilitiesForType(mime);
                        break;
                    }
                }
            } catch (Throwable e) {
                caps = null;
            }
            Pair<MediaCodecInfo, MediaCodecInfo.CodecCapabilities> pair = caps == null ? null : new Pair<>(codec, caps);
            if (pair != null) {
                result.add(pair);
            }
        }
        return result;
    }
}
