/*
 * Reacts to a one-touch-play broadcast by finding the matching TV input and opening it.
 * registerOtpReceiver registers the shared receiver once, guarded by a volatile flag.
 * onOneTouchPlay logs the extras and stops unless the CEC switch is on. It then takes candidate
 * input ids from the extras via extractInputIds and picks the first one, or that input's parent,
 * found in the queried source list. Before starting the source's intent it checks the kids allow
 * list, and it skips the start when SiloSwitchFilter claims the switch. Reading extras, looking up
 * parents and opening the source each catch their own exceptions, which are logged or skipped.
 */
package aerial.sources;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.tv.TvInputInfo;
import android.media.tv.TvInputManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.animation.ExtrasFormatter;
import app.aerial.guard.EventReceiver;
import app.family.AppSettings;
import app.family.RestrictionManager;

public final class CecOneTouchPlay {
    public static final EventReceiver receiver = new EventReceiver(1);
    /**
     * Set before registering so that repeated calls skip registration, and volatile so other
     * threads see the change.
     */
    public static volatile boolean receiverRegistered;

    public static void registerOtpReceiver(ContextWrapper entryPoint) {
        if (!receiverRegistered) {
            receiverRegistered = true;
            Object registration;
            try {
                registration = androidx.core.content.ContextCompat.registerReceiver(
                    entryPoint.getApplicationContext(),
                    receiver,
                    new IntentFilter("droidlogic.tv.action.OTP_INPUT_SOURCE_CHANGED"),
                    2
                );
            } catch (Throwable e) {
                registration = S0.e_2.q(e);
            }
            // Resetting the flag here lets a later call try registering again.
            if (a3.j_2.a(registration) != null) {
                receiverRegistered = false;
            }
        }
    }

    public static final void onOneTouchPlay(Context ctx, Intent intent) {
        Bundle extras = intent.getExtras();

        Object extrasStr;
        try {
            Set keys;
            if (extras != null && (keys = extras.keySet()) != null) {
                ExtrasFormatter formatter = new ExtrasFormatter(extras);
                // A limit of -1 turns off truncation, so every key is joined with spaces and
                // rendered by the formatter.
                extrasStr = kotlin.collections.CollectionsKt.joinToString((Iterable) keys, " ", "", "", -1, "...", formatter);
            } else {
                extrasStr = null;
            }
            // Null extras, or a null key set, are logged as "(no extras)".
            if (extrasStr == null) {
                extrasStr = "(no extras)";
            }
        } catch (Throwable e) {
            extrasStr = S0.e_2.q(e);
        }
        // A failure while formatting becomes a fixed placeholder, so the log line is still written
        // and handling goes on.
        if (extrasStr instanceof kotlin.Result.Failure) {
            extrasStr = "(unreadable extras)";
        }
        DiagLog.log("cec: one touch play ".concat((String) extrasStr));

        AppSettings settings = AppSettings.INSTANCE;
        if (!AppSettings.getCecSwitch()) return;

        InputSourceHelper helper = InputSourceHelper.instance;
        List inputSources = InputSourceHelper.queryInputSources(ctx);

        Object declaredInputIds;
        try {
            declaredInputIds = extractInputIds(extras);
        } catch (Throwable e) {
            declaredInputIds = S0.e_2.q(e);
        }
        // If reading the ids fails, an empty list is used; nothing can then match, and "cec: no
        // input matches" is logged.
        List declaredIds = (List) (declaredInputIds instanceof kotlin.Result.Failure
            ? kotlin.collections.CollectionsKt.emptyList()
            : declaredInputIds);

        List availableIds = inputSources;
        // The size hint falls back to 10 only when the source list's size can't be known.
        ArrayList sourceIdList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(inputSources, 10));
        for (Object next : availableIds) {
            sourceIdList.add(((SourceItem) next).id);
        }

