package app.wallpaper;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup table for the switch over Lifecycle.Event in ReceiverLifecycleObserver; the same
// labels as the lifecycle event map in EnumSwitchMaps (ON_START 1, ON_RESUME 2, ON_STOP 3).
public final class LifecycleWhenMappings {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // A slot left at 0 has no case, so that event takes the default branch.
        int[] eventMap = new int[Lifecycle.Event.values().length];
        eventMap[Lifecycle.Event.ON_START.ordinal()] = 1;
        eventMap[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        eventMap[Lifecycle.Event.ON_STOP.ordinal()] = 3;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = eventMap;
    }

    private LifecycleWhenMappings() {
    }
}
