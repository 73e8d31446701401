/*
 * Draws the body of the local saver screen from values captured at construction and picks one of
 * four layouts each time h runs. With showPicker set it builds a layout node holding a section
 * title, a media card for mediaSelection and, only while a LocalMedia is selected, a nested node
 * with its details and a source button driven by an ActionRunner. Without showPicker, showVideo on
 * tab 2 hands off to thirdTabContent. Other tabs get a title from aerialOptions, tabControls and
 * up to two hint cards. With showVideo off, indexedLayout renders an IndexedContent built from the
 * remaining fields.
 */
package app.halo.wallpaper;

import C.O0_2;
import C.c1_2;

import app.frost.Colors;
import app.home.AudienceGroup;
import app.home.ScreenState;
import app.orchard.tv.ui.wallpaper.WallpaperModifiers;
import app.theme.Icon;
import app.wallpaper.ActionRunner;
import app.wallpaper.FlagStateProvider;
import app.wallpaper2.MediaType;
import app.wallpaper2.WallpaperStore;
import island.IslandSettings;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.List;

/**
 * Every field is final and h never assigns one, so any change between calls has to arrive through
 * the C.g0_2 and C.m0_2 state objects it reads or through a new instance.
 */
public final class LocalSaverBody implements p3.e_2 {

    public final boolean showPicker;
    public final O.p modifier;
    public final n.W_2 permissions;
    public final boolean enabled;
    public final boolean showVideo;
    public final C.g0_2 isLoaded;
    public final C.g0_2 mediaSelection;
    public final l.E_2 navController;
    public final T.t_2 painter;
    public final C.g0_2 selectedSeconds;
    /**
     * May be null; when set, TRUE marks tab 1 and FALSE marks tab 0 as the tab that z11 reports to
     * tabControls.
     */
    public final Boolean expectedTab;
    public final A3.B_2 scope;
    public final C.g0_2 selectedIndex;
    public final List sources;
    /**
     * Not read in h itself; it is only forwarded to IndexedContent, as are insets, items, sources
     * and isLoaded.
     */
    public final int mode;
    public final IslandSettings insets;
    public final AudienceGroup selectedItem;
    public final T.t_2 onItemSelected;
    public final Context context;
    public final ScreenState tabs;
    public final List items;
    public final C.m0_2 secondsState;
    public final C.g0_2 pendingSave;
    public final T.t_2 onError;
    public final T.t_2 onDone;
    public final T.t_2 onRefresh;
    public final p3.c_2 onItemClick;
    public final T.t_2 onSettings;

    public final p3.a_2 onBack;
    public final p3.a_2 onClose;
    public final C.g0_2 tabIndex;
    public final p3.c_2 onSelectSeconds;

    public final p3.c_2 onToggle;
    public final p3.c_2 onTabChange;

