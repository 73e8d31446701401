package aerial.tiles;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import app.launcher.SourceProvider;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Order, hidden set and folders of the launcher strip, kept in the "layout" preferences. A
 * folder takes a strip slot under its {@link Folder#key()}, {@code folder:<id>}.
 */
public final class LayoutStore {
    public static LayoutStore instance;

    public static final LayoutStoreCompanion lock = new LayoutStoreCompanion();
    public final SharedPreferences prefs;
    /**
     * Strip keys, persisted joined with ",", so a key containing a comma would split apart on
     * reload.
     */
    public Object order;
    public Set hidden;
    public Map folders;
    public boolean initialized;
    public final LinkedHashSet<Function0> listeners;
    public final Lazy handler;
    /**
     * Incremented on every save.
     */
    public volatile long version;
    /**
     * While set, save posts no further dispatch, so at most one is pending.
     */
    public boolean scheduled;

    /**
     * Each missing preference yields an empty collection; initialized stays false until the first
     * save.
     */
    public LayoutStore(Context context) {
        this.prefs = context.getSharedPreferences("layout", 0);
        String orderString = this.prefs.getString("order", null);
        Object parsedOrder;
        if (orderString != null) {
            Iterable parts = kotlin.text.StringsKt.split(orderString, new char[]{','}, false, 0);
            ArrayList list = new ArrayList<>();
            for (Object part : parts) {
                if (!kotlin.text.StringsKt.isBlank((String) part)) {
                    list.add(part);
                }
            }
            parsedOrder = list;
        } else {
            parsedOrder = kotlin.collections.CollectionsKt.emptyList();
        }
        this.order = parsedOrder;
        Set<String> stringSet = this.prefs.getStringSet("hidden", null);
        this.hidden = stringSet != null ? kotlin.collections.CollectionsKt.toSet((Iterable) stringSet) : kotlin.collections.SetsKt.emptySet();
        String foldersJson = this.prefs.getString("folders", null);
        Object parsedFolders;
        if (foldersJson == null) {
            parsedFolders = kotlin.collections.MapsKt.emptyMap();
        } else {
            try {
                JSONArray array = new JSONArray(foldersJson);
                kotlin.ranges.IntProgression range = t0.k_2.q(0, array.length());
                int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
                // Never below 16 buckets.
                LinkedHashMap map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                parsedFolders = map;
                Iterator iterator = range.iterator();
                while (iterator.hasNext()) {
                    JSONObject jsonObject = array.getJSONObject(((kotlin.collections.IntIterator) iterator).nextInt());
                    JSONArray appsArray = jsonObject.getJSONArray("apps");
                    kotlin.ranges.IntProgression appRange = t0.k_2.q(0, appsArray.length());
                    ArrayList apps = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(appRange, 10));
                    Iterator appIterator = appRange.iterator();
                    while (appIterator.hasNext()) {
                        apps.add(appsArray.getString(((kotlin.collections.IntIterator) appIterator).nextInt()));
                    }
                    String id = jsonObject.getString("id");
                    String name = jsonObject.getString("name");
                    // A repeated id replaces the earlier folder with that id.
                    map.put(id, new Folder(id, name, apps));
                }
            } catch (Throwable e) {
                parsedFolders = S0.e_2.q(e);
            }
        }
        this.folders = (Map) (!(parsedFolders instanceof kotlin.Result.Failure) ? parsedFolders : kotlin.collections.MapsKt.emptyMap());
        this.initialized = this.prefs.getBoolean("initialized", false);
        this.listeners = new LinkedHashSet<>();
        this.handler = S.f_2.E(new SourceProvider(12));
    }

    /** The shared store, made from the application context on first use. */
    public static LayoutStore load(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new LayoutStore(context.getApplicationContext());
            }
            return instance;
        }
    }

    /**
     * Drops folders with no apps from both the strip, which is edited in place, and the folder
     * map. It does not save.
     */
    public final void pruneEmptyFolders(ArrayList strip) {
        ArrayList emptyFolders = new ArrayList();
        for (Object element : this.folders.values()) {
            Folder it = (Folder) element;
            if (it.apps.isEmpty()) {
                emptyFolders.add(element);
            }
        }
        for (Object element : emptyFolders) {
            strip.remove(((Folder) element).key());
        }
        ArrayList ids = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(emptyFolders, 10));
        for (Object element : emptyFolders) {
            ids.add(((Folder) element).id);
        }
        Iterable idSet = kotlin.collections.CollectionsKt.toSet(ids);
        LinkedHashMap copy = new LinkedHashMap<>(this.folders);
        Map result = copy;
        Collection keys = copy.keySet();
        keys.removeAll(idSet instanceof Collection ? (Collection) idSet : kotlin.collections.CollectionsKt.toList(idSet));
        int size = result.size();
        // A result of zero or one entries is replaced by a compact map.
        if (size == 0) {
            result = kotlin.collections.MapsKt.emptyMap();
        } else if (size == 1) {
            result = kotlin.collections.MapsKt.toSingletonMap(result);
        }
        this.folders = result;
    }

    /**
     * With a key in several folders, only the first in map order is returned.
     */
    public final synchronized Folder folderContaining(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Iterator it = this.folders.values().iterator();
        while (it.hasNext()) {
            Folder element = (Folder) it.next();
            if (element.apps.contains(key)) {
                return element;
            }
        }
        return null;
    }

    /**
     * Keys without the "folder:" prefix give null; "folder:x" looks up id "x".
     */
    public final Folder getFolder(String str) {
        if (kotlin.text.StringsKt.startsWith(str, "folder:", false)) {
            return (Folder) this.folders.get(kotlin.text.StringsKt.removePrefix(str, "folder:"));
        }
        return null;
    }

    /**
     * Folders in strip order. Folders whose key is absent from order are left out.
     */
    public final synchronized ArrayList getFolders() {
        Object order = this.order;
        ArrayList destination = new ArrayList();
        Iterator it = ((Iterable) order).iterator();
        while (it.hasNext()) {
            Folder folder = getFolder((String) it.next());
            if (folder != null) {
                destination.add(folder);
            }
        }
        return destination;
    }

    /**
     * from takes target's former slot. In [a,b,c,d], moving a onto c gives [b,c,a,d], and moving d
     * onto b gives [a,d,b,c].
     */
    public final synchronized boolean moveBefore(String from, String target) {
        // Hidden keys can be neither moved nor used as targets.
        if (from.equals(target) || this.hidden.contains(from) || this.hidden.contains(target)) {
            return false;
        }
        // Works on a copy; order is replaced and saved only once both keys are found.
        ArrayList fromIndex = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((Collection) this.order);
        int fromIndex2 = fromIndex.indexOf(from);
        int indexOf = fromIndex.indexOf(target);
        if (fromIndex2 < 0 || indexOf < 0) {
            return false;
        }
        fromIndex.remove(fromIndex2);
        fromIndex.add(fromIndex2 < indexOf ? fromIndex.indexOf(target) + 1 : fromIndex.indexOf(target), from);
        this.order = fromIndex;
        save();
        return true;
    }

    public final synchronized boolean moveWithinFolder(String from, String target) {
        if (from.equals(target)) {
            return false;
        }
        Folder found = folderContaining(from);
        if (found == null) {
            return false;
        }
        // Both keys must sit in the same folder, and neither may be hidden.
        Folder source = found.apps.contains(target) && !this.hidden.contains(target) && !this.hidden.contains(from) ? found : null;
        if (source == null) {
            return false;
        }
        ArrayList apps = (ArrayList) kotlin.collections.CollectionsKt.toMutableList(source.apps);
        int fromIndex = apps.indexOf(from);
        int indexOf = apps.indexOf(target);
        // Both indexes are valid here: folderContaining found from in this folder, and contains
        // checked target.
        apps.remove(fromIndex);
        apps.add(fromIndex < indexOf ? apps.indexOf(target) + 1 : apps.indexOf(target), from);
        // Replaces the entry under the same id with a copy keeping the id and name.
        this.folders = kotlin.collections.MapsKt.plus(this.folders, new kotlin.Pair(source.id, Folder.copy$default(source, null, apps, 3)));
        save();
        return true;
    }

    public final synchronized void addListener(Function0 listener) {
        this.listeners.add(listener);
    }

    /**
     * Persists order, hidden and folders, sets initialized, and bumps version. The preference
     * write is asynchronous through apply. Listener dispatch is posted to the handler, and skipped
     * with no listeners or one already scheduled.
     */
    public final void save() {
        try {
            JSONArray folderArray = new JSONArray();
            Iterator it = this.folders.values().iterator();
            while (it.hasNext()) {
                Folder folder = (Folder) it.next();
                folderArray.put(new JSONObject().put("id", folder.id).put("name", folder.name).put("apps", new JSONArray((Collection) folder.apps)));
            }
            SharedPreferences.Editor editor = this.prefs.edit().putString("order", kotlin.collections.CollectionsKt.joinToString((Iterable) this.order, ",", "", "", -1, "...", null)).putStringSet("hidden", this.hidden);
            editor.putString("folders", folderArray.toString()).putBoolean("initialized", true).apply();
            this.version++;
            if (this.scheduled || this.listeners.isEmpty()) {
                return;
            }
            this.scheduled = true;
            ((Handler) this.handler.getValue()).post(new CacheTask(1, this));
        } catch (JSONException e) {
            // Rethrown unchecked so that callers need no throws clause.
            throw LayoutStore.<RuntimeException>rethrow(e);
        }
    }

    /**
     * Removes key from the strip and from every folder holding it. A folder emptied here remains
     * until pruneEmptyFolders runs, and nothing is saved.
     */
    public final void removeFromFolders(String key, ArrayList strip) {
        strip.remove(key);
        Map current = this.folders;
        Map updated = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(current.size()));
        for (Map.Entry entry : (Set<Map.Entry>) current.entrySet()) {
            Object folderId = entry.getKey();
            Folder folder = (Folder) entry.getValue();
            if (folder.apps.contains(key)) {
                folder = Folder.copy$default(folder, null, (ArrayList) kotlin.collections.CollectionsKt.minus(folder.apps, key), 3);
            }
            updated.put(folderId, folder);
        }
        this.folders = updated;
    }

    /** Throws a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