        String nextId = null;
        // Declared ids are tried in order and the first hit wins. For example, if id "A" is not
        // available but its TvInputInfo parent "P" is, "P" is chosen, and later declared ids are
        // never looked at.
        for (Object next : declaredIds) {
            String id = (String) next;
            if (sourceIdList.contains(id)) {
                nextId = id;
                break;
            }
            // Otherwise try the parent input of the declared one.
            Object parentId;
            try {
                // "tv_input" is Context.TV_INPUT_SERVICE. A missing manager, an unknown id or an
                // exception all leave the parent null, and the loop moves on to the next declared
                // id.
                Object systemService = ctx.getSystemService("tv_input");
                TvInputManager manager = systemService instanceof TvInputManager
                    ? (TvInputManager) systemService
                    : null;
                if (manager != null) {
                    TvInputInfo inputInfo = manager.getTvInputInfo(id);
                    parentId = inputInfo != null ? inputInfo.getParentId() : null;
                } else {
                    parentId = null;
                }
            } catch (Throwable e) {
                parentId = S0.e_2.q(e);
            }
            if (parentId instanceof kotlin.Result.Failure) {
                parentId = null;
            }
            String parent = (String) parentId;
            if (parent == null) continue;

            if (sourceIdList.contains(parent)) {
                nextId = parent;
                break;
            }
        }

        // The chosen id is mapped back to the first SourceItem that carries it, to get its intent
        // and label.
        List found = availableIds;
        SourceItem source = null;
        if (nextId != null) {
            for (Object next1 : found) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(((SourceItem) next1).id, nextId)) {
                    source = (SourceItem) next1;
                    break;
                }
            }
        }

        if (source == null) {
            DiagLog.log("cec: no input matches");
            return;
        }

        Intent launchIntent = source.intent;
        String sourceLabel = source.label;
        RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
        // While restrictions are on, a source opens only if the allowed list holds "input:" plus
        // its id; otherwise only the refusal is logged.
        if (RestrictionManager.isRestricting()) {
            if (!RestrictionManager.allowedList().contains("input:" + source.id)) {
                DiagLog.log("cec: " + sourceLabel + " not opened (kids)");
                return;
            }
        }

        DiagLog.log("cec: opening " + sourceLabel);

        Object openResult;
        try {
            SiloSwitchFilter forwarder = SiloSwitchFilter.INSTANCE;
            // When shouldForwardSiloSwitch returns true the activity is not started here, yet the
            // result still counts as success and nothing is logged as failed.
            if (!SiloSwitchFilter.shouldForwardSiloSwitch(ctx, launchIntent)) {
                ctx.startActivity(launchIntent);
            }
            openResult = kotlin.Unit.INSTANCE;
        } catch (Throwable e) {
            openResult = S0.e_2.q(e);
        }

        Throwable thrown = a3.j_2.a(openResult);
        if (thrown != null) {
            // Only the exception's simple class name is logged, not its message.
            String typeName = thrown.getClass().getSimpleName();
            DiagLog.log("cec: open failed ".concat(typeName));
        }
    }

    /**
     * Null extras give an empty list. Otherwise the explicit INPUT_ID extra comes first, followed
     * by every string-valued extra in key-set order. The INPUT_ID value is therefore listed twice,
     * because the loop sees that key too. Non-string values, and values whose read throws, are
     * skipped.
     */
    public static List extractInputIds(Bundle extras) {
        if (extras == null) return kotlin.collections.CollectionsKt.emptyList();
        List ids = S0.e_2.r();
        String direct = extras.getString("android.media.tv.extra.INPUT_ID");
        if (direct != null) ids.add(direct);
        Iterator it = extras.keySet().iterator();
        while (it.hasNext()) {
            String k = (String) it.next();
            String v = null;
            Object value;
            try {
                value = extras.get(k);
            } catch (Throwable e) {
                value = S0.e_2.q(e);
            }
            boolean failed = value instanceof kotlin.Result.Failure;
            if (failed) value = null;
            Object obj = value;
            if (obj instanceof String) {
                v = (String) obj;
            }
            if (v != null) {
                ids.add(v);
            }
        }
        return S0.e_2.i(ids);
    }
}
