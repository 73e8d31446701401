/*
 * Four shared K.d_2 style constants, created once at class initialisation. Each holds a fixed int
 * key, false and a renderer: three use SettingsSectionRenderer variants 2, 3 and 4, and the accent
 * style uses PreviewLambda(5).
 */
package app.halo.wallpaper;

import app.wallpaper.PreviewLambda;
import app.screensaver.SettingsSectionRenderer;

public abstract class Styles {
    public static final K.d_2 primaryStyle = new K.d_2(-11407882, false, new SettingsSectionRenderer(2));
    public static final K.d_2 secondaryStyle = new K.d_2(545453087, false, new SettingsSectionRenderer(3));
    public static final K.d_2 accentStyle = new K.d_2(1527370152, false, new PreviewLambda(5));
    public static final K.d_2 ghostStyle = new K.d_2(321030392, false, new SettingsSectionRenderer(4));
}
