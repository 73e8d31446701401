package app.ui;

import app.player.BingEntry;
import app.wallpaper2.Wallpaper;
import kotlin.jvm.functions.Function1;

/**
 * Key function of a lazy list, chosen by kind. Kind 5 keys a tile of the wallpaper sources grid by
 * the wallpaper's id, so a tile keeps its state when the list around it changes. Kind 2 keys an
 * entry of the local saver's picker grid (a pair of key and title) by its key. Kind 1 keys a tile
 * of the Bing grid by the entry's date, the same value the tile keys its slots on.
 */
public final class KeyLambda implements Function1 {
    public final int kind;

    public KeyLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.kind) {
            case 1:
                return ((BingEntry) item).date;
            case 2:
                return ((kotlin.Pair) item).getFirst();
            case 5:
                return ((Wallpaper) item).id;
            default:
                throw new IllegalStateException("KeyLambda kind " + this.kind);
        }
    }
}
