/*
 * Serves two four-argument operations through one Function4, with kind picking the one that runs.
 * Branch 0 writes a string's glyph outline into a caller-supplied Path. Any other kind returns the
 * result of OnlineRotationManager.pickOnlinePhoto. Arguments are cast by position, so callers must
 * pass the types the chosen branch expects.
 */
package app.wallpaper;

import android.graphics.Paint;
import android.graphics.Path;
import app.wallpaper2.OnlineRotationManager;
import p3.Function0;
import p3.Function4;
import q3.Intrinsics;
import a3.Unit;

public final class TextPathFunction extends q3.h_2 implements Function4 {
    public final int kind;

    /**
     * The first seven arguments go unchanged to the superclass, and the eighth is kept as kind.
     */
    public TextPathFunction(int i, Object obj, Class cls, String str, String str2, int i2, int i3, int i4) {
        super(i, obj, cls, str, str2, i2, i3);
        kind = i4;
    }

    @Override // p3.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (kind) {
            case 0:
                Paint paint = (Paint) obj;
                String str = (String) obj2;
                float floatValue = ((Number) obj3).floatValue();
                Path path = (Path) obj4;
                Intrinsics.e(paint, "p0");
                Intrinsics.e(str, "p1");
                ((RectChecks) this.j).getClass();
                // Covers the whole string, with its baseline starting at x = floatValue, y = 0.
                // The result lands in path rather than being returned.
                paint.getTextPath(str, 0, str.length(), floatValue, 0.0f, path);
                return Unit.a;
            default:
                String str2 = (String) obj;
                String str3 = (String) obj2;
                boolean booleanValue = ((Boolean) obj3).booleanValue();
                Function0 function0 = (Function0) obj4;
                Intrinsics.e(str2, "p0");
                Intrinsics.e(str3, "p1");
                ((OnlineRotationManager) this.j).getClass();
                // The cast result is discarded and the static call's result is returned directly.
                return OnlineRotationManager.pickOnlinePhoto(str2, str3, booleanValue, function0);
        }
    }
}
