/*
 * Zero-argument callbacks over one mutable state holder, where kind selects a fixed action. The
 * actions clear the holder, set it to TRUE, FALSE or a Section, read it back as a typed value, or
 * read a stored Function0 from it and invoke that. Write branches return Unit, while read branches
 * return the value or the function's result, so callers must know which kind they built. Each
 * branch casts the holder's contents without checking, so those contents must match the kind.
 */
package island;

import a3.Unit;
import app.cec.SoundPlayer;
import app.wallpaper.ClockWidgetKt;
import app.wallpaper.Section;
import app.wallpaper.ToastFlag;
import app.wallpaper.VideoWallpaperHelper;
import p3.Function0;

import j$.time.format.DateTimeFormatter;
import j$.util.concurrent.ConcurrentHashMap;

public final class StateLambda implements Function0 {
    public final int kind;

    public final C.g0_2 state;

    public StateLambda(C.g0_2 mutableState, int i) {
        this.state = mutableState;
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 both clear the holder to null.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                // Kind 4 plays the sound before invoking the stored function and returns TRUE
                // whatever that function returns.
                SoundPlayer.INSTANCE.play();
                ((Function0) this.state.getValue()).invoke();
                return Boolean.TRUE;
            case 5:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                // Kinds 11 and 12 return the held value cast to x0.I_2, null included.
                return (x0.I_2) this.state.getValue();
            case 12:
                return (x0.I_2) this.state.getValue();
            case 13:
                DateTimeFormatter dateTimeFormatter = ClockWidgetKt.twelveHourFormat;
                // Kind 13 invokes the stored function and casts its result to V.g_2; reading
                // ClockWidgetKt.twelveHourFormat first makes sure ClockWidgetKt is initialized.
                return (V.g_2) ((Function0) this.state.getValue()).invoke();
            case 14:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 16:
                return (Boolean) ((Function0) this.state.getValue()).invoke();
            case 17:
                boolean toastFlag = ToastFlag.flag;
                // Kinds 16 to 18 return the stored function's Boolean result, while kind 19
                // returns the held Boolean itself. The ToastFlag.flag read does not affect the
                // result.
                return (Boolean) ((Function0) this.state.getValue()).invoke();
            case 18:
                boolean toastFlag2 = ToastFlag.flag;
                return (Boolean) ((Function0) this.state.getValue()).invoke();
            case 19:
                boolean toastFlag3 = ToastFlag.flag;
                return (Boolean) this.state.getValue();
            case 20:
                // Kinds 20 to 22 move the holder to the Rename, Folders and Device sections
                // respectively.
                this.state.setValue(Section.Rename);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(Section.Folders);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(Section.Device);
                return Unit.INSTANCE;
            case 23:
                // Kinds 23 to 28 alternate between FALSE and TRUE, starting with FALSE.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                ConcurrentHashMap concurrentHashMap = VideoWallpaperHelper.playerCache;
                // Any other kind invokes the stored function and widens its Number result to Long:
                // an Integer 42 gives 42L, and a Double 2.9 is truncated to 2L.
                return Long.valueOf(((Number) ((Function0) this.state.getValue()).invoke()).longValue());
        }
    }
}
