package app.wallpaper;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import androidx.media3.common.ColorInfo;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.MediaFormatUtil;

import java.io.File;

import kotlin.text.Regex;

/**
 * Decides whether a local video may play through the TextureView path. HDR and Dolby Vision
 * video, and video larger than the limit for the mode, go through the SurfaceView path instead.
 */
public final class TextureSupport {
    /** Dolby Vision codec strings, for example "dvhe.05.06" or "dvh1.08.07". */
    public static final Regex pattern = new Regex("^(dvhe|dvh1|dvav|dva1|dav1)\\..*");

    /**
     * Probe results keyed by mode, path, length and modification time. Callers lock on it; at
     * most 64 entries are kept, the least recently used going first.
     */
    public static final LruMap cache = new LruMap(16, 0.75f, true, 0);

    private TextureSupport() {
    }

    /**
     * Returns the format of the first video track of file, or null when it has none. Opening or
     * reading the file may throw.
     */
    public static Format probeFormat(File file) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(file.getAbsolutePath());
            for (int track = 0; track < extractor.getTrackCount(); track++) {
                MediaFormat mediaFormat = extractor.getTrackFormat(track);
                String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("video/")) {
                    return MediaFormatUtil.createFormatFromMediaFormat(mediaFormat);
                }
            }
            return null;
        } finally {
            extractor.release();
        }
    }

    /**
     * True for SDR video that is not Dolby Vision and fits the size limit: 1920x1080 when a
     * playlist plays, 3840x2160 for a single video. Sides are compared as min/max, so portrait
     * video passes like landscape; an unknown size passes.
     */
    public static boolean isSupported(Format format, boolean singleVideo) {
        if (MimeTypes.VIDEO_DOLBY_VISION.equals(format.sampleMimeType)
                || (format.codecs != null && pattern.matches(format.codecs))) {
            return false;
        }
        if (ColorInfo.isTransferHdr(format.colorInfo)) {
            return false;
        }
        if (format.width == Format.NO_VALUE || format.height == Format.NO_VALUE) {
            return true;
        }
        int min = Math.min(format.width, format.height);
        int max = Math.max(format.width, format.height);
        return singleVideo ? min <= 2160 && max <= 3840 : min <= 1080 && max <= 1920;
    }
}
