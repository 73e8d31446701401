package app.animation;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

/** Writes one extra of the bundle as "key=value", for logging a broadcast's extras key by key. */
public final class ExtrasFormatter implements Function1 {
    public final Bundle extras;

    public ExtrasFormatter(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public final Object invoke(Object key) {
        String name = (String) key;
        return name + "=" + extras.get(name);
    }
}
