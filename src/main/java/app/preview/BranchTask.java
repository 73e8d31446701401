/*
 * Turns one stored pair of arguments into a deferred action: `invoke` switches on `mode` and casts
 * `input` and `extra` to the types that branch expects, using `limit` as its number. Branch 0
 * decodes a drawable, with power-of-two downsampling, so its shorter side stays at or above
 * `limit`. Branch 1 stores `limit` as a view model's sequence and then runs a callback. Branch 2
 * divides a state's integer by `limit`. Branch 3 tests whether the float under key `limit` is
 * matched by any shown index. Any other mode opens a time picker.
 */
package app.preview;


import app.launcher.SourcesViewModel;

import app.player.SettingsScreenKt;

import app.wallpaper.HomeSettingsScreens;
import app.wallpaper.WallpaperUtils;

import kotlin.collections.IntIterator;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;

public final class BranchTask implements Function0 {
    /**
     * Chooses the branch in `invoke`: 0, 1, 2 and 3 each have their own case, and any other value
     * falls to the time-picker default.
     */
    public final int mode;
    public final Object input;
    public final Object extra;
    /**
     * Read differently by each branch: the minimum bitmap side, the sequence value, the divisor,
     * the map key, or the picker's starting value.
     */
    public final int limit;

    public BranchTask(Object input, int limit, Object extra, int mode) {
        this.mode = mode;
        this.input = input;
        this.limit = limit;
        this.extra = extra;
    }

    /**
     * Assigns the same fields as the `Object` overload; a `kotlin.Function` argument simply binds
     * to this signature.
     */
    public BranchTask(Object input, int limit, kotlin.Function extra, int mode) {
        this.mode = mode;
        this.input = input;
        this.limit = limit;
        this.extra = extra;
    }

    /**
     * Fixes mode 0, so `invoke` treats `supportItem` as the image source and the panel as the
     * source of `Resources`.
     */
    public BranchTask(int limit, SupportItem supportItem, SupportPanel buttonClickListener) {
        this.mode = 0;
        this.input = supportItem;
        this.extra = buttonClickListener;
        this.limit = limit;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                SupportItem supportItem = (SupportItem) this.input;
                SupportPanel buttonClickListener = (SupportPanel) this.extra;
                int resId = supportItem.imageRes;
                // Calling `getClass` on a null `host` throws `NullPointerException` here, before
                // any decoding starts.
                buttonClickListener.host.getClass();
                int minSize = this.limit;
                // This one resource id skips the sampling below and goes to
                // `ImageRegions.decodeRegion` with the same minimum size.
                if (resId == 2131034116) {
                    Rect rect = ImageRegions.previewRegion;
                    Resources resources = buttonClickListener.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                    return ImageRegions.decodeRegion(resources, resId, minSize);
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass fills only `outWidth`/`outHeight` without allocating pixels.
                // `inScaled` is false in both passes, so the measured size matches the unscaled
                // size the second decode sees.
                options.inJustDecodeBounds = true;
                options.inScaled = false;
                BitmapFactory.decodeResource(buttonClickListener.getResources(), resId, options);
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                options2.inScaled = false;
                // Example: for 4000x3000 and `minSize` 700, the loop tests 3000/2=1500 and moves
                // to 2, tests 3000/4=750 and moves to 4, then stops at 3000/8=375; the decode is
                // 1000x750.
                options2.inSampleSize = 1;
                // Largest power-of-two sample size that keeps the shorter side at least minSize.
                while (Math.min(options.outWidth, options.outHeight) / (options2.inSampleSize * 2) >= minSize) {
                    options2.inSampleSize *= 2;
                }
                return BitmapFactory.decodeResource(buttonClickListener.getResources(), resId, options2);
            case 1:
                SourcesViewModel sourcesViewModel = (SourcesViewModel) this.input;
                Function0 callback = (Function0) this.extra;
                // The sequence is set before the callback runs, so the callback already sees the
                // new value.
                sourcesViewModel.sequence = this.limit;
                callback.invoke();
                return Unit.INSTANCE;
            case 2:
                MutableState mutableState2 = (MutableState) this.input;
                MutableState mutableState = (MutableState) this.extra;
                int divisor = this.limit;
                // Returns 0 when the first state is idle or the second compares below zero;
                // otherwise it uses integer division, so 250 with divisor 100 gives 2, and a zero
                // divisor throws `ArithmeticException`.
                if (HomeSettingsScreens.isIdle(mutableState2) || HomeSettingsScreens.compareValue(mutableState) < 0) {
                    return 0;
                }
                return Integer.valueOf(((Number) mutableState.getValue()).intValue() / divisor);
            case 3:
                Map map = (Map) this.input;
                List list = (List) this.extra;
                // `limit` is autoboxed to an `Integer` key, so the map must be keyed by `Integer`;
                // a missing entry makes the result `FALSE`.
                Float f = (Float) map.get(this.limit);
                if (f != null) {
                    float floatValue = f.floatValue();
                    Iterable range = t0.k_2.q(0, this.limit);
                    // A collection that is empty skips the loop and yields `TRUE`; any other
                    // iterable is walked as `IntIterator` values.
                    if (!(range instanceof Collection) || !((Collection) range).isEmpty()) {
                        Iterator it = range.iterator();
                        while (it.hasNext()) {
                            int nextInt = ((IntIterator) it).nextInt();
                            if (SettingsScreenKt.shouldShowItem(nextInt, list)) {
                                Float f2 = (Float) map.get(nextInt);
                                // Primitive float `==` is used, so equal values such as 1.5 and
                                // 1.5 match, while NaN never matches itself.
                                if (f2 != null && f2.floatValue() == floatValue) {
                                    return Boolean.FALSE;
                                }
                            }
                        }
                    }
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            default:
                Context context = (Context) this.input;
                Function1 function1 = (Function1) this.extra;
                String string = context.getString(2131493548);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                int initial = this.limit;
                // A positive `limit` is the starting value (45 gives 45), and zero or a negative
                // value falls back to 60; the other arguments are passed unchanged.
                Integer num = initial > 0 ? Integer.valueOf(initial) : null;
                WallpaperUtils.showTimePicker(num != null ? num.intValue() : 60, 10080, 32, context, string, function1, false);
                return Unit.INSTANCE;
        }
    }
}
