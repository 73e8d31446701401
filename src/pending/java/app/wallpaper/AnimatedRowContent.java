/*
 * Holds two unrelated composable bodies behind one f method, picked by kind, which each
 * constructor fixes: kind 0 draws a screensaver preview inside an animated visibility scope, and
 * kind 1 draws one settings row with a chevron button. The Object slots change meaning with kind
 * and are cast back in f, so a constructor's argument placement must match its branch's casts.
 * Kind 0 first settles on a selection that fits the current WallpaperStore mode and draws it.
 * Without one, it draws a box whose content is chosen by the mode's ordinal.
 */
package app.wallpaper;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.effects.SelectionEffect;
import app.peltedex.AudienceKind;
import app.fonts.DragState;
import app.halo.wallpaper.HomeScreens;
import app.home.AudienceGroup;
import app.launcher.BranchedAction;
import app.theme.AppIcons;
import app.wallpaper2.ScreensaverMode;
import app.wallpaper2.SourceInfo;
import app.wallpaper2.Wallpaper;
import app.wallpaper2.WallpaperStore;
import island.NodeInfoCompat;
import j$.time.LocalDateTime;
import java.util.List;

public final class AnimatedRowContent implements p3.f_2 {
    /**
     * Set only by the constructors: 0 runs the screensaver branch and 1 falls to the default
     * settings-row branch.
     */
    public final int kind;
    /**
     * For kind 0 this slot holds the LocalDateTime state holder; for kind 1 it holds the badge
     * shown when visible is false. The other Object slots likewise swap roles by kind.
     */
    public final Object dateState;
    public final boolean visible;
    public final Object state;
    public final Object config;
    public final Object modifier;
    public final Object items;

    /**
     * Kind 1 stores badge in dateState, audienceGroup in state, familyBadge in config, the select
     * callback in modifier and audienceKind in items; the default branch casts back in exactly
     * this order.
     */
    public AnimatedRowContent(boolean z, T.t_2 badge, AudienceGroup audienceGroup, T.t_2 familyBadge, p3.c_2 function1, AudienceKind audienceKind) {
        this.kind = 1;
        this.visible = z;
        this.dateState = badge;
        this.state = audienceGroup;
        this.config = familyBadge;
        this.modifier = function1;
        this.items = audienceKind;
    }

