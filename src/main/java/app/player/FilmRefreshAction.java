package app.player;

import androidx.compose.foundation.ScrollState;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine block chosen by kind, started with launch (it receives the scope and the
 * continuation). Kind 0 puts a scrolled column back at its top, with no animation; it is started
 * when the picker above the column selects another entry.
 */
public final class FilmRefreshAction implements Function2 {
    public final ScrollState scrollState;
    public final int kind;

    /** completion is the continuation of a started block; a new block gets null. */
    public FilmRefreshAction(ScrollState scrollState, Continuation completion, int kind) {
        this.scrollState = scrollState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.kind) {
            case 0:
                return this.scrollState.scrollTo(0, (Continuation) continuation);
            default:
                throw new IllegalStateException("FilmRefreshAction kind " + this.kind);
        }
    }
}
