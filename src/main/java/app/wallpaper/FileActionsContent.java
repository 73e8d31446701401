/*
 * Builds the contents of an action menu for one app or input entry, as a composable lambda that
 * receives a scope, a Composer and change flags. invoke emits a single column node, picks a title
 * from the ScreenKind held in menuState, then reads menuState again to emit one of four button
 * lists: the main actions for the entry, a list of target folders, a list of names from a string
 * array, or a list of looks for a source. Each button's click action is cached in the composer's
 * remembered value and rebuilt only when one of its captured inputs changes. All inputs come from
 * the constructor and are only read here.
 */
package app.wallpaper;

import android.content.Context;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.aerial.uhd.GlassUtils;
import app.compose.SwitchTask;
import app.aerial.uhd.PressableKt;
import app.family.AppSettings;
import app.font.IconType;
import app.font.TextStyles;
import app.preview.UiActionTask;
import app.ui.StateAction;
import app.update2.DeviceHelper;
import aerial.sources.SourceItem;
import aerial.tiles.AppEntry;
import aerial.tiles.Folder;
import aerial.tiles.IconSpec;
import aerial.tiles.SourceLook;
import aerial.tiles.TvInputRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements Function3 so the instance can be handed over as column-style content. Only the
 * Composer argument is used; the scope and the change flags are ignored.
 */
public final class FileActionsContent implements Function3 {

   /**
    * Passed together with the glass-styled, width-limited modifier into S0.e_2.f0 when the
    * container modifier is built.
    */
   public final ScrollState modifier;
   /**
    * The entry whose actions are shown. Its label is the title on ordinal 0, its source picks
    * between the source and app button sets, and most click actions capture it.
    */
   public final AppEntry fileState;
   /**
    * When non-null, ordinal 0 shows the three-button folder variant instead of the entry actions,
    * and ordinal 2 adds a leading button and treats this folder's name as the current name.
    */
   public final Folder folder;
   public final Function1 onMove;
   /**
    * A FocusRequester despite its name. It goes to the first button of every screen, except on
    * ordinal 2 when folder is null, where no button receives it.
    */
   public final FocusRequester textStyle;
   /**
    * Holds a ScreenKind. Its ordinal selects both the title and the button list, and StateAction
    * buttons receive this same state object.
    */
   public final MutableState menuState;
   public final Function1 onRename;
   /**
    * On ordinal 0 without a folder, adds a button bound to onExtra after the first button.
    */
   public final boolean showExtra;
   public final Function1 onExtra;
   /**
    * Adds an image button bound to onImage in both the source and the app branch of ordinal 0.
    */
   public final boolean showImage;
   public final Function1 onImage;
   public final Function1 onFavorite;
   public final Function1 onCopy;
   public final Function1 onInfo;
   public final Function1 onPower;
   public final Function1 onTrash;
   public final Function2 onShare;
   /**
    * Candidate folders for ordinal 1. Every folder whose id equals selectedFolder's id is left out
    * before buttons are emitted.
    */
   public final ArrayList items;
   public final Function2 onSelect;
   /**
    * Excluded from the folder list on ordinal 1. When null, its id is compared as null, so only
    * folders with a null id are dropped.
    */
   public final Folder selectedFolder;
   /**
    * Called through SwitchTask with the entry's source and the chosen IconSpec, which may be null,
    * on ordinal 3.
    */
   public final Function2 onFolderSelect;

