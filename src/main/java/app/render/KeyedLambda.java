package app.render;

import android.media.MediaMetadata;

import kotlin.jvm.functions.Function1;

/**
 * Looks a key up in the holder given to the constructor. Kind 6 reads a metadata key as a
 * string; an absent key gives the empty string.
 */
public final class KeyedLambda implements Function1 {
    public final int kind;
    public final Object holder;

    public KeyedLambda(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        String key = (String) obj;
        String value = ((MediaMetadata) this.holder).getString(key);
        return value != null ? value : "";
    }
}
