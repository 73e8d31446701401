/*
 * Static wrappers over platform calls: checking whether notifications are enabled, code point and
 * char streams through CodePointStreams, clearing remote input history, and setting text locales
 * on a paint.
 */
package app.compat;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.LocaleList;

import app.locale.LocaleConfig;
import app.locale.LocaleEntry;
import app.text.AppTextPaint;
import app.text.CodePointStreams;

import b3.s_2;

import j$.util.stream.IntStream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public abstract class SystemApiHelper {
    public static boolean notificationsEnabled(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }

    public static IntStream codePoints(CharSequence charSequence) {
        return CodePointStreams.codePoints(charSequence);
    }

    public static IntStream chars(CharSequence charSequence) {
        return CodePointStreams.chars(charSequence);
    }

    public static void clearRemoteInputHistory(Notification.Builder builder) {
        builder.setRemoteInputHistory((CharSequence[]) null);
    }

    public static void applyTextLocales(AppTextPaint textPaint, LocaleConfig localeConfig) {
        ArrayList locales = new ArrayList<>(s_2.i0(localeConfig, 10));
        // Locales keep the order of localeConfig.entries, which becomes the priority order of the
        // LocaleList set on the paint.
        for (LocaleEntry entry : (List<LocaleEntry>) localeConfig.entries) {
            locales.add(entry.locale);
        }
        Locale[] localeArray = (Locale[]) locales.toArray(new Locale[0]);
        Locale[] localeCopy = Arrays.copyOf(localeArray, localeArray.length);
        textPaint.setTextLocales(new LocaleList(localeCopy));
    }
}
