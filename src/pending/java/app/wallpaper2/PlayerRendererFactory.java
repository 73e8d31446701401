/*
 * Extends s1.k_2 so that its renderer hook appends exactly one CodecFilter to the given list
 * without clearing it. The filter is configured from an E1.i_2 built on the context, with the
 * fallback flag, handler and listener copied in, plus the fixed values 5000L and 50.
 */
package app.wallpaper2;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

public final class PlayerRendererFactory extends s1.k_2 {
    public PlayerRendererFactory(Context context) {
        super(context);
    }

    @Override // s1.k_2
    public final void a(Context context, boolean decoderFallback, Handler handler, s1.B_2 listener, ArrayList renderers) {
        q3.j_2.e(context, "context");
        E1.i_2 config = new E1.i_2(context);
        config.d = 5000L;
        config.e = decoderFallback;
        config.f = handler;
        config.g = listener;
        config.h = 50;
        renderers.add(new CodecFilter(config));
    }
}
