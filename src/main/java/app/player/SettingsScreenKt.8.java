package app.player;

import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.aerial.uhd.PressableConstants;
import app.aerial.uhd.PressableKt;
import app.compose.ComposeEmpty;
import app.compose.ComposeSlotMarker;
import app.compose.Composer;
import app.compose.ComposerKt;
import app.compose.CompositionLocalMap;
import app.compose.MutableState2;
import app.compose.ScopeUpdateScope;
import app.compose.content.ComposableContent;
import app.compose.content.ComposableLambdas;
import app.compose.draw.Drawing;
import app.compose.function.Action;
import app.compose.function.Function1;
import app.compose.function.Function2;
import app.compose.layout.Arrangement;
import app.compose.layout.BoxLayout;
import app.compose.layout.ColumnMeasurePolicy;
import app.compose.layout.ContentScales;
import app.compose.layout.DefaultColumnScope;
import app.compose.layout.LayoutKt;
import app.compose.layout.MeasurePolicy;
import app.compose.node.ComposeNodeSetters;
import app.compose.node.CompositeKeyHashUpdater;
import app.compose.node.NodeFactory;
import app.compose.node.NodeUpdater;
import app.compose.shape.RoundedShape;
import app.compose.shape.RoundedShapes;
import app.compose.ui.AlignmentCompanion;
import app.compose.ui.BiasAlignment;
import app.compose.ui.Modifier;
import app.compose.ui.ModifierCompanion;
import app.compose.ui.ModifierUtils;
import app.family.FilmScaleMode;
import app.font.GlyphIconsKt;
import app.font.IconType;
import app.font.SliderColorsDefaults;
import app.font.TextStyles;
import app.graphics.BitmapHolder;
import app.graphics.BoxShape;
import app.graphics.ColorKt;
import app.graphics.ColorValue;
import app.halo.ui.DeferredContent;
import app.settings.screen.SettingsScreenContent;
import app.text.TextStyle;
import app.ui.ComposableBlock;
import app.ui.RenderBlock;
import app.ui.TextButtonBlock;
import app.ui.WindowUpdateBlock;
import app.ui.text.AppTextKt;
import app.util.Callback;
import app.util.Closer;
import app.util.DrawableRenderer;
import app.util.LazyInitializer;
import app.util.ValueChecks;
import app.window.DialogLayout;
import app.window.DialogWrapper;
import java.util.List;

/**
 * Composable building blocks for the settings screen. Each function opens a restart group, folds
 * the caller's `changed` bits with its own comparisons into a dirty mask, then either composes or
 * skips. Every group it opens must be closed in the same order, or the slot table goes out of
 * step.
 */
public abstract class SettingsScreenKt {
    public static final float iconSize2;
    public static final float iconPadding;
    public static final List haloFeatures;
    public static final Object categoryLabels;
    public static final List categoryIndices;

    /**
     * An entry is shown if `list` holds the FilmScaleMode at `index`, or if `list` has fewer than
     * 3 items. So an empty or short list shows everything. `index` must be a valid position in
     * `FilmScaleMode.entries`, or `get` throws.
     */
    public static final boolean shouldShowItem(int index, List list) {
        return list.contains(FilmScaleMode.entries.get(index)) || list.size() < 3;
    }

    /**
     * The window is only found when the current view sits directly inside a DialogLayout.
     * Otherwise `null` goes to the remembered action.
     */
    public static final void updateWindowParent(int changed, Composer composer) {
        composer.startRestartGroup(-1284183928);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            ViewParent parent = ((View) composer.consume(AndroidCompositionLocals_androidKt.LocalView)).getParent();
            boolean isDialog = parent instanceof DialogLayout;
            Window window = null;
            DialogLayout dialogLayout;
            if (isDialog) {
                dialogLayout = (DialogLayout) parent;
            } else {
                dialogLayout = null;
            }
            if (dialogLayout != null) {
                // Every DialogLayout parent is taken to be a DialogWrapper. Any other DialogLayout
                // here would fail the cast.
                window = ((DialogWrapper) dialogLayout).window;
            }
            // The action is rebuilt only when the window instance changes. SideEffect then runs
            // the current action after each composition that gets this far.
            boolean windowChanged = composer.changedInstance(window);
            Object rememberedValue = composer.rememberedValue();
            if (windowChanged || rememberedValue == ComposeEmpty.EMPTY) {
                rememberedValue = new LazyInitializer(16, window);
                composer.updateRememberedValue(rememberedValue);
            }
            ComposerKt.SideEffect((Action) rememberedValue, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block gets the caller's original `changed`, not a dirty mask, so a rerun
            // makes its comparisons again.
            scope.block = new WindowUpdateBlock(changed, 3);
        }
    }

