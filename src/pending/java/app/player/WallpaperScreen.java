package app.player;

import app.common.GapKt;
import app.halo.ui.FilterSelector;
import app.launcher.Category;
import app.launcher.FlagPage;
import app.orchard.tv.ui.wallpaper.BringIntoViewKt;
import app.theme.ThemeDefaults;
import app.ui.IslandSettings;
import app.wallpaper.StateAccessor;
import app.wallpaper2.Tab;
import java.util.List;

/**
 * Picks one layout per call, with a fixed priority. A placeholder comes first. A non-null
 * imageSource comes next. Then, when hasState is set, selected page 2 gives the split row and any
 * other value gives the sources section. Without state, the choice row is shown.
 */
public final class WallpaperScreen implements p3.e_2 {
    public final boolean isPlaceholder;
    public final O.p modifier;
    public final n.V_2 shape;
    public final PhoneLink caption;
    public final int index;
    public final T.t_2 focus;
    public final p3.c_2 onClick;
    public final p3.c_2 onSelect;
    public final C.g0_2 selectedPage$delegate;
    public final Tab imageSource;
    public final FlagPage pageKey;
    public final Boolean forcedValue;
    public final boolean hasState;
    public final C.g0_2 visibleState$delegate;
    public final C.m0_2 lazyListState;
    public final T.t_2 focusRequester;
    public final List items;
    public final T.t_2 headerFocus;
    public final List actions;
    public final T.t_2 topFocus;
    public final T.t_2 leftFocus;
    public final T.t_2 rightFocus;
    public final boolean enabled;
    public final int count;
    public final l.E_2 overscroll;
    public final IslandSettings colors;
    public final p3.a_2 onBack;
    public final p3.c_2 onPageChange;
    public final p3.a_2 onRefresh;
    public final p3.c_2 onItemClick;
    public final Category pageType;

