/*
 * Four playback buttons, each with an icon and a flag bit that isSupported tests against an
 * actions mask.
 */
package island;

public enum MediaAction {
    Previous(R.drawable.spinner_up_arrow, 16),
    Pause(R.drawable.spinner_down_arrow, 2),
    Play(R.drawable.spinner_right_arrow, 4),
    Next(R.drawable.spinner_left_arrow, 32);

    public final long actionBit;
    public final int iconRes;

    MediaAction(int i, long j) {
        this.actionBit = j;
        this.iconRes = i;
    }

    public final boolean isSupported(long actions, boolean z) {
        MediaAction mediaAction = Play;
        // Play is refused while z is true, and Pause while z is false. Both also accept bit 512,
        // so Play with actions 512 and z false computes 512 & 516, which is non-zero and so
        // supported.
        if (this == mediaAction && z) {
            return false;
        }
        MediaAction mediaAction2 = Pause;
        if (this == mediaAction2 && !z) {
            return false;
        }
        long j = this.actionBit;
        return (actions & (this == mediaAction || this == mediaAction2 ? j | 512 : j)) != 0;
    }
}
