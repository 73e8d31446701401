/*
 * Static helpers over Android platform APIs: thin Canvas, Paint, Notification, AudioAttributes,
 * View and Context wrappers, plus several helpers that check versions or make decisions. The media
 * helpers probe decoder performance points and direct or offloaded audio playback support.
 * checkPerformancePointSupport may call queryHighResolutionSupport twice and store the outcome in
 * Announcements.enabledCache. The receiver helpers validate export flags and, below API 26, fall
 * back to a package-scoped permission from getDynamicReceiverPermission. Only some methods guard
 * their platform call with SDK_INT.
 */
package app.platform;

import app.text.Messages;

import aerial.sources.DisplayCompat;

import app.collect.ImmutableList;
import app.collect.ImmutableListValue;
import app.collect.ImmutableMapValue;
import app.collect.KeysOrValuesList;
import app.collect.ListBuilder;
import app.collect.MapKeySet;

import app.offload.OffloadInfoBuilder;

import android.app.AppOpsManager;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.RenderNode;
import android.graphics.text.MeasuredText;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodecInfo;
import android.os.Build;
import android.os.Trace;
import android.text.TextUtils;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import app.announce.Announcements;
import app.update2.DeviceHelper;

import app.media.AudioSpec;
import app.media.Format;
import app.media.FormatBuilder;
import app.media.MimeTypes;

import app.notify.NotificationSettings;

import app.receivers.ReceiverCompat;

import app.services.ServiceNames;

import app.util.ActionNames;

import java.util.Iterator;
import java.util.List;

import app.audio.OffloadSupport;
import app.audio.ProfileHolder;

import app.codec.CodecInfo;
import app.codec.DecoderException;
import app.codec.MediaCodecSelector;
import app.codec.PerformancePoints;

public abstract class PlatformCompat {

    /**
     * This and the other Canvas wrappers forward their arguments unchanged, with no version check
     * of their own.
     */
    public static void disableZ(Canvas canvas) {
        canvas.disableZ();
    }

    public static void drawColorWithBlend(Canvas canvas, int i, BlendMode blendMode) {
        canvas.drawColor(i, blendMode);
    }

    public static void drawColorLong(Canvas canvas, long j) {
        canvas.drawColor(j);
    }

    public static void drawColorLongWithBlend(Canvas canvas, long j, BlendMode blendMode) {
        canvas.drawColor(j, blendMode);
    }

    public static void drawDoubleRoundRectFloats(Canvas canvas, RectF rectF, float f, float f2, RectF rectF2, float f3, float f4, Paint paint) {
        canvas.drawDoubleRoundRect(rectF, f, f2, rectF2, f3, f4, paint);
    }

    public static void drawDoubleRoundRectArrays(Canvas canvas, RectF rectF, float[] fArr, RectF rectF2, float[] fArr2, Paint paint) {
        canvas.drawDoubleRoundRect(rectF, fArr, rectF2, fArr2, paint);
    }

    public static void drawRenderNode(Canvas canvas, RenderNode renderNode) {
        canvas.drawRenderNode(renderNode);
    }

    public static void drawTextRunCompat(Canvas canvas, MeasuredText measuredText, int i, int i2, int i3, int i4, float f, float f2, boolean z, Paint paint) {
        canvas.drawTextRun(measuredText, i, i2, i3, i4, f, f2, z, paint);
    }

    public static void enableZ(Canvas canvas) {
        canvas.enableZ();
    }

    /**
     * Below API 29 the counter value is dropped without error.
     */
    public static final void setTraceCounter(final long value, final String name) {
        if (Build.VERSION.SDK_INT >= 29) {
            Trace.setCounter(name, value);
        }
    }

    // 0: no performance points to judge by, 1: not covered, 2: covered
    public static int checkPerformancePointSupport(final MediaCodecInfo.VideoCapabilities videoCapabilities, final int n, final int n2, final double n3) {
        final List<MediaCodecInfo.VideoCapabilities.PerformancePoint> supportedPerformancePoints = videoCapabilities.getSupportedPerformancePoints();
        if (supportedPerformancePoints == null || supportedPerformancePoints.isEmpty()) {
            return 0;
        }
        // The frame rate is truncated to int; e.g. 59.94 becomes 59.
        final MediaCodecInfo.VideoCapabilities.PerformancePoint performancePoint = new MediaCodecInfo.VideoCapabilities.PerformancePoint(n, n2, (int)n3);
        int n4 = 1;
        for (int i = 0; i < supportedPerformancePoints.size(); ++i) {
            // The first covering point wins and ends the loop.
            if (PerformancePoints.toPerformancePoint(supportedPerformancePoints.get(i)).covers(performancePoint)) {
                n4 = 2;
                break;
            }
        }
        // The probe runs only while the cache is null. Once it is set, this branch is skipped and
        // an uncovered request returns 1.
        if (n4 == 1 && Announcements.enabledCache == null) {
            boolean enabledCache = true;
            // Below API 35 the cache ends up false only when the probe with false returned 2 and
            // the probe with true returned 0 or 2; e.g. results 2 and 1 leave it true, so 0 is
            // returned. From API 35 it is always false.
            if (Build.VERSION.SDK_INT < 35) {
                final int queryHighResolutionSupport = queryHighResolutionSupport(false);
                final int queryHighResolutionSupport2 = queryHighResolutionSupport(true);
                if (queryHighResolutionSupport != 0 && ((queryHighResolutionSupport2 == 0 && queryHighResolutionSupport == 2) || (queryHighResolutionSupport == 2 && queryHighResolutionSupport2 == 2))) {
                    enabledCache = false;
                }
            } else {
                enabledCache = false;
            }
            Announcements.enabledCache = enabledCache;
            if (enabledCache) {
                return 0;
            }
        }
        return n4;
    }

