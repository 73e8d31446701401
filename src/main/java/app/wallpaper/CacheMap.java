/*
 * Holds a size-capped LinkedHashMap whose key and value types and limit are fixed per instance by
 * kind: 0 maps String to Boolean and keeps 64 entries, 1 maps Long to byte[] and keeps 12, and any
 * other kind maps String to JSONArray and keeps 2. The lookup and removal overrides check argument
 * types first, so a key of the wrong type reads as absent. The write and compute methods pass
 * straight through to LinkedHashMap.
 */
package app.wallpaper;

import java.util.Map;
import java.util.Map;

import java.util.LinkedHashMap;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

import org.json.JSONArray;

// Bounded LinkedHashMap whose key and value types depend on kind.
public final class CacheMap extends LinkedHashMap implements Map {
    /**
     * Set once in the constructor. It decides both the accepted types and the capacity, and any
     * value other than 0 or 1 behaves like kind 2.
     */
    public final int kind;

    /**
     * The first three arguments go to LinkedHashMap as initial capacity, load factor and access
     * order. With z true, reads reorder entries, so the entry evicted is the least recently used
     * one rather than the first inserted.
     */
    public CacheMap(int i, float f, boolean z, int i2) {
        super(i, f, z);
        this.kind = i2;
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A key of another type, including null, returns false without any lookup. So in kind 0 a
        // Long key never matches, even if one was stored through an unchecked method.
        switch (this.kind) {
            case 0:
                if (obj instanceof String) {
                    return super.containsKey((String) obj);
                } else {
                    return false;
                }
            case 1:
                if (obj instanceof Long) {
                    return super.containsKey((Long) obj);
                } else {
                    return false;
                }
            default:
                return (obj instanceof String) ? super.containsKey((String) obj) : false;
        }
    }

    @Override
    public final boolean containsValue(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof Boolean) {
                    return super.containsValue((Boolean) obj);
                } else {
                    return false;
                }
            case 1:
                // Arrays keep Object's identity equality, so this finds a value only when that
                // same array instance is stored, not an equal copy.
                if (obj instanceof byte[]) {
                    return super.containsValue((byte[]) obj);
                } else {
                    return false;
                }
            default:
                return (obj instanceof JSONArray) ? super.containsValue((JSONArray) obj) : false;
        }
    }

    @Override
    public void forEach(BiConsumer biConsumer) {
        super.forEach(biConsumer);
    }

    @Override
    public final Object get(Object obj) {
        // Null stands both for a missing entry and for a key of the wrong type, so the result
        // alone cannot tell the two apart.
        switch (this.kind) {
            case 0:
                if (obj instanceof String) {
                    return (Boolean) super.get((String) obj);
                } else {
                    return null;
                }
            case 1:
                if (obj instanceof Long) {
                    return (byte[]) super.get((Long) obj);
                } else {
                    return null;
                }
            default:
                return (obj instanceof String) ? (JSONArray) super.get((String) obj) : null;
        }
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // A key of the wrong type returns the default untouched. With a matching key the
                // default is cast first, so a non-null default of another type throws
                // ClassCastException even when the key is present.
                return obj instanceof String ? (Boolean) super.getOrDefault((String) obj, (Boolean) obj2) : obj2;
            case 1:
                return obj instanceof Long ? (byte[]) super.getOrDefault((Long) obj, (byte[]) obj2) : obj2;
            default:
                return obj instanceof String ? (JSONArray) super.getOrDefault((String) obj, (JSONArray) obj2) : obj2;
        }
    }

    @Override
    public final Object remove(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof String) {
                    return (Boolean) super.remove((String) obj);
                } else {
                    return null;
                }

            case 1:
                if (obj instanceof Long) {
                    return (byte[]) super.remove((Long) obj);
                } else {
                    return null;
                }
            default:
                return (obj instanceof String) ? (JSONArray) super.remove((String) obj) : null;
        }
    }

    @Override
    public final boolean removeEldestEntry(java.util.Map.Entry eldest) {
        // Returning true makes LinkedHashMap drop the eldest entry after an insert. For kind 2,
        // adding a third key makes size 3, which exceeds 2, so the eldest entry goes and size
        // falls back to 2.
        switch (this.kind) {
            case 0:
                return super.size() > 64;
            case 1:
                return super.size() > 12;
            default:
                return super.size() > 2;
        }
    }

    /**
     * Like the other plain forwards below, this applies no type check by kind.
     */
    @Override
    public Object merge(Object obj, Object obj2, BiFunction biFunction) {
        return super.merge(obj, obj2, biFunction);
    }

    @Override
    public Object compute(Object key, BiFunction biFunction) {
        return super.compute(key, biFunction);
    }

    @Override
    public Object computeIfAbsent(Object key, Function function) {
        return super.computeIfAbsent(key, function);
    }

    @Override
    public Object computeIfPresent(Object key, BiFunction biFunction) {
        return super.computeIfPresent(key, biFunction);
    }

    @Override
    public Object putIfAbsent(Object obj, Object obj2) {
        return super.putIfAbsent(obj, obj2);
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        // Removes only when key and value both have the kind's types and the stored value equals
        // obj2. For kind 1 that means the same array instance.
        switch (this.kind) {
            case 0:
                if (obj instanceof String) {
                    if (obj2 instanceof Boolean) {
                        return super.remove((String) obj, (Boolean) obj2);
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            case 1:
                if (obj instanceof Long) {
                    if (obj2 instanceof byte[]) {
                        return super.remove((Long) obj, (byte[]) obj2);
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            default:
                if (obj instanceof String) {
                    if (obj2 instanceof JSONArray) {
                        return super.remove((String) obj, (JSONArray) obj2);
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
        }
    }

    @Override
    public Object replace(Object obj, Object obj2) {
        return super.replace(obj, obj2);
    }

    @Override
    public void replaceAll(BiFunction biFunction) {
        super.replaceAll(biFunction);
    }

    @Override
    public boolean replace(Object obj, Object obj2, Object obj3) {
        return super.replace(obj, obj2, obj3);
    }
}
