package app.wallpaper;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.focus.FocusRequester;

import java.util.HashMap;

/**
 * What the home keeps across compositions for its row of tiles: the row's scroll state and one
 * focus requester per tile key, so that focus can be put on a given tile.
 */
public final class StateHolder {
    public final LazyListState rowState;
    public final HashMap requesters = new HashMap();

    public StateHolder(LazyListState rowState) {
        this.rowState = rowState;
    }

    /** The focus requester of the tile with this key, made on first use. */
    public final FocusRequester requester(String key) {
        FocusRequester requester = (FocusRequester) this.requesters.get(key);
        if (requester == null) {
            requester = new FocusRequester();
            this.requesters.put(key, requester);
        }
        return requester;
    }
}
