/*
 * Binds one Compose MutableState to an action picked by kind and run on invoke. Most kinds write a
 * constant into the state, such as Boolean true or false, null or a ScreenKind, and return Unit.
 * The other kinds read the state. They either return the held value cast to its expected type, or
 * treat it as a stored Function0 and return what calling it gives. The state's content type
 * therefore depends on the kind, and a mismatch fails at the cast.
 */
package app.ui;

import aerial.sources.SoundEffectPlayer;
import app.wallpaper.ScreenKind;
import app.wallpaper.VideoWallpaperKt;
import app.wallpaper.WallpaperFrames;
import app.wallpaper.WidgetRenderer;

import android.view.TextureView;
import android.view.View;

import java.time.format.DateTimeFormatter;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class StateAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.state;
        switch (this.kind) {
            case 0:
                state.setValue(null);
                return Unit.INSTANCE;
            case 1:
                state.setValue(null);
                return Unit.INSTANCE;
            case 2:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                SoundEffectPlayer.INSTANCE.playSelect();
                ((Function0) state.getValue()).invoke();
                return Boolean.TRUE;
            case 5:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                // A null state value passes the cast and is returned as null.
                return (androidx.compose.ui.text.TextLayoutResult) state.getValue();
            case 9:
                return (androidx.compose.ui.text.TextLayoutResult) state.getValue();
            case 10:
                DateTimeFormatter formatter = WidgetRenderer.hour12Formatter;
                // Calls the stored producer on every invocation and casts its result to an
                // AndroidImageBitmap; nothing is cached here.
                return (androidx.compose.ui.graphics.AndroidImageBitmap) ((Function0) state.getValue()).invoke();
            case 11:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 12:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14:
                // Calling getClass on the result makes a null return fail at once with a
                // NullPointerException instead of being passed on.
                Boolean result = (Boolean) ((Function0) state.getValue()).invoke();
                result.getClass();
                return result;
            case 15:
                boolean greenSeen = WallpaperFrames.greenSeen;
                Boolean result2 = (Boolean) ((Function0) state.getValue()).invoke();
                result2.getClass();
                return result2;
            case 16:
                boolean greenSeen2 = WallpaperFrames.greenSeen;
                Boolean result3 = (Boolean) ((Function0) state.getValue()).invoke();
                result3.getClass();
                return result3;
            case 17:
                boolean greenSeen3 = WallpaperFrames.greenSeen;
                Boolean value = (Boolean) state.getValue();
                // Unboxing likewise fails on a null value, so only a non-null Boolean is returned.
                value.booleanValue();
                return value;
            case 18:
                // Kinds 18 to 20 switch the shown screen by writing a ScreenKind constant.
                state.setValue(ScreenKind.Rename);
                return Unit.INSTANCE;
            case 19:
                state.setValue(ScreenKind.Folders);
                return Unit.INSTANCE;
            case 20:
                state.setValue(ScreenKind.Device);
                return Unit.INSTANCE;
            case 21:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 23:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 24:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 26:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 27:
                ConcurrentHashMap players = VideoWallpaperKt.players;
                // The stored function may return any Number, which is narrowed to long, e.g. 2.9
                // becomes 2.
                return Long.valueOf(((Number) ((Function0) state.getValue()).invoke()).longValue());
            case 28:
                ConcurrentHashMap players2 = VideoWallpaperKt.players;
                return (androidx.media3.exoplayer.ExoPlayer) state.getValue();
            default:
                ConcurrentHashMap players3 = VideoWallpaperKt.players;
                // True when the held view is a TextureView; otherwise, including a null view, the
                // result comes from WallpaperFrames.canCopy.
                return (View) state.getValue() instanceof TextureView || WallpaperFrames.canCopy();
        }
    }
}
