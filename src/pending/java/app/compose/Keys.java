/*
 * Loading this class runs a static block that builds ComposableContent for HomeHoldChecker's
 * PRIMARY and SECONDARY entries, each with its own fixed key.
 */
package app.compose;

import app.content.ComposableContent;

public abstract class Keys {
    public static final int DEFAULT = 0;
    static {
        HomeHoldChecker content = HomeHoldChecker.PRIMARY;
        new ComposableContent(content, false, 954879418);
        content = HomeHoldChecker.SECONDARY;
        new ComposableContent(content, false, 1918065384);
    }
}
