/*
 * Static helpers that call newer Android APIs directly, plus signing-certificate logic built on
 * them. The two digest methods turn a PackageInfo's signers into sets of lowercase hex SHA-256
 * strings, taking API 28 signing info first and the legacy signatures array otherwise.
 * checkUpdateEligibility compares a candidate package's digest set with the installed app's set
 * and with a fixed expected set, then checks metadata and version numbers. getInstalledPackageInfo
 * runs a caller-supplied query and repeats it with legacy flags when no digests come back. The
 * methods share no state.
 */
package app.animation;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.StaticLayout;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewStructure;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public abstract class ApiCompat {

    public static Typeface createTypeface(Typeface base, int weight, boolean italic) {
        return Typeface.create(base, weight, italic);
    }

    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    /**
     * Returns the SHA-256 digests of the package's signing certificates, or null if none can be read.
     * Prefers the API 28 signing info and falls back to the deprecated {@code signatures} array.
     */
    public static Set getSignatureDigests(PackageInfo info) {
        // sigs stays null until a non-empty signer array is found.
        Signature[] sigs = null;
        if (Build.VERSION.SDK_INT >= 28) {
            Object lineage;
            // Any throwable from reading signing info is handed to S0.e_2.q, and a
            // kotlin.Result.Failure result is treated as no signers, so the legacy array is tried
            // next.
            try {
                SigningInfo signingInfo = info != null ? info.signingInfo : null;
                lineage = signingInfo != null ? signingInfo.getApkContentsSigners() : null;
            } catch (Throwable t) {
                lineage = S0.e_2.q(t);
            }
            Signature[] signers = (Signature[]) (lineage instanceof kotlin.Result.Failure ? null : lineage);
            // A zero-length signer array counts as missing, which also sends control to the legacy
            // signatures.
            if (signers != null && signers.length != 0) {
                sigs = signers;
            }
        }
        if (sigs == null) {
            sigs = info != null ? info.signatures : null;
        }
        // Both a null and a zero-length array give null here, which getInstalledPackageInfo reads
        // as "no readable signatures".
        if (sigs == null || sigs.length == 0) {
            return null;
        }
        java.util.ArrayList result = new java.util.ArrayList(sigs.length);
        try {
            for (Signature sig : sigs) {
                // A fresh MessageDigest for each signature means no digest state carries over from
                // one certificate to the next.
                java.security.MessageDigest sha = java.security.MessageDigest.getInstance("SHA-256");
                byte[] digest = sha.digest(sig.toByteArray());
                // Each byte is formatted as two lowercase hex digits with no separator, and -1
                // means no length limit, so a 32-byte digest becomes a 64-character string; byte
                // -1 prints as "ff" and byte 10 as "0a".
                result.add(kotlin.collections.ArraysKt.joinToString(digest, "", "", "", -1, "...", (kotlin.jvm.functions.Function1<Byte, String>) b -> String.format(java.util.Locale.ROOT, "%02x", b)));
            }
        } catch (NoSuchAlgorithmException e) {
            // sneakyThrow never returns normally; the throw keyword only satisfies flow analysis,
            // and the checked exception propagates unchanged.
            throw sneakyThrow(e);
        }
        // Converting to a set drops duplicate digests, so two identical certificates count once.
        return kotlin.collections.CollectionsKt.toSet(result);
    }

    /**
     * Returns the SHA-256 digests of the package's signing certificates, or an empty set when
     * none can be read. Uses the same API 28 / legacy fallback as {@link #getSignatureDigests}.
     */
    public static Set getSignatureSet(PackageInfo info) {
        Signature[] sigs = null;
        if (Build.VERSION.SDK_INT >= 28) {
            Object lineage;
            try {
                SigningInfo signingInfo = info != null ? info.signingInfo : null;
                lineage = signingInfo != null ? signingInfo.getApkContentsSigners() : null;
            } catch (Throwable t) {
                lineage = S0.e_2.q(t);
            }
            Signature[] signers = (Signature[]) (lineage instanceof kotlin.Result.Failure ? null : lineage);
            if (signers != null && signers.length != 0) {
                sigs = signers;
            }
        }
        if (sigs == null) {
            sigs = info != null ? info.signatures : null;
        }
        // Only a null array returns early; a zero-length array also ends as an empty set through
        // the empty loop, and callers test isEmpty rather than null.
        if (sigs == null) {
            return kotlin.collections.SetsKt.emptySet();
        }
        java.util.ArrayList digests = new java.util.ArrayList(sigs.length);
        try {
            for (Signature sig : sigs) {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(sig.toByteArray());
                digests.add(kotlin.collections.ArraysKt.joinToString(digest, "", "", "", -1, "...", (kotlin.jvm.functions.Function1<Byte, String>) b -> String.format(java.util.Locale.ROOT, "%02x", b)));
            }
        } catch (NoSuchAlgorithmException e) {
            throw sneakyThrow(e);
        }
        return kotlin.collections.CollectionsKt.toSet(digests);
    }

    /**
     * Checks whether {@code candidate} may replace the installed app. Returns {@code null} when it
     * may, otherwise a short reason code.
     */
    public static String checkUpdateEligibility(Context context, PackageInfo candidate) {
        String name;
        boolean sigOk;
        // The package-name check runs first, so a different package gets wrong_app before any
        // certificate work.
        if (!Objects.equals(candidate.packageName, context.getPackageName())) {
            name = "wrong_app";
        } else {
            Set candidateSigs = getSignatureSet(candidate);
            // sigOk is false when the candidate has no readable signers, which leads to
            // signature_unavailable below.
            sigOk = !candidateSigs.isEmpty();
            Object installedObj;
            try {
                // Signing certificates are requested only on API 28+, while legacy signatures and
                // metadata are always requested.
                int flags = (Build.VERSION.SDK_INT >= 28 ? PackageManager.GET_SIGNING_CERTIFICATES : 0)
                        | PackageManager.GET_SIGNATURES | PackageManager.GET_META_DATA;
                PackageInfo installed = context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
                installedObj = installed;
                // retry with the legacy signatures only when the signing certificates came back empty
                if (getSignatureSet(installed).isEmpty() && Build.VERSION.SDK_INT >= 28) {
                    installedObj = context.getPackageManager().getPackageInfo(context.getPackageName(),
                            PackageManager.GET_SIGNATURES | PackageManager.GET_META_DATA);
                }
            } catch (Throwable t) {
                // A failed lookup ends up as a null PackageInfo, which gives an empty installed
                // set and thus signature_unavailable.
                installedObj = S0.e_2.q(t);
            }
            Set installedSigs = getSignatureSet((PackageInfo) (installedObj instanceof kotlin.Result.Failure ? null : installedObj));
            // Both sets must be non-empty; otherwise the result is signature_unavailable.
            if (sigOk && !installedSigs.isEmpty()) {
                // the installed app must carry the expected release certificate
                if (!installedSigs.equals(S.f_2.L("ed28a19770dac5f926e7adf27224f05dd07d1a6dd54af89fc663bbcf102c41dd"))) {
                    // Set equality requires an exact match, so an installed app with an extra or a
                    // missing signer also gets this code.
                    name = "installed_signature_mismatch";
                } else {
                    // The installed set has just matched the fixed set, so the candidate must
                    // carry exactly that same set too.
                    name = !candidateSigs.equals(installedSigs) ? "wrong_signature" : null;
                    if (name == null) {
                        // The candidate's metadata must hold exactly "standard"; a missing
                        // applicationInfo or metaData leaves variant null, which yields
                        // wrong_variant.
                        String string = "standard";
                        String variant = null;
                        ApplicationInfo appInfo = candidate.applicationInfo;
                        if (appInfo != null && appInfo.metaData != null) {
                            variant = appInfo.metaData.getString("app.halotv.update.variant");
                        }

                        if (!Objects.equals(variant, string)) {
                            name = "wrong_variant";
                        } else if (Build.VERSION.SDK_INT >= 24 && (candidate.applicationInfo != null
                                ? candidate.applicationInfo.minSdkVersion : Integer.MAX_VALUE) > Build.VERSION.SDK_INT) {
                            name = "unsupported";
                        } else if ((Build.VERSION.SDK_INT >= 28 ? candidate.getLongVersionCode() : candidate.versionCode) <= 360L) {
                            name = "not_newer";
                        } else {
                            name = null;
                        }
                    }
                }
            } else {
                name = "signature_unavailable";
            }
        }

        // null means eligible; the checks run in a fixed order, and the first one that fails
        // supplies the reason code.
        return name;
    }

    public static List getBoundingRects(DisplayCutout cutout) {
        return cutout.getBoundingRects();
    }

    /**
     * A non-Icon argument throws ClassCastException.
     */
    public static int getIconResId(Object icon) {
        return ((Icon) icon).getResId();
    }

    public static int getSafeInsetBottom(DisplayCutout cutout) {
        return cutout.getSafeInsetBottom();
    }

    public static int getSafeInsetLeft(DisplayCutout cutout) {
        return cutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(DisplayCutout cutout) {
        return cutout.getSafeInsetRight();
    }

    public static int getSafeInsetTop(DisplayCutout cutout) {
        return cutout.getSafeInsetTop();
    }

    /**
     * Loads package info through {@code query}, retrying with only {@code GET_SIGNATURES} on API 28+
     * when no signatures came back. Returns {@code null} when the lookup fails.
     */
    public static PackageInfo getInstalledPackageInfo(kotlin.jvm.functions.Function1 query) {
        int flags = Build.VERSION.SDK_INT >= 28
                ? PackageManager.GET_SIGNING_CERTIFICATES | PackageManager.GET_SIGNATURES
                : PackageManager.GET_SIGNATURES;

        Object infoObj;
        try {
            // query receives the flags as a boxed Integer; a non-PackageInfo result throws
            // ClassCastException inside the try and is treated like a failed lookup.
            infoObj = (PackageInfo) query.invoke(flags);
        } catch (Throwable t) {
            infoObj = S0.e_2.q(t);
        }

        PackageInfo info = (PackageInfo) (infoObj instanceof kotlin.Result.Failure ? null : infoObj);

        // A null info also has no digests, so on API 28+ a failed first lookup is retried as well.
        if (getSignatureDigests(info) == null && Build.VERSION.SDK_INT >= 28) {
            Object legacyObj;
            try {
                legacyObj = (PackageInfo) query.invoke(PackageManager.GET_SIGNATURES);
            } catch (Throwable t) {
                legacyObj = S0.e_2.q(t);
            }

            PackageInfo legacy = (PackageInfo) (legacyObj instanceof kotlin.Result.Failure ? null : legacyObj);
            // The legacy result replaces the first one only when it yields digests; otherwise the
            // first result, possibly null, is returned.
            if (legacy != null && getSignatureDigests(legacy) != null) {
                info = legacy;
            }
        }

        return info;
    }

    public static void resetPivot(View view) {
        view.resetPivot();
    }

    public static void setMaxTextLength(ViewStructure structure, int length) {
        structure.setMaxTextLength(length);
    }

    public static void setOutlineAmbientShadowColor(View view, int color) {
        view.setOutlineAmbientShadowColor(color);
    }

    public static void setOutlineSpotShadowColor(View view, int color) {
        view.setOutlineSpotShadowColor(color);
    }

    /**
     * Fallback line spacing is always turned on; there is no way to turn it off through this
     * helper.
     */
    public static final void setUseLineSpacingFromFallbacks(StaticLayout.Builder builder) {
        builder.setUseLineSpacingFromFallbacks(true);
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at run time, so the original throwable propagates as is,
        // while the RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
