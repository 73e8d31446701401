/*
 * Compose settings widgets that are built from the media list in MediaRepository and from
 * AppSettings. OptionsRow lays out option buttons for indices 0, 1, 2 and 4, and adds index 3 only
 * when a Source item exists. ChooseWallpaperSection binds a two-choice setting to
 * chooseWallpaperAlwaysMoves. PhotoThumbnail and SourcesSection show media items; SourcesSection
 * switches between a grid of Source items and a section that can open two dialogs. Each function
 * builds a bit mask from changed and composer checks, may skip its body, and ends by storing a
 * lambda that re-invokes it with the same arguments. The objects it keeps are fetched with P() and
 * stored with l0() in a fixed order, so reordering or adding these calls shifts every later value.
 */
package ui;

import C.c1_2;
import app.ui.ActivityTickerCoroutine;
import app.preview.MultiLambda;
import app.preview.StateUpdater;
import components.Components;
import app.halo.ui.DialogOpenAction;
import app.halo.ui.FilterSelector;
import icons.AppIcon;
import media.MediaItem;
import media.MediaKind;
import media.MediaRepository;
import app.family.AppSettings;
import shared.SourcesFocusEffect;
import app.wallpaper.StateAccessor;
import app.wallpaper.UiCallback;

import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SettingsComposables {
    /**
     * Read only in SourcesSection's non-focused branch, where it is cast to T.t_2 and handed to
     * SourcesSectionContent.
     */
    public static final C.F_2 LocalFormState;
    public static final List options;
    /**
     * Passed into the modifier chain of OptionsRow's outer layout.
     */
    public static final float itemHeight;
    public static final float cellSize;
    public static final float itemSpacing;
    public static final float iconSize;
    public static final float buttonHeight;
    public static final float buttonHeight2;
    public static final float iconSize2;
    /**
     * Multiplied by four and added to 18 to give the padding that OptionsRow combines with width
     * for the inner row.
     */
    public static final float iconPadding;
    /**
     * OptionsRow reads this list at indices 0 through 4 and casts each entry to Number, so it
     * needs at least five entries.
     */
    public static final List labelResIds;
    /**
     * Indexed in step with labelResIds, with each entry cast to AppIcon, so the two lists must
     * stay aligned and hold at least five entries.
     */
    public static final List defaultCategories;
    public static final J3.h_2 defaultShape;
    public static final float cornerRadius;
    public static final Object placeholder;

    /**
     * Draws the option buttons and calls onSelect with a button's index when it is clicked. Index
     * 4 gets weight 2 and the others get 1. No button is shown as selected while the remembered
     * boolean state is true.
     */
    public static final void OptionsRow(int selected, boolean enabled, T.t_2 selectedFocus, T.t_2 focusAfter, float width, p3.c_2 onSelect, C.u_2 composer, int changed) {
        q3.j_2.e(selectedFocus, "selectedFocus");
        q3.j_2.e(onSelect, "onSelect");
        composer.c0(-1154137681);
        int mask;
        // For each parameter, bits already set in changed are kept; otherwise the composer check
        // adds the higher bit (4, 32, 256 and so on) when it returns true and the lower bit when
        // it returns false.
        if ((changed & 6) == 0) {
            mask = (composer.d(selected) ? 4 : 2) | changed;
        } else {
            mask = changed;
        }
        if ((changed & 48) == 0) {
            mask |= composer.g(enabled) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            mask |= composer.f(selectedFocus) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            mask |= composer.f(focusAfter) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            mask |= composer.c(width) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            mask |= composer.h(onSelect) ? 131072 : 65536;
        }
        // 74898 is the sum of the lower bits 2, 16, 128, 1024, 8192 and 65536. If every check
        // returned false and changed was 0, the mask equals 74898 and the second argument is
        // false.
        if (composer.S(mask & 1, (74899 & mask) != 74898)) {
            Boolean enabledBox = enabled;
            // Nonzero when selectedFocus recorded 256 or enabled recorded 32, which forces a new
            // ActivityTickerCoroutine instead of reusing the kept one.
            int changedBits = ((mask & 896) == 256 ? 1 : 0) | ((mask & 112) == 32 ? 1 : 0);
            Object rememberedValue = composer.P();
            C.c0_2 empty = C.n_2.a;
            if (changedBits != 0 || rememberedValue == empty) {
                rememberedValue = new ActivityTickerCoroutine(enabled, selectedFocus, null, 3);
                composer.l0(rememberedValue);
            }
            C.b_2.f(composer, enabledBox, (p3.e_2) rememberedValue);
            // Index 3 is left out here because the source option is handled after the loop and
            // only when hasSource is true.
            Iterable indices = b3.n_2.P(new Integer[]{0, 1, 2, 4});
            MediaRepository aerial = MediaRepository.INSTANCE;
            List items = MediaRepository.getItems();
            boolean hasSource;
            l1: {
                l2: {
                    // An empty list yields false without iterating. Otherwise the scan stops at
                    // the first item of kind Source and yields true, and yields false if none is
                    // found.
                    if (items == null || !items.isEmpty()) {
                        Iterator iterator = items.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break l2;
                            }
                        } while (((MediaItem) iterator.next()).kind != MediaKind.Source);
                        hasSource = true;
                        break l1;
                    }
                }
                hasSource = false;
            }
            Object stateHolder = composer.P();
            // Created once with FALSE and then reused. StateUpdater wraps it to form the focus
            // handler, and the buttons read it to decide whether to show a selection.
            if (stateHolder == empty) {
                stateHolder = C.b_2.u(Boolean.FALSE);
                composer.l0(stateHolder);
            }
            C.g0_2 selectedState = (C.g0_2) stateHolder;
            Object updaterHolder = composer.P();
            if (updaterHolder == empty) {
                updaterHolder = new StateUpdater(selectedState, 29);
                composer.l0(updaterHolder);
            }
            p3.c_2 focusUpdater = (p3.c_2) updaterHolder;
            O.m_2 modifiers = O.m_2.a;
            O.p focusModifier = S0.e_2.f0(androidx.compose.foundation.layout.a_2.s(androidx.compose.foundation.a_2.c(androidx.compose.ui.focus.a_2.c(modifiers,
                    focusUpdater)), itemHeight).a(androidx.compose.foundation.layout.a_2.b), S0.e_2.S(composer));
            s.B_2 arrangement = s.e_2.c;
            O.f_2 alignment = O.c_2.t;
            s.n_2 measurePolicy = s.m_2.a(arrangement, alignment, composer, 0);
            long compositionBits = composer.T;
            // Folds the 64-bit value into an int by XORing its high and low halves. For example,
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int compositionKey = (int) (compositionBits ^ compositionBits >>> 32);
            C.w0_2 locals = composer.l();
            O.p localModifier = O.a_2.b(composer, focusModifier);
            n0.g_2.g.getClass();
            c1_2 selectedMutable = selectedState;
            n0.e_2 factory = n0.f_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.o0();
            }
            n0.d_2 setPolicy = n0.f_2.f;
            C.b_2.D(composer, measurePolicy, setPolicy);
            n0.d_2 setLocals = n0.f_2.e;
            C.b_2.D(composer, locals, setLocals);
            n0.d_2 setKey = n0.f_2.g;
            // The key is written only on the first pass (composer.S true) or when the stored value
            // differs from compositionKey, which avoids redundant writes.
            if (composer.S || !q3.j_2.a(composer.P(), compositionKey)) {
                j1.a_2.r(compositionKey, composer, compositionKey, setKey);
            }
            n0.d_2 setModifier = n0.f_2.d;
            C.b_2.D(composer, localModifier, setModifier);
            I0.f_2 widthWrapper = new I0.f_2(width);
            float padding = iconPadding * 4 + 18;
            // The row width comes from t0.k_2.f applied to the caller's width and the padding
            // computed above.
            O.p rowModifier = androidx.compose.foundation.layout.a_2.f(modifiers, ((I0.f_2) t0.k_2.f(widthWrapper, new I0.f_2(padding))).i);
            s.n_2 rowPolicy = s.m_2.a(s.e_2.e, alignment, composer, 6);
            long rowBits = composer.T;
            int rowKey = (int) (rowBits ^ rowBits >>> 32);
            C.w0_2 rowLocals = composer.l();
            O.p rowModifierLocal = O.a_2.b(composer, rowModifier);
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.o0();
            }
            C.b_2.D(composer, rowPolicy, setPolicy);
            C.b_2.D(composer, rowLocals, setLocals);
            if (composer.S || !q3.j_2.a(composer.P(), rowKey)) {
                j1.a_2.r(rowKey, composer, rowKey, setKey);
            }
            C.b_2.D(composer, rowModifierLocal, setModifier);
            composer.b0(-1606072390);
            Iterator indexIterator = indices.iterator();
            List icons;
            List labels;
            while (true) {
                boolean hasNext = indexIterator.hasNext();
                // The lists are reassigned on every pass so that icons and labels still hold them
                // after the loop exits, where index 3 is read.
                icons = defaultCategories;
                labels = labelResIds;
                if (!hasNext) {
                    break;
                }
                int index = ((Number) indexIterator.next()).intValue();
                boolean isLast;
                if (index == 4) {
                    isLast = true;
                } else {
                    isLast = false;
                }
                int labelRes = ((Number) labels.get(index)).intValue();
                AppIcon icon = (AppIcon) icons.get(index);
                // A button is selected only when its index equals selected and the remembered
                // boolean is false.
                boolean isSelected = selected == index && !(Boolean) selectedMutable.getValue();
                // Only the button at the selected index gets selectedFocus; every other button
                // gets null.
                T.t_2 focusTarget = selected == index ? selectedFocus : null;
                // The focus lambda is rebuilt when isLast, hasSource or index changes, or when
                // selected (mask & 14 == 4) or focusAfter (mask & 7168 == 2048) recorded their
                // true bits.
                boolean changedItem = composer.g(isLast) | composer.g(hasSource) | (mask & 14) == 4 | composer.d(index) | (mask & 7168) == 2048;
                Object onFocus = composer.P();
                int focusIndex;
                boolean focusLast;
                // On both paths focusIndex and focusLast end up equal to the current index and
                // isLast, so the code after this works the same whether the lambda was reused or
                // rebuilt.
                if (!changedItem && onFocus != empty) {
                    focusIndex = index;
                    focusLast = isLast;
                } else {
                    OptionFocusProperties focusLambda = new OptionFocusProperties(focusLast = isLast, hasSource, selected, focusIndex = index, focusAfter);
                    composer.l0(focusLambda);
                    onFocus = focusLambda;
                }
                O.p focusable = androidx.compose.ui.focus.a_2.a(modifiers, (p3.c_2) onFocus);
                int weight = focusLast ? 2 : 1;
                // True when onSelect recorded 131072. Together with an index change, this decides
                // whether OptionSelectAction is rebuilt.
                boolean changedSelect = (mask & 458752) == 131072;
                boolean changedClick = composer.d(focusIndex) | changedSelect;
                Object onClick = composer.P();
                if (changedClick || onClick == empty) {
                    onClick = new OptionSelectAction(onSelect, focusIndex, 0);
                    composer.l0(onClick);
                }
                // Shifting left by 12 and masking with 458752 keeps only enabled's two bits. For
                // example, 32 << 12 = 131072 and 16 << 12 = 65536.
                OptionButton(labelRes, icon, isSelected, focusTarget, focusable, enabled, weight, (p3.a_2) onClick, composer, mask << 12 & 458752, 0);
            }
            composer.p(false);
            composer.p(true);
            // The source option is only offered when at least one source item exists.
            if (hasSource) {
                composer.b0(1391447228);
                // A gap of 6 separates the source button from the row above it.
                Components.Gap(composer, androidx.compose.foundation.layout.a_2.f(modifiers, 6));
                int labelRes = ((Number) labels.get(3)).intValue();
                AppIcon icon = (AppIcon) icons.get(3);
                // Uses the same selection rule as the loop, fixed at index 3.
                boolean isSelected = selected == 3 && !(Boolean) selectedMutable.getValue();
                T.t_2 focusTarget = selected == 3 ? selectedFocus : null;
                Object onFocus = composer.P();
                // Has no inputs, so it is built only when the slot holds the empty marker.
                if (onFocus == empty) {
                    onFocus = new UiCallback(27);
                    composer.l0(onFocus);
                }
                O.p focusable = androidx.compose.ui.focus.a_2.a(modifiers, (p3.c_2) onFocus);
                // Despite its name, this holds 1 when onSelect recorded 131072. It only controls
                // whether FilterSelector is rebuilt; OptionButton receives 0 as its weight.
                int weight = (mask & 458752) == 131072 ? 1 : 0;
                Object onClick = composer.P();
                if (weight != 0 || onClick == empty) {
                    onClick = new FilterSelector(onSelect, 2);
                    composer.l0(onClick);
                }
                OptionButton(labelRes, icon, isSelected, focusTarget, focusable, enabled, 0, (p3.a_2) onClick, composer, mask << 12 & 458752, 64);
            } else {
                composer.b0(1346968893);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.V();
        }
        // The stored lambda captures the original arguments and the original changed value, not
        // the computed mask.
        C.C0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ContentRecomposer(selected, enabled, selectedFocus, focusAfter, width, onSelect, changed);
        }
    }

    /**
     * Shows a two-option choice whose current value comes from
     * AppSettings.getChooseWallpaperAlwaysMoves(). The handler passed to ChoiceSetting refers to
     * AppSettings' chooseWallpaperAlwaysMoves method, whose JVM descriptor takes a boolean and
     * returns void.
     */
    public static final void ChooseWallpaperSection(p3.c_2 onSelect, C.u_2 composer, int changed) {
        composer.c0(415872590);
        int mask;
        if ((changed & 6) == 0) {
            mask = (composer.h(onSelect) ? 4 : 2) | changed;
        } else {
            mask = changed;
        }
        // Only onSelect contributes bits, so the check looks at bits 0 to 1. A mask of 2 (onSelect
        // check false and nothing preset) gives false.
        if (composer.S(mask & 1, (mask & 3) != 2)) {
            String title = s0.e_2.r(2131493705, composer);
            Boolean falseValue = Boolean.FALSE;
            Integer falseLabel = 2131493706;
            // The option order is false first, then true. Each value is paired with its own label
            // resource id.
            a3.g_2 falseOption = new a3.g_2(falseValue, falseLabel);
            Boolean trueValue = Boolean.TRUE;
            Integer trueLabel = 2131493704;
            List options = b3.n_2.P(new a3.g_2[]{falseOption, new a3.g_2(trueValue, trueLabel)});
            AppSettings settings = AppSettings.INSTANCE;
            Boolean current = AppSettings.getChooseWallpaperAlwaysMoves();
            boolean changedSettings = composer.h(settings);
            Object handler = composer.P();
            // The handler is rebuilt when the settings object's check is true or nothing has been
            // stored yet.
            if (changedSettings || handler == C.n_2.a) {
                handler = new SettingsChoiceHandler(1, settings, AppSettings.class, "chooseWallpaperAlwaysMoves", "chooseWallpaperAlwaysMoves(Z)V", 0,
                        0, 19);
                composer.l0(handler);
            }
            // mask << 6 & 896 moves onSelect's bit 4 to 256 (or 2 to 128), matching its place as
            // the third argument.
            ChoiceSetting(2131493703, title, onSelect, options, current, (p3.c_2) (q3.h_2) handler, null, null, null, null, null, composer, mask << 6 & 896,
                    1984);
        } else {
            composer.V();
        }
        C.C0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ConditionalContent(onSelect, changed, 0);
        }
    }

    /**
     * Renders one media item as a clickable tile. It builds two states keyed on the item id, and
     * an ItemDetailScreen lambda receives them together with the focus target, the selection flag,
     * the click handler, isMedia and the context.
     */
    public static final void PhotoThumbnail(MediaItem wallpaper, p3.a_2 onClick, C.u_2 composer, int changed) {
        composer.c0(2097861393);
        int mask = (composer.f(wallpaper) ? 4 : 2) | changed;
        if (composer.S(mask & 1, (mask & 19) != 18)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.LocalContext);
            Object current = composer.P();
            C.c0_2 empty = C.n_2.a;
            // When the slot holds the empty marker, A.l_2.y(composer) supplies the focus target;
            // otherwise the stored value is cast and used.
            T.t_2 selectedFocus = (T.t_2) (current == empty ? A.l_2.y(composer) : current);
            MediaRepository aerial = MediaRepository.INSTANCE;
            String selectedId = MediaRepository.getSelectedId();
            String wallpaperId = wallpaper.id;
            MediaKind kind = wallpaper.kind;
            boolean isSelected = q3.j_2.a(selectedId, wallpaperId);
            // Photo is paired only with "photo:" and Video only with "video:". Any other kind
            // gives false.
            boolean isMedia = kind == MediaKind.Photo && y3.p.t(wallpaperId, "photo:") || kind == MediaKind.Video && y3.p.t(wallpaperId, "video:");
            // When wallpaper recorded 4, both WallpaperSelectionLambda variants (1 and 2) are
            // rebuilt. Each state is created with wallpaperId as its key.
            int keyBits = mask & 14;
            int keyChanged = keyBits == 4 ? 1 : 0;
            Object liveLeft = composer.P();
            if (keyChanged != 0 || liveLeft == empty) {
                liveLeft = new WallpaperSelectionLambda(wallpaper, null, 1);
                composer.l0(liveLeft);
            }
            C.g0_2 leftState = C.b_2.z(composer, wallpaperId, (p3.e_2) liveLeft);
            int rightChanged = keyBits == 4 ? 1 : 0;
            Object liveRight = composer.P();
            if (rightChanged != 0 || liveRight == empty) {
                liveRight = new WallpaperSelectionLambda(wallpaper, null, 2);
                composer.l0(liveRight);
            }
            C.g0_2 rightState = C.b_2.z(composer, wallpaperId, (p3.e_2) liveRight);
            a.a_2.e(onClick, new M0.x_2(3), K.j_2.e(-1785813260, new ItemDetailScreen(selectedFocus, wallpaper, isSelected, rightState, leftState, onClick, isMedia, context), composer), composer,
                    438, 0);
        } else {
            composer.V();
        }
        C.C0_2 scope = composer.t();
        if (scope != null) {
            // The stored lambda uses variant 6 of C.v_2 with the original arguments.
            scope.d = new C.v_2(wallpaper, onClick, changed, 6);
        }
    }

    /**
     * When focused is true, shows a grid of Source items and, while playing, a thumbnail of the
     * item picked from the grid. When focused is false, shows a section whose two remembered
     * flags, together with playing, open AddSourceDialog or SourceSetupDialog.
     */
    public static final void SourcesSection(boolean showAll, p3.a_2 onClose, boolean focused, boolean enabled, boolean visible, boolean playing, C.u_2 composer, int changed) {
        composer.c0(1808185952);
        int mask = changed | (composer.g(showAll) ? 4 : 2) | (composer.h(onClose) ? 32 : 16) | (composer.g(focused) ? 256 : 128) | (composer.g(visible) ? 16384 : 8192);
        int maskAll = (composer.g(playing) ? 131072 : 65536) | mask;
        C.C0_2 scope;
        SourcesSectionRecomposer promptScope;
        // Uses the same test as OptionsRow: the body is skipped only when every recorded bit
        // pattern equals the low-bit total of 74898.
        if (composer.S(maskAll & 1, (74899 & maskAll) != 74898)) {
            O.m_2 modifiers = O.m_2.a;
            C.c0_2 empty = C.n_2.a;
            if (focused) {
                composer.b0(188162087);
                MediaRepository aerial = MediaRepository.INSTANCE;
                Iterable allItems = MediaRepository.getItems();
                // Keeps only items of kind Source, in their list order. The grid, the effect key
                // and the thumbnail are all built from this list.
                ArrayList sources = new ArrayList<>();
                for (Object item : allItems) {
                    Object candidate;
                    Object itemCopy = candidate = item;
                    if (((MediaItem) candidate).kind == MediaKind.Source) {
                        sources.add(itemCopy);
                    }
                }
                Object selectedValue = composer.P();
                T.t_2 focusTarget = (T.t_2) (selectedValue == empty ? A.l_2.y(composer) : selectedValue);
                Object selectedState = composer.P();
                if (selectedState == empty) {
                    // Starts as null. The grid content receives it, and the thumbnail below is
                    // shown only once it holds a MediaItem.
                    selectedState = C.b_2.u(null);
                    composer.l0(selectedState);
                }
                C.g0_2 selectedMutable = (C.g0_2) selectedState;
                Boolean enabledBox = enabled;
                MediaItem first = (MediaItem) b3.r_2.q0(sources);
                // firstId is null when there are no sources.
                String firstId = first != null ? first.id : null;
                boolean changedSources = composer.h(sources);
                Object sourcesUpdater = composer.P();
                if (changedSources || sourcesUpdater == empty) {
                    sourcesUpdater = new SourcesFocusEffect(enabled, sources, focusTarget, null, 7);
                    composer.l0(sourcesUpdater);
                }
                C.b_2.h(enabledBox, firstId, (p3.e_2) sourcesUpdater, composer);
                // The height formula counts three sources per row, with rows bounded from one to
                // three. For example, 4 sources give (4+2)/3 = 2 rows, so 2*128+16 = 272; 0
                // sources give 1 row (144); 10 sources give 3 rows (400).
                v.a_2 gridSlots = new v.a_2(3);
                // Grid height grows with the number of rows, from one to three.
                O.p gridModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.a_2.d(modifiers, 1.0F),
                        t0.k_2.j((sources.size() + 2) / 3, 1, 3) * 128 + 16);
                float spacing = 12;
                s.c_2 horizontal = s.e_2.g(spacing);
                s.c_2 vertical = s.e_2.g(spacing);
                float inset = 8;
                s.I_2 padding = new s.I_2(inset, inset, inset, inset);
                boolean changedGrid = composer.h(sources);
                Object gridContent = composer.P();
                // The grid content is rebuilt when the sources list's check reports a change.
                if (changedGrid || gridContent == empty) {
                    gridContent = new MultiLambda(sources, focusTarget, selectedMutable, 14);
                    composer.l0(gridContent);
                }
                t0.k_2.a(gridSlots, gridModifier, null, padding, vertical, horizontal, null, false, null, (p3.c_2) gridContent, composer, 1772544, 916);
                if (playing) {
                    composer.b0(-1795011153);
                    MediaItem value = (MediaItem) selectedMutable.getValue();
                    if (value == null) {
                        composer.b0(189229106);
                    } else {
                        composer.b0(189229107);
                        Object onPick = composer.P();
                        if (onPick == empty) {
                            // Built once and reused. StateAccessor wraps the same state the grid
                            // writes to.
                            onPick = new StateAccessor(selectedMutable, 10);
                            composer.l0(onPick);
                        }
                        PhotoThumbnail(value, (p3.a_2) onPick, composer, 48);
                    }
                    composer.p(false);
                } else {
                    composer.b0(126090818);
                }
                composer.p(false);
                composer.p(false);
                // This branch stores restart variant 0 and returns early, so variant 1 below is
                // used only for the non-focused path and for the skipped path.
                scope = composer.t();
                if (scope != null) {
                    promptScope = new SourcesSectionRecomposer(showAll, onClose, focused, enabled, visible, playing, changed, 0);
                    scope.d = promptScope;
                    return;
                }
                return;
            }
            composer.b0(126090818);
            composer.p(false);
            T.t_2 settingsFocus = (T.t_2) composer.j(LocalFormState);
            Object focusValue = composer.P();
            T.t_2 focusA = (T.t_2) (focusValue == empty ? A.l_2.y(composer) : focusValue);
            Object focusValue2 = composer.P();
            T.t_2 focusB = (T.t_2) (focusValue2 == empty ? A.l_2.y(composer) : focusValue2);
            Object scopeValue = composer.P();
            if (scopeValue == empty) {
                scopeValue = C.b_2.m(composer);
                composer.l0(scopeValue);
            }
            A3.B_2 coroutineScope = (A3.B_2) scopeValue;
            Object enabledValue = composer.P();
            if (enabledValue == empty) {
                enabledValue = C.b_2.u(Boolean.FALSE);
                composer.l0(enabledValue);
            }
            C.g0_2 enabledState = (C.g0_2) enabledValue;
            Object visibleValue = composer.P();
            if (visibleValue == empty) {
                // Initialized from visible only when the slot is empty. Later values of the
                // visible parameter do not replace it here.
                visibleValue = C.b_2.u(visible);
                composer.l0(visibleValue);
            }
            C.g0_2 visibleState = (C.g0_2) visibleValue;
            T.t_2 contentFocus;
            Components.Section(androidx.compose.foundation.layout.a_2.d(modifiers, 1.0F), null,
                    K.j_2.e(-666838730, new SourcesSectionContent(showAll, settingsFocus, contentFocus = focusA, onClose, focusB, enabledState, visibleState), composer), composer, 3078);
            // AddSourceDialog appears only while playing is true and enabledState holds true. Its
            // close action is built from the coroutine scope, that state and focusA.
            if (playing && (Boolean) enabledState.getValue()) {
                composer.b0(-1794934782);
                boolean changedScope = composer.h(coroutineScope);
                Object closeValue = composer.P();
                if (changedScope || closeValue == empty) {
                    closeValue = new DialogOpenAction(coroutineScope, enabledState, contentFocus, 2);
                    composer.l0(closeValue);
                }
                AddSourceDialog((p3.a_2) closeValue, composer, 0);
            } else {
                composer.b0(126090818);
            }
            composer.p(false);
            // SourceSetupDialog follows the same pattern with visibleState and focusB, using
            // DialogOpenAction variant 3.
            if (playing && (Boolean) visibleState.getValue()) {
                composer.b0(-1794929384);
                boolean changedScope = composer.h(coroutineScope);
                Object closeValue = composer.P();
                if (changedScope || closeValue == empty) {
                    closeValue = new DialogOpenAction(coroutineScope, visibleState, focusB, 3);
                    composer.l0(closeValue);
                }
                // maskAll & 14 forwards only showAll's bits, since showAll is the first argument
                // in both calls.
                SourceSetupDialog(showAll, (p3.a_2) closeValue, composer, maskAll & 14);
            } else {
                composer.b0(126090818);
            }
            composer.p(false);
        } else {
            composer.V();
        }
        scope = composer.t();
        if (scope == null) {
            return;
        }
        // Variant 1 re-invokes this function with the original arguments and the original changed
        // value.
        promptScope = new SourcesSectionRecomposer(showAll, onClose, focused, enabled, visible, playing, changed, 1);
        scope.d = promptScope;
    }
}
