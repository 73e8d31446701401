package app.player;

import C.c1_2;
import components.Button;
import app.font.IconType;
import app.halo.ui.FilterSelector;
import java.util.Iterator;
import java.util.List;
import util.Closer;
import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.Wallpaper;
import app.wallpaper2.WallpaperKind;

public abstract class SettingsScreenKt {
    public static final float iconSize2;
    public static final float maxWidth;
    public static final List autoSyncAfterEveryActionIds;
    public static final List haloFeatures;
    public static final List categoryIndices;

    public static final boolean isChecked(C.g0_2 state) {
        // Unboxing throws NullPointerException if the state holds null.
        return (Boolean) state.getValue();
    }

    public static final void ChoiceRow(int selected, boolean animate, O.p modifier, K.d_2 content, C.u_2 composer,
            int changed) {
        O.h_2 alignment = O.c_2.i;
        composer.c0(-2019296873);
        int dirty = changed | (composer.d(selected) ? 4 : 2) | (composer.g(animate) ? 32 : 16)
                | (composer.f(modifier) ? 256 : 128);
        C.C0_2 scope;
        BingSwitchContent restart;
        // The second argument is false only when the masked flags equal 0x492. That needs bit 0
        // clear and the "unchanged" bits 2, 16, 128 and 1024 set for all four parameter slots. Any
        // other mix runs the body.
        if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            // Valid selections are 0, 1 and 2, the three pages the loop below walks.
            if (selected < 0 || selected >= 3) {
                // Out-of-range selection: the content is shown once in a plain box.
                composer.b0(-1561041044);
                l0.J_2 measurePolicy = s.i_2.d(alignment, false);
                long keyHash = composer.T;
                // This folds the 64-bit key into an int by XORing its halves. For example,
                // 0x0000000100000002 gives 1 ^ 2 = 3.
                int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
                C.w0_2 localMap = composer.l();
                O.p materialized = O.a_2.b(composer, modifier);
                n0.g_2.g.getClass();
                n0.e_2 factory = n0.f_2.b;
                composer.e0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.o0();
                }
                C.b_2.D(composer, measurePolicy, n0.f_2.f);
                C.b_2.D(composer, localMap, n0.f_2.e);
                n0.d_2 setKeyHash = n0.f_2.g;
                if (composer.S || !q3.j_2.a(composer.P(), compositeKeyHash)) {
                    j1.a_2.r(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                }
                C.b_2.D(composer, materialized, n0.f_2.d);
                content.f(selected, composer, dirty & 0xe | 0x30);
                composer.p(true);
                composer.p(false);
                scope = composer.t();
                if (scope != null) {
                    restart = new BingSwitchContent(selected, animate, modifier, content, changed, 0);
                    scope.d = restart;
                    // This path registers its own restart with variant 0 and returns, so the
                    // variant 1 registration at the end is never reached as well.
                    return;
                }
                return;
            }
            composer.b0(-1587937109);
            composer.p(false);
            Object remembered = composer.P();
            C.c0_2 empty = C.n_2.a;
            C.m0_2 shownIndex = (C.m0_2) (remembered == empty ? A.l_2.x(-1, composer) : remembered);
            Integer selectedKey = selected;
            Boolean animateKey = animate;
            int selectedDirty = dirty & 0xe;
            // The effect is rebuilt when the selected slot reads 4 or the animate slot reads 32,
            // meaning either argument was reported changed. It is also built when nothing is
            // stored yet.
            int effectChanged = ((dirty & 0x70) == 32 ? 1 : 0) | (selectedDirty == 4 ? 1 : 0);
            Object effect = composer.P();
            if (effectChanged != 0 || effect == empty) {
                effect = new DcTvIptvDialogKt(animate, selected, shownIndex, null);
                composer.l0(effect);
            }
            C.b_2.h(selectedKey, animateKey, (p3.e_2) effect, composer);
            // The measure policy depends only on selected, so a change to animate alone reuses the
            // stored one.
            int policyChanged = selectedDirty == 4 ? 1 : 0;
            Object policy = composer.P();
            if (policyChanged != 0 || policy == empty) {
                policy = new IndexMeasurePolicy(selected);
                composer.l0(policy);
            }
            l0.J_2 measurePolicy = (l0.J_2) policy;
            long keyHash = composer.T;
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            C.w0_2 localMap = composer.l();
            O.p materialized = O.a_2.b(composer, modifier);
            n0.g_2.g.getClass();
            n0.e_2 factory = n0.f_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.o0();
            }
            C.b_2.D(composer, measurePolicy, n0.f_2.f);
            C.b_2.D(composer, localMap, n0.f_2.e);
            n0.d_2 setKeyHash = n0.f_2.g;
            if (composer.S || !q3.j_2.a(composer.P(), compositeKeyHash)) {
                j1.a_2.r(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            C.b_2.D(composer, materialized, n0.f_2.d);
            composer.b0(-216824659);
            // Only the selected page and the page still being shown are composed.
            for (int index = 0; index < 3; index++) {
                // Both branches pass the same key to b0 and close with p(false). Each of the three
                // indices therefore makes the same opening call whether or not its page is
                // composed.
                if (index != selected && index != shownIndex.h()) {
                    composer.b0(1841137812);
                    composer.p(false);
                } else {
                    composer.b0(1841137812);
                    composer.Z(-216822499, index);
                    O.p layoutId = androidx.compose.ui.layout.a_2.b(index);
                    l0.J_2 itemPolicy = s.i_2.d(alignment, false);
                    long itemKeyHash = composer.T;
                    int itemCompositeKeyHash = (int) (itemKeyHash ^ itemKeyHash >>> 32);
                    C.w0_2 itemLocalMap = composer.l();
                    O.p itemMaterialized = O.a_2.b(composer, layoutId);
                    n0.g_2.g.getClass();
                    n0.e_2 itemFactory = n0.f_2.b;
                    composer.e0();
                    if (composer.S) {
                        composer.k(itemFactory);
                    } else {
                        composer.o0();
                    }
                    C.b_2.D(composer, itemPolicy, n0.f_2.f);
                    C.b_2.D(composer, itemLocalMap, n0.f_2.e);
                    n0.d_2 itemSetKeyHash = n0.f_2.g;
                    if (composer.S || !q3.j_2.a(composer.P(), itemCompositeKeyHash)) {
                        j1.a_2.r(itemCompositeKeyHash, composer, itemCompositeKeyHash, itemSetKeyHash);
                    }
                    C.b_2.D(composer, itemMaterialized, n0.f_2.d);
                    content.f(index, composer, 48);
                    composer.p(true);
                    composer.p(false);
                    composer.p(false);
                }
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.V();
        }
        scope = composer.t();
        if (scope == null) {
            return;
        }
        restart = new BingSwitchContent(selected, animate, modifier, content, changed, 1);
        scope.d = restart;
    }

    public static final void ChoiceGroup(int selectedOption, T.t_2 firstSetting, T.t_2 selectedFocus,
            T.t_2 phoneFocus, T.t_2 islandFocus, T.t_2 eldersFocus, p3.c_2 onSelect, C.u_2 composer,
            int changed) {
        // downFocus starts as phoneFocus and is reset to it after each item, so it never holds any
        // other requester.
        T.t_2 downFocus = phoneFocus;
        q3.j_2.e(firstSetting, "firstSetting");
        q3.j_2.e(selectedFocus, "selectedFocus");
        q3.j_2.e(phoneFocus, "phoneFocus");
        q3.j_2.e(islandFocus, "islandFocus");
        q3.j_2.e(eldersFocus, "eldersFocus");
        q3.j_2.e(onSelect, "onSelect");
        composer.c0(-1188266270);
        int dirty = changed | (composer.d(selectedOption) ? 4 : 2) | (composer.f(firstSetting) ? 32 : 16)
                | (composer.h(onSelect) ? 1048576 : 524288);
        // This is the same test over seven slots. The flags masked with 0x92493 must equal
        // 0x92492, meaning bits 1, 4, 7, 10, 13, 16 and 19 are set and bit 0 is clear, before the
        // else branch is taken.
        if (composer.S(dirty & 1, (0x92493 & dirty) != 599186)) {
            Object remembered = composer.P();
            C.c0_2 empty = C.n_2.a;
            if (remembered == empty) {
                remembered = C.b_2.u(Boolean.FALSE);
                composer.l0(remembered);
            }
            C.g0_2 hasFocus = (C.g0_2) remembered;
            Object focusCallback = composer.P();
            if (focusCallback == empty) {
                focusCallback = new RecentItemResearch(hasFocus, 0);
                composer.l0(focusCallback);
            }
            p3.c_2 onFocusChanged = (p3.c_2) focusCallback;
            O.m_2 modifierBase = O.m_2.a;
            O.p columnModifier = S0.e_2.f0(androidx.compose.foundation.layout.a_2.s(androidx.compose.foundation.a_2.c(androidx.compose.ui.focus.a_2.c(modifierBase,
                    onFocusChanged)), maxWidth).a(androidx.compose.foundation.layout.a_2.b), S0.e_2.S(composer));
            s.n_2 columnPolicy = s.m_2.a(s.e_2.g(5), O.c_2.t, composer, 6);
            long keyHash = composer.T;
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            C.w0_2 localMap = composer.l();
            O.p materialized = O.a_2.b(composer, columnModifier);
            n0.g_2.g.getClass();
            n0.e_2 factory = n0.f_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.o0();
            }
            C.b_2.D(composer, columnPolicy, n0.f_2.f);
            C.b_2.D(composer, localMap, n0.f_2.e);
            n0.d_2 setKeyHash = n0.f_2.g;
            if (composer.S || !q3.j_2.a(composer.P(), compositeKeyHash)) {
                j1.a_2.r(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            C.b_2.D(composer, materialized, n0.f_2.d);
            boolean highlightElders;
            c1_2 focusState;
            // Option 11 is the elders item. It is highlighted only while hasFocus holds false.
            if (selectedOption == 11 && !(Boolean) hasFocus.getValue()) {
                focusState = hasFocus;
                highlightElders = true;
            } else {
                focusState = hasFocus;
                highlightElders = false;
            }
            T.t_2 eldersRequester;
            // Only the elders item, when selected, receives selectedFocus.
            if (selectedOption == 11) {
                eldersRequester = selectedFocus;
            } else {
                eldersRequester = null;
            }
            int selectedDirty = dirty & 0xe;
            int firstDirty = dirty & 0x70;
            int eldersChanged = (selectedDirty == 4 ? 1 : 0) | (firstDirty == 32 ? 1 : 0);
            Object eldersProperties = composer.P();
            if (eldersChanged != 0 || eldersProperties == empty) {
                eldersProperties = new C.B0_2(phoneFocus, selectedOption, firstSetting, 3);
                composer.l0(eldersProperties);
            }
            O.p eldersModifier = androidx.compose.ui.focus.a_2.a(modifierBase, (p3.c_2) eldersProperties);
            // onSelect occupies bits 18-20. The value 1048576 is bit 20, which is set when
            // h(onSelect) was true at the top.
            int selectDirty = dirty & 0x380000;
            int selectChanged = selectDirty == 1048576 ? 1 : 0;
            Object eldersClick = composer.P();
            if (selectChanged != 0 || eldersClick == empty) {
                eldersClick = new FilterSelector(onSelect, 4);
                composer.l0(eldersClick);
            }
            p3.a_2 onEldersClick = (p3.a_2) eldersClick;
            SettingsItem(2131493488, IconType.Elders, highlightElders, eldersRequester, eldersModifier, false, 0,
                    onEldersClick, composer, 48, 96);
            // The gap below the elders item is iconSize2 minus 10.
            Closer.spacer(composer, androidx.compose.foundation.layout.a_2.f(modifierBase, iconSize2 - 10));
            composer.b0(1347228914);
            Iterator iterator = categoryIndices.iterator();
            while (iterator.hasNext()) {
                int index = ((Number) iterator.next()).intValue();
                // The selected index takes selectedFocus. Otherwise index 10 takes downFocus, and
                // every other index gets no requester.
                T.t_2 itemRequester = selectedOption == index ? selectedFocus : index == 10 ? downFocus : null;
                // Every value in categoryIndices must be a valid index into both
                // autoSyncAfterEveryActionIds and haloFeatures, or get throws
                // IndexOutOfBoundsException.
                int titleId = ((Number) autoSyncAfterEveryActionIds.get(index)).intValue();
                IconType icon = (IconType) haloFeatures.get(index);
                boolean highlighted = selectedOption == index && !(Boolean) focusState.getValue();
                // d(index) is included so the stored properties are rebuilt when this position
                // holds a different index. They are also rebuilt when selectedOption or
                // firstSetting was reported changed.
                boolean propertiesChanged = composer.d(index) | selectedDirty == 4 | firstDirty == 32;
                Object itemProperties = composer.P();
                int itemIndex;
                if (!propertiesChanged && itemProperties != empty) {
                    itemIndex = index;
                } else {
                    itemProperties = new FocusMoveObserver(itemIndex = index, selectedOption, phoneFocus, islandFocus,
                            eldersFocus, firstSetting);
                    composer.l0(itemProperties);
                }
                O.p itemModifier = androidx.compose.ui.focus.a_2.a(modifierBase, (p3.c_2) itemProperties);
                boolean clickChanged = selectDirty == 1048576 | composer.d(itemIndex);
                Object itemClick = composer.P();
                if (clickChanged || itemClick == empty) {
                    itemClick = new IndexedInvoker(onSelect, itemIndex, 1);
                    composer.l0(itemClick);
                }
                SettingsItem(titleId, icon, highlighted, itemRequester, itemModifier, false, 0, (p3.a_2) itemClick,
                        composer, 0, 96);
                downFocus = phoneFocus;
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.V();
        }
        C.C0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new WindowObserver(selectedOption, firstSetting, selectedFocus, phoneFocus, islandFocus,
                    eldersFocus, onSelect, changed);
        }
    }

    public static final void TextCard(String title, String status, T.t_2 focusRequester, O.p modifier,
            boolean enabled, boolean showStatus, boolean showChevron, p3.a_2 action, C.u_2 composer, int changed,
            int defaults) {
        composer.c0(-1762251263);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(status) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(focusRequester) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        O.p currentModifier;
        if (modifierDefault != 0) {
            // Setting both modifier bits also sets bit 10, so a defaulted modifier alone never
            // makes the check below run the body. The same holds for 0x30000, 0x180000 and
            // 0xc00000 on bits 16, 19 and 22.
            dirty |= 0xc00;
            currentModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            currentModifier = modifier;
            dirty |= composer.f(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        int enabledDefault = defaults & 0x20;
        if (enabledDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.g(enabled) ? 131072 : 65536;
        }
        int statusDefault = defaults & 0x40;
        if (statusDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= composer.g(showStatus) ? 1048576 : 524288;
        }
        int chevronDefault = defaults & 0x80;
        if (chevronDefault != 0) {
            dirty |= 0xc00000;
        } else if ((0xc00000 & changed) == 0) {
            dirty |= composer.g(showChevron) ? 8388608 : 4194304;
        }
        int flags = (0x6000000 & changed) == 0 ? dirty | (composer.h(action) ? 67108864 : 33554432) : dirty;
        // The body is skipped only when bits 1, 4, 7, 10, 16, 19, 22 and 25 are set and bit 0 is
        // clear. The default branches above set these bits for defaulted parameters.
        if (composer.S(flags & 1, (flags & 0x2490493) != 38339730)) {
            // Defaults are resolved only inside the body: the modifier becomes O.m_2.a and the
            // three flags become true. The restart below captures these resolved values together
            // with the original changed and defaults.
            if (modifierDefault != 0) {
                currentModifier = O.m_2.a;
            }
            enabled = enabledDefault != 0 ? true : enabled;
            if (statusDefault != 0) {
                showStatus = true;
            }
            if (chevronDefault != 0) {
                showChevron = true;
            }
            // The last flags argument repacks slots for the callee. flags >> 24 & 0xe moves action
            // from bits 25-27 to 1-3, flags >> 9 & 0x380 moves enabled from 16-18 to 7-9, and
            // flags << 3 & 0x1c00 moves focusRequester from 7-9 to 10-12.
            Button.PressableButton(action, androidx.compose.foundation.layout.a_2.d(currentModifier, 1.0F), enabled,
                    focusRequester, 1.0F, null, null, null, false,
                    false, K.j_2.e(-1695410595, new MultiButtonContent(showChevron, enabled, title, status, showStatus),
                            composer), composer,
                    flags >> 24 & 0xe | 0x30006000 | flags >> 9 & 0x380 | flags << 3 & 0x1c00, 480);
        } else {
            composer.V();
        }
        C.C0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new PressableChevronContent(title, status, focusRequester, currentModifier, enabled, showStatus,
                    showChevron, action, changed, defaults);
        }
    }

    public static final void PhotoTile(Wallpaper wallpaper, T.t_2 focusRequester, p3.a_2 source, p3.a_2 action,
            p3.a_2 secondaryAction, C.u_2 composer, int changed) {
        composer.c0(1859211885);
        int dirty = (composer.f(wallpaper) ? 4 : 2) | changed | (composer.f(focusRequester) ? 32 : 16);
        int flags = ((changed & 0x180) == 0 ? dirty | (composer.h(source) ? 256 : 128) : dirty)
                | (composer.h(action) ? 2048 : 1024)
                | (composer.h(secondaryAction) ? 16384 : 8192);
        int isChanged = 1;
        if (composer.S(flags & 1, (flags & 0x2493) != 9362)) {
            AerialWallpaperState state = AerialWallpaperState.INSTANCE;
            String currentId = AerialWallpaperState.currentWallpaperId();
            String id = wallpaper.id;
            String key = wallpaper.id;
            boolean isCurrent = q3.j_2.a(currentId, id);
            WallpaperKind kind;
            int index;
            // Rotating and moving wallpapers follow the shared rotation index.
            if (!q3.j_2.a(key, "photo:bingrotation") && (kind = wallpaper.kind) != WallpaperKind.Live
                    && kind != WallpaperKind.Video) {
                // Tiles other than rotating, live or video ones pin the index to 0. A moving
                // rotation index then leaves their index key unchanged.
                index = 0;
            } else {
                index = AerialWallpaperState.rotationIndex.h();
            }
            List wallpapers = AerialWallpaperState.wallpapers();
            Integer indexKey = index;
            // The producer is recreated only when the wallpaper slot reads 4 or nothing is stored
            // yet.
            int keyChanged = (flags & 0xe) != 4 ? 0 : isChanged;
            Object producer = composer.P();
            if (keyChanged != 0 || producer == C.n_2.a) {
                producer = new WallpaperKeyLambda(wallpaper, null, 0);
                composer.l0(producer);
            }
            C.g0_2 produced = C.b_2.w(key, wallpapers, indexKey, (p3.e_2) producer, composer);
            K.d_2 content = K.j_2.e(66584777, new PlayerModeButton(source, isCurrent, wallpaper, produced), composer);
            int shifted = flags << 6;
            // The flags are repacked the same way. flags >> 9 & 0xe moves action from bits 10-12
            // to 1-3, shifted & 0x1c00 moves focusRequester from 4-6 to 10-12, and shifted &
            // 0x380000 moves secondaryAction from 13-15 to 19-21.
            Button.PressableButton(action, null, false, focusRequester, 1.06F, null, secondaryAction, null, false,
                    false, content, composer,
                    flags >> 9 & 0xe | 0x6000 | shifted & 0x1c00 | shifted & 0x380000, 934);
        } else {
            composer.V();
        }
        C.C0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ContentWrapper(wallpaper, focusRequester, source, action, secondaryAction, changed, 0);
        }
    }
}
