package app.wallpaper2;

import android.content.Context;
import android.os.Handler;

import E1.h_2;
import kotlin.jvm.internal.Intrinsics;
import s1.k_2;

import java.util.ArrayList;

public final class AerialProvider extends k_2 {
    public AerialProvider(Context context) {
        super(context);
    }
    @Override // s1.k_2
    public void a(Context context, boolean enabled, Handler handler, s1.A_2 listener, ArrayList renderers) {
        Intrinsics.checkNotNullParameter(context, "context");
        h_2 builder = new h_2(context);
        builder.d = 5000;
        builder.e = enabled;
        builder.f = handler;
        builder.g = listener;
        builder.h = 50;
        renderers.add(new CodecFilter(builder));
    }
}
