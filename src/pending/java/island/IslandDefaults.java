/*
 * Builds one shared DragState, from 5 and false, when the class loads.
 */
package island;

import app.fonts.DragState;

public abstract class IslandDefaults {
    public static final DragState defaultSpec;

    static {
        ElapsedClock clock = ElapsedClock.instance;
        defaultSpec = new DragState(5, false);
    }
}
