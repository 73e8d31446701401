/*
 * Reads display text from MediaMetadata, checks and watches notification-listener access, and
 * holds a fixed package set. firstNonEmptyText and extractTitle apply the same trimming and
 * 220-character cap, and extractTitle falls back to the description title.
 * registerListenerObserver attaches a GuardObserver to the secure setting that lists enabled
 * notification listeners and reports whether registration completed.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaMetadata;
import android.os.Handler;
import android.provider.Settings;

import app.aerial.guard.GuardObserver;
import app.aerial.guard.NotificationAccess;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public abstract class MediaUtils {
    /**
     * Ten package names held as a read-only set; membership is decided by exact string match.
     */
    public static final Set SUPPORTED_PACKAGES = kotlin.collections.SetsKt.setOf(new String[]{"com.tencent.qqmusic", "com.tencent.qqmusictv", "com.netease.cloudmusic", "com.kugou.android", "com.kugou.tv", "cn.kuwo", "com.spotify", "com.apple.android.music", "com.google.android.apps.youtube.music", "com.maxmpz.audioplayer"});

    /**
     * Keys are tried in order, and the first whose text stays non-empty after StringsKt.trim wins; that
     * text goes through StringsKt.take with 220. No keys, or none with text, give null.
     */
    public static final String firstNonEmptyText(MediaMetadata mediaMetadata, String... strArr) {
        String str = null;
        // Example: with keys TITLE and DISPLAY_TITLE, where TITLE is "  " and DISPLAY_TITLE is
        // "Song", the blank title is skipped and "Song" is returned.
        for (String key : strArr) {
            CharSequence text2 = mediaMetadata.getText(key);
            String candidate;
            if (text2 == null || (candidate = kotlin.text.StringsKt.trim(text2.toString()).toString()) == null || candidate.length() <= 0) {
                candidate = null;
            }
            if (candidate != null) {
                str = candidate;
                break;
            }
        }
        if (str != null) {
            return kotlin.text.StringsKt.take(str, 220);
        }
        return null;
    }

    public static final boolean hasNotificationAccess(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Thin wrapper that only adds the non-null check on context before delegating.
        return NotificationAccess.isGranted(context);
    }

    public static final DeferredAction registerListenerObserver(Context context, Handler handler, Function0 action) {
        Intrinsics.checkNotNullParameter(context, "context");
        ContentResolver contentResolver = context.getContentResolver();
        GuardObserver guardObserver = new GuardObserver(handler, action);
        Object obj;
        try {
            // notifyForDescendants is false, so only changes to this exact setting URI reach the
            // observer. The handler and action were passed into GuardObserver above.
            contentResolver.registerContentObserver(Settings.Secure.getUriFor("enabled_notification_listeners"), false, guardObserver);
            obj = Unit.INSTANCE;
        } catch (Throwable th) {
            obj = S0.e_2.q(th);
        }
        // The flag given to DeferredAction is false exactly when obj is a Result.Failure. On a
        // throw, obj comes from S0.e_2.q(th).
        boolean z = !(obj instanceof Result.Failure);
        return new DeferredAction(0, contentResolver, guardObserver, z);
    }

    public static final String extractTitle(MediaMetadata mediaMetadata) {
        String str = null;
        String firstNonEmptyText = firstNonEmptyText(mediaMetadata, MediaMetadata.METADATA_KEY_TITLE, MediaMetadata.METADATA_KEY_DISPLAY_TITLE);
        if (firstNonEmptyText == null) {
            // Falls back to the description title under the same rules: blank text gives null, and
            // longer text is cut to 220 characters. Example: blank TITLE and DISPLAY_TITLE with
            // description title " Intro " gives "Intro".
            CharSequence title = mediaMetadata.getDescription().getTitle();
            if (title == null || (str = kotlin.text.StringsKt.trim(title.toString()).toString()) == null) {
                return null;
            }
            if (str.length() <= 0) {
                str = null;
            }
            if (str == null) {
                return null;
            }
            return kotlin.text.StringsKt.take(str, 220);
        }
        return firstNonEmptyText;
    }
}
