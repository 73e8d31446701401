/*
 * Probes the device's video decoders once, caches which aerial qualities they can play, and turns
 * the user's quality setting into the quality actually played. getCapabilities runs
 * probeCapabilities at most once, using double-checked locking on the volatile cache.
 * probeCapabilities filters decoders through findCodecsForType and adds Uhd, and then DolbyVision,
 * only when the earlier checks pass. The resolve methods combine that cached set with AppSettings
 * and with fallbackName, a process-wide reason stored by recordFallback. describeSelection and
 * getAvailabilityStatus turn the same inputs into short status codes.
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

import app.aerial.AerialSupport;
import app.family.AppSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DecoderCapabilities {
    public static final DecoderCapabilities INSTANCE = new DecoderCapabilities();
    /**
     * Assigned only inside getCapabilities in this class. The Context passed on that first call
     * decides the display-dependent results that every later caller sees.
     */
    public static volatile Capabilities cachedCapabilities;
    /**
     * Reason stored by recordFallback. While it is non-null, resolveChosenQuality stops forcing
     * Uhd on 4K displays, and both status methods report it. It is static, so it lasts for the
     * life of the process.
     */
    public static volatile String fallbackName;

    /**
     * The fast path reads the volatile cache without locking. Only callers that find it empty
     * enter the synchronized block.
     */
    public final Capabilities getCapabilities(Context context) {
        Capabilities hit = cachedCapabilities;
        if (hit != null) {
            return hit;
        }
        synchronized (this) {
            // Re-reading under the lock makes sure two threads that both passed the first check
            // run only one probe.
            Capabilities existing = cachedCapabilities;
            if (existing != null) {
                return existing;
            }
            Capabilities fresh = probeCapabilities(context);
            cachedCapabilities = fresh;
            return fresh;
        }
    }

    /**
     * Builds a Capabilities from the decoder list. It passes the format set, the pre-24 HEVC flag,
     * and a flag for one device model whose displays are at most full HD.
     */
    public static Capabilities probeCapabilities(Context context) {
        Object result;
        Object result2;
        // Hd is added first and is never removed, so every result offers at least HD.
        LinkedHashSet<AerialQuality> formats = new LinkedHashSet<>(MapsKt.mapCapacity(1));
        ArraysKt.toCollection(new AerialQuality[]{AerialQuality.Hd}, formats);
        try {
            MediaCodecInfo[] codecInfos = new MediaCodecList(0).getCodecInfos();
            Intrinsics.checkNotNullExpressionValue(codecInfos, "getCodecInfos(...)");
            ArrayList<MediaCodecInfo> decoderList = new ArrayList<>();
            for (MediaCodecInfo mediaCodecInfo : codecInfos) {
                if (!mediaCodecInfo.isEncoder()) {
                    decoderList.add(mediaCodecInfo);
                }
            }
            result = decoderList;
        } catch (Throwable t) {
            // If listing codecs fails, the decoder list is empty, and the result is just {Hd} with
            // both flags false.
            result = ResultKt.createFailure(t);
        }
        if (result instanceof Result.Failure) {
            result = CollectionsKt.emptyList();
        }
        List<MediaCodecInfo> decoders = (List<MediaCodecInfo>) result;
        int sdkInt = Build.VERSION.SDK_INT;
        ArrayList<Pair<MediaCodecInfo, MediaCodecInfo.CodecCapabilities>> hevcCodecs = findCodecsForType("video/hevc", decoders);
        boolean hasPlayableHevc = false;
        // This runs only below SDK 24. It passes true for size support, so AerialSupport decides
        // from the SDK level and the codec name alone. From SDK 24 on, hasPlayableHevc stays
        // false.
        if (sdkInt < 24 && !hevcCodecs.isEmpty()) {
            for (Pair<MediaCodecInfo, MediaCodecInfo.CodecCapabilities> pair : hevcCodecs) {
                String name = pair.getFirst().getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                if (AerialSupport.isCodecSupported(sdkInt, name, true)) {
                    hasPlayableHevc = true;
                    break;
                }
            }
        }
        // Uhd is added at the first HEVC decoder that meets two tests: its video capabilities
        // accept 3840x2160 at 30 fps, and AerialSupport accepts it. A decoder with no video
        // capabilities, or one that throws, counts as unsupported.
        if (!hevcCodecs.isEmpty()) {
            Iterator<Pair<MediaCodecInfo, MediaCodecInfo.CodecCapabilities>> it = hevcCodecs.iterator();
            while (it.hasNext()) {
                Pair<MediaCodecInfo, MediaCodecInfo.CodecCapabilities> pair = it.next();
                MediaCodecInfo codecInfo = pair.component1();
                MediaCodecInfo.CodecCapabilities codecCapabilities = pair.component2();
                try {
                    MediaCodecInfo.VideoCapabilities videoCapabilities = codecCapabilities.getVideoCapabilities();
                    boolean areSizeAndRateSupported = videoCapabilities != null ? videoCapabilities.areSizeAndRateSupported(3840, 2160, 30.0d) : false;
                    String name = codecInfo.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    result2 = Boolean.valueOf(AerialSupport.isCodecSupported(sdkInt, name, areSizeAndRateSupported));
                } catch (Throwable t) {
                    result2 = ResultKt.createFailure(t);
                }
                if (result2 instanceof Result.Failure) {
                    result2 = Boolean.FALSE;
                }
                if (((Boolean) result2).booleanValue()) {
                    formats.add(AerialQuality.Uhd);
                    break;
                }
            }
        }
        // Dolby Vision and the model-specific display check are looked at only after Uhd was
        // found, and only from SDK 24. Otherwise the result comes from the final return.
        if (formats.contains(AerialQuality.Uhd) && Build.VERSION.SDK_INT >= 24) {
            ArrayList<Pair<MediaCodecInfo, MediaCodecInfo.CodecCapabilities>> dolbyVisionCodecs = findCodecsForType("video/dolby-vision", decoders);
            if (!dolbyVisionCodecs.isEmpty()) {
                dolbyVisionSearch:
                for (Pair<MediaCodecInfo, MediaCodecInfo.CodecCapabilities> pair : dolbyVisionCodecs) {
                    MediaCodecInfo.CodecProfileLevel[] profileLevels = pair.component2().profileLevels;
                    Intrinsics.checkNotNullExpressionValue(profileLevels, "profileLevels");
                    for (MediaCodecInfo.CodecProfileLevel codecProfileLevel : profileLevels) {
                        // Matches profile 32 at level 64 or higher. The labeled break ends the
                        // search over all decoders, so when the display check fails, no later
                        // decoder is tried.
                        if (codecProfileLevel.profile == 32 && codecProfileLevel.level >= 64) {
                            // Only the first matching profile decides, based on whether the display reports Dolby Vision (HDR type 1)
                            Object result3;
                            // A missing window manager, display, HDR capabilities or type list
                            // counts as no support. So does any exception.
                            try {
                                WindowManager windowManager = ContextCompat.getSystemService(context, WindowManager.class);
                                boolean displaySupportsDolbyVision = false;
                                if (windowManager != null) {
                                    Display defaultDisplay = windowManager.getDefaultDisplay();
                                    if (defaultDisplay != null) {
                                        Display.HdrCapabilities hdrCapabilities = defaultDisplay.getHdrCapabilities();
                                        if (hdrCapabilities != null) {
                                            int[] supportedHdrTypes = hdrCapabilities.getSupportedHdrTypes();
                                            if (supportedHdrTypes != null) {
                                                for (int hdrType : supportedHdrTypes) {
                                                    if (hdrType == 1) {
                                                        displaySupportsDolbyVision = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                result3 = Boolean.valueOf(displaySupportsDolbyVision);
                            } catch (Throwable t) {
                                result3 = ResultKt.createFailure(t);
                            }
                            if (result3 instanceof Result.Failure) {
                                result3 = Boolean.FALSE;
                            }
                            if (((Boolean) result3).booleanValue()) {
                                formats.add(AerialQuality.DolbyVision);
                            }
                            break dolbyVisionSearch;
                        }
                    }
                }
            }
            String model = Build.MODEL;
            Intrinsics.checkNotNullExpressionValue(model, "MODEL");
            // True only when SDK is 30 and the model string matches one specific device, compared
            // ignoring case. Only then is allDisplayModesFullHdOrLess evaluated for the third
            // argument.
            boolean isTclMt5879 = true;
            if (sdkInt != 30 || !model.equalsIgnoreCase("tcl_mt5879_cn")) {
                isTclMt5879 = false;
            }
            return new Capabilities(formats, hasPlayableHevc, isTclMt5879 ? allDisplayModesFullHdOrLess(context) : false);
        }
        return new Capabilities(formats, hasPlayableHevc, false);
    }

    // True when there is at least one display mode and every mode fits within 1920x1080.
    private static boolean allDisplayModesFullHdOrLess(Context context) {
        Object result;
        try {
            // Any exception while reading displays or modes turns the list empty, and an empty
            // list returns false.
            DisplayManager displayManager = ContextCompat.getSystemService(context, DisplayManager.class);
            Display[] displays = displayManager != null ? displayManager.getDisplays() : null;
            if (displays == null) {
                displays = new Display[0];
            }
            ArrayList<Pair<Integer, Integer>> modeSizes = new ArrayList<>();
            for (Display display : displays) {
                Display.Mode[] supportedModes = display.getSupportedModes();
                Intrinsics.checkNotNullExpressionValue(supportedModes, "getSupportedModes(...)");
                // The current mode is appended to the supported modes, so it is checked even if
                // the supported list leaves it out.
                List<Display.Mode> modes = CollectionsKt.plus(ArraysKt.asList(supportedModes), display.getMode());
                ArrayList<Pair<Integer, Integer>> displaySizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(modes, 10));
                Iterator<Display.Mode> it = modes.iterator();
                while (it.hasNext()) {
                    Display.Mode mode = it.next();
                    displaySizes.add(new Pair<>(Integer.valueOf(mode.getPhysicalWidth()), Integer.valueOf(mode.getPhysicalHeight())));
                }
                CollectionsKt.addAll(modeSizes, displaySizes);
            }
            result = modeSizes;
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }
        if (result instanceof Result.Failure) {
            result = CollectionsKt.emptyList();
        }
        List<Pair<Integer, Integer>> list = (List<Pair<Integer, Integer>>) result;
        if (list.isEmpty()) {
            return false;
        }
        for (Pair<Integer, Integer> pair : list) {
            int width = pair.getFirst().intValue();
            int height = pair.getSecond().intValue();
            // The shorter side must be 1 to 1080 and the longer side 1 to 1920, so orientation
            // does not matter. 1080x1920 passes, 3840x2160 fails on its shorter side of 2160, and
            // a zero side fails.
            int min = Math.min(width, height);
            if (1 <= min && min < 1081) {
                int max = Math.max(width, height);
                if (1 <= max && max < 1921) {
                    continue;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Returns, in the same order as the input, each decoder that lists the MIME type, paired with
     * its capabilities for that type. Decoders that do not list it, or that throw, are left out.
     */
    public static final ArrayList<Pair<MediaCodecInfo, MediaCodecInfo.CodecCapabilities>> findCodecsForType(String mimeType, List<MediaCodecInfo> list) {
        ArrayList<Pair<MediaCodecInfo, MediaCodecInfo.CodecCapabilities>> arrayList = new ArrayList<>();
        for (MediaCodecInfo mediaCodecInfo : list) {
            Object result;
            try {
                String[] supportedTypes = mediaCodecInfo.getSupportedTypes();
                Intrinsics.checkNotNullExpressionValue(supportedTypes, "getSupportedTypes(...)");
                result = null;
                for (String supportedType : supportedTypes) {
                    // The match ignores case, but the capabilities are requested with the caller's
                    // spelling of the MIME type.
                    if (kotlin.text.StringsKt.equals(supportedType, mimeType, true)) {
                        result = mediaCodecInfo.getCapabilitiesForType(mimeType);
                        break;
                    }
                }
            } catch (Throwable t) {
                result = ResultKt.createFailure(t);
            }
            if (result instanceof Result.Failure) {
                result = null;
            }
            MediaCodecInfo.CodecCapabilities capabilities = (MediaCodecInfo.CodecCapabilities) result;
            Pair<MediaCodecInfo, MediaCodecInfo.CodecCapabilities> pair = capabilities != null ? new Pair<>(mediaCodecInfo, capabilities) : null;
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        return arrayList;
    }

    /**
     * With requireHardwarePlayable, the auto rules apply unless the setting is DolbyVision and the
     * probe found DolbyVision. That is the only way DolbyVision passes through. Without the flag,
     * the saved setting is resolved directly.
     */
    public final AerialQuality resolveQuality(Context context, boolean requireHardwarePlayable) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (requireHardwarePlayable) {
            AppSettings appSettings = AppSettings.INSTANCE;
            if (AppSettings.getAerialQuality() != AerialQuality.DolbyVision || !getCapabilities(context).formats.contains(AerialQuality.DolbyVision)) {
                return resolveAutoQuality(context);
            }
        }
        AppSettings appSettings2 = AppSettings.INSTANCE;
        return resolveChosenQuality(context, AppSettings.getAerialQuality());
    }

    /**
     * Auto maps to Hd when the cached capabilities prefer an HD wallpaper. Otherwise the setting
     * is resolved as chosen, and a DolbyVision result is lowered to Uhd.
     */
    public final AerialQuality resolveAutoQuality(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppSettings appSettings = AppSettings.INSTANCE;
        AerialQuality aerialQuality = AppSettings.getAerialQuality();
        if (aerialQuality == AerialQuality.Auto && getCapabilities(context).preferHdWallpaper) {
            return AerialQuality.Hd;
        }
        AerialQuality resolvedQuality = resolveChosenQuality(context, aerialQuality);
        return resolvedQuality == AerialQuality.DolbyVision ? AerialQuality.Uhd : resolvedQuality;
    }

    /**
     * Can only be true below SDK 24, when the pre-24 HEVC check passed but the probe found no Uhd
     * decoder. It then looks for any display whose size is at least 3840 by 2160. Any exception
     * gives false.
     */
    public final boolean has4kDisplay(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Object result;
        if (Build.VERSION.SDK_INT < 24 && getCapabilities(context).vendorHevc && !getCapabilities(context).formats.contains(AerialQuality.Uhd)) {
            try {
                boolean found = false;
                DisplayManager displayManager = ContextCompat.getSystemService(context, DisplayManager.class);
                if (displayManager != null) {
                    Display[] displays = displayManager.getDisplays();
                    if (displays != null) {
                        for (Display display : displays) {
                            Point point = new Point();
                            display.getRealSize(point);
                            // Width and height are tested as reported. A portrait 2160x3840 real
                            // size does not match here. The mode check is guarded by SDK 23, where
                            // Display.getMode exists.
                            if (point.x >= 3840 && point.y >= 2160) {
                                found = true;
                                break;
                            }
                            if (Build.VERSION.SDK_INT >= 23) {
                                Display.Mode mode = display.getMode();
                                if (mode.getPhysicalWidth() >= 3840 && mode.getPhysicalHeight() >= 2160) {
                                    found = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                result = Boolean.valueOf(found);
            } catch (Throwable t) {
                result = ResultKt.createFailure(t);
            }
            if (result instanceof Result.Failure) {
                result = Boolean.FALSE;
            }
            return ((Boolean) result).booleanValue();
        }
        return false;
    }

    /**
     * Returns "unavailable" unless has4kDisplay holds. Otherwise it returns "fallback:" plus the
     * recorded reason, or "manual_available" when no fallback has been recorded.
     */
    public final String getAvailabilityStatus(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!has4kDisplay(context)) {
            return "unavailable";
        }
        String fallback = fallbackName;
        return fallback != null ? "fallback:".concat(fallback) : "manual_available";
    }

    /**
     * Returns a reason code for showing the chosen quality against the actual one, or null when
     * nothing needs explaining. For example, choosing Uhd on a 4K display but playing Hd gives the
     * stored fallback reason, or "decoder_capability" if none is stored.
     */
    public final String describeSelection(Context context, AerialQuality quality, AerialQuality actual, boolean forWallpaper) {
        AerialQuality auto = AerialQuality.Auto;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(quality, "chosen");
        Intrinsics.checkNotNullParameter(actual, "actual");
        if (quality == AerialQuality.Uhd && has4kDisplay(context)) {
            if (actual == AerialQuality.Uhd) {
                return "legacy_4k_trial";
            }
            String fallback = fallbackName;
            return fallback != null ? fallback : "decoder_capability";
        } else if (forWallpaper && quality == auto && actual == AerialQuality.Hd && getCapabilities(context).preferHdWallpaper) {
            return "auto_responsive_wallpaper";
        } else {
            // Auto with any actual quality that is not covered above, and a choice that equals the
            // actual quality, need no explanation.
            if (quality == auto || quality == actual) {
                return null;
            }
            return "decoder_capability";
        }
    }

    /**
     * Stores the reason only when chosen and playing are both Uhd on a device where has4kDisplay
     * holds, and reports whether it stored it. A null reason clears any earlier fallback.
     */
    public final boolean recordFallback(Context context, AerialQuality quality, AerialQuality playing, String reason) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(quality, "chosen");
        Intrinsics.checkNotNullParameter(playing, "playing");
        AerialQuality uhd = AerialQuality.Uhd;
        if (quality != uhd || playing != uhd || !has4kDisplay(context)) {
            return false;
        }
        fallbackName = reason;
        return true;
    }

    /**
     * Steps in order. Uhd on a 4K display with no fallback returns Uhd even without a Uhd decoder.
     * Hd returns Hd. A non-Auto choice the probe supports is returned as is. Auto prefers
     * DolbyVision, then Uhd. Anything else falls to Hd. For example, DolbyVision with formats {Hd,
     * Uhd} gives Uhd.
     */
    public final AerialQuality resolveChosenQuality(Context context, AerialQuality selected) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(selected, "chosen");
        Set<AerialQuality> formats = getCapabilities(context).formats;
        if (selected == AerialQuality.Uhd && has4kDisplay(context) && fallbackName == null) {
            return AerialQuality.Uhd;
        }
        if (selected != AerialQuality.Hd) {
            if (selected != AerialQuality.Auto && formats.contains(selected)) {
                return selected;
            }
            if (selected == AerialQuality.Auto && formats.contains(AerialQuality.DolbyVision)) {
                return AerialQuality.DolbyVision;
            }
            if (formats.contains(AerialQuality.Uhd)) {
                return AerialQuality.Uhd;
            }
        }
        return AerialQuality.Hd;
    }
}
