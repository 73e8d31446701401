package app.player;

import app.actions.ScopedAction;
import app.actions.StateUpdater;
import app.aerial.AerialSupport;
import app.browse.CategorySelectAction;
import app.browse.GridContent;
import app.browse.StateAction;
import app.callbacks.CallbackAction;
import app.update2.DeviceHelper;
import app.layout.Closer;
import app.wallpaper2.RotationScheduler;
import app.rotation.RotationStatus;
import app.font.SliderColorsDefaults;
import app.font.TextStyles;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.List;
import java.util.Set;

public final class SearchScreen implements p3.e_2 {
    public final T.t_2 queryHint;
    public final p3.a_2 onQueryChange;
    public final C.g0_2 queryState;
    public final A3.B_2 viewModel;
    public final v.s_2 sheetState;
    public final C.g0_2 loadState;
    public final C.g0_2 suggestionsState;
    public final List items;
    public final C.g0_2 isLoading;
    public final C.g0_2 showError;
    public final C.g0_2 onRetry;
    public final C.g0_2 selectedEntry;
    public final T.t_2 textStyle;
    public final C.g0_2 dismissState;
    public final C.g0_2 pendingState;
    public final C.g0_2 isExpanded;
    public final Context context;
    public final C.g0_2 showPassword;

    public SearchScreen(T.t_2 queryHint, p3.a_2 onQueryChange, C.g0_2 queryState, A3.B_2 viewModel, v.s_2 sheetState, C.g0_2 loadState, C.g0_2 suggestionsState, List items, C.g0_2 isLoading, C.g0_2 showError, C.g0_2 onRetry, C.g0_2 selectedEntry, T.t_2 textStyle, C.g0_2 dismissState, C.g0_2 pendingState, C.g0_2 isExpanded, Context context, C.g0_2 showPassword) {
        this.queryHint = queryHint;
        this.onQueryChange = onQueryChange;
        this.queryState = queryState;
        this.viewModel = viewModel;
        this.sheetState = sheetState;
        this.loadState = loadState;
        this.suggestionsState = suggestionsState;
        this.items = items;
        this.isLoading = isLoading;
        this.showError = showError;
        this.onRetry = onRetry;
        this.selectedEntry = selectedEntry;
        this.textStyle = textStyle;
        this.dismissState = dismissState;
        this.pendingState = pendingState;
        this.isExpanded = isExpanded;
        this.context = context;
        this.showPassword = showPassword;
    }

