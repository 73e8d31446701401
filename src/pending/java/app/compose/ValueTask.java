/*
 * An Action whose tag picks one of four jobs on its single source. It groups keyed entries into a
 * GroupIndex, reads a color from a state holder, fetches a small preview image for a dated catalog
 * entry, or selects a wallpaper. Any tag other than 0, 1 or 2 selects the wallpaper.
 */
package app.compose;

import java.util.ArrayList;

import app.collection.EmptyArrays;
import app.collection.HashedMap;
import app.collection.ObjectList;
import app.function.Action;
import app.graphics.ColorValue;
import app.graphics.Colors;
import app.lang.VoidResult;
import app.player.BingEntry;
import app.text.Strings;
import app.vector.GroupIndex;
import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.BingCatalog;
import app.wallpaper2.Wallpaper;

public final class ValueTask implements Action {
    public final int tag;
    public final Object source;
    @Override
    public Object run() {
        switch(tag) {
            case 0: {
                // Groups the entries by key; entries sharing a key are collected into a list.
                ArrayList entries = ((GroupRecords)source).entries;
                HashedMap groups = new HashedMap(entries.size());
                int count = entries.size();
                for(int index = 0; index < count; ++index) {
                    Object entry = entries.get(index);
                    Object value = entry;
                    Object extra = ((KeyedEntry)entry).extra;
                    int key = ((KeyedEntry)entry).key;
                    // The key alone is used when extra is null; otherwise key and extra form a
                    // CompositeKey. So the same key with different extras forms separate groups.
                    Object groupKey = extra == null ? key : new CompositeKey(key, ((KeyedEntry)entry).extra);
                    // A negative index means the key is absent, and ~slot is the free slot the key
                    // is written into; for example, -3 gives slot 2.
                    int slot = groups.findIndex(groupKey);
                    Object existing = slot < 0 ? null : groups.values[slot];
                    // The first entry for a key is stored alone, the second turns it into a
                    // two-item ObjectList, and later entries are appended. Example: entries A, B,
                    // C with key 5 end as the list [A, B, C].
                    if(existing != null) {
                        if(existing instanceof ObjectList) {
                            ((ObjectList)existing).add(value);
                            value = existing;
                        }
                        else {
                            Object[] empty = EmptyArrays.OBJECTS;
                            ObjectList list = new ObjectList(2);
                            list.add(existing);
                            list.add(value);
                            value = list;
                        }
                    }
                    if(slot < 0) {
                        groups.keys[~slot] = groupKey;
                        groups.values[~slot] = value;
                    }
                    else {
                        groups.values[slot] = value;
                    }
                }
                return new GroupIndex(groups);
            }
            case 1: {
                StateHolder holder = (StateHolder)((Source)source).getValue();
                // When the source holds no state holder, a fixed default color is returned;
                // otherwise the holder's color value is returned.
                return new ColorValue((holder == null ? Colors.fromArgb(0xFFE6EDF4) : ((ColorValue)holder.getValue()).value));
            }
            case 2: {
                // Finds the catalog record for the entry's date and takes its "url". It swaps the
                // "_UHD.jpg" part for "_480x270.jpg" and fetches the bytes of that smaller image.
                return BingCatalog.fetchBytes(Strings.replace(BingCatalog.INSTANCE.getWallpaperByDate(((BingEntry)source).date).getString("url"), "_UHD.jpg", "_480x270.jpg"), 0x3D0900);
            }
            default: {
                // Selects the wallpaper by its id and returns VoidResult, since there is no other
                // result.
                AerialWallpaperState.INSTANCE.choose(((Wallpaper)source).id);
                return VoidResult.INSTANCE;
            }
        }
    }

    public ValueTask(int tag, Object source) {
        super();
        this.tag = tag;
        this.source = source;
    }
}
