package aerial.tiles;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.AndroidImageBitmap;

import java.util.Objects;

/**
 * The art of a tile: a background bitmap, an optional foreground drawn into the crop rectangle
 * (fractions of the background's size), the average colour, a vignette layer and whether the art
 * is only a stand-in until the real one is rendered.
 */
public final class IconArt {
    public final AndroidImageBitmap base;

    public final AndroidImageBitmap overlay;

    public final Rect crop;

    public final long tint;

    public final AndroidImageBitmap vignette;

    /** True for a stored plain tile that stands in until a second scan draws the art. */
    public final boolean animated;

    /** The background bitmap, as named by the card and thumbnail code. */
    public final AndroidImageBitmap image;

    /** The background bitmap, as named by the card and thumbnail code. */
    public final AndroidImageBitmap holder;

    /** The background bitmap, as named by the card and thumbnail code. */
    public final AndroidImageBitmap source;

    /** Identity of the art for recomposition keys: its background bitmap. */
    public final Object id;

    public IconArt(AndroidImageBitmap base, AndroidImageBitmap overlay, Rect crop, long tint, AndroidImageBitmap vignette,
            boolean animated) {
        this.base = base;
        this.overlay = overlay;
        this.crop = crop;
        this.tint = tint;
        this.vignette = vignette;
        this.animated = animated;
        this.image = base;
        this.holder = base;
        this.source = base;
        this.id = base;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IconArt)) {
            return false;
        }
        IconArt art = (IconArt) other;
        return base.equals(art.base) && Objects.equals(overlay, art.overlay) && crop.equals(art.crop) && tint == art.tint
                && Objects.equals(vignette, art.vignette) && animated == art.animated;
    }

    @Override
    public int hashCode() {
        int result = base.hashCode();
        result = result * 31 + Objects.hashCode(overlay);
        result = result * 31 + crop.hashCode();
        result = result * 31 + Long.hashCode(tint);
        result = result * 31 + Objects.hashCode(vignette);
        return result * 31 + Boolean.hashCode(animated);
    }

    @Override
    public String toString() {
        return "IconArt(base=" + base + ", overlay=" + overlay + ", crop=" + crop + ", tint=" + tint + ", vignette=" + vignette
                + ", animated=" + animated + ")";
    }
}
