// Rounded shapes under the names the code calls; each hands on to the real shape.
package app.compose.shape;

import androidx.compose.foundation.shape.RoundedCornerShape;

public final class RoundedShapes {
    /** CircleShape. */
    public static final RoundedCornerShape CIRCLE = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();

    private RoundedShapes() {
    }

    /** RoundedCornerShape(radius dp). */
    public static RoundedCornerShape rounded(float radius) {
        return y.e_2.b(radius);
    }
}
