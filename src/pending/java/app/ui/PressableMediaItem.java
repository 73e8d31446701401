/*
 * Composes the content of a pressable media tile inside an outer box. A clipped row, sized from
 * size, gets a custom draw from ButtonClickListener and a border whose width and colour follow the
 * glass enabled state. The row holds an icon box, a weighted label, an optional subtitle and a
 * trailing playback indicator or chevron. Below the row, a track panel is drawn only when the
 * session token equals otherToken, the item is selectable, and both track and title exist. Each
 * node follows the same sequence: open, set policy, locals, key hash and modifier, then close.
 */
package app.ui;

import C.c1_2;

import android.media.session.MediaSession;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.aerial.uhd.GlassEnabledState;
import app.font.GlyphIconsKt;
import app.font.IconType;
import app.font.TextStyles;
import app.update2.DeviceHelper;
import app.util.SystemUtilsKt;

public final class PressableMediaItem implements p3.g_2 {

    /**
     * Packs two floats: the high 32 bits are passed to a_2.s and the low 32 bits to a_2.f when
     * sizing the row.
     */
    public final long size;
    public final y.d_2 shape;
    public final IslandSurface surface;
    public final c1_2 bounds;
    public final MediaSession.Token sessionToken;
    public final MediaSession.Token otherToken;
    public final boolean isSelectable;
    public final IslandTrack mediaInfo;
    public final String title;
    public final Renderer icon;
    public final float padding;
    public final String label;
    public final String subtitle;
    public final boolean hasChevron;
    public final boolean showArrow;
    /**
     * When set, this bitmap replaces the glyph icon.
     */
    public final V.h_2 badge;
    /**
     * Used as the icon size, not as a layout weight.
     */
    public final float weight;
    /**
     * Used as the glyph drawn when badge is null.
     */
    public final IconType colorScheme;
    public final C.g0_2 stateFlow;

