/*
 * A layout block that sizes its child to aspectRatio so that it covers the whole available box,
 * letting one side overflow. It reports the box as its own size and passes both sizes to
 * CenterLayoutBlock.
 */
package app.wallpaper;

public final class AspectRatioLayout implements p3.f_2 {
    public final float aspectRatio;

    public AspectRatioLayout(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    @Override
    public final Object f(Object scopeObject, Object measurableObject, Object constraintsObject) {
        l0.L_2 layout = (l0.L_2) scopeObject;
        l0.I_2 measurable = (l0.I_2) measurableObject;
        I0.a_2 constraints = (I0.a_2) constraintsObject;
        
        q3.j_2.e(layout, "$this$layout");
        q3.j_2.e(measurable, "measurable");
        
        int maxWidth = I0.a_2.h(constraints.a);
        int maxHeight = I0.a_2.g(constraints.a);
        
        // For a 1920 by 1080 box, ratio 1.0 gives a 1920 by 1920 child and ratio 2.0 gives 2160 by
        // 1080. Apart from truncation, the child matches or exceeds the box on both sides.
        boolean fillWidth = aspectRatio < ((float) maxWidth / (float) maxHeight);
        
        int finalWidth = fillWidth ? maxWidth : (int) (maxHeight * aspectRatio);
        int finalHeight = fillWidth ? (int) (maxWidth / aspectRatio) : maxHeight;
        
        if (((finalWidth >= 0 ? 1 : 0) & (finalHeight >= 0 ? 1 : 0)) == 0) {
            I0.h_2.a("width and height must be >= 0");
        }
        
        l0.W_2 placeable = measurable.d(I0.b_2.g(finalWidth, finalWidth, finalHeight, finalHeight));
        
        CenterLayoutBlock block = new CenterLayoutBlock(placeable, maxWidth, finalWidth, maxHeight, finalHeight);
        return layout.a0(maxWidth, maxHeight, b3.A_2.i, block);
    }
}
