/*
 * Holds process-wide state: a Compose state for the icon pack and the application context.
 */
package aerial.tiles;

import androidx.compose.runtime.MutableState;

import android.content.Context;

public abstract class AppGlobals {

    public static final MutableState iconPack = C.b_2.u(kotlin.collections.MapsKt.emptyMap());

    public static Context appContext;
}