    public PressableMediaItem(long size, y.d_2 shape, IslandSurface surface, c1_2 bounds, MediaSession.Token sessionToken, MediaSession.Token otherToken, boolean isSelectable, IslandTrack mediaInfo, String title, Renderer icon, float padding, String label, String subtitle, boolean hasChevron, boolean showArrow, V.h_2 badge, float weight, IconType colorScheme, C.g0_2 stateFlow) {
        this.size = size;
        this.shape = shape;
        this.surface = surface;
        this.bounds = bounds;
        this.sessionToken = sessionToken;
        this.otherToken = otherToken;
        this.isSelectable = isSelectable;
        this.mediaInfo = mediaInfo;
        this.title = title;
        this.icon = icon;
        this.padding = padding;
        this.label = label;
        this.subtitle = subtitle;
        this.hasChevron = hasChevron;
        this.showArrow = showArrow;
        this.badge = badge;
        this.weight = weight;
        this.colorScheme = colorScheme;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object j(Object scopeArg, Object stateArg, Object composerArg, Object changedArg) {
        s.k_2 boxScope = (s.k_2) scopeArg;
        GlassEnabledState glassEnabledState = (GlassEnabledState) stateArg;
        C.u_2 composer = (C.u_2) composerArg;
        q3.j_2.e(boxScope, "$this$Pressable");
        q3.j_2.e(glassEnabledState, "state");
        // All text and icons share this colour, a fixed ARGB value while enabled and V.u_2.c
        // otherwise.
        long contentColor = glassEnabledState.getEnabled() ? V.M_2.d(4279837489L) : V.u_2.c;
        l0.J_2 outerPolicy = s.i_2.d(O.c_2.i, false);
        long outerKeyHash = composer.T;
        // Folds the 64-bit key into an int by xoring its high and low halves, as is done again for
        // each nested node.
        int outerHash = (int) (outerKeyHash ^ outerKeyHash >>> 32);
        C.w0_2 outerLocals = composer.l();
        O.m_2 modifierCompanion = O.m_2.a;
        O.p outerModifier = O.a_2.b(composer, modifierCompanion);
        n0.g_2.g.getClass();
        n0.e_2 nodeFactory = n0.f_2.b;
        composer.e0();
        // While composer.S is set, a node is created from nodeFactory; otherwise o0 is called for
        // the existing node.
        if (composer.S) {
            composer.k(nodeFactory);
        } else {
            composer.o0();
        }
        n0.d_2 setMeasurePolicy = n0.f_2.f;
        C.b_2.D(composer, outerPolicy, setMeasurePolicy);
        n0.d_2 setLocals = n0.f_2.e;
        C.b_2.D(composer, outerLocals, setLocals);
        n0.d_2 setKeyHash = n0.f_2.g;
        // The key hash is written on that path, or when the stored value differs.
        if (composer.S || !q3.j_2.a(composer.P(), outerHash)) {
            j1.a_2.r(outerHash, composer, outerHash, setKeyHash);
        }
        n0.d_2 setModifier = n0.f_2.d;
        C.b_2.D(composer, outerModifier, setModifier);
        long itemSize = this.size;
        // Unpacks size: a value whose high half holds the bits of 48f and whose low half holds
        // those of 32f yields 48 and 32.
        O.p sizedModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.a_2.s(modifierCompanion,
                Float.intBitsToFloat((int) (itemSize >> 32))), Float.intBitsToFloat((int) (itemSize & 0xffffffffL)));
        y.d_2 itemShape = this.shape;
        O.p clippedModifier = S.f_2.i(sizedModifier, itemShape);
        boolean enabled = glassEnabledState.getEnabled();
        q3.j_2.e(clippedModifier, "<this>");
        IslandSurface islandSurface = this.surface;
        q3.j_2.e(islandSurface, "surface");
        c1_2 boundsState = this.bounds;
        q3.j_2.e(boundsState, "bounds");
        // Border width is 2 when enabled and 1 otherwise, with its colour switched on the same
        // flag.
        O.p borderedModifier = R2.e_2.h(androidx.compose.ui.draw.a_2.b(clippedModifier, new ButtonClickListener(0, islandSurface, boundsState, enabled)), glassEnabledState.getEnabled() ? (float) 2 : 1,
                glassEnabledState.getEnabled() ? V.M_2.d(4286171391L) : V.M_2.c(1358954495), itemShape);
        float smallSpacing = 5;
        O.p rowModifier = androidx.compose.foundation.layout.a_2.l(borderedModifier, 10.0f, smallSpacing);
        O.g_2 verticalCenter = O.c_2.s;
        s.M_2 rowPolicy = s.L_2.a(s.e_2.g(7.0f), verticalCenter, composer, 54);
        long rowKeyHash = composer.T;
        int rowHash = (int) (rowKeyHash ^ rowKeyHash >>> 32);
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
            j1.a_2.r(rowHash, composer, rowHash, setKeyHash);
        }
        C.b_2.D(composer, rowMaterialized, setModifier);
        O.p iconBoxModifier = androidx.compose.foundation.layout.a_2.q(modifierCompanion, padding);
        l0.J_2 iconBoxPolicy = s.i_2.d(O.c_2.m, false);
        long iconKeyHash = composer.T;
        int iconHash = (int) (iconKeyHash ^ iconKeyHash >>> 32);
        C.w0_2 iconLocals = composer.l();
        O.p iconMaterialized = O.a_2.b(composer, iconBoxModifier);
        composer.e0();
        if (composer.S) {
            composer.k(nodeFactory);
        } else {
            composer.o0();
        }
        C.b_2.D(composer, iconBoxPolicy, setMeasurePolicy);
        C.b_2.D(composer, iconLocals, setLocals);
        if (composer.S || !q3.j_2.a(composer.P(), iconHash)) {
            j1.a_2.r(iconHash, composer, iconHash, setKeyHash);
        }
        C.b_2.D(composer, iconMaterialized, setModifier);
        V.h_2 bitmap = this.badge;
        float iconSizeValue = this.weight;
        if (bitmap != null) {
            // Each branch opens its group with a distinct key and closes it with p(false).
            composer.b0(1537885792);
            S.f_2.c(bitmap, null, S.f_2.i(androidx.compose.foundation.layout.a_2.q(modifierCompanion, iconSizeValue), y.e_2.b(smallSpacing)), l0.h_2.a, composer,
                    24624, 232);
            composer.p(false);
        } else {
            composer.b0(1537890141);
            I0.f_2 maxIconSize = new I0.f_2(17);
            I0.f_2 requestedIconSize = new I0.f_2(iconSizeValue);
            // Caps the icon at 17: a weight of 24 gives 17 and a weight of 12 gives 12, going by
            // I0.f_2's compareTo.
            I0.f_2 iconSize = maxIconSize.compareTo(requestedIconSize) > 0 ? requestedIconSize : maxIconSize;
            GlyphIconsKt.GlyphIcon(colorScheme, contentColor, iconSize.i, null, 0.0f, false, composer, 0, 56);
            composer.p(false);
        }
        // Closes the icon box.
        composer.p(true);
        // 1.0f is always greater than zero, so this check never fires.
        if (!(1.0f > 0.0)) {
            t.a_2.a("invalid weight; must be greater than zero");
        }
        // Gives the label weight 1 with fill, so it takes the row width left after the icon and
        // the trailing part.
        LayoutWeightElement weightElement = new LayoutWeightElement(1.0f, true);
        x0.M_2 textStyle = x0.M_2.a(TextStyles.caption, contentColor, 0L, null, null, 0L, null, 0, 0L, 16777214);
        DeviceHelper.drawMessage(this.label, weightElement, textStyle, null, 2, false, 0, 0, composer, 24576, 232);
        String subtitleText = this.subtitle;
        // A null subtitle still opens an empty group, so that p(false) below always has a group to
        // close.
        if (subtitleText == null) {
            composer.b0(-1922704357);
        } else {
            composer.b0(-1922704356);
            DeviceHelper.drawMessage(subtitleText, null, x0.M_2.a(TextStyles.footnote, contentColor, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0, composer, 0, 250);
        }
        composer.p(false);
        IslandTrack islandTrack = this.mediaInfo;
        // hasChevron selects the playback indicator, not an arrow; the indicator is playing only
        // for a non-null track with playing set. showArrow selects the chevron.
        if (hasChevron) {
            composer.b0(-893303914);
            DeviceHelper.drawPlaybackIndicator(0, contentColor, composer, islandTrack != null && islandTrack.playing);
            composer.p(false);
        } else {
            if (showArrow) {
                composer.b0(-893301285);
                GlyphIconsKt.GlyphIcon(IconType.ChevronRight, contentColor, 13.0f, null, 0.0f, false, composer, 390, 56);
            } else {
                // With neither flag set, only an empty group is opened.
                composer.b0(-1935055624);
            }
            composer.p(false);
        }
        // Closes the row; the track panel below sits in the outer box.
        composer.p(true);
        MediaSession.Token token = this.sessionToken;
        String titleText;
        // titleText is assigned inside the condition, so the panel branch only runs with a
        // non-null title.
        if (token != null && token.equals(this.otherToken) && this.isSelectable && islandTrack != null && (titleText = this.title) != null) {
            composer.b0(-557020612);
            V.h_2 artwork = (V.h_2) this.stateFlow.getValue();
            Renderer renderer = this.icon;
            // The RendererAction is rebuilt only when renderer changes or the slot is empty;
            // otherwise it is reused from the slot.
            boolean changed = composer.h(renderer);
            Object action = composer.P();
            if (changed || action == C.n_2.a) {
                action = new RendererAction(renderer, 0);
                composer.l0(action);
            }
            SystemUtilsKt.drawTrackPanel(islandTrack, artwork, titleText, (p3.a_2) action, composer, 0);
        } else {
            composer.b0(-569701348);
        }
        composer.p(false);
        // Closes the outer box opened at the top.
        composer.p(true);
        return a3.n_2.a;
    }
}
