package app.wallpaper;

import aerial.tiles.AppEntry;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A click action bound to one app entry: it hands the entry's key to the callback, as the app
 * menu's and the hidden apps' actions take it. The kind tells the call sites apart (the file
 * actions' buttons, the app grid's cards); every kind does the same.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class StringActionTask implements Function0 {
    public final Function1 callback;
    public final Object value;
    public final int kind;

    public StringActionTask(Function1 callback, Object value, int kind) {
        this.callback = callback;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.callback.invoke(((AppEntry) this.value).packageName);
    }
}
