/*
 * Content lambda for an AnimatedContent transition over a string. For each text it calls
 * DeviceHelper.drawMessage with a modifier from androidx.compose.foundation.layout.a_2.t and a
 * copy of TextStyles.label.
 */
package app.wallpaper;

import app.font.TextStyles;
import app.update2.DeviceHelper;

public final class AnimatedTextContent implements p3.g_2 {
    @Override
    public final Object j(Object obj, Object obj2, Object obj3, Object obj4) {
        k.l_2 animatedContentScope = (k.l_2) obj;
        String str = (String) obj2;
        C.u_2 composer = (C.u_2) obj3;
        int iIntValue = ((Integer) obj4).intValue();
        q3.j_2.e(animatedContentScope, "$this$AnimatedContent");
        q3.j_2.e(str, "text");
        // The caller's flags are shifted right by three, and only bits 1 to 3 are kept before the
        // fixed mask is OR-ed in; for 48 the kept part is 6.
        DeviceHelper.drawMessage(str, androidx.compose.foundation.layout.a_2.t(O.m_2.a, 0.0f, 620, 1), x0.M_2.a(TextStyles.label, V.u_2.b(V.u_2.c, 0.92f), 0L, null, null, 0L, null, 0, 0L, 16777214), null, 2, false, 2, 0, composer, ((iIntValue >> 3) & 14) | 1597488, 168);
        return a3.n_2.a;
    }
}