    public static final void LabeledTextField(Modifier modifier, Function1 onChange, ComposableContent content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-891922688);
        // 0x36 sets the two lowest parameter slots to 0b011 without comparing them. Only
        // `onChange` is compared, and only when it is not defaulted.
        int dirty = changed | 0x36;
        int defaultMask = defaults & 4;
        int dirty2;
        Function1 onChange2;
        if (defaultMask != 0) {
            dirty2 = changed | 0x1b6;
            onChange2 = onChange;
        } else {
            onChange2 = onChange;
            dirty2 = dirty | (composer.changedInstance(onChange) ? 256 : 128);
        }
        Modifier modifier2;
        // 0x493 keeps bit 0 and the low bit of four 3-bit slots. The body is skipped only when
        // those bits equal exactly 0x492, meaning every slot reports no change and bit 0 is clear.
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x493) != 1170)) {
            // A defaulted `onChange` becomes null. The value is then shown as a caption instead of
            // being reported.
            if (defaultMask != 0) {
                onChange2 = null;
            }
            Object textValue = composer.rememberedValue();
            ComposeSlotMarker empty = ComposeEmpty.EMPTY;
            if (textValue == empty) {
                textValue = ComposerKt.mutableStateOf(null);
                composer.updateRememberedValue(textValue);
            }
            // Both states are remembered without keys, so they last as long as this call site
            // stays in the composition.
            MutableState2 textState = (MutableState2) textValue;
            Object focusValue = composer.rememberedValue();
            if (focusValue == empty) {
                focusValue = ComposerKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(focusValue);
            }
            MutableState2 focusState = (MutableState2) focusValue;
            // The text only counts while the field has focus
            String value;
            if (!(Boolean) focusState.getValue() || (value = (String) textState.getValue()) == null) {
                value = null;
            }
            if (onChange2 != null) {
                composer.startReplaceGroup(1855769163);
                // The effect is rebuilt when the `onChange` slot reads "different" (0b10 in bits
                // 7-9) or the value changes. LaunchedEffect is keyed on the value, so losing focus
                // (value becomes null) also restarts it.
                boolean effectChanged = (dirty2 & 0x380) == 256 | composer.changed(value);
                Object effect = composer.rememberedValue();
                if (effectChanged || effect == empty) {
                    effect = new SuspendStringCall(onChange2, value, null, 0);
                    composer.updateRememberedValue(effect);
                }
                ComposerKt.LaunchedEffect(composer, value, (Function2) effect);
            } else {
                // Both branches open one replace group with distinct keys. The `end(false)` below
                // closes whichever was opened.
                composer.startReplaceGroup(1596591586);
            }
            composer.end(false);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier fillWidth = androidx.compose.foundation.layout.a_2.d(companion, 1.0F);
            Object focusCallback = composer.rememberedValue();
            if (focusCallback == empty) {
                // The callbacks capture states that live as long as this call site. They need no
                // key, and the same instance is handed down on every recomposition.
                focusCallback = new StateSetter(focusState, 5);
                composer.updateRememberedValue(focusCallback);
            }
            Modifier focusModifier = androidx.compose.ui.focus.a_2.c(fillWidth, (Function1) focusCallback);
            ColumnMeasurePolicy measurePolicy = LayoutKt.columnMeasurePolicy(Arrangement.spacedBy(5), AlignmentCompanion.Start, composer, 6);
            long keyHash = composer.compoundKeyHash;
            // Folds the 64-bit key hash into an int by XOR of its high and low halves. For
            // example, 0x0000000100000002 gives 3.
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materialize(composer, focusModifier);
            NodeFactory factory = ComposeNodeSetters.constructor;
            // Reusable node protocol: create on insert, reuse otherwise. Then push measure policy,
            // locals, key hash and modifier. `end(true)` closes the node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerKt.set(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy);
            ComposerKt.set(composer, localMap, ComposeNodeSetters.setCompositionLocals);
            NodeUpdater setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
            // The key hash is pushed only on insert or when the stored value differs, so an
            // unchanged node is not touched.
            if (composer.inserting || !ValueChecks.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                CompositeKeyHashUpdater.update(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            ComposerKt.set(composer, materialized, ComposeNodeSetters.setModifier);
            Object textCallback = composer.rememberedValue();
            if (textCallback == empty) {
                textCallback = new StateSetter(textState, 6);
                composer.updateRememberedValue(textCallback);
            }
            Function1 onTextChange = (Function1) textCallback;
            // 438 is 0b110110110: three 3-bit slots, each set to 0b011, above a clear bit 0. This
            // marks all three arguments to `content` as not needing comparison.
            Integer flags = 438;
            content.invoke(DefaultColumnScope.INSTANCE, onTextChange, composer, flags);
            if (onChange2 == null) {
                composer.startReplaceGroup(203816268);
                // The caption appears only when no `onChange` is given and the field is focused
                // with non-null text.
                if (value == null) {
                    composer.startReplaceGroup(2023337013);
                } else {
                    composer.startReplaceGroup(2023337014);
                    // Mask 16777214 is 0xFFFFFE. Only bit 0 is clear, so only the colour comes
                    // from the arguments, and every other field keeps the caption style's value.
                    TextStyle style = TextStyle.copy(TextStyles.caption, SliderColorsDefaults.secondaryText, 0L, null, null, 0L, null, 0, 0L, 16777214);
                    AppTextKt.AppText(value, androidx.compose.foundation.layout.a_2.l(companion, 12, 4), style, null, 0, false, 0, 0, composer,
                            48, 248);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(1925406092);
            }
            composer.end(false);
            composer.end(true);
            modifier2 = companion;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // `modifier2` is the companion after a composed run, and the caller's value after a
            // skip.
            scope.block = new ComposableBlock(modifier2, onChange2, content, changed, defaults);
        }
    }

    public static final void TextButton(String label, Callback callback, boolean enabled, Function1 onChange, Action onClick, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-2027036442);
        // `callback` is never compared. A new callback alone does not make this body run again.
        int dirty = changed | (composer.changed(label) ? 4 : 2);
        int defaultMask = defaults & 4;
        int dirty2;
        if (defaultMask != 0) {
            dirty2 = dirty | 0x180;
        } else {
            dirty2 = dirty | (composer.changed(enabled) ? 256 : 128);
        }
        int dirty3 = dirty2 | (composer.changedInstance(onChange) ? 2048 : 1024) | (composer.changedInstance(onClick) ? 16384 : 8192);
        if (composer.shouldExecute(dirty3 & 1, (dirty3 & 0x2493) != 9362)) {
            if (defaultMask != 0) {
                enabled = true;
            }
            PressableKt.Pressable(onClick, androidx.compose.foundation.layout.a_2.d(ModifierCompanion.INSTANCE, 1.0F), enabled, callback, 1.02F, onChange, null, null, false,
                    false, ComposableLambdas.rememberComposableLambda(1530046730, new SettingsScreenContent(4, label), composer), composer,
                    dirty3 >> 12 & 0xe | 0x6030 | dirty3 & 0x380 | 0xc00 | dirty3 << 6 & 0x70000, 960);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TextButtonBlock(label, callback, enabled, onChange, onClick, changed, defaults);
        }
    }

    public static final void SelectableChip(String label, boolean selected, Action onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1223252947);
        // `label` and `selected` reach the drawing only through the remembered lambda. `onClick`
        // goes straight to Pressable.
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(selected) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            PressableKt.Pressable(onClick, androidx.compose.foundation.layout.a_2.d(ModifierCompanion.INSTANCE, 1.0F), false, null, 1.02F, null, null, null,
                    false, false, ComposableLambdas.rememberComposableLambda(-285264759, new RenderBlock(3, label, selected), composer), composer, dirty >> 6 & 0xe | 0x6030, 1004);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DeferredContent(label, selected, onClick, changed, 3);
        }
    }

    public static final void TitledLabel(int titleRes, Integer subtitleRes, Composer composer, int changed) {
        composer.startRestartGroup(1602330043);
        int dirty = (composer.changed(titleRes) ? 4 : 2) | changed;
        // `subtitleRes` is compared only when the caller's bits for its slot are all zero.
        // Otherwise the caller's state for it is kept.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(subtitleRes) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier fillWidth = androidx.compose.foundation.layout.a_2.d(companion, 1.0F);
            ColumnMeasurePolicy measurePolicy = LayoutKt.columnMeasurePolicy(Arrangement.Top, AlignmentCompanion.Start, composer, 0);
            long keyHash = composer.compoundKeyHash;
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materialize(composer, fillWidth);
            NodeFactory factory = ComposeNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerKt.set(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy);
            ComposerKt.set(composer, localMap, ComposeNodeSetters.setCompositionLocals);
            NodeUpdater setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.inserting || !ValueChecks.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                CompositeKeyHashUpdater.update(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            ComposerKt.set(composer, materialized, ComposeNodeSetters.setModifier);
            AppTextKt.AppText(DrawableRenderer.stringResource(titleRes, composer), null, TextStyles.body, null, 0, false, 0, 0, composer, 384, 250);
            // A null `subtitleRes` drops both the spacer and the caption. The layout then holds
            // only the title.
            if (subtitleRes != null) {
                composer.startReplaceGroup(-1984676603);
                Closer.Spacer(composer, androidx.compose.foundation.layout.a_2.f(companion, 3));
                AppTextKt.AppText(DrawableRenderer.stringResource(subtitleRes, composer), null,
                        TextStyle.copy(TextStyles.caption, SliderColorsDefaults.secondaryText, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 2, 0,
                        composer, 1572864, 186);
            } else {
                composer.startReplaceGroup(-2067349263);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new IconLambda(titleRes, subtitleRes, changed);
        }
    }

    public static final void StatusIndicator(BitmapHolder bitmapHolder, boolean selected, boolean checked, boolean showPlay, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-176546420);
        int dirty = (composer.changedInstance(bitmapHolder) ? 4 : 2) | changed | (composer.changed(selected) ? 32 : 16) | (composer.changed(checked) ? 256 : 128);
        // Bit 8 of `defaults` marks `showPlay` as defaulted, and it then becomes false. Its slot
        // is compared only when the caller left it unset.
        int defaultMask = defaults & 8;
        if (defaultMask != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(showPlay) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (defaultMask != 0) {
                showPlay = false;
            }
            RoundedShape shape = RoundedShapes.rounded(12);
            Modifier clipped = Drawing.clip(androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.a_2.d(ModifierCompanion.INSTANCE,
                    1.0F), 1.7777778F), shape);
            long backgroundColor = ColorKt.colorFromLong(4281090136L);
            BoxShape rectangle = ColorKt.RECTANGLE;
            Modifier background = androidx.compose.foundation.a_2.a(clipped, backgroundColor, rectangle);
            // A selected tile gets a 2-unit border instead of 1, in a different colour. The
            // overlay box below draws another 2-unit border in the same colour.
            float borderWidth = selected ? (float) 2 : 1;
            int pressableFlag = PressableConstants.DEFAULT;
            Modifier bordered = Closer.border(background, borderWidth, selected ? ColorKt.colorFromInt(-2762013) : ColorKt.colorFromInt(945778825), shape);
            BiasAlignment topStart = AlignmentCompanion.TopStart;
            MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(topStart, false);
            long keyHash = composer.compoundKeyHash;
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materialize(composer, bordered);
            NodeFactory factory = ComposeNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
            ComposerKt.set(composer, boxPolicy, setMeasurePolicy);
            NodeUpdater setCompositionLocals = ComposeNodeSetters.setCompositionLocals;
            ComposerKt.set(composer, localMap, setCompositionLocals);
            NodeUpdater setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.inserting || !ValueChecks.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                CompositeKeyHashUpdater.update(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            NodeUpdater setModifier = ComposeNodeSetters.setModifier;
            ComposerKt.set(composer, materialized, setModifier);
            // A null bitmap leaves only the background and border. An empty replace group is still
            // opened so both branches shape the slot table the same way.
            if (bitmapHolder == null) {
                composer.startReplaceGroup(1859068202);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1859068203);
                Drawing.Image(bitmapHolder, null, androidx.compose.foundation.layout.a_2.c, ContentScales.CROP, composer, 25008, 232);
                composer.end(false);
            }
            if (selected) {
                composer.startReplaceGroup(1168351897);
                long highlight = ColorKt.colorFromInt(-2762013);
                BoxLayout.Box(Closer.border(androidx.compose.foundation.layout.a_2.c, 2, highlight, shape), composer, 0);
            } else {
                composer.startReplaceGroup(1775761500);
            }
            composer.end(false);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            if (showPlay) {
                composer.startReplaceGroup(1168355341);
                // Play badge: bottom-start, inset 7, 25 units, circular, black at 55% alpha, with
                // a 13-unit icon.
                Modifier playBadge = androidx.compose.foundation.a_2.a(Drawing.clip(androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.a_2.k(boxScope.a(AlignmentCompanion.BottomStart),
                        7), 25), RoundedShapes.CIRCLE), ColorValue.withAlpha(ColorValue.BLACK, 0.55F), rectangle);
                MeasurePolicy badgePolicy = BoxLayout.boxMeasurePolicy(topStart, false);
                long badgeKeyHash = composer.compoundKeyHash;
                int badgeCompositeKeyHash = (int) (badgeKeyHash ^ badgeKeyHash >>> 32);
                CompositionLocalMap badgeLocalMap = composer.currentCompositionLocalMap();
                Modifier badgeMaterialized = ModifierUtils.materialize(composer, playBadge);
                // Each badge is its own child node built with the same factory and setters as the
                // tile. It must be closed with `end(true)` before the `end(false)` of its replace
                // group.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposerKt.set(composer, badgePolicy, setMeasurePolicy);
                ComposerKt.set(composer, badgeLocalMap, setCompositionLocals);
                if (composer.inserting || !ValueChecks.areEqual(composer.rememberedValue(), badgeCompositeKeyHash)) {
                    CompositeKeyHashUpdater.update(badgeCompositeKeyHash, composer, badgeCompositeKeyHash, setKeyHash);
                }
                ComposerKt.set(composer, badgeMaterialized, setModifier);
                long iconColor = ColorValue.WHITE;
                GlyphIconsKt.GlyphIcon(IconType.Play, iconColor, 13, null, 0.0F, false, composer, 438, 56);
                composer.end(true);
            } else {
                composer.startReplaceGroup(1775761500);
            }
            composer.end(false);
            if (checked) {
                composer.startReplaceGroup(1168363453);
                // Check badge: top-end, inset 7, 22 units, accent-coloured circle, with a 13-unit
                // icon.
                Modifier checkBadge = androidx.compose.foundation.a_2.a(Drawing.clip(androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.a_2.k(boxScope.a(AlignmentCompanion.TopEnd),
                        7), 22), RoundedShapes.CIRCLE), SliderColorsDefaults.accent, rectangle);
                MeasurePolicy badgePolicy = BoxLayout.boxMeasurePolicy(topStart, false);
                long badgeKeyHash = composer.compoundKeyHash;
                int badgeCompositeKeyHash = (int) (badgeKeyHash ^ badgeKeyHash >>> 32);
                CompositionLocalMap badgeLocalMap = composer.currentCompositionLocalMap();
                Modifier badgeMaterialized = ModifierUtils.materialize(composer, checkBadge);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposerKt.set(composer, badgePolicy, setMeasurePolicy);
                ComposerKt.set(composer, badgeLocalMap, setCompositionLocals);
                if (composer.inserting || !ValueChecks.areEqual(composer.rememberedValue(), badgeCompositeKeyHash)) {
                    CompositeKeyHashUpdater.update(badgeCompositeKeyHash, composer, badgeCompositeKeyHash, setKeyHash);
                }
                ComposerKt.set(composer, badgeMaterialized, setModifier);
                long checkColor = SliderColorsDefaults.onAccent;
                GlyphIconsKt.GlyphIcon(IconType.Check, checkColor, 13, null, 0.0F, false, composer, 438, 56);
                composer.end(true);
            } else {
                composer.startReplaceGroup(1775761500);
            }
            composer.end(false);
            // Closes the tile node itself. It comes after the three optional groups are closed.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StatusIndicatorBlock(bitmapHolder, selected, checked, showPlay, changed, defaults);
        }
    }
}
