package app.aerial.uhd;

/**
 * Lets BitmapCache size a value by its pixel holder.
 */
public interface BitmapSource {
    V.h_2 asBitmapHolder();
}
