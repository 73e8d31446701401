/*
 * Keeps user-supplied screensaver videos under files/screensaver-videos, one folder per video
 * named by a 32-character hex id and holding video.mp4 plus an info.json with the display name.
 * importVideo streams an upload into a temporary .part file and passes it to storeVideo, which
 * clears old leftovers, checks size, quota, file type and playability, then stages the file in an
 * import- folder and renames that folder into place. listVideos and findVideo read folders back
 * through readVideo. Folders whose names do not match the id pattern, staging folders included,
 * are never listed.
 */
package app.wallpaper2;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

public final class VideoStore {
    public static final VideoStore INSTANCE = new VideoStore();
    // Folder names of stored videos: a UUID without dashes.
    public static final kotlin.text.Regex SCREENSAVER_ID_PATTERN = new kotlin.text.Regex("[a-f0-9]{32}");

    /**
     * Skips plain files and folders not named like an id, then drops folders readVideo cannot
     * read, so a damaged entry disappears from the list rather than failing it.
     */
    public static List<ScreensaverVideo> listVideos(Context context) {
        File[] files = getVideoDir(context).listFiles();
        // listFiles returns null on an I/O error or when the path is not a directory; that case is
        // treated as an empty folder.
        if (files == null) {
            files = new File[0];
        }
        ArrayList<File> directories = new ArrayList<>();
        for (File file : files) {
            if (file.isDirectory()) {
                String name = file.getName();
                if (SCREENSAVER_ID_PATTERN.matches(name)) {
                    directories.add(file);
                }
            }
        }
        ArrayList<ScreensaverVideo> videos = new ArrayList<>();
        for (File directory : directories) {
            ScreensaverVideo video = readVideo(directory);
            if (video != null) {
                videos.add(video);
            }
        }
        // Newest first.
        return kotlin.collections.CollectionsKt.sortedWith(videos, (first, second) -> Long.compare(
                ((ScreensaverVideo) second).file.lastModified(),
                ((ScreensaverVideo) first).file.lastModified()));
    }

    public static File getVideoDir(Context context) {
        // Creates the folder on every call if it is missing; the result of mkdirs is ignored.
        File dir = new File(context.getFilesDir(), "screensaver-videos");
        dir.mkdirs();
        return dir;
    }

    public static ScreensaverVideo findVideo(Context context, String id) {
        // Ids not matching the pattern, such as ones containing slashes or dots, return null
        // before any path is built from them.
        return !SCREENSAVER_ID_PATTERN.matches(id) ? null : readVideo(new File(getVideoDir(context), id));
    }

    public static boolean hasVideoTrack(File file) {
        MediaExtractor extractor = new MediaExtractor();
        boolean videoTrack = false;
        try {
            extractor.setDataSource(file.getAbsolutePath());
            // Stops at the first track whose MIME type starts with video/, compared
            // case-sensitively; any exception while opening or reading tracks gives false.
            Iterator tracks = t0.k_2.q(0, extractor.getTrackCount()).iterator();
            while (tracks.hasNext()) {
                int track = ((kotlin.collections.IntIterator) tracks).nextInt();
                String mime = extractor.getTrackFormat(track).getString("mime");
                if (mime != null && kotlin.text.StringsKt.startsWith(mime, "video/", false)) {
                    videoTrack = true;
                    break;
                }
            }
        } catch (Exception e) {
            videoTrack = false;
        } finally {
            // The extractor is released on every path, and a failure while releasing is caught so
            // it cannot replace the answer.
            try {
                extractor.release();
            } catch (Throwable e) {
                S0.e_2.q(e);
            }
        }

        return videoTrack;
    }