    @Override
    public final Object f(Object receiver, Object composerArg, Object changedArg) {
        int i = this.kind;
        a3.n_2 unit = a3.n_2.a;
        C.c0_2 emptyComposeValue = C.n_2.a;
        boolean z = this.visible;
        Object items = this.items;
        Object modifier = this.modifier;
        Object config = this.config;
        Object state = this.state;
        Object dateState = this.dateState;
        switch (i) {
            case 0: {
                C.c1_2 filmStateHolder = (C.c1_2) dateState;
                SaverSelection saverSelection = (SaverSelection) state;
                DragState dragState = (DragState) config;
                V.g_2 bitmap = (V.g_2) modifier;
                List list = (List) items;
                k.w_2 animatedVisibilityScope = (k.w_2) receiver;
                C.u_2 composer = (C.u_2) composerArg;
                ((Integer) changedArg).intValue();
                q3.j_2.e(animatedVisibilityScope, "$this$AnimatedVisibility");
                // The selection state is created from the constructor's saverSelection only when
                // P() returns emptyComposeValue. It is reused on later passes and overwritten only
                // while visible is true, so once visible turns false the last selection stays.
                Object remembered = composer.P();
                if (remembered == emptyComposeValue) {
                    remembered = C.b_2.t(saverSelection);
                    composer.l0(remembered);
                }
                C.g0_2 selectionState = (C.g0_2) remembered;
                if (z) {
                    selectionState.setValue(saverSelection);
                }
                Object value = selectionState.getValue();
                SaverSelection current = (SaverSelection) value;
                WallpaperStore.INSTANCE.getClass();
                ScreensaverMode mode = WallpaperStore.currentMode();
                // A selection only applies while the matching screensaver mode is active
                if (current instanceof SaverColors) {
                    if (mode != ScreensaverMode.Videos) {
                        value = null;
                    }
                } else if (current instanceof SaverToggle) {
                    if (mode != ScreensaverMode.Photos) {
                        value = null;
                    }
                } else {
                    // A null selection simply stays null, but any SaverSelection type other than
                    // the two above throws A3.t_2.
                    if (current != null) {
                        throw new A3.t_2(0);
                    }
                    value = null;
                }
                SaverSelection selection = (SaverSelection) value;
                if (selection instanceof SaverColors) {
                    composer.b0(1808505702);
                    D3.y_2 scope = (D3.y_2) dragState.scope;
                    // The SelectionEffect is rebuilt when either h check reports a change or
                    // nothing is stored yet; otherwise the stored one is handed to C.b_2.f again
                    // with the drag state's scope.
                    boolean changed = composer.h(dragState) | composer.h(selection);
                    Object effect = composer.P();
                    if (changed || effect == emptyComposeValue) {
                        effect = new SelectionEffect(dragState, (SaverColors) selection, null, 5);
                        composer.l0(effect);
                    }
                    C.b_2.f(composer, scope, (p3.e_2) effect);
                    composer.p(false);
                } else if (selection instanceof SaverToggle) {
                    composer.b0(1808689222);
                    LocalDateTime localDateTime = (LocalDateTime) filmStateHolder.getValue();
                    D3.y_2 scope = (D3.y_2) dragState.scope;
                    SaverToggle saverToggle = (SaverToggle) selection;
                    ScreensaverScreens.WallpaperContent(localDateTime, scope, saverToggle.wallpaper, saverToggle, composer, 0, 0);
                    composer.p(false);
                } else {
                    if (selection != null) {
                        composer.b0(-1604232809);
                        composer.p(false);
                        throw new A3.t_2(0);
                    }
                    // The no-selection path opens and closes its b0 group at once, then builds the
                    // box outside that group.
                    composer.b0(-1604219799);
                    composer.p(false);
                    Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
                    // Both error flags are recreated as false whenever composer.d reports a new
                    // mode ordinal, so an error raised under one mode is cleared after switching
                    // mode.
                    boolean modeChanged = composer.d(WallpaperStore.currentMode().ordinal());
                    Object errorRemembered = composer.P();
                    if (modeChanged || errorRemembered == emptyComposeValue) {
                        errorRemembered = C.b_2.t(Boolean.FALSE);
                        composer.l0(errorRemembered);
                    }
                    C.g0_2 showError = (C.g0_2) errorRemembered;
                    boolean modeChanged2 = composer.d(WallpaperStore.currentMode().ordinal());
                    Object setupErrorRemembered = composer.P();
                    if (modeChanged2 || setupErrorRemembered == emptyComposeValue) {
                        setupErrorRemembered = C.b_2.t(Boolean.FALSE);
                        composer.l0(setupErrorRemembered);
                    }
                    C.g0_2 showSetupError = (C.g0_2) setupErrorRemembered;
                    // Each b0 in this path is matched by one p(false) on every route, including
                    // before the throws. The e0 node opened below is closed by the p(true) after
                    // the switch, so edits must keep these pairs balanced.
                    long black = V.t_2.b;
                    V.K_2 shape = V.L_2.a;
                    O.p boxModifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.c, black, shape);
                    l0.J_2 measurePolicy = s.i_2.d(O.c_2.i, false);
                    long keyHash = composer.T;
                    // Folds the 64-bit T into an int by XOR of its halves; for example, T =
                    // 0x0000000100000002 gives 1 ^ 2 = 3.
                    int compoundKey = (int) (keyHash ^ (keyHash >>> 32));
                    C.w0_2 localMap = composer.l();
                    O.p materialized = O.a_2.b(composer, boxModifier);
                    n0.g_2.g.getClass();
                    n0.e_2 nodeFactory = n0.f_2.b;
                    composer.e0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.o0();
                    }
                    C.b_2.B(composer, measurePolicy, n0.f_2.f);
                    C.b_2.B(composer, localMap, n0.f_2.e);
                    n0.d_2 setKeyHash = n0.f_2.g;
                    // A.l_2.J runs only when S is set or the value read from P() differs from
                    // compoundKey, so an unchanged key skips it.
                    if (composer.S || !q3.j_2.a(composer.P(), Integer.valueOf(compoundKey))) {
                        A.l_2.J(compoundKey, composer, compoundKey, setKeyHash);
                    }
                    C.b_2.B(composer, materialized, n0.f_2.d);
                    // Ordinals 0 to 6 each have a case, with 3 and 6 sharing one; any other
                    // ordinal throws after closing its group.
                    switch (WallpaperStore.currentMode().ordinal()) {
                        case 0:
                            composer.b0(-1064276189);
                            // While showError is true the error screen replaces the slideshow. Its
                            // callback and the slideshow's onError are both built around showError
                            // and rebuilt when composer.f(showError) reports a change.
                            if ((Boolean) showError.getValue()) {
                                composer.b0(-1064276117);
                                boolean changed = composer.f(showError);
                                Object onDone = composer.P();
                                if (changed || onDone == emptyComposeValue) {
                                    onDone = new NodeInfoCompat(showError, 25);
                                    composer.l0(onDone);
                                }
                                ScreensaverScreens.ErrorContent(2131493470, (p3.a_2) onDone, composer, 0);
                            } else {
                                composer.b0(1367272611);
                                LocalDateTime localDateTime = (LocalDateTime) filmStateHolder.getValue();
                                D3.y_2 scope = (D3.y_2) dragState.scope;
                                Object pairRemembered = composer.P();
                                // Built once while the slot is empty. It first closes any current
                                // PlaybackSession and PreviewSession, then loads the source,
                                // clears lastResult and records the source id. The stored pair
                                // holds that id with a start of 0L, and later passes reuse the
                                // same pair without reloading.
                                if (pairRemembered == emptyComposeValue) {
                                    PlaybackSession playbackSession = PlaybackSession.current;
                                    if (playbackSession != null) {
                                        playbackSession.close();
                                    }
                                    PreviewSession previewSession = PreviewSession.current;
                                    if (previewSession != null) {
                                        previewSession.close();
                                    }
                                    q3.j_2.e(context, "context");
                                    SourceInfo sourceInfo = WallpaperScreenKt.loadSource(context);
                                    WallpaperScreenKt.lastResult = null;
                                    String sourceId = WallpaperScreenKt.currentSourceId = sourceInfo.id;
                                    Long start = 0L;
                                    a3.g_2 newPair = new a3.g_2(sourceId, start);
                                    composer.l0(newPair);
                                    pairRemembered = newPair;
                                }
                                a3.g_2 pair = (a3.g_2) pairRemembered;
                                boolean changed = composer.f(showError);
                                Object onError = composer.P();
                                if (changed || onError == emptyComposeValue) {
                                    onError = new NodeInfoCompat(showError, 26);
                                    composer.l0(onError);
                                }
                                ScreensaverScreens.SlideshowContent(localDateTime, scope, (p3.a_2) onError, pair, bitmap, composer, 3072);
                            }
                            composer.p(false);
                            composer.p(false);
                            break;
                        case 1:
                            composer.b0(-1064256848);
                            ScreensaverScreens.StillContent((LocalDateTime) filmStateHolder.getValue(), (D3.y_2) dragState.scope, bitmap, composer, 0);
                            composer.p(false);
                            break;
                        case 2: {
                            composer.b0(-1064253879);
                            LocalDateTime localDateTime = (LocalDateTime) filmStateHolder.getValue();
                            D3.y_2 scope = (D3.y_2) dragState.scope;
                            Object wallpaper = composer.P();
                            // pickWallpaper runs only when nothing is stored, so the same
                            // wallpaper stays on later passes instead of a new pick on each one.
                            if (wallpaper == emptyComposeValue) {
                                wallpaper = WallpaperStore.pickWallpaper();
                                composer.l0(wallpaper);
                            }
                            ScreensaverScreens.WallpaperContent(localDateTime, scope, (Wallpaper) wallpaper, null, composer, 384, 8);
                            composer.p(false);
                            break;
                        }
                        // Both ordinals show the playlist from the items slot, with the current
                        // time from the state holder.
                        case 3:
                        case 6:
                            composer.b0(-1064249452);
                            ScreensaverScreens.PlaylistContent(list, (LocalDateTime) filmStateHolder.getValue(), composer, 0);
                            composer.p(false);
                            break;
                        case 4:
                            composer.b0(-1064247310);
                            WallpaperScreenKt.ClockContent((LocalDateTime) filmStateHolder.getValue(), composer, 0);
                            composer.p(false);
                            break;
                        case 5:
                            composer.b0(-1064245145);
                            if ((Boolean) showSetupError.getValue()) {
                                composer.b0(-1064244694);
                                boolean changed = composer.f(showSetupError);
                                Object onDone = composer.P();
                                if (changed || onDone == emptyComposeValue) {
                                    onDone = new NodeInfoCompat(showSetupError, 27);
                                    composer.l0(onDone);
                                }
                                ScreensaverScreens.ErrorContent(2131493468, (p3.a_2) onDone, composer, 0);
                                composer.p(false);
                            } else {
                                composer.b0(-1064242076);
                                D3.y_2 scope = (D3.y_2) dragState.scope;
                                // Setup content receives the inverse of visible, so a true visible
                                // yields false here.
                                boolean hidden = !z;
                                boolean changed = composer.f(showSetupError);
                                Object onError = composer.P();
                                if (changed || onError == emptyComposeValue) {
                                    onError = new NodeInfoCompat(showSetupError, 28);
                                    composer.l0(onError);
                                }
                                WallpaperScreenKt.SetupContent(scope, bitmap, hidden, (p3.a_2) onError, composer, 0);
                                composer.p(false);
                            }
                            composer.p(false);
                            break;
                        default:
                            composer.b0(-1064277867);
                            composer.p(false);
                            throw new A3.t_2(0);
                    }
                    composer.p(true);
                }
                return unit;
            }
            // Kind 1 body, drawn inside a SettingRow scope.
            default: {
                T.t_2 badge = (T.t_2) dateState;
                AudienceGroup audienceGroup = (AudienceGroup) state;
                T.t_2 familyBadge = (T.t_2) config;
                p3.c_2 onSelect = (p3.c_2) modifier;
                AudienceKind audienceKind = (AudienceKind) items;
                s.P_2 rowScope = (s.P_2) receiver;
                C.u_2 composer = (C.u_2) composerArg;
                int changedFlags = (Integer) changedArg;
                q3.j_2.e(rowScope, "$this$SettingRow");
                // For changedFlags 0x10 the masked value is 16, so the second argument is false
                // and the first is 0; for 0x11 the second argument is true. When S returns false,
                // V() is called and nothing is drawn.
                if (composer.S(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                    String label = S0.e_2.Y(z ? 2131493477 : 2131493479, composer);
                    // When not visible, badge is shown. When visible and the group is Family,
                    // familyBadge is shown. When visible with any other group, no badge is shown.
                    T.t_2 shownBadge = !z ? badge : audienceGroup == AudienceGroup.Family ? familyBadge : null;
                    // The click action is rebuilt when onSelect changes or the audience kind's
                    // ordinal differs; otherwise the stored BranchedAction is reused.
                    boolean changed = composer.f(onSelect) | composer.d(audienceKind.ordinal());
                    Object onClick = composer.P();
                    if (changed || onClick == emptyComposeValue) {
                        onClick = new BranchedAction(onSelect, 29, audienceKind);
                        composer.l0(onClick);
                    }
                    p3.a_2 action = (p3.a_2) onClick;
                    HomeScreens.ChevronButton(label, AppIcons.ChevronRight, shownBadge, false, null, null, null, action, composer, 48, 248);
                } else {
                    composer.V();
                }
                return unit;
            }
        }
    }

    /**
     * Kind 0 stores the state holder in dateState, the selection in state, the drag state in
     * config, the bitmap in modifier and the playlist in items, matching the casts in case 0.
     */
    public AnimatedRowContent(C.c1_2 composeState, boolean z, SaverSelection saverSelection, DragState dragState, V.g_2 bitmap, List list) {
        this.kind = 0;
        this.dateState = composeState;
        this.visible = z;
        this.state = saverSelection;
        this.config = dragState;
        this.modifier = bitmap;
        this.items = list;
    }
}
