/*
 * Keeps the suspended state of AerialWallpaperState.resolve. When resumed, n saves the value in
 * result, sets the top bit of state and calls resolve again with this continuation.
 */
package app.wallpaper2;

public final class OwnerContinuation extends h3.c_2 {
    public final AerialWallpaperState owner;
    public String name;
    public Object result;
    public int state;
    public OwnerContinuation(AerialWallpaperState aerialWallpaperState, h3.c_2 continuation) {
        super(continuation);
        this.owner = aerialWallpaperState;
    }
    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.resolve(null, this, null);
    }
}
