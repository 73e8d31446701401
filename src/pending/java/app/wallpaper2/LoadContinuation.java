/*
 * Keeps the suspended state of AerialWallpaperState.load. When resumed, n stores the value, sets
 * the top bit of state and calls load again with this object, whose fields carry the saved
 * progress.
 */
package app.wallpaper2;

import app.wallpaper.DelegatingValueProvider;

public final class LoadContinuation extends h3.c_2 {
    public long timestamp;
    public DelegatingValueProvider request;
    public final AerialWallpaperState owner;
    public String name;
    public Object result;
    public int state;
    public LoadContinuation(AerialWallpaperState aerialWallpaperState, h3.c_2 continuation) {
        super(continuation);
        this.owner = aerialWallpaperState;
    }
    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(null, null, null, this);
    }
}
