/*
 * Draws a label inside a pressable. It picks background and text colours from the pressable's
 * enabled state and the pressed flag, then lays out a row holding an optional check glyph and the
 * title. When selected, the title sits in a centred box that, when pressed, also holds a second
 * box with the check glyph. Compact mode shrinks text size, height, padding, spacing and glyph
 * size. Nodes are emitted directly through the composer, so each startReusableNode is matched by
 * endNode and each startReplaceGroup by endReplaceGroup, in nested order.
 */
package app.player;

import app.aerial.uhd.DialogStyles;
import app.aerial.uhd.GlassEnabledState;
import app.ui.modifier.Closer;
import app.wallpaper.UiCallback;
import androidx.compose.ui.ComposedModifierKt;
import app.compose.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import app.font.GlyphIconsKt;
import app.font.IconType;
import app.font.TextStyles;
import app.font.SliderColorsDefaults;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.graphics.ColorKt;
import app.graphics.ColorValue;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.shape.Shapes;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import app.update2.DeviceHelper;

public final class PressableLabelLambda implements Function4 {
  public final String title;
  public final boolean selected;
  public final boolean showIndicator;
  /**
   * Selects the smaller sizes: 13 sp text, OptionList.compactHeight, 11 padding, spacing 3 and
   * glyph 10, instead of 14, 39, 20, 8 and 14.
   */
  public final boolean compact;
  /**
   * With selected false it adds the leading check glyph; with selected true it adds the overlaid
   * one.
   */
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
    composerValue.endReplaceGroup();
    boolean isEnabled = glassEnabledState.getEnabled();
    boolean pressed = this.pressed;
    int containerColorArgb;
    // Order of tests: the enabled pressable wins, then pressed, then the plain colour, so an
    // enabled pressable ignores pressed here.
    if (isEnabled) {
      int defaults = DialogStyles.defaultMode;
      containerColorArgb = -1;
    } else if (pressed) {
      int defaults = DialogStyles.defaultMode;
      containerColorArgb = 1717528696;
    } else {
      int defaults = DialogStyles.defaultMode;
      containerColorArgb = 1147169663;
    }
    long containerColor = ColorKt.Color(containerColorArgb);
    // Text uses the focused content colour while enabled and white otherwise; the same colour is
    // passed to both glyphs.
    long textColor =
        glassEnabledState.getEnabled() ? SliderColorsDefaults.focusedContent : ColorValue.WHITE;
    TextStyle caption = TextStyles.caption;
    boolean compact = this.compact;
    TextStyle pressableTextStyle =
        x0.M_2.a(
            caption,
            textColor,
            TextUnitKt.getSp(compact ? 13 : 14),
            null,
            null,
            0L,
            null,
            0,
            0L,
            16777212);
    RoundedCornerShape swipeableRowShape = Shapes.rounded();
    Modifier.Companion modifierCompanion = Modifier.Companion;
    // Background with an outline while active, then fixed height and horizontal padding
    Modifier labelShape =
        androidx.compose.foundation.layout.a_2.m(
            androidx.compose.foundation.layout.a_2.f(
                androidx.compose.foundation.a_2.a(
                        modifierCompanion,
                        containerColor,
                        swipeableRowShape)
                    .then(
                        glassEnabledState.getEnabled()
                            ? Closer.border(modifierCompanion, 2, ColorKt.Color(-2762013), swipeableRowShape)
                            : modifierCompanion),
                compact ? OptionList.compactHeight : 39),
            compact ? 11 : 20,
            0.0F,
            2);
    Modifier paddingModifier;
    // With the indicator shown the modifier stays unchanged; otherwise a modifier from the
    // graphics package is built from a remembered callback.
    if (showIndicator) {
      composerValue.startReplaceGroup(1932449572);
      paddingModifier = modifierCompanion;
      composerValue.endReplaceGroup();
    } else {
      composerValue.startReplaceGroup(1932450331);
      // The callback has no inputs, so it is created once for this slot and then reused.
      Object interactionFactory = composerValue.rememberedValue();
      Object tag = Composer.Companion.getEmpty();
      if (interactionFactory == tag) {
        interactionFactory = new UiCallback(22);
        composerValue.updateRememberedValue(interactionFactory);
      }
      paddingModifier =
          androidx.compose.ui.graphics.a_2.a(modifierCompanion, (Function1) interactionFactory);
      composerValue.endReplaceGroup();
    }
    Modifier textContainer = labelShape.then(paddingModifier);
    Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
    Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
    // Row children are centred vertically, with a spacing argument of 3 in compact mode and 8
    // otherwise.
    MeasurePolicy levelMeasurePolicy =
        RowKt.rowMeasurePolicy(
            s.e_2.g(compact ? 3 : 8),
            alignment,
            composerValue,
            48);
    long sectionId = composerValue.getCompositeKeyHashCode();
    // Same 64-bit to int fold of the key hash as for every node in this method.
    int sectionTint = (int) (sectionId ^ (sectionId >>> 32));
    CompositionLocalMap sectionPosition = composerValue.getCurrentCompositionLocalMap();
    Modifier levelModifier =
        ComposedModifierKt.materializeModifier(composerValue, textContainer);
    ComposeUiNode.Companion.getClass();
    Function0 stopRadius = ComposeUiNode.Companion.getConstructor();
    composerValue.startReusableNode();
    if (composerValue.getInserting()) {
      composerValue.createNode(stopRadius);
    } else {
      composerValue.useNode();
    }
    Function2 layoutVars = ComposeUiNode.Companion.getSetMeasurePolicy();
    ComposeRuntime.set(composerValue, levelMeasurePolicy, layoutVars);
    Function2 changedVars = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    ComposeRuntime.set(composerValue, sectionPosition, changedVars);
    Function2 updateable = ComposeUiNode.Companion.getSetCompositeKeyHash();
    // The hash is written on insertion or when the remembered value differs.
    if (composerValue.getInserting() || !Intrinsics.areEqual(composerValue.rememberedValue(), sectionTint)) {
      j1.a_2.r(sectionTint, composerValue, sectionTint, updateable);
    }
    Function2 measureVars = ComposeUiNode.Companion.getSetModifier();
    ComposeRuntime.set(composerValue, levelModifier, measureVars);
    IconType checkIcon = IconType.Check;
    boolean selected = this.selected;
    // Leading glyph only when pressed and not selected; the else branch opens an empty group so
    // both branches leave a matching group structure.
    if (pressed && !selected) {
      composerValue.startReplaceGroup(-1309441287);
      GlyphIconsKt.GlyphIcon(checkIcon, textColor, compact ? (float) 10 : 14, null, 0.0f, false, composerValue, 6, 56);
    } else {
      composerValue.startReplaceGroup(-2048524478);
    }
    composerValue.endReplaceGroup();
    String title = this.title;
    // Selected: the title sits in a centre-aligned box with 10 horizontal padding, and a pressed
    // label adds a second box aligned to centre start that draws the check glyph over the title.
    if (selected) {
      composerValue.startReplaceGroup(-1937878472);
      MeasurePolicy cacheSize = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
      long labelSection = composerValue.getCompositeKeyHashCode();
      int labelCacheSize = (int) (labelSection ^ (labelSection >>> 32));
      CompositionLocalMap height = composerValue.getCurrentCompositionLocalMap();
      Modifier offset =
          ComposedModifierKt.materializeModifier(composerValue, modifierCompanion);
      composerValue.startReusableNode();
      if (composerValue.getInserting()) {
        // The row's node constructor is reused for every nested box node.
        composerValue.createNode(stopRadius);
      } else {
        composerValue.useNode();
      }
      ComposeRuntime.set(composerValue, cacheSize, layoutVars);
      ComposeRuntime.set(composerValue, height, changedVars);
      if (composerValue.getInserting() || !Intrinsics.areEqual(composerValue.rememberedValue(), labelCacheSize)) {
        j1.a_2.r(labelCacheSize, composerValue, labelCacheSize, updateable);
      }
      ComposeRuntime.set(composerValue, offset, measureVars);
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
        Alignment height1 = Alignment.Companion.getCenterStart();
        Modifier paddingModifier1 = androidx.compose.foundation.layout.b_2.a.a(height1);
        MeasurePolicy cacheSize1 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        long compositionCacheSize = composerValue.getCompositeKeyHashCode();
        int cacheDensity = (int) (compositionCacheSize ^ (compositionCacheSize >>> 32));
        CompositionLocalMap sectionSize = composerValue.getCurrentCompositionLocalMap();
        Modifier density =
            ComposedModifierKt.materializeModifier(composerValue, paddingModifier1);
        composerValue.startReusableNode();
        if (composerValue.getInserting()) {
          composerValue.createNode(stopRadius);
        } else {
          composerValue.useNode();
        }
        ComposeRuntime.set(composerValue, cacheSize1, layoutVars);
        ComposeRuntime.set(composerValue, sectionSize, changedVars);
        if (composerValue.getInserting() || !Intrinsics.areEqual(composerValue.rememberedValue(), cacheDensity)) {
          j1.a_2.r(cacheDensity, composerValue, cacheDensity, updateable);
        }
        ComposeRuntime.set(composerValue, density, measureVars);
        // Glyph size is labelPadding, 10, in compact mode and 14 otherwise, the same as the
        // leading glyph.
        GlyphIconsKt.GlyphIcon(checkIcon, textColor, compact ? labelPadding : 14, null, 0.0f, false, composerValue, 6, 56);
        // Closes the glyph box; the next endNode closes the centred box.
        composerValue.endNode();
      } else {
        composerValue.startReplaceGroup(1852244138);
      }
      composerValue.endReplaceGroup();
      composerValue.endNode();
      composerValue.endReplaceGroup();
    } else {
      composerValue.startReplaceGroup(-1309427709);
      // Unselected: the title is drawn directly in the row with no box.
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
      composerValue.endReplaceGroup();
    }
    // Closes the row node opened at the start.
    composerValue.endNode();
    return Unit.INSTANCE;
  }
}