    public static ScreensaverVideo readVideo(File directory) {
        Object result;
        try {
            File file = new File(directory, "video.mp4");
            // A missing, non-regular or zero-length video.mp4 makes the folder count as no video,
            // without info.json being read.
            if (!file.isFile() || file.length() <= 0L) {
                file = null;
            }
            if (file == null) {
                result = null;
            } else {
                // A missing info.json, or one without a string name, throws here and is caught
                // below.
                String text = kotlin.io.FilesKt.readText(new File(directory, "info.json"), kotlin.text.Charsets.UTF_8);
                String name = new JSONObject(text).getString("name");
                String id = directory.getName();
                result = new ScreensaverVideo(id, name, file);
            }
        } catch (Throwable e) {
            result = S0.e_2.q(e);
        }

        return (ScreensaverVideo) (!(result instanceof Result.Failure) ? result : null);
    }

    /**
     * Bytes still free for new videos: half of what the storage (plus [extraRoom]) leaves after the
     * stored videos, at most 2,000,000,000 and keeping 256 MiB free; nothing once 64 videos are stored.
     * Bit 2 of [mask] takes 0 for [extraRoom], bit 4 takes the stored videos for [videos].
     */
    public static long computeQuota(VideoStore store, Context context, long extraRoom, List videos, int mask) {
        if ((mask & 2) != 0) {
            extraRoom = 0L;
        }
        if ((mask & 4) != 0) {
            videos = listVideos(context);
        }
        // With 64 or more videos stored the quota is 0, regardless of free space.
        if (videos.size() < 64) {
            long usedBytes = 0L;
            Iterator iterator = videos.iterator();

            while (iterator.hasNext()) {
                ScreensaverVideo video = (ScreensaverVideo) iterator.next();
                usedBytes += video.file.length();
            }

            long storageSize = getVideoDir(context).getUsableSpace() + extraRoom;
            // Example: 10,000,000,000 usable bytes with 1,000,000,000 stored give
            // min(4,500,000,000, min(9,731,564,544, 2,000,000,000)) = 2,000,000,000; with
            // 419,430,400 usable and none stored the 256 MiB reserve wins at 150,994,944.
            long quota = Math.min((storageSize - usedBytes) / 2, Math.min(storageSize - 268435456L, 2000000000L));
            // A negative result, when stored videos or the reserve exceed the storage, falls
            // through to 0.
            if (quota >= 0L) {
                return quota;
            }
        }
        return 0L;
    }

    public static String sanitizeFileName(String name) {
        // Keeps only the text after the last slash and then after the last backslash, so any path
        // a client sends is cut to a bare name.
        String afterSlash = kotlin.text.StringsKt.substringAfterLast(name, '/', name);
        String lastSegment = kotlin.text.StringsKt.substringAfterLast(afterSlash, '\\', afterSlash);
        int extensionIndex = kotlin.text.StringsKt.lastIndexOf(lastSegment, '.', kotlin.text.StringsKt.getLastIndex(lastSegment), false);
        // No dot at all, or a dot only at index 0, gives null, so a name like .mp4 with no stem is
        // refused.
        if (extensionIndex <= 0) {
            return null;
        } else {
            String extension = lastSegment.substring(extensionIndex);
            Set allowedExtensions = kotlin.collections.SetsKt.setOf(new String[]{".mp4", ".mov"});
            String lowerExtension = extension.toLowerCase(Locale.ROOT);
            // Only .mp4 and .mov pass, in any letter case; the returned name keeps the extension's
            // own case, so clips/Beach.MOV becomes Beach.MOV.
            if (!allowedExtensions.contains(lowerExtension)) {
                return null;
            } else {
                // Cut the stem so the whole name stays within 120 chars, never between a surrogate pair.
                int end = Math.min(extensionIndex, 120 - extension.length());
                // Example: a 130-character stem with .mp4 gives end = min(130, 116) = 116; if char
                // 115 is a high surrogate, end drops to 115. The end < extensionIndex test limits
                // this to names that are actually cut.
                if (1 <= end && end < extensionIndex && Character.isHighSurrogate(lastSegment.charAt(end - 1))) {
                    end = end - 1;
                }

                String stem = lastSegment.substring(0, end);
                return stem.concat(extension);
            }
        }
    }

