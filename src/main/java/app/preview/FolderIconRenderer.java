/*
 * Handles two-argument callbacks for one SourcesViewModel, choosing the branch by the kind fixed
 * at construction. Kinds 0 to 2 render the home body into the given Composer. Kind 3 passes a
 * KidsMode value and a flag on to HomeSettingsScreens. The default branch turns a folder and its
 * members into an AppEntry whose art is a mosaic of up to nine member icons. Mosaics are kept in
 * the view model's itemCache, keyed by folder id together with the arts they were drawn from, so a
 * folder is redrawn only when those arts change.
 */
package app.preview;

import androidx.compose.runtime.Composer;
import app.update2.DeviceHelper;
import app.family.KidsMode;
import app.home.HomeScreen;
import app.launcher.SourcesViewModel;
import app.ui.DeferredAction2;
import app.wallpaper.HomeSettingsScreens;
import aerial.tiles.AppEntry;
import aerial.tiles.AppIconLoader;
import aerial.tiles.Folder;
import aerial.tiles.IconArt;
import aerial.tiles.Renderer;
import kotlin.collections.CollectionsKt;
import collections.CollectionOps;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import app.support.Failures;
import app.aerial.uhd.BitmapCache;
import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/** two-argument callbacks bound to the view model: home content, kind handling and folder mosaic rendering. */
public final class FolderIconRenderer implements Function2 {

    public final int kind;
    // the view model the callbacks act on.
    public final SourcesViewModel vm;

    public FolderIconRenderer(SourcesViewModel owner, int kind) {
        this.kind = kind;
        this.vm = owner;
    }

