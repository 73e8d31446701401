// Rounded shapes under the names the code calls; each hands on to the real shape.
package app.shape;

import androidx.compose.foundation.shape.RoundedCornerShape;

public final class Shapes {
    private Shapes() {
    }

    /** CircleShape: corners rounded by half the shorter side. */
    public static RoundedCornerShape rounded() {
        return androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
    }

    /** RoundedCornerShape(radius dp). */
    public static RoundedCornerShape rounded(float radius) {
        return y.e_2.b(radius);
    }
}