    /**
     * Arguments are positional and there are six C.g0_2 and six T.t_2 parameters, so swapping two
     * of a kind still compiles but wires the wrong state; note that z5 lands in showVideo, z6 in
     * enabled and contentStyle2 in onSettings.
     */
    public LocalSaverBody(boolean z4,
            O.p modifier,
            n.W_2 permissionState,
            boolean z5,
            boolean z6,
            l.E_2 navController,
            AudienceGroup audienceGroup, C.g0_2 mutableState,
            T.t_2 contentStyle, T.t_2 contentStyle2,
            A3.B_2 coroutineScope, Context context, C.g0_2 mutableState2,
            C.m0_2 intCounter, C.g0_2 mutableState3,
            ScreenState screenState, Boolean bool, C.g0_2 mutableState4,
            C.g0_2 mutableState5, List list,
            T.t_2 contentStyle3, List list2,
            T.t_2 contentStyle4, T.t_2 contentStyle5,
            T.t_2 contentStyle6, int i5, IslandSettings islandSettings,
            p3.a_2 function0, p3.c_2 function1,
            p3.a_2 function02, p3.c_2 function12,
            p3.c_2 function13, p3.c_2 function14,
            C.g0_2 mutableState6) {
        this.showPicker = z4;
        this.modifier = modifier;
        this.permissions = permissionState;
        this.showVideo = z5;
        this.enabled = z6;

        this.navController = navController;
        this.selectedItem = audienceGroup;
        this.mediaSelection = mutableState;
        this.painter = contentStyle;
        this.onSettings = contentStyle2;
        this.scope = coroutineScope;
        this.context = context;
        this.selectedSeconds = mutableState2;
        this.secondsState = intCounter;
        this.tabIndex = mutableState3;
        this.tabs = screenState;
        this.expectedTab = bool;
        this.pendingSave = mutableState4;
        this.selectedIndex = mutableState5;
        this.items = list;
        this.onItemSelected = contentStyle3;
        this.sources = list2;
        this.onDone = contentStyle4;
        this.onError = contentStyle5;
        this.onRefresh = contentStyle6;
        this.mode = i5;
        this.insets = islandSettings;
        this.onBack = function0;
        this.onItemClick = function1;
        this.onClose = function02;
        this.onSelectSeconds = function12;
        this.onToggle = function13;
        this.onTabChange = function14;
        this.isLoaded = mutableState6;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        C.u_2 composerImpl = (C.u_2) obj;
        int intValue = (Integer) obj2;
        O.f_2 start = O.c_2.t;
        boolean z4 = true;
        // Only the low two bits of the flags reach S; when S returns false none of the layouts is
        // built and only V() runs, e.g. flags 2 give (2 & 3) == 2 and a false second argument.
        if (composerImpl.S(intValue & 1, (intValue & 3) != 2)) {
            C.c0_2 empty = C.n_2.a;
            O.m_2 companion = O.m_2.a;
            if (this.showPicker) {
                // Each b0 in this method is later matched by exactly one p(false) and each e0 by
                // one p(true); a branch that is added or removed must keep that pairing, which is
                // why empty else branches still call b0.
                composerImpl.b0(-653691429);
                O.p b0 = WallpaperModifiers.bindState(S0.e_2.h0(this.modifier, this.permissions), this.permissions);
                s.n_2 columnPolicy = s.m_2.a(s.e_2.b, start, composerImpl, 0);
                long hash = composerImpl.T;
                // Folds the 64-bit composerImpl.T into an int by xoring its high and low halves,
                // e.g. T = 0x0000000500000003 gives 3 ^ 5 = 6; the same fold precedes every layout
                // node in these files.
                int E3 = (int) (hash ^ hash >>> 32);
                C.w0_2 l4 = composerImpl.l();
                O.p b02 = O.a_2.b(composerImpl, b0);

                n0.g_2.g.getClass();
                n0.e_2 composeEntryPoint = n0.f_2.b;
                composerImpl.e0();
                // When composerImpl.S is set, composeEntryPoint is passed to k; otherwise o0 runs;
                // the B calls that follow depend on this choice having been made right after e0.
                if (composerImpl.S) {
                    composerImpl.k(composeEntryPoint);
                } else {
                    composerImpl.o0();
                }

                n0.d_2 setMeasurePolicy = n0.f_2.f;
                C.b_2.B(composerImpl, columnPolicy, setMeasurePolicy);

                n0.d_2 setLocals = n0.f_2.e;
                C.b_2.B(composerImpl, l4, setLocals);

                n0.d_2 composeDelegate = n0.f_2.g;
                // The folded key goes to A.l_2.J only when composerImpl.S is set or
                // q3.j_2.a(composerImpl.P(), E3) is false, so an unchanged key skips that call.
                if (composerImpl.S || !q3.j_2.a(composerImpl.P(), E3)) {
                    A.l_2.J(E3, composerImpl, E3, composeDelegate);
                }

                n0.d_2 setModifier = n0.f_2.d;
                C.b_2.B(composerImpl, b02, setModifier);
                LocalSaverComposables.sectionTitle(2131493389, 0, composerImpl);
                c1_2 selection = this.mediaSelection;
                LocalMedia composeState = (LocalMedia) selection.getValue();
                int i5 = Colors.lightBackground;
                O.p cardModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.a(companion,
                        V.L_2.c(1613712240),
                        y.e_2.b(13)), 18);
                // mediaCard is called even when the selection is null and receives that null; only
                // the details node below depends on a value being present.
                LocalMediaViews.mediaCard(composeState, MediaType.Media, cardModifier, composerImpl, 48, 0);
                // mediaSelection is read again here rather than reusing composeState; the details
                // and the source button appear only for a non-null LocalMedia.
                if (((LocalMedia) selection.getValue()) != null) {
                    composerImpl.b0(-1245108235);
                    R2.e_2.c(composerImpl,
                            androidx.compose.foundation.layout.a_2.g(companion, 16));
                    O.p d2 = androidx.compose.foundation.layout.a_2.d(companion, 1.0f);
                    s.O_2 rowPolicy = s.N_2.a(s.e_2.g(14),
                            O.c_2.s,
                            composerImpl, 54);
                    long hash2 = composerImpl.T;
                    int E4 = (int) (hash2 ^ hash2 >>> 32);
                    C.w0_2 l5 = composerImpl.l();
                    O.p b03 = O.a_2.b(composerImpl, d2);

                    composerImpl.e0();
                    if (composerImpl.S) {
                        composerImpl.k(composeEntryPoint);
                    } else {
                        composerImpl.o0();
                    }

                    C.b_2.B(composerImpl, rowPolicy, setMeasurePolicy);

                    C.b_2.B(composerImpl, l5, setLocals);

                    if (composerImpl.S || !q3.j_2.a(composerImpl.P(), E4)) {
                        A.l_2.J(E4, composerImpl, E4, composeDelegate);
                    }

                    C.b_2.B(composerImpl, b03, setModifier);
                    LocalMedia composeState2 = (LocalMedia) selection.getValue();

                    // With fill set to true, the weight lets mediaDetails take the space the
                    // source button leaves in this node.
                    LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0f, true);
                    if (!(1.0f > 0.0d)) {
                        t.a_2.a("invalid weight; must be greater than zero");
                    }
                    LocalMediaViews.mediaDetails(composeState2, layoutWeightElement, composerImpl, 0);

                    String Y = S0.e_2.Y(2131493387,
                            composerImpl);
                    A3.B_2 coroutineScope = this.scope;
                    // The ActionRunner is rebuilt only when composerImpl.h returns true for scope
                    // or for context, or when P() still returns the empty marker C.n_2.a;
                    // otherwise the stored instance is reused. onSettings, selectedSeconds and
                    // secondsState are not checked, so a new onSettings alone keeps the old
                    // runner.
                    boolean h2 = composerImpl.h(coroutineScope);
                    Context context = this.context;
                    boolean h4 = h2 | composerImpl.h(context);
                    Object P2 = composerImpl.P();
                    T.t_2 onSettings = this.onSettings;
                    if (h4 || P2 == empty) {
                        ActionRunner actionRunner = new ActionRunner(onSettings, coroutineScope, this.selectedSeconds,
                                context, this.secondsState, 3);
                        composerImpl.l0(actionRunner);
                        P2 = actionRunner;
                    }
                    // onSettings goes to sourceButton both directly as its sixth argument and
                    // inside the runner, which is passed as the p3.a_2 action.
                    LocalSaverComposables.sourceButton(Y,
                            Icon.Globe, this.painter,
                            true, null, onSettings,
                            null, (p3.a_2) P2, composerImpl,
                            1597872, 168);
                    composerImpl.p(z4);
                } else {
                    // With no selection, b0 is still called under its own key so the p(false)
                    // after the if has a partner on both paths.
                    composerImpl.b0(-1268342363);
                }
                composerImpl.p(false);
                composerImpl.p(z4);
                composerImpl.p(false);
            } else {
                c1_2 tabIndex = this.tabIndex;
                // Tab 2 under showVideo is handled entirely by thirdTabContent and gets none of
                // the title, controls or hints below.
                if (this.showVideo && ((Number) tabIndex.getValue()).intValue() == 2) {
                    composerImpl.b0(-652476725);
                    LocalSaverComposables.thirdTabContent(this.permissions, this.modifier, composerImpl, 0);
                    composerImpl.p(false);
                } else {
                    if (this.showVideo) {
                        composerImpl.b0(-652285300);
                        O.p b04 = WallpaperModifiers.bindState(S0.e_2.h0(this.modifier, this.permissions), this.permissions);
                        s.n_2 columnPolicy = s.m_2.a(s.e_2.b, start, composerImpl, 0);
                        long hash = composerImpl.T;
                        int E5 = (int) (hash ^ hash >>> 32);
                        C.w0_2 l6 = composerImpl.l();
                        O.p b05 = O.a_2.b(composerImpl, b04);

                        n0.g_2.g.getClass();
                        n0.e_2 composeEntryPoint = n0.f_2.b;
                        composerImpl.e0();
                        if (composerImpl.S) {
                            composerImpl.k(composeEntryPoint);
                        } else {
                            composerImpl.o0();
                        }

                        C.b_2.B(composerImpl, columnPolicy, n0.f_2.f);

                        C.b_2.B(composerImpl, l6, n0.f_2.e);

                        n0.d_2 composeDelegate = n0.f_2.g;
                        if (composerImpl.S || !q3.j_2.a(composerImpl.P(), E5)) {
                            A.l_2.J(E5, composerImpl, E5, composeDelegate);
                        }

                        C.b_2.B(composerImpl, b05, n0.f_2.d);
                        // aerialOptions is indexed directly by the tab number, so tabIndex must be
                        // inside its bounds or List.get throws; tab 2 never reaches here while
                        // showVideo is on.
                        LocalSaverComposables.sectionTitle(((Number) LocalSaverComposables.aerialOptions.get(((Number) tabIndex.getValue()).intValue())).intValue(), 0, composerImpl);
                        Integer valueOf = ((Number) tabIndex.getValue()).intValue();
                        O0_2 reader = composerImpl.G;
                        int x4 = reader.g;
                        // Reads the slot at reader.g only when that position is below reader.h,
                        // else uses null; C.w_2.f gets it with tabs and the tab, and a null result
                        // falls back to a new C.W_2 for the same pair before Z is called. The
                        // p(false) right after tabControls closes this Z.
                        Object p4 = x4 < reader.h ? reader.p(reader.b, x4) : null;
                        ScreenState screenState = this.tabs;
                        Object f5 = C.w_2.f(p4, screenState, valueOf);
                        composerImpl.Z(590383962, f5 == null ? new C.W_2(screenState, valueOf) : f5);
                        // z6 marks tab 1 and z10 tab 3; z11 follows expectedTab, e.g. FALSE with
                        // tab 0 gives true, TRUE with tab 0 gives false, and null always gives
                        // false.
                        boolean z6 = ((Number) tabIndex.getValue()).intValue() == 1;
                        boolean z10 = ((Number) tabIndex.getValue()).intValue() == 3;
                        boolean z11 = this.expectedTab != null && ((Number) tabIndex.getValue()).intValue() == (this.expectedTab.booleanValue() ? 1 : 0);
                        C.g0_2 pendingSave = this.pendingSave;
                        // The FlagStateProvider is replaced only when f returns true for
                        // pendingSave or the slot still holds the empty marker; otherwise the
                        // stored instance is reused.
                        boolean changed = composerImpl.f(pendingSave);
                        Object P3 = composerImpl.P();
                        if (changed || P3 == empty) {
                            P3 = new FlagStateProvider(pendingSave, 11);
                            composerImpl.l0(P3);
                        }
                        LocalSaverComposables.tabControls(z6, (p3.a_2) P3,
                                z10, false, z11, this.enabled,
                                composerImpl, 3072);
                        composerImpl.p(false);
                        // The primary hint shows only on tab 0 and only while q3.j_2.a matches
                        // WallpaperStore.selectedSource() against "photos:rotate"; both paths
                        // without a hint use the same b0 key.
                        if (((Number) tabIndex.getValue()).intValue() == 0) {
                            WallpaperStore wallpaperStore = WallpaperStore.INSTANCE;
                            if (q3.j_2.a(WallpaperStore.selectedSource(), "photos:rotate")) {
                                composerImpl.b0(590406208);
                                LocalSaverComposables.hintCard(null, null,
                                        Styles.primaryStyle, composerImpl, 3072, 7);
                            } else {
                                composerImpl.b0(1097678893);
                            }
                        } else {
                            composerImpl.b0(1097678893);
                        }
                        composerImpl.p(false);
                        // The secondary hint needs tab 1 and a true
                        // WallpaperStore.showVideoHint(), so a single tab never shows both hints.
                        if (((Number) tabIndex.getValue()).intValue() != 1 || !WallpaperStore.showVideoHint()) {
                            composerImpl.b0(1097678893);
                        } else {
                            composerImpl.b0(590435959);
                            LocalSaverComposables.hintCard(null, null,
                                    Styles.secondaryStyle, composerImpl, 3072, 7);
                        }
                        composerImpl.p(false);
                        R2.e_2.c(composerImpl,
                                androidx.compose.foundation.layout.a_2.g(companion, 24));
                        composerImpl.p(true);
                        composerImpl.p(false);
                    } else {
                        composerImpl.b0(-649264970);
                        int index = LocalSaverComposables.readIndex(this.selectedIndex);
                        AudienceGroup selectedItem = this.selectedItem;
                        // z12 is true only when enabled is set, navController.c() returns true and
                        // selectedItem is null; any one of these failing gives false.
                        boolean z12 = !this.enabled || !this.navController.c() || selectedItem != null ? false : z4;

                        // Wraps most remaining fields in an IndexedContent, which K.j_2.e
                        // registers under a fixed key before indexedLayout gets it with the index
                        // from readIndex.
                        IndexedContent p12 = new IndexedContent(this.items,
                                this.onItemSelected,
                                this.sources, this.permissions,
                                this.onDone, this.onError,
                                this.onRefresh, selectedItem,
                                this.mode, this.insets,
                                this.onBack, this.onItemClick,
                                this.onClose, this.onSelectSeconds,
                                this.onToggle, this.onTabChange,
                                this.isLoaded);
                        LocalSaverComposables.indexedLayout(index, z12, this.modifier,
                                K.j_2.e(-188795551,
                                        p12, composerImpl),
                                composerImpl, 3072);
                        composerImpl.p(false);
                    }
                }
            }
        } else {
            composerImpl.V();
        }
        return a3.n_2.a;
    }
}
