package app.player;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import app.font.SliderColorsDefaults;
import app.font.TextStyles;
import app.preview.UiActionTask;
import app.text.TextKt;
import app.ui.LayerLambda;
import app.wallpaper.UiCallback;
import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.Wallpaper;

/**
 * Detail view for one wallpaper: a centered column with the title, an optional subtitle, a preview
 * box and a row of buttons. Every node and group opened here is closed before the method returns.
 */
public final class ItemDetailScreen implements Function2 {
    public final FocusRequester host;
    public final Wallpaper item;
    public final boolean showSubtitle;
    public final MutableState titleState;
    public final MutableState valueState;
    public final Function0 onClick;
    public final boolean showExtra;
    public final Context context;

    public ItemDetailScreen(FocusRequester host, Wallpaper item, boolean showSubtitle, MutableState titleState, MutableState valueState,
            Function0 onClick, boolean showExtra, Context context) {
        this.host = host;
        this.item = item;
        this.showSubtitle = showSubtitle;
        this.titleState = titleState;
        this.valueState = valueState;
        this.onClick = onClick;
        this.showExtra = showExtra;
        this.context = context;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        // The branch depends on the low bit of changed and on whether its two low bits equal 2; on
        // the other branch composer.V() runs and nothing below is emitted.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier columnModifier = androidx.compose.foundation.layout.a_2.k(s3.a_2.M(androidx.compose.foundation.layout.a_2.s(modifierCompanion, 650),
                    24), 22);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
            // Outer column node
            long keyHash = composer.getCompositeKeyHashCode();
            // Folds the 64-bit key into 32 bits; for 0x0000000100000002 this gives 3. The box and
            // the row fold their keys the same way.
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // One branch builds a new node with nodeConstructor and the other runs o0(); the
            // setters below run on both branches. The same constructor and setters serve all three
            // nodes.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            C.b_2.D(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            C.b_2.D(composer, localMap, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on the first branch, or when the stored value differs
            // from compositeKeyHash.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                j1.a_2.r(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            C.b_2.D(composer, columnMaterialized, setModifier);
            Wallpaper item = this.item;
            String title = item.title;
            boolean showSubtitle = this.showSubtitle;
            String suffix;
            // When showSubtitle is false the suffix is empty, so only the title is passed on. Each
            // branch matches its b0 with one p(false).
            if (showSubtitle) {
                composer.startReplaceGroup(2064209170);
                suffix = "  \u00b7  " + s0.e_2.r(2131493769, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-433969184);
                composer.endReplaceGroup();
                suffix = "";
            }
            TextKt.Text(A.l_2.E(title, suffix), null, TextStyles.title, null, 0, false, 0, 0, composer, 384, 250);
            AerialWallpaperState.INSTANCE.getClass();
            String subtitle = AerialWallpaperState.INSTANCE.photoCredit(item.id);
            // The subtitle is emitted only when subtitleFor returns non-null. Both branches open a
            // group, and the shared p(false) below closes it.
            if (subtitle == null) {
                composer.startReplaceGroup(-433894535);
            } else {
                composer.startReplaceGroup(-433894534);
                TextKt.Text(subtitle, null, x0.M_2.a(TextStyles.body, SliderColorsDefaults.secondaryText, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 2,
                        false, 4, 0, composer, 1597440, 170);
            }
            composer.endReplaceGroup();
            float spacing = 12;
            R2.e_2.c(composer, androidx.compose.foundation.layout.a_2.f(modifierCompanion, spacing));
            // The shape uses spacing (12), the same value as the gap above the box.
            Modifier boxModifier = androidx.compose.foundation.a_2.a(S.f_2.i(androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.a_2.s(modifierCompanion,
                    560), 260), y.e_2.b(spacing)), V.u_2.b, V.M_2.a);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            // Preview box node
            long boxKeyHash = composer.getCompositeKeyHashCode();
            int boxCompositeKeyHash = (int) (boxKeyHash ^ boxKeyHash >>> 32);
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            C.b_2.D(composer, boxPolicy, setMeasurePolicy);
            C.b_2.D(composer, boxLocalMap, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxCompositeKeyHash)) {
                j1.a_2.r(boxCompositeKeyHash, composer, boxCompositeKeyHash, setKeyHash);
            }
            C.b_2.D(composer, boxMaterialized, setModifier);
            MutableState titleState = this.titleState;
            String value = (String) titleState.getValue();
            Object empty = Composer.Companion.getEmpty();
            // A non-null string in titleState selects the viewinterop content. Otherwise the image
            // from valueState is drawn, or nothing while it is null.
            if (value != null) {
                composer.startReplaceGroup(-1491063922);
                boolean stateChanged = composer.changed(titleState);
                Object factory = composer.rememberedValue();
                // Rebuilt when titleState changes, so a new state object gets a new LayerLambda.
                if (stateChanged || factory == empty) {
                    factory = new LayerLambda(titleState, 5);
                    composer.updateRememberedValue(factory);
                }
                Function1 factoryFunction = (Function1) factory;
                Object update = composer.rememberedValue();
                // UiCallback(21) takes none of the inputs, so it is created only when nothing is
                // stored.
                if (update == empty) {
                    update = new UiCallback(21);
                    composer.updateRememberedValue(update);
                }
                Function1 updateFunction = (Function1) update;
                androidx.compose.ui.viewinterop.a_2.b(factoryFunction, androidx.compose.foundation.layout.a_2.c, updateFunction, null, composer, 3120,
                        20);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1490711018);
                ImageBitmap image = (ImageBitmap) valueState.getValue();
                // These groups nest: the inner one closes here and the outer one at the end of
                // this branch.
                if (image == null) {
                    composer.startReplaceGroup(-1490711019);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1490711018);
                    S.f_2.c(image, item.title, androidx.compose.foundation.layout.a_2.c, l0.h_2.b, composer, 24960, 232);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            // Closes the preview box node.
            composer.endNode();
            R2.e_2.c(composer, androidx.compose.foundation.layout.a_2.f(modifierCompanion, 16));
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(s.e_2.g(spacing), Alignment.Companion.getCenterVertically(), composer, 54);
            // Button row node
            long rowKeyHash = composer.getCompositeKeyHashCode();
            int rowCompositeKeyHash = (int) (rowKeyHash ^ rowKeyHash >>> 32);
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            C.b_2.D(composer, rowPolicy, setMeasurePolicy);
            C.b_2.D(composer, rowLocalMap, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowCompositeKeyHash)) {
                j1.a_2.r(rowCompositeKeyHash, composer, rowCompositeKeyHash, setKeyHash);
            }
            C.b_2.D(composer, rowMaterialized, setModifier);
            String playLabel = s0.e_2.r(2131493768, composer);
            boolean itemChanged = composer.changed(item);
            Function0 onClick = this.onClick;
            // Rebuilt whenever item or onClick changes, so the play action refers to the current
            // item.
            boolean invalid = itemChanged | composer.changed(onClick);
            Object playAction = composer.rememberedValue();
            if (invalid || playAction == empty) {
                playAction = new UiActionTask(item, 24, onClick);
                composer.updateRememberedValue(playAction);
            }
            Function0 onPlay = (Function0) playAction;
            FocusRequester host = this.host;
            SettingsScreenKt.LabeledInput(playLabel, showSubtitle, null, false, false, false, host, null, null, false, onPlay, composer, 12582912, 0, 3964);
            if (this.showExtra) {
                composer.startReplaceGroup(-1300316249);
                String extraLabel = s0.e_2.r(2131493770, composer);
                Context context = this.context;
                // The extra action also depends on context; a change in any of the three rebuilds
                // it.
                boolean extraInvalid = composer.changedInstance(context) | composer.changed(item) | composer.changed(onClick);
                Object extraAction = composer.rememberedValue();
                if (extraInvalid || extraAction == empty) {
                    extraAction = new C.o_2(context, item, onClick, 16);
                    composer.updateRememberedValue(extraAction);
                }
                SettingsScreenKt.LabeledInput(extraLabel, false, null, false, false, false, null, null, null, false, (Function0) extraAction, composer, 48, 0, 4092);
            } else {
                composer.startReplaceGroup(-1751427608);
            }
            // Closes whichever showExtra group was opened. The two p(true) calls after it close
            // the row and then the outer column, in that order.
            composer.endReplaceGroup();
            composer.endNode();
            composer.endNode();
            // Runs after the column is closed, with the same host that the play input received.
            a.a_2.f(host, null, composer, 6, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
