/*
 * Holds two unrelated behaviours, picked by tag. With tag 0, h forwards a DisplayViewModel and six
 * callbacks to HomeScreenKt.HomeScreen. With tag 1, h lays out a header, a spacer-wrapped section
 * label and a weighted row. The row holds a grid and a side panel whose column stacks the preview
 * box, the selected app's title, text and action button, and a bottom bar. The six untyped slots
 * are cast back in the order each constructor stored them, so a slot read by the wrong branch
 * fails with ClassCastException. The typed action slot is used by both branches.
 */
package app.wallpaper;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import app.callbacks.ViewUpdateAction;
import app.frost.DialogFrostUtils;
import app.halo.wallpaper.HomeScreens;
import app.home.DisplayViewModel;
import app.launcher.BranchedAction;
import app.media.util.SettingsPadding;
import app.style.ContentStyle;
import app.theme.ButtonColors;
import app.theme.ColorHolder;
import app.wallpaper2.AppInfo;

import java.util.List;
import java.util.Map;

public final class HomeContentLambda implements p3.e_2 {
    /**
     * 0 selects the HomeScreen branch and any other value the layout branch; the constructors
     * assign only 1 and 0.
     */
    public final int tag;
    public final p3.a_2 action;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Layout constructor: the stores into first through sixth must keep the order the default case
     * casts them back in.
     */
    public HomeContentLambda(p3.a_2 action, v.s_2 gridState, List items, Map itemsByKey, C.g0_2 selectedApp,
            ContentStyle style, C.g0_2 focusState) {
        this.tag = 1;
        this.action = action;
        this.first = gridState;
        this.second = items;
        this.third = itemsByKey;
        this.fourth = selectedApp;
        this.fifth = style;
        this.sixth = focusState;
    }

