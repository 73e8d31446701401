package app.player;

import app.aerial.uhd.GlassDefaults;
import app.aerial.uhd.GlassEnabledState;
import app.border.Closer;
import app.wallpaper.UiCallback;
import app.compose.ComposeEmpty;
import app.compose.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.compose.LocalMap;
import kotlin.Unit;
import app.font.GlyphIconsKt;
import app.font.IconType;
import app.font.TextStyles;
import app.font.ThemeColors;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import app.graphics.ColorKt;
import app.graphics.ColorValue;
import kotlin.jvm.internal.Intrinsics;
import app.layout.Arrangement;
import app.layout.BoxKt;
import app.layout.BoxScope;
import app.layout.CanvasComposable;
import app.layout.HorizontalArrangement;
import app.layout.RowMeasurePolicy;
import app.measure.MeasurePolicy;
import app.media.NodeUpdates;
import app.node.ComposeNode;
import app.node.NodeCompanion;
import app.node.NodeFactory;
import app.node.NodeSetter;
import app.shape.RoundedShape;
import app.shape.Shapes;
import app.typography.TextStyle;
import app.ui.Alignments;
import app.ui.BoxAlignment;
import androidx.compose.ui.Modifier;
import app.ui.ModifierCompanion;
import app.ui.ModifierMaterializer;
import app.ui.VerticalAlignment;
import app.units.Units;
import app.update2.DeviceHelper;

/**
 * Body of a pressable option label: a row with an optional leading check, the title, and, when
 * selected, a trailing check badge. Every group or node started here is closed in reverse order.
 */
public final class PressableLabelLambda implements Function4 {
  public final String title;
  public final boolean selected;
  public final boolean showIndicator;
  public final boolean compact;
  public final boolean pressed;

  public PressableLabelLambda(
      boolean pressed, boolean compact, boolean showIndicator, boolean selected, String title) {
    this.pressed = pressed;
    this.compact = compact;
    this.showIndicator = showIndicator;
    this.selected = selected;
    this.title = title;
  }

