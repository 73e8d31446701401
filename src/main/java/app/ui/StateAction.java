package app.ui;

import aerial.sources.SoundEffectPlayer;
import app.wallpaper.ScreenKind;
import app.wallpaper.VideoWallpaperKt;
import app.wallpaper.WallpaperFrames;
import app.wallpaper.WidgetRenderer;

import android.view.TextureView;
import android.view.View;

import j$.time.format.DateTimeFormatter;
import j$.util.concurrent.ConcurrentHashMap;

/**
 * One action whose effect is picked by kind. Each kind reads or writes the single state holder,
 * and any kind above 28 falls to the default branch.
 */
public final class StateAction implements p3.a_2 {
    public final int kind;
    public final C.g0_2 state;

    public StateAction(C.g0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * Setter kinds return a3.n_2.a. Reader kinds return the state value cast to the type the
     * caller expects, so a value of another type throws ClassCastException here.
     */
    @Override
    public final Object b() {
        C.g0_2 state = this.state;
        switch (this.kind) {
            case 0:
                state.setValue(null);
                return a3.n_2.a;
            case 1:
                state.setValue(null);
                return a3.n_2.a;
            case 2:
                state.setValue(Boolean.TRUE);
                return a3.n_2.a;
            case 3:
                state.setValue(Boolean.TRUE);
                return a3.n_2.a;
            case 4:
                // The sound plays first, so it is heard even if the stored action then throws. On
                // normal return the result is always TRUE, whatever the action returned.
                SoundEffectPlayer.INSTANCE.playSelect();
                ((p3.a_2) state.getValue()).b();
                return Boolean.TRUE;
            case 5:
                state.setValue(Boolean.TRUE);
                return a3.n_2.a;
            case 6:
                state.setValue(Boolean.TRUE);
                return a3.n_2.a;
            case 7:
                state.setValue(Boolean.TRUE);
                return a3.n_2.a;
            case 8:
                return (x0.I_2) state.getValue();
            case 9:
                return (x0.I_2) state.getValue();
            case 10:
                DateTimeFormatter formatter = WidgetRenderer.hour12Formatter;
                return (V.h_2) ((p3.a_2) state.getValue()).b();
            case 11:
                state.setValue(Boolean.TRUE);
                return a3.n_2.a;
            case 12:
                state.setValue(Boolean.TRUE);
                return a3.n_2.a;
            case 13:
                state.setValue(Boolean.TRUE);
                return a3.n_2.a;
            case 14:
                Boolean result = (Boolean) ((p3.a_2) state.getValue()).b();
                // getClass() throws NullPointerException when the stored supplier yields null, so
                // callers never receive a null Boolean.
                result.getClass();
                return result;
            case 15:
                boolean greenSeen = WallpaperFrames.greenSeen;
                Boolean result2 = (Boolean) ((p3.a_2) state.getValue()).b();
                result2.getClass();
                return result2;
            case 16:
                boolean greenSeen2 = WallpaperFrames.greenSeen;
                Boolean result3 = (Boolean) ((p3.a_2) state.getValue()).b();
                result3.getClass();
                return result3;
            case 17:
                boolean greenSeen3 = WallpaperFrames.greenSeen;
                Boolean value = (Boolean) state.getValue();
                // Unboxing fails fast on a null state value instead of passing null on.
                value.booleanValue();
                return value;
            case 18:
                state.setValue(ScreenKind.Rename);
                return a3.n_2.a;
            case 19:
                state.setValue(ScreenKind.Folders);
                return a3.n_2.a;
            case 20:
                state.setValue(ScreenKind.Device);
                return a3.n_2.a;
            case 21:
                state.setValue(Boolean.FALSE);
                return a3.n_2.a;
            case 22:
                state.setValue(Boolean.TRUE);
                return a3.n_2.a;
            case 23:
                state.setValue(Boolean.TRUE);
                return a3.n_2.a;
            case 24:
                state.setValue(Boolean.FALSE);
                return a3.n_2.a;
            case 25:
                state.setValue(Boolean.TRUE);
                return a3.n_2.a;
            case 26:
                state.setValue(Boolean.FALSE);
                return a3.n_2.a;
            case 27:
                ConcurrentHashMap players = VideoWallpaperKt.players;
                // Any Number is narrowed through longValue(), so a floating value is truncated
                // toward zero; for example, 2.9 becomes 2.
                return Long.valueOf(((Number) ((p3.a_2) state.getValue()).b()).longValue());
            case 28:
                ConcurrentHashMap players2 = VideoWallpaperKt.players;
                return (s1.q_2) state.getValue();
            default:
                ConcurrentHashMap players3 = VideoWallpaperKt.players;
                // A TextureView yields true without calling canCopy(). Any other view, including
                // null (instanceof is false for it), defers to that check.
                return (View) state.getValue() instanceof TextureView || WallpaperFrames.canCopy();
        }
    }
}