    public final UploadResult importVideo(Context context, FilterInputStream incoming, long declaredBytes, String originalName) {
        // Name and size are checked against the declared length before any byte is read, so a
        // refused upload leaves no file behind.
        UploadError validationError = this.validateImport(context, originalName, declaredBytes);
        if (validationError != null) {
            return new UploadResult(null, validationError, 1);
        }
        File dir = getVideoDir(context);
        String random = UUID.randomUUID().toString();
        // The .part name starts with import-, so storeVideo's cleanup removes it if it is still
        // there an hour later.
        String partName = A.l_2.F("import-", kotlin.text.StringsKt.replace(random, "-", "", false), ".part");
        File part = new File(dir, partName);

        try {
            try (FileOutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[262144];

                while (declaredBytes > 0L) {
                    int read;
                    try {
                        // Reads at most 256 KiB or whatever remains of the declared length; bytes
                        // beyond declaredBytes are never read from the stream.
                        read = incoming.read(buf, 0, (int) Math.min(262144, declaredBytes));
                    } catch (IOException e) {
                        return new UploadResult(null, UploadError.Interrupted, 1);
                    }

                    // End of stream before declaredBytes arrive means the upload was cut short;
                    // the partial file is deleted in finally.
                    if (read < 0) {
                        return new UploadResult(null, UploadError.Interrupted, 1);
                    }

                    out.write(buf, 0, read);
                    declaredBytes -= (long) read;
                }
            }
            // Runs after the output stream is closed, so storeVideo sees the complete file.
            return this.storeVideo(context, part, originalName);
        } catch (IOException e) {
            // Only open and write failures arrive here; read failures were mapped to Interrupted
            // above.
            Log.w("AerialVideos", "could not write incoming video", e);
            return new UploadResult(null, UploadError.StorageError, 1);
        } finally {
            // Runs on every exit: after storeVideo renamed the file there is nothing left to
            // delete, otherwise the partial or copied-from .part file is removed.
            part.delete();
        }
    }

