/*
 * The h method lays out a padded vertical column with a title label, a settings container, an
 * optional empty-list hint, a row holding the link grid, a footer line and an optional thumbnail,
 * all built from the fields set once in the constructor. In compact mode the grid has 3 columns
 * and a 320-wide side panel with a key handler sits beside it; otherwise the grid has 5 columns
 * and there is no panel. The three state holders, linkState, summaryState and resultState, are
 * shared with the grid content, the key handler, the footer and the thumbnail. Each lambda is
 * stored through the composer and rebuilt only when its listed inputs change.
 */
package app.player;

import app.aerial.AerialSupport;
import overlay.DispatchLambda;
import app.font.TextStyles;
import app.ui.FocusLambda;
import app.update2.DeviceHelper;
import app.util.SystemUtilsKt;
import app.wallpaper.StateAccessor;
import app.wallpaper2.Wallpaper;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.AbstractList;
import java.util.List;

// Content of the phone-link screen: section title, item list with its empty hint, the link grid
// with an optional side panel, a footer line and the result dialog.
public final class PhoneLinkScreenContent implements p3.e_2 {
    public final boolean compact;
    public final int count;
    public final List items;
    public final AbstractList links;
    public final v.s_2 shape;
    public final String title;
    public final A3.B_2 onLinkAction;
    public final C.g0_2 linkState;
    public final C.g0_2 summaryState;
    public final C.g0_2 resultState;
    /**
     * Used by the key handler and by the closing effect; a negative value makes that effect key on
     * secondaryItem in compact mode, or null otherwise.
     */
    public final int selectedIndex;
    public final T.t_2 primaryItem;
    public final T.t_2 secondaryItem;