    /**
     * Forwarding constructor: function0 goes into the typed action slot, and the trailing int is
     * accepted without being stored.
     */
    public HomeContentLambda(DisplayViewModel displayViewModel, p3.e_2 function2, p3.c_2 function1, p3.a_2 function0,
            p3.c_2 function12, p3.c_2 function13, p3.a_2 function02, int i) {
        this.tag = 0;
        this.first = displayViewModel;
        this.second = function2;
        this.third = function1;
        this.action = function0;
        this.fourth = function12;
        this.fifth = function13;
        this.sixth = function02;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // Any tag other than 0 falls into default, so the layout branch doubles as the fallback.
        switch (this.tag) {
            case 0: {
                DisplayViewModel displayViewModel = (DisplayViewModel) this.first;
                p3.e_2 function2 = (p3.e_2) this.second;
                p3.c_2 function1 = (p3.c_2) this.third;
                p3.c_2 function12 = (p3.c_2) this.fourth;
                p3.c_2 function13 = (p3.c_2) this.fifth;
                p3.a_2 function02 = (p3.a_2) this.sixth;
                C.u_2 composer = (C.u_2) obj;
                ((Integer) obj2).getClass();
                // The cast on the second argument only throws if it is not an Integer. HomeScreen
                // receives C.b_2.E(1) in its place.
                HomeScreenKt.HomeScreen(displayViewModel, function2, function1, this.action, function12, function13,
                        function02, composer, C.b_2.E(1));
                return a3.n_2.a;
            }
            default: {
                v.s_2 gridState = (v.s_2) this.first;
                List items = (List) this.second;
                Map itemsByKey = (Map) this.third;
                C.g0_2 selectedApp = (C.g0_2) this.fourth;
                ContentStyle style = (ContentStyle) this.fifth;
                C.g0_2 focusState = (C.g0_2) this.sixth;
                C.u_2 composer2 = (C.u_2) obj;
                int intValue = (Integer) obj2;
                a3.n_2 unit = a3.n_2.a;
                // S gets bit 0 of intValue and whether its two low bits differ from 2. For
                // example, intValue 2 gives (0, false) and intValue 3 gives (1, true). When S
                // returns false, only V is called and unit is still returned.
                if (!composer2.S(intValue & 1, (intValue & 3) != 2)) {
                    composer2.V();
                } else {
                    HomeScreens.applyDialogWindow(0, composer2);
                    // fillMaxSize is read once because it is reused for the root modifier, the
                    // viewinterop call and the drawn image.
                    FillElement fillMaxSize = androidx.compose.foundation.layout.a_2.c;
                    O.p rootModifier = androidx.compose.foundation.layout.a_2.m(
                            DialogFrostUtils.frostModifier(fillMaxSize, 0), 28, 22);
                    s.B_2 top = s.e_2.b;
                    O.f_2 start = O.c_2.t;
                    // Root column
                    s.n_2 columnPolicy = s.m_2.a(top, start, composer2, 0);
                    // The same sequence repeats for the root, the row, the panel and the preview
                    // box. It derives an int key from composer2.T, reads l() and materializes the
                    // modifier, then calls e0. It calls k(nodeConstructor) when S is set and o0
                    // otherwise. It stores policy, context and modifier through C.b_2.B under the
                    // n0.f_2 keys, and calls A.l_2.J only when S is set or P() differs from the
                    // key.
                    int hashCode = (int) (composer2.T ^ (composer2.T >>> 32));
                    C.w0_2 context = composer2.l();
                    O.p rootMaterialized = O.a_2.b(composer2, rootModifier);
                    n0.g_2.g.getClass();
                    n0.e_2 nodeConstructor = n0.f_2.b;
                    composer2.e0();
                    if (composer2.S) {
                        composer2.k(nodeConstructor);
                    } else {
                        composer2.o0();
                    }
                    C.b_2.B(composer2, columnPolicy, n0.f_2.f);
                    C.b_2.B(composer2, context, n0.f_2.e);
                    n0.d_2 setCompositeKeyHash = n0.f_2.g;
                    if (composer2.S || !q3.j_2.a(composer2.P(), hashCode)) {
                        A.l_2.J(hashCode, composer2, hashCode, setCompositeKeyHash);
                    }
                    C.b_2.B(composer2, rootMaterialized, n0.f_2.d);
                    // The header receives this.action, the same object the action button's
                    // BranchedAction wraps further down.
                    HomeScreens.header(2131492866, 2131492876, this.action, composer2, 0);
                    O.m_2 companion = O.m_2.a;
                    SettingsPadding.spacer(composer2, androidx.compose.foundation.layout.a_2.g(companion, 12f));
                    HomeScreens.sectionLabel(true, "", composer2, 54);
                    SettingsPadding.spacer(composer2, androidx.compose.foundation.layout.a_2.g(companion, 12f));
                    double f = 1.0f;
                    if (!(f > 0.0d)) {
                        t.a_2.a("invalid weight; must be greater than zero");
                    }
                    // The row is the root's last child and the only one given a
                    // LayoutWeightElement (weight 1, fill true).
                    O.p rowModifier = androidx.compose.foundation.layout.a_2.d(new LayoutWeightElement(1.0f, true), 1.0f);
                    // Grid and preview row
                    s.O_2 rowPolicy = s.N_2.a(s.e_2.g(14f), O.c_2.r, composer2, 6);
                    int hashCode2 = (int) (composer2.T ^ (composer2.T >>> 32));
                    C.w0_2 context2 = composer2.l();
                    O.p rowMaterialized = O.a_2.b(composer2, rowModifier);
                    composer2.e0();
                    if (composer2.S) {
                        composer2.k(nodeConstructor);
                    } else {
                        composer2.o0();
                    }
                    C.b_2.B(composer2, rowPolicy, n0.f_2.f);
                    C.b_2.B(composer2, context2, n0.f_2.e);
                    if (composer2.S || !q3.j_2.a(composer2.P(), hashCode2)) {
                        A.l_2.J(hashCode2, composer2, hashCode2, setCompositeKeyHash);
                    }
                    C.b_2.B(composer2, rowMaterialized, n0.f_2.d);
                    v.a_2 gridCells = new v.a_2();
                    if (!(f > 0.0d)) {
                        t.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Inside the row, only the grid carries a LayoutWeightElement; the panel's
                    // modifier starts from a_2.t(companion, 320) instead.
                    n0.X_2 weightElement = new LayoutWeightElement(1.0f, true);
                    FillElement fillMaxHeight = androidx.compose.foundation.layout.a_2.b;
                    O.p gridModifier = weightElement.a(fillMaxHeight);
                    s.c_2 verticalSpacing = s.e_2.g(10f);
                    s.c_2 horizontalSpacing = s.e_2.g(10f);
                    s.K_2 contentPadding = new s.K_2(5f, 5f, 5f, 5f);
                    // | rather than || makes every h/f check run on each pass. Only items,
                    // itemsByKey and gridState are checked. A new selectedApp, style or focusState
                    // alone keeps the cached HomeGridContent, and P() yielding the C.n_2.a marker
                    // also forces a build.
                    boolean gridChanged = composer2.h(items) | composer2.h(itemsByKey) | composer2.f(gridState);
                    Object gridContent = composer2.P();
                    C.c0_2 empty = C.n_2.a;
                    if (gridChanged || gridContent == empty) {
                        gridContent = new HomeGridContent(items, itemsByKey, selectedApp, style, gridState, focusState);
                        composer2.l0(gridContent);
                    }
                    t0.k_2.c(gridCells, gridModifier, gridState, contentPadding, horizontalSpacing, verticalSpacing, null,
                            false, null, (p3.c_2) gridContent, composer2, 1772544, 912);
                    // The panel shares fillMaxHeight with the grid and takes its background from
                    // panelColor, over rectangleShape.
                    O.p panel = androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.t(companion, 320)
                            .a(fillMaxHeight), y.e_2.b(18), 518143);
                    long panelColor = V.L_2.d(4280299079L);
                    V.K_2 rectangleShape = V.L_2.a;
                    O.p panelModifier = androidx.compose.foundation.layout.a_2.l(S0.e_2.h0(
                            androidx.compose.foundation.a_2.a(panel, panelColor, rectangleShape), S0.e_2.S(composer2)), 14f);
                    // Preview panel
                    s.n_2 panelPolicy = s.m_2.a(top, start, composer2, 0);
                    int hashCode3 = (int) (composer2.T ^ (composer2.T >>> 32));
                    C.w0_2 context3 = composer2.l();
                    O.p panelMaterialized = O.a_2.b(composer2, panelModifier);
                    composer2.e0();
                    if (composer2.S) {
                        composer2.k(nodeConstructor);
                    } else {
                        composer2.o0();
                    }
                    C.b_2.B(composer2, panelPolicy, n0.f_2.f);
                    C.b_2.B(composer2, context3, n0.f_2.e);
                    if (composer2.S || !q3.j_2.a(composer2.P(), hashCode3)) {
                        A.l_2.J(hashCode3, composer2, hashCode3, setCompositeKeyHash);
                    }
                    C.b_2.B(composer2, panelMaterialized, n0.f_2.d);
                    O.p previewModifier = androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.b(
                            androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.a_2.d(companion,
                                    1.0f), 1.7777778f), y.e_2.b(12f), 518143), V.t_2.b, rectangleShape);
                    // 16:9 preview box
                    l0.J_2 boxPolicy = s.i_2.d(O.c_2.m, false);
                    int hashCode4 = (int) (composer2.T ^ (composer2.T >>> 32));
                    C.w0_2 context4 = composer2.l();
                    O.p previewMaterialized = O.a_2.b(composer2, previewModifier);
                    composer2.e0();
                    if (composer2.S) {
                        composer2.k(nodeConstructor);
                    } else {
                        composer2.o0();
                    }
                    C.b_2.B(composer2, boxPolicy, n0.f_2.f);
                    C.b_2.B(composer2, context4, n0.f_2.e);
                    if (composer2.S || !q3.j_2.a(composer2.P(), hashCode4)) {
                        A.l_2.J(hashCode4, composer2, hashCode4, setCompositeKeyHash);
                    }
                    C.b_2.B(composer2, previewMaterialized, n0.f_2.d);
                    // A null app skips the view and image and leaves shown null. That later
                    // selects the placeholder text from resource 2131492867. Both branches open
                    // one b0 group and end with a matching p(false) per group they opened.
                    AppInfo appInfo = (AppInfo) selectedApp.getValue();
                    a3.n_2 shown;
                    if (appInfo == null) {
                        composer2.b0(-144027663);
                        composer2.p(false);
                        shown = null;
                    } else {
                        composer2.b0(-144027662);
                        // loadFailed is rebuilt as false whenever appInfo.id reports a change, so
                        // each new id starts with a cleared flag.
                        boolean idChanged = composer2.f(appInfo.id);
                        Object loadFailed = composer2.P();
                        if (idChanged || loadFailed == empty) {
                            loadFailed = C.b_2.t(Boolean.FALSE);
                            composer2.l0(loadFailed);
                        }
                        C.g0_2 loadFailedState = (C.g0_2) loadFailed;
                        // The second argument is true only while loadFailedState holds false.
                        V.g_2 image = HomeScreens.rememberImage(appInfo.preview, !(Boolean) loadFailedState.getValue(), null,
                                composer2, 0, 4);
                        // factory and reset have no dependencies, so they are created only on the
                        // pass where P() yields the marker and are reused afterwards.
                        Object factory = composer2.P();
                        if (factory == empty) {
                            factory = new SimpleCallback(21);
                            composer2.l0(factory);
                        }
                        p3.c_2 factoryCallback = (p3.c_2) factory;
                        Object reset = composer2.P();
                        if (reset == empty) {
                            reset = new SimpleCallback(22);
                            composer2.l0(reset);
                        }
                        p3.c_2 resetCallback = (p3.c_2) reset;
                        // The update callback captures appInfo and loadFailedState and is rebuilt
                        // when either reports a change.
                        boolean updateChanged = composer2.h(appInfo) | composer2.f(loadFailedState);
                        Object update = composer2.P();
                        if (updateChanged || update == empty) {
                            update = new ViewUpdateAction(appInfo, 26, loadFailedState);
                            composer2.l0(update);
                        }
                        androidx.compose.ui.viewinterop.a_2.b(factoryCallback, fillMaxSize, resetCallback, (p3.c_2) update,
                                composer2, 3126, 4);
                        // The image is emitted only when loadFailed is false and rememberImage
                        // returned non-null. Otherwise the branch just opens a b0 group with
                        // another key, so both paths reach the same two p(false) calls.
                        if (!(Boolean) loadFailedState.getValue() && image != null) {
                            composer2.b0(1090714592);
                            S.f_2.c(image, null, fillMaxSize, l0.h_2.a, composer2, 25008, 232);
                        } else {
                            composer2.b0(-614995793);
                        }
                        composer2.p(false);
                        composer2.p(false);
                        // shown acts as a flag: null means no app was selected, and unit means the
                        // preview branch ran. The check below picks the placeholder text or an
                        // empty group from it.
                        shown = unit;
                    }
                    if (shown == null) {
                        composer2.b0(1796487792);
                        u.c_2.c(S0.e_2.Y(2131492867, composer2), null, ColorHolder.body, null, 0, false, 0, 0, composer2, 0,
                                1018);
                        composer2.p(false);
                    } else {
                        composer2.b0(1796469099);
                        composer2.p(false);
                    }
                    composer2.p(true);
                    SettingsPadding.spacer(composer2, androidx.compose.foundation.layout.a_2.g(companion, 12f));
                    // selectedApp is read a second time here. The details section follows the
                    // value at this read, not the one used for the preview.
                    AppInfo appInfo2 = (AppInfo) selectedApp.getValue();
                    if (appInfo2 != null) {
                        composer2.b0(911031255);
                        // The title is the j of the a3.g_2 that b3.r_2.t0 returns for titles. If
                        // that result or its j is null, appInfo2.title is used, so a null result
                        // shows appInfo2.title.
                        a3.g_2 firstTitle = (a3.g_2) b3.r_2.t0(appInfo2.titles);
                        String title;
                        if (firstTitle == null || (title = (String) firstTitle.j) == null) {
                            title = appInfo2.title;
                        }
                        u.c_2.c(title, null, ColorHolder.title, null, 2, false, 2, 0, composer2, 1597440, 938);
                        SettingsPadding.spacer(composer2, androidx.compose.foundation.layout.a_2.g(companion, 5f));
                        u.c_2.c(S0.e_2.Y(2131492865, composer2), null,
                                x0.M_2.a(ColorHolder.body, ButtonColors.secondary, 0L, null, null, 0L, null, 0, 0L,
                                        16777214), null, 0, false, 0, 0, composer2, 0, 1018);
                        SettingsPadding.spacer(composer2, androidx.compose.foundation.layout.a_2.g(companion, 12f));
                        String openLabel = S0.e_2.Y(2131493657, composer2);
                        // The focus callback is rebuilt when itemsByKey or appInfo2 change;
                        // focusState is captured but not checked.
                        boolean focusChanged = composer2.h(itemsByKey) | composer2.h(appInfo2);
                        Object onFocus = composer2.P();
                        if (focusChanged || onFocus == empty) {
                            onFocus = new C.SelectionCallback(itemsByKey, appInfo2, focusState, 1);
                            composer2.l0(onFocus);
                        }
                        p3.c_2 onFocusCallback = (p3.c_2) onFocus;
                        // The click callback wraps appInfo2 and this.action with 25 in a
                        // BranchedAction, rebuilt when either reports a change.
                        boolean clickChanged = composer2.h(appInfo2) | composer2.f(this.action);
                        Object onClick = composer2.P();
                        if (clickChanged || onClick == empty) {
                            onClick = new BranchedAction(appInfo2, 25, this.action);
                            composer2.l0(onClick);
                        }
                        HomeScreens.actionButton(openLabel, style, false, onFocusCallback, (p3.a_2) onClick, composer2, 48,
                                4);
                    } else {
                        composer2.b0(843258311);
                    }
                    composer2.p(false);
                    SettingsPadding.spacer(composer2, androidx.compose.foundation.layout.a_2.g(companion, 10f));
                    // The bottom bar callback has no dependencies and is created once, on the pass
                    // where P() yields the marker.
                    Object bottomCallback = composer2.P();
                    if (bottomCallback == empty) {
                        bottomCallback = new SimpleCallback(23);
                        composer2.l0(bottomCallback);
                    }
                    HomeScreens.bottomBar((p3.c_2) bottomCallback, composer2, 6);
                    // These three p(true) calls pair with the e0 calls for panel, row and root, in
                    // that order. The preview box's pair is the p(true) after its placeholder
                    // check.
                    composer2.p(true);
                    composer2.p(true);
                    composer2.p(true);
                }
                // Both the skipped path and the laid-out path return the same unit value.
                return unit;
            }
        }
    }
}
