package app.wallpaper;

import android.content.Context;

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
import aerial.sources.TvSource;
import aerial.tiles.AppEntry;
import aerial.tiles.Folder;
import aerial.tiles.IconSpec;
import aerial.tiles.SourceLook;
import aerial.tiles.TvInputRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Draws the action menu for one entry as a column: a title row, then the rows for whichever screen
 * menuState currently holds. Every field is final, so a new instance carries each new set of
 * inputs.
 */
public final class FileActionsContent implements p3.f_2 {

   public final n.V_2 modifier;
   public final AppEntry fileState;
   public final Folder folder;
   public final p3.c_2 onMove;
   public final T.t_2 textStyle;
   public final C.g0_2 menuState;
   public final p3.c_2 onRename;
   public final boolean showExtra;
   public final p3.c_2 onExtra;
   public final boolean showImage;
   public final p3.c_2 onImage;
   public final p3.c_2 onFavorite;
   public final p3.c_2 onCopy;
   public final p3.c_2 onInfo;
   public final p3.c_2 onPower;
   public final p3.c_2 onTrash;
   public final p3.e_2 onShare;
   /**
    * Holds Folder elements; case 1 casts each element to Folder, so any other type throws
    * ClassCastException.
    */
   public final ArrayList items;
   public final p3.e_2 onSelect;
   public final Folder selectedFolder;
   public final p3.e_2 onFolderSelect;

