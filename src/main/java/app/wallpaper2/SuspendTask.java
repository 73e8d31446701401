package app.wallpaper2;

import android.content.Context;

import apps.AppNames;
import app.family.RestrictionManager;
import app.update2.PageListener;
import app.update2.UpdateUploads;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Phone-link bodies run through runBlocking; kind picks the body:
 * 8 keeps an uploaded update APK (first: the file, second: its version) as the pending upload,
 * 13 stores the name the phone gave an app (first: the app key, second: the form fields).
 */
public final class SuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /** How long an uploaded update stays offered, in ms: ten minutes. */
    public static final long UPLOAD_OFFERED_MS = 600000L;

    public final Object first;
    public final Object second;
    public final int kind;

    public SuspendTask(Object first, Object second, Continuation completion, int kind) {
        super(2, completion);
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SuspendTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SuspendTask(first, second, completion, kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        switch (kind) {
            case 8:
                return keepUpload((File) first, (String) second);
            case 13:
                saveAppName((String) first, (LinkedHashMap) second);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }

    /**
     * Refused (false) while a restriction is active; the caller then deletes the file. Otherwise
     * the file becomes the pending upload, and is discarded again after ten minutes unless a
     * newer upload has replaced it.
     */
    private static Boolean keepUpload(File file, String version) {
        if (RestrictionManager.isRestricting()) {
            return Boolean.FALSE;
        }
        PageListener upload = new PageListener(file, version);
        UpdateUploads.currentUpload.setValue(upload);
        UpdateUploads.mainHandler.postDelayed(() -> UpdateUploads.discardUpload(upload), UPLOAD_OFFERED_MS);
        return Boolean.TRUE;
    }

    /**
     * The name is trimmed and cut to 24 characters; a missing or blank name removes the app's
     * entry. The whole map is stored again as one JSON object under "app_names".
     */
    private static void saveAppName(String key, LinkedHashMap fields) {
        String raw = (String) fields.get("name");
        String name = raw == null ? null : StringsKt.take(StringsKt.trim((CharSequence) raw).toString(), 24);
        if (name != null && name.isEmpty()) {
            name = null;
        }
        Map<String, String> names = AppNames.names.getValue();
        Map<String, String> changed = name == null ? MapsKt.minus(names, key) : MapsKt.plus(names, new Pair<>(key, name));
        AppNames.names.setValue(changed);
        Context context = AppNames.context;
        if (context == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : changed.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        context.getSharedPreferences("settings", 0).edit().putString("app_names", json.toString()).apply();
    }
}
