/*
 * Builds the phone-link screens with Jetpack Compose: a header with the link URL, a destination
 * picker and a framed QR preview, plus the link state that feeds them. DestinationContent lays out
 * a full-width row. On one side is TitledSection, which stacks a label, ImagePreview and a
 * caption. On the other is a column with the destination message and a grid of sections taken two
 * per row from defaultGroups or mediaGroups. Each composable opens a restart group, folds its
 * parameters into dirty bits, skips when nothing changed, emits its nodes, then registers a
 * restart lambda. rememberLinkState remembers two state holders and a FilmWallpaperTask tied to
 * the application context, and returns the current PhoneLinkState.
 */
package app.player;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.wallpaper.FilmWallpaperTask;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.wallpaper2.Section;
import app.launcher.Tab;
import app.font.GlyphIconsKt;
import app.font.IconType;
import app.font.TextStyles;
import app.update2.DeviceHelper;
import app.aerial.uhd.DialogStyles;
import app.ui.modifier.Closer;

import kotlin.jvm.internal.Intrinsics;
import app.orchard.tv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Composable bodies for the link summary, the destination picker and the
 * QR preview.
 */
public abstract class DestinationScreens {

    /**
     * Shared text color for the eyebrow, the media title block, section descriptions, captions and
     * the pairing note; computed once when the class loads.
     */
    public static final long titleColor = V.M_2.d(4290431967L);
    /**
     * Every Section in pairs, in order. For example, five sections give rows [1,2], [3,4] and [5].
     * With an odd count the last row holds one section, which takes the whole row because it is
     * the only weighted cell.
     */
    public static final ArrayList defaultGroups = (ArrayList) kotlin.collections.CollectionsKt.chunked(Section.all, 2);
    /**
     * Fixed list of four sections for the media destination, so it always gives two rows of two.
     * Both lists are built once and shared by every composition.
     */
    public static final ArrayList mediaGroups = (ArrayList) kotlin.collections.CollectionsKt.chunked(kotlin.collections.ArraysKt.asList(new Section[]{Section.AppIcons, Section.Arrange,
            Section.Family, Section.Feedback}), 2);

