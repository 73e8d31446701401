/*
 * Re-invokes PlaybackItems.drawPlaybackItems with the eight stored arguments and the given
 * composer.
 */
package app.wallpaper;

import java.util.List;

public final class PinDisplayCall implements p3.e_2 {
    public final List items;
    public final a3.g_2 layout;
    public final V.g_2 color;
    public final boolean enabledA;
    public final boolean enabledB;
    public final D3.v_2 dims;
    public final Long timeout;
    public final p3.a_2 onClick;
    public final int flags;

    public PinDisplayCall(List items, a3.g_2 layout, V.g_2 color, boolean enabledA, boolean enabledB, D3.v_2 dims, Long timeout, p3.a_2 onClick, int flags) {
        this.items = items;
        this.layout = layout;
        this.color = color;
        this.enabledA = enabledA;
        this.enabledB = enabledB;
        this.dims = dims;
        this.timeout = timeout;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object h(Object p0, Object p1) {
        C.u_2 composer = (C.u_2) p0;
        ((Integer) p1).intValue();
        // flags gets bit 0 set before C.b_2.E, so for example 6 becomes 7.
        int updateChangedFlags = C.b_2.E(this.flags | 1);
        // The values are the ones captured when this object was made, so each call repeats the
        // same arguments.
        PlaybackItems.drawPlaybackItems(this.items, this.layout, this.color, this.enabledA, this.enabledB, this.dims, this.timeout, this.onClick, composer, updateChangedFlags);
        return a3.n_2.a;
    }
}
