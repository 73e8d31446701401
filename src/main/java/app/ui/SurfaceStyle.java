/*
 * Three backdrop styles; BackdropDrawer branches on their ordinals, so order matters.
 */
package app.ui;

import app.animation.AndroidFontResolver;

public enum SurfaceStyle {
    Frosted, Liquid, Plain;

    public static final AndroidFontResolver FACTORY = new AndroidFontResolver(3);
}
