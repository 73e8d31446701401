/*
 * Replays a WidgetRenderer.drawTemperature call with the captured weather, text, style, size and
 * modifier when invoked with a composer. Both branches of the switch on fontStyle make the same
 * call. The flags come from C.b_2.G applied to changed | 1.
 */
package app.wallpaper;

import app.weather.WeatherResult;

public final class LabelLambda implements p3.e_2 {
    public final int fontStyle;
    public final WeatherResult weather;
    public final String text;
    public final x0.M_2 textStyle;
    public final float size;
    public final O.p modifier;
    public final int changed;

    public LabelLambda(WeatherResult weather, String text, x0.M_2 textStyle, float size, O.p modifier, int changed, int fontStyle) {
        this.fontStyle = fontStyle;
        this.weather = weather;
        this.text = text;
        this.textStyle = textStyle;
        this.size = size;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object h(Object arg0, Object arg1) {
        // Every fontStyle value, negatives included, reaches one of two identical branches. The
        // second invoke argument is never read.
        switch (this.fontStyle) {
            case 0: {
                C.u_2 composer = (C.u_2) arg0;
                // With a captured changed of 4 the value handed to C.b_2.G is 5; the lowest bit is
                // always set whatever changed held.
                int flags = C.b_2.G(this.changed | 1);
                WidgetRenderer.drawTemperature(this.weather, this.text, this.textStyle, this.size, this.modifier, composer, flags);
                break;
            }
            default: {
                C.u_2 composer2 = (C.u_2) arg0;
                int flags2 = C.b_2.G(this.changed | 1);
                WidgetRenderer.drawTemperature(this.weather, this.text, this.textStyle, this.size, this.modifier, composer2, flags2);
                break;
            }
        }
        return a3.n_2.a;
    }
}
