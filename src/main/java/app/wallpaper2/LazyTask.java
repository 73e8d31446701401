/*
 * Deferred action: kind 0 stores the payload as the desktop shortcuts and returns Unit, while
 * every other kind just returns the payload unchanged.
 */
package app.wallpaper2;

import kotlin.Unit;
import app.family.AppSettings;
import kotlin.jvm.functions.Function0;

import java.util.List;

/**
 * Closure that either applies desktop shortcuts or returns its payload.
 */
public final class LazyTask implements Function0 {
    public final int kind;
    public final Object payload;


    public LazyTask(int i, Object obj) {
        this.kind = i;
        this.payload = obj;

    }
    @Override
    public final Object invoke() {
        int i = kind;
        Object obj = payload;

        switch (i){
            case 0 -> {
                // Kind 0 needs a List payload, otherwise the cast throws ClassCastException.
                AppSettings.setDesktopShortcuts((List) obj);
                return Unit.INSTANCE;
            }
        }
        return obj;
    }
}
