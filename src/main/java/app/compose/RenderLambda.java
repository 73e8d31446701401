/*
 * A Function2 used as Compose content or a restart callback: invoke takes a Composer and an int of
 * changed flags and, depending on branch, either forwards to another composable or lays out a
 * phone-session panel. Branches 0, 1 and 5 call their target again with the stored flags plus bit
 * 1 passed through ComposerKt.updateChangedFlags. Branch 6 runs a stored ComposableLambda, and
 * branch 7 emits a column holding a row, dividers, destination content and a summary header. Any
 * other branch value returns Unit and does nothing.
 */
package app.compose;

import app.orchard.tv.R;
import app.aerial.uhd.DialogStyles;
import app.aerial.uhd.GlassUtils;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusRequester;
import app.font.GlyphIconsKt;
import app.font.IconType;
import app.font.TextStyles;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import app.player.DestinationScreens;
import app.player.PhoneLink;
import app.res.DrawableRenderer;
import app.result.Failures;
import app.keys.DrawStateRestorer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import app.modifier.ModifierUtils;
import app.update2.DeviceHelper;
import app.util.SystemUtilsKt;
import app.wallpaper.ScreensaverScreensKt;
import app.wallpaper.WidgetRenderer;
import app.launcher.Tab;

import android.graphics.Bitmap;

import java.time.LocalDateTime;

import java.util.List;

public final class RenderLambda implements Function2 {
    public final int branch;
    public final Object arg1;
    public final Object arg2;
    /**
     * In branches 0, 1, 5 and 6 this holds the stored changed flags; branch 7 instead passes it to
     * DestinationContent as an ordinary argument.
     */
    public final int flags;

