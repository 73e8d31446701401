package app.ui;


import android.media.session.MediaSession;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.aerial.uhd.GlassEnabledState;
import app.font.GlyphIconsKt;
import app.font.IconType;
import app.font.TextStyles;
import app.update2.DeviceHelper;
import app.util.SystemUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/**
 * Pressable tile body: an outer box holding a bordered row (icon, label and subtitle, trailing
 * indicator), plus a track panel when both session tokens match.
 */
public final class PressableMediaItem implements Function4 {

    public final long size;
    public final y.d_2 shape;
    public final IslandSurface surface;
    public final MutableState bounds;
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
    public final V.h_2 badge;
    public final float weight;
    public final IconType colorScheme;
    public final MutableState stateFlow;

    public PressableMediaItem(long size, y.d_2 shape, IslandSurface surface, MutableState bounds, MediaSession.Token sessionToken, MediaSession.Token otherToken, boolean isSelectable, IslandTrack mediaInfo, String title, Renderer icon, float padding, String label, String subtitle, boolean hasChevron, boolean showArrow, V.h_2 badge, float weight, IconType colorScheme, MutableState stateFlow) {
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
    public final Object invoke(Object scopeArg, Object stateArg, Object composerArg, Object changedArg) {
        s.k_2 boxScope = (s.k_2) scopeArg;
        GlassEnabledState glassEnabledState = (GlassEnabledState) stateArg;
        Composer composer = (Composer) composerArg;
        Intrinsics.checkNotNullParameter(boxScope, "$this$Pressable");
        Intrinsics.checkNotNullParameter(glassEnabledState, "state");
        // The enabled state picks one content color, shared by the label, subtitle, glyph icons
        // and playback indicator.
        long contentColor = glassEnabledState.getEnabled() ? V.M_2.d(4279837489L) : V.u_2.c;
        MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        long outerKeyHash = composer.getCompositeKeyHashCode();
        // The same xor fold as the other nodes: the high and low halves of the 64-bit key are
        // combined into one int.
        int outerHash = (int) (outerKeyHash ^ outerKeyHash >>> 32);
        CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier outerModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
        ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        C.b_2.D(composer, outerPolicy, setMeasurePolicy);
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        C.b_2.D(composer, outerLocals, setLocals);
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), outerHash)) {
            j1.a_2.r(outerHash, composer, outerHash, setKeyHash);
        }
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        C.b_2.D(composer, outerModifier, setModifier);
        long itemSize = this.size;
        // size packs two floats as raw bits: the high 32 bits go to s, the low 32 to f, e.g.
        // 0x42C8000042480000 gives 100f and 50f.
        Modifier sizedModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.a_2.s(modifierCompanion,
                Float.intBitsToFloat((int) (itemSize >> 32))), Float.intBitsToFloat((int) (itemSize & 0xffffffffL)));
        y.d_2 itemShape = this.shape;
        Modifier clippedModifier = S.f_2.i(sizedModifier, itemShape);
        boolean enabled = glassEnabledState.getEnabled();
        Intrinsics.checkNotNullParameter(clippedModifier, "<this>");
        IslandSurface islandSurface = this.surface;
        Intrinsics.checkNotNullParameter(islandSurface, "surface");
        MutableState boundsState = this.bounds;
        Intrinsics.checkNotNullParameter(boundsState, "bounds");
        // The click listener captures enabled as it was in this composition. The border is 2 wide
        // in the enabled color, otherwise 1 wide in the other color.
        Modifier borderedModifier = R2.e_2.h(androidx.compose.ui.draw.a_2.b(clippedModifier, new ButtonClickListener(0, islandSurface, boundsState, enabled)), glassEnabledState.getEnabled() ? (float) 2 : 1,
                glassEnabledState.getEnabled() ? V.M_2.d(4286171391L) : V.M_2.c(1358954495), itemShape);
        // 5 is reused as the row's second padding argument and for the badge's clip shape.
        float smallSpacing = 5;
        Modifier rowModifier = androidx.compose.foundation.layout.a_2.l(borderedModifier, 10.0f, smallSpacing);
        Alignment.Vertical verticalCenter = Alignment.Companion.getCenterVertically();
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(s.e_2.g(7.0f), verticalCenter, composer, 54);
        long rowKeyHash = composer.getCompositeKeyHashCode();
        int rowHash = (int) (rowKeyHash ^ rowKeyHash >>> 32);
        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        C.b_2.D(composer, rowPolicy, setMeasurePolicy);
        C.b_2.D(composer, rowLocals, setLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
            j1.a_2.r(rowHash, composer, rowHash, setKeyHash);
        }
        C.b_2.D(composer, rowMaterialized, setModifier);
        Modifier iconBoxModifier = androidx.compose.foundation.layout.a_2.q(modifierCompanion, padding);
        MeasurePolicy iconBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
        long iconKeyHash = composer.getCompositeKeyHashCode();
        int iconHash = (int) (iconKeyHash ^ iconKeyHash >>> 32);
        CompositionLocalMap iconLocals = composer.getCurrentCompositionLocalMap();
        Modifier iconMaterialized = ComposedModifierKt.materializeModifier(composer, iconBoxModifier);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        C.b_2.D(composer, iconBoxPolicy, setMeasurePolicy);
        C.b_2.D(composer, iconLocals, setLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), iconHash)) {
            j1.a_2.r(iconHash, composer, iconHash, setKeyHash);
        }
        C.b_2.D(composer, iconMaterialized, setModifier);
        V.h_2 bitmap = this.badge;
        float iconSizeValue = this.weight;
        // A badge bitmap takes precedence over the glyph icon. Each branch opens its own group
        // key, and p(false) must close it.
        if (bitmap != null) {
            composer.startReplaceGroup(1537885792);
            S.f_2.c(bitmap, null, S.f_2.i(androidx.compose.foundation.layout.a_2.q(modifierCompanion, iconSizeValue), y.e_2.b(smallSpacing)), l0.h_2.a, composer,
                    24624, 232);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1537890141);
            I0.f_2 maxIconSize = new I0.f_2(17);
            I0.f_2 requestedIconSize = new I0.f_2(iconSizeValue);
            // The glyph size is min(17, weight), e.g. weight 24 gives 17 and weight 12 gives 12.
            I0.f_2 iconSize = maxIconSize.compareTo(requestedIconSize) > 0 ? requestedIconSize : maxIconSize;
            GlyphIconsKt.GlyphIcon(colorScheme, contentColor, iconSize.i, null, 0.0f, false, composer, 0, 56);
            composer.endReplaceGroup();
        }
        // Closes the icon box; the label and trailing parts below belong to the row.
        composer.endNode();
        if (!(1.0f > 0.0)) {
            t.a_2.a("invalid weight; must be greater than zero");
        }
        // Weight 1 with fill makes the label take the row width the icon and trailing parts leave.
        LayoutWeightElement weightElement = new LayoutWeightElement(1.0f, true);
        x0.M_2 textStyle = x0.M_2.a(TextStyles.caption, contentColor, 0L, null, null, 0L, null, 0, 0L, 16777214);
        DeviceHelper.drawMessage(this.label, weightElement, textStyle, null, 2, false, 0, 0, composer, 24576, 232);
        String subtitleText = this.subtitle;
        // Null and non-null subtitles use different group keys so their slots never mix; the
        // single p(false) after the branch closes whichever group was opened.
        if (subtitleText == null) {
            composer.startReplaceGroup(-1922704357);
        } else {
            composer.startReplaceGroup(-1922704356);
            DeviceHelper.drawMessage(subtitleText, null, x0.M_2.a(TextStyles.footnote, contentColor, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0, composer, 0, 250);
        }
        composer.endReplaceGroup();
        IslandTrack islandTrack = this.mediaInfo;
        // hasChevron wins over showArrow; the arrow is drawn only when hasChevron is false and
        // showArrow is true. The indicator shows playing only for a non-null mediaInfo with
        // playing set.
        if (hasChevron) {
            composer.startReplaceGroup(-893303914);
            DeviceHelper.drawPlaybackIndicator(0, contentColor, composer, islandTrack != null && islandTrack.playing);
            composer.endReplaceGroup();
        } else {
            if (showArrow) {
                composer.startReplaceGroup(-893301285);
                GlyphIconsKt.GlyphIcon(IconType.ChevronRight, contentColor, 13.0f, null, 0.0f, false, composer, 390, 56);
            } else {
                composer.startReplaceGroup(-1935055624);
            }
            composer.endReplaceGroup();
        }
        // Closes the row; the track panel below sits in the outer box.
        composer.endNode();
        MediaSession.Token token = this.sessionToken;
        String titleText;
        // The panel needs non-null equal tokens, isSelectable, non-null mediaInfo and a non-null
        // title; titleText is assigned only once every earlier check passes.
        if (token != null && token.equals(this.otherToken) && this.isSelectable && islandTrack != null && (titleText = this.title) != null) {
            composer.startReplaceGroup(-557020612);
            V.h_2 artwork = (V.h_2) this.stateFlow.getValue();
            Renderer renderer = this.icon;
            boolean changed = composer.changedInstance(renderer);
            Object action = composer.rememberedValue();
            // The action is cached and rebuilt only when the renderer instance changes.
            if (changed || action == Composer.Companion.getEmpty()) {
                action = new RendererAction(renderer, 0);
                composer.updateRememberedValue(action);
            }
            SystemUtilsKt.TrackControls(islandTrack, artwork, titleText, (Function0) action, composer, 0);
        } else {
            composer.startReplaceGroup(-569701348);
        }
        composer.endReplaceGroup();
        // Closes the outer box opened at the start.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
