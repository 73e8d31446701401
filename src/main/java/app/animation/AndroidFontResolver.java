/*
 * Resolves Android typefaces from a font weight and style, maps values through a piecewise-linear
 * lookup table, and carries hooks whose behavior depends on the label field. loadDefault and
 * loadFamily both end in createTypefaceStyled. loadFamily first picks a system sans-serif family
 * name from the weight divided by 100, and falls back to plain "sans-serif" when that name gives
 * the same typeface as the defaults. getInstance creates the shared IslandSettings lazily under a
 * lock.
 */
package app.animation;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.util.Log;

import kotlin.coroutines.Continuation;
import androidx.media3.extractor.DiscardingTrackOutput;
import androidx.media3.extractor.TrackOutput;
import app.aerial.AerialSupport;
import app.ui.IslandSettings;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.intl.LocaleList;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public class AndroidFontResolver {
    /**
     * Only clear, onDispose, createLayout and toString read this. Label 9 makes the first three
     * throw UnsupportedOperationException, and label 13 changes toString.
     */
    public final int label;

    public AndroidFontResolver(final int label) {
        this.label = label;
    }

    private final void reset() {
    }

    private final void release(final Object trackState) {

    }

    /**
     * Looks up |n| in a table of points (array[i], array2[i]) and reapplies the sign of n, so the
     * table covers only non-negative inputs. array must be sorted ascending for binarySearch and
     * must not be empty, since an empty array throws ArrayIndexOutOfBoundsException.
     */
    public static float interpolate(float n, final float[] array, final float[] array2) {
        final float abs = Math.abs(n);
        final float signum = Math.signum(n);
        final int binarySearch = Arrays.binarySearch(array, abs);
        if (binarySearch >= 0) {
            return signum * array2[binarySearch];
        }
        // A miss returns -(insertionPoint) - 1, so n2 ends up as the index of the first entry
        // larger than abs.
        final int index = binarySearch + 1;
        final int n2 = -index;
        // Past the last entry, the result follows the line from the origin through the last point,
        // using n itself so the sign carries over. For example, with a last point of (20, 3), n =
        // 30 gives 3 / 20 * 30 = 4.5. A last x of 0 returns 0.
        if (n2 - 1 >= array.length - 1) {
            final int n3 = array.length - 1;
            final float n4 = array[n3];
            final float n5 = array2[n3];
            if (n4 == 0.0f) {
                return 0.0f;
            }
            return n5 / n4 * n;
        }
        float n6;
        float n7;
        float n8;
        float n9;
        // Below the first entry, the segment starts at (0, 0); with a first point of (10, 1), n =
        // 5 gives 0.5.
        if (n2 - 1 == -1) {
            n6 = 0.0f;
            n7 = 0.0f;
            n8 = array[0];
            n9 = array2[0];
        }
        else {
            n6 = array[n2 - 1];
            n8 = array[n2];
            n7 = array2[n2 - 1];
            n9 = array2[n2];
        }
        float max;
        if (n6 == n8) {
            max = 0.0f;
        }
        else {
            max = (abs - n6) / (n8 - n6);
        }
        // With points (10, 1) and (20, 3), n = -15 gives a fraction of 0.5, so the result is -(1 +
        // 2 * 0.5) = -2. The clamp keeps the fraction within [0, 1].
        return signum * (n7 + (n9 - n7) * Math.max(0.0f, Math.min(1.0f, max)));
    }

    /**
     * Returns 0 whatever the arguments, as convertSp does.
     */
    public long convertDp(final int n, final long packedValue) {
        return 0L;
    }

    public long convertSp(final int n, final long state, final long packedValue) {
        return 0L;
    }

    /**
     * Upright normal weight with no family returns the shared Typeface.DEFAULT. Otherwise the
     * weight and style n become one style int through AerialSupport.keyModifierState, which is
     * applied to the named family, or to the default family when the name is null or empty.
     */
    public static Typeface createTypefaceStyled(final String s, final FontWeight fontWeight, final int n) {
        if (n == 0 && Intrinsics.areEqual(fontWeight, FontWeight.Companion.getNormal()) && (s == null || s.length() == 0)) {
            return Typeface.DEFAULT;
        }
        final int keyModifierState = AerialSupport.keyModifierState(fontWeight, n);
        if (s != null && s.length() != 0) {
            return Typeface.create(s, keyModifierState);
        }
        return Typeface.defaultFromStyle(keyModifierState);
    }

    public void clear(final Object trackState) {
        switch (this.label) {
            default: {
                return;
            }
            case 9: {
                throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * The unlocked read returns an existing instance without locking. The second read inside the
     * lock stops two threads that both saw null from each creating an instance. The shared object
     * is given the application context, not the caller's context.
     */
    public IslandSettings getInstance(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        IslandSettings instance;
        IslandSettings islandSettings;
        if ((instance = IslandSettings.instance) == null) {
            synchronized (this) {
                if ((islandSettings = IslandSettings.instance) == null) {
                    final Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    islandSettings = new IslandSettings(applicationContext);
                    IslandSettings.instance = islandSettings;
                }
                return islandSettings;
            }
        }
        return instance;
    }

    public LocaleList getLocaleInfo() {
        return new LocaleList(Locale.getDefault().toLanguageTag());
    }

    public Typeface loadDefault(final FontWeight fontWeight, final int n) {
        return createTypefaceStyled(null, fontWeight, n);
    }

    public Typeface loadFamily(final Object delayedCheckTask, final FontWeight fontWeight, final int n) {
        // The task is not otherwise used; getClass() makes a null argument fail with
        // NullPointerException.
        delayedCheckTask.getClass();
        // Each range of the quotient picks a family. For example, 300 gives 3 and
        // "sans-serif-light", and 1000 gives 10 and "sans-serif-black". The weights 600, 700 and
        // 1100 and above stay on "sans-serif", and a negative quotient reaches the final else.
        final int n2 = fontWeight.getWeight() / 100;
        String s;
        if (0 <= n2 && n2 < 2) {
            s = "sans-serif-thin";
        }
        else if (2 <= n2 && n2 < 4) {
            s = "sans-serif-light";
        }
        else if (n2 == 4) {
            s = "sans-serif";
        }
        else if (n2 == 5) {
            s = "sans-serif-medium";
        }
        else if (6 <= n2 && n2 < 8) {
            s = "sans-serif";
        }
        else if (8 <= n2) {
            s = "sans-serif";
            if (n2 < 11) {
                s = "sans-serif-black";
            }
        }
        else {
            s = "sans-serif";
        }
        final int length = s.length();
        Typeface typeface = null;
        if (length != 0) {
            final Typeface styled = createTypefaceStyled(s, fontWeight, n);
            // Use the named family only if it resolves to something other than the plain defaults
            if (!Intrinsics.areEqual(styled, Typeface.create(Typeface.DEFAULT, AerialSupport.keyModifierState(fontWeight, n)))
                    && !Intrinsics.areEqual(styled, createTypefaceStyled(null, fontWeight, n))) {
                typeface = styled;
            }
        }
        // If the named family matched either default, this falls back to "sans-serif" with the
        // same weight and style.
        if (typeface == null) {
            return createTypefaceStyled("sans-serif", fontWeight, n);
        }
        return typeface;
    }

    public long identity(final long state) {
        return state;
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onDispose() {
        switch (this.label) {
            default: {
                return;
            }
            case 9: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public void onRelease() {
    }

    public void onResult(final Object fontResult) {
    }

    /**
     * A malformed tag such as "en_US" resolves to the undetermined locale "und". The error is
     * logged, but that locale is still returned, not null.
     */
    public Locale toLocale(final String s) {
        final Locale forLanguageTag = Locale.forLanguageTag(s);
        if (Intrinsics.areEqual(forLanguageTag.toLanguageTag(), "und")) {
            Log.e("Locale", "The language tag " + s + " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtags delimiter and must be replaced with '-'.");
        }
        return forLanguageTag;
    }

    @Override
    public String toString() {
        switch (this.label) {
            default: {
                return super.toString();
            }
            case 13: {
                return "CompositionErrorContext";
            }
        }
    }

    /**
     * Both load methods ignore their arguments and return I0.g_2.boxVelocity(0L).
     */
    public Object loadInitial(final long n, final Continuation continuation) {
        return I0.g_2.boxVelocity(0L);
    }

    public Object loadSuspend(final long n, final long n2, final Continuation continuation) {
        return I0.g_2.boxVelocity(0L);
    }

    /**
     * An unknown package name throws NameNotFoundException.
     */
    public Signature[] getSignatures(final PackageManager packageManager, final String s) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(s, 64).signatures;
    }

    /**
     * Any label other than 9 gets a new DiscardingTrackOutput on each call.
     */
    public TrackOutput createLayout(final int n, final int n2) {
        switch (this.label) {
            default: {
                return new DiscardingTrackOutput();
            }
            case 9: {
                throw new UnsupportedOperationException();
            }
        }
    }
}
