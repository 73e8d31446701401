package app.wallpaper;

import kotlin.jvm.functions.Function1;

/**
 * Default option filter of a choice menu: accepts every option key, so all options are shown.
 */
public final class DefaultFilterLambda implements Function1 {
    public final int kind;

    public DefaultFilterLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object key) {
        return Boolean.TRUE;
    }
}