  @Override
  public final Object invoke(Object pressable, Object state, Object composer, Object iconic) {
    BoxScope box = (BoxScope) pressable;
    GlassEnabledState glassEnabledState = (GlassEnabledState) state;
    Composer composerValue = (Composer) composer;
    Integer changed = (Integer) iconic;
    Intrinsics.checkNotNullParameter(box, "$this$Pressable");
    Intrinsics.checkNotNullParameter(glassEnabledState, "state");

    composerValue.startReplaceGroup(-333903162);
    composerValue.end(false);
    boolean isEnabled = glassEnabledState.isActive();
    boolean pressed = this.pressed;
    int containerColorArgb;
    // Active takes precedence over pressed when choosing the container color.
    if (isEnabled) {
      int defaults = GlassDefaults.base;
      containerColorArgb = -1;
    } else if (pressed) {
      int defaults = GlassDefaults.base;
      containerColorArgb = 1717528696;
    } else {
      int defaults = GlassDefaults.base;
      containerColorArgb = 1147169663;
    }
    long containerColor = ColorKt.color(containerColorArgb);
    // The text is accent-colored only while active.
    long textColor =
        glassEnabledState.isActive() ? ThemeColors.accent : ColorValue.DEFAULT;
    TextStyle caption = TextStyles.caption;
    boolean compact = this.compact;
    // Only color and font size are overridden: 13 sp when compact, 14 otherwise.
    TextStyle pressableTextStyle =
        TextStyle.copy(
            caption,
            textColor,
            Units.sp(compact ? 13 : 14),
            null,
            null,
            0L,
            null,
            0,
            0L,
            16777212);
    RoundedShape swipeableRowShape = Shapes.rounded();
    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
    // Background with an outline while active, then fixed height and horizontal padding
    Modifier labelShape =
        androidx.compose.foundation.layout.a_2.m(
            androidx.compose.foundation.layout.a_2.f(
                androidx.compose.foundation.a_2.a(
                        modifierCompanion,
                        containerColor,
                        swipeableRowShape)
                    .then(
                        glassEnabledState.isActive()
                            ? Closer.border(modifierCompanion, 2, ColorKt.color(-2762013), swipeableRowShape)
                            : modifierCompanion),
                compact ? OptionList.compactHeight : 39),
            compact ? 11 : 20,
            0.0F,
            2);
    Modifier paddingModifier;
    // Each branch opens its own replace group key, so the composer can tell the two apart across
    // recompositions.
    if (showIndicator) {
      composerValue.startReplaceGroup(1932449572);
      paddingModifier = modifierCompanion;
      composerValue.end(false);
    } else {
      composerValue.startReplaceGroup(1932450331);
      // The callback has no inputs, so it is built once on first composition and reused after
      // that.
      Object interactionFactory = composerValue.rememberedValue();
      Object tag = ComposeEmpty.EMPTY;
      if (interactionFactory == tag) {
        interactionFactory = new UiCallback(22);
        composerValue.updateRememberedValue(interactionFactory);
      }
      paddingModifier =
          androidx.compose.ui.graphics.a_2.a(modifierCompanion, (Function1) interactionFactory);
      composerValue.end(false);
    }
    Modifier textContainer = labelShape.then(paddingModifier);
    VerticalAlignment alignment = Alignments.rowAlignment;
    HorizontalArrangement arrangement = Arrangement.start;
    // Children are spaced 3 apart when compact, 8 otherwise.
    RowMeasurePolicy levelMeasurePolicy =
        BoxKt.measurePolicy(
            Arrangement.spacedBy(compact ? 3 : 8),
            alignment,
            composerValue,
            48);
    long sectionId = composerValue.getCompositeKeyHashCode();
    // Folds the 64-bit key hash to 32 bits for the row node.
    int sectionTint = (int) (sectionId ^ (sectionId >>> 32));
    LocalMap sectionPosition = composerValue.currentCompositionLocalMap();
    Modifier levelModifier =
        ModifierMaterializer.materialize(composerValue, textContainer);
    ComposeNode.COMPANION.getClass();
    NodeFactory stopRadius = NodeCompanion.constructor;
    composerValue.startReusableNode();
    if (composerValue.inserting) {
      composerValue.createNode(stopRadius);
    } else {
      composerValue.useNode();
    }
    NodeSetter layoutVars = NodeCompanion.setMeasurePolicy;
    ComposeRuntime.set(composerValue, levelMeasurePolicy, layoutVars);
    NodeSetter changedVars = NodeCompanion.setCompositionLocalMap;
    ComposeRuntime.set(composerValue, sectionPosition, changedVars);
    NodeSetter updateable = NodeCompanion.setCompositeKeyHash;
    if (composerValue.inserting || !Intrinsics.areEqual(composerValue.rememberedValue(), sectionTint)) {
      NodeUpdates.updateCompositeKeyHash(sectionTint, composerValue, sectionTint, updateable);
    }
    NodeSetter measureVars = NodeCompanion.setModifier;
    ComposeRuntime.set(composerValue, levelModifier, measureVars);
    IconType checkIcon = IconType.Check;
    boolean selected = this.selected;
    // The leading check is drawn only when pressed and not selected; when selected, the check is
    // drawn in the badge instead. Both branches open a group, so the following end balances either
    // way.
    if (pressed && !selected) {
      composerValue.startReplaceGroup(-1309441287);
      GlyphIconsKt.GlyphIcon(checkIcon, textColor, compact ? (float) 10 : 14, null, 0.0f, false, composerValue, 6, 56);
    } else {
      composerValue.startReplaceGroup(-2048524478);
    }
    composerValue.end(false);
    String title = this.title;
    if (selected) {
      composerValue.startReplaceGroup(-1937878472);
      // The label box is a separate reusable node, made by the same constructor as the row.
      MeasurePolicy cacheSize = CanvasComposable.boxMeasurePolicy(Alignments.labelBoxAlignment, false);
      long labelSection = composerValue.getCompositeKeyHashCode();
      int labelCacheSize = (int) (labelSection ^ (labelSection >>> 32));
      LocalMap height = composerValue.currentCompositionLocalMap();
      Modifier offset =
          ModifierMaterializer.materialize(composerValue, modifierCompanion);
      composerValue.startReusableNode();
      if (composerValue.inserting) {
        composerValue.createNode(stopRadius);
      } else {
        composerValue.useNode();
      }
      ComposeRuntime.set(composerValue, cacheSize, layoutVars);
      ComposeRuntime.set(composerValue, height, changedVars);
      if (composerValue.inserting || !Intrinsics.areEqual(composerValue.rememberedValue(), labelCacheSize)) {
        NodeUpdates.updateCompositeKeyHash(labelCacheSize, composerValue, labelCacheSize, updateable);
      }
      ComposeRuntime.set(composerValue, offset, measureVars);
      // This value is also the compact badge icon size below, so changing it changes both.
      float labelPadding = 10;
      DeviceHelper.text(
          title,
          androidx.compose.foundation.layout.a_2.m(
              modifierCompanion,
              labelPadding,
              0.0f,
              2),
          pressableTextStyle,
          null,
          0,
          false,
          0,
          0,
          composerValue,
          48,
          248);
      if (pressed) {
        composerValue.startReplaceGroup(1310251008);
        BoxAlignment height1 = Alignments.badgeAlignment;
        Modifier paddingModifier1 = androidx.compose.foundation.layout.b_2.a.a(height1);
        MeasurePolicy cacheSize1 = CanvasComposable.boxMeasurePolicy(Alignments.badgeContentAlignment, false);
        long compositionCacheSize = composerValue.getCompositeKeyHashCode();
        int cacheDensity = (int) (compositionCacheSize ^ (compositionCacheSize >>> 32));
        LocalMap sectionSize = composerValue.currentCompositionLocalMap();
        Modifier density =
            ModifierMaterializer.materialize(composerValue, paddingModifier1);
        composerValue.startReusableNode();
        if (composerValue.inserting) {
          composerValue.createNode(stopRadius);
        } else {
          composerValue.useNode();
        }
        ComposeRuntime.set(composerValue, cacheSize1, layoutVars);
        ComposeRuntime.set(composerValue, sectionSize, changedVars);
        if (composerValue.inserting || !Intrinsics.areEqual(composerValue.rememberedValue(), cacheDensity)) {
          NodeUpdates.updateCompositeKeyHash(cacheDensity, composerValue, cacheDensity, updateable);
        }
        ComposeRuntime.set(composerValue, density, measureVars);
        GlyphIconsKt.GlyphIcon(checkIcon, textColor, compact ? labelPadding : 14, null, 0.0f, false, composerValue, 6, 56);
        // Closes the badge node.
        composerValue.end(true);
      } else {
        composerValue.startReplaceGroup(1852244138);
      }
      // Closes, in order, the pressed or not-pressed group, the label box node and the selected
      // group.
      composerValue.end(false);
      composerValue.end(true);
      composerValue.end(false);
    } else {
      composerValue.startReplaceGroup(-1309427709);
      DeviceHelper.text(
          title,
          null,
          pressableTextStyle,
          null,
          0,
          false,
          1,
          0,
          composerValue,
          1769472,
          154);
      composerValue.end(false);
    }
    // Closes the row node opened before the icons.
    composerValue.end(true);
    return Unit.INSTANCE;
  }
}
