/*
 * Runs one of several two-argument callbacks against a DisplayViewModel, chosen by the kind value
 * fixed at construction. The default branch turns a folder and its entries into an ItemEntry whose
 * icon is a composite drawn by renderIcon. That icon is cached per folder id in the controller's
 * folderCache, together with the item states it was drawn from, and reused only while those states
 * are unchanged. Kinds 0 to 4 pass the controller and the first argument to screen or category
 * functions. Those kinds return a3.n_2.a; the default branch returns the new entry.
 */
package app.launcher;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import app.peltedex.AudienceKind;
import app.graphics.RoundedPaths;
import app.home.DisplayViewModel;
import app.home.items.FolderIconRenderer;
import app.home.items.FolderItem;
import launcher.ItemEntry;
import launcher.ItemState;
import app.update.SystemHelper;
import app.wallpaper.HomeScreenKt;
import app.wallpaper.WallpaperScreenKt;
import island.ToggleLambda;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-argument callbacks bound to a {@link DisplayViewModel}; {@link #kind} selects the body.
 */
public final class FolderIconFunction implements p3.e_2 {
    public final DisplayViewModel controller;
    public final int kind;

    public FolderIconFunction(DisplayViewModel controller, int n) {
        this.kind = n;
        this.controller = controller;
    }
    @Override
    public final Object h(Object object, Object object2) {
        switch (this.kind) {
            default: {
                FolderItem folder = (FolderItem)object;
                List inside = (List)object2;
                q3.j_2.e(folder, "folder");
                q3.j_2.e(inside, "inside");
                // The icon is keyed on the states of the entries in this iterable, not on the
                // entries themselves, so a changed title alone does not force a redraw.
                Iterable iterable = b3.r_2.M0(inside, 9);
                List states = new ArrayList(b3.s_2.i0(iterable, 10));
                for (Object entry : iterable) {
                    states.add(((ItemEntry)entry).state);
                }
                a3.g_2 cached = (a3.g_2)this.controller.folderCache.get(folder.id);
                if (cached != null) {
                    // the cached icon is reused only for the very same item states
                    List cachedStates = (List)cached.i;
                    // Comparison is by reference (==), so a state that is equal but a different
                    // object counts as a change and triggers a redraw; a different count also
                    // does.
                    boolean same = cachedStates.size() == states.size();
                    for (int index = 0; same && index < cachedStates.size(); index++) {
                        same = cachedStates.get(index) == states.get(index);
                    }
                    if (!same) {
                        cached = null;
                    }
                }
                ItemState itemState = cached != null ? (ItemState)cached.j : null;
                // A null here means no cache entry, a stale one, or a cached pair whose icon was
                // null; every case draws and re-caches.
                if (itemState == null) {
                    ThreadLocal active = FolderIconRenderer.activeRender;
                    // When an enclosing render on this thread already set the token, it is left
                    // alone so that the owner's finally removes it. Otherwise this call sets it
                    // and removes it even if drawing throws.
                    if (active.get() != null) {
                        itemState = renderIcon(states);
                    } else {
                        active.set(FolderIconRenderer.renderToken);
                        try {
                            itemState = renderIcon(states);
                        } finally {
                            FolderIconRenderer.activeRender.remove();
                        }
                    }
                    // The stored list is the one just compared, so the next call checks against
                    // exactly these state objects.
                    this.controller.folderCache.put(folder.id, new a3.g_2(states, itemState));
                }
                // The ComponentName uses "folder" as its package and the folder id as its class
                // name, so each folder gets a distinct component.
                return new ItemEntry(folder.getDisplayTitle(), folder.title, new ComponentName("folder", folder.id), false, false, itemState, null, folder, null, 320);
            }
            case 4: {
                int n = C.b_2.E(1);
                WallpaperScreenKt.bindWallpaperContext(this.controller, (C.u_2)object, n);
                break;
            }
            case 3: {
                AudienceKind kind = (AudienceKind)object;
                boolean bl = (Boolean)object2;
                q3.j_2.e(kind, "kind");
                HomeScreenKt.openCategory(this.controller, kind, new ToggleLambda(kind, bl, 2));
                break;
            }
            case 2: {
                // Kinds 0, 1 and 2 run the same call with the same arguments.
                int n = C.b_2.E(1);
                SystemHelper.ViewModelScreen(this.controller, (C.u_2)object, n);
                break;
            }
            case 1: {
                int n = C.b_2.E(1);
                SystemHelper.ViewModelScreen(this.controller, (C.u_2)object, n);
                break;
            }
            case 0: {
                int n = C.b_2.E(1);
                SystemHelper.ViewModelScreen(this.controller, (C.u_2)object, n);
            }
        }
        // Only the default branch returns before this line.
        return a3.n_2.a;
    }

    /** Draws up to nine item tiles in a 3x3 grid of rounded 16:9 tiles over a translucent backdrop. */
    private static ItemState renderIcon(List states) {
        Bitmap bitmap = Bitmap.createBitmap(FolderIconRenderer.iconWidth(), FolderIconRenderer.iconHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float width = FolderIconRenderer.iconWidth();
        float height = FolderIconRenderer.iconHeight();
        Paint fill = new Paint();
        fill.setColor(1090519039);
        canvas.drawRect(0.0F, 0.0F, width, height, fill);
        Paint sheen = new Paint();
        sheen.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, height, 587202559, 16777215, Shader.TileMode.CLAMP));
        canvas.drawRect(0.0F, 0.0F, width, height, sheen);
        // Worked example for a 160x100 icon: padY is 9, gap is 4.5, tileHeight is (100 - 18 - 9) /
        // 3 ≈ 24.33, tileWidth ≈ 43.26, and padX ≈ (160 - 129.78 - 9) / 2 ≈ 10.61. The grid is
        // centred horizontally.
        float padY = height * 0.09F;
        float gap = height * 0.045F;
        float tileHeight = (height - 2 * padY - 2 * gap) / 3.0F;
        float tileWidth = tileHeight * 16.0F / 9.0F;
        float padX = (width - 3 * tileWidth - 2 * gap) / 2.0F;
        // anti-alias and bitmap filtering
        Paint tilePaint = new Paint(3);
        int index = 0;
        for (Object next : b3.r_2.M0(states, 9)) {
            ItemState state = (ItemState)next;
            // index % 3 picks the column and index / 3 the row; for example, index 4 is drawn at
            // column 1, row 1.
            float left = (tileWidth + gap) * (index % 3) + padX;
            float top = (tileHeight + gap) * (index / 3) + padY;
            Bitmap tile = FolderIconRenderer.bitmapOf(state);
            Shader shader = new BitmapShader(tile, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // The scale is set before the translate so that the tile bitmap maps exactly onto its
            // cell. Translating first would scale the offset as well.
            matrix.setScale(tileWidth / tile.getWidth(), tileHeight / tile.getHeight());
            matrix.postTranslate(left, top);
            shader.setLocalMatrix(matrix);
            tilePaint.setShader(shader);
            // Corners are rounded by 14% of the tile height, about 3.4 px in the example above.
            canvas.drawPath(RoundedPaths.roundRect(new RectF(left, top, left + tileWidth, top + tileHeight), tileHeight * 0.14F), tilePaint);
            index++;
        }
        return FolderIconRenderer.iconOf(bitmap, null);
    }

    /**
     * Here the kind comes from the third argument, n2, and n is not read.
     */
    public FolderIconFunction(DisplayViewModel controller, int n, int n2) {
        this.kind = n2;
        this.controller = controller;
    }
}