    @Override public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i0 = DeviceHelper.changedFlags(1);
                HomeScreen.homeBody(vm, composer, i0);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i1 = DeviceHelper.changedFlags(1);
                HomeScreen.homeBody(vm, composer2, i1);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = DeviceHelper.changedFlags(1);
                HomeScreen.homeBody(vm, composer3, i2);
                break;
            case 3:
                KidsMode kidsMode = (KidsMode) obj;
                boolean booleanValue = (Boolean) obj2;
                Intrinsics.checkNotNullParameter(kidsMode, "kind");
                // The kind and flag are also captured in a DeferredAction2 that is handed to
                // handleKind.
                HomeSettingsScreens.handleKind(vm, kidsMode, new DeferredAction2(kidsMode, booleanValue, 2));
                break;
            default:
                Folder folder = (Folder) obj;
                List list = (List) obj2;
                Intrinsics.checkNotNullParameter(folder, "folder");
                Intrinsics.checkNotNullParameter(list, "inside");
                // reuse the cached mosaic unless the art of the folder's first 9 members changed.
                Iterable first9 = CollectionOps.take(list, 9);
                // The capacity is the size of the taken list when it is a collection, or 10
                // otherwise.
                ArrayList arts = new ArrayList(CollectionsKt.collectionSizeOrDefault(first9, 10));
                for (AppEntry entry : (Iterable<AppEntry>) first9) {
                    arts.add(entry.art);
                }
                String s = folder.id;
                Pair cached = (Pair) vm.itemCache.get(s);
                // The cache is kept only if the stored art list has the same length and holds the
                // very same objects in the same order. Comparison is by reference, so an equal but
                // newly created art still forces a redraw. For example, a folder of 12 apps
                // compares only its first 9 arts, and if the fifth differs from the cached fifth
                // the mosaic is drawn again.
                if (cached != null) {
                    List list2 = (List) cached.getFirst();
                    if (list2.size() == arts.size()) {
                        IntProgression indices = Failures.indices(list2);
                        // Two empty lists skip the loop, so an empty folder keeps its cached
                        // mosaic.
                        if (!(indices instanceof Collection && ((Collection) indices).isEmpty())) {
                            Iterator iterator = indices.iterator();
                            while (iterator.hasNext()) {
                                int index = ((IntIterator) iterator).nextInt();
                                if (list2.get(index) != arts.get(index)) {
                                    cached = null;
                                    break;
                                }
                            }
                        }
                    } else {
                        cached = null;
                    }
                }
                IconArt mosaic;
                // A cached pair whose mosaic is null is also redrawn.
                if (cached == null || (mosaic = (IconArt) cached.getSecond()) == null) {
                    Renderer banner = Renderer.INSTANCE;
                    ThreadLocal guard = Renderer.widthOverride;
                    // A width override already set on this thread is left in place. Otherwise the
                    // base width is set for the draw and removed in the finally block, even when
                    // drawing throws.
                    if (guard.get() != null) {
                        mosaic = drawMosaic(arts);
                    } else {
                        guard.set(Renderer.baseWidth);
                        try {
                            mosaic = drawMosaic(arts);
                        } finally {
                            Renderer.widthOverride.remove();
                        }
                    }
                    vm.itemCache.put(s, new Pair(arts, mosaic));
                }
                String str = folder.id;
                Lazy lazy = AppIconLoader.loader;
                // The returned entry carries the folder and the mosaic, with a ComponentName whose
                // package is "folder" and whose class name is the folder id.
                return new AppEntry(folder.key(), folder.name, new ComponentName("folder", str), false, false, mosaic, null, folder, null, null, 832);
        }
        // Kinds 0 to 3 return Unit; only the folder branch returns an AppEntry.
        return Unit.INSTANCE;
    }

    // draws up to 9 member icons as a 3x3 grid of rounded 16:9 tiles over a translucent backdrop.
    private static IconArt drawMosaic(List arts) {
        Bitmap bitmap = Bitmap.createBitmap(Renderer.currentWidth(), Renderer.bannerHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float width = Renderer.currentWidth();
        float height = Renderer.bannerHeight();
        Paint backdrop = new Paint();
        backdrop.setColor(1090519039);
        canvas.drawRect(0.0F, 0.0F, width, height, backdrop);
        float gradientWidth = Renderer.currentWidth();
        float gradientHeight = Renderer.bannerHeight();
        Paint sheen = new Paint();
        sheen.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, Renderer.bannerHeight(), 587202559, 16777215,
                Shader.TileMode.CLAMP));
        canvas.drawRect(0.0F, 0.0F, gradientWidth, gradientHeight, sheen);
        // Take a banner height of 100 as an example: padY is 9 and gap is 4.5. Each tile is then
        // (100 - 18 - 9) / 3, about 24.3, tall and about 43.3 wide. padX centres the three columns
        // and two gaps across the width.
        float padY = Renderer.bannerHeight() * 0.09F;
        float gap = Renderer.bannerHeight() * 0.045F;
        float fullHeight = Renderer.bannerHeight();
        float two = 2;
        float gaps = two * gap;
        float tileH = (fullHeight - two * padY - gaps) / 3.0F;
        float tileW = tileH * 16.0F / 9.0F;
        float padX = (Renderer.currentWidth() - 3 * tileW - gaps) / 2.0F;
        // Flags 3 combine anti-aliasing with bitmap filtering for scaled tiles.
        Paint tilePaint = new Paint(3);
        Iterator iterator = CollectionOps.take(arts, 9).iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int next = i + 1;
            // The index goes negative only after int overflow, and that case throws.
            if (i < 0) {
                Failures.throwIndexOverflow();
                throw null;
            }
            IconArt art = (IconArt) item;
            // Tile i goes in column i % 3 and row i / 3, so index 4 lands in the centre cell.
            float x = (tileW + gap) * (i % 3) + padX;
            float y = (tileH + gap) * (i / 3) + padY;
            Bitmap tile = Renderer.flattenIcon(art);
            Shader.TileMode mode = Shader.TileMode.CLAMP;
            Shader shader = new BitmapShader(tile, mode, mode);
            Matrix matrix = new Matrix();
            // The shader scales the flattened icon to exactly the tile size and moves it to the
            // tile's corner. The rounded path below then clips it with corners of radius 0.14
            // times the tile height.
            matrix.setScale(tileW / tile.getWidth(), tileH / tile.getHeight());
            matrix.postTranslate(x, y);
            shader.setLocalMatrix(matrix);
            tilePaint.setShader(shader);
            canvas.drawPath(BitmapCache.createRoundedRectPath(new androidx.compose.ui.geometry.Rect(x, y, x + tileW, y + tileH), tileH * 0.14F, 0.0F, 12).getInternalPath(), tilePaint);
            i = next;
        }
        return Renderer.composeArt(bitmap, null);
    }

    /**
     * The variant argument is ignored.
     */
    public FolderIconRenderer(SourcesViewModel owner, int variant, int kind) {
        this.kind = kind;
        this.vm = owner;
    }
}
