/*
 * Holds the arguments of ScreensaverScreensKt.slideshowScreen so it can be called again with a new
 * composer. Each invoke passes the stored time, flow, wallpaper and PhotoMarker, along with the
 * composer it receives. Both selector values make the same call.
 */
package app.wallpaper;

import java.time.LocalDateTime;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import app.wallpaper2.Wallpaper;
import kotlin.jvm.functions.Function2;

public final class UpdateScopeBinder implements Function2 {
    public final int $r8$classId;
    public final LocalDateTime now;
    public final Flow dialogProps;
    public final Wallpaper vm;
    public final PhotoMarker currentScope;
    public final int changed;
    public final int mask;

    public UpdateScopeBinder(LocalDateTime localDateTime, Flow updateState, Wallpaper wallpaper, PhotoMarker stateHolder, int changed, int mask, int classId) {
        this.$r8$classId = classId;
        this.now = localDateTime;
        this.dialogProps = updateState;
        this.vm = wallpaper;
        this.currentScope = stateHolder;
        // Stored as received; its lowest bit is set only when it is passed on, so the stored value
        // itself stays unchanged.
        this.changed = changed;
        // Passed through unchanged as the last argument.
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.$r8$classId) {
            case 0:
                // changed | 1 goes through C.b_2.G; for example, a stored changed of 6 is passed
                // as 7.
                ScreensaverScreensKt.slideshowScreen(this.now, this.dialogProps, this.vm, this.currentScope, (androidx.compose.runtime.Composer) composerObject, C.b_2.G(this.changed | 1), this.mask);
                return Unit.INSTANCE;
            default:
                ScreensaverScreensKt.slideshowScreen(this.now, this.dialogProps, this.vm, this.currentScope, (androidx.compose.runtime.Composer) composerObject, C.b_2.G(this.changed | 1), this.mask);
                return Unit.INSTANCE;
        }
    }
}