    public WallpaperScreen(boolean isPlaceholder, O.p modifier, n.V_2 shape, Tab imageSource, boolean hasState, T.t_2 focusRequester, boolean enabled, l.E_2 overscroll, Category pageType, PhoneLink caption, int index, T.t_2 focus, p3.c_2 onClick, p3.c_2 onSelect, C.g0_2 selectedPage$delegate, FlagPage pageKey, Boolean forcedValue, C.g0_2 visibleState$delegate, C.m0_2 lazyListState, List items, T.t_2 headerFocus, List actions, T.t_2 topFocus, T.t_2 leftFocus, T.t_2 rightFocus, int count, IslandSettings colors, p3.a_2 onBack, p3.c_2 onPageChange, p3.a_2 onRefresh, p3.c_2 onItemClick) {
        this.isPlaceholder = isPlaceholder;
        this.modifier = modifier;
        this.shape = shape;
        this.imageSource = imageSource;
        this.hasState = hasState;
        this.focusRequester = focusRequester;
        this.enabled = enabled;
        this.overscroll = overscroll;
        this.pageType = pageType;
        this.caption = caption;
        this.index = index;
        this.focus = focus;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.selectedPage$delegate = selectedPage$delegate;
        this.pageKey = pageKey;
        this.forcedValue = forcedValue;
        this.visibleState$delegate = visibleState$delegate;
        this.lazyListState = lazyListState;
        this.items = items;
        this.headerFocus = headerFocus;
        this.actions = actions;
        this.topFocus = topFocus;
        this.leftFocus = leftFocus;
        this.rightFocus = rightFocus;
        this.count = count;
        this.colors = colors;
        this.onBack = onBack;
        this.onPageChange = onPageChange;
        this.onRefresh = onRefresh;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        C.u_2 composer = (C.u_2) obj;
        int intValue = (Integer) obj2;
        O.f_2 alignment2 = O.c_2.t;
        // The body runs only when this gate passes. The gate gets the low bit of intValue and
        // whether the two low bits differ from 2. Otherwise composer.V() is called and nothing is
        // emitted.
        if (composer.S(intValue & 1, (intValue & 3) != 2)) {
            if (this.isPlaceholder) {
                composer.b0(1496206214);
                O.p bringIntoView = BringIntoViewKt.bringIntoView(S0.e_2.f0(this.modifier, this.shape), this.shape);
                s.n_2 measure = s.m_2.a(s.e_2.c, alignment2, composer, 0);
                long j = composer.T;
                // Folds the 64-bit composer.T into an int by XOR of its high and low halves. For
                // example, 0x0000000100000002 gives 1 ^ 2 = 3.
                int i = (int) (j ^ (j >>> 32));
                C.w0_2 currentCompositionLocalMap = composer.l();
                O.p composed = O.a_2.b(composer, bringIntoView);
                n0.g_2.g.getClass();
                n0.e_2 nodeFactory = n0.f_2.b;
                // Emit the layout node that hosts the content.
                composer.e0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                C.b_2.D(composer, measure, n0.f_2.f);
                C.b_2.D(composer, currentCompositionLocalMap, n0.f_2.e);
                n0.d_2 nodeUpdater = n0.f_2.g;
                // nodeUpdater gets the folded value when composer.S is set or when the stored
                // value no longer equals i.
                if (composer.S || !q3.j_2.a(composer.P(), i)) {
                    j1.a_2.r(i, composer, i, nodeUpdater);
                }
                C.b_2.D(composer, composed, n0.f_2.d);
                boolean changed = composer.f(this.onSelect);
                Object rememberedValue = composer.P();
                // A new FilterSelector is built only when onSelect changed or the slot holds the
                // C.n_2.a sentinel. Otherwise the stored instance is reused.
                if (changed || rememberedValue == C.n_2.a) {
                    rememberedValue = new FilterSelector(this.onSelect, 3);
                    composer.l0(rememberedValue);
                }
                SettingsScreenKt.SettingsContent(this.caption, this.index, this.focus, this.onClick, (p3.a_2) rememberedValue, composer, 384);
                // Every branch closes with p(false) once for each b0 or Z it opened. Branches that
                // called e0 first close with p(true). The calls must stay in reverse order of the
                // opening calls.
                composer.p(true);
                composer.p(false);
            } else {
                Tab imageSource = this.imageSource;
                if (imageSource != null) {
                    composer.b0(1496218328);
                    O.p bringIntoView3 = BringIntoViewKt.bringIntoView(S0.e_2.f0(this.modifier, this.shape), this.shape);
                    s.n_2 measure3 = s.m_2.a(s.e_2.c, alignment2, composer, 0);
                    long j3 = composer.T;
                    int i3 = (int) (j3 ^ (j3 >>> 32));
                    C.w0_2 currentCompositionLocalMap3 = composer.l();
                    O.p composed3 = O.a_2.b(composer, bringIntoView3);
                    n0.g_2.g.getClass();
                    n0.e_2 nodeFactory3 = n0.f_2.b;
                    composer.e0();
                    if (composer.S) {
                        composer.k(nodeFactory3);
                    } else {
                        composer.o0();
                    }
                    C.b_2.D(composer, measure3, n0.f_2.f);
                    C.b_2.D(composer, currentCompositionLocalMap3, n0.f_2.e);
                    n0.d_2 nodeUpdater3 = n0.f_2.g;
                    if (composer.S || !q3.j_2.a(composer.P(), i3)) {
                        j1.a_2.r(i3, composer, i3, nodeUpdater3);
                    }
                    C.b_2.D(composer, composed3, n0.f_2.d);
                    int themeMode = ThemeDefaults.mode;
                    long background = V.M_2.c(-2010105264);
                    y.d_2 cornerShape = y.e_2.b(13);
                    O.m_2 modifierCompanion = O.m_2.a;
                    TabDetailsKt.TabDetails(this.caption, imageSource,
                            androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.a(modifierCompanion, background, cornerShape), 18),
                            this.index, composer, 0, 0);
                    // The null-caption arm still opens a group, under its own key. Both arms
                    // therefore leave one group open, and the single p(false) below closes either
                    // one.
                    if (this.caption != null) {
                        composer.b0(-837829955);
                        GapKt.Gap(composer, androidx.compose.foundation.layout.a_2.f(modifierCompanion, 16));
                        TabDetailsKt.CaptionDetails(this.caption, androidx.compose.foundation.layout.a_2.d(modifierCompanion, 1.0F), composer, 48);
                    } else {
                        composer.b0(-855832213);
                    }
                    composer.p(false);
                    composer.p(true);
                    composer.p(false);
                } else {
                    C.c1_2 mutableIntState = this.selectedPage$delegate;
                    // The selected value is read from the state on each check. Only the value 2
                    // with hasState set leads to SplitSettingsRow.
                    if (this.hasState && ((Number) mutableIntState.getValue()).intValue() == 2) {
                        composer.b0(1496240959);
                        SettingsScreenKt.SplitSettingsRow(this.shape, this.modifier, this.focusRequester, composer, 384);
                        composer.p(false);
                    } else {
                        boolean enabled = this.enabled;
                        if (this.hasState) {
                            composer.b0(1496244903);
                            O.p bringIntoView2 = BringIntoViewKt.bringIntoView(S0.e_2.f0(this.modifier, this.shape), this.shape);
                            s.n_2 measure2 = s.m_2.a(s.e_2.c, alignment2, composer, 0);
                            long j2 = composer.T;
                            int i2 = (int) (j2 ^ (j2 >>> 32));
                            C.w0_2 currentCompositionLocalMap2 = composer.l();
                            O.p composed2 = O.a_2.b(composer, bringIntoView2);
                            n0.g_2.g.getClass();
                            n0.e_2 nodeFactory2 = n0.f_2.b;
                            composer.e0();
                            if (composer.S) {
                                composer.k(nodeFactory2);
                            } else {
                                composer.o0();
                            }
                            C.b_2.D(composer, measure2, n0.f_2.f);
                            C.b_2.D(composer, currentCompositionLocalMap2, n0.f_2.e);
                            n0.d_2 nodeUpdater2 = n0.f_2.g;
                            if (composer.S || !q3.j_2.a(composer.P(), i2)) {
                                j1.a_2.r(i2, composer, i2, nodeUpdater2);
                            }
                            C.b_2.D(composer, composed2, n0.f_2.d);
                            Integer valueOf = ((Number) mutableIntState.getValue()).intValue();
                            // Movable group keyed by the page key and the selected value.
                            C.O0_2 slotReader = composer.G;
                            int group = slotReader.g;
                            Object groupKey = group < slotReader.h ? slotReader.p(slotReader.b, group) : null;
                            FlagPage flagPage = this.pageKey;
                            Object joinedKey = C.w_2.f(groupKey, flagPage, valueOf);
                            // Changing pageKey or the selected value gives a different key, so the
                            // content below is keyed anew. When C.w_2.f returns null, a fresh
                            // C.W_2 pair of both values is used as the key.
                            composer.Z(-1115192246, joinedKey == null ? new C.W_2(flagPage, valueOf) : joinedKey);
                            // z4 is true only for selected value 1, and z5 only for value 3.
                            boolean z4 = ((Number) mutableIntState.getValue()).intValue() == 1;
                            boolean z5 = ((Number) mutableIntState.getValue()).intValue() == 3;
                            Boolean bool = this.forcedValue;
                            // A null forcedValue makes z6 false. true matches selected value 1 and
                            // false matches 0. For example, forcedValue false with value 0 gives
                            // true.
                            boolean z6 = bool != null && ((Number) mutableIntState.getValue()).intValue() == (bool.booleanValue() ? 1 : 0);
                            C.g0_2 visibleState = this.visibleState$delegate;
                            boolean changed3 = composer.f(visibleState);
                            Object rememberedValue3 = composer.P();
                            if (changed3 || rememberedValue3 == C.n_2.a) {
                                rememberedValue3 = new StateAccessor(visibleState, 6);
                                composer.l0(rememberedValue3);
                            }
                            SettingsScreenKt.SourcesSection(z4, (p3.a_2) rememberedValue3, z5, false, z6, enabled, composer, 3072);
                            composer.p(false);
                            composer.p(true);
                            composer.p(false);
                        } else {
                            composer.b0(1496272537);
                            int selectedIndex = this.lazyListState.h();
                            Category category = this.pageType;
                            // The second argument is true only when enabled is set, overscroll.a()
                            // is true and pageType is null. TabRowContent arguments are
                            // positional: count becomes its index, onClick its onItemClick,
                            // onItemClick its onLongClick and onSelect its onScroll.
                            SettingsScreenKt.ChoiceRow(selectedIndex, enabled && this.overscroll.a() && category == null, this.modifier, K.j_2.e(1742223076, new TabRowContent(this.items, this.headerFocus, this.actions, this.shape, this.topFocus, this.leftFocus, this.rightFocus, category, this.count, this.colors, this.onBack, this.onPageChange, this.onRefresh, this.onClick, this.onItemClick, this.onSelect), composer), composer, 3072);
                            composer.p(false);
                        }
                    }
                }
            }
        } else {
            composer.V();
        }
        return a3.n_2.a;
    }
}