    /**
     * Checks [source] and moves (or copies) it into place as a new collection video. Files without
     * a usable video track are refused with [UploadError.InvalidVideo].
     */
    public final synchronized UploadResult storeVideo(Context context, File source, String originalName) {
        // Synchronized, so concurrent stores on the same VideoStore pass through cleanup, quota
        // check and rename one at a time.
        File dir = getVideoDir(context);
        File[] files = dir.listFiles();
        if (files != null) {
            // Leftovers of imports older than an hour.
            ArrayList<File> staleImports = new ArrayList<>();
            for (File file : files) {
                String name = file.getName();
                // Matches both import-….part files from importVideo and import-<id> staging
                // folders from this method.
                if (kotlin.text.StringsKt.startsWith(name, "import-", false) && file.lastModified() < System.currentTimeMillis() - 3600000) {
                    staleImports.add(file);
                }
            }

            for (int i = 0; i < staleImports.size(); ++i) {
                File stale = staleImports.get(i);
                kotlin.io.FilesKt.deleteRecursively(stale);
            }
        }

        // Checks run in this order, so an empty file reports EmptyFile even when its name is also
        // unsupported.
        long length = source.length();
        if (length <= 0L) {
            return new UploadResult(null, UploadError.EmptyFile, 1);
        } else if (length > 2000000000L) {
            return new UploadResult(null, UploadError.TooLarge, 1);
        } else if (length > computeQuota(this, context, length, null, 4)) {
            return new UploadResult(null, UploadError.InsufficientRoom, 1);
        }
        String fileName = sanitizeFileName(originalName);
        if (fileName == null) {
            return new UploadResult(null, UploadError.UnsupportedType, 1);
        }

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        boolean playable;
        try {
            retriever.setDataSource(source.getAbsolutePath());
            boolean hasPicture;
            // Keys: 17 has video, 18 video width, 19 video height, 9 duration.
            if (!Intrinsics.areEqual(retriever.extractMetadata(17), "yes")) {
                String widthText = retriever.extractMetadata(18);
                Integer width = widthText == null ? null : kotlin.text.StringsKt.toIntOrNull(widthText);
                if ((width == null ? 0 : width) > 0) {
                    String heightText = retriever.extractMetadata(19);
                    Integer height = heightText == null ? null : kotlin.text.StringsKt.toIntOrNull(heightText);
                    hasPicture = (height == null ? 0 : height) > 0;
                } else {
                    hasPicture = false;
                }
            } else {
                hasPicture = true;
            }
            // The duration must also be a positive number for the probe to pass.
            if (hasPicture) {
                String durationText = retriever.extractMetadata(9);
                Long duration = durationText == null ? null : kotlin.text.StringsKt.toLongOrNull(durationText);
                playable = (duration == null ? 0L : duration) > 0L;
            } else {
                playable = false;
            }
        } catch (Exception e) {
            playable = false;
        } finally {
            try {
                retriever.release();
            } catch (Throwable e) {
                S0.e_2.q(e);
            }
        }

        // When the metadata probe fails, MediaExtractor gets a second look, and the file is
        // refused only if it finds no video track either.
        if (!playable && !hasVideoTrack(source)) {
            Log.w("AerialVideos", "screensaver video refused: no video track found in " + length + " bytes");
            return new UploadResult(null, UploadError.InvalidVideo, 1);
        }

        String random = UUID.randomUUID().toString();
        String id = kotlin.text.StringsKt.replace(random, "-", "", false);
        // The staging name starts with import-, which the id pattern rejects, so listVideos never
        // sees a folder before it is complete.
        File folder = new File(dir, "import-" + id);
        File target = new File(dir, id);

        UploadResult result;
        try {
            if (!folder.mkdir()) {
                throw new IllegalStateException("Check failed.");
            }
            File out = new File(folder, "video.mp4");
            // Renaming moves the file without copying; when it fails, for example across file
            // systems, a copy is made only if at least length plus 16 MiB is free.
            if (!source.renameTo(out)) {
                if (dir.getUsableSpace() < length + 16777216L) {
                    throw new IllegalStateException("Check failed.");
                }
                kotlin.io.FilesKt.copyTo(source, out, false, 8192);
            }

            File infoFile = new File(folder, "info.json");
            // Stores the sanitized name, not originalName.
            String info = (new JSONObject()).put("name", fileName).toString();
            kotlin.io.FilesKt.writeText(infoFile, info, kotlin.text.Charsets.UTF_8);
            // The final rename publishes the finished folder under its id in one step.
            if (!folder.renameTo(target)) {
                throw new IllegalStateException("Check failed.");
            }
            result = new UploadResult(new ScreensaverVideo(id, fileName, new File(target, "video.mp4")), null, 2);
        } catch (Exception exception) {
            Log.w("AerialVideos", "could not store a screensaver video", exception);
            result = new UploadResult(null, UploadError.StorageError, 1);
        } finally {
            // After a successful rename the staging folder no longer exists, so this only removes
            // a partial one left by a failure.
            kotlin.io.FilesKt.deleteRecursively(folder);
        }

        return result;
    }

    public final UploadError validateImport(Context context, String originalName, long declaredBytes) {
        // Same checks as storeVideo applied to the declared length, but with no extra room (mask
        // 6), since nothing has been written yet.
        if (sanitizeFileName(originalName) == null) {
            return UploadError.UnsupportedType;
        } else if (declaredBytes <= 0L) {
            return UploadError.EmptyFile;
        } else if (declaredBytes > 2000000000L) {
            return UploadError.TooLarge;
        } else {
            return declaredBytes > computeQuota(this, context, 0L, null, 6) ? UploadError.InsufficientRoom : null;
        }
    }
}
