package app.announce;

import A3.B_2;

import androidx.compose.runtime.ScopeUpdateScope;
import C.J_2;
import C.Y0_2;
import C.c0_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import I2.h5;

import M2.Y_2;

import V.A_2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.announcements.RemoteAnnouncement;

import kotlin.collections.IntIterator;

import j$.util.DesugarTimeZone;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import k.Z_2;

import n.Q_2;

import o.U_2;

import o0.d0_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import s.I_2;

import sorting.Comparators;

import aerial.tiles.ThemedIconFactory;

import w.T_2;
import w.x_2;
import w.y_2;

public abstract class Announcements implements v1.Feed {
    public static Boolean flag;

    public static final void BannerContent(int onClick, int onDismiss, androidx.compose.runtime.Composer swipeHoriz, O.f_2 contentPadding, final androidx.compose.ui.Modifier modifier, n.h_2 shapes, o.j_2 colors, final kotlin.jvm.functions.Function1 announcement, final s.d_2 dismissLabel, I_2 isFocused, s_2 showSwipeHint, boolean TextView) {
        swipeHoriz.startRestartGroup(53695811);
        // Compose change-tracking bits for the parameters
        int dirty = (onClick & 6) == 0 ? (swipeHoriz.changed(modifier) ? 4 : 2) | onClick : onClick;
        int stateFlags;
        s_2 state;
        if ((onDismiss & 2) == 0) {
            state = showSwipeHint;
            if (swipeHoriz.changed(showSwipeHint)) {
                stateFlags = 32;
            } else {
                stateFlags = 16;
            }
        } else {
            state = showSwipeHint;
            stateFlags = 16;
        }
        int dirty1 = dirty | stateFlags;
        int paddingDefault = onDismiss & 4;
        I_2 padding;
        if (paddingDefault != 0) {
            dirty1 |= 0x180;
            padding = isFocused;
        } else if ((onClick & 0x180) == 0) {
            padding = isFocused;
            dirty1 |= swipeHoriz.changed(isFocused) ? 256 : 128;
        } else {
            padding = isFocused;
        }
        int dirty2 = dirty1 | 0x2cb0c00 | (swipeHoriz.changedInstance(announcement) ? 536870912 : 268435456);
        O.f_2 alignment;
        n.h_2 effect;
        o.j_2 behavior;
        if (swipeHoriz.shouldExecute((0x12492493 & dirty2) != 306783378, dirty2 & 1)) {
            swipeHoriz.startDefaults();
            int dirty3;
            if ((onClick & 1) != 0 && !swipeHoriz.getDefaultsInvalid()) {
                swipeHoriz.skipToGroupEnd();
                dirty3 = ((onDismiss & 2) != 0 ? dirty2 & ~0x70 : dirty2) & 0xf1c7ffff;
                alignment = contentPadding;
                effect = shapes;
                behavior = colors;
            } else {
                if ((onDismiss & 2) != 0) {
                    state = u_2.a(0, swipeHoriz, 3);
                    dirty2 &= ~0x70;
                }
                if (paddingDefault != 0) {
                    float zero = 0;
                    padding = new I_2(zero, zero, zero, zero);
                }
                alignment = androidx.compose.ui.Alignment.Companion.getStart();
                l.s_2 decay = Z_2.a(swipeHoriz);
                boolean decayChanged = swipeHoriz.changed(decay);
                Object remembered = swipeHoriz.rememberedValue();
                if (decayChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = new o.j_2(decay);
                    swipeHoriz.updateRememberedValue(remembered);
                }
                behavior = (o.j_2) remembered;
                effect = Q_2.a(swipeHoriz);
                dirty3 = dirty2 & 0xf1c7ffff;
                TextView = true;
            }
            swipeHoriz.endDefaults();
            s0.e_2.d(dirty3 & 0xe | 0x6000 | dirty3 & 0x70 | dirty3 & 0x380 | 0x30180c00, 6 | dirty3 >> 18 & 0x1c00, swipeHoriz, alignment, modifier, effect,
                    behavior, announcement, dismissLabel, padding, state, TextView);
        } else {
            swipeHoriz.skipToGroupEnd();
            alignment = contentPadding;
            effect = shapes;
            behavior = colors;
        }
        C0_2 endRestartGroup = swipeHoriz.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.d = new b_2(modifier, state, padding, dismissLabel, alignment, behavior, TextView, effect, announcement, onClick, onDismiss);
        }
    }

    public static void appendValue(StringBuilder sb, Object obj, kotlin.jvm.functions.Function1 transform) throws IOException {
        if (transform != null) {
            sb.append((CharSequence) transform.invoke(obj));
            return;
        }
        if (obj == null ? true : obj instanceof CharSequence) {
            sb.append((CharSequence) obj);
        } else if (obj instanceof Character) {
            sb.append(((Character) obj).charValue());
        } else {
            sb.append(obj.toString());
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public static final int ceilToInt(float value) {
        return Math.round((float) Math.ceil(value));
    }

    public static final void AnnouncementList(final androidx.compose.ui.Modifier modifier, final v.s_2 state, final v.c_2 intervals, final I_2 dismissState, final o.j_2 colors, final boolean reverse, final n.h_2 shapes, final s.d_2 typography, final s.b_2 spacing, final kotlin.jvm.functions.Function1 dismissLabel, androidx.compose.runtime.Composer swipeHoriz, final int onClick, final int onDismiss) {
        swipeHoriz.startRestartGroup(708740370);
        // Compose change-tracking bits for the parameters
        int dirty;
        if ((onClick & 6) == 0) {
            dirty = (swipeHoriz.changed(modifier) ? 4 : 2) | onClick;
        } else {
            dirty = onClick;
        }
        if ((onClick & 0x30) == 0) {
            dirty |= swipeHoriz.changed(state) ? 32 : 16;
        }
        if ((onClick & 0x180) == 0) {
            dirty |= ((onClick & 0x200) == 0 ? swipeHoriz.changed(intervals) : swipeHoriz.changedInstance(intervals)) ? 256 : 128;
        }
        if ((onClick & 0xc00) == 0) {
            dirty |= swipeHoriz.changed(dismissState) ? 2048 : 1024;
        }
        if ((onClick & 0x6000) == 0) {
            dirty |= swipeHoriz.changed(false) ? 16384 : 8192;
        }
        if ((onClick & 0x30000) == 0) {
            dirty |= swipeHoriz.changed(true) ? 131072 : 65536;
        }
        if ((onClick & 0x180000) == 0) {
            dirty |= swipeHoriz.changed(colors) ? 1048576 : 524288;
        }
        if ((onClick & 0xc00000) == 0) {
            dirty |= swipeHoriz.changed(reverse) ? 8388608 : 4194304;
        }
        if ((onClick & 0x6000000) == 0) {
            dirty |= swipeHoriz.changed(shapes) ? 67108864 : 33554432;
        }
        if ((onClick & 0x30000000) == 0) {
            dirty |= swipeHoriz.changed(typography) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((onDismiss & 6) == 0) {
            dirty1 = onDismiss | (swipeHoriz.changed(spacing) ? 4 : 2);
        } else {
            dirty1 = onDismiss;
        }
        if ((onDismiss & 0x30) == 0) {
            dirty1 |= swipeHoriz.changedInstance(dismissLabel) ? 32 : 16;
        }
        if (swipeHoriz.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18, dirty & 1)) {
            swipeHoriz.startDefaults();
            if ((onClick & 1) != 0 && !swipeHoriz.getDefaultsInvalid()) {
                swipeHoriz.skipToGroupEnd();
            }
            swipeHoriz.endDefaults();
            int shifted = dirty >> 3;
            int stateBits = shifted & 0xe;
            int contentBits = stateBits | dirty1 & 0x70;
            g0_2 latestContent = C.b_2.C(dismissLabel, swipeHoriz);
            int providerChanged = (contentBits & 0xe ^ 6) > 4 && swipeHoriz.changed(state) || (contentBits & 6) == 4 ? 1 : 0;
            Object rememberedValue = swipeHoriz.rememberedValue();
            c0_2 empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (providerChanged != 0 || rememberedValue == empty) {
                h5 contentLambda = new h5(latestContent, 14);
                c0_2 mutationPolicy = c0_2.l;
                A0.g_2 snapshotValue = Y0_2.a;
                Class<c1_2> type = c1_2.class;
                J_2 contentState = new J_2(contentLambda, mutationPolicy);
                Y_2 providerLambda = new Y_2(contentState, 8, state);
                J_2 providerState = new J_2(providerLambda, mutationPolicy);
                rememberedValue = new F3.i_2(0, 2, type, providerState, "value", "getValue()Ljava/lang/Object;");
                swipeHoriz.updateRememberedValue(rememberedValue);
            }
            F3.i_2 itemProvider = (F3.i_2) rememberedValue;
            int semanticsBits = stateBits | dirty >> 9 & 0x70;
            int semanticsChanged = ((semanticsBits & 0xe ^ 6) > 4 && swipeHoriz.changed(state) || (semanticsBits & 6) == 4 ? 1 : 0)
                    | ((semanticsBits & 0x70 ^ 0x30) > 32 && swipeHoriz.changed(false) || (semanticsBits & 0x30) == 32 ? 1 : 0);
            Object rememberedValue2 = swipeHoriz.rememberedValue();
            if (semanticsChanged != 0 || rememberedValue2 == empty) {
                rememberedValue2 = new v.u_2(state);
                swipeHoriz.updateRememberedValue(rememberedValue2);
            }
            v.u_2 semanticState = (v.u_2) rememberedValue2;
            Object rememberedValue3 = swipeHoriz.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = C.b_2.m(swipeHoriz);
                swipeHoriz.updateRememberedValue(rememberedValue3);
            }
            B_2 coroutineScope = (B_2) rememberedValue3;
            A_2 providedValue = (A_2) swipeHoriz.consume(d0_2.g);
            y_2 observer = !((Boolean) swipeHoriz.consume(d0_2.v)).booleanValue() ? T_2.a : null;
            int dirty2 = dirty & 0x7fff0 | dirty1 << 18 & 0x380000 | dirty >> 6 & 0x1c00000;
            boolean stateChanged = (dirty2 & 0x70 ^ 0x30) > 32 && swipeHoriz.changed(state) || (dirty2 & 0x30) == 32;
            boolean inputsChanged = ((dirty2 & 0x380 ^ 0x180) > 256 && swipeHoriz.changed(intervals) || (dirty2 & 0x180) == 256) | stateChanged
                    | ((dirty2 & 0x1c00 ^ 0xc00) > 2048 && swipeHoriz.changed(dismissState) || (dirty2 & 0xc00) == 2048)
                    | ((0xe000 & dirty2 ^ 0x6000) > 16384 && swipeHoriz.changed(false) || (dirty2 & 0x6000) == 16384)
                    | ((0x70000 & dirty2 ^ 0x30000) > 131072 && swipeHoriz.changed(true) || (dirty2 & 0x30000) == 131072)
                    | ((dirty2 & 0x380000 ^ 0x180000) > 1048576 && swipeHoriz.changed(spacing) || (dirty2 & 0x180000) == 1048576);
            boolean policyChanged = ((dirty2 & 0x1c00000 ^ 0xc00000) > 8388608 && swipeHoriz.changed(typography) || (dirty2 & 0xc00000) == 8388608) | inputsChanged
                    | swipeHoriz.changed(providedValue);
            Object rememberedValue4 = swipeHoriz.rememberedValue();
            Object rememberedPolicy;
            if (!policyChanged && rememberedValue4 != empty) {
                rememberedPolicy = rememberedValue4;
            } else {
                rememberedPolicy = new l_2(state, dismissState, itemProvider, intervals, typography, spacing, coroutineScope, providedValue, observer);
                swipeHoriz.updateRememberedValue(rememberedPolicy);
            }
            l_2 measurePolicy = (l_2) rememberedPolicy;
            U_2 scrollOrientation = U_2.Vertical;
            androidx.compose.ui.Modifier semantics;
            if (reverse) {
                swipeHoriz.startReplaceGroup(27343139);
                int changed = ((stateBits ^ 6) <= 4 || !swipeHoriz.changed(state)) && (shifted & 6) != 4 ? 0 : 1;
                Object rememberedValue5 = swipeHoriz.rememberedValue();
                if (changed != 0 || rememberedValue5 == empty) {
                    rememberedValue5 = new v.d_2(state);
                    swipeHoriz.updateRememberedValue(rememberedValue5);
                }
                semantics = androidx.compose.foundation.lazy.layout.a_2.a((v.d_2) rememberedValue5, state.n_3, scrollOrientation);
                swipeHoriz.endReplaceGroup();
            } else {
                swipeHoriz.startReplaceGroup(27639344);
                swipeHoriz.endReplaceGroup();
                semantics = androidx.compose.ui.Modifier.Companion;
            }
            x_2.a(itemProvider,
                    androidx.compose.foundation.a_2.g(androidx.compose.foundation.lazy.layout.a_2.b(modifier.a(state.k).a(state.l),
                    itemProvider, semanticState, scrollOrientation, reverse).a(semantics).a(state.m.i_3), state, scrollOrientation, reverse, colors, state.f, false, shapes), state.o_3, measurePolicy, swipeHoriz, 0);
        } else {
            swipeHoriz.skipToGroupEnd();
        }
        C0_2 endRestartGroup = swipeHoriz.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.d = new v.i_2(modifier, state, intervals, dismissState, colors, reverse, shapes, typography, spacing, dismissLabel, onClick, onDismiss);
        }
    }

    public static long optDateMillis(JSONObject json, String key, long fallback) throws JSONException {
        if (!json.isNull(key)) {
            String optString = json.optString(key);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
            if (optString.length() != 0) {
                String text = json.getString(key);
                kotlin.jvm.internal.Intrinsics.checkNotNull(text);
                String str = text;
                Pattern compile = Pattern.compile("");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                if (!compile.matcher(str).matches()) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                simpleDateFormat.setLenient(false);
                simpleDateFormat.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
                ParsePosition parsePosition = new ParsePosition(0);
                Date date = simpleDateFormat.parse(text, parsePosition);
                Long millis = date != null ? Long.valueOf(date.getTime()) : null;
                // The whole text has to be consumed by the parser
                if (millis == null || parsePosition.getIndex() != text.length()) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                return millis.longValue();
            }
        }
        return fallback;
    }

    public static List parseAnnouncements(String source) {
        try {
            byte[] bytes = source.getBytes(kotlin.text.Charsets.UTF_8);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            if (bytes.length > 65536) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            JSONObject jSONObject = new JSONObject(source);
            if (jSONObject.getInt("schema") != 1) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            if (!jSONObject.getBoolean("enabled")) {
                return kotlin.collections.CollectionsKt.emptyList();
            }
            JSONArray jSONArray = jSONObject.getJSONArray("announcements");
            if (jSONArray.length() > 20) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            ArrayList arrayList = new ArrayList();
            int length = jSONArray.length();
            int failures = 0;
            for (int index = 0; index < length; index++) {
                Object parsed;
                try {
                    parsed = parseAnnouncement(jSONArray.getJSONObject(index));
                } catch (Throwable th2) {
                    parsed = S0.e_2.q(th2);
                }
                RemoteAnnouncement remoteAnnouncement = null;
                if (a3.j_2.a(parsed) != null) {
                    failures++;
                    parsed = null;
                }
                RemoteAnnouncement remoteAnnouncement2 = (RemoteAnnouncement) parsed;
                if (remoteAnnouncement2 != null) {
                    if (arrayList.isEmpty()) {
                        remoteAnnouncement = remoteAnnouncement2;
                    } else {
                        Iterator it = arrayList.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                remoteAnnouncement = remoteAnnouncement2;
                                break;
                            }
                            Object next = it.next();
                            if (kotlin.jvm.internal.Intrinsics.areEqual(((RemoteAnnouncement) next).getId(), remoteAnnouncement2.getId())) {
                                remoteAnnouncement = null;
                                break;
                            }
                        }
                    }
                    // Duplicate ids are rejected
                    if (remoteAnnouncement != null) {
                        arrayList.add(remoteAnnouncement2);
                    } else {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                }
            }
            if (failures != 0 && arrayList.isEmpty()) {
                throw new IllegalArgumentException("No valid announcement");
            }
            return b3.r_2.H0(arrayList, new Comparators(2));
        } catch (Throwable th3) {
            throw rethrow(th3);
        }
    }

    public static RemoteAnnouncement parseAnnouncement(JSONObject json) throws JSONException {
        if (json.has("enabled") && !json.getBoolean("enabled")) {
            return null;
        }
        String string = json.getString("");
        kotlin.jvm.internal.Intrinsics.checkNotNull(string);
        String str = string;
        Pattern compile = Pattern.compile("");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        if (!compile.matcher(str).matches()) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        int revision = json.getInt("revision");
        if (1 > revision || revision >= 1000001) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        String title = y3.i_2.c0(json.getString("title")).toString();
        int length = title.length();
        if (1 > length || length >= 101) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        String body = y3.i_2.c0(json.getString("body")).toString();
        int length2 = body.length();
        if (1 > length2 || length2 >= 6001) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        String kind = json.optString("kind", "info");
        if (!kotlin.jvm.internal.Intrinsics.areEqual(kind, "info") && !kotlin.jvm.internal.Intrinsics.areEqual(kind, "important")) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (json.has("variants") && !json.isNull("variants") && json.optJSONArray("variants") == null) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        JSONArray jSONArray = json.optJSONArray("variants");
        Set set;
        if (jSONArray != null) {
            kotlin.ranges.IntProgression range = t0.k_2.q(0, jSONArray.length());
            ArrayList arrayList = new ArrayList(b3.s_2.g0(range, 10));
            Iterator it = range.iterator();
            while (it.hasNext()) {
                String variant = jSONArray.getString(((E_2) it).nextInt());
                if (!kotlin.collections.SetsKt.setOf(new String[]{"guard", "standard", "lite"}).contains(variant)) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                arrayList.add(variant);
            }
            set = b3.r_2.Q0(arrayList);
        } else {
            set = kotlin.collections.SetsKt.emptySet();
        }
        String minVersion = optMatchingString(json, "minVersion");
        String maxVersion = optMatchingString(json, "maxVersion");
        Long minCode = optPositiveLong(json, "minCode");
        Long maxCode = optPositiveLong(json, "maxCode");
        boolean versionsOrdered;
        if (minVersion != null && maxVersion != null) {
            // Compare the versions part by part; missing or non-numeric parts count as 0
            List<String> minParts = y3.i_2.T(minVersion, new char[0], 6);
            ArrayList minNumbers = new ArrayList(b3.s_2.g0(minParts, 10));
            for (String part : minParts) {
                Long number = y3.p.y(part);
                minNumbers.add(Long.valueOf(number != null ? number.longValue() : 0L));
            }
            List<String> maxParts = y3.i_2.T(maxVersion, new char[0], 6);
            ArrayList maxNumbers = new ArrayList(b3.s_2.g0(maxParts, 10));
            for (String part : maxParts) {
                Long number = y3.p.y(part);
                maxNumbers.add(Long.valueOf(number != null ? number.longValue() : 0L));
            }
            int partCount = Math.max(minNumbers.size(), maxNumbers.size());
            int comparison = 0;
            for (int position = 0; position < partCount; position++) {
                long minValue = position >= 0 && position < minNumbers.size() ? ((Number) minNumbers.get(position)).longValue() : 0L;
                long maxValue = position >= 0 && position < maxNumbers.size() ? ((Number) maxNumbers.get(position)).longValue() : 0L;
                comparison = kotlin.jvm.internal.Intrinsics.compare(minValue, maxValue);
                if (comparison != 0) {
                    break;
                }
            }
            versionsOrdered = comparison <= 0;
        } else {
            versionsOrdered = true;
        }
        if (!versionsOrdered) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (minCode != null && maxCode != null && minCode.longValue() > maxCode.longValue()) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        long startsAt = optDateMillis(json, "startsAt", 0L);
        long expiresAt = optDateMillis(json, "expiresAt", Long.MAX_VALUE);
        if (startsAt >= expiresAt) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        String detailsUrl = json.optString("detailsUrl");
        boolean safeUrl = false;
        if (detailsUrl.length() <= 2048) {
            // Only https links without user info, dot segments or backslashes to the allowed hosts are kept
            Object result;
            try {
                URI uri = new URI(detailsUrl);
                result = Boolean.FALSE;
                if (kotlin.jvm.internal.Intrinsics.areEqual(uri.getScheme(), "https") && uri.getRawUserInfo() == null && b3.n_2.P(new Integer[]{-1, 443}).contains(Integer.valueOf(uri.getPort()))) {
                    String path = uri.getPath();
                    if (path == null) {
                        path = "";
                    }
                    if (!y3.i_2.B(path, '\\')) {
                        List<String> segments = y3.i_2.T(path, new char[0], 6);
                        boolean dotSegment = false;
                        for (String segment : segments) {
                            if (kotlin.jvm.internal.Intrinsics.areEqual(segment, ".") || kotlin.jvm.internal.Intrinsics.areEqual(segment, "..")) {
                                dotSegment = true;
                                break;
                            }
                        }
                        if (!dotSegment) {
                            result = Boolean.valueOf(kotlin.jvm.internal.Intrinsics.areEqual(uri.getHost(), "announcements.example") || (kotlin.jvm.internal.Intrinsics.areEqual(uri.getHost(), "github.com") && (path.equals("/example-owner/example-repo") || y3.p.t(path, "/example-owner/example-repo/"))));
                        }
                    }
                }
            } catch (Throwable th) {
                result = S0.e_2.q(th);
            }
            if (!(result instanceof kotlin.Result.Failure) && ((Boolean) result).booleanValue()) {
                safeUrl = true;
            }
        }
        return new RemoteAnnouncement(string, revision, title, body, kotlin.jvm.internal.Intrinsics.areEqual(kind, "important"), set, minVersion, maxVersion, minCode, maxCode, startsAt, expiresAt, safeUrl ? detailsUrl : null);
    }

    public static final Long optPositiveLong(JSONObject json, String key) throws JSONException {
        if (json.isNull(key)) {
            return null;
        }
        Long boxed = Long.valueOf(json.getLong(key));
        long value = boxed.longValue();
        if (value <= 0) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        return boxed;
    }

    public static final String optMatchingString(JSONObject json, String key) throws JSONException {
        if (json.isNull(key)) {
            return null;
        }
        String string = json.getString(key);
        kotlin.jvm.internal.Intrinsics.checkNotNull(string);
        String str = string;
        Pattern compile = Pattern.compile("");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        if (!compile.matcher(str).matches()) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        return string;
    }

    public static final Bitmap decodeSampledBitmap(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int width = options.outWidth;
        if (width <= 0 || options.outHeight <= 0) {
            return null;
        }
        ThemedIconFactory themedIconFactory = ThemedIconFactory.instance;
        int targetSize = ThemedIconFactory.currentWidth();
        int sampleSize = 1;
        // Double the sample size while half of the larger side still reaches the target size
        for (int largestSide = Math.max(width, options.outHeight); largestSide / 2 / sampleSize >= (targetSize < 1 ? 1 : targetSize); sampleSize *= 2) {
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
