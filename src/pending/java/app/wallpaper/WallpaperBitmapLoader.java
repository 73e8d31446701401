/*
 * Coroutine body with six behaviours chosen by $r8$classId, all reading the Wallpaper in $wp
 * through WallpaperStore and BitmapEncoder. Ids 0 to 3 return an AndroidImageBitmap or null: a
 * screen-sized load, an orientation-aware photo, a cached bitmap or a preview bitmap. Id 4 returns
 * the first poster's file path, and any other id returns a Pair of a display bitmap and its
 * blurred copy. invoke asks k for a fresh copy with the same id bound to the continuation, then
 * runs that copy.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import java.io.File;

import androidx.compose.ui.graphics.AndroidImageBitmap;
import app.wallpaper2.BitmapEncoder;
import app.wallpaper2.ScreensaverVideo;
import app.wallpaper2.Wallpaper;
import app.wallpaper2.WallpaperKind;
import app.wallpaper2.WallpaperStore;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class WallpaperBitmapLoader extends SuspendLambda implements Function2 {
    /**
     * Selects the branch in invokeSuspend: 0 to 4 each have their own branch, and any other value
     * takes the default branch.
     */
    public final int $r8$classId;
    public final Wallpaper $wp;

    public WallpaperBitmapLoader(Wallpaper wp, Continuation continuation, int classId) {
        super(2, continuation);
        $r8$classId = classId;
        $wp = wp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch does the same thing: copy through k, then run the copy with Unit.
        switch ($r8$classId) {
            case 0:
                return ((WallpaperBitmapLoader) k((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((WallpaperBitmapLoader) k((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((WallpaperBitmapLoader) k((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((WallpaperBitmapLoader) k((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((WallpaperBitmapLoader) k((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((WallpaperBitmapLoader) k((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        switch ($r8$classId) {
            case 0:
                return new WallpaperBitmapLoader($wp, continuation, 0);
            case 1:
                return new WallpaperBitmapLoader($wp, continuation, 1);
            case 2:
                return new WallpaperBitmapLoader($wp, continuation, 2);
            case 3:
                return new WallpaperBitmapLoader($wp, continuation, 3);
            case 4:
                return new WallpaperBitmapLoader($wp, continuation, 4);
            default:
                // Any id outside 0 to 4 is copied as 5, which invokeSuspend also sends to its
                // default branch.
                return new WallpaperBitmapLoader($wp, continuation, 5);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Wallpaper wp = $wp;
        switch ($r8$classId) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                // Exceptions from loadItemBitmap propagate to the caller here, unlike in the
                // default branch.
                Bitmap bitmap = WallpaperStore.loadItemBitmap(wp,
                        WallpaperStore.screenWidth,
                        WallpaperStore.screenHeight);
                return bitmap != null ? new AndroidImageBitmap(bitmap) : null;
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                int width = WallpaperStore.screenWidth;
                int height = WallpaperStore.screenHeight;
                // Throws if wp is null. Ids 2 to 4 dereference wp.wallpaperId, so they need it
                // non-null too.
                Intrinsics.checkNotNullParameter(wp, "wp");

                Bitmap original = null;
                if (wp.kind == WallpaperKind.Photo) {
                    File file = WallpaperStore.fileForItem(wp);
                    // A missing file or a failed decode leaves original null, so this branch
                    // returns null.
                    if (file != null && file.exists()) {
                        Bitmap raw = BitmapEncoder.decodeFile(file, width, height);
                        if (raw != null) {
                            // A square bitmap counts as landscape, and so does a square screen, so
                            // a square photo on a landscape screen takes the fit path.
                            boolean portrait = raw.getHeight() > raw.getWidth();
                            boolean screenPortrait = height > width;
                            if (portrait == screenPortrait) {
                                original = BitmapEncoder.fitTo(raw, width, height);
                                // raw is recycled only when fitTo returned a new bitmap. Otherwise
                                // raw is itself the result and must stay alive.
                                if (original != raw) {
                                    raw.recycle();
                                }
                            } else {
                                // orientation differs: draw the photo centred over a darkened, blurred fill
                                Bitmap composite = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                Intrinsics.checkNotNullExpressionValue(composite, "createBitmap(...)");
                                Canvas canvas = new Canvas(composite);
                                // Flag 2 is Paint.FILTER_BITMAP_FLAG, which smooths the scaled
                                // draws below.
                                Paint paint = new Paint(2);

                                Bitmap fitted = BitmapEncoder.fitTo(raw, width, height);
                                Bitmap blurred = BitmapEncoder.blurredCopy(fitted);
                                // fitted is recycled only if it is a separate bitmap, because raw
                                // is still needed for the sharp copy drawn over the fill.
                                if (fitted != raw) {
                                    fitted.recycle();
                                }
                                canvas.drawBitmap(blurred, null, new Rect(0, 0, width, height), paint);
                                blurred.recycle();
                                // 0x66000000 is black at alpha 0x66, about 40% opacity, laid over
                                // the blurred fill.
                                canvas.drawColor(0x66000000);

                                // Fits raw inside the screen, then shrinks it by 1.12 to leave a
                                // margin. Example: a 1920x1080 screen and a 1080x1920 photo give
                                // min(1.778, 0.5625)/1.12 ≈ 0.502, so the photo is drawn at
                                // 542x964 with offset (689, 58).
                                float factor = Math.min((float) width / raw.getWidth(),
                                        (float) height / raw.getHeight()) / 1.12f;
                                int scaledWidth = MathKt.roundToInt(raw.getWidth() * factor);
                                int scaledHeight = MathKt.roundToInt(raw.getHeight() * factor);
                                int offsetX = (width - scaledWidth) / 2;
                                int offsetY = (height - scaledHeight) / 2;
                                Rect destRect = new Rect(offsetX, offsetY, scaledWidth + offsetX, scaledHeight + offsetY);
                                canvas.drawBitmap(raw, null, destRect, paint);
                                // raw is recycled last because both the blurred fill and the
                                // centred draw read from it.
                                raw.recycle();

                                original = composite;
                            }
                        }
                    }
                } else {
                    // Non-photo kinds skip the orientation handling and are loaded at screen size
                    // directly.
                    original = WallpaperStore.loadItemBitmap(wp, width, height);
                }
                return original != null ? new AndroidImageBitmap(original) : null;
            }
            case 2: {
                ResultKt.throwOnFailure(obj);
                Bitmap cached = WallpaperStore.getCachedBitmap(wp.wallpaperId);
                return cached != null ? new AndroidImageBitmap(cached) : null;
            }
            case 3: {
                ResultKt.throwOnFailure(obj);
                Bitmap preview = WallpaperStore.getPreviewBitmap(wp.wallpaperId);
                return preview != null ? new AndroidImageBitmap(preview) : null;
            }
            case 4: {
                ResultKt.throwOnFailure(obj);
                // Returns a String path, not a bitmap, or null when the list is empty.
                ScreensaverVideo first = (ScreensaverVideo) CollectionsKt.firstOrNull(WallpaperStore.listPosters(wp.wallpaperId));
                return first != null ? first.file.getAbsolutePath() : null;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                Bitmap bmp;
                // A null wallpaper or a decode failure yields a null bmp. The exception is logged
                // with the wallpaper id instead of being thrown.
                if (wp != null) {
                    try {
                        bmp = WallpaperStore.loadItemBitmap(wp,
                                WallpaperStore.screenWidth,
                                WallpaperStore.screenHeight);
                    } catch (Exception e) {
                        Log.w("AerialWallpaper", "could not decode wallpaper " + wp.wallpaperId, e);
                        bmp = null;
                    }
                } else {
                    bmp = null;
                }

                Bitmap blurred = bmp != null ? BitmapEncoder.blurredCopy(bmp) : null;

                Object value;
                // A Pair is returned even when both parts are null. Live and Video keep the full
                // bitmap as the first element, while every other kind gets a thumbnail made from
                // it. The blurred copy is always made from the full bitmap.
                if (wp != null && (wp.kind == WallpaperKind.Live || wp.kind == WallpaperKind.Video)) {
                    value = new Pair(bmp, blurred);
                } else {
                    Bitmap thumb = bmp != null ? BitmapEncoder.toThumbnail(bmp) : null;
                    value = new Pair(thumb, blurred);
                }
                return value;
            }
        }
    }
}