    /**
     * Before API 33 the notification permission is answered from whether notifications are
     * enabled, as 0 (granted) or -1 (denied).
     */
    public static int checkSelfPermissionCompat(final Context context, final String s) {
        if (s != null) {
            if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", s)) {
                return new NotificationSettings(context).areEnabled() ? 0 : -1;
            }
            // Checked against this process's own pid and uid.
            return context.checkPermission(s, android.os.Process.myPid(), android.os.Process.myUid());
        }
        else {
            throw new NullPointerException("permission must be non-null");
        }
    }

    public static ImmutableListValue getDirectPlaybackFormats(final AudioSpec audioSpec) {
        final ListBuilder builder = ImmutableList.builder();
        final ImmutableMapValue encodingChannels = ProfileHolder.encodingChannels;
        // Key set of the encoding map, created on first use
        MapKeySet keySet = encodingChannels.keySet;
        // Built once and stored on the map, so later calls reuse the same key set.
        if (keySet == null) {
            final KeysOrValuesList keys = new KeysOrValuesList(encodingChannels.keysAndValues, 0, encodingChannels.size);
            keySet = encodingChannels.keySet = new MapKeySet(encodingChannels, keys);
        }
        final Iterator iterator = keySet.iterator();
        while (iterator.hasNext()) {
            final Integer encoding = (Integer) iterator.next();
            final int intValue = encoding;
            // Each encoding is kept only when SDK_INT reaches the minimum getMinSdkForEncoding
            // gives for it and direct playback accepts channel mask 12 at 48000 Hz with the spec's
            // attributes.
            if (Build.VERSION.SDK_INT >= ActionNames.getMinSdkForEncoding(intValue) && AudioTrack.isDirectPlaybackSupported(new AudioFormat.Builder().setChannelMask(12).setEncoding(intValue).setSampleRate(48000).build(), (AudioAttributes)audioSpec.get().attributes)) {
                builder.add(encoding);
            }
        }
        // Encoding 2 (AudioFormat.ENCODING_PCM_16BIT) is always appended last, whatever the probe
        // found.
        builder.add(2);
        return builder.build();
    }

    public static int findMaxDirectPlaybackChannelCount(final int encoding, final int sampleRate, final AudioSpec audioSpec) {
        // Counts down from 10 so the first count that passes is the largest. Counts whose mask is
        // 0 are skipped, and 0 is returned when none pass; e.g. if only 8 and 2 pass, 8 is
        // returned.
        for (int i = 10; i > 0; --i) {
            final int r = ActionNames.getChannelMask(i);
            if (r != 0 && AudioTrack.isDirectPlaybackSupported(new AudioFormat.Builder().setEncoding(encoding).setSampleRate(sampleRate).setChannelMask(r).build(), (AudioAttributes)audioSpec.get().attributes)) {
                return i;
            }
        }
        return 0;
    }

    public static OffloadSupport buildOffloadInfo(final AudioFormat audioFormat, final AudioAttributes attributes, final boolean gaplessEnabled) {
        // An unsupported format returns the shared UNSUPPORTED value without building anything.
        if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, attributes)) {
            return OffloadSupport.UNSUPPORTED;
        }
        final OffloadInfoBuilder builder = new OffloadInfoBuilder();
        builder.offloadEnabled = true;
        builder.gaplessEnabled = gaplessEnabled;
        return builder.build();
    }

    // Checks the AVC decoders against 1280x720 at 60 fps: 0 unknown, 1 not covered, 2 covered
    public static int queryHighResolutionSupport(final boolean b) {
        // A DecoderException from the decoder lookup falls through to 0.
        try {
            final FormatBuilder formatBuilder = new FormatBuilder();
            formatBuilder.sampleMimeType = MimeTypes.normalizeMimeType("video/avc");
            final Format format = new Format(formatBuilder);
            final String mimeType = format.sampleMimeType;
            if (mimeType != null) {
                final List decoders = MediaCodecSelector.getDecoderInfos(mimeType, b, false);
                final String alternativeMimeType = MediaCodecSelector.getAlternativeMimeType(format);
                // Decoders for the primary MIME type and any alternative are checked together,
                // primary first.
                final List alternativeDecoders = alternativeMimeType == null ? ImmutableListValue.EMPTY : MediaCodecSelector.getDecoderInfos(alternativeMimeType, b, false);
                final ListBuilder builder = ImmutableList.builder();
                builder.addAll(decoders);
                builder.addAll(alternativeDecoders);
                final ImmutableListValue allDecoders = builder.build();
                // Decoders without capabilities, video capabilities or performance points are
                // skipped. The first decoder that has points decides alone, returning 2 or 1
                // without looking at later decoders.
                for (int i = 0; i < allDecoders.size; i++) {
                    if (((CodecInfo) allDecoders.get(i)).capabilities != null) {
                        final MediaCodecInfo.VideoCapabilities videoCapabilities = ((CodecInfo) allDecoders.get(i)).capabilities.getVideoCapabilities();
                        if (videoCapabilities != null) {
                            final List<MediaCodecInfo.VideoCapabilities.PerformancePoint> supportedPerformancePoints = videoCapabilities.getSupportedPerformancePoints();
                            if (supportedPerformancePoints != null && !supportedPerformancePoints.isEmpty()) {
                                final MediaCodecInfo.VideoCapabilities.PerformancePoint performancePoint = new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
                                for (int j = 0; j < supportedPerformancePoints.size(); j++) {
                                    if (PerformancePoints.toPerformancePoint(supportedPerformancePoints.get(j)).covers(performancePoint)) {
                                        return 2;
                                    }
                                }
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        catch (final DecoderException ex) {
        }
        return 0;
    }

    public static ContentCaptureSession getContentCaptureSession(final View view) {
        return view.getContentCaptureSession();
    }

    public static String getOpPackageName(final Context context) {
        return context.getOpPackageName();
    }

    public static AppOpsManager getAppOpsManager(final Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    public static Object getSystemServiceByClass(final Context context, final Class clazz) {
        // From API 23 this delegates to DisplayCompat; older versions look the name up in
        // ServiceNames.BY_CLASS, and an unknown class yields null.
        if (Build.VERSION.SDK_INT >= 23) {
            return DisplayCompat.getSystemServiceOf(context, clazz);
        }
        String systemServiceName;
        if (Build.VERSION.SDK_INT >= 23) {
            systemServiceName = DisplayCompat.getSystemServiceName(context, clazz);
        }
        else {
            systemServiceName = (String) ServiceNames.BY_CLASS.get(clazz);
        }
        if (systemServiceName != null) {
            return context.getSystemService(systemServiceName);
        }
        return null;
    }

    public static final void getTextBoundsCompat(final Paint paint, final CharSequence charSequence, final int n, final int n2, final Rect rect) {
        paint.getTextBounds(charSequence, n, n2, rect);
    }

    public static String getDynamicReceiverPermission(final Context context) {
        // The application package name is tried first, then from API 29 the op package name; a
        // check result of 0 means granted. If neither is held, it throws.
        String string = context.getApplicationContext().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
        if (DeviceHelper.checkPermission(context, string) == 0) {
            return string;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            string = context.getOpPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
            if (DeviceHelper.checkPermission(context, string) == 0) {
                return string;
            }
        }
        throw new RuntimeException(Messages.format("Permission ", string, " is required by your application to receive broadcasts, please add it to your manifest"));
    }

    public static Insets createInsets(final int n, final int n2, final int n3, final int n4) {
        return Insets.of(n, n2, n3, n4);
    }

    // Flag 2 is RECEIVER_EXPORTED, flag 4 is RECEIVER_NOT_EXPORTED
    public static Intent registerReceiverCompat(final Context context, final BroadcastReceiver broadcastReceiver, final IntentFilter intentFilter, final int n) {
        final boolean b = (n & 0x2) != 0x0;
        final boolean b2 = (n & 0x4) != 0x0;
        // Exactly one of the two flags must be set; neither or both throw.
        if (b || b2) {
            if (!b || !b2) {
                // From API 26 the flags go to the platform call. Below that, the not-exported case
                // registers with the package-scoped permission, so senders must hold it.
                if (Build.VERSION.SDK_INT >= 33) {
                    return ReceiverCompat.registerReceiverApi33(context, broadcastReceiver, intentFilter, n);
                }
                if (Build.VERSION.SDK_INT >= 26) {
                    return ReceiverCompat.registerReceiverApi26(context, broadcastReceiver, intentFilter, n);
                }
                if (b2) {
                    return context.registerReceiver(broadcastReceiver, intentFilter, getDynamicReceiverPermission(context), null);
                }
                // The exported case on old versions registers with no permission at all.
                return context.registerReceiver(broadcastReceiver, intentFilter, null, null);
            }
            else {
                throw new IllegalArgumentException("Cannot specify both RECEIVER_EXPORTED and RECEIVER_NOT_EXPORTED");
            }
        }
        else {
            throw new IllegalArgumentException("One of either RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED is required");
        }
    }

    public static void setAllowSystemGeneratedContextualActions(final Notification.Builder builder, final boolean allowSystemGeneratedContextualActions) {
        builder.setAllowSystemGeneratedContextualActions(allowSystemGeneratedContextualActions);
    }

    public static void setAllowedCapturePolicySystem(final AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_SYSTEM);
    }

    public static void clearBubbleMetadata(final Notification.Builder builder) {
        builder.setBubbleMetadata(null);
    }

}
