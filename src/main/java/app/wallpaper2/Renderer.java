package app.wallpaper2;

import android.graphics.Canvas;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A built-in gradient wallpaper: its id, its names in Chinese and English, and the painter that
 * draws it onto a canvas of the given width and height.
 */
public final class Renderer {
    public final String id;
    public final String nameZh;
    public final String nameEn;
    public final Function3<Canvas, Float, Float, Unit> factory;

    public Renderer(String id, String nameZh, String nameEn, Function3<Canvas, Float, Float, Unit> factory) {
        this.id = id;
        this.nameZh = nameZh;
        this.nameEn = nameEn;
        this.factory = factory;
    }
}
