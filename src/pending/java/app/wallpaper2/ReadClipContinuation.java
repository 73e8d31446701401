/*
 * Keeps the suspended state of AerialWallpaperState.readClip: an open FileInputStream, a job and
 * an index that last across suspensions. When resumed, n saves the value, sets the top bit of
 * state and calls readClip again with this continuation.
 */
package app.wallpaper2;

import J3.a_2;

import java.io.FileInputStream;

public final class ReadClipContinuation extends h3.c_2 {
    public FileInputStream stream;
    public a_2 job;
    public int index;
    public final AerialWallpaperState owner;
    public Object result;
    public int state;
    public ReadClipContinuation(AerialWallpaperState aerialWallpaperState, h3.c_2 continuation) {
        super(continuation);
        this.owner = aerialWallpaperState;
    }
    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.readClip(null, this);
    }
}