    public PhoneLinkScreenContent(int selectedIndex, T.t_2 primaryItem, T.t_2 secondaryItem, boolean compact, int count, List items, AbstractList links, v.s_2 shape, String title, A3.B_2 onLinkAction, C.g0_2 linkState, C.g0_2 summaryState, C.g0_2 resultState) {
        this.selectedIndex = selectedIndex;
        this.primaryItem = primaryItem;
        this.secondaryItem = secondaryItem;
        this.compact = compact;
        this.count = count;
        this.items = items;
        this.links = links;
        this.shape = shape;
        this.title = title;
        this.onLinkAction = onLinkAction;
        this.linkState = linkState;
        this.summaryState = summaryState;
        this.resultState = resultState;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        C.u_2 composer = (C.u_2) composerArg;
        int changed = (Integer) changedArg;
        // The body runs only when this call returns true; it is given bit 0 of changed and whether
        // its low two bits differ from 2. For example, changed = 2 passes 0 and false. When the
        // call returns false, the else branch calls composer.V() instead.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            SettingsScreenKt.updateWindowParent(0, composer);
            O.p columnModifier = androidx.compose.foundation.layout.a_2.l(
                    AerialSupport.settingsBackground(androidx.compose.foundation.layout.a_2.c, 0), 28, 22);
            s.B_2 vertical = s.e_2.c;
            O.f_2 horizontal = O.c_2.t;
            s.n_2 columnPolicy = s.m_2.a(vertical, horizontal, composer, 0);
            long columnKey = composer.T;
            // Folds the 64-bit key into an int by XOR-ing its high and low halves: key
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int columnKeyHash = (int) (columnKey ^ columnKey >>> 32);
            C.w0_2 columnLocals = composer.l();
            O.p columnMaterialized = O.a_2.b(composer, columnModifier);
            n0.e_2 nodeFactory = n0.f_2.b;
            // Node setup runs e0, then k with the node factory when composer.S is set or o0
            // otherwise. After that, measure policy, locals and modifier are applied through
            // C.b_2.D. The key hash is written only when composer.S is set or the stored value
            // differs. The row and panel below repeat this sequence.
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            n0.d_2 setMeasurePolicy = n0.f_2.f;
            C.b_2.D(composer, columnPolicy, setMeasurePolicy);
            n0.d_2 setCompositionLocals = n0.f_2.e;
            C.b_2.D(composer, columnLocals, setCompositionLocals);
            n0.d_2 setCompositeKeyHash = n0.f_2.g;
            if (composer.S || !q3.j_2.a(composer.P(), columnKeyHash)) {
                j1.a_2.r(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash);
            }
            n0.d_2 setModifier = n0.f_2.d;
            C.b_2.D(composer, columnMaterialized, setModifier);
            boolean compact = this.compact;
            SettingsScreenKt.TitledLabel(compact ? 2131493778 : 2131493777, null, composer, 48);
            List items = this.items;
            boolean hasItems = !items.isEmpty();
            boolean compactChanged = composer.g(compact);
            Object rememberedToggle = composer.P();
            C.c0_2 emptySlot = C.n_2.a;
            // The toggle is rebuilt only when compact changed or the stored value is still the
            // empty slot C.n_2.a, so the same FocusLambda is reused across calls otherwise.
            if (compactChanged || rememberedToggle == emptySlot) {
                rememberedToggle = new FocusLambda(8, compact);
                composer.l0(rememberedToggle);
            }
            p3.c_2 onToggle = (p3.c_2) rememberedToggle;
            SettingsScreenKt.SettingsContainer(count, hasItems, null, null, onToggle, composer, 0, 12);
            boolean noItems = items.isEmpty();
            O.m_2 modifierBase = O.m_2.a;
            // Both branches call b0 with different numbers so the p(false) after them closes
            // either path; only the empty-list path draws the hint at full width with padding 12.
            if (noItems) {
                composer.b0(-2069197431);
                DeviceHelper.drawMessage(s0.e_2.r(compact ? 2131493774 : 2131493773, composer),
                        androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.a_2.d(modifierBase, 1.0F), 12),
                        TextStyles.caption, null, 0, false, 0, 0, composer, 432, 248);
            } else {
                composer.b0(211510582);
            }
            composer.p(false);
            if (!(1.0F > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            O.p rowModifier = androidx.compose.foundation.layout.a_2.d(new LayoutWeightElement(1.0F, true), 1.0F);
            float wideGap = 14;
            s.M_2 rowPolicy = s.L_2.a(s.e_2.g(wideGap), O.c_2.r, composer, 6);
            long rowKey = composer.T;
            int rowKeyHash = (int) (rowKey ^ rowKey >>> 32);
            C.w0_2 rowLocals = composer.l();
            O.p rowMaterialized = O.a_2.b(composer, rowModifier);
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            C.b_2.D(composer, rowPolicy, setMeasurePolicy);
            C.b_2.D(composer, rowLocals, setCompositionLocals);
            if (composer.S || !q3.j_2.a(composer.P(), rowKeyHash)) {
                j1.a_2.r(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
            }
            C.b_2.D(composer, rowMaterialized, setModifier);
            // Column count depends only on compact: 3 columns in compact mode, 5 otherwise.
            v.a_2 columns = new v.a_2(compact ? 3 : 5);
            if (!(1.0F > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            // The weight is capped at Float.MAX_VALUE, which leaves 1.0 unchanged here.
            n0.X_2 gridWeight = new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, true);
            FillElement fillHeight = androidx.compose.foundation.layout.a_2.b;
            O.p gridModifier = gridWeight.a(fillHeight);
            float narrowGap = 8;
            s.c_2 narrowSpacing = s.e_2.g(narrowGap);
            s.c_2 wideSpacing = s.e_2.g(wideGap);
            // Padding of 8 on all four sides; the wide gap of 14 and the narrow gap of 8 are
            // passed to the grid call below.
            s.I_2 contentPadding = new s.I_2(narrowGap, narrowGap, narrowGap, narrowGap);
            AbstractList links = this.links;
            boolean linksChanged = composer.h(links);
            String title = this.title;
            // Grid content is rebuilt only when links, title or compact change. primaryItem and
            // the three state holders are captured at that moment and are not part of this check.
            boolean contentChanged = linksChanged | composer.f(title) | composer.g(compact);
            Object rememberedContent = composer.P();
            T.t_2 primaryItem = this.primaryItem;
            C.g0_2 linkState = this.linkState;
            C.g0_2 summaryState = this.summaryState;
            C.g0_2 resultState = this.resultState;
            if (contentChanged || rememberedContent == emptySlot) {
                rememberedContent = new PhoneLinkGridContent(links, title, primaryItem, compact, linkState, summaryState, resultState);
                composer.l0(rememberedContent);
            }
            p3.c_2 gridContent = (p3.c_2) rememberedContent;
            // The shape field is passed to the grid and to the key handler, and a change to it
            // also forces the handler to be rebuilt.
            v.s_2 gridState = shape;
            t0.k_2.a(columns, gridModifier, gridState, contentPadding, wideSpacing, narrowSpacing, null, false, null, gridContent, composer, 1772544, 912);
            int selectedIndex = this.selectedIndex;
            T.t_2 secondaryItem = this.secondaryItem;
            // Only compact mode builds the side panel; the else branch's b0 keeps the closing
            // p(false) balanced.
            if (compact) {
                composer.b0(1121813566);
                // The panel is 320 wide and fills the row's height, sitting beside the weighted
                // grid.
                O.p panelModifier = androidx.compose.foundation.layout.a_2.s(modifierBase, 320).a(fillHeight);
                A3.B_2 scope = this.onLinkAction;
                // The handler is rebuilt when selectedIndex, onLinkAction or the shape value
                // changes. It shares linkState and primaryItem with the grid content.
                boolean handlerChanged = composer.d(selectedIndex) | composer.h(scope) | composer.f(gridState);
                Object rememberedHandler = composer.P();
                if (handlerChanged || rememberedHandler == emptySlot) {
                    rememberedHandler = new PhoneLinkKeyHandler(selectedIndex, scope, linkState, gridState, primaryItem);
                    composer.l0(rememberedHandler);
                }
                O.p panelKeyModifier = S0.e_2.f0(androidx.compose.ui.input.key.a_2.b(panelModifier, (p3.c_2) rememberedHandler), S0.e_2.S(composer));
                s.n_2 panelPolicy = s.m_2.a(vertical, horizontal, composer, 0);
                long panelKey = composer.T;
                int panelKeyHash = (int) (panelKey ^ panelKey >>> 32);
                C.w0_2 panelLocals = composer.l();
                O.p panelMaterialized = O.a_2.b(composer, panelKeyModifier);
                composer.e0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                C.b_2.D(composer, panelPolicy, setMeasurePolicy);
                C.b_2.D(composer, panelLocals, setCompositionLocals);
                if (composer.S || !q3.j_2.a(composer.P(), panelKeyHash)) {
                    j1.a_2.r(panelKeyHash, composer, panelKeyHash, setCompositeKeyHash);
                }
                C.b_2.D(composer, panelMaterialized, setModifier);
                // Provides null for SettingsScreenKt.panelLocal while the panel body, built from
                // secondaryItem, is composed.
                C.b_2.a(SettingsScreenKt.panelLocal.a(null), K.j_2.e(996723201, new DispatchLambda(8, secondaryItem), composer), composer, 56);
                composer.p(true);
            } else {
                composer.b0(347047698);
            }
            composer.p(false);
            composer.p(true);
            // The footer is drawn only when links is non-empty. Its text is built from the current
            // summaryState value and a string resource, with "  ·  " passed as the separator, and
            // it has a top padding of narrowGap.
            if (!links.isEmpty()) {
                composer.b0(-2069073474);
                DeviceHelper.drawMessage(b3.r_2.u0(b3.n_2.a0(new String[]{(String) summaryState.getValue(), s0.e_2.r(2131493776, composer)}),
                        "  \u00b7  ", null, null, null, 62),
                        androidx.compose.foundation.layout.a_2.o(modifierBase, 0.0F, narrowGap, 0.0F, 0.0F, 13), TextStyles.footnote, null, 0,
                        false, 0, 0, composer, 432, 248);
            } else {
                composer.b0(211510582);
            }
            composer.p(false);
            composer.p(true);
            // A non-null value in resultState shows the thumbnail; null shows nothing.
            Wallpaper result = (Wallpaper) resultState.getValue();
            if (result == null) {
                composer.b0(1437218780);
            } else {
                composer.b0(1437218781);
                Object rememberedDismiss = composer.P();
                // The dismiss accessor has no change check, so it is created once and then reused
                // for as long as it stays stored.
                if (rememberedDismiss == emptySlot) {
                    rememberedDismiss = new StateAccessor(resultState, 3);
                    composer.l0(rememberedDismiss);
                }
                SettingsScreenKt.PhotoThumbnail(result, (p3.a_2) rememberedDismiss, composer, 48);
            }
            composer.p(false);
            // The effect key is chosen in order: primaryItem when selectedIndex >= 0; otherwise
            // secondaryItem in compact mode; otherwise null. For example, selectedIndex -1 with
            // compact true keys on secondaryItem.
            SystemUtilsKt.rememberEffect(selectedIndex >= 0 ? primaryItem : compact ? secondaryItem : null, null, composer, 0, 2);
        } else {
            composer.V();
        }
        // Both the composed branch and the skipped branch return the same a3.n_2.a value.
        return a3.n_2.a;
    }
}
