/*
 * Lets an object expose an AndroidImageBitmap so BitmapCache.sizeOf can measure it.
 */
package app.aerial.uhd;

public interface BitmapSource {
    androidx.compose.ui.graphics.AndroidImageBitmap asBitmapHolder();
}
