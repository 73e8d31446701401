/*
 * Lays out a centered column with a header line and five chip-style labels, shrinking the label
 * font until the measured total fits within the scope's b() value in pixels. The invoke body reads
 * the strings first. It then measures the header and every label with one shared text measurer to
 * pick a font size, and caches that size in the composer's remembered slot. Finally it emits the
 * column, the header text and one rounded background box per label. The size search reruns only
 * when a string, the scope's c() or b() value, the density or the measurer changes.
 */
package app.screensaver;

import app.aerial.media.ComposeConstants;
import app.aerial.media.ComposeUpdater;
import app.aerial.media.Composer;
import app.aerial.media.CompositionContext;
import app.media.util.MediaUtils;
import collections.ArraysKt;
import collections.CollectionsKt;
import composeutil.ComposeHelper;
import core.Unit;
import focus.ContentStyle;
import functions.Function3;
import graphics.Color2;
import intrinsics.Intrinsics;
import layout.Box;
import layout.BoxMeasureResult;
import layout.BoxMeasurement;
import measure.BoxMeasurePolicy;
import node.ComposeDefaults;
import node.ComposeDelegate;
import node.ComposeEntryPoint;
import node.ComposeNodeSetters;
import platform.ThemeLocals;
import progression.SettingsPadding;
import ranges.IndexedIterator;
import resources.ResultKt;
import shapes.CornerRadius;
import text.Text;
import textlayout.TextMeasurer;
import textlayout.TextMeasurers;
import textlayout.TextStyle;
import theme.ButtonColors;
import theme.ColorHolder;
import ui.Alignment;
import ui.ComposedModifier;
import ui.Modifier;
import ui.ModifierCompanion;
import unit.ConstraintsFactory;
import unit.PixelDensity;

import java.util.ArrayList;

/**
 * The color is used for both the header and the labels, and the focus style is attached to the
 * outer column; both are final, so changing either needs a new instance.
 */
public final class AdaptiveTextSizeContent implements Function3 {
    public final long color;
    public final ContentStyle focusTarget;

    public AdaptiveTextSizeContent(long color, ContentStyle focusTarget) {
        this.color = color;
        this.focusTarget = focusTarget;
    }

