/*
 * Turns a LinkedHashMap into a size-bounded cache whose key type, value type and cap are set by
 * mode. Mode 0 holds String to Boolean with at most 64 entries, and mode 1 holds Long to byte[]
 * with at most 12. Any other mode holds String to JSONArray with at most 2. Reads, removals and
 * containment checks first test the argument's runtime type. On a mismatch they answer as for an
 * absent key (null, false or the given default) instead of throwing. The compute, merge, replace
 * and putIfAbsent overrides pass straight to the superclass without type checks.
 */
package app.wallpaper;

import java.util.Map;

import java.util.LinkedHashMap;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

import org.json.JSONArray;

public final class LruMap extends LinkedHashMap implements java.util.Map {
    /**
     * Fixed at construction, it selects both the typed branch used by the read methods and the cap
     * in removeEldestEntry.
     */
    public final int mode;

    /**
     * With accessOrder true, reads and writes move an entry to the newest end, so eviction drops
     * the least recently used entry. With false, insertion order is kept and eviction is
     * first-in-first-out.
     */
    public LruMap(int initialCapacity, float loadFactor, boolean accessOrder, int mode) {
        super(initialCapacity, loadFactor, accessOrder);
        this.mode = mode;
    }

    @Override // j$.util.Map, java.util.Map, java.util.Map
    public final Object compute(Object key, BiFunction biFunction) {
        int i = this.mode;
        // No type check here, so entries of any type reach the map. The typed read methods report
        // null or false for keys of another type.
        return super.compute(key, biFunction);
    }

    @Override // j$.util.Map, java.util.Map, java.util.Map
    public final Object computeIfAbsent(Object key, Function function) {
        int i = this.mode;
        return super.computeIfAbsent(key, function);
    }

    @Override // j$.util.Map, java.util.Map, java.util.Map
    public final Object computeIfPresent(Object key, BiFunction biFunction) {
        int i = this.mode;
        return super.computeIfPresent(key, biFunction);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object key) {
        // A key of the wrong type gives false without a ClassCastException. For example,
        // containsKey("5") in mode 1 is false.
        switch (this.mode) {
            case 0:
                if (key instanceof String) {
                    return super.containsKey((String) key);
                }
                return false;
            case 1:
                if (key instanceof Long) {
                    return super.containsKey((Long) key);
                }
                return false;
            default:
                if (key instanceof String) {
                    return super.containsKey((String) key);
                }
                return false;
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsValue(Object value) {
        switch (this.mode) {
            case 0:
                if (value instanceof Boolean) {
                    return super.containsValue((Boolean) value);
                }
                return false;
            case 1:
                if (value instanceof byte[]) {
                    // Arrays use identity equals, so only the very same byte[] instance is found,
                    // not an array with equal contents.
                    return super.containsValue((byte[]) value);
                }
                return false;
            default:
                if (value instanceof JSONArray) {
                    return super.containsValue((JSONArray) value);
                }
                return false;
        }
    }

    @Override // j$.util.Map, java.util.Map, java.util.Map
    public final void forEach(BiConsumer biConsumer) {
        int i = this.mode;
        super.forEach(biConsumer);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object get(Object key) {
        // A matching key in an access-ordered map also refreshes that entry's position. A
        // wrong-typed key returns null and leaves the order untouched.
        switch (this.mode) {
            case 0:
                if (key instanceof String) {
                    return (Boolean) super.get((String) key);
                }
                return null;
            case 1:
                if (key instanceof Long) {
                    return (byte[]) super.get((Long) key);
                }
                return null;
            default:
                if (key instanceof String) {
                    return (JSONArray) super.get((String) key);
                }
                return null;
        }
    }

    @Override // j$.util.Map, java.util.Map, java.util.Map
    public final Object getOrDefault(Object key, Object defaultValue) {
        // When the key type matches, defaultValue is cast to the mode's value type, so it must be
        // that type or null.
        switch (this.mode) {
            case 0:
                if (key instanceof String) {
                    return (Boolean) super.getOrDefault((String) key, (Boolean) defaultValue);
                }
                return defaultValue;
            case 1:
                if (key instanceof Long) {
                    return (byte[]) super.getOrDefault((Long) key, (byte[]) defaultValue);
                }
                return defaultValue;
            default:
                if (key instanceof String) {
                    return (JSONArray) super.getOrDefault((String) key, (JSONArray) defaultValue);
                }
                return defaultValue;
        }
    }

    @Override // j$.util.Map, java.util.Map, java.util.Map
    public final Object merge(Object key, Object value, BiFunction biFunction) {
        int i = this.mode;
        return super.merge(key, value, biFunction);
    }

    @Override // j$.util.Map, java.util.Map, java.util.Map
    public final Object putIfAbsent(Object key, Object value) {
        int i = this.mode;
        return super.putIfAbsent(key, value);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object remove(Object key) {
        switch (this.mode) {
            case 0:
                if (key instanceof String) {
                    return (Boolean) super.remove((String) key);
                }
                return null;
            case 1:
                if (key instanceof Long) {
                    return (byte[]) super.remove((Long) key);
                }
                return null;
            default:
                if (key instanceof String) {
                    return (JSONArray) super.remove((String) key);
                }
                return null;
        }
    }

    @Override // java.util.LinkedHashMap
    public final boolean removeEldestEntry(java.util.Map.Entry entry) {
        // LinkedHashMap calls this after each insertion, and returning true removes the eldest
        // entry. Example for mode 1: the 13th distinct key makes size 13, which is more than 12,
        // so the eldest entry goes and size is back to 12.
        switch (this.mode) {
            case 0:
                return super.size() > 64;
            case 1:
                return super.size() > 12;
            default:
                return super.size() > 2;
        }
    }

    @Override // j$.util.Map, java.util.Map, java.util.Map
    public final Object replace(Object key, Object value) {
        int i = this.mode;
        return super.replace(key, value);
    }

    @Override // j$.util.Map, java.util.Map, java.util.Map
    public final void replaceAll(BiFunction biFunction) {
        int i = this.mode;
        super.replaceAll(biFunction);
    }

    @Override // j$.util.Map, java.util.Map
    public final boolean replace(Object key, Object oldValue, Object newValue) {
        int i = this.mode;
        return super.replace(key, oldValue, newValue);
    }

    @Override // j$.util.Map, java.util.Map, java.util.Map
    public final boolean remove(Object key, Object value) {
        // Removes only when both types match and the stored value equals the given one. For byte[]
        // this means the same array instance.
        switch (this.mode) {
            case 0:
                if ((key instanceof String) && (value instanceof Boolean)) {
                    return super.remove((String) key, (Boolean) value);
                }
                return false;
            case 1:
                if ((key instanceof Long) && (value instanceof byte[])) {
                    return super.remove((Long) key, (byte[]) value);
                }
                return false;
            default:
                if ((key instanceof String) && (value instanceof JSONArray)) {
                    return super.remove((String) key, (JSONArray) value);
                }
                return false;
        }
    }
}