   public FileActionsContent(n.V_2 modifier,
                             AppEntry fileState,
                             Folder folder,
                             p3.c_2 onMove,
                             T.t_2 textStyle,
                             C.g0_2 menuState,
                             p3.c_2 onRename,
                             boolean showExtra,
                             p3.c_2 onExtra,
                             boolean showImage,
                             p3.c_2 onImage,
                             p3.c_2 onFavorite,
                             p3.c_2 onCopy,
                             p3.c_2 onInfo,
                             p3.c_2 onPower,
                             p3.c_2 onTrash,
                             p3.e_2 onShare,
                             ArrayList items,
                             p3.e_2 onSelect,
                             Folder selectedFolder,
                             p3.e_2 onFolderSelect) {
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
   public final Object f(Object scope, Object composer, Object changed) {
      AppEntry fileState = this.fileState;
      // A null source marks a plain app entry and a non-null one a TV input. This choice picks the
      // branch in screen 0 and the label fallback in screen 3.
      TvSource source = fileState.source;
      C.u_2 $composer = (C.u_2) composer;

      float menuWidth = AppMenus.MENU_WIDTH;
      O.m_2 modifierCompanion = O.m_2.a;
      O.p m = S0.e_2.f0(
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
      O.p composedModifier = androidx.compose.foundation.layout.a_2.k(m, padding);

      // Column holding the title and the actions of the current screen
      s.n_2 measurePolicy = s.m_2.a(
         s.e_2.c,
         O.c_2.t,
         $composer,
         0
      );

      long keyHash = $composer.T;
      // Folds the 64-bit key into an int by XORing its high and low halves, e.g.
      // 0x0000000100000002 gives 3.
      int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
      C.w0_2 localMap = $composer.l();
      O.p materializedModifier = O.a_2.b($composer, composedModifier);
      n0.e_2 factory = n0.f_2.b;
      $composer.e0();
      // A new node is built from factory only when $composer.S is set; otherwise the node from the
      // last pass is reused.
      if ($composer.S) {
         $composer.k(factory);
      } else {
         $composer.o0();
      }

      C.b_2.D($composer, measurePolicy, n0.f_2.f);
      C.b_2.D($composer, localMap, n0.f_2.e);
      n0.d_2 setCompositeKeyHash = n0.f_2.g;
      // The key hash is written again only on insertion or when the stored value differs, which
      // avoids a write on every pass.
      if ($composer.S || !q3.j_2.a($composer.P(), compositeKeyHash)) {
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
         n0.f_2.d
      );

      C.g0_2 menuState = this.menuState;
      String title;

      // The title uses the same string resource as the button that leads to each sub-screen:
      // screen 1 matches the row at 284, screen 2 the row at 236, and screen 3 the row at 299.
      // Screen 0 shows the entry's own label.
      switch (((ScreenKind) menuState.getValue()).ordinal()) {
         case 0:
            $composer.b0(665845723);
            $composer.p(false);
            title = fileState.label;
            break;
         case 1:
            $composer.b0(665847229);
            title = s0.e_2.r(2131493419, $composer);
            $composer.p(false);
            break;
         case 2:
            $composer.b0(665849761);
            title = s0.e_2.r(2131493415, $composer);
            $composer.p(false);
            break;
         case 3:
            $composer.b0(665852417);
            title = s0.e_2.r(2131493417, $composer);
            $composer.p(false);
            break;
         default:
            $composer.b0(665844127);
            $composer.p(false);
            // Any ordinal above 3 throws, but only after its group has been closed.
            throw new A3.t_2();
      }

      x0.M_2 labelStyle = TextStyles.labelSmall;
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
      T.t_2 textStyle = this.textStyle;
      C.c0_2 empty = C.n_2.a;

      // This switch reads menuState again, so the title and the rows both come from the same
      // current state value.
      switch (((ScreenKind) menuState.getValue()).ordinal()) {
         case 0: {
            $composer.b0(665867541);
            IconType fileIcon = IconType.Move;
            p3.c_2 onMove = this.onMove;
            // A non-null folder gives a short folder menu: move, a sub-screen for naming, and
            // rename. Otherwise the full entry menu is built.
            if (folder != null) {
               $composer.b0(-832978419);

               String label = s0.e_2.r(2131493412, $composer);
               boolean invalid = $composer.f(onMove) | $composer.h(fileState);
               Object pressable = $composer.P();
               // This is the remember pattern. The cached lambda is rebuilt only when a checked
               // input changed or the slot is still empty. Every value the lambda captures must be
               // in the check, or a press will act on stale data.
               if (invalid || pressable == empty) {
                  // The integer tags differ at each call site (5 to 9, 0 to 4), so no two buttons
                  // share the same task variant.
                  pressable = new StringActionTask(onMove, fileState, 5);
                  $composer.l0(pressable);
               }

               AppMenus.GlyphButton(fileIcon, label, (p3.a_2) pressable, null, textStyle, false, null, 0.0F, 0.0F, $composer, 24582, 488);
               label = s0.e_2.r(2131493415, $composer);
               invalid = $composer.f(menuState);
               pressable = $composer.P();
               if (invalid || pressable == empty) {
                  pressable = new StateAction(menuState, 18);
                  $composer.l0(pressable);
               }

               // The trailing "›" marks rows that open a sub-screen through StateAction rather
               // than running an action.
               AppMenus.GlyphButton(pencilIcon, label, (p3.a_2) pressable, null, null, false, "\u203a", 0.0F, 0.0F, $composer, 1572870, 440);
               label = s0.e_2.r(2131493420, $composer);
               p3.c_2 onRename = this.onRename;
               invalid = $composer.f(onRename) | $composer.h(folder);
               pressable = $composer.P();
               if (invalid || pressable == empty) {
                  pressable = new UiActionTask(onRename, 21, folder);
                  $composer.l0(pressable);
               }

               AppMenus.GlyphButton(folderIcon, label, (p3.a_2) pressable, null, null, false, null, 0.0F, 0.0F, $composer, 6, 504);
               $composer.p(false);
            } else {
               $composer.b0(-832465772);
               String composerGlyph = s0.e_2.r(2131493412, $composer);
               boolean stateChanged = $composer.f(onMove) | $composer.h(fileState);
               Object pressable = $composer.P();
               if (stateChanged || pressable == empty) {
                  pressable = new StringActionTask(onMove, fileState, 6);
                  $composer.l0(pressable);
               }

               AppMenus.GlyphButton(fileIcon, composerGlyph, (p3.a_2) pressable, null, textStyle, false, null, 0.0F, 0.0F, $composer, 24582, 488);
               if (this.showExtra) {
                  $composer.b0(665889273);
                  composerGlyph = s0.e_2.r(2131493414, $composer);
                  p3.c_2 onExtra = this.onExtra;
                  stateChanged = $composer.f(onExtra) | $composer.h(fileState);
                  pressable = $composer.P();
                  if (stateChanged || pressable == empty) {
                     pressable = new StringActionTask(onExtra, fileState, 7);
                     $composer.l0(pressable);
                  }

                  AppMenus.GlyphButton(folderIcon, composerGlyph, (p3.a_2) pressable, null, null, false, null, 0.0F, 0.0F, $composer, 6, 504);
               } else {
                  $composer.b0(-843804084);
               }

               $composer.p(false);
               composerGlyph = s0.e_2.r(2131493419, $composer);
               stateChanged = $composer.f(menuState);
               pressable = $composer.P();
               if (stateChanged || pressable == empty) {
                  pressable = new StateAction(menuState, 19);
                  $composer.l0(pressable);
               }

               AppMenus.GlyphButton(folderIcon, composerGlyph, (p3.a_2) pressable, null, null, false, "\u203a", 0.0F, 0.0F, $composer, 1572870, 440);
               IconType eyeSlashIcon = IconType.EyeSlash;
               IconType photoIcon = IconType.Photo;
               boolean showImage = this.showImage;
               p3.c_2 onImage = this.onImage;
               // TV inputs get the look sub-screen, the optional image action and the EyeSlash
               // action. Apps instead get copy, the optional image action and, only when there is
               // no shortcut, info.
               if (source != null) {
                  $composer.b0(-831962270);
                  composerGlyph = s0.e_2.r(2131493417, $composer);
                  stateChanged = $composer.f(menuState);
                  pressable = $composer.P();
                  if (stateChanged || pressable == empty) {
                     pressable = new StateAction(menuState, 20);
                     $composer.l0(pressable);
                  }

                  AppMenus.GlyphButton(inputIcon, composerGlyph, (p3.a_2) pressable, null, null, false, "\u203a", 0.0F, 0.0F, $composer, 1572870, 440);
                  if (showImage) {
                     $composer.b0(-831682681);
                     composerGlyph = s0.e_2.r(2131493416, $composer);
                     stateChanged = $composer.f(onImage) | $composer.h(fileState);
                     pressable = $composer.P();
                     if (stateChanged || pressable == empty) {
                        pressable = new StringActionTask(onImage, fileState, 8);
                        $composer.l0(pressable);
                     }

                     AppMenus.GlyphButton(photoIcon, composerGlyph, (p3.a_2) pressable, null, null, false, null, 0.0F, 0.0F, $composer, 6, 504);
                  } else {
                     $composer.b0(-843804084);
                  }

                  $composer.p(false);
                  composerGlyph = s0.e_2.r(2131493422, $composer);
                  p3.c_2 onFavorite = this.onFavorite;
                  stateChanged = $composer.f(onFavorite) | $composer.h(fileState);
                  pressable = $composer.P();
                  if (stateChanged || pressable == empty) {
                     pressable = new StringActionTask(onFavorite, fileState, 9);
                     $composer.l0(pressable);
                  }

                  AppMenus.GlyphButton(eyeSlashIcon, composerGlyph, (p3.a_2) pressable, null, null, false, null, 0.0F, 0.0F, $composer, 6, 504);
                  $composer.p(false);
               } else {
                  $composer.b0(-831343634);
                  composerGlyph = s0.e_2.r(2131493410, $composer);
                  p3.c_2 onCopy = this.onCopy;
                  stateChanged = $composer.f(onCopy) | $composer.h(fileState);
                  pressable = $composer.P();
                  if (stateChanged || pressable == empty) {
                     pressable = new StringActionTask(onCopy, fileState, 0);
                     $composer.l0(pressable);
                  }

                  AppMenus.GlyphButton(eyeSlashIcon, composerGlyph, (p3.a_2) pressable, null, null, false, null, 0.0F, 0.0F, $composer, 6, 504);
                  if (showImage) {
                     $composer.b0(-831093433);
                     composerGlyph = s0.e_2.r(2131493416, $composer);
                     stateChanged = $composer.f(onImage) | $composer.h(fileState);
                     pressable = $composer.P();
                     if (stateChanged || pressable == empty) {
                        pressable = new StringActionTask(onImage, fileState, 1);
                        $composer.l0(pressable);
                     }

                     AppMenus.GlyphButton(photoIcon, composerGlyph, (p3.a_2) pressable, null, null, false, null, 0.0F, 0.0F, $composer, 6, 504);
                  } else {
                     $composer.b0(-843804084);
                  }

                  $composer.p(false);
                  // The info row is left out for shortcut entries.
                  if (fileState.shortcut == null) {
                     $composer.b0(665934439);
                     String infoLabel = s0.e_2.r(2131493411, $composer);
                     p3.c_2 onInfo = this.onInfo;
                     stateChanged = $composer.f(onInfo) | $composer.h(fileState);
                     pressable = $composer.P();
                     if (stateChanged || pressable == empty) {
                        pressable = new StringActionTask(onInfo, fileState, 2);
                        $composer.l0(pressable);
                     }

                     AppMenus.GlyphButton(IconType.Info, infoLabel, (p3.a_2) pressable, null, null, false, null, 0.0F, 0.0F, $composer, 6, 504);
                  } else {
                     $composer.b0(-843804084);
                  }

                  $composer.p(false);
                  $composer.p(false);
               }

               String entryId;
               String bootId;
               // A TV input is checked against the boot source setting by sourceId, and an app
               // against the boot app setting by packageName.
               if (source != null) {
                  entryId = source.sourceId;
                  bootId = AppSettings.getBootSource();
               } else {
                  entryId = fileState.packageName;
                  bootId = AppSettings.getBootApp();
               }
               boolean isBootApp = q3.j_2.a(entryId, bootId);

               // For the current boot entry, the check icon replaces Power and the label uses the
               // other string. The same onPower task is built in both cases.
               IconType powerIcon = !isBootApp ? IconType.Power : checkIcon;
               composerGlyph = s0.e_2.r(isBootApp ? 2131493407 : 2131493408, $composer);
               p3.c_2 onPower = this.onPower;
               stateChanged = $composer.f(onPower) | $composer.h(fileState);
               pressable = $composer.P();
               if (stateChanged || pressable == empty) {
                  pressable = new StringActionTask(onPower, fileState, 3);
                  $composer.l0(pressable);
               }

               AppMenus.GlyphButton(powerIcon, composerGlyph, (p3.a_2) pressable, null, null, false, null, 0.0F, 0.0F, $composer, 0, 504);
               // Only removable entries get the trash row. It is the only row that passes true for
               // the sixth argument.
               if (fileState.removable) {
                  $composer.b0(-830146724);
                  composerGlyph = s0.e_2.r(2131493421, $composer);
                  p3.c_2 onTrash = this.onTrash;
                  stateChanged = $composer.f(onTrash) | $composer.h(fileState);
                  pressable = $composer.P();
                  if (stateChanged || pressable == empty) {
                     pressable = new StringActionTask(onTrash, fileState, 4);
                     $composer.l0(pressable);
                  }

                  AppMenus.GlyphButton(IconType.Trash, composerGlyph, (p3.a_2) pressable, null, null, true, null, 0.0F, 0.0F, $composer, 196614, 472);
               } else {
                  $composer.b0(-843804084);
               }

               $composer.p(false);
               $composer.p(false);
            }

            $composer.p(false);
            break;
         }
         case 1: {
            $composer.b0(-829875505);
            String renameText = s0.e_2.r(2131493413, $composer);
            p3.e_2 onShare = this.onShare;
            boolean stateChanged = $composer.f(onShare) | $composer.h(fileState);
            Object pressable = $composer.P();
            if (stateChanged || pressable == empty) {
               pressable = new UiActionTask(onShare, 20, fileState);
               $composer.l0(pressable);
            }

            AppMenus.GlyphButton(folderIcon, renameText, (p3.a_2) pressable, null, textStyle, false, null, 0.0F, 0.0F, $composer, 24582, 488);

            // Every folder except the selected one
            ArrayList filteredItems = new ArrayList();
            ArrayList items = this.items;
            int itemCount = items.size();
            int itemIndex = 0;
            while (itemIndex < itemCount) {
               Object element = items.get(itemIndex);
               itemIndex++;
               String folderId = ((Folder) element).id;
               // This is a final field, so it is the same on every pass. With no selected folder,
               // each id is tested against null.
               Folder selectedFolder = this.selectedFolder;
               if (!q3.j_2.a(folderId, selectedFolder != null ? selectedFolder.id : null)) {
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
               // The key includes target, so each folder row keeps its own cached lambda, which
               // captures that folder.
               boolean stateChanged2 = $composer.f(onShare) | $composer.h(fileState) | $composer.h(target);
               pressable = $composer.P();
               if (stateChanged2 || pressable == empty) {
                  pressable = new SwitchTask(onShare, fileState, target, 10);
                  $composer.l0(pressable);
               }

               AppMenus.GlyphButton(folderIcon, renameText, (p3.a_2) pressable, null, null, false, null, 0.0F, 0.0F, $composer, 6, 504);
            }

            $composer.p(false);
            break;
         }
         case 2: {
            $composer.b0(-828159810);
            // Taken from the composition's context so that the name list below can come from app
            // resources.
            Context context = (Context) $composer.j(AndroidCompositionLocals_androidKt.b);
            p3.e_2 onSelect = this.onSelect;
            Object pressable;
            // The rename row needs an existing folder. The name rows below are still drawn when
            // folder is null.
            if (folder != null) {
               $composer.b0(-828078435);
               String label = s0.e_2.r(2131493409, $composer);
               boolean stateChanged = $composer.h(context) | $composer.h(folder) | $composer.f(onSelect);
               pressable = $composer.P();
               if (stateChanged || pressable == empty) {
                  pressable = new SwitchTask(context, folder, onSelect, 12);
                  $composer.l0(pressable);
               }

               AppMenus.GlyphButton(pencilIcon, label, (p3.a_2) pressable, null, textStyle, false, "\u203a", 0.0F, 0.0F, $composer, 1597446, 424);
            } else {
               $composer.b0(-843804084);
            }
            $composer.p(false);

            // Names come from a string-array resource. A name repeated in the array, other than
            // the current one, shows up as more than one row.
            String[] folderNames = context.getResources().getStringArray(2130771968);
            Iterable folderList = b3.n_2.m0(folderNames);
            String currentFolder = folder != null ? folder.name : null;

            // Current name first, then the remaining names
            List uniqueList = S0.e_2.H(currentFolder);
            ArrayList filteredFolderList = new ArrayList();
            for (Object item : folderList) {
               if (!q3.j_2.a((String) item, currentFolder)) {
                  filteredFolderList.add(item);
               }
            }

            ArrayList temp = b3.r_2.A0(uniqueList, filteredFolderList);
            int nameCount = temp.size();
            int nameIndex = 0;

            while (nameIndex < nameCount) {
               Object element = temp.get(nameIndex);
               nameIndex++;
               String item = (String) element;
               IconType fileIcon;
               // The check icon marks the row for the current folder name, which sits first in the
               // list.
               if (q3.j_2.a(item, currentFolder)) {
                  fileIcon = checkIcon;
               } else {
                  fileIcon = pencilIcon;
               }

               // The key includes item, so every name row builds a lambda bound to its own name.
               boolean stateChanged = $composer.h(folder) | $composer.f(onSelect) | $composer.f(item);
               pressable = $composer.P();
               if (stateChanged || pressable == empty) {
                  pressable = new SwitchTask(folder, onSelect, item, 13);
                  $composer.l0(pressable);
               }

               AppMenus.GlyphButton(fileIcon, item, (p3.a_2) pressable, null, null, false, null, 0.0F, 0.0F, $composer, 0, 504);
            }

            $composer.p(false);
            break;
         }
         case 3: {
            $composer.b0(-829371414);

            IconSpec sourceLook;
            if (source != null) {
               // A look is only found for a TV input that has a registry entry. Every other case
               // falls through to a null look.
               SourceLook look = TvInputRegistry.lookup(source.sourceId);
               if (look != null) {
                  sourceLook = look.icon;
               } else {
                  sourceLook = null;
               }
            } else {
               sourceLook = null;
            }

            // Current look first, then the default (null), then the other looks
            ArrayList mergedList = b3.r_2.A0(S0.e_2.H(sourceLook), S0.e_2.F(null));

            ArrayList otherIcons = new ArrayList();
            Iterator iterator = IconSpec.entries.iterator();
            while (iterator.hasNext()) {
               Object item = iterator.next();
               // This is an identity check on IconSpec constants, so only the constant equal to
               // sourceLook is dropped from the tail.
               if ((IconSpec) item != sourceLook) {
                  otherIcons.add(item);
               }
            }

            ArrayList finalList = b3.r_2.A0(mergedList, otherIcons);
            int iconSpecCount = finalList.size();
            int position = 0;
            int iconSpecIndex = 0;

            while (position < iconSpecCount) {
               Object element = finalList.get(position);
               position++;
               int nextIndex = iconSpecIndex + 1;
               IconSpec currentIconSpec = (IconSpec) element;

               // The check icon marks the row for the look now in use.
               IconType fileIcon = currentIconSpec == sourceLook ? checkIcon : inputIcon;

               String label;
               if (currentIconSpec == null) {
                  $composer.b0(-1351254971);
                  $composer.p(false);
                  label = null;
               } else {
                  $composer.b0(-1351254970);
                  label = s0.e_2.r(currentIconSpec.labelRes, $composer);
                  $composer.p(false);
               }

               // The default row (null spec) has no label resource. It uses the source's own
               // label, or "" when there is no source or no label.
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

               p3.e_2 onFolderSelect = this.onFolderSelect;
               // The composer key takes an int, so the null spec is keyed as -1. No ordinal can
               // clash with it.
               boolean stateChanged = $composer.h(source) | $composer.f(onFolderSelect) | $composer.d(currentIconSpec == null ? -1 : currentIconSpec.ordinal());
               Object pressable = $composer.P();

               if (stateChanged || pressable == empty) {
                  pressable = new SwitchTask(source, onFolderSelect, currentIconSpec, 11);
                  $composer.l0(pressable);
               }

               p3.a_2 action = (p3.a_2) pressable;
               // Only the first option gets textStyle
               T.t_2 optionStyle = iconSpecIndex == 0 ? textStyle : null;

               String trailingText;
               // Only the default row gets the trailing text.
               if (currentIconSpec == null) {
                  $composer.b0(-2121789786);
                  trailingText = s0.e_2.r(2131493418, $composer);
                  $composer.p(false);
               } else {
                  $composer.b0(-1350927487);
                  $composer.p(false);
                  trailingText = null;
               }

               AppMenus.GlyphButton(fileIcon, label, action, null, optionStyle, false, trailingText, 0.0F, 0.0F, $composer, 0, 424);

               iconSpecIndex = nextIndex;
            }

            $composer.p(false);
            break;
         }
         default:
            $composer.b0(665868768);
            $composer.p(false);
            throw new A3.t_2();
      }

      // Closes the group opened around the column node at the top, after all screen groups have
      // ended.
      $composer.p(true);
      return a3.n_2.a;
   }
}
