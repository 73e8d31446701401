/*
 * Packs one of several deferred UI actions into a single no-argument callable. The kind code picks
 * the branch of invoke, and the five Object slots hold that branch's inputs, which are cast back
 * on use. Kind 0 stops video playback, and kind 1 checks whether a playback token and the player's
 * current media still match a requested media id. Kinds 2 and 3 hand a task to A3.E_2.r on a given
 * scope, kind 4 opens a text-entry dialog, and any other kind records a selection and hands off a
 * ScrollPrefetchCoroutine. Only kind 1 returns a Boolean; the rest return Unit.
 */
package app.wallpaper;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import a3.Unit;
import app.frost.DialogFrostUtils;
import app.halo.wallpaper.EditConfirmListener;
import app.halo.wallpaper.ScrollPrefetchCoroutine;
import app.hooks.WindowHooks;
import p3.Function0;
import q3.Intrinsics;

public final class ActionRunner implements Function0 {
    /**
     * Chooses the branch in invoke; any value other than 0 to 4 falls to the default branch.
     */
    public final int kind;
    /**
     * The slots have no fixed type, and each branch casts them to what its kind expects, so a
     * wrongly placed value fails with ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                VideoWallpaperHelper.stopPlayback((TokenManager) this.first, (FilmPlayer) this.second, (C.g0_2) this.third, (C.g0_2) this.fourth, (C.g0_2) this.fifth);
                return Unit.INSTANCE;
            case 1: {
                TokenManager tokenManager = (TokenManager) this.first;
                PlaybackToken playbackToken = (PlaybackToken) this.second;
                String mediaId = (String) this.fourth;
                C.c1_2 flagState = (C.c1_2) this.fifth;
                C.g0_2 playerState = (C.g0_2) this.third;
                String currentId = null;
                // Returns false at once, without reading the player, when the token is no longer
                // current or the flag is off.
                if (!tokenManager.isCurrent(playbackToken) || !VideoWallpaperHelper.readFlag(flagState)) {
                    return Boolean.FALSE;
                }
                // A missing player or a missing media item leaves currentId null for the
                // comparison with mediaId.
                s1.q_2 player = (s1.q_2) playerState.getValue();
                if (player != null) {
                    j1.z_2 mediaItem = ((M1.e_2) player).c();
                    if (mediaItem != null) {
                        currentId = mediaItem.a;
                    }
                }
                return Boolean.valueOf(Intrinsics.a(currentId, mediaId));
            }
            case 2: {
                A3.B_2 scope = (A3.B_2) this.first;
                Context context = (Context) this.second;
                C.g0_2 primaryState = (C.g0_2) this.third;
                C.g0_2 secondaryState = (C.g0_2) this.fourth;
                T.t_2 focusTarget = (T.t_2) this.fifth;
                A3.E_2.r(scope, null, new C.G0_2(context, primaryState, scope, secondaryState, focusTarget, null), 3);
                return Unit.INSTANCE;
            }
            case 3: {
                T.t_2 focusTarget = (T.t_2) this.first;
                A3.B_2 scope = (A3.B_2) this.second;
                C.g0_2 busyState = (C.g0_2) this.third;
                Context context = (Context) this.fourth;
                C.m0_2 counter = (C.m0_2) this.fifth;
                // T.t_2.b runs on every call, even while busy. The busy flag is set to true before
                // the task is handed off, so a second invoke while it is still true starts
                // nothing.
                T.t_2.b(focusTarget);
                if (!((Boolean) busyState.getValue()).booleanValue()) {
                    busyState.setValue(Boolean.TRUE);
                    A3.E_2.r(scope, null, new C.F0_2(context, counter, busyState, null, 15), 3);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Context context = (Context) this.first;
                String title = (String) this.second;
                String hint = (String) this.third;
                A3.B_2 scope = (A3.B_2) this.fourth;
                String argument = (String) this.fifth;
                // The field is single-line and prefilled with WindowHooks' last text, or with an
                // empty string when there is none. It selects all on focus, so typing replaces the
                // old text.
                EditText editText = new EditText(context);
                editText.setSingleLine();
                WindowHooks windowHooks = WindowHooks.INSTANCE;
                String lastText = WindowHooks.getLastText();
                if (lastText == null) {
                    lastText = "";
                }
                editText.setText(lastText);
                editText.setSelectAllOnFocus(true);
                editText.setHint(hint);
                // 17039360 and 17039370 are android.R.string.cancel and android.R.string.ok.
                // Cancel has no listener, and OK passes the field, scope, context and argument to
                // EditConfirmListener. The frost is applied to the dialog that show returns, after
                // it is already showing.
                AlertDialog show = new AlertDialog.Builder(context).setTitle(title).setView(editText).setNegativeButton(17039360, null).setPositiveButton(17039370, new EditConfirmListener(editText, scope, context, argument)).show();
                Intrinsics.d(show, "show(...)");
                DialogFrostUtils.applyFrostToDialog(show);
                return Unit.INSTANCE;
            }
            default: {
                String selection = (String) this.first;
                A3.B_2 scope = (A3.B_2) this.second;
                C.g0_2 selectedState = (C.g0_2) this.third;
                C.g0_2 pendingState = (C.g0_2) this.fourth;
                v.s_2 lazyState = (v.s_2) this.fifth;
                // Stores the selection and clears the pending value to null before the
                // ScrollPrefetchCoroutine task is handed off.
                selectedState.setValue(selection);
                pendingState.setValue(null);
                A3.E_2.r(scope, null, new ScrollPrefetchCoroutine(lazyState, null, 1), 3);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes kind 1. The parameter order differs from the slot order, with playerState going to
     * third and mediaId to fourth, which matches what the kind-1 branch reads.
     */
    public ActionRunner(TokenManager tokenManager, PlaybackToken playbackToken, String mediaId, C.c1_2 flagState, C.g0_2 playerState) {
        this.kind = 1;
        this.first = tokenManager;
        this.second = playbackToken;
        this.fourth = mediaId;
        this.fifth = flagState;
        this.third = playerState;
    }

    /**
     * General form with kind given last; callers must put each value in the slot that their kind's
     * branch reads.
     */
    public ActionRunner(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
