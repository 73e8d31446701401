package app.player;

import C.c1_2;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import components.FocusCardKt;
import components.FocusChangeLambda;
import dialogs.CloseDialogLambda;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import photos.PhotoRotation;
import picker.PickerDialogRestart;
import picker.SelectionChangeLambda;
import saver.LoadItemsLambda;
import saver.SelectionModeLambda;
import saver.ShowDialogLambda;
import text.AppText;
import theme.AppTextStyles;
import theme.ItemKind;
import wallpaper.SourceType;
import wallpaper.VideoPlayback;
import wallpaper.WallpaperSource;
import wallpaper.WallpaperSources;

public abstract class SettingsScreenKt {
    public static final float defaultSpacing;
    public static final List defaultCategories;
    public static final J3.h_2 stateFlow;

    public static final void LocalSaverSection(boolean isVideo, Function1 callback, C.u_2 composer, int changed) {
        composer.c0(-123155822);
        int dirty0;
        if ((changed & 6) == 0) {
            dirty0 = (composer.g(isVideo) ? 4 : 2) | changed;
        } else {
            dirty0 = changed;
        }
        int dirty = (changed & 0x30) == 0 ? dirty0 | (composer.h(callback) ? 32 : 16) : dirty0;
        // (dirty & 0x13) equals 18 only when bit 0 is clear and both parameter slots hold 2, the
        // value set when composer.g and composer.h return false.
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            int videoBits = dirty & 0xe;
            int resetSingle = videoBits == 4 ? 1 : 0;
            Object rememberedSingle = composer.P();
            C.c0_2 empty = C.n_2.a;
            // When videoBits is 4 the single-mode flag is reread from preferences, so switching
            // between photo and video never keeps the other kind's flag. The id set and dialog
            // flag below follow the same rule.
            if (resetSingle != 0 || rememberedSingle == empty) {
                rememberedSingle = C.b_2.u(context.getSharedPreferences("local_saver_selection", 0)
                        .getBoolean(isVideo ? "video_single" : "photo_single", false));
                composer.l0(rememberedSingle);
            }
            C.g0_2 singleState = (C.g0_2) rememberedSingle;
            int resetIds = videoBits == 4 ? 1 : 0;
            Object rememberedIds = composer.P();
            if (resetIds != 0 || rememberedIds == empty) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("local_saver_selection", 0);
                String idsKey;
                if (isVideo) {
                    idsKey = "video_ids";
                } else {
                    idsKey = "photo_ids";
                }
                boolean contains = sharedPreferences.contains(idsKey);
                Set emptySet = b3.B_2.i;
                Set set;
                // Once the set key exists it wins, even when the stored set is empty. The legacy
                // single id is read only when the set key is absent, and a missing legacy id gives
                // the empty set.
                if (contains) {
                    Set<String> stringSet = sharedPreferences.getStringSet(idsKey, emptySet);
                    set = b3.r_2.Q0((Iterable) (stringSet != null ? stringSet : emptySet));
                } else {
                    // Older single-id entry
                    String string = sharedPreferences.getString(isVideo ? "video_id" : "photo_id", null);
                    set = string != null ? S.f_2.L(string) : emptySet;
                }
                rememberedIds = C.b_2.u(set);
                composer.l0(rememberedIds);
            }
            C.g0_2 selectedIds = (C.g0_2) rememberedIds;
            int resetDialog = videoBits == 4 ? 1 : 0;
            Object rememberedDialog = composer.P();
            if (resetDialog != 0 || rememberedDialog == empty) {
                rememberedDialog = C.b_2.u(Boolean.FALSE);
                composer.l0(rememberedDialog);
            }
            C.g0_2 dialogShown = (C.g0_2) rememberedDialog;
            Boolean key = isVideo;
            WallpaperSources sources = WallpaperSources.INSTANCE;
            List sourceList = WallpaperSources.getSources();
            boolean producerChanged = videoBits == 4 | composer.h(context);
            Object rememberedProducer = composer.P();
            if (producerChanged || rememberedProducer == empty) {
                rememberedProducer = new LoadItemsLambda(isVideo, context, null, 5);
                composer.l0(rememberedProducer);
            }
            Function2 producer = (Function2) rememberedProducer;
            int shifted = dirty << 3;
            // The item list is produced by LoadItemsLambda, which is rebuilt whenever isVideo's
            // flag is 4 or the context changes. This keeps photo and video item lists apart.
            C.g0_2 itemsState = C.b_2.x(key, sourceList, producer, composer, shifted & 0x70 | 6);
            String title = s0.e_2.r(2131493200, composer);
            Boolean multipleOption = Boolean.FALSE;
            Integer multipleLabel = 2131493194;
            Pair multiplePair = new Pair(multipleOption, multipleLabel);
            Boolean singleOption = Boolean.TRUE;
            Integer singleLabel = 2131493208;
            List options = b3.n_2.P(new Pair[]{multiplePair, new Pair(singleOption, singleLabel)});
            Boolean value = (Boolean) singleState.getValue();
            // The mode-selection lambda captures all three states, so it is rebuilt whenever any
            // of them or the context changes.
            boolean selectChanged = videoBits == 4 | (composer.f(singleState) | composer.h(context)) | composer.f(dialogShown)
                    | composer.f(itemsState);
            Object rememberedSelect = composer.P();
            Object onSelect;
            c1_2 singleValue;
            c1_2 itemsValue;
            Context localContext;
            C.g0_2 dialogState;
            if (!selectChanged && rememberedSelect != empty) {
                onSelect = rememberedSelect;
                dialogState = dialogShown;
                localContext = context;
                singleValue = singleState;
                itemsValue = itemsState;
            } else {
                onSelect = new SelectionModeLambda(localContext = context, isVideo, singleState, itemsState,
                        dialogState = dialogShown);
                singleValue = singleState;
                itemsValue = itemsState;
                composer.l0(onSelect);
            }
            // shifted & 0x380 puts callback's flag bits into the third slot, matching callback's
            // position in the ChoiceGroup call.
            ChoiceGroup(2131493204, title, callback, options, value, (Function1) onSelect, null, null, null, null, null,
                    composer, shifted & 0x380, 1984);
            // Counts the loaded items whose id is selected
            List items = (List) itemsValue.getValue();
            int selectedCount;
            if (items != null) {
                if (items.isEmpty()) {
                    selectedCount = 0;
                } else {
                    Iterator iterator = items.iterator();
                    selectedCount = 0;
                    while (iterator.hasNext()) {
                        Pair item = (Pair) iterator.next();
                        // Counts only loaded items whose id is in the saved set, so ids with no
                        // loaded item add nothing. A null list also counts as 0. If the count
                        // wraps past Integer.MAX_VALUE it turns negative and the loop ends in a
                        // throw instead of counting on.
                        if (((Set) selectedIds.getValue()).contains(item.getFirst()) && ++selectedCount < 0) {
                            S0.e_2.Y();
                            throw null;
                        }
                    }
                }
            } else {
                selectedCount = 0;
            }
            if ((Boolean) singleValue.getValue()) {
                composer.b0(-1031778510);
                Object rememberedFocus = composer.P();
                T.t_2 focusRequester = (T.t_2) (rememberedFocus == empty ? A.l_2.y(composer) : rememberedFocus);
                Object rememberedScope = composer.P();
                if (rememberedScope == empty) {
                    rememberedScope = C.b_2.m(composer);
                    composer.l0(rememberedScope);
                }
                A3.B_2 scope = (A3.B_2) rememberedScope;
                List loaded = (List) itemsValue.getValue();
                // A null list shows neither the caption nor the pick row. Only a loaded but empty
                // list shows the empty-state caption.
                if (loaded != null && loaded.isEmpty()) {
                    composer.b0(-1031649209);
                    String emptyText = s0.e_2.r(2131493198, composer);
                    x0.M_2 style = AppTextStyles.caption;
                    AppText.Label(emptyText,
                            androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.a_2.d(O.m_2.a,
                            1.0F), 18, 12), style, null, 0, false, 0, 0, composer, 432, 248);
                    composer.p(false);
                } else {
                    if ((List) itemsValue.getValue() != null) {
                        composer.b0(1906389998);
                        String pickTitle = s0.e_2.r(2131493202, composer);
                        String countText = s0.e_2.s(2131493207, new Object[]{selectedCount}, composer);
                        boolean dialogChanged = composer.f(dialogState);
                        Object rememberedOpen = composer.P();
                        if (dialogChanged || rememberedOpen == empty) {
                            rememberedOpen = new ShowDialogLambda(dialogState, 4);
                            composer.l0(rememberedOpen);
                        }
                        ClickableSetting(pickTitle, countText, focusRequester, null, false, false, false,
                                (Function0) rememberedOpen, composer, 384, 248);
                    } else {
                        composer.b0(-1159275248);
                    }
                    composer.p(false);
                }
                if ((Boolean) dialogState.getValue()) {
                    composer.b0(1906397415);
                    List dialogItems = (List) itemsValue.getValue();
                    // An empty list is turned into null, so the picker dialog is never opened on
                    // an empty list even when dialogState is true.
                    if (dialogItems == null || dialogItems.isEmpty()) {
                        dialogItems = null;
                    }
                    if (dialogItems == null) {
                        composer.b0(-1031222278);
                        composer.p(false);
                    } else {
                        composer.b0(-1031222277);
                        Set selected = (Set) selectedIds.getValue();
                        // The selection-change lambda is rebuilt when the id set state, the
                        // context or the media kind changes, so writes go to the current kind.
                        boolean selectionChanged = composer.f(selectedIds) | composer.h(localContext) | videoBits == 4;
                        Object rememberedChange = composer.P();
                        if (selectionChanged || rememberedChange == empty) {
                            rememberedChange = new SelectionChangeLambda(localContext, isVideo, selectedIds);
                            composer.l0(rememberedChange);
                        }
                        Function1 onSelectionChange = (Function1) rememberedChange;
                        boolean closeChanged = composer.f(dialogState) | composer.h(scope);
                        Object rememberedClose = composer.P();
                        if (closeChanged || rememberedClose == empty) {
                            // The close lambda takes the scope, dialog flag and focus requester.
                            // It is rebuilt only when the dialog flag or scope changes.
                            rememberedClose = new CloseDialogLambda(scope, dialogState, focusRequester, 1);
                            composer.l0(rememberedClose);
                        }
                        LocalSaverPickerDialog(isVideo, dialogItems, selected, onSelectionChange, (Function0) rememberedClose,
                                composer, videoBits);
                        composer.p(false);
                    }
                    composer.p(false);
                } else {
                    composer.b0(-1159275248);
                    composer.p(false);
                }
            } else {
                composer.b0(-1159275248);
            }
            composer.p(false);
            boolean single = (Boolean) singleValue.getValue();
            boolean always = true;
            // The interval row is left out only in single mode with at most one selected item.
            // Multiple mode always shows it, even with nothing selected.
            if (single && selectedCount <= 1) {
                composer.b0(-1159275248);
                composer.p(false);
            } else {
                composer.b0(-1030786913);
                int resetSeconds = videoBits == 4 ? 1 : 0;
                Object rememberedSeconds = composer.P();
                if (resetSeconds != 0 || rememberedSeconds == empty) {
                    int storedSeconds = localContext.getSharedPreferences("local_saver_selection", 0)
                            .getInt(isVideo ? "video_seconds" : "photo_seconds", isVideo ? 0 : 18);
                    Integer stored = storedSeconds;
                    // Out-of-range stored values fall back to the default
                    if ((!isVideo ? 1 : 0) > storedSeconds || storedSeconds >= 3601) {
                        stored = null;
                    }
                    rememberedSeconds = A.l_2.x(stored != null ? stored.intValue() : isVideo ? 0 : 18, composer);
                }
                C.m0_2 secondsState = (C.m0_2) rememberedSeconds;
                int seconds = secondsState.h();
                // The middle term is true exactly when videoBits is 4. A kind switch therefore
                // rebuilds the save lambda, and the new lambda writes to the new kind's key.
                boolean saveChanged = composer.h(localContext) | (videoBits != 4 ? false : always) | composer.f(secondsState);
                Object rememberedSave = composer.P();
                if (saveChanged || rememberedSave == empty) {
                    rememberedSave = new SaveSecondsLambda(localContext, isVideo, secondsState, 0);
                    composer.l0(rememberedSave);
                }
                IntervalSetting(2131493199, seconds, isVideo, callback, (Function1) rememberedSave, composer,
                        dirty << 6 & 0x1f80);
                composer.p(false);
            }
        } else {
            composer.V();
        }
        C.C0_2 scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            // The restart keeps the original changed value rather than dirty, so flags are
            // recomputed when this section runs again.
            scopeUpdate.d = new RestartLambda(isVideo, callback, changed, 0);
        }
    }

    public static final void LocalSaverPickerDialog(boolean isVideo, List items, Set selected, Function1 onSelectionChange,
            Function0 onDismiss, C.u_2 composer, int changed) {
        composer.c0(1070397965);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(isVideo) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(items) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(selected) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onSelectionChange) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onDismiss) ? 16384 : 8192;
        }
        if (composer.S(dirty & 1, (dirty & 0x2493) != 9362)) {
            Object remembered = composer.P();
            T.t_2 focusRequester = (T.t_2) (remembered == C.n_2.a ? A.l_2.y(composer) : remembered);
            a.a_2.e(onDismiss, new M0.x_2(false, false, false, 39),
                    K.j_2.e(708229936, new PickerDialogContent(focusRequester, items, selected, onSelectionChange, isVideo),
                    composer), composer, dirty >> 12 & 0xe | 0x1b0, 0);
        } else {
            composer.V();
        }
        C.C0_2 scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            // All five arguments and the original changed flags are captured so the dialog can be
            // run again unchanged.
            scopeUpdate.d = new PickerDialogRestart(isVideo, items, selected, onSelectionChange, onDismiss, changed);
        }
    }

    public static final void SourcePickerDialog(boolean isVideo, Function0 onDismiss, C.u_2 composer, int changed) {
        composer.c0(-1515478503);
        int dirty0;
        if ((changed & 6) == 0) {
            dirty0 = changed | (composer.g(isVideo) ? 4 : 2);
        } else {
            dirty0 = changed;
        }
        int dirty = (changed & 0x30) == 0 ? dirty0 | (composer.h(onDismiss) ? 32 : 16) : dirty0;
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            Object rememberedFirst = composer.P();
            C.c0_2 empty = C.n_2.a;
            T.t_2 firstFocus = (T.t_2) (rememberedFirst == empty ? A.l_2.y(composer) : rememberedFirst);
            Object rememberedSecond = composer.P();
            T.t_2 secondFocus = (T.t_2) (rememberedSecond == empty ? A.l_2.y(composer) : rememberedSecond);
            Object rememberedSelection = composer.P();
            if (rememberedSelection == empty) {
                rememberedSelection = C.b_2.u(null);
                composer.l0(rememberedSelection);
            }
            C.g0_2 selectionState = (C.g0_2) rememberedSelection;
            v.s_2 listState = v.t_2.a(composer);
            Object rememberedScope = composer.P();
            if (rememberedScope == empty) {
                rememberedScope = C.b_2.m(composer);
                composer.l0(rememberedScope);
            }
            A3.B_2 scope = (A3.B_2) rememberedScope;
            WallpaperSources sources = WallpaperSources.INSTANCE;
            String currentId = WallpaperSources.getCurrentSourceId();
            List userSources = WallpaperSources.getUserSources();
            Iterable allSources = WallpaperSources.getSources();
            ArrayList videoSources = new ArrayList<>();
            for (Object element : allSources) {
                if (y3.p.t(((WallpaperSource) element).id, "video:")) {
                    videoSources.add(element);
                }
            }
            // In video mode userSources means the "video:" sources, so the initial selection below
            // never falls on the added "videos:mine" entry.
            if (isVideo) {
                userSources = videoSources;
            }
            List entries;
            if (isVideo) {
                composer.b0(1076732779);
                c3.b_2 builder = S0.e_2.r();
                // "videos:mine" is offered only when there is more than one video source, or when
                // it is already the current source, so it never disappears while selected.
                if (videoSources.size() <= 1 && !Intrinsics.areEqual(currentId, "videos:mine")) {
                    composer.b0(-114396212);
                    composer.p(false);
                } else {
                    composer.b0(-1664113265);
                    String mineTitle = s0.e_2.r(2131493820, composer);
                    SourceType videoType = SourceType.Video;
                    builder.add(new WallpaperSource("videos:mine", videoType, mineTitle, null));
                    composer.p(false);
                }
                builder.addAll(videoSources);
                entries = S0.e_2.i(builder);
                composer.p(false);
            } else {
                composer.b0(-380901485);
                composer.p(false);
                WallpaperSources sourcesInstance = WallpaperSources.INSTANCE;
                Iterable photoCandidates = WallpaperSources.getSources();
                ArrayList extraSources = new ArrayList<>();
                for (Object element : photoCandidates) {
                    WallpaperSource source = (WallpaperSource) element;
                    SourceType type = source.type;
                    // A candidate is kept only when it is Auto, or when it is Builtin with an id
                    // equal to the current source id. All other types are skipped.
                    if (type != SourceType.Auto && (type != SourceType.Builtin || !Intrinsics.areEqual(source.id, currentId))) {
                        continue;
                    }
                    extraSources.add(element);
                }
                entries = b3.r_2.A0(userSources, extraSources);
            }
            WallpaperSource first = (WallpaperSource) b3.r_2.q0(userSources);
            String initialId;
            // The initial id is the first user source's id, else the first entry's id, else null.
            if (first == null || (initialId = first.id) == null) {
                WallpaperSource firstEntry = (WallpaperSource) b3.r_2.q0(entries);
                if (firstEntry != null) {
                    initialId = firstEntry.id;
                } else {
                    initialId = null;
                }
            }
            Iterator iterator = entries.iterator();
            int initialIndex = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    // -1 means initialId matched no entry, which includes an empty entries list.
                    initialIndex = -1;
                    break;
                }
                if (Intrinsics.areEqual(((WallpaperSource) iterator.next()).id, initialId)) {
                    break;
                }
                initialIndex++;
            }
            Object rememberedFocusState = composer.P();
            if (rememberedFocusState == empty) {
                rememberedFocusState = C.b_2.u(null);
                composer.l0(rememberedFocusState);
            }
            C.g0_2 focusState = (C.g0_2) rememberedFocusState;
            Object rememberedConfirm = composer.P();
            if (rememberedConfirm == empty) {
                rememberedConfirm = C.b_2.u(null);
                composer.l0(rememberedConfirm);
            }
            C.g0_2 confirmState = (C.g0_2) rememberedConfirm;
            int currentIndex;
            if (isVideo) {
                VideoPlayback playback = VideoPlayback.INSTANCE;
                Integer index = VideoPlayback.currentIndex.h();
                // A stored playback index applies only while the current source passes the
                // "video:" check. Otherwise the picker starts from index 0.
                if (!y3.p.t(currentId, "video:")) {
                    index = null;
                }
                if (index != null) {
                    currentIndex = index;
                } else {
                    currentIndex = 0;
                }
            } else {
                PhotoRotation rotation = PhotoRotation.INSTANCE;
                Integer index = PhotoRotation.currentIndex.h();
                // The rotation index is used only while "photos:rotate" is the current source.
                if (!Intrinsics.areEqual(currentId, "photos:rotate")) {
                    index = null;
                }
                if (index != null) {
                    currentIndex = index;
                } else {
                    currentIndex = 0;
                }
            }
            a.a_2.e(onDismiss, new M0.x_2(false, false, false, 39),
                    K.j_2.e(2056920918, new SourcePickerContent(initialIndex, firstFocus, secondFocus, isVideo, currentIndex,
                    userSources, entries, listState, initialId, scope, selectionState, confirmState, focusState),
                    composer), composer, dirty >> 3 & 0xe | 0x1b0, 0);
        } else {
            composer.V();
        }
        C.C0_2 scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new RestartLambda(isVideo, onDismiss, changed, 3);
        }
    }

    public static final void SettingsRow(int titleRes, ItemKind kind, boolean selected, T.t_2 focusRequester, O.p modifier,
            boolean enabled, int maxLines, Function0 onClick, C.u_2 composer, int changed, int defaults) {
        composer.c0(-918138797);
        int dirty0;
        if ((changed & 6) == 0) {
            dirty0 = (composer.d(titleRes) ? 4 : 2) | changed;
        } else {
            dirty0 = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty0 |= composer.d(kind.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty0 |= composer.g(selected) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty0 |= composer.f(focusRequester) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty0 |= composer.f(modifier) ? 16384 : 8192;
        }
        // Defaulted parameters get both of their slot bits set, and the values are filled in
        // below: enabled becomes true and maxLines becomes 1.
        int enabledDefault = defaults & 0x20;
        if (enabledDefault != 0) {
            dirty0 |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty0 |= composer.g(enabled) ? 131072 : 65536;
        }
        int maxLinesDefault = defaults & 0x40;
        if (maxLinesDefault != 0) {
            dirty0 |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty0 |= composer.d(maxLines) ? 1048576 : 524288;
        }
        int dirty = (0xc00000 & changed) == 0 ? dirty0 | (composer.h(onClick) ? 8388608 : 4194304) : dirty0;
        int zero = 0;
        // 0x492493 keeps bit 0 plus the low bit of each of the eight parameter slots. The
        // comparison value 0x492492 means every slot holds 2 and bit 0 is clear.
        if (composer.S(dirty & 1, (0x492493 & dirty) != 4793490)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (maxLinesDefault != 0) {
                maxLines = 1;
            }
            // Only this one title resource is treated differently by SettingsRowContent.
            boolean isSpecialItem = titleRes == 2131493488;
            O.p rowModifier = androidx.compose.foundation.layout.a_2.d(O.m_2.a, 1.0F).a(modifier);
            // The focus lambda is rebuilt only when onClick's slot, bits 22-24, holds exactly 4.
            // Otherwise the existing one is reused.
            int clickChanged = (0x1c00000 & dirty) == 8388608 ? 1 : zero;
            Object remembered = composer.P();
            if (clickChanged != 0 || remembered == C.n_2.a) {
                remembered = new FocusChangeLambda(onClick, 4);
                composer.l0(remembered);
            }
            FocusCardKt.FocusCard(onClick, androidx.compose.ui.focus.a_2.c(rowModifier, (Function1) remembered), enabled,
                    focusRequester, 1.0F, null, null, null, false,
                    false, K.j_2.e(-386938449, new SettingsRowContent(isSpecialItem, selected, kind, titleRes, maxLines),
                    composer), composer,
                    dirty >> 21 & 0xe | 0x30006000 | dirty >> 9 & 0x380 | dirty & 0x1c00, 480);
        } else {
            composer.V();
        }
        C.C0_2 scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new SettingsRowRestart(titleRes, kind, selected, focusRequester, modifier, enabled, maxLines,
                    onClick, changed, defaults);
        }
    }

    public static final void OnlineSaverInterval(boolean isVideo, Function1 callback, C.u_2 composer, int changed) {
        composer.c0(-305875604);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(isVideo) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(callback) ? 32 : 16;
        }
        boolean falseValue = false;
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            int videoBits = dirty & 0xe;
            int resetSeconds = videoBits == 4 ? 1 : 0;
            Object remembered = composer.P();
            C.c0_2 empty = C.n_2.a;
            if (resetSeconds != 0 || remembered == empty) {
                int defaultSeconds;
                if (isVideo) {
                    defaultSeconds = 0;
                } else {
                    // Online defaults are 0 seconds for video and 30 for photos. The local section
                    // uses 18 for photos.
                    defaultSeconds = 30;
                }
                int minSeconds = !isVideo ? 1 : 0;
                int storedSeconds = context.getSharedPreferences("online_saver", 0)
                        .getInt(isVideo ? "video_seconds" : "photo_seconds", defaultSeconds);
                Integer stored = storedSeconds;
                // Out-of-range stored values fall back to the default
                if (minSeconds > storedSeconds || storedSeconds >= 3601) {
                    stored = null;
                }
                remembered = A.l_2.x(stored != null ? stored.intValue() : defaultSeconds, composer);
            }
            // The seconds state is reread from preferences whenever videoBits is 4, so each kind
            // shows its own stored interval.
            C.m0_2 secondsState = (C.m0_2) remembered;
            int seconds = secondsState.h();
            boolean saveChanged = composer.h(context) | (videoBits == 4 ? true : falseValue) | composer.f(secondsState);
            Object rememberedSave = composer.P();
            if (saveChanged || rememberedSave == empty) {
                // The trailing 1 sets this lambda apart from the local-section one, which is built
                // with 0, while sharing the seconds state.
                rememberedSave = new SaveSecondsLambda(context, isVideo, secondsState, 1);
                composer.l0(rememberedSave);
            }
            IntervalSetting(2131493209, seconds, isVideo, callback, (Function1) rememberedSave, composer,
                    dirty << 6 & 0x1f80);
        } else {
            composer.V();
        }
        C.C0_2 scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new RestartLambda(isVideo, callback, changed, 1);
        }
    }
}
