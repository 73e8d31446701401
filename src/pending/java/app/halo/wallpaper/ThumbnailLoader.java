/*
 * Implements six small coroutine bodies behind one class, chosen by caseIndex, each working on a
 * single captured object. They read a cached bitmap, disconnect a connection, show a dialog,
 * decode a file, choose an app outside an excluded set, or shrink a bitmap into a tiny encoded
 * thumbnail. invoke asks create for a fresh instance with the same capture and case, then runs
 * that instance's invokeSuspend, so each call works on a new instance.
 */
package app.halo.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.settings.continuation.CoroutineScope;
import collections.CollectionOpsKt;
import continuations.Continuation;
import core.Pair2;
import core.Unit;
import coroutine.ContinuationImpl;
import dialog.PopupDialog;
import functions.Function2;
import graphics.Bitmap2;
import graphics.ImageEncoder;
import jvm.Intrinsics;
import random.Random;
import random.RandomCore;
import results.ResultKt;
import app.wallpaper2.AerialQualityLookup;
import app.wallpaper2.AppInfo;
import app.wallpaper2.BitmapEncoder;
import app.wallpaper2.WallpaperStore;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ThumbnailLoader extends ContinuationImpl implements Function2 {
    public final int caseIndex;
    public final Object capture;

    public ThumbnailLoader(Object capture, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.capture = capture;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj2;
        // Cases 1 and 2 discard the body's result and return Unit; the others return whatever
        // invokeSuspend produced.
        switch (caseIndex) {
            case 0:
                return ((ThumbnailLoader) create(completion, scope)).invokeSuspend(Unit.INSTANCE);
            case 1:
                ThumbnailLoader loader = (ThumbnailLoader) create(completion, scope);
                Unit unit = Unit.INSTANCE;
                loader.invokeSuspend(unit);
                return unit;
            case 2:
                ThumbnailLoader dialogLoader = (ThumbnailLoader) create(completion, scope);
                Unit dialogUnit = Unit.INSTANCE;
                dialogLoader.invokeSuspend(dialogUnit);
                return dialogUnit;
            case 3:
                return ((ThumbnailLoader) create(completion, scope)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ThumbnailLoader) create(completion, scope)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ThumbnailLoader) create(completion, scope)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // The capture is cast to the type its case expects. Any index above 4 is rebuilt as case 5
        // with a Bitmap2.
        switch (this.caseIndex) {
            case 0:
                return new ThumbnailLoader((Pair2) this.capture, completion, 0);
            case 1:
                return new ThumbnailLoader((HttpURLConnection) this.capture, completion, 1);
            case 2:
                return new ThumbnailLoader((PopupDialog) this.capture, completion, 2);
            case 3:
                return new ThumbnailLoader((File) this.capture, completion, 3);
            case 4:
                return new ThumbnailLoader((LinkedHashSet) this.capture, completion, 4);
            default:
                return new ThumbnailLoader((Bitmap2) this.capture, completion, 5);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        Object captured = this.capture;
        Object coercedArg = null;
        switch (caseIndex) {
            case 0:
                // throwOnFailure rethrows if the coroutine was resumed with a failure, so no case
                // body runs after a failed start.
                ResultKt.throwOnFailure(result);
                WallpaperStore lookupStore = WallpaperStore.INSTANCE;
                // The pair's first element is the cache key, and a miss leaves the result null
                // rather than throwing.
                Bitmap bitmap = WallpaperStore.getCachedBitmap((String) ((Pair2) captured).first);
                if (bitmap != null) {
                    coercedArg = new Bitmap2(bitmap);
                }
                return coercedArg;
            case 1:
                ResultKt.throwOnFailure(result);
                ((HttpURLConnection) captured).disconnect();
                return unit;
            case 2:
                ResultKt.throwOnFailure(result);
                ((PopupDialog) captured).show();
                return unit;
            case 3:
                ResultKt.throwOnFailure(result);
                File file = (File) captured;
                if (file.exists()) {
                    // decodeFile returns null when the file cannot be decoded, and a missing file
                    // also yields null.
                    coercedArg = BitmapFactory.decodeFile(file.getPath());
                }
                return coercedArg;
            case 4:
                ResultKt.throwOnFailure(result);
                AerialQualityLookup lookup = AerialQualityLookup.INSTANCE;
                Context context = WallpaperStore.app;
                // Uses the application context stored on WallpaperStore. If it was never set, this
                // throws the uninitialized-property error for app.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                Iterable iterable = lookup.loadApps(context);
                Set excluded = (LinkedHashSet) captured;
                ArrayList filtered = new ArrayList();
                for (Object item : iterable) {
                    Object entry;
                    Object entryCopy = entry = item;
                    // Keeps apps whose id is absent from the captured set, so an empty set keeps
                    // every loaded app.
                    if (!excluded.contains(((AppInfo) entry).id)) {
                        filtered.add(entryCopy);
                    }
                }
                Random random = RandomCore.DEFAULT;
                return CollectionOpsKt.pick(filtered);
            default:
                ResultKt.throwOnFailure(result);
                Bitmap source = ImageEncoder.asBitmap((Bitmap2) captured);
                // Each side is quartered and clamped to at least 1, then scaled again to 16 by 9.
                // A 1920 by 1080 source goes to 480 by 270 and then 16 by 9, and a 3 by 2 source
                // goes to 1 by 1 first.
                int quarterWidth = source.getWidth() / 4;
                int width = quarterWidth < 1 ? 1 : quarterWidth;
                int quarterHeight = source.getHeight() / 4;
                Bitmap scaled = Bitmap.createScaledBitmap(source, width, quarterHeight < 1 ? 1 : quarterHeight, true);
                Intrinsics.checkNotNullExpressionValue(scaled, "createScaledBitmap(...)");
                Bitmap thumb = Bitmap.createScaledBitmap(scaled, 16, 9, true);
                Intrinsics.checkNotNullExpressionValue(thumb, "createScaledBitmap(...)");
                try {
                    // Encoding runs before the finally block frees the intermediates, so the
                    // encoder still sees a live thumb.
                    return BitmapEncoder.encode(thumb);
                } finally {
                    // Free the intermediate bitmaps unless they share memory with the source.
                    if (thumb != source && thumb != scaled) {
                        thumb.recycle();
                    }
                    // With a 64 by 36 source, scaled is 16 by 9 and the second scaling returns it
                    // unchanged. Thumb then equals scaled, so only this recycle frees it, and the
                    // source itself is never recycled here.
                    if (scaled != source) {
                        scaled.recycle();
                    }
                }
        }
    }
}