    public RenderLambda(ComposableLambda composableContent, Object obj, int i) {
        this.branch = 6;
        this.arg1 = composableContent;
        this.arg2 = obj;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.branch;
        int i3 = this.flags;
        Object obj3 = Unit.INSTANCE;
        Object obj4 = this.arg1;
        Object obj5 = this.arg2;
        switch (i) {
            case 0:
                ComposerKt.provideCompositionLocals((ProvidedValue) obj5, (ComposableLambda) obj4, (Composer) obj, ComposerKt.updateChangedFlags(i3 | 1));
                return obj3;
            case 1:
                ComposerKt.provideArrayLocals((ProvidedValue[]) obj5, (Function2) obj4, (Composer) obj, ComposerKt.updateChangedFlags(i3 | 1));
                return obj3;
            case 5:
                ScreensaverScreensKt.timeDisplay((List) obj5, (LocalDateTime) obj4, (Composer) obj, ComposerKt.updateChangedFlags(i3 | 1));
                return obj3;
            case 6:
                ((ComposableLambda) obj4).invoke(obj5, (Composer) obj, ComposerKt.updateChangedFlags(i3) | 1);
                return obj3;
            case 7:
                FocusRequester callback = (FocusRequester) obj5;
                PhoneLink phoneLink = (PhoneLink) obj4;
                Composer composer = (Composer) obj;
                // Here obj2 carries the changed flags for this call, separate from the stored
                // flags field.
                int iIntValue = (Integer) obj2;
                // When the low two bits are exactly 2, the first argument is false and the
                // composer may skip the body; with 0, 1 or 3 in those bits it runs. The low bit is
                // passed as the second argument.
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    float f = 20;
                    Modifier.Companion object = Modifier.Companion;
                    // The modifier chain is built inside out from Modifier.Companion, with the
                    // focus requester attached partway through; the result becomes the column's
                    // modifier.
                    Modifier modifierA = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.d(androidx.compose.ui.focus.a_2.b(Failures.withLocal(GlassUtils.liquidGlass$default(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.a_2.t(androidx.compose.foundation.layout.a_2.l(object, f, 16), 0.0f, 690, 1), 1.0f), f, false, null, 54), Failures.localValue(composer)), callback), false, 3), 23);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(s.e_2.g(13), Alignment.Companion.getStart(), composer, 6);
                    long compoundKeyHash = composer.getCompositeKeyHashCode();
                    // Folds the 64-bit key hash into an int by XOR of its high and low halves. For
                    // example, hash 0x0000000500000003 gives 5 ^ 3 = 6.
                    int i4 = (int) (compoundKeyHash ^ (compoundKeyHash >>> 32));
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialize = ModifierUtils.materialize(composer, modifierA);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // Creates a fresh node while inserting, or reuses the current one on
                    // recomposition. The setters below act on that node, so they must come after
                    // this call and before endNode.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt.setNodeValue(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerKt.setNodeValue(composer, columnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 nodeUpdater = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on first insertion or when it differs from the
                    // remembered value, so an unchanged recomposition skips the update.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i4))) {
                        DrawStateRestorer.apply(i4, composer, i4, nodeUpdater);
                    }
                    ComposerKt.setNodeValue(composer, modifierMaterialize, ComposeUiNode.Companion.getSetModifier());
                    // The row is nested inside the column node and reuses the same node factory
                    // and hash updater.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(s.e_2.g(12), Alignment.Companion.getTop(), composer, 54);
                    long compoundKeyHash2 = composer.getCompositeKeyHashCode();
                    int i5 = (int) (compoundKeyHash2 ^ (compoundKeyHash2 >>> 32));
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialize2 = ModifierUtils.materialize(composer, object);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt.setNodeValue(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerKt.setNodeValue(composer, rowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i5))) {
                        DrawStateRestorer.apply(i5, composer, i5, nodeUpdater);
                    }
                    ComposerKt.setNodeValue(composer, modifierMaterialize2, ComposeUiNode.Companion.getSetModifier());
                    int i6 = DialogStyles.defaultMode;
                    GlyphIconsKt.GlyphIcon(IconType.HaloScanSettings, ColorKt.Color(-2762013), f, null, 0.0f, false, composer, 438, 56);
                    DeviceHelper.drawMessage(DrawableRenderer.stringResource(R.string.phone_session_hint, composer), null, TextStyles.body, null, 0, false, 0, 0, composer, 384, 250);
                    // Closes the row, so the dividers, destination content and header that follow
                    // become children of the column.
                    composer.endNode();
                    long jColor = ColorKt.Color(945778825);
                    // A Spacer divider built from jColor and a rectangle shape; an identical one
                    // follows the destination content.
                    SpacerKt.Spacer(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.a_2.d(object, 1.0f), 1), jColor, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), composer, 6);
                    DestinationScreens.DestinationContent(phoneLink, Tab.Settings, null, i3, composer, 48, 4);
                    SpacerKt.Spacer(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.a_2.d(object, 1.0f), 1), jColor, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), composer, 6);
                    DestinationScreens.SummaryHeader(phoneLink, androidx.compose.foundation.layout.a_2.d(object, 1.0f), composer, 48);
                    // Closes the column. RestoreFocus then runs outside both nodes, with the same
                    // requester the column's modifier uses.
                    composer.endNode();
                    SystemUtilsKt.RestoreFocus(callback, null, composer, 6, 2);
                } else {
                    // Skipping keeps what was composed last time for this group.
                    composer.skipToGroupEnd();
                }
                return obj3;
        }
        // Branch values with no case reach here and return Unit.
        return obj3;
    }

    /**
     * The first object fills arg2 and the second fills arg1, the reverse of the field order.
     */
    public RenderLambda(Object obj, Object obj2, int i, int i2) {
        this.branch = i2;
        this.arg2 = obj;
        this.arg1 = obj2;
        this.flags = i;
    }

    /**
     * The first object goes to arg2 and the second to arg1, with flags given between them.
     */
    public RenderLambda(Object composableSource, int i, Object obj, int i2, int i3) {
        this.branch = i3;
        this.arg2 = composableSource;
        this.flags = i;
        this.arg1 = obj;
    }
}
