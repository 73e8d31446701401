/*
 * Media transport buttons, each with a label resource, a key code and a capability bit tested by
 * isSupportedBy.
 */
package app.ui;

public enum MediaAction {
    Previous(2131493333, 88, 16),
    Pause(2131493331, 127, 2),
    Play(2131493332, 126, 4),
    Next(2131493330, 87, 32);

    public final long capabilityMask;
    public final int labelRes;
    public final int keyCode;

    MediaAction(int labelRes, int keyCode, long capabilityMask) {
        this.capabilityMask = capabilityMask;
        this.labelRes = labelRes;
        this.keyCode = keyCode;
    }

    /**
     * Hides Play while playing and Pause while paused. Play and Pause also match bit 512, and zero
     * capabilities allows every action. Example: Pause while playing with capabilities 512 gives
     * (2 | 512) & 512 != 0, so true.
     */
    public final boolean isSupportedBy(long capabilities, boolean isPlaying) {
        if ((this == Play && isPlaying) || (this == Pause && !isPlaying)) return false;
        long required = this.capabilityMask;
        if (this == Play || this == Pause) required |= 512;
        return capabilities == 0L || (capabilities & required) != 0L;
    }
}