    /**
     * Receives the scope, the composer and the boxed change flags, and returns Unit once the nodes
     * are emitted or skipped.
     */
    @Override
    public final Object invoke(Object boxWithConstraintsScope, Object obj, Object obj2) {
        androidx.compose.foundation.layout.c_2 boxWithConstraintsScope2 = (androidx.compose.foundation.layout.c_2) boxWithConstraintsScope;
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        Intrinsics.checkNotNullParameter(boxWithConstraintsScope2, "$this$BoxWithConstraints");
        // When bits 4 and 2 are both clear, the caller has not said whether the scope changed, so
        // the composer is asked: 4 is merged in if it changed, 2 if it is the same.
        if ((iIntValue & 6) == 0) {
            iIntValue |= composer.changed(boxWithConstraintsScope2) ? 4 : 2;
        }
        // The body runs unless shouldCompose declines for flags whose bits masked with 19 equal
        // 18; in that case skipToGroupEnd keeps the previous output.
        if (composer.shouldCompose(iIntValue & 1, (iIntValue & 19) != 18)) {
            composer.startReplaceGroup(-2128623270);
            // The five label strings are read in this fixed order, which is also the order in
            // which they are measured and drawn.
            Iterable labelIds = ArraysKt.asList(new Integer[]{2131493114, 2131493093, 2131492894, 2131492875, 2131493128});
            // The list capacity comes from sizeOrDefault, with 10 as its default argument.
            ArrayList arrayList = new ArrayList(CollectionsKt.sizeOrDefault(labelIds, 10));
            for (Number stringResource : (Iterable<Number>) labelIds) {
                arrayList.add(ResultKt.stringResource(stringResource.intValue(), composer));
            }
            // Closes the replace group opened for the string lookups; each start must pair with
            // one end.
            composer.end(false);
            String strY = ResultKt.stringResource(2131493116, composer);
            PixelDensity density = (PixelDensity) composer.consume(ThemeLocals.localDensity);
            TextMeasurer textMeasurerF = TextMeasurers.remember(6, 0, composer);
            TextStyle textStyle = ColorHolder.headerStyle;
            long j = this.color;
            // The header style uses the given color, a 24 sp size and a 28 sp line height.
            TextStyle textStyleA = TextStyle.copy(textStyle, j, MediaUtils.sp(24), null, null, 0L, null, 0, MediaUtils.sp(28), 16646140);
            float fC = boxWithConstraintsScope2.c();
            float fB = boxWithConstraintsScope2.b();
            // Bitwise | rather than || makes every changed call run even after one returns true,
            // so the composer records each key on every pass.
            boolean zF = composer.changed(arrayList) | composer.changed(strY);
            boolean zC = composer.changed(fC) | zF | composer.changed(fB) | composer.changed(density) | composer.changed(textMeasurerF);
            Object objP = composer.rememberedValue();
            // Recomputes when any key changed, or when the slot still holds the Empty marker on
            // first composition.
            if (zC || objP == ComposeConstants.Empty) {
                // The label wrap width is the scope's c() value minus 32, converted to pixels and
                // floored at 1.
                int labelWidth = density.toPx(boxWithConstraintsScope2.c() - 32);
                if (labelWidth < 1) {
                    labelWidth = 1;
                }
                int i3 = density.toPx(boxWithConstraintsScope2.c());
                // The header is measured at the full c() width, also floored at 1, and the low 32
                // bits of the packed size are taken as its height.
                int titleHeight = (int) (TextMeasurer.measure(textMeasurerF, strY, textStyleA, ConstraintsFactory.create(i3 < 1 ? 1 : i3, 0, 13)).size & 4294967295L);
                int itemSpacing = density.toPx(18);
                int itemExtra = density.toPx(6) + itemSpacing;
                // At density 1, five labels give 5 × (18 + 6) = 120 plus the header height;
                // fixedHeight then adds 8, so a 40-pixel header makes 168 before any label text.
                int contentHeight = arrayList.size() * itemExtra + titleHeight;
                int fixedHeight = density.toPx(8) + contentHeight;
                // Try label sizes from 14.5 down to 8 in half steps until title and labels fit the height.
                int last = SettingsPadding.lastElement(29, 16, -1);
                // Counts down by 1 from 29 to the value lastElement returns; halving each value
                // gives the candidate size.
                IndexedIterator halfSizes = new IndexedIterator(29, last, -1);
                int labelsHeight;
                Object candidate;
                do {
                    // If no candidate fits, the iterator runs dry, candidate becomes null and the
                    // fallback size of 8 is used.
                    if (!halfSizes.hasNext) {
                        candidate = null;
                        break;
                    }
                    candidate = halfSizes.next();
                    float fontSize = ((Number) candidate).intValue() / 2.0F;
                    // The line height is 1.35 times the font size, so candidate 29 tries 14.5 sp
                    // with a line height of about 19.6 sp.
                    TextStyle labelStyle = TextStyle.copy(ColorHolder.labelStyle, 0L, MediaUtils.textUnit(4294967296L, fontSize), null, null, 0L, null, 0, MediaUtils.textUnit(4294967296L, fontSize * 1.35F), 16646141);
                    int size = arrayList.size();
                    int k = 0;
                    // Restarts at zero for each candidate and sums the wrapped height of every
                    // label measured at labelWidth.
                    labelsHeight = 0;
                    while (k < size) {
                        Object label = arrayList.get(k);
                        k++;
                        labelsHeight += (int) (TextMeasurer.measure(textMeasurerF, (String) label, labelStyle, ConstraintsFactory.create(labelWidth, 0, 13)).size & 4294967295L);
                    }
                } while (labelsHeight + fixedHeight > density.toPx(boxWithConstraintsScope2.b()));
                Integer integer = (Integer) candidate;
                // Yields the fitting half size or 8; for example, if 26 is the first value that
                // fits, 13.0 is stored.
                objP = integer != null ? integer.intValue() / 2.0F : 8.0F;
                composer.updateRememberedValue(objP);
            }
            // The cached size is read on every pass, whether or not it was just recomputed.
            float fFloatValue = ((Number) objP).floatValue();
            Modifier modifierE = androidx.compose.foundation.a_2.e(androidx.compose.ui.focus.a_2.b(androidx.compose.foundation.layout.a_2.c, this.focusTarget), false, 3);
            BoxMeasureResult boxMeasureResultA = Box.columnPolicy(layout.Alignment.center, Alignment.columnAlignment, composer, 6);
            long j2 = composer.compoundKeyHash;
            // Folds the 64-bit compound key hash into an int by XORing its upper and lower halves.
            int i4 = (int) (j2 ^ (j2 >>> 32));
            CompositionContext compositionContextL = composer.currentLocalMap();
            Modifier modifierB = ComposedModifier.materialize(composer, modifierE);
            ComposeDefaults.instance.getClass();
            ComposeEntryPoint composeEntryPoint = ComposeNodeSetters.constructor;
            // A new node is created while inserting and the existing one is reused otherwise;
            // after that, the policy, locals, key hash and modifier are set in that order.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeEntryPoint);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, boxMeasureResultA, ComposeNodeSetters.setMeasurePolicy);
            ComposeUpdater.set(composer, compositionContextL, ComposeNodeSetters.setLocals);
            ComposeDelegate composeDelegate = ComposeNodeSetters.setKeyHash;
            // The key hash is written only on insert or when the remembered value differs from it.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), i4)) {
                ComposeHelper.updateKeyHash(i4, composer, i4, composeDelegate);
            }
            ComposeUpdater.set(composer, modifierB, ComposeNodeSetters.setModifier);
            Text.render(strY, null, textStyleA, null, 0, false, 0, 0, composer, 0, 1018);
            // The chip loop sits in its own replace group, which is closed right after the loop.
            composer.startReplaceGroup(-1187596450);
            int labelCount = arrayList.size();
            int i2 = 0;
            while (i2 < labelCount) {
                Object item = arrayList.get(i2);
                i2++;
                String str = (String) item;
                // Each chip's modifier uses a 14-radius rounded shape filled with the
                // chipBackground color.
                Modifier modifierM = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.d(ModifierCompanion.Instance, 1.0f), CornerRadius.rounded(14), 518143), ButtonColors.chipBackground, Color2.rectangle), 16, 9);
                BoxMeasurePolicy boxMeasurePolicyD = BoxMeasurement.boxPolicy(Alignment.boxAlignment, false);
                long j3 = composer.compoundKeyHash;
                int i5 = (int) (j3 ^ (j3 >>> 32));
                CompositionContext compositionContextL2 = composer.currentLocalMap();
                Modifier modifierB2 = ComposedModifier.materialize(composer, modifierM);
                ComposeDefaults.instance.getClass();
                ComposeEntryPoint composeEntryPoint2 = ComposeNodeSetters.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(composeEntryPoint2);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.set(composer, boxMeasurePolicyD, ComposeNodeSetters.setMeasurePolicy);
                ComposeUpdater.set(composer, compositionContextL2, ComposeNodeSetters.setLocals);
                ComposeDelegate composeDelegate2 = ComposeNodeSetters.setKeyHash;
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), i5)) {
                    ComposeHelper.updateKeyHash(i5, composer, i5, composeDelegate2);
                }
                ComposeUpdater.set(composer, modifierB2, ComposeNodeSetters.setModifier);
                TextStyle textStyle2 = ColorHolder.labelStyle;
                // Chips use the header color and the cached size with the same 1.35 line-height
                // ratio used in the search, so the drawn height matches what was measured.
                TextStyle textStyleA2 = TextStyle.copy(textStyle2, j, MediaUtils.textUnit(4294967296L, fFloatValue), null, null, 0L, null, 0, MediaUtils.textUnit(4294967296L, fFloatValue * 1.35f), 16646140);
                Text.render(str, null, textStyleA2, null, 0, false, 0, 0, composer, 0, 1018);
                // Closes this chip's node before the next label starts.
                composer.end(true);
            }
            composer.end(false);
            // Closes the outer column node; this follows the end of the chip group.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.Instance;
    }
}
