/*
 * Throttles d-pad key events per device, source and key code: filterKeyEvent returns true to drop
 * an event and false to pass it on. The first press passes, repeats are dropped until
 * repeatTimeout has passed since the press started, and after that one step passes per
 * repeatDelay.
 */
package app.cec;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.HashMap;

public final class KeyRepeatFilter {
    public final HashMap<KeyId, KeyPress> presses;
    public final int repeatTimeout;
    public final int repeatDelay;

    public final boolean filterKeyEvent(KeyEvent event) {
        // D-pad up, down, left and right.
        if (19 <= event.getKeyCode() && event.getKeyCode() < 23) {
            KeyId key = new KeyId(event.getDeviceId(), event.getSource(), event.getKeyCode());
            KeyPress press = this.presses.get(key);
            boolean suppress;
            // A lift passes unless it belongs to the tracked press and that press has its lift
            // marked for dropping; marking the press released stops its repeats.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (press == null || press.downTime != event.getDownTime()) {
                    suppress = false;
                } else {
                    press.released = true;
                    suppress = press.suppressLift;
                }
                return suppress;
            }
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            // A repeat without a matching entry is dropped. With repeatTimeout 500 and repeatDelay
            // 75, a press at 1000 has a repeat at 1400 dropped, one at 1520 passed and one at 1560
            // dropped.
            if (event.getRepeatCount() != 0 || press != null && press.downTime == event.getDownTime()) {
                suppress = press != null && press.downTime == event.getDownTime() && !press.released && event.getEventTime() - press.started >= this.repeatTimeout && event.getEventTime() - press.lastStep >= this.repeatDelay;
                if (suppress) {
                    press.lastStep = event.getEventTime();
                    press.suppressLift = false;
                }
                return !suppress;
            }
            if (press == null || event.getDownTime() >= press.downTime) {
                // A new down within 90 ms of an unreleased press continues that press and gets the
                // same timing check as a repeat.
                if (press != null && !press.released && 0 <= (event.getDownTime() - press.downTime) && (event.getDownTime() - press.downTime) < 90) {
                    press.downTime = event.getDownTime();
                    suppress = event.getEventTime() - press.started >= this.repeatTimeout && event.getEventTime() - press.lastStep >= this.repeatDelay;
                    if (suppress) {
                        press.lastStep = event.getEventTime();
                        press.suppressLift = false;
                    }
                    return !suppress;
                } else {
                    Long lastStep;
                    if (press != null) {
                        lastStep = press.lastStep;
                    } else {
                        lastStep = null;
                    }

                    // A fresh press less than 32 ms after the old entry's last passed step is
                    // dropped together with its lift.
                    boolean suppressLift = lastStep != null && 0 <= event.getEventTime() - lastStep && (event.getEventTime() - lastStep) < 32;

                    presses.put(key, new KeyPress(event.getDownTime(), event.getDownTime(), (long) (suppressLift ? lastStep : (Long)event.getEventTime()), suppressLift));
                    return suppressLift;
                }
            }
            // A down older than the tracked press is dropped.
            return true;
        } else {
            return false;
        }
    }

    public KeyRepeatFilter() {
        super();
        this.repeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
        // Steps are never closer than 75 ms, whatever the system repeat delay.
        this.repeatDelay = Math.max(ViewConfiguration.getKeyRepeatDelay(), 75);
        this.presses = new HashMap<KeyId, KeyPress>();
    }
}