    /** Eyebrow label and the link URL, shown only when a link is available. */
    public static final void SummaryHeader(
            PhoneLink link,
            Modifier modifier,
            Composer composer,
            int changed) {
        // The restart group brackets the whole body so this call can be re-run on its own. It is
        // closed by endRestartGroup on both the execute path and the skip path.
        composer.startRestartGroup(-1342730537);
        // Only link is compared here: bits 1–3 become 4 (different) or 2 (same). The modifier's
        // bits come straight from the caller's changed value.
        final int comboNull = (composer.changedInstance(link) ? 0x4 : 0x2) | changed;
        // The body runs unless link and modifier both report same and force bit 0 is clear. Mask
        // 0x13 keeps bits 0, 1 and 4, and 0x12 is the all-same pattern.
        if (composer.shouldExecute((comboNull & 0x13) != 0x12, comboNull & 0x1)) {
            final MeasurePolicy arrangement = ColumnKt.columnMeasurePolicy(s.e_2.g(4), Alignment.Companion.getStart(), composer, 6);
            final long flags2 = composer.getCompositeKeyHashCode();
            // Folds the 64-bit key hash into an int by XOR of its two halves, e.g.
            // 0x0000000100000002 gives 1 ^ 2 = 3. The same fold is repeated for every node below.
            final int cachedHash = (int) (flags2 ^ (flags2 >>> 32));
            final CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            final Modifier resolvedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            final Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // On first composition a new node is built from the factory; on recomposition the
            // existing node is reused. Every startReusableNode in this file is matched by a later
            // endNode.
            composer.startReusableNode();
            if (composer.getInserting()) composer.createNode(nodeFactory);
            else composer.useNode();
            C.b_2.D(composer, arrangement, ComposeUiNode.Companion.getSetMeasurePolicy());
            C.b_2.D(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            final Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when it differs from the remembered
            // one, so an unchanged recomposition skips that update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), cachedHash)) {
                j1.a_2.r(cachedHash, composer, cachedHash, setHash);
            }
            C.b_2.D(composer, resolvedModifier, ComposeUiNode.Companion.getSetModifier());
            // A null link emits no text but still opens and closes a group with its own key. That
            // keeps both branches at a stable group shape.
            if (link != null) {
                composer.startReplaceGroup(-141832959);
                // Eyebrow and URL share the footnote style; the eyebrow is tinted with titleColor
                // while the URL uses V.u_2.c.
                DeviceHelper.drawMessage(
                        s0.e_2.r(R.string.open_this_link_eyebrow, composer),
                        null,
                        x0.M_2.a(
                                TextStyles.footnote,
                                titleColor,
                                0L, null, null, 0L, null, 0, 0L, 0xFFFFFE),
                        null, 0, false, 0, 0,
                        composer, 0, 250);
                // The URL itself, at most three lines.
                DeviceHelper.drawMessage(
                        link.url, null,
                        x0.M_2.a(TextStyles.footnote,
                                V.u_2.c, 0L, null, null, 0L, null, 0, 0L, 0xFFFFFE),
                        null, 2, false, 3, 0, composer,
                        1597440, 170);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-150160427);
                composer.endReplaceGroup();
            }
            // Closes the column node opened before the texts; it must come after both branches so
            // the node nesting stays balanced.
            composer.endNode();
        } else {
            // A skipped call leaves the previously emitted nodes as they were.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in the body can invalidate it. Otherwise
        // HeaderBlock is registered to re-run this function with the same link, modifier and
        // changed bits.
        final ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope == null) return;
        scope.updateScope(new HeaderBlock(link, modifier, changed, 5));
    }

    /** Picker body for the phone destinations. */
    public static final void DestinationContent(
            PhoneLink link,
            Tab destination,
            Modifier modifier,
            int displayName,
            Composer composer,
            int changed,
            int changed2) {
        final Alignment.Horizontal alignment = Alignment.Companion.getStart();
        final Alignment.Vertical verticalAlignment = Alignment.Companion.getTop();
        // destination must be non-null. The check runs before any group is opened, so a failure
        // leaves the composer's groups balanced.
        Intrinsics.checkNotNullParameter(destination, "destination");
        composer.startRestartGroup(1161169910);
        // link and displayName are always compared. destination is compared only when the caller
        // left its bits 4–6 uncertain (changed & 0x30 == 0).
        int dirty = changed | (composer.changedInstance(link) ? 4 : 2);
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(destination.ordinal()) ? 32 : 16;
        }
        // Bit 2 of changed2 means the modifier argument was defaulted. It is then marked static
        // with 0x180 and later replaced by Modifier.Companion instead of being compared.
        int modifierDefault = changed2 & 4;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        dirty |= composer.changed(displayName) ? 2048 : 1024;
        // The body runs unless all four parameters report same. Mask 0x493 keeps bits 0, 1, 4, 7
        // and 10, and 0x492 is the all-same pattern with force bit 0 clear.
        if (composer.shouldExecute((dirty & 0x493) != 0x492, dirty & 1)) {
        composer.startDefaults();
        Modifier.Companion baseModifier = Modifier.Companion;
        // With the force bit set and defaults still valid, the defaults group is skipped so the
        // previous defaults stay. Otherwise a defaulted modifier becomes the bare Modifier.
        if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
        } else if (modifierDefault != 0) {
            modifier = baseModifier;
        }
        composer.endDefaults();

        // Every branch below keys off this one comparison: the message text, the media title
        // block, which grid is used, dividers, cell surfaces, label color and the trailing pairing
        // note.
        boolean mediaDestination = destination == Tab.Media;
        int splitRadius = DialogStyles.defaultMode;
        long splitChromeColor = V.M_2.c(-2762013);
        long splitChromeBorder = V.M_2.c(945778825);
        // Full-width row whose chrome is drawn behind it by BackgroundDrawer.
        Modifier chromeStartModifier = androidx.compose.foundation.layout.a_2.d(
                modifier, 1.0f);
        // The BackgroundDrawer is created only when its slot is empty, so later recompositions
        // reuse the same instance. Its arguments are all constants, so reuse never leaves it out
        // of date.
        Object rememberedChrome = composer.rememberedValue();
        boolean restartChrome = rememberedChrome == Composer.Companion.getEmpty();
        if (restartChrome) {
            rememberedChrome = new BackgroundDrawer(
                    172.0f, 18.0f, 1.0f, splitChromeBorder);
            composer.updateRememberedValue(rememberedChrome);
        }
        Modifier chromeModifier = androidx.compose.ui.draw.a_2.a(
                chromeStartModifier, (Function1) rememberedChrome);
        MeasurePolicy chromePolicy = RowKt.rowMeasurePolicy(
                s.e_2.g(18.0f), verticalAlignment, composer, 6);
        long chromeHash = composer.getCompositeKeyHashCode();
        int chromeRestartHash = (int) (chromeHash ^ (chromeHash >>> 32));
        CompositionLocalMap chromeLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier chromeFinalModifier = ComposedModifierKt.materializeModifier(composer, chromeModifier);
        ComposeUiNode.Companion.getClass();
        Function0 chromeFactoryRef = ComposeUiNode.Companion.getConstructor();
        composer.startReusableNode();
        if (composer.getInserting()) composer.createNode(chromeFactoryRef);
        else composer.useNode();
        C.b_2.D(composer, chromePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Function2 chromeSetLocal = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        C.b_2.D(composer, chromeLocalMap, chromeSetLocal);
        Function2 chromeSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), chromeRestartHash)) {
            j1.a_2.r(chromeRestartHash, composer, chromeRestartHash, chromeSetHash);
        }
        Function2 chromeSetModifier = ComposeUiNode.Companion.getSetModifier();
        C.b_2.D(composer, chromeFinalModifier, chromeSetModifier);
        // Left pane: link forwards its own bits (dirty & 0xE), and the fixed width 172 is marked
        // static (0x180). displayName's bits 10–12 shift right by 6 into TitledSection's titleRes
        // bits 4–6 (mask 0x70).
        TitledSection(link, displayName, 172.0f, composer, (dirty & 0xE) | 0x180 | ((dirty >> 6) & 0x70));
        Closer.draw(composer, androidx.compose.foundation.layout.a_2.s(baseModifier, 1.0f));

        double weight = 1.0F;
        if (!(weight > 0.0)) {
            androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
        }
        // Weight 1 with fill lets this column take the width left over after the 172-wide pane and
        // whatever Closer.draw emits.
        LayoutWeightElement glyphWeight = new LayoutWeightElement(1.0F, true);
        MeasurePolicy glyphArrangement = ColumnKt.columnMeasurePolicy(
                s.e_2.g(5), alignment, composer, 6);
        long glyphHash = composer.getCompositeKeyHashCode();
        int glyphRestartHash = (int) (glyphHash ^ (glyphHash >>> 32));
        CompositionLocalMap glyphLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier glyphModifier = ComposedModifierKt.materializeModifier(composer, glyphWeight);
        Function0 glyphNodeFactory = ComposeUiNode.Companion.getConstructor();
        composer.startReusableNode();
        if (composer.getInserting()) composer.createNode(glyphNodeFactory);
        else composer.useNode();
        C.b_2.D(composer, glyphArrangement, ComposeUiNode.Companion.getSetMeasurePolicy());
        C.b_2.D(composer, glyphLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 glyphSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), glyphRestartHash)) {
            j1.a_2.r(glyphRestartHash, composer, glyphRestartHash, glyphSetHash);
        }
        Function2 glyphSetModifier = ComposeUiNode.Companion.getSetModifier();
        C.b_2.D(composer, glyphModifier, glyphSetModifier);
        // Message per destination
        int messageRes = mediaDestination ? R.string.destination_media_message
                                          : R.string.destination_settings_message;
        DeviceHelper.drawMessage(
                s0.e_2.r(messageRes, composer),
                null,
                TextStyles.body,
                null, 0, false, 0, 0, composer, 384, 250);
        // Used both for its own title line and to pick the highlighted label in the grid.
        Section mediaSection = Section.Media;
        // The media destination adds a title and a description for Section.Media above the grid.
        // The else branch opens an empty group so both branches keep the same group shape.
        if (mediaDestination) {
            composer.startReplaceGroup(-11875817);
            DeviceHelper.drawMessage(s0.e_2.r(mediaSection.titleRes, composer), null, x0.M_2.a(TextStyles.caption, titleColor, 0L, null, null, 0L, null, 0, 0L, 0xFFFFFE), null, 0, false, 0, 0, composer, 0, 250);
            DeviceHelper.drawMessage(s0.e_2.r(R.string.section_media_description, composer), null, x0.M_2.a(TextStyles.caption, titleColor, 0L, null, null, 0L, null, 0, 0L, 0xFFFFFE), null, 0, false, 0, 0, composer, 0, 250);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-17566766);
            composer.endReplaceGroup();
        }

        // Sections two per row; outside the media destination the rows are
        // separated by a divider.
        ArrayList rowsO;
        if (mediaDestination) {
            rowsO = mediaGroups;
        } else {
            rowsO = defaultGroups;
        }
        // One group wraps the whole grid loop, so rows can be added or removed without shifting
        // the groups that follow it.
        composer.startReplaceGroup(2077839140);
        java.util.Iterator it = rowsO.iterator();
        // rowIdx counts rows from 0. nextRank is computed before the guard and assigned at the end
        // of each pass.
        int rowIdx = 0;
        while (it.hasNext()) {
            java.util.List row = (java.util.List) it.next();
            int nextRank = rowIdx + 1;
            // This guard is only reachable if rowIdx wraps negative after Integer.MAX_VALUE rows.
            if (rowIdx < 0) {
                S0.e_2.Z();
                throw null;
            }
            // A divider goes before every row except the first, and only outside the media
            // destination; with three rows, rows 1 and 2 each get one. Both branches open a group
            // that the shared endReplaceGroup below closes.
            if (rowIdx > 0 && !mediaDestination) {
                composer.startReplaceGroup(905278694);
                app.compose.layout.BoxLayout.Box(
                        androidx.compose.foundation.a_2.a(
                                androidx.compose.foundation.layout.a_2.f(
                                        androidx.compose.foundation.layout.a_2.d(baseModifier, 1.0f),
                                        1.0f),
                                splitChromeBorder,
                                V.M_2.a),
                        composer,
                        6
                );
            } else {
                composer.startReplaceGroup(-2007239207);
            }
            composer.endReplaceGroup();
            Modifier rowBase = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.a_2.d(baseModifier, 1.0f),
                    0.0f, 1.0f, 1);
            MeasurePolicy tilePolicy = RowKt.rowMeasurePolicy(
                    s.e_2.g(12), verticalAlignment, composer, 6);
            long tileHash = composer.getCompositeKeyHashCode();
            int tileRestartHash = (int) (tileHash ^ (tileHash >>> 32));
            CompositionLocalMap tileLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier tileModifier = ComposedModifierKt.materializeModifier(composer, rowBase);
            ComposeUiNode.Companion.getClass();
            Function0 tileNodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) composer.createNode(tileNodeFactory);
            else composer.useNode();
            C.b_2.D(composer, tilePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            C.b_2.D(composer, tileLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 tileSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), tileRestartHash)) {
                j1.a_2.r(tileRestartHash, composer, tileRestartHash, tileSetHash);
            }
            C.b_2.D(composer, tileModifier, ComposeUiNode.Companion.getSetModifier());
            // Emits one cell per section in this row, so at most two cells with the chunk size of
            // 2.
            composer.startReplaceGroup(-1041125);
            java.util.Iterator rowIt = row.iterator();
            while (rowIt.hasNext()) {
                Section section = (Section) rowIt.next();
                if (!(weight > 0.0)) {
                    androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                }
                LayoutWeightElement rowWeight = new LayoutWeightElement(1.0F, true);
                Modifier cellSurface = baseModifier;
                // Media cells get an extra surface modifier built from cellSurfaceColor and 9.0f.
                // Other cells stay on the bare base modifier.
                if (mediaDestination) {
                    int cellRadius = DialogStyles.defaultMode;
                    long cellSurfaceColor = V.M_2.c(1147169663);
                    cellSurface = androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.a_2.a(baseModifier, cellSurfaceColor,
                                    y.e_2.b(9.0f)), 9.0f);
                }
                // Each cell carries weight 1, so two cells split the row equally and a lone cell
                // fills it.
                Modifier cellModifier = A.l_2.d(rowWeight, cellSurface);
                MeasurePolicy cellPolicy = RowKt.rowMeasurePolicy(
                        s.e_2.g(8),
                        Alignment.Companion.getCenterVertically(),
                        composer, 0x36);
                long cellHash = composer.getCompositeKeyHashCode();
                int cellRestartHash = (int) (cellHash ^ (cellHash >>> 32));
                CompositionLocalMap cellLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier cellSurfaceModifier = ComposedModifierKt.materializeModifier(composer, cellModifier);
                ComposeUiNode.Companion.getClass();
                Function0 cellNodeFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) composer.createNode(cellNodeFactory);
                else composer.useNode();
                C.b_2.D(composer, cellPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                C.b_2.D(composer, cellLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 cellSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), cellRestartHash)) {
                    j1.a_2.r(cellRestartHash, composer, cellRestartHash, cellSetHash);
                }
                Function2 cellSetModifier = ComposeUiNode.Companion.getSetModifier();
                C.b_2.D(composer, cellSurfaceModifier, cellSetModifier);
                // Every cell's glyph uses the same splitChromeColor, whatever the destination.
                IconType cellGlyphRes = section.icon;
                long cellGlyphColor = splitChromeColor;
                Modifier cellGlyphModifier = androidx.compose.foundation.layout.a_2.o(
                        baseModifier, 0.0f, 2.0f, 0.0f, 0.0f, 13);
                GlyphIconsKt.GlyphIcon(
                        cellGlyphRes, cellGlyphColor, 15, cellGlyphModifier, 0.0f, false, composer,
                        3504, 48);
                if (!(weight > 0.0)) {
                    androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                }
                // The text column takes the cell width left over after the glyph, so long titles
                // wrap instead of pushing the glyph out.
                LayoutWeightElement cellTextWeight = new LayoutWeightElement(1.0F, true);
                MeasurePolicy cellTextArrangement = ColumnKt.columnMeasurePolicy(
                        s.e_2.g(3), alignment, composer, 6);
                long cellTextHash = composer.getCompositeKeyHashCode();
                int cellTextRestartHash = (int) (cellTextHash ^ (cellTextHash >>> 32));
                CompositionLocalMap cellTextLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier cellTextModifier = ComposedModifierKt.materializeModifier(composer, cellTextWeight);
                Function0 cellTextNodeFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) composer.createNode(cellTextNodeFactory);
                else composer.useNode();
                C.b_2.D(composer, cellTextArrangement, ComposeUiNode.Companion.getSetMeasurePolicy());
                C.b_2.D(composer, cellTextLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 cellTextSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), cellTextRestartHash)) {
                    j1.a_2.r(cellTextRestartHash, composer, cellTextRestartHash, cellTextSetHash);
                }
                Function2 cellTextSetModifier = ComposeUiNode.Companion.getSetModifier();
                C.b_2.D(composer, cellTextModifier, cellTextSetModifier);
                // The highlight applies only in the media destination and only to Section.Media.
                // Every other label uses V.u_2.c.
                long labelColor = (mediaDestination && section == mediaSection)
                        ? splitChromeColor
                        : V.u_2.c;
                DeviceHelper.drawMessage(s0.e_2.r(section.titleRes, composer), null, x0.M_2.a(TextStyles.labelSmall, labelColor, 0L, null, null, 0L, null, 0, 0L, 0xFFFFFE), null, 0, false, 0, 0, composer, 0, 250);
                if (!mediaDestination) {
                    // Outside the media destination each section also shows its description.
                    composer.startReplaceGroup(-47804328);
                    DeviceHelper.drawMessage(s0.e_2.r(section.descRes, composer), null, x0.M_2.a(TextStyles.footnote, titleColor, a.a_2.H(12), null, null, 0L, null, 0, a.a_2.H(16), 0xFDFFFC), null, 0, false, 0, 0, composer, 0, 250);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1489052758);
                    composer.endReplaceGroup();
                }
                // Closes the text column, then the cell. The row node itself is closed after the
                // loop over its sections.
                composer.endNode();
                composer.endNode();
            }
            composer.endReplaceGroup();
            // Closes this row's node. The next pass starts a new row after an optional divider.
            composer.endNode();
            rowIdx = nextRank;
        }
        composer.endReplaceGroup();

        // The pairing note appears only outside the media destination. The media branch opens an
        // empty group so the closing endReplaceGroup is shared.
        if (!mediaDestination) {
            composer.startReplaceGroup(2077882433);
            DeviceHelper.drawMessage(
                    s0.e_2.r(R.string.settings_pairing_message, composer),
                    androidx.compose.foundation.layout.a_2.o(
                            baseModifier, 0.0f, 2.0f, 0.0f, 0.0f, 13),
                    x0.M_2.a(TextStyles.footnote, titleColor, a.a_2.H(12), null, null, 0L, null, 0, 0L, 0xFFFFFC),
                    null, 0, false, 0, 0, composer, 48, 248);
        } else {
            composer.startReplaceGroup(-17566766);
        }
        composer.endReplaceGroup();
        // Closes the right-hand column, then the outer row opened at the top of the body.
        composer.endNode();
        composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }   // end shouldExecute
        final ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope == null) return;
        // LabelBlock receives the modifier after defaulting together with the original changed and
        // changed2. The default bit therefore still applies when the function restarts.
        scope.updateScope(new LabelBlock(link, destination, modifier, displayName, changed, changed2));
    }

    /** QR image when a link is available, a Wi-Fi glyph otherwise. */
    public static final void ImagePreview(PhoneLink link, float size, Composer composer, int changed) {
        composer.startRestartGroup(2105556343);
        int dirty;
        // link is compared only when the caller left its bits uncertain; otherwise the caller's
        // bits are kept unchanged. size follows the same rule in bits 4–6.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(link) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(size) ? 32 : 16;
        }
        // Skips only when link and size both report same and force bit 0 is clear.
        if (composer.shouldExecute((dirty & 0x13) != 0x12, dirty & 1)) {
        Modifier.Companion baseModifier = Modifier.Companion;
        Modifier previewModifier = androidx.compose.foundation.layout.a_2.q(
                baseModifier, size);
        Modifier previewFrame = androidx.compose.foundation.a_2.a(
                previewModifier, V.u_2.c, y.e_2.b(10));
        // The box centers its single child, which is either the Wi-Fi glyph or the QR image.
        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
        long hashCode = composer.getCompositeKeyHashCode();
        int frameRestartHash = (int) (hashCode ^ (hashCode >>> 32));
        CompositionLocalMap frameLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier frameFinalModifier = ComposedModifierKt.materializeModifier(composer, previewFrame);
        ComposeUiNode.Companion.getClass();
        Function0 frameNodeFactory = ComposeUiNode.Companion.getConstructor();
        composer.startReusableNode();
        if (composer.getInserting()) composer.createNode(frameNodeFactory);
        else composer.useNode();
        C.b_2.D(composer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Function2 frameSetLocal = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        C.b_2.D(composer, frameLocalMap, frameSetLocal);
        Function2 frameSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), frameRestartHash)) {
            j1.a_2.r(frameRestartHash, composer, frameRestartHash, frameSetHash);
        }
        Function2 frameSetModifier = ComposeUiNode.Companion.getSetModifier();
        C.b_2.D(composer, frameFinalModifier, frameSetModifier);
        // A null link shows the Wi-Fi glyph at 38 in a fixed color. link.qr is read only on the
        // non-null path.
        if (link == null) {
            composer.startReplaceGroup(-903035412);
            long wifiColor = V.M_2.d(4280041316L);
            GlyphIconsKt.GlyphIcon(
                    IconType.Wifi, wifiColor, 38, null, 0.0f, false, composer, 438, 56);
            composer.endReplaceGroup();
        } else {
            ImageBitmap qr = link.qr;
            composer.startReplaceGroup(2070740944);
            androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
            // start is the QR bitmap's width; end is derived from size and the current density.
            int start = qr.getWidth();
            int end = X.d_2.B(density, size);
            // Integer division by 8 rounds down; for example, width 200 gives availW 25.
            int availW = start / 8;
            // Largest size that keeps the QR bitmap's modules on whole pixels.
            int imageDp;
            // Example with availW 25, so the divisor is 33. If end is 500, the last branch gives
            // (500 / 33) * 25 = 15 * 25 = 375. If end is 20, the middle branch gives 20 * 25 / 33
            // = 15. A bitmap narrower than 8 gives availW 0, so the result is 0. A negative end is
            // clamped to 0 first.
            if (availW <= 0) {
                if (end < 0) end = 0;
                imageDp = (end * availW) / (availW + 8);
            } else if (end < availW + 8) {
                if (end < 0) end = 0;
                imageDp = (end * availW) / (availW + 8);
            } else {
                imageDp = (end / (availW + 8)) * availW;
            }
            // The integer result goes back through toDp so the image modifier is sized in density
            // units.
            float imageSize = X.d_2.toDp(density, imageDp);
            int imageDesc = R.string.qr_image_description;
            Modifier qrSized = androidx.compose.foundation.layout.a_2.q(baseModifier, imageSize);
            S.f_2.c(qr, s0.e_2.r(imageDesc, composer), qrSized, null, composer, 0, 120);
            composer.endReplaceGroup();
        }
        composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }   // end shouldExecute
        final ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope == null) return;
        scope.updateScope(new IconBlock(link, size, changed));
    }

    /** Label, QR preview and the given caption in a column of the given width. */
    public static final void TitledSection(PhoneLink link, int titleRes, float size, Composer composer, int changed) {
        composer.startRestartGroup(-1580815444);
        int dirty;
        // Each of link, titleRes and size is compared only when the caller left its three bits
        // uncertain; otherwise the caller's bits are used unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(link) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(titleRes) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(size) ? 256 : 128;
        }
        // Mask 0x93 keeps the force bit and the same-bits of link, titleRes and size. The body is
        // skipped only when all three report same.
        if (composer.shouldExecute((dirty & 0x93) != 0x92, dirty & 1)) {
        Modifier sectionModifier = androidx.compose.foundation.layout.a_2.s(
                Modifier.Companion, size);
        // Children are centered horizontally. The 54 passed alongside marks both layout arguments
        // as static.
        MeasurePolicy sectionPolicy = ColumnKt.columnMeasurePolicy(
                s.e_2.g(11), Alignment.Companion.getCenterHorizontally(), composer, 54);
        long startArgs = composer.getCompositeKeyHashCode();
        int sectionRestartHash = (int) (startArgs ^ (startArgs >>> 32));
        CompositionLocalMap sectionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier sectionFinalModifier = ComposedModifierKt.materializeModifier(composer, sectionModifier);
        ComposeUiNode.Companion.getClass();
        Function0 sectionNodeFactory = ComposeUiNode.Companion.getConstructor();
        composer.startReusableNode();
        if (composer.getInserting()) composer.createNode(sectionNodeFactory);
        else composer.useNode();
        C.b_2.D(composer, sectionPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Function2 sectionSetLocal = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        C.b_2.D(composer, sectionLocalMap, sectionSetLocal);
        Function2 sectionSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), sectionRestartHash)) {
            j1.a_2.r(sectionRestartHash, composer, sectionRestartHash, sectionSetHash);
        }
        Function2 sectionSetModifier = ComposeUiNode.Companion.getSetModifier();
        C.b_2.D(composer, sectionFinalModifier, sectionSetModifier);
        DeviceHelper.drawMessage(s0.e_2.r(R.string.onboarding_message_target_app, composer), null, x0.M_2.a(TextStyles.labelSmall, 0L, 0L, null, null, 0L, null, 3, 0L, 0xFF7FFF), null, 0, false, 0, 0, composer, 0, 250);
        // The preview is fixed at 164, inside the 172-wide column DestinationContent passes. Its
        // bits are marked static with 0x30, while link's bits are forwarded.
        float qrSize = 164;
        ImagePreview(link, qrSize, composer, (dirty & 0xE) | 0x30);
        // The caption is the caller's titleRes, in the footnote style tinted with titleColor.
        DeviceHelper.drawMessage(s0.e_2.r(titleRes, composer), null, x0.M_2.a(TextStyles.footnote, titleColor, a.a_2.H(12), null, null, 0L, null, 3, 0L, 0xFF7FFC), null, 0, false, 0, 0, composer, 0, 250);
        composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }   // end shouldExecute
        final ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope == null) return;
        scope.updateScope(new ThemedBlock(link, titleRes, size, changed));
    }

    /**
     * Remembers the link state for the application context and starts the
     * task that fills it, restarted when the context or {@code enabled} changes.
     */
    public static final PhoneLinkState rememberLinkState(boolean enabled, Composer composer, int changed) {
        // Keys off the application context read from LocalContext, so a new Activity context that
        // shares it does not by itself reset anything.
        Context applicationContext = ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getApplicationContext();
        boolean contextChanged = composer.changed(applicationContext);
        // The caller's bits for enabled decide whether to compare it. Uncertain (0) gives 6 > 4,
        // so it is compared. Same (2) gives 4, so the caller is trusted. Different (4) gives 2,
        // but the (changed & 6) == 4 test then counts it as changed. Static (6) gives 0, so it is
        // never compared.
        int enabledBits = changed & 0xe ^ 6;
        boolean resetState = contextChanged | (enabledBits > 4 && composer.changed(enabled) || (changed & 6) == 4);
        Object rememberedState = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // A reset replaces the state with a fresh PhoneLinkState holding no link, which discards
        // whatever the task wrote before.
        if (resetState || rememberedState == empty) {
            rememberedState = C.b_2.u(new PhoneLinkState(null, 2131493442));
            composer.updateRememberedValue(rememberedState);
        }
        MutableState state = (MutableState) rememberedState;
        // The second state holder starts as null and resets only on a context change, not when
        // enabled changes.
        boolean contextChangedAgain = composer.changed(applicationContext);
        Object rememberedSecondary = composer.rememberedValue();
        if (contextChangedAgain || rememberedSecondary == empty) {
            rememberedSecondary = C.b_2.u(null);
            composer.updateRememberedValue(rememberedSecondary);
        }
        MutableState secondaryState = (MutableState) rememberedSecondary;
        Boolean enabledKey = enabled;
        boolean enabledChanged = enabledBits > 4 && composer.changed(enabled) || (changed & 6) == 4;
        // The task is rebuilt when the context, enabled or either state holder changes. Bitwise |
        // makes every comparison run, so the composer sees the same sequence of changed calls on
        // each pass.
        boolean restartTask = composer.changedInstance(applicationContext) | enabledChanged | composer.changed(state)
                | composer.changed(secondaryState);
        Object rememberedTask = composer.rememberedValue();
        if (restartTask || rememberedTask == empty) {
            rememberedTask = new FilmWallpaperTask(enabled, applicationContext, state, secondaryState, null);
            composer.updateRememberedValue(rememberedTask);
        }
        // Hands the remembered task over together with the application context and the boxed
        // enabled value.
        C.b_2.h(applicationContext, enabledKey, (Function2) rememberedTask, composer);
        // Reading the state's value during composition subscribes the caller, so it recomposes
        // when the task writes a new PhoneLinkState.
        return (PhoneLinkState) state.getValue();
    }
}
