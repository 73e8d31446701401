package app.player;

import androidx.compose.foundation.layout.LayoutWeightElement;
import overlay.DispatchLambda;
import app.check.Preconditions;
import app.compose.ComposeEmpty;
import app.compose.Composer;
import app.compose.ComposerKt;
import app.compose.CompositionLocalMap;
import app.compose.MutableState;
import app.compose.RuntimeKt;
import app.compose.ScopeUpdateScope;
import app.compose.content.ComposableContent;
import app.compose.layout.Arrangement;
import app.compose.layout.BoxKt;
import app.compose.layout.HorizontalArrangement;
import app.compose.layout.MeasurePolicy;
import app.compose.layout.RowScope;
import app.compose.layout.SpacedAligned;
import app.compose.node.ComposeNodeSetters;
import app.compose.node.NodeFactory;
import app.compose.node.NodeUpdater;
import app.compose.ui.Alignment;
import app.compose.ui.HorizontalAlignment;
import app.compose.ui.Modifier;
import app.compose.ui.ModifierCompanion;
import app.compose.ui.ModifierUtils;
import app.compose.ui.VerticalAlignment;
import app.compose.util.CompositeKeys;
import app.design.Dimens;
import app.design.LabeledFieldRestart;
import app.font.GlyphIconsKt;
import app.font.IconType;
import app.font.TextColors;
import app.font.TextStyles;
import app.function.Action;
import app.function.Function1;
import app.function.Function2;
import app.graphics.ColorKt;
import app.kotlin.Intrinsics;
import app.res.DrawableRenderer;
import app.shape.RoundedShape;
import app.shape.Shapes;
import app.text.StringUtils;
import app.text.style.AnnotatedString;
import app.text.style.AnnotatedStringBuilder;
import app.text.style.SpanStyle;
import app.text.style.TextStyle;
import app.animation.FontWeight;
import app.ui.modifier.Closer;
import app.update2.DeviceHelper;
import app.util.SystemUtilsKt;

public abstract class SettingsScreenKt {
    public static final float itemHeight = 48;