   public FileActionsContent(ScrollState modifier,
                             AppEntry fileState,
                             Folder folder,
                             Function1 onMove,
                             FocusRequester textStyle,
                             MutableState menuState,
                             Function1 onRename,
                             boolean showExtra,
                             Function1 onExtra,
                             boolean showImage,
                             Function1 onImage,
                             Function1 onFavorite,
                             Function1 onCopy,
                             Function1 onInfo,
                             Function1 onPower,
                             Function1 onTrash,
                             Function2 onShare,
                             ArrayList items,
                             Function2 onSelect,
                             Folder selectedFolder,
                             Function2 onFolderSelect) {
      this.modifier = modifier;
      this.fileState = fileState;
      this.folder = folder;
      this.onMove = onMove;
      this.textStyle = textStyle;
      this.menuState = menuState;
      this.onRename = onRename;
      this.showExtra = showExtra;
      this.onExtra = onExtra;
      this.showImage = showImage;
      this.onImage = onImage;
      this.onFavorite = onFavorite;
      this.onCopy = onCopy;
      this.onInfo = onInfo;
      this.onPower = onPower;
      this.onTrash = onTrash;
      this.onShare = onShare;
      this.items = items;
      this.onSelect = onSelect;
      this.selectedFolder = selectedFolder;
      this.onFolderSelect = onFolderSelect;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      AppEntry fileState = this.fileState;
      SourceItem source = fileState.source;
      Composer $composer = (Composer) composer;

      // The modifier chain is built inside out: the menu width is applied to the bare Modifier,
      // then click semantics, then the glass effect, and the scroll state is combined last. The
      // padding of 8 is then passed with that chain to a_2.k.
      float menuWidth = AppMenus.MENU_WIDTH;
      Modifier.Companion modifierCompanion = Modifier.Companion;
      Modifier m = S0.e_2.f0(
         GlassUtils.liquidGlass(
            PressableKt.clickSemantics(
               androidx.compose.foundation.layout.a_2.s(
                  modifierCompanion,
                  menuWidth
               )
            ),
            20,
            false,
            null,
            54
         ),
         this.modifier
      );
      float padding = 8;
      Modifier composedModifier = androidx.compose.foundation.layout.a_2.k(m, padding);

      // Column holding the title and the actions of the current screen
      MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(
         androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(),
         Alignment.Companion.getStart(),
         $composer,
         0
      );

      // Compose keeps the composite key as a long, but the node setter takes an int. XOR-ing the
      // high half into the low half keeps bits from both halves. For example, 0x0000000100000002
      // gives 1 ^ 2 = 3.
      long keyHash = $composer.getCompositeKeyHashCode();
      int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
      CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
      Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, composedModifier);
      Function0 factory = ComposeUiNode.Companion.getConstructor();
      // On first composition (inserting) a new layout node is created from the factory; on
      // recomposition the existing node is reused. This must be paired with endNode after the
      // button list.
      $composer.startReusableNode();
      if ($composer.getInserting()) {
         $composer.createNode(factory);
      } else {
         $composer.useNode();
      }

