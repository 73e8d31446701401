/*
 * Runs one of two operations on a pair of Compose MutableState holders, chosen by kind. Kinds 0
 * and 1 switch first off and second on. Every other kind reports whether both hold true. Both
 * states must hold Boolean values, because the read branches cast them.
 */
package app.ui;

import app.wallpaper.VideoWallpaperKt;
import app.wallpaper.WallpaperFrames;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class BothTrueCheck implements Function0 {
    public final int kind;
    public final MutableState first;
    public final MutableState second;

    public BothTrueCheck(MutableState first, MutableState second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Writes Boolean objects, matching the casts that the read branches make on the
                // same states.
                this.first.setValue(Boolean.FALSE);
                this.second.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.first.setValue(Boolean.FALSE);
                this.second.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                boolean greenSeen = WallpaperFrames.greenSeen;
                // The && short-circuits, so second is not read at all when first is false.
                return ((Boolean) this.first.getValue()).booleanValue() && ((Boolean) this.second.getValue()).booleanValue();
            case 3:
                boolean greenSeen2 = WallpaperFrames.greenSeen;
                return ((Boolean) this.first.getValue()).booleanValue() && ((Boolean) this.second.getValue()).booleanValue();
            default:
                ConcurrentHashMap players = VideoWallpaperKt.players;
                return ((Boolean) this.first.getValue()).booleanValue() && ((Boolean) this.second.getValue()).booleanValue();
        }
    }
}
