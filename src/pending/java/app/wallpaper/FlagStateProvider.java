/*
 * Each call to b runs one small state action, chosen by the type number fixed at construction.
 * Some cases return the state's value cast to a given type. Others call a function stored in the
 * state and return its result. The remaining cases write to the state: set it false or true, clear
 * it to null, flip a Boolean, add one to a count, or pass it to HomeScreens.setFlag. Case 1
 * computes a Boolean from the held view and the PixelCapture and CaptureMonitor gates, and cases
 * 19 and 20 wrap a stored function in a new object.
 */
package app.wallpaper;

import android.os.SystemClock;
import android.view.TextureView;
import android.view.View;

import app.halo.wallpaper.HomeScreens;
import j$.util.concurrent.ConcurrentHashMap;

import java.util.List;

public final class FlagStateProvider implements p3.a_2 {
    /**
     * Chooses the branch of b; it is fixed at construction and never changes.
     */
    public final int type;
    /**
     * The state that the chosen case reads, writes or flips; for cases 2, 3, 4 and 21 it must hold
     * a p3.a_2, whose result is returned.
     */
    public final C.g0_2 state;

    public FlagStateProvider(C.g0_2 mutableState, int i) {
        this.type = i;
        this.state = mutableState;
    }

    @Override
    public final Object b() {
        int type = this.type;
        List list = null;
        boolean zA = false;
        switch (type) {
            case 0: {
                C.c1_2 composeState = this.state;
                ConcurrentHashMap concurrentHashMap = VideoWallpaperHelper.playerCache;
                return (s1.q_2) composeState.getValue();
            }
            case 1: {
                C.c1_2 composeState2 = this.state;
                ConcurrentHashMap concurrentHashMap2 = VideoWallpaperHelper.playerCache;
                // A TextureView yields true at once; any other view, or a null value, falls
                // through to the three capture gates below, all of which must pass.
                if (!((View) composeState2.getValue() instanceof TextureView)) {
                    if (!PixelCapture.busy && !CaptureMonitor.suspended) {
                        Cooldown cooldown = PixelCapture.cooldown;
                        // elapsedRealtime is monotonic since boot, so with readyAt 5000 a reading
                        // of 4999 gives false and 5000 gives true.
                        if (SystemClock.elapsedRealtime() >= cooldown.readyAt) {
                            zA = true;
                        }
                    }
                } else {
                    zA = true;
                }
                return Boolean.valueOf(zA);
            }
            case 2: {
                C.c1_2 composeState3 = this.state;
                ConcurrentHashMap concurrentHashMap3 = VideoWallpaperHelper.playerCache;
                Boolean bool = (Boolean) ((p3.a_2) composeState3.getValue()).b();
                // getClass forces a NullPointerException if the stored function returned null
                // instead of a Boolean; case 4 does the same.
                bool.getClass();
                return bool;
            }
            case 3: {
                C.c1_2 composeState4 = this.state;
                ConcurrentHashMap concurrentHashMap4 = VideoWallpaperHelper.playerCache;
                // Any Number result is converted to long, e.g. an Integer 7 becomes 7L and a
                // Double 2.9 becomes 2L.
                return Long.valueOf(((Number) ((p3.a_2) composeState4.getValue()).b()).longValue());
            }
            case 4: {
                C.c1_2 composeState5 = this.state;
                ConcurrentHashMap concurrentHashMap5 = VideoWallpaperHelper.playerCache;
                Boolean bool2 = (Boolean) ((p3.a_2) composeState5.getValue()).b();
                bool2.getClass();
                return bool2;
            }
            // Cases 5, 8, 13 and 18 all store false in the same way; cases 11 and 15 store true.
            case 5:
                this.state.setValue(Boolean.FALSE);
                return a3.n_2.a;
            case 6:
                // Cases 6, 7 and 9 write through HomeScreens.setFlag instead of calling setValue
                // directly.
                HomeScreens.setFlag(this.state, true);
                return a3.n_2.a;
            case 7:
                HomeScreens.setFlag(this.state, false);
                return a3.n_2.a;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return a3.n_2.a;
            case 9:
                HomeScreens.setFlag(this.state, false);
                return a3.n_2.a;
            case 10:
                return (String) this.state.getValue();
            case 11:
                this.state.setValue(Boolean.TRUE);
                return a3.n_2.a;
            case 12: {
                C.g0_2 mutableState = this.state;
                // The value is read and then written, so the stored value must be a non-null
                // Boolean or the unboxing throws; cases 17 and 22 work the same way.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return a3.n_2.a;
            }
            case 13:
                this.state.setValue(Boolean.FALSE);
                return a3.n_2.a;
            case 14:
                this.state.setValue(null);
                return a3.n_2.a;
            case 15:
                this.state.setValue(Boolean.TRUE);
                return a3.n_2.a;
            case 16: {
                C.g0_2 mutableState2 = this.state;
                // A stored 3 becomes 4; at Integer.MAX_VALUE the int addition wraps to
                // Integer.MIN_VALUE.
                mutableState2.setValue(Integer.valueOf(((Number) mutableState2.getValue()).intValue() + 1));
                return a3.n_2.a;
            }
            case 17: {
                C.g0_2 mutableState3 = this.state;
                mutableState3.setValue(Boolean.valueOf(!((Boolean) mutableState3.getValue()).booleanValue()));
                return a3.n_2.a;
            }
            case 18:
                this.state.setValue(Boolean.FALSE);
                return a3.n_2.a;
            case 19: {
                C.c1_2 composeState6 = this.state;
                // A new instance is built on each call; nothing is cached between calls.
                return new u.h_2((p3.c_2) composeState6.getValue());
            }
            case 20: {
                C.c1_2 composeState7 = this.state;
                return new v.g_2((p3.c_2) composeState7.getValue());
            }
            case 21:
                return (w.u_2) ((p3.a_2) this.state.getValue()).b();
            case 22: {
                C.g0_2 mutableState4 = this.state;
                mutableState4.setValue(Boolean.valueOf(!((Boolean) mutableState4.getValue()).booleanValue()));
                return a3.n_2.a;
            }
            default: {
                C.c1_2 composeState8 = this.state;
                // Any type above 22 returns the stored List, or null when no state was given.
                return composeState8 != null ? (List) composeState8.getValue() : list;
            }
        }
    }
}