      // The measure policy and composition locals are applied on every pass. Each call hands the
      // new value to the node's setter.
      C.b_2.D($composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
      C.b_2.D($composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
      Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
      // The key hash is pushed only for a new node, or when it differs from the remembered value,
      // so an unchanged hash does no node work.
      if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), compositeKeyHash)) {
         j1.a_2.r(
            compositeKeyHash,
            $composer,
            compositeKeyHash,
            setCompositeKeyHash
         );
      }

      C.b_2.D(
         $composer,
         materializedModifier,
         ComposeUiNode.Companion.getSetModifier()
      );

      MutableState menuState = this.menuState;
      String title;

      // Ordinal 0 shows the entry's own label. Ordinals 1 to 3 show a string resource. Each case
      // opens and closes its own replace group, even when the group is empty, so a change of
      // screen replaces the group rather than reusing another branch's slots. An ordinal outside 0
      // to 3 throws.
      switch (((ScreenKind) menuState.getValue()).ordinal()) {
         case 0:
            $composer.startReplaceGroup(665845723);
            $composer.endReplaceGroup();
            title = fileState.label;
            break;
         case 1:
            $composer.startReplaceGroup(665847229);
            title = s0.e_2.r(2131493419, $composer);
            $composer.endReplaceGroup();
            break;
         case 2:
            $composer.startReplaceGroup(665849761);
            title = s0.e_2.r(2131493415, $composer);
            $composer.endReplaceGroup();
            break;
         case 3:
            $composer.startReplaceGroup(665852417);
            title = s0.e_2.r(2131493417, $composer);
            $composer.endReplaceGroup();
            break;
         default:
            $composer.startReplaceGroup(665844127);
            $composer.endReplaceGroup();
            throw new NoWhenBranchMatchedException();
      }

      // The title uses the labelSmall style. The values 14, 8, 14 and 6 are passed to a_2.n to
      // build its modifier.
      TextStyle labelStyle = TextStyles.labelSmall;
      float horizontalPadding = 14;
      DeviceHelper.drawMessage(
         title,
         androidx.compose.foundation.layout.a_2.n(
            modifierCompanion,
            horizontalPadding,
            padding,
            horizontalPadding,
            6
         ),
         labelStyle,
         null,
         2,
         false,
         1,
         0,
         $composer,
         1597824,
         168
      );

      IconType inputIcon = IconType.Input;
      IconType pencilIcon = IconType.Pencil;
      IconType checkIcon = IconType.Check;
      IconType folderIcon = IconType.Folder;
      Folder folder = this.folder;
      FocusRequester textStyle = this.textStyle;
      // A sentinel for "nothing remembered yet". Each cached action is rebuilt when it is compared
      // equal to this value.
      Object empty = Composer.Companion.getEmpty();

      // menuState is read a second time here. Both reads happen in the same composition pass, so
      // the title and the buttons follow the same ScreenKind value.
      switch (((ScreenKind) menuState.getValue()).ordinal()) {
         case 0: {
            $composer.startReplaceGroup(665867541);
            IconType fileIcon = IconType.Move;
            Function1 onMove = this.onMove;
            // With a folder there are three buttons: a move action, a button labelled like the
            // ordinal 2 title, and a folder action bound to onRename.
            if (folder != null) {
               $composer.startReplaceGroup(-832978419);

               String label = s0.e_2.r(2131493412, $composer);
               // The checks are joined with a bitwise OR rather than a short-circuit OR, so every
               // changed call runs. Each call reads and stores its own remembered value, and
               // skipping one would shift the values the later calls compare against.
               boolean invalid = $composer.changed(onMove) | $composer.changedInstance(fileState);
               Object pressable = $composer.rememberedValue();
               if (invalid || pressable == empty) {
                  // StringActionTask captures the callback, the entry and an integer tag. The tags
                  // 0 to 9 in this method are all different from each other.
                  pressable = new StringActionTask(onMove, fileState, 5);
                  $composer.updateRememberedValue(pressable);
               }

               // The first button of this screen takes the focus requester.
               AppMenus.GlyphButton(fileIcon, label, (Function0) pressable, null, textStyle, false, null, 0.0F, 0.0F, $composer, 24582, 488);
               // The label uses the same resource id as the title for ordinal 2. The button's
               // action wraps menuState with tag 18.
               label = s0.e_2.r(2131493415, $composer);
               invalid = $composer.changed(menuState);
               pressable = $composer.rememberedValue();
               if (invalid || pressable == empty) {
                  pressable = new StateAction(menuState, 18);
                  $composer.updateRememberedValue(pressable);
               }

               // This button passes a trailing text argument. The other StateAction buttons below
               // do the same.
               AppMenus.GlyphButton(pencilIcon, label, (Function0) pressable, null, null, false, "\u203a", 0.0F, 0.0F, $composer, 1572870, 440);
               label = s0.e_2.r(2131493420, $composer);
               Function1 onRename = this.onRename;
               // The action captures folder, not fileState, so it is rebuilt when the folder
               // instance or onRename changes.
               invalid = $composer.changed(onRename) | $composer.changedInstance(folder);
               pressable = $composer.rememberedValue();
               if (invalid || pressable == empty) {
                  pressable = new UiActionTask(onRename, 21, folder);
                  $composer.updateRememberedValue(pressable);
               }

               AppMenus.GlyphButton(folderIcon, label, (Function0) pressable, null, null, false, null, 0.0F, 0.0F, $composer, 6, 504);
               $composer.endReplaceGroup();
            } else {
               // Without a folder, the button set depends on showExtra, on whether fileState has a
               // source, on showImage and shortcut, and on the boot setting.
               $composer.startReplaceGroup(-832465772);
               String composerGlyph = s0.e_2.r(2131493412, $composer);
               boolean stateChanged = $composer.changed(onMove) | $composer.changedInstance(fileState);
               Object pressable = $composer.rememberedValue();
               if (stateChanged || pressable == empty) {
                  pressable = new StringActionTask(onMove, fileState, 6);
                  $composer.updateRememberedValue(pressable);
               }

               AppMenus.GlyphButton(fileIcon, composerGlyph, (Function0) pressable, null, textStyle, false, null, 0.0F, 0.0F, $composer, 24582, 488);
               // When the flag is off, an empty group with the shared key -843804084 is opened
               // instead. That way the endReplaceGroup below always closes exactly one group.
               if (this.showExtra) {
                  $composer.startReplaceGroup(665889273);
                  composerGlyph = s0.e_2.r(2131493414, $composer);
                  Function1 onExtra = this.onExtra;
                  stateChanged = $composer.changed(onExtra) | $composer.changedInstance(fileState);
                  pressable = $composer.rememberedValue();
                  if (stateChanged || pressable == empty) {
                     pressable = new StringActionTask(onExtra, fileState, 7);
                     $composer.updateRememberedValue(pressable);
                  }

                  AppMenus.GlyphButton(folderIcon, composerGlyph, (Function0) pressable, null, null, false, null, 0.0F, 0.0F, $composer, 6, 504);
               } else {
                  $composer.startReplaceGroup(-843804084);
               }

               $composer.endReplaceGroup();
               // The label uses the same resource id as the title for ordinal 1. The action wraps
               // menuState with tag 19.
               composerGlyph = s0.e_2.r(2131493419, $composer);
               stateChanged = $composer.changed(menuState);
               pressable = $composer.rememberedValue();
               if (stateChanged || pressable == empty) {
                  pressable = new StateAction(menuState, 19);
                  $composer.updateRememberedValue(pressable);
               }

               AppMenus.GlyphButton(folderIcon, composerGlyph, (Function0) pressable, null, null, false, "\u203a", 0.0F, 0.0F, $composer, 1572870, 440);
               IconType eyeSlashIcon = IconType.EyeSlash;
               IconType photoIcon = IconType.Photo;
               boolean showImage = this.showImage;
               Function1 onImage = this.onImage;
               // Source entries get a button labelled like the ordinal 3 title, an optional image
               // button and an onFavorite button. App entries get an onCopy button, an optional
               // image button and, when there is no shortcut, an info button.
               if (source != null) {
                  $composer.startReplaceGroup(-831962270);
                  // The action wraps menuState with tag 20.
                  composerGlyph = s0.e_2.r(2131493417, $composer);
                  stateChanged = $composer.changed(menuState);
                  pressable = $composer.rememberedValue();
                  if (stateChanged || pressable == empty) {
                     pressable = new StateAction(menuState, 20);
                     $composer.updateRememberedValue(pressable);
                  }

                  AppMenus.GlyphButton(inputIcon, composerGlyph, (Function0) pressable, null, null, false, "\u203a", 0.0F, 0.0F, $composer, 1572870, 440);
                  if (showImage) {
                     $composer.startReplaceGroup(-831682681);
                     composerGlyph = s0.e_2.r(2131493416, $composer);
                     stateChanged = $composer.changed(onImage) | $composer.changedInstance(fileState);
                     pressable = $composer.rememberedValue();
                     if (stateChanged || pressable == empty) {
                        pressable = new StringActionTask(onImage, fileState, 8);
                        $composer.updateRememberedValue(pressable);
                     }

                     AppMenus.GlyphButton(photoIcon, composerGlyph, (Function0) pressable, null, null, false, null, 0.0F, 0.0F, $composer, 6, 504);
                  } else {
                     $composer.startReplaceGroup(-843804084);
                  }

                  $composer.endReplaceGroup();
                  composerGlyph = s0.e_2.r(2131493422, $composer);
                  Function1 onFavorite = this.onFavorite;
                  stateChanged = $composer.changed(onFavorite) | $composer.changedInstance(fileState);
                  pressable = $composer.rememberedValue();
                  if (stateChanged || pressable == empty) {
                     pressable = new StringActionTask(onFavorite, fileState, 9);
                     $composer.updateRememberedValue(pressable);
                  }

                  // Both the onFavorite button here and the onCopy button in the app branch use
                  // the EyeSlash icon.
                  AppMenus.GlyphButton(eyeSlashIcon, composerGlyph, (Function0) pressable, null, null, false, null, 0.0F, 0.0F, $composer, 6, 504);
                  // Closes the source-branch group opened with key -831962270.
                  $composer.endReplaceGroup();
               } else {
                  $composer.startReplaceGroup(-831343634);
                  composerGlyph = s0.e_2.r(2131493410, $composer);
                  Function1 onCopy = this.onCopy;
                  stateChanged = $composer.changed(onCopy) | $composer.changedInstance(fileState);
                  pressable = $composer.rememberedValue();
                  if (stateChanged || pressable == empty) {
                     pressable = new StringActionTask(onCopy, fileState, 0);
                     $composer.updateRememberedValue(pressable);
                  }

                  AppMenus.GlyphButton(eyeSlashIcon, composerGlyph, (Function0) pressable, null, null, false, null, 0.0F, 0.0F, $composer, 6, 504);
                  if (showImage) {
                     $composer.startReplaceGroup(-831093433);
                     composerGlyph = s0.e_2.r(2131493416, $composer);
                     stateChanged = $composer.changed(onImage) | $composer.changedInstance(fileState);
                     pressable = $composer.rememberedValue();
                     if (stateChanged || pressable == empty) {
                        pressable = new StringActionTask(onImage, fileState, 1);
                        $composer.updateRememberedValue(pressable);
                     }

                     AppMenus.GlyphButton(photoIcon, composerGlyph, (Function0) pressable, null, null, false, null, 0.0F, 0.0F, $composer, 6, 504);
                  } else {
                     $composer.startReplaceGroup(-843804084);
                  }

                  $composer.endReplaceGroup();
                  // The info button appears only when the entry has no shortcut. Otherwise the
                  // shared empty group keeps the structure balanced.
                  if (fileState.shortcut == null) {
                     $composer.startReplaceGroup(665934439);
                     String infoLabel = s0.e_2.r(2131493411, $composer);
                     Function1 onInfo = this.onInfo;
                     stateChanged = $composer.changed(onInfo) | $composer.changedInstance(fileState);
                     pressable = $composer.rememberedValue();
                     if (stateChanged || pressable == empty) {
                        pressable = new StringActionTask(onInfo, fileState, 2);
                        $composer.updateRememberedValue(pressable);
                     }

                     AppMenus.GlyphButton(IconType.Info, infoLabel, (Function0) pressable, null, null, false, null, 0.0F, 0.0F, $composer, 6, 504);
                  } else {
                     $composer.startReplaceGroup(-843804084);
                  }

                  // The first endReplaceGroup closes the info-or-empty group. The second closes
                  // the app-branch group opened with key -831343634.
                  $composer.endReplaceGroup();
                  $composer.endReplaceGroup();
               }

               // Sources are matched by source id against the boot source setting, and apps by
               // package name against the boot app setting. areEqual treats two nulls as equal, so
               // a null id with no setting counts as a match.
               String entryId;
               String bootId;
               if (source != null) {
                  entryId = source.id;
                  bootId = AppSettings.getBootSource();
               } else {
                  entryId = fileState.packageName;
                  bootId = AppSettings.getBootApp();
               }
               // For example, an app entry with packageName "x" and a boot app setting of "x"
               // gives true, so the button shows the Check icon and the first resource id. Any
               // other value gives the Power icon and the second id. The onPower action is the
               // same either way.
               boolean isBootApp = Intrinsics.areEqual(entryId, bootId);

               IconType powerIcon = !isBootApp ? IconType.Power : checkIcon;
               composerGlyph = s0.e_2.r(isBootApp ? 2131493407 : 2131493408, $composer);
               Function1 onPower = this.onPower;
               stateChanged = $composer.changed(onPower) | $composer.changedInstance(fileState);
               pressable = $composer.rememberedValue();
               if (stateChanged || pressable == empty) {
                  pressable = new StringActionTask(onPower, fileState, 3);
                  $composer.updateRememberedValue(pressable);
               }

               AppMenus.GlyphButton(powerIcon, composerGlyph, (Function0) pressable, null, null, false, null, 0.0F, 0.0F, $composer, 0, 504);
               // Only removable entries get the trash button. It is the only GlyphButton in this
               // method that passes true as its sixth argument.
               if (fileState.removable) {
                  $composer.startReplaceGroup(-830146724);
                  composerGlyph = s0.e_2.r(2131493421, $composer);
                  Function1 onTrash = this.onTrash;
                  stateChanged = $composer.changed(onTrash) | $composer.changedInstance(fileState);
                  pressable = $composer.rememberedValue();
                  if (stateChanged || pressable == empty) {
                     pressable = new StringActionTask(onTrash, fileState, 4);
                     $composer.updateRememberedValue(pressable);
                  }

                  AppMenus.GlyphButton(IconType.Trash, composerGlyph, (Function0) pressable, null, null, true, null, 0.0F, 0.0F, $composer, 196614, 472);
               } else {
                  $composer.startReplaceGroup(-843804084);
               }

               // Closes the removable-or-empty group, then the non-folder group opened with key
               // -832465772.
               $composer.endReplaceGroup();
               $composer.endReplaceGroup();
            }

            // Closes the ordinal 0 group opened at the top of this case, whichever inner branch
            // ran.
            $composer.endReplaceGroup();
            break;
         }
         // The first button passes the entry to onShare through UiActionTask with tag 20. Each
         // remaining button passes the entry and one target folder to onShare through SwitchTask.
         case 1: {
            $composer.startReplaceGroup(-829875505);
            String renameText = s0.e_2.r(2131493413, $composer);
            Function2 onShare = this.onShare;
            boolean stateChanged = $composer.changed(onShare) | $composer.changedInstance(fileState);
            Object pressable = $composer.rememberedValue();
            if (stateChanged || pressable == empty) {
               pressable = new UiActionTask(onShare, 20, fileState);
               $composer.updateRememberedValue(pressable);
            }

            AppMenus.GlyphButton(folderIcon, renameText, (Function0) pressable, null, textStyle, false, null, 0.0F, 0.0F, $composer, 24582, 488);

            // Every folder except the selected one
            ArrayList filteredItems = new ArrayList();
            ArrayList items = this.items;
            int itemCount = items.size();
            int itemIndex = 0;
            while (itemIndex < itemCount) {
               Object element = items.get(itemIndex);
               itemIndex++;
               String folderId = ((Folder) element).id;
               Folder selectedFolder = this.selectedFolder;
               if (!Intrinsics.areEqual(folderId, selectedFolder != null ? selectedFolder.id : null)) {
                  filteredItems.add(element);
               }
            }

            int filteredCount = filteredItems.size();
            int filteredIndex = 0;
            while (filteredIndex < filteredCount) {
               Object element = filteredItems.get(filteredIndex);
               filteredIndex++;
               Folder target = (Folder) element;
               renameText = target.name;
               // The buttons are emitted in a loop without keys, so each button's remembered
               // action is tied to its position. If another folder moves into that position,
               // changedInstance(target) sees a different instance and the action is rebuilt.
               boolean stateChanged2 = $composer.changed(onShare) | $composer.changedInstance(fileState) | $composer.changedInstance(target);
               pressable = $composer.rememberedValue();
               if (stateChanged2 || pressable == empty) {
                  pressable = new SwitchTask(onShare, fileState, target, 10);
                  $composer.updateRememberedValue(pressable);
               }

               AppMenus.GlyphButton(folderIcon, renameText, (Function0) pressable, null, null, false, null, 0.0F, 0.0F, $composer, 6, 504);
            }

            $composer.endReplaceGroup();
            break;
         }
         case 2: {
            $composer.startReplaceGroup(-828159810);
            // The Context from LocalContext is captured by the folder button and is used below to
            // read the string array of names.
            Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Function2 onSelect = this.onSelect;
            Object pressable;
            // With a folder, a leading button passes the context, the folder and onSelect to
            // SwitchTask with tag 12, and it takes the focus requester. Without a folder, the
            // shared empty group is used.
            if (folder != null) {
               $composer.startReplaceGroup(-828078435);
               String label = s0.e_2.r(2131493409, $composer);
               boolean stateChanged = $composer.changedInstance(context) | $composer.changedInstance(folder) | $composer.changed(onSelect);
               pressable = $composer.rememberedValue();
               if (stateChanged || pressable == empty) {
                  pressable = new SwitchTask(context, folder, onSelect, 12);
                  $composer.updateRememberedValue(pressable);
               }

               AppMenus.GlyphButton(pencilIcon, label, (Function0) pressable, null, textStyle, false, "\u203a", 0.0F, 0.0F, $composer, 1597446, 424);
            } else {
               $composer.startReplaceGroup(-843804084);
            }
            $composer.endReplaceGroup();

            // The names come from a string array resource. They are read again on every
            // composition of this branch.
            String[] folderNames = context.getResources().getStringArray(2130771968);
            Iterable folderList = kotlin.collections.ArraysKt.asList(folderNames);
            String currentFolder = folder != null ? folder.name : null;

            // Current name first, then the remaining names
            List uniqueList = S0.e_2.H(currentFolder);
            ArrayList filteredFolderList = new ArrayList();
            // Every array entry equal to the current name is dropped, so that name does not appear
            // again after the list returned by S0.e_2.H. For example, names A, B and C with
            // current name B keep A and C.
            for (Object item : folderList) {
               if (!Intrinsics.areEqual((String) item, currentFolder)) {
                  filteredFolderList.add(item);
               }
            }

            ArrayList temp = (ArrayList) kotlin.collections.CollectionsKt.plus(uniqueList, filteredFolderList);
            int nameCount = temp.size();
            int nameIndex = 0;

            while (nameIndex < nameCount) {
               Object element = temp.get(nameIndex);
               nameIndex++;
               String item = (String) element;
               IconType fileIcon;
               // An entry equal to the current name gets the Check icon. Every other entry gets
               // the Pencil icon.
               if (Intrinsics.areEqual(item, currentFolder)) {
                  fileIcon = checkIcon;
               } else {
                  fileIcon = pencilIcon;
               }

               // The name string is part of the check, so a different name at the same position
               // rebuilds the action. SwitchTask receives the folder, onSelect and the name with
               // tag 13.
               boolean stateChanged = $composer.changedInstance(folder) | $composer.changed(onSelect) | $composer.changed(item);
               pressable = $composer.rememberedValue();
               if (stateChanged || pressable == empty) {
                  pressable = new SwitchTask(folder, onSelect, item, 13);
                  $composer.updateRememberedValue(pressable);
               }

               // None of the name buttons takes the focus requester.
               AppMenus.GlyphButton(fileIcon, item, (Function0) pressable, null, null, false, null, 0.0F, 0.0F, $composer, 0, 504);
            }

            $composer.endReplaceGroup();
            break;
         }
         case 3: {
            $composer.startReplaceGroup(-829371414);

            // The current look is the device field of the registry entry for this source id. It is
            // null for app entries and for sources with no registry entry.
            IconSpec sourceLook;
            if (source != null) {
               SourceLook look = TvInputRegistry.look(source.id);
               if (look != null) {
                  sourceLook = look.device;
               } else {
                  sourceLook = null;
               }
            } else {
               sourceLook = null;
            }

            // Current look first, then the default (null), then the other looks
            ArrayList mergedList = (ArrayList) kotlin.collections.CollectionsKt.plus(S0.e_2.H(sourceLook), S0.e_2.F(null));

            // Removes every IconSpec entry that is identical to the current look. When the current
            // look is null, all entries are kept.
            ArrayList otherIcons = new ArrayList();
            Iterator iterator = IconSpec.entries.iterator();
            while (iterator.hasNext()) {
               Object item = iterator.next();
               if ((IconSpec) item != sourceLook) {
                  otherIcons.add(item);
               }
            }

            ArrayList finalList = (ArrayList) kotlin.collections.CollectionsKt.plus(mergedList, otherIcons);
            int iconSpecCount = finalList.size();
            int position = 0;
            int iconSpecIndex = 0;

            // position and iconSpecIndex both advance once per element, so iconSpecIndex always
            // equals the element's index. Its only use is to single out the first option.
            while (position < iconSpecCount) {
               Object element = finalList.get(position);
               position++;
               int nextIndex = iconSpecIndex + 1;
               IconSpec currentIconSpec = (IconSpec) element;

               // The Check icon marks the element equal to the current look. When the current look
               // is null, that includes null elements.
               IconType fileIcon = currentIconSpec == sourceLook ? checkIcon : inputIcon;

               String label;
               // A null IconSpec has no label resource. Its label falls back to the source's own
               // label, and then to an empty string when the source or its label is null.
               if (currentIconSpec == null) {
                  $composer.startReplaceGroup(-1351254971);
                  $composer.endReplaceGroup();
                  label = null;
               } else {
                  $composer.startReplaceGroup(-1351254970);
                  label = s0.e_2.r(currentIconSpec.labelRes, $composer);
                  $composer.endReplaceGroup();
               }

               if (label == null) {
                  if (source != null) {
                     label = source.label;
                     if (label == null) {
                        label = "";
                     }
                  } else {
                     label = "";
                  }
               }

               Function2 onFolderSelect = this.onFolderSelect;
               // The ordinal identifies the IconSpec for change detection. Null maps to -1, which
               // cannot collide with any ordinal, since ordinals start at 0.
               boolean stateChanged = $composer.changedInstance(source) | $composer.changed(onFolderSelect) | $composer.changed(currentIconSpec == null ? -1 : currentIconSpec.ordinal());
               Object pressable = $composer.rememberedValue();

               if (stateChanged || pressable == empty) {
                  // SwitchTask captures the source, which may be null, onFolderSelect and the
                  // IconSpec, with tag 11.
                  pressable = new SwitchTask(source, onFolderSelect, currentIconSpec, 11);
                  $composer.updateRememberedValue(pressable);
               }

               Function0 action = (Function0) pressable;
               // Only the first option gets textStyle
               FocusRequester optionStyle = iconSpecIndex == 0 ? textStyle : null;

               String trailingText;
               // Only a null IconSpec gets trailing text, taken from a string resource. Every
               // other option passes null.
               if (currentIconSpec == null) {
                  $composer.startReplaceGroup(-2121789786);
                  trailingText = s0.e_2.r(2131493418, $composer);
                  $composer.endReplaceGroup();
               } else {
                  $composer.startReplaceGroup(-1350927487);
                  $composer.endReplaceGroup();
                  trailingText = null;
               }

               AppMenus.GlyphButton(fileIcon, label, action, null, optionStyle, false, trailingText, 0.0F, 0.0F, $composer, 0, 424);

               iconSpecIndex = nextIndex;
            }

            $composer.endReplaceGroup();
            break;
         }
         default:
            $composer.startReplaceGroup(665868768);
            $composer.endReplaceGroup();
            throw new NoWhenBranchMatchedException();
      }

      // Closes the layout node started by startReusableNode. It is reached only when the second
      // switch did not throw.
      $composer.endNode();
      return Unit.INSTANCE;
   }
}
