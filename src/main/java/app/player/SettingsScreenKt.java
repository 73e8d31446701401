package app.player;

import app.wallpaper.CategoryToggleAction;
import app.wallpaper.ComposableContentLambda;
import app.wallpaper.RowContentLambda;
import app.wallpaper.SettingsScreenKt_Lambda1;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.aerial.uhd.BackdropAction;
import app.check.Preconditions;
import app.common.ArrayUtils;
import app.common.MapFactory;
import app.compose.ComposeEmpty;
import app.compose.ComposeSlotMarker;
import app.compose.Composer;
import app.compose.ComposerKt;
import app.compose.CompositionLocalHolder;
import app.compose.CompositionLocalMap;
import app.compose.MutableState2;
import app.compose.ObserverHandle;
import app.compose.lambda.ComposableLambdaKt;
import app.compose.node.ComposeNodeSetters;
import app.compose.node.NodeFactory;
import app.compose.node.NodeUpdater;
import app.compose.types.Action;
import app.compose.types.Function1;
import app.core.Failures;
import app.coroutines.BuildersKt;
import app.coroutines.Dispatchers;
import app.drawing.DrawScopeKt;
import app.flow.FlowFactory;
import app.focus.BringIntoViewRequester;
import app.font.AppColors;
import app.font.IconType;
import app.font.TextStyles;
import app.input.Callback;
import app.layout.Arrangement;
import app.layout.ArrangementKey;
import app.layout.ArrangementSpec;
import app.layout.ColumnKt;
import app.orchard.tv.ui.wallpaper.BringIntoViewKt;
import app.res.StringResources;
import app.scope.AppScope;
import app.settings.screen.SettingsScreenContent;
import app.style.TextStyleSpec;
import app.sync.PermitGate;
import app.text.AppText;
import app.tuple.Pair2;
import app.ui.ComposableInvoker;
import app.ui.MultiActionLambda;
import app.ui.modifier.Alignment;
import app.ui.modifier.AlignmentCompanion;
import app.ui.modifier.Modifier;
import app.ui.modifier.ModifierCompanion;
import app.ui.modifier.ModifierUtils;
import app.update2.DeviceHelper;
import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.RotationScheduler;
import app.wallpaper2.ScreensaverOption;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public abstract class SettingsScreenKt {
    public static final CompositionLocalHolder SettingsLocal;
    public static final List CategoryBingIcons;
    public static final float PanelWidth;
    public static final float BigCardHeight;
    public static final float BigTextWidth;
    public static final float IconSize;
    public static final float HeaderHeight;
    public static final float IconHeight;
    public static final float StickyButtonHeight;
    public static final float BigIconSize;
    public static final float ItemWidth;
    public static final List StickyButtonWeights;
    public static final List RevertActions;
    public static final Object CategoryLabelResId;
    public static final List CategoryOrder;
    public static final List BingConfigLabels;
    public static final List DefaultTokenCosts;
    public static final PermitGate LoadPermits;
    public static final AppScope GSettingsLogicScope;
    public static final float CompactHeight;
    public static final Object SettingsPlaceholder;

    static {
        SettingsLocal = new CompositionLocalHolder(new ComposableContentLambda(19));
        // On/off value paired with its label resource
        CategoryBingIcons = ArrayUtils.listOf(new Pair2[]{new Pair2(Boolean.TRUE, 2131493687), new Pair2(Boolean.FALSE, 2131493686)});
        PanelWidth = 208;
        BigCardHeight = 28;
        BigTextWidth = 12;
        IconSize = 45;
        HeaderHeight = 20;
        IconHeight = 61;
        StickyButtonHeight = 11;
        BigIconSize = 42;
        ItemWidth = 250;
        StickyButtonWeights = ArrayUtils.listOf(new Integer[]{2131493128, 2131493129, 2131493564, 2131493310, 2131493132, 2131493569, 2131493131, 2131493179, 2131493350, 2131493571, 2131493581, 2131493488});
        RevertActions = ArrayUtils.listOf(new IconType[]{IconType.HaloDesktopAppearance, IconType.HaloAppsDock, IconType.HaloClockWeather, IconType.HaloWallpaperScreensaver, IconType.HaloRemotePerformance, IconType.HaloChildMode, IconType.HaloPerformance, IconType.HaloAbout, IconType.HaloDynamicIsland, IconType.HaloElderMode, IconType.HaloScanSettings});
        // Category id to its label resource
        CategoryLabelResId = MapFactory.mapOf(new Pair2(11, 2131493595), new Pair2(10, 2131493593), new Pair2(0, 2131493587), new Pair2(1, 2131493588), new Pair2(2, 2131493590), new Pair2(4, 2131493596), new Pair2(5, 2131493589), new Pair2(9, 2131493591), new Pair2(8, 2131493592), new Pair2(7, 2131493585));
        // Category 11 has a label in CategoryLabelResId but is absent from this order list.
        CategoryOrder = ArrayUtils.listOf(new Integer[]{10, 0, 1, 2, 4, 5, 9, 8, 7});
        BingConfigLabels = ArrayUtils.listOf(new Integer[]{2131492905, 2131492902, 2131492903, 2131492904, 2131493459});
        DefaultTokenCosts = ArrayUtils.listOf(new IconType[]{IconType.HaloWallpaperScreensaver, IconType.Play, IconType.Screen, IconType.HaloSignalSource, IconType.HaloScanSettings});
        LoadPermits = new PermitGate(3);
        GSettingsLogicScope = BuildersKt.scopeOf(FlowFactory.plus(BuildersKt.newJob(), Dispatchers.background));
        CompactHeight = 33;
        SettingsPlaceholder = new Object();
    }

    public static final void SettingsCategory(int startRestartGroup, int i, Composer composer, Callback callback, String category, Action action, boolean z) {
        composer.startRestartGroup(-1350255524);
        // Bit flags recording which parameters changed since the last composition
        int iG = (startRestartGroup & 48) == 0 ? (composer.changed(category) ? 32 : 16) | startRestartGroup : startRestartGroup;
        // Bit 8 of i means the caller left action out. It is then marked static (3072) instead of
        // being compared, and it is set to null below.
        if ((i & 8) != 0) {
            iG |= 3072;
        } else {
            iG |= composer.changedInstance(action) ? 2048 : 1024;
        }
        // 1170 is the sum of the "unchanged" bits 2 + 16 + 128 + 1024, so the body is skipped only
        // when every tracked argument reports unchanged and bit 0 allows skipping. Any other
        // pattern runs the body.
        if (composer.shouldExecute(iG & 1, (iG & 1171) != 1170)) {
            if ((i & 8) != 0) {
                action = null;
            }
            RotationScheduler rotationScheduler = RotationScheduler.INSTANCE;
            int iH = z ? RotationScheduler.enabledEntry.getTitleRes() : RotationScheduler.disabledEntry.getTitleRes();
            // The remembered toggle is rebuilt only when category is flagged as changed (bit 32).
            // Otherwise the instance from the previous composition is reused.
            boolean z2 = (iG & 112) == 32;
            Object objP = composer.rememberedValue();
            if (z2 || objP == ComposeEmpty.Empty) {
                objP = new CategoryToggleAction(z, category, 3);
                composer.updateRememberedValue(objP);
            }
            // Shifting by 3 moves action's bits (1024/2048/3072) into the 896 slot, where
            // SettingsContainer reads its action flag. 3072 marks callback's flag as already
            // settled, and i2 = 2 leaves z to its default of true.
            SettingsContainer(iH, false, action, callback, (Function1) objP, composer, ((iG >> 3) & 896) | 3072, 2);
        } else {
            composer.skipToGroupEnd();
        }
        ObserverHandle observerHandleT = composer.endRestartGroup();
        if (observerHandleT != null) {
            // The restart block reruns this function with the original flags. Because i still
            // carries bit 8, an omitted action is nulled again on every recomposition.
            observerHandleT.restartBlock = new SettingsScreenKt_Lambda1(z, category, callback, action, startRestartGroup, i);
        }
    }

    public static final void SettingsContainer(int index, boolean z, Action action, Callback callback, Function1 function1, Composer composer, int i, int i2) {
        Action action2;
        Callback callback2;
        composer.startRestartGroup(722004883);
        int iG = (i & 6) == 0 ? (composer.changedInt(index) ? 4 : 2) | i : i;
        // Bits 2, 4 and 8 of i2 mark z, action and callback as omitted. Omitted parameters are
        // flagged static and take the defaults true, null and null below.
        if ((i2 & 2) != 0) {
            iG |= 48;
        } else if ((i & 48) == 0) {
            iG |= composer.changedBoolean(z) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            iG |= 384;
            action2 = action;
        } else if ((i & 384) == 0) {
            action2 = action;
            iG |= composer.changedInstance(action2) ? 256 : 128;
        } else {
            action2 = action;
        }
        if ((i2 & 8) != 0) {
            iG |= 3072;
            callback2 = callback;
        } else if ((i & 3072) == 0) {
            callback2 = callback;
            iG |= composer.changed(callback2) ? 2048 : 1024;
        } else {
            callback2 = callback;
        }
        if ((i & 24576) == 0) {
            iG |= composer.changedInstance(function1) ? 16384 : 8192;
        }
        // 9362 is 2 + 16 + 128 + 1024 + 8192, which are the "unchanged" bits of all five
        // parameters.
        if (composer.shouldExecute(iG & 1, (iG & 9363) != 9362)) {
            if ((i2 & 2) != 0) {
                z = true;
            }
            if ((i2 & 4) != 0) {
                action2 = null;
            }
            if ((i2 & 8) != 0) {
                callback2 = null;
            }
            BingOptionsContent bingOptionsContent = new BingOptionsContent(index, z, callback2, function1, (Context) composer.consume(AndroidCompositionLocals_androidKt.b), action2);
            float fL = 8;
            Failures.flowLayout(androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.a_2.d(ModifierCompanion.INSTANCE, 1.0f), fL, fL), Arrangement.spacedBy(9), Arrangement.spacedBy(6), null, 0, 0, ComposableLambdaKt.composableLambda(-1732483890, bingOptionsContent, composer), composer, 1573302, 56);
        } else {
            composer.skipToGroupEnd();
        }
        ObserverHandle observerHandleT = composer.endRestartGroup();
        if (observerHandleT != null) {
            // The restart block captures the resolved action2 and callback2, but keeps the
            // original i and i2. The defaults are therefore applied again on rerun.
            observerHandleT.restartBlock = new BingPanelContent(index, z, action2, callback2, function1, i, i2);
        }
    }

    public static final void SettingsItem(int iconRes, int i, boolean z, Function1 function1, Function1 function12, Composer composer, int i2) {
        composer.startRestartGroup(590780434);
        int iG = (i2 & 6) == 0 ? (composer.changedInt(iconRes) ? 4 : 2) | i2 : i2;
        if ((i2 & 48) == 0) {
            iG |= composer.changedInt(i) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            iG |= composer.changedBoolean(z) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            iG |= composer.changedInstance(function1) ? 2048 : 1024;
        }
        if ((i2 & 24576) == 0) {
            iG |= composer.changedInstance(function12) ? 16384 : 8192;
        }
        if (composer.shouldExecute(iG & 1, (iG & 9363) != 9362)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            String strB;
            // A positive count shows a formatted string with the number. Zero or a negative count
            // falls back to a fixed string.
            if (i > 0) {
                composer.startReplaceGroup(804320550);
                strB = StringResources.formattedString(2131493205, new Object[]{Integer.valueOf(i)}, composer);
                composer.endGroup(false);
            } else {
                strB = DrawScopeKt.groupedString(composer, 804322650, 2131493547, composer, false);
            }
            ComposeSlotMarker obj = ComposeEmpty.Empty;
            if (z) {
                composer.startReplaceGroup(804331740);
                // The off option carries a resource id and the on option carries an already
                // resolved string, so the list mixes the two value types.
                List options = ArrayUtils.listOf(new Pair2[]{new Pair2(Boolean.FALSE, 2131493203), new Pair2(Boolean.TRUE, strB)});
                Boolean hasCount = i > 0;
                int iconBits = iG & 14;
                // The remembered action is rebuilt when the context, iconRes (bits 14 == 4), the
                // count (bits 112 == 32) or function12 (bits 57344 == 16384) changed.
                boolean z2 = composer.changedInstance(context) | iconBits == 4 | (iG & 112) == 32 | (iG & 57344) == 16384;
                Object objP = composer.rememberedValue();
                if (z2 || objP == obj) {
                    BackdropAction backdropAction = new BackdropAction(function12, context, iconRes, i, 1);
                    composer.updateRememberedValue(backdropAction);
                    objP = backdropAction;
                }
                // iconBits passes iconRes's flag straight through, and 48 marks the null second
                // argument as static. Shifting by 3 moves function1's bits from 3072 into the 896
                // slot of the third parameter.
                ChoiceGroup(iconRes, null, function1, options, hasCount, (Function1) objP, null, null, null, null, null, composer, iconBits | 48 | ((iG >> 3) & 896), 1984);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(804337402);
                String strR = StringResources.string(iconRes, composer);
                // These are the same change keys as the choice branch, so the edit action is
                // rebuilt under the same conditions.
                boolean z2 = composer.changedInstance(context) | (iG & 14) == 4 | (iG & 112) == 32 | (iG & 57344) == 16384;
                Object objP = composer.rememberedValue();
                if (z2 || objP == obj) {
                    objP = new EditDurationAction(context, iconRes, i, function12);
                    composer.updateRememberedValue(objP);
                }
                TextCard(strR, strB, null, null, false, false, false, (Action) objP, composer, 384, 248);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ObserverHandle observerHandleT = composer.endRestartGroup();
        if (observerHandleT != null) {
            observerHandleT.restartBlock = new ComposableInvoker(iconRes, i, z, function1, function12, i2);
        }
    }

    public static final void SplitSettingsRow(BringIntoViewRequester bringIntoViewRequester, Modifier modifier, Callback callback, Composer composer, int i) {
        composer.startRestartGroup(2074953470);
        int iF = i | (composer.changed(bringIntoViewRequester) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);
        if (composer.shouldExecute(iF & 1, (iF & 147) != 146)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            AerialWallpaperState aerialWallpaperState = AerialWallpaperState.INSTANCE;
            ScreensaverOption screensaverOptionCurrentMode = AerialWallpaperState.currentMode();
            // Both states are reset whenever the current mode changes
            boolean zD = composer.changedInt(screensaverOptionCurrentMode.ordinal());
            Object objP = composer.rememberedValue();
            ComposeSlotMarker observerHandle = ComposeEmpty.Empty;
            if (zD || objP == observerHandle) {
                objP = ComposerKt.mutableStateOf(null);
                composer.updateRememberedValue(objP);
            }
            MutableState2 mutableState2 = (MutableState2) objP;
            // The second state is keyed on the same mode ordinal, so both messages are cleared
            // together when the mode changes.
            boolean zD2 = composer.changedInt(screensaverOptionCurrentMode.ordinal());
            Object objP2 = composer.rememberedValue();
            if (zD2 || objP2 == observerHandle) {
                objP2 = ComposerKt.mutableStateOf(null);
                composer.updateRememberedValue(objP2);
            }
            MutableState2 mutableState22 = (MutableState2) objP2;
            String str = (String) mutableState2.getValue();
            // A message from the first pane takes precedence over one from the second. When both
            // are null, no caption is drawn.
            String str2 = str == null ? (String) mutableState22.getValue() : str;
            ArrangementSpec top = Arrangement.top;
            Alignment start = AlignmentCompanion.start;
            ArrangementKey policy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            long keyHash = composer.compoundKeyHash;
            // The 64-bit key hash is folded to an int by XOR-ing its high and low halves. For
            // example, 0x0000000100000002 folds to 3.
            int iKey = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier modifierB = ModifierUtils.materialize(composer, modifier);
            NodeFactory factory = ComposeNodeSetters.constructor;
            // The column node is created on the first composition and reused on later ones. The
            // setters below must follow in the same order on both paths.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater nodeUpdater = ComposeNodeSetters.setMeasurePolicy;
            ComposerKt.applyNodeUpdate(composer, policy, nodeUpdater);
            NodeUpdater nodeUpdater2 = ComposeNodeSetters.setLocalMap;
            ComposerKt.applyNodeUpdate(composer, localMap, nodeUpdater2);
            NodeUpdater nodeUpdateBlock = ComposeNodeSetters.setKeyHash;
            // The key hash is written only on insertion or when the stored value differs, which
            // avoids a redundant node update.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), iKey)) {
                DeviceHelper.applyKeyHash(iKey, composer, iKey, nodeUpdateBlock);
            }
            NodeUpdater nodeUpdater3 = ComposeNodeSetters.setModifier;
            ComposerKt.applyNodeUpdate(composer, modifierB, nodeUpdater3);
            // Layout weights must be strictly positive, and the constant 1.0 always passes this
            // check.
            if (!(1.0f > 0.0d)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // A weight of 1 with fill lets the inner column take the height left over after the
            // caption. The bring-into-view requester is attached so that focused content can be
            // scrolled into view.
            Modifier modifierA = BringIntoViewKt.scrollIntoView(Failures.withRequester(new LayoutWeightElement(1.0f, true), bringIntoViewRequester), bringIntoViewRequester);
            ArrangementKey key = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            long keyHash2 = composer.compoundKeyHash;
            int iKey2 = (int) (keyHash2 ^ keyHash2 >>> 32);
            CompositionLocalMap localMap2 = composer.currentLocalMap();
            Modifier modifierInner = ModifierUtils.materialize(composer, modifierA);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerKt.applyNodeUpdate(composer, key, nodeUpdater);
            ComposerKt.applyNodeUpdate(composer, localMap2, nodeUpdater2);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), iKey2)) {
                DeviceHelper.applyKeyHash(iKey2, composer, iKey2, nodeUpdateBlock);
            }
            ComposerKt.applyNodeUpdate(composer, modifierInner, nodeUpdater3);
            boolean zF = composer.changed(mutableState2);
            Object objP3 = composer.rememberedValue();
            // Each observer is rebuilt when its state object changes. Because the states are
            // recreated on a mode change, the observers always point at the current state.
            if (zF || objP3 == observerHandle) {
                objP3 = new ScreenObserver(mutableState2, 3);
                composer.updateRememberedValue(objP3);
            }
            SettingsPane(null, (Function1) objP3, ComposableLambdaKt.composableLambda(-1378057714, new RowContentLambda(screensaverOptionCurrentMode, 2, callback), composer), composer, 3072, 3);
            ModifierCompanion modifier2 = ModifierCompanion.INSTANCE;
            Spacers.spacer(composer, androidx.compose.foundation.layout.a_2.f(modifier2, 16));
            boolean zF2 = composer.changed(mutableState22);
            Object objP4 = composer.rememberedValue();
            if (zF2 || objP4 == observerHandle) {
                objP4 = new ScreenObserver(mutableState22, 4);
                composer.updateRememberedValue(objP4);
            }
            SettingsPane(null, (Function1) objP4, ComposableLambdaKt.composableLambda(-1460894587, new SettingsScreenContent(5, context), composer), composer, 3072, 3);
            // This closes the inner weighted column. The caption below belongs to the outer
            // column.
            composer.endGroup(true);
            if (str2 == null) {
                // The two branches use distinct group keys, so the composer can tell a present
                // caption from an absent one when str2 switches between null and a value.
                composer.startReplaceGroup(-1592606872);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1592606871);
                TextStyleSpec style = TextStyleSpec.copy(TextStyles.caption, AppColors.secondaryText, 0L, null, null, 0L, null, 0, 0L, 16777214);
                AppText.text(str2, androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.a_2.d(modifier2, 1.0f), 12, 7), style, null, 0, false, 0, 0, composer, 48, 248);
                composer.endGroup(false);
            }
            // This closes the outer column node opened at the start of the body.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ObserverHandle observerHandleT = composer.endRestartGroup();
        if (observerHandleT != null) {
            // The restart block passes bringIntoViewRequester, modifier and callback through
            // unchanged, together with the original flags.
            observerHandleT.restartBlock = new MultiActionLambda(i, 9, bringIntoViewRequester, modifier, callback);
        }
    }

}