    @Override
    public final Object h(Object paramObject1, Object paramObject2) {
        C.u_2 composer = (C.u_2) paramObject1;
        int changed = (Integer) paramObject2;
        O.f_2 startAlignment = O.c_2.t;
        // The flag passed to S is true unless the two low bits of changed equal 2. When S returns
        // false, the whole body is bypassed and only V() runs.
        boolean shouldCompose = composer.S(changed & 1, (changed & 3) != 2);
        a3.n_2 unit = a3.n_2.a;
        if (shouldCompose) {
            SettingsScreenKt.updateWindowParent(0, composer);
            O.p rootModifier = androidx.compose.foundation.layout.a_2.l(AerialSupport.settingsBackground(androidx.compose.foundation.layout.a_2.c, 0), 28,
                    22);
            // Root column: header, status line and the main row
            s.n_2 rootPolicy = s.m_2.a(s.e_2.c, startAlignment, composer, 0);
            long rootKey = composer.T;
            // Folds the 64-bit key into an int by XOR-ing its high and low halves. For example,
            // 0x0000000100000002 gives 3. The same fold is repeated for every node below.
            int rootHash = (int) (rootKey ^ rootKey >>> 32);
            C.w0_2 rootLocals = composer.l();
            O.p rootMaterialized = O.a_2.b(composer, rootModifier);
            n0.g_2.g.getClass();
            n0.e_2 nodeFactory = n0.f_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            n0.d_2 setMeasurePolicy = n0.f_2.f;
            C.b_2.D(composer, rootPolicy, setMeasurePolicy);
            n0.d_2 setLocals = n0.f_2.e;
            C.b_2.D(composer, rootLocals, setLocals);
            n0.d_2 setHash = n0.f_2.g;
            // The hash is written on the first pass when S is true, or whenever the stored value
            // differs from rootHash.
            if (composer.S || !q3.j_2.a(composer.P(), rootHash)) {
                j1.a_2.r(rootHash, composer, rootHash, setHash);
            }
            n0.d_2 setModifier = n0.f_2.d;
            C.b_2.D(composer, rootMaterialized, setModifier);
            SettingsScreenKt.SectionHeader(2131492888, 2131492894, composer, 0);
            float largeGap = 12;
            O.m_2 modifier = O.m_2.a;
            Closer.spacer(composer, androidx.compose.foundation.layout.a_2.f(modifier, largeGap));
            C.g0_2 queryState = this.queryState;
            String query = (String) queryState.getValue();
            p3.a_2 onQueryChange = this.onQueryChange;
            boolean queryCallbackChanged = composer.f(onQueryChange);
            Object queryCallback = composer.P();
            C.c0_2 empty = C.n_2.a;
            // The callback wrapper is rebuilt only when onQueryChange changes or the slot is still
            // empty, so an unchanged callback keeps one instance.
            if (queryCallbackChanged || queryCallback == empty) {
                queryCallback = new CallbackAction(onQueryChange, 4);
                composer.l0(queryCallback);
            }
            p3.a_2 onQuery = (p3.a_2) queryCallback;
            T.t_2 queryHint = this.queryHint;
            SettingsScreenKt.SettingsCategory(390, 0, composer, queryHint, query, onQuery, false);
            RotationScheduler scheduler = RotationScheduler.INSTANCE;
            // Status ordinals 0 to 3 are handled: 0 shows no line, 1 to 3 each pick their own
            // message, and any other ordinal throws.
            int ordinal = ((RotationStatus) RotationScheduler.status.getValue()).ordinal();
            Integer statusMessage;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw new A3.t_2();
                        }
                        statusMessage = 2131493551;
                    } else {
                        statusMessage = 2131493556;
                    }
                } else {
                    statusMessage = 2131493557;
                }
            } else {
                statusMessage = null;
            }
            // Both branches call b0 with different keys, and both are closed by the one p(false)
            // after the if.
            if (statusMessage != null) {
                composer.b0(831423619);
                DeviceHelper.text(s0.e_2.r(statusMessage, composer), null,
                        x0.M_2.a(TextStyles.body, SliderColorsDefaults.secondary, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0,
                        composer, 0, 250);
            } else {
                composer.b0(-115204485);
            }
            composer.p(false);
            Closer.spacer(composer, androidx.compose.foundation.layout.a_2.f(modifier, 10));
            double weight = 1.0F;
            // weight is fixed at 1.0, so weightSign is 1 and neither weight check can reach the
            // error call.
            int weightSign = weight > 0.0 ? 1 : weight == 0.0 ? 0 : -1;
            if (weightSign <= 0) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            // Main row: category sidebar, result column and preview panel
            O.p rowModifier = androidx.compose.foundation.layout.a_2.d(new LayoutWeightElement(1.0F, true), 1.0F);
            float rowGap = 14;
            s.M_2 rowPolicy = s.L_2.a(s.e_2.g(rowGap), O.c_2.r, composer, 6);
            long rowKey = composer.T;
            int rowHash = (int) (rowKey ^ rowKey >>> 32);
            C.w0_2 rowLocals = composer.l();
            O.p rowMaterialized = O.a_2.b(composer, rowModifier);
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            C.b_2.D(composer, rowPolicy, setMeasurePolicy);
            C.b_2.D(composer, rowLocals, setLocals);
            if (composer.S || !q3.j_2.a(composer.P(), rowHash)) {
                j1.a_2.r(rowHash, composer, rowHash, setHash);
            }
            C.b_2.D(composer, rowMaterialized, setModifier);
            // The sidebar is 125 wide and the preview panel 320. The result column takes the rest
            // of the row through its weight.
            O.p sidebarSize = androidx.compose.foundation.layout.a_2.s(modifier, 125);
            FillElement fillHeight = androidx.compose.foundation.layout.a_2.b;
            O.p sidebarClip = S.f_2.i(sidebarSize.a(fillHeight), y.e_2.b(rowGap));
            long sidebarColor = V.M_2.d(4280035906L);
            V.L_2 rectangle = V.M_2.a;
            O.p sidebarBackground = S0.e_2.f0(androidx.compose.foundation.a_2.a(sidebarClip, sidebarColor, rectangle), S0.e_2.S(composer));
            float smallGap = 7;
            O.p sidebarModifier = androidx.compose.foundation.layout.a_2.k(sidebarBackground, smallGap);
            float tinyGap = 5;
            s.n_2 sidebarPolicy = s.m_2.a(s.e_2.g(tinyGap), startAlignment, composer, 6);
            long sidebarKey = composer.T;
            int sidebarHash = (int) (sidebarKey ^ sidebarKey >>> 32);
            C.w0_2 sidebarLocals = composer.l();
            O.p sidebarMaterialized = O.a_2.b(composer, sidebarModifier);
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            C.b_2.D(composer, sidebarPolicy, setMeasurePolicy);
            C.b_2.D(composer, sidebarLocals, setLocals);
            if (composer.S || !q3.j_2.a(composer.P(), sidebarHash)) {
                j1.a_2.r(sidebarHash, composer, sidebarHash, setHash);
            }
            C.b_2.D(composer, sidebarMaterialized, setModifier);
            String allLabel = s0.e_2.r(2131492880, composer);
            // The "all" chip counts as selected only while the query string has length 0. A
            // category chip is selected only when its name equals the query exactly.
            boolean allSelected = ((String) queryState.getValue()).length() == 0;
            A3.B_2 scope = this.viewModel;
            boolean scopeChanged = composer.h(scope);
            v.s_2 gridState = sheetState;
            boolean allChanged = scopeChanged | composer.f(gridState);
            Object allAction = composer.P();
            C.g0_2 loadState = this.loadState;
            if (allChanged || allAction == empty) {
                allAction = new ScopedAction(scope, queryState, loadState, gridState, 5);
                composer.l0(allAction);
            }
            SettingsScreenKt.CategoryChip(allLabel, allSelected, (p3.a_2) allAction, composer, 0);
            composer.b0(480250504);
            CategoryCatalog catalog = (CategoryCatalog) this.suggestionsState.getValue();
            Set categories;
            if (catalog != null) {
                categories = catalog.categories.keySet();
            } else {
                categories = null;
            }
            // With no catalog loaded, the loop runs over b3.B_2.i instead of a null set.
            for (String category : (Set<String>) (categories == null ? b3.B_2.i : categories)) {
                boolean categorySelected = q3.j_2.a(category, (String) queryState.getValue());
                // Each category's action is rebuilt when that category, the scope or the grid
                // state changes, so chips never reuse one another's cached action.
                boolean categoryChanged = composer.f(category) | composer.h(scope) | composer.f(gridState);
                Object categoryAction = composer.P();
                if (categoryChanged || categoryAction == empty) {
                    categoryAction = new CategorySelectAction(category, scope, queryState, loadState, gridState);
                    composer.l0(categoryAction);
                }
                SettingsScreenKt.CategoryChip(category, categorySelected, (p3.a_2) categoryAction, composer, 0);
            }
            composer.p(false);
            // Closes the sidebar column opened at its e0; the p(false) just before it pairs with
            // the b0 that wraps the category loop.
            composer.p(true);
            if (weightSign <= 0) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            // Result column: loading and error messages above the grid
            O.p contentModifier = new LayoutWeightElement(1.0F, true).a(fillHeight);
            s.B_2 top = s.e_2.c;
            s.n_2 contentPolicy = s.m_2.a(top, startAlignment, composer, 0);
            long contentKey = composer.T;
            int contentHash = (int) (contentKey ^ contentKey >>> 32);
            C.w0_2 contentLocals = composer.l();
            O.p contentMaterialized = O.a_2.b(composer, contentModifier);
            n0.g_2.g.getClass();
            n0.e_2 contentFactory = n0.f_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(contentFactory);
            } else {
                composer.o0();
            }
            n0.d_2 contentSetPolicy = n0.f_2.f;
            C.b_2.D(composer, contentPolicy, contentSetPolicy);
            n0.d_2 contentSetLocals = n0.f_2.e;
            C.b_2.D(composer, contentLocals, contentSetLocals);
            n0.d_2 contentSetHash = n0.f_2.g;
            if (composer.S || !q3.j_2.a(composer.P(), contentHash)) {
                j1.a_2.r(contentHash, composer, contentHash, contentSetHash);
            }
            n0.d_2 contentSetModifier = n0.f_2.d;
            C.b_2.D(composer, contentMaterialized, contentSetModifier);
            if ((Boolean) this.isLoading.getValue()) {
                composer.b0(-730457058);
                DeviceHelper.text(s0.e_2.r(2131492889, composer), null, TextStyles.body, null, 0, false, 0, 0, composer, 384, 250);
            } else {
                composer.b0(-1289915062);
            }
            composer.p(false);
            if ((Boolean) this.showError.getValue()) {
                composer.b0(-1169226978);
                DeviceHelper.text(s0.e_2.r(2131492887, composer), null, TextStyles.body, null, 0, false, 0, 0, composer, 384, 250);
                String retryLabel = s0.e_2.r(2131492891, composer);
                Object retryAction = composer.P();
                // The retry action is built only when the slot holds empty. No inputs are
                // compared, so later passes keep the first instance.
                if (retryAction == empty) {
                    retryAction = new StateAction(onRetry, 12);
                    composer.l0(retryAction);
                }
                SettingsScreenKt.ActionButton(retryLabel, false, null, false, false, false, null, null, null, false, (p3.a_2) retryAction, composer, 48, 384, 4092);
            } else {
                composer.b0(-1289915062);
            }
            composer.p(false);
            // The grid uses three columns, with 8 between rows and between columns, and 5 of
            // padding on each of the four sides.
            v.a_2 columns = new v.a_2(3);
            O.p gridModifier = androidx.compose.foundation.layout.a_2.d(j1.a_2.B(modifier), 1.0F);
            float gridGap = 8;
            s.c_2 rowSpacing = s.e_2.g(gridGap);
            s.c_2 columnSpacing = s.e_2.g(gridGap);
            s.I_2 gridPadding = new s.I_2(tinyGap, tinyGap, tinyGap, tinyGap);
            List items = this.items;
            // Grid content is rebuilt when the item list or grid state changes. The other captured
            // states are passed in as they are.
            boolean gridChanged = composer.h(items) | composer.f(gridState);
            Object gridContent = composer.P();
            C.g0_2 selectedEntry = this.selectedEntry;
            T.t_2 textStyle = this.textStyle;
            C.g0_2 dismissState = this.dismissState;
            C.g0_2 pendingState = this.pendingState;
            if (gridChanged || gridContent == empty) {
                gridContent = new GridContent(items, loadState, selectedEntry, textStyle, gridState, dismissState, pendingState);
                composer.l0(gridContent);
            }
            t0.k_2.a(columns, gridModifier, gridState, gridPadding, columnSpacing, rowSpacing, null, false, null, (p3.c_2) gridContent, composer, 1772544, 912);
            // Closes the result column. Only after this does the preview panel begin as a sibling
            // inside the row.
            composer.p(true);
            // Preview panel: thumbnail and details of the loaded entry
            O.p previewModifier = androidx.compose.foundation.layout.a_2.k(S0.e_2.f0(androidx.compose.foundation.a_2.a(S.f_2.i(androidx.compose.foundation.layout.a_2.s(modifier,
                    320).a(fillHeight), y.e_2.b(18)), V.M_2.d(4280299079L), rectangle), S0.e_2.S(composer)), rowGap);
            s.n_2 previewPolicy = s.m_2.a(top, startAlignment, composer, 0);
            long previewKey = composer.T;
            int previewHash = (int) (previewKey ^ previewKey >>> 32);
            C.w0_2 previewLocals = composer.l();
            O.p previewMaterialized = O.a_2.b(composer, previewModifier);
            composer.e0();
            if (composer.S) {
                composer.k(contentFactory);
            } else {
                composer.o0();
            }
            C.b_2.D(composer, previewPolicy, contentSetPolicy);
            C.b_2.D(composer, previewLocals, contentSetLocals);
            if (composer.S || !q3.j_2.a(composer.P(), previewHash)) {
                j1.a_2.r(previewHash, composer, previewHash, contentSetHash);
            }
            C.b_2.D(composer, previewMaterialized, contentSetModifier);
            O.p thumbnailModifier = androidx.compose.foundation.a_2.a(S.f_2.i(androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.a_2.d(modifier,
                    1.0F), 1.7777778F), y.e_2.b(largeGap)), V.u_2.b, rectangle);
            l0.J_2 boxPolicy = s.i_2.d(O.c_2.m, false);
            long boxKey = composer.T;
            int boxHash = (int) (boxKey ^ boxKey >>> 32);
            C.w0_2 boxLocals = composer.l();
            O.p boxMaterialized = O.a_2.b(composer, thumbnailModifier);
            composer.e0();
            if (composer.S) {
                composer.k(contentFactory);
            } else {
                composer.o0();
            }
            C.b_2.D(composer, boxPolicy, contentSetPolicy);
            C.b_2.D(composer, boxLocals, contentSetLocals);
            if (composer.S || !q3.j_2.a(composer.P(), boxHash)) {
                j1.a_2.r(boxHash, composer, boxHash, contentSetHash);
            }
            C.b_2.D(composer, boxMaterialized, contentSetModifier);
            // A non-null pending value is drawn as the thumbnail, and thumbnailShown is set to
            // unit. A null value leaves it null, which selects the placeholder text below.
            V.h_2 thumbnail = (V.h_2) pendingState.getValue();
            a3.n_2 thumbnailShown;
            if (thumbnail == null) {
                composer.b0(-1271565070);
                composer.p(false);
                thumbnailShown = null;
            } else {
                composer.b0(-1271565069);
                S.f_2.c(thumbnail, null, androidx.compose.foundation.layout.a_2.c, l0.h_2.b, composer, 25008, 232);
                composer.p(false);
                thumbnailShown = unit;
            }
            C.g0_2 isExpanded = this.isExpanded;
            if (thumbnailShown == null) {
                composer.b0(-1010845890);
                // The placeholder picks one message when no item is loaded. Otherwise it uses the
                // same two string resources as the error and loading lines, chosen by isExpanded.
                DeviceHelper.text(s0.e_2.r((MediaItem) loadState.getValue() == null ? 2131492893
                        : ((Boolean) isExpanded.getValue()).booleanValue() ? 2131492887 : 2131492889, composer), null, TextStyles.body, null,
                        0, false, 0, 0, composer, 384, 250);
                composer.p(false);
            } else {
                composer.b0(-1010849579);
                composer.p(false);
            }
            // Closes the thumbnail box, so the spacer and text below stack under it in the preview
            // column.
            composer.p(true);
            Closer.spacer(composer, androidx.compose.foundation.layout.a_2.f(modifier, 9));
            // Title, description and buttons appear only once loadState holds a MediaItem. The
            // item is read afresh here, not taken from the check at 355.
            MediaItem item = (MediaItem) loadState.getValue();
            if (item == null) {
                composer.b0(-216881160);
                composer.p(false);
            } else {
                composer.b0(-216881159);
                DeviceHelper.text(item.title, null, TextStyles.title, null, 2, false, 2, 0, composer, 1597824, 170);
                Closer.spacer(composer, androidx.compose.foundation.layout.a_2.f(modifier, 3));
                // This b0 pairs with the p(false) right after the description fallback is chosen.
                composer.b0(-561180879);
                String description = item.description;
                // Resource 2131492885 replaces the description whenever y3.i_2.L(description) is
                // true.
                String descriptionText = y3.i_2.L(description) ? s0.e_2.r(2131492885, composer) : description;
                composer.p(false);
                x0.M_2 bodyStyle = TextStyles.body;
                long secondaryColor = SliderColorsDefaults.secondary;
                DeviceHelper.text(descriptionText, null, x0.M_2.a(bodyStyle, secondaryColor, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0,
                        composer, 0, 250);
                if ((Boolean) isExpanded.getValue()) {
                    composer.b0(419364564);
                    DeviceHelper.text(s0.e_2.r(2131492886, composer), null, bodyStyle, null, 0, false, 0, 0, composer, 384, 250);
                } else {
                    composer.b0(-8268516);
                }
                composer.p(false);
                Closer.spacer(composer, androidx.compose.foundation.layout.a_2.f(modifier, gridGap));
                StreamSource source = (StreamSource) selectedEntry.getValue();
                // The play button is composed only when a StreamSource is selected. With no
                // source, only an empty b0 and p(false) pair runs.
                if (source != null) {
                    composer.b0(419373605);
                    C.g0_2 showPassword = this.showPassword;
                    // The label follows showPassword, and the button is enabled only while
                    // showPassword is false.
                    String buttonLabel = s0.e_2.r(((Boolean) showPassword.getValue()).booleanValue() ? 2131492882 : 2131492881, composer);
                    boolean buttonEnabled = !(Boolean) showPassword.getValue();
                    Object focusAction = composer.P();
                    // The focus handler is created once and kept for later passes, since it
                    // depends only on dismissState.
                    if (focusAction == empty) {
                        focusAction = new StateUpdater(2, dismissState);
                        composer.l0(focusAction);
                    }
                    p3.c_2 onFocus = (p3.c_2) focusAction;
                    boolean sourceChanged = composer.h(scope) | composer.f(source);
                    Context context = this.context;
                    // The play action is rebuilt when the scope, source, context, item or query
                    // callback changes. showPassword, isExpanded and queryState are not part of
                    // this check.
                    boolean playChanged = sourceChanged | composer.h(context) | composer.f(item) | composer.f(onQueryChange);
                    Object playAction = composer.P();
                    if (playChanged || playAction == empty) {
                        playAction = new PlayAction(scope, showPassword, isExpanded, item, onQueryChange, source, context, queryState);
                        composer.l0(playAction);
                    }
                    SettingsScreenKt.ToggleButton(buttonLabel, textStyle, buttonEnabled, onFocus, (p3.a_2) playAction, composer, 48, 0);
                } else {
                    composer.b0(-8268516);
                }
                composer.p(false);
                Closer.spacer(composer, androidx.compose.foundation.layout.a_2.f(modifier, smallGap));
                DeviceHelper.text(s0.e_2.r(2131492883, composer), null, x0.M_2.a(bodyStyle, secondaryColor, 0L, null, null, 0L, null, 0, 0L, 16777214),
                        null, 0, false, 0, 0, composer, 0, 250);
                // Closes the b0 opened when the item was non-null.
                composer.p(false);
            }
            // These three p(true) calls close the preview column, the main row and the root
            // column, in that order; each must pair with one e0 above, innermost first.
            composer.p(true);
            composer.p(true);
            composer.p(true);
            // Runs after every layout node is closed, outside the root column.
            a.a_2.f(queryHint, null, composer, 6, 2);
            return unit;
        }
        composer.V();
        return unit;
    }
}
