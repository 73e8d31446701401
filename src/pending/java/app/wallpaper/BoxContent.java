/*
 * Composable body that lays out a titled, padded column of wallpaper tiles inside a
 * BoxWithConstraints scope. It first derives one tile size from the available width, the column
 * count, the gap and the tileWidth cap. It then draws the title and walks rows of items, emitting
 * one row spaced by gap per entry and one ComposableHelper.Tile per item. Focus, click, select and
 * tap handlers are kept through the composer and rebuilt only when a value they capture reports a
 * change.
 */
package app.wallpaper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import aerial.sources.TileFocusProperties;
import app.aerial.uhd.DispatchFunction;
import app.font.TextStyles;
import app.preview.MixTileFocus;
import app.preview.StateUpdater;
import app.preview.TileTag;
import app.tiles.TileImage;
import app.tiles.WallpaperItem;
import app.update2.DeviceHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class BoxContent implements Function3 {

    /**
     * Tile height at the full tileWidth. Narrower tiles get a proportionally smaller height.
     */
    public final float ratio;

    /**
     * Upper bound on tile width, and also the divisor that turns ratio into a height.
     */
    public final float tileWidth;

    public final n.V_2 shape;

    /**
     * Number of tiles per row. It must be positive, because zero makes the per-column integer
     * division throw ArithmeticException.
     */
    public final int columns;

    public final float gap;

    public final C.g0_2 focusState;

    public final String title;

    public final List items;

    public final HashMap labels;

    public final String selectedKey;

    public final boolean enabled;

    public final C.g0_2 selectedState;

    public final C.m0_2 animatedValue;

    public final float alpha;

    public final A3.B_2 scope;

    public final Function2 onSelect;

    public final C.g0_2 hoverState;

    public final Function2 onTap;

    public final HashMap tags;

    public BoxContent(float ratio, float tileWidth, n.V_2 shape, int columns, float gap, C.g0_2 focusState, String title, List items, HashMap labels, String selectedKey, boolean enabled, C.g0_2 selectedState, C.m0_2 animatedValue, float alpha, A3.B_2 scope,
            Function2 onSelect, C.g0_2 hoverState, Function2 onTap, HashMap tags) {
        super();
        this.ratio = ratio;
        this.tileWidth = tileWidth;
        this.shape = shape;
        this.columns = columns;
        this.gap = gap;
        this.focusState = focusState;
        this.title = title;
        this.items = items;
        this.labels = labels;
        this.selectedKey = selectedKey;
        this.enabled = enabled;
        this.selectedState = selectedState;
        this.animatedValue = animatedValue;
        this.alpha = alpha;
        this.scope = scope;
        this.onSelect = onSelect;
        this.hoverState = hoverState;
        this.onTap = onTap;
        this.tags = tags;
    }

    /**
     * The receiver must be non-null and changed must be an Integer. If neither the 2 bit nor the 4
     * bit of changed is set, 4 or 2 is merged in from composer.f on the scope. The second argument
     * to composer.S is false only when changed & 0x13 equals 18, for example changed = 18; for 19
     * or 2 it is true. When composer.S returns false, the whole body is skipped and composer.V()
     * runs instead.
     */
    public final Object invoke(Object receiver, Object composer3, Object changed7) {
        androidx.compose.foundation.layout.c_2 constraintsScope = (androidx.compose.foundation.layout.c_2) receiver;
        C.u_2 composer = (C.u_2) composer3;
        int changed = (Integer) changed7;
        Intrinsics.checkNotNullParameter(constraintsScope, "$this$BoxWithConstraints");
        if ((changed & 6) == 0) {
            changed |= composer.f(constraintsScope) ? 4 : 2;
        }
        if (composer.S(changed & 1, (changed & 0x13) != 18)) {
            float padding = 56;
            I0.c_2 density = (I0.c_2) composer.j(o0.d0_2.h);
            int availableWidth = density.B(constraintsScope.c()) - density.B(padding) * 2;
            int columns = this.columns;
            float gap = this.gap;
            int rowWidth = availableWidth - density.B(gap) * (columns - 1);
            float tileWidth = this.tileWidth;
            int maxTilePx = density.B(tileWidth);
            // Worked example: take density.B results of 1000 for the width after padding, 20 for
            // gap and 300 for tileWidth, with 4 columns. Then rowWidth = 1000 - 20 * 3 = 940 and
            // perColumn = 940 / 4 = 235 by integer division, which stays under the 300 cap. A
            // width too small for the gaps makes perColumn zero or negative, and the next line
            // lifts that to 1.
            int perColumn = rowWidth / columns;
            // Tile width is capped at tileWidth and never below one pixel.
            float tileDp = density.b0(Math.min(maxTilePx, perColumn < 1 ? 1 : perColumn));
            // The height keeps the tile's proportion: with tileWidth 200, ratio 120 and tileDp
            // 150, tileHeight = 150 / 200 * 120 = 90.
            float tileHeight = tileDp / tileWidth * this.ratio;
            Object placedHandler = composer.P();
            C.g0_2 focusState = this.focusState;
            C.c0_2 empty = C.n_2.a;
            // The StateUpdater is created only when the value read from composer.P() equals empty.
            // Otherwise the stored one is reused.
            if (placedHandler == empty) {
                placedHandler = new StateUpdater(focusState, 4);
                composer.l0(placedHandler);
            }
            Function1 onPlaced = (Function1) placedHandler;
            O.p placedModifier = androidx.compose.ui.layout.a_2.d(androidx.compose.foundation.layout.a_2.c, onPlaced);
            n.V_2 shape = this.shape;
            // The column modifier applies the onPlaced hook first, then S0.e_2.f0 with shape, then
            // padding values 56, 56, 56 and 48.
            O.p columnModifier = androidx.compose.foundation.layout.a_2.n(S0.e_2.f0(placedModifier, shape), padding, padding, padding, 48);
            s.n_2 columnPolicy = s.m_2.a(s.e_2.c, O.c_2.t, composer, 0);
            long keyHash = composer.T;
            // Folds the 64-bit key into an int by XOR of its high and low halves:
            // 0x0000000100000002 gives 1 ^ 2 = 3. Each row below folds its key the same way.
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            C.w0_2 localMap = composer.l();
            O.p materialized = O.a_2.b(composer, columnModifier);
            n0.g_2.g.getClass();
            n0.e_2 factory = n0.f_2.b;
            // The e0 and b0 calls opened here are matched, in reverse order, by the p(false) and
            // p(true) after the rows loop. The same pairing repeats for each row, and Z with
            // p(false) pairs for each item, so keep every opening call matched when changing the
            // loops.
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.o0();
            }
            C.b_2.D(composer, columnPolicy, n0.f_2.f);
            C.b_2.D(composer, localMap, n0.f_2.e);
            n0.d_2 setKeyHash = n0.f_2.g;
            if (composer.S || !Intrinsics.areEqual(composer.P(), compositeKey)) {
                j1.a_2.r(compositeKey, composer, compositeKey, setKeyHash);
            }
            C.b_2.D(composer, materialized, n0.f_2.d);
            x0.M_2 titleStyle = TextStyles.body;
            O.m_2 modifier = O.m_2.a;
            O.p titleModifier = androidx.compose.foundation.layout.a_2.o(modifier, 0.0F, 0.0F, 0.0F, 36, 7);
            DeviceHelper.text(this.title, titleModifier, titleStyle, null, 2, false, 1, 0, composer, 1597872, 168);
            composer.b0(-1911572757);
            // Each element of rows is cast to a List and laid out as one row. rows.size() is read
            // once, before the loop starts.
            ArrayList rows = b3.r_2.l0(this.items, columns);
            int size = rows.size();
            int rowIndex = 0;
            int position = 0;
            while (position < size) {
                Object rowObject = rows.get(position);
                position++;
                int nextRowIndex = rowIndex + 1;
                // rowIndex starts at 0 and only increases, so it can turn negative only after int
                // overflow. In that case S0.e_2.Z() runs and throw null raises
                // NullPointerException. The column check below works the same way.
                if (rowIndex < 0) {
                    S0.e_2.Z();
                    throw null;
                }
                List row = (List) rowObject;
                s.c_2 rowArrangement = s.e_2.g(gap);
                HashMap labels = this.labels;
                // Using | rather than || makes every change check run on each pass, even after one
                // has already reported a change. The row handler is rebuilt when labels or
                // rowIndex change, or when the value read back equals empty.
                boolean rowChanged = composer.h(labels) | composer.d(rowIndex);
                Object rowPlacedHandler = composer.P();
                if (rowChanged || rowPlacedHandler == empty) {
                    rowPlacedHandler = new DispatchFunction(labels, rowIndex, 1);
                    composer.l0(rowPlacedHandler);
                }
                O.p rowModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.ui.layout.a_2.d(modifier, (Function1) rowPlacedHandler),
                        0.0F, 0.0F, 0.0F, 50, 7);
                s.M_2 rowPolicy = s.L_2.a(rowArrangement, O.c_2.r, composer, 0);
                long rowKeyHash = composer.T;
                int rowCompositeKey = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                C.w0_2 rowLocalMap = composer.l();
                O.p rowMaterialized = O.a_2.b(composer, rowModifier);
                n0.g_2.g.getClass();
                n0.e_2 rowFactory = n0.f_2.b;
                composer.e0();
                if (composer.S) {
                    composer.k(rowFactory);
                } else {
                    composer.o0();
                }
                C.b_2.D(composer, rowPolicy, n0.f_2.f);
                C.b_2.D(composer, rowLocalMap, n0.f_2.e);
                n0.d_2 rowSetKeyHash = n0.f_2.g;
                if (composer.S || !Intrinsics.areEqual(composer.P(), rowCompositeKey)) {
                    j1.a_2.r(rowCompositeKey, composer, rowCompositeKey, rowSetKeyHash);
                }
                C.b_2.D(composer, rowMaterialized, n0.f_2.d);
                composer.b0(-954216850);
                Iterator iterator = row.iterator();
                int column = 0;
                while (iterator.hasNext()) {
                    Object itemObject = iterator.next();
                    int nextColumn = column + 1;
                    if (column < 0) {
                        S0.e_2.Z();
                        throw null;
                    }
                    WallpaperItem item = (WallpaperItem) itemObject;
                    String id = item.id;
                    composer.Z(-90700514, id);
                    String itemTitle = item.title;
                    TileImage image = item.image;
                    T.t_2 tag = WallpaperUtils.getOrCreateState(this.tags, id);
                    String selectedKey = this.selectedKey;
                    // Intrinsics.areEqual accepts null, so a null selectedKey selects no tile
                    // unless an item id is also null.
                    boolean selected = Intrinsics.areEqual(id, selectedKey);
                    boolean last = column == S0.e_2.B(row);
                    boolean columnChanged = composer.d(column);
                    Object focusProperties = composer.P();
                    if (columnChanged || focusProperties == empty) {
                        // Focus properties depend only on the column index, so they are rebuilt
                        // only when column changes or the value read back equals empty.
                        focusProperties = new TileFocusProperties(column, 1);
                        composer.l0(focusProperties);
                    }
                    O.p tileModifier = androidx.compose.ui.focus.a_2.a(modifier, (Function1) focusProperties);
                    C.g0_2 selectedState = this.selectedState;
                    boolean stateChanged = composer.f(selectedState) | composer.h(item);
                    C.m0_2 animatedValue = this.animatedValue;
                    // The MixTile click action is rebuilt when selectedState, item, animatedValue,
                    // rowIndex, labels, shape, alpha or scope reports a change.
                    boolean valuesChanged = stateChanged | composer.f(animatedValue) | composer.d(rowIndex) | composer.h(labels) | composer.f(shape);
                    float alpha = this.alpha;
                    boolean alphaChanged = valuesChanged | composer.c(alpha);
                    A3.B_2 scope = this.scope;
                    boolean actionChanged = alphaChanged | composer.h(scope);
                    Object tileAction = composer.P();
                    if (actionChanged || tileAction == empty) {
                        tileAction = new MixTile(item, rowIndex, selectedState, animatedValue, labels, shape, alpha, scope, focusState);
                        composer.l0(tileAction);
                    }
                    Function0 onClick = (Function0) tileAction;
                    boolean selectKeyChanged = composer.f(selectedKey);
                    Function2 onSelect = this.onSelect;
                    boolean selectChanged = selectKeyChanged | composer.f(onSelect) | composer.h(item);
                    Object selectHandler = composer.P();
                    if (selectChanged || selectHandler == empty) {
                        // The select handler depends on selectedKey, onSelect and item. The tap
                        // handler below depends on selectedKey, hoverState, item and onTap.
                        selectHandler = new TileTag(selectedKey, onSelect, item);
                        composer.l0(selectHandler);
                    }
                    Function1 onSelectHandler = (Function1) selectHandler;
                    boolean tapKeyChanged = composer.f(selectedKey);
                    C.g0_2 hoverState = this.hoverState;
                    boolean hoverChanged = tapKeyChanged | composer.f(hoverState) | composer.h(item);
                    Function2 onTap = this.onTap;
                    boolean tapChanged = hoverChanged | composer.f(onTap);
                    Object tapHandler = composer.P();
                    if (tapChanged || tapHandler == empty) {
                        tapHandler = new MixTileFocus(selectedKey, item, onTap, hoverState, 3);
                        composer.l0(tapHandler);
                    }
                    Function1 onTapHandler = (Function1) tapHandler;
                    // Every tile gets the same tileDp width and tileHeight computed before the
                    // loops. last is true for the column that equals S0.e_2.B(row).
                    ComposableHelper.Tile(itemTitle, image, tileDp, tileHeight, tag, this.enabled, selected, null, onClick, onSelectHandler, onTapHandler, tileModifier, last, false, false, composer, 0, 24704);
                    composer.p(false);
                    column = nextColumn;
                }
                composer.p(false);
                composer.p(true);
                rowIndex = nextRowIndex;
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
