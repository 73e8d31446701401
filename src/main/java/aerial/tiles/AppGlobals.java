package aerial.tiles;

import C.p0;

import android.content.Context;

public abstract class AppGlobals {

    public static final p0 iconPack = C.b_2.u(b3.A_2.i);

    public static Context appContext;
}
