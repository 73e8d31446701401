/*
 * Replays a GlassLayer call with values captured at construction. invoke casts its first argument
 * to the composer and unboxes the Integer second argument without using it. It then sets bit 0 on
 * the stored changed mask through ComposeUpdater.updateChangedFlags and passes the nine stored
 * values, with the composer and that mask, to ClockWidgetKt.GlassLayer.
 */
package app.wallpaper;

import base.Unit1;
import functions.Lambda0;
import functions.Lambda2;
import graphics.Bitmap2;
import app.aerial.media.ComposeUpdater;
import runtime.UiComposer;

public final class ScreensaverBlockContent implements Lambda2 {
    public final Bitmap2 elevation;
    public final Bitmap2 shape;
    public final Lambda0 backgroundColor;
    public final Lambda0 icon;
    public final Lambda0 buttonContainer;
    public final String label;
    public final Lambda0 contentPadding;
    public final Bitmap2 color;
    public final float opacity;
    public final int changed;

    /**
     * Values are passed to GlassLayer in the same order as these parameters. The String is stored
     * as label, the float as opacity and the last int as changed.
     */
    public ScreensaverBlockContent(Bitmap2 modifier, Bitmap2 shape, Bitmap2 color, String elapsedNanos, Lambda0 backgroundColor, float width, Lambda0 icon, Lambda0 buttonContainer, Lambda0 contentPadding, int buttonPadding) {
        this.elevation = modifier;
        this.shape = shape;
        this.color = color;
        this.label = elapsedNanos;
        this.backgroundColor = backgroundColor;
        this.opacity = width;
        this.icon = icon;
        this.buttonContainer = buttonContainer;
        this.contentPadding = contentPadding;
        this.changed = buttonPadding;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        UiComposer composer = (UiComposer) p0;
        ((Integer) p1).intValue();
        int changedFlags = ComposeUpdater.updateChangedFlags(this.changed | 1);
        ClockWidgetKt.GlassLayer(this.elevation, this.shape, this.color, this.label, this.backgroundColor, this.opacity, this.icon, this.buttonContainer, this.contentPadding, composer, changedFlags);
        return Unit1.INSTANCE;
    }
}