    /**
     * Draws a rounded row with a label resource and caller content. A non-null onValueChange adds
     * focus tracking; while focused, onValueChange is driven from value.
     */
    public static final void labeledField(int label, String value, Function1 onValueChange, ComposableContent content, Composer $composer, int $changed) {
        $composer.startRestartGroup(184763010);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.changed(label) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed(value) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changedInstance(onValueChange) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer.changedInstance(content) ? 2048 : 1024;
        }
        // 1171 masks the force bit plus the low bit of each of the four 3-bit slots; 1170 =
        // 2|16|128|1024 means every argument reported unchanged, so only then may the body be
        // skipped.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
            ModifierCompanion wrap = ModifierCompanion.INSTANCE;
            Modifier focusModifier;
            if (onValueChange != null) {
                $composer.startReplaceGroup(-1873064372);
                Object rememberedFocus = $composer.rememberedValue();
                ComposeEmpty empty = ComposerKt.EMPTY;
                if (rememberedFocus == empty) {
                    rememberedFocus = RuntimeKt.mutableStateOf(Boolean.FALSE);
                    $composer.updateRememberedValue(rememberedFocus);
                }
                MutableState isFocused = (MutableState) rememberedFocus;
                if ((Boolean) isFocused.getValue()) {
                    $composer.startReplaceGroup(1463601669);
                    // The effect is rebuilt when onValueChange (slot 896, 256 = changed) or value
                    // (slot 112, 32 = changed) differs from the last composition.
                    int invalid = (($dirty & 896) == 256 ? 1 : 0) | (($dirty & 112) == 32 ? 1 : 0);
                    Object effect = $composer.rememberedValue();
                    if (invalid != 0 || effect == empty) {
                        effect = new SuspendStringCall(onValueChange, value, null, 1);
                        $composer.updateRememberedValue(effect);
                    }
                    // Keyed on value, so the effect restarts whenever value changes while the
                    // field is focused. It is never launched while unfocused.
                    RuntimeKt.launchedEffect($composer, value, (Function2) effect);
                } else {
                    $composer.startReplaceGroup(-1971450560);
                }
                // Closes whichever replace group was opened above. Both branches open exactly one
                // group so the slot layout stays balanced.
                $composer.end(false);
                Object focusCallback = $composer.rememberedValue();
                // Created once per slot so the same focus callback instance is kept across
                // recompositions.
                if (focusCallback == empty) {
                    focusCallback = new ScreenObserver(isFocused, 7);
                    $composer.updateRememberedValue(focusCallback);
                }
                focusModifier = androidx.compose.ui.focus.a_2.c(wrap, (Function1) focusCallback);
                $composer.end(false);
            } else {
                // An empty group keeps the group structure parallel to the focus-tracking branch.
                $composer.startReplaceGroup(1463605002);
                $composer.end(false);
                focusModifier = wrap;
            }
            Modifier modifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.a_2.d(wrap, 1.0F), 61,
                    0.0F, 2);
            int listSpacing = Dimens.ListSpacing;
            long background = ColorKt.fromArgb(-350018004);
            float spacing = 10;
            Modifier modifier2 = androidx.compose.foundation.a_2.a(modifier, background, Shapes.rounded(spacing));
            float verticalPadding = 7;
            Modifier then = androidx.compose.foundation.layout.a_2.n(modifier2, 17, verticalPadding, 12, verticalPadding).then(focusModifier);
            VerticalAlignment centerVertically = Alignment.CENTER_VERTICALLY;
            MeasurePolicy rowPolicy = BoxKt.rowMeasurePolicy(Arrangement.START, centerVertically, $composer, 48);
            long keyHash = $composer.compoundKeyHash;
            // Folds the 64-bit key hash into an int by XORing its high and low halves.
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = $composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materialize($composer, then);
            NodeFactory constructor = ComposeNodeSetters.CONSTRUCTOR;
            // Outer row node
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater setMeasurePolicy = ComposeNodeSetters.SET_MEASURE_POLICY;
            RuntimeKt.setNodeValue($composer, rowPolicy, setMeasurePolicy);
            NodeUpdater setLocalMap = ComposeNodeSetters.SET_LOCAL_MAP;
            RuntimeKt.setNodeValue($composer, localMap, setLocalMap);
            NodeUpdater setKeyHash = ComposeNodeSetters.SET_KEY_HASH;
            // On reuse the hash is reapplied only when it differs from the remembered one.
            if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), compositeKeyHash)) {
                CompositeKeys.apply(compositeKeyHash, $composer, compositeKeyHash, setKeyHash);
            }
            NodeUpdater setModifier = ComposeNodeSetters.SET_MODIFIER;
            RuntimeKt.setNodeValue($composer, materialized, setModifier);
            DeviceHelper.drawMessage(DrawableRenderer.stringResource(label, $composer),
                    androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.a_2.d(wrap, 0.3F), 0.0F,
                            0.0F, spacing, 0.0F, 11),
                    TextStyle.copy$default(TextStyles.caption, 0L, SystemUtilsKt.intToTextUnit(15), FontWeight.SEMI_BOLD,
                            null, 0L, null, 0, 0L, 16777209),
                    null, 2, false, 2, 0, $composer, 1597488, 168);
            RowScope rowScope = RowScope.INSTANCE;
            Modifier weighted = rowScope.weight(1.0F, true);
            HorizontalArrangement center = Arrangement.CENTER;
            // Keeps only content's slot (bits 10–12).
            int contentChanged = $dirty & 0x1c00 | 0x1b0;
            MeasurePolicy innerPolicy = BoxKt.rowMeasurePolicy(center, centerVertically, $composer, 54);
            long innerKeyHash = $composer.compoundKeyHash;
            int innerCompositeKeyHash = (int) (innerKeyHash ^ innerKeyHash >>> 32);
            CompositionLocalMap innerLocalMap = $composer.currentCompositionLocalMap();
            Modifier innerMaterialized = ModifierUtils.materialize($composer, weighted);
            // Inner row node holding the content
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            RuntimeKt.setNodeValue($composer, innerPolicy, setMeasurePolicy);
            RuntimeKt.setNodeValue($composer, innerLocalMap, setLocalMap);
            if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), innerCompositeKeyHash)) {
                CompositeKeys.apply(innerCompositeKeyHash, $composer, innerCompositeKeyHash, setKeyHash);
            }
            RuntimeKt.setNodeValue($composer, innerMaterialized, setModifier);
            // Shifting right by 6 moves content's slot into bits 4–6 (0x1c00 >> 6 = 0x70). The 6
            // fills rowScope's slot.
            content.invoke(rowScope, $composer, contentChanged >> 6 & 0x70 | 6);
            // The two end(true) calls close the inner node, then the outer one, matching the two
            // startReusableNode calls.
            $composer.end(true);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block gets the caller's original $changed, not $dirty.
            endRestartGroup.block = new LabeledFieldRestart(label, value, onValueChange, content, $changed);
        }
    }

    /**
     * Shows the text returned by action in the footnote style. A null result draws nothing.
     */
    public static final void supportingText(Action action, Composer $composer, int $changed) {
        $composer.startRestartGroup(1232596031);
        // 4 marks action as changed, 2 as unchanged.
        int $dirty = ($composer.changedInstance(action) ? 4 : 2) | $changed;
        // With mask 3, skipping is allowed only when action is unchanged and the force bit is
        // clear.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            String supportingText = (String) action.invoke();
            // A null result still opens an empty group so both branches keep the same group
            // structure.
            if (supportingText == null) {
                $composer.startReplaceGroup(-1701935873);
            } else {
                $composer.startReplaceGroup(-1701935872);
                TextStyle textStyle = TextStyle.copy$default(TextStyles.footnote, TextColors.DEFAULT, 0L, null, null, 0L,
                        null, 0, 0L, 16777214);
                DeviceHelper.drawMessage(supportingText,
                        androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.a_2.d(ModifierCompanion.INSTANCE, 1.0F),
                                12, 5), textStyle, null, 2, false, 2, 2, $composer, 14180400, 40);
            }
            $composer.end(false);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RestartLambda($changed, 1, action);
        }
    }

    /**
     * Bit 4 of $default means centered was omitted and bit 8 means maxLines was omitted. Omitted
     * arguments are treated as unchanged.
     */
    public static final void infoMessage(int message, Modifier modifier, boolean centered, int maxLines, Composer $composer, int $changed, int $default) {
        $composer.startRestartGroup(1888908835);
        int $dirty = ($composer.changed(message) ? 4 : 2) | $changed;
        int centeredDefault = $default & 4;
        if (centeredDefault != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer.changed(centered) ? 256 : 128;
        }
        int maxLinesDefault = $default & 8;
        if (maxLinesDefault != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer.changed(maxLines) ? 2048 : 1024;
        }
        if ($composer.shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
            if (centeredDefault != 0) {
                // Defaults: centered is false and maxLines is 3.
                centered = false;
            }
            maxLines = maxLinesDefault != 0 ? 3 : maxLines;
            RoundedShape shape = Shapes.rounded(12);
            String message2 = DrawableRenderer.stringResource(message, $composer);
            long textColor = TextColors.DEFAULT;
            // The styled text is rebuilt only when the resolved string changes, not on every
            // recomposition.
            boolean invalid = $composer.changed(message2);
            Object remembered = $composer.rememberedValue();
            if (invalid || remembered == ComposerKt.EMPTY) {
                // First line plain, the rest in the default text color
                AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                builder.append(StringUtils.substringBefore(message2, '\n'));
                // A result below zero means there is no newline, so nothing gets the colored
                // style.
                int firstNewLine = StringUtils.indexOf(message2, '\n', 0, 6);
                if (firstNewLine >= 0) {
                    int styleIndex = builder.pushStyle(new SpanStyle(textColor, 0L, null, null, null, null, null, 0L, null,
                            null, null, 0L, null, null, 65534));
                    // The finally block pops the style even if append throws, so the builder's
                    // style stack stays balanced.
                    try {
                        // The styled part starts at the newline itself. For "A\nB", "A" is plain
                        // and "\nB" is colored.
                        String rest = message2.substring(firstNewLine);
                        builder.append(rest);
                    } finally {
                        builder.pop(styleIndex);
                    }
                }
                remembered = builder.toAnnotatedString();
                $composer.updateRememberedValue(remembered);
            }
            AnnotatedString annotatedText = (AnnotatedString) remembered;
            Modifier modifier2 = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.d(modifier, 1.0F),
                    ColorKt.fromArgbLong(4279703838L), shape);
            int listSpacing = Dimens.ListSpacing;
            Modifier containerModifier = androidx.compose.foundation.layout.a_2.l(Closer.border(modifier2, 1, ColorKt.fromArgb(945778825), shape), 16, 7);
            HorizontalArrangement start = Arrangement.START;
            float spacing = 11;
            // Centering moves the row's content to the middle and also switches the text alignment
            // below.
            HorizontalAlignment alignment = centered ? Alignment.CENTER_HORIZONTALLY : Alignment.START;
            MeasurePolicy rowPolicy = BoxKt.rowMeasurePolicy(new SpacedAligned(spacing, new DispatchLambda(18, alignment)), Alignment.CENTER_VERTICALLY, $composer, 48);
            long keyHash = $composer.compoundKeyHash;
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = $composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materialize($composer, containerModifier);
            NodeFactory constructor = ComposeNodeSetters.CONSTRUCTOR;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            RuntimeKt.setNodeValue($composer, rowPolicy, ComposeNodeSetters.SET_MEASURE_POLICY);
            RuntimeKt.setNodeValue($composer, localMap, ComposeNodeSetters.SET_LOCAL_MAP);
            NodeUpdater setKeyHash = ComposeNodeSetters.SET_KEY_HASH;
            if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), compositeKeyHash)) {
                CompositeKeys.apply(compositeKeyHash, $composer, compositeKeyHash, setKeyHash);
            }
            RuntimeKt.setNodeValue($composer, materialized, ComposeNodeSetters.SET_MODIFIER);
            float iconSize = 14;
            GlyphIconsKt.GlyphIcon(IconType.Info, textColor, iconSize, null, 0.0F, false, $composer, 438, 56);
            // Centered text does not fill its weighted share, so it can stay centered between the
            // icon and the balancing spacer.
            boolean fill = !centered;
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            DeviceHelper.drawAnnotatedMessage(annotatedText, new LayoutWeightElement(1.0F, fill),
                    TextStyle.copy$default(TextStyles.caption, 0L, SystemUtilsKt.intToTextUnit(13), null, null, 0L, null,
                            centered ? 3 : 5, SystemUtilsKt.intToTextUnit(17), 16613373), 2,
                    false, maxLines, 0, $composer, $dirty << 9 & 0x380000 | 0x6000, 168);
            // The spacer is iconSize wide, which matches the icon on the left.
            if (centered) {
                // Balances the icon so the text stays centered
                $composer.startReplaceGroup(1799874180);
                Closer.spacer($composer, androidx.compose.foundation.layout.a_2.s(ModifierCompanion.INSTANCE, iconSize));
            } else {
                $composer.startReplaceGroup(-91793189);
            }
            $composer.end(false);
            // Closes the row node opened by startReusableNode.
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // centered and maxLines hold their resolved values here. $default is passed unchanged,
            // so the defaults are applied again on restart.
            endRestartGroup.block = new InfoMessageRestart(message, modifier, centered, maxLines, $changed, $default);
        }
    }
}
