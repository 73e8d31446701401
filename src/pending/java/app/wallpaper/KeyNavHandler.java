/*
 * Handles key events for a focusable screen: D-pad keys move focus, a menu key release fires the
 * select callback, and dialog keys tell a tap from a hold. A D-pad move first tries the T.m_2
 * focus owner and then falls back to a search among platform views. When nothing takes focus, a
 * limit sound plays and StyleKt.scroll nudges the content one step in that direction. The held,
 * wasHeld and menuPressed holders carry state from a key's press to its release, and pendingJob
 * keeps the task started on the first press. Returning true consumes the event, and only keys
 * outside these groups return false.
 */
package app.wallpaper;

import android.graphics.Rect;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import app.cec.SoundEffect;
import app.cec.SoundPlayer;
import app.frost.DialogSurface;
import island.HoldCoroutine;
import p3.Function1;
import q3.Intrinsics;

import java.util.ArrayList;

public final class KeyNavHandler implements Function1 {
    public final boolean $reverse;
    public final Function1 $onMenu;
    public final l.c_2 $scrollAnim;
    public final l.c_2 $scrollFlag;
    public final C.g0_2 $held;
    public final C.g0_2 $wasHeld;
    public final T.j_2 $navigator;
    public final C.g0_2 $pendingJob;
    public final Function1 $onSelect;
    public final l.c_2 $scrollState;
    public final A3.B_2 $scope;
    public final C.g0_2 $menuPressed;
    public final KeyHandler $keyHandler;

    public KeyNavHandler(T.j_2 navigator, Function1 onSelect, KeyHandler keyHandler, A3.B_2 scope, Function1 onMenu, boolean reverse, l.c_2 scrollState, l.c_2 scrollAnim, l.c_2 scrollFlag, C.g0_2 menuPressed, C.g0_2 held, C.g0_2 wasHeld, C.g0_2 pendingJob) {
        this.$navigator = navigator;
        this.$onSelect = onSelect;
        this.$keyHandler = keyHandler;
        this.$scope = scope;
        this.$onMenu = onMenu;
        this.$reverse = reverse;
        this.$scrollState = scrollState;
        this.$scrollAnim = scrollAnim;
        this.$scrollFlag = scrollFlag;
        this.$menuPressed = menuPressed;
        this.$held = held;
        this.$wasHeld = wasHeld;
        this.$pendingJob = pendingJob;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent keyEvent = ((f0.b_2) obj).a;
        Intrinsics.e(keyEvent, "e");
        int keyCode = keyEvent.getKeyCode();
        // A value of 2 from S0.e_2.D is treated as a press here, and 1 as a release in the
        // branches below.
        boolean isDown = S0.e_2.D(keyEvent) == 2;
        boolean moved = false;
        View view = null;
        T.d_2 direction;
        // Key codes 19 to 22 are Android's D-pad up, down, left and right. They map to direction
        // values 5, 6, 3 and 4, and the scroll step below uses the same values.
        switch (keyCode) {
            case 19:
                direction = new T.d_2(5);
                break;
            case 20:
                direction = new T.d_2(6);
                break;
            case 21:
                direction = new T.d_2(3);
                break;
            case 22:
                direction = new T.d_2(4);
                break;
            default:
                direction = null;
                break;
        }
        if (direction != null) {
            int dir = direction.a;
            // Only presses try to move focus, but every D-pad event, press or release, returns
            // true so no other handler sees it.
            if (isDown) {
                T.m_2 focusOwner = (T.m_2) this.$navigator;
                focusOwner.getClass();
                q3.s_2 result = new q3.s_2(0);
                result.i = Boolean.FALSE;
                T.x_2 focusState = focusOwner.h;
                o0.t_2 rootView = focusOwner.a;
                // This attempt reports through the T.k_2 callback into result.i. moved becomes
                // true at once only when the attempt returns true and the focus owner's h field
                // has changed from the saved focusState.
                Boolean tryMove = focusOwner.e(dir, rootView.getEmbeddedViewFocusRect(), new T.k_2(result, dir));
                if (!Intrinsics.a(tryMove, Boolean.TRUE) || focusState == focusOwner.h) {
                    // A null return or an unset result leaves moved false.
                    if (tryMove != null && result.i != null) {
                        if (tryMove.booleanValue() && ((Boolean) result.i).booleanValue()) {
                            moved = true;
                        } else if (dir == 1 || dir == 2) {
                            if (focusOwner.b(dir, false, false)) {
                                Boolean tryMove2 = focusOwner.e(dir, null, new T.l_2(dir, 0));
                                if (tryMove2 != null ? tryMove2.booleanValue() : false) {
                                    moved = true;
                                }
                            }
                        } else {
                            boolean found;
                            // Directions 3 to 6, the only ones this handler produces, reach this
                            // platform-view search.
                            if (dir != 7 && dir != 8) {
                                // Fall back to a search among the platform views.
                                Number searchDirection = T.f_2.C(dir);
                                if (searchDirection == null) {
                                    throw new IllegalStateException("Invalid focus direction");
                                }
                                int viewDirection = searchDirection.intValue();
                                U.c_2 embeddedViewFocusRect = rootView.getEmbeddedViewFocusRect();
                                Rect rect;
                                if (embeddedViewFocusRect != null) {
                                    rect = V.L_2.r(embeddedViewFocusRect);
                                } else {
                                    rect = null;
                                }
                                // The finder's rect and focusables list are reused between
                                // searches. The list is cleared before collecting and again in
                                // finally, so it keeps no views after the search, even if the
                                // search throws.
                                Object finderObject = o0.l0_2.f.get();
                                Intrinsics.b(finderObject);
                                o0.l0_2 finder = (o0.l0_2) finderObject;
                                // Without an embedded focus rect, the search starts from the view
                                // that currently has focus.
                                if (rect == null) {
                                    view = finder.b(rootView, rootView.findFocus(), viewDirection);
                                } else {
                                    finder.a.set(rect);
                                    Rect searchRect = finder.a;
                                    ArrayList focusables = finder.e;
                                    try {
                                        focusables.clear();
                                        // Below API 26 the focusables are gathered by o0.H_2.d.
                                        // From API 26, addFocusables is used with flag 1
                                        // (FOCUSABLES_TOUCH_MODE) in touch mode and 0
                                        // (FOCUSABLES_ALL) otherwise.
                                        if (Build.VERSION.SDK_INT < 26) {
                                            o0.H_2.d(rootView, focusables, rootView.isInTouchMode());
                                        } else {
                                            rootView.addFocusables(focusables, viewDirection, rootView.isInTouchMode() ? 1 : 0);
                                        }
                                        if (!focusables.isEmpty()) {
                                            view = finder.a(viewDirection, searchRect, null, rootView, focusables);
                                        }
                                    } finally {
                                        focusables.clear();
                                    }
                                }
                                if (view != null) {
                                    found = T.f_2.y(view, viewDirection, rect);
                                } else {
                                    found = false;
                                }
                            } else {
                                found = false;
                            }
                            moved = found;
                        }
                    }
                } else {
                    moved = true;
                }
                // Nothing took focus: play the limit sound and nudge the content that way.
                if (!moved && keyEvent.getRepeatCount() == 0) {
                    SoundPlayer soundPlayer = SoundPlayer.INSTANCE;
                    SoundPlayer.currentMode = SoundPlayer.defaultMode;
                    soundPlayer.play(SoundEffect.Limit);
                    // Left and right scroll by −1 and +1 on x, up by −1 on y, and down (the
                    // remaining case) by +1 on y. $reverse is passed to StyleKt.scroll together
                    // with the offsets.
                    if (dir == 3) {
                        StyleKt.scroll(this.$reverse, this.$scope, this.$scrollState, this.$scrollAnim, this.$scrollFlag, -1.0f, 0.0f);
                    } else if (dir == 4) {
                        StyleKt.scroll(this.$reverse, this.$scope, this.$scrollState, this.$scrollAnim, this.$scrollFlag, 1.0f, 0.0f);
                    } else if (dir == 5) {
                        StyleKt.scroll(this.$reverse, this.$scope, this.$scrollState, this.$scrollAnim, this.$scrollFlag, 0.0f, -1.0f);
                    } else {
                        StyleKt.scroll(this.$reverse, this.$scope, this.$scrollState, this.$scrollAnim, this.$scrollFlag, 0.0f, 1.0f);
                    }
                }
            }
            return Boolean.TRUE;
        }
        // 82 is KEYCODE_MENU. onSelect fires on release only if this handler saw the first press
        // that set menuPressed, so a release without its press is ignored. Every menu event
        // returns true.
        if (keyEvent.getKeyCode() == 82) {
            if (isDown && keyEvent.getRepeatCount() == 0) {
                this.$menuPressed.setValue(Boolean.TRUE);
            } else if (S0.e_2.D(keyEvent) == 1 && ((Boolean) this.$menuPressed.getValue()).booleanValue()) {
                this.$menuPressed.setValue(Boolean.FALSE);
                SoundPlayer.INSTANCE.stop();
                this.$onSelect.invoke(this.$keyHandler.snapshot());
            }
            return Boolean.TRUE;
        }
        // Keys that are not D-pad, menu or dialog keys return false and are left to other
        // handlers.
        if (!DialogSurface.isDialogKey(keyEvent)) {
            return Boolean.FALSE;
        }
        if (isDown) {
            // An auto-repeat while the key is held and wasHeld is still false counts as a hold.
            // The pending task's a(null) is called, wasHeld becomes true, held becomes false, and
            // onSelect fires once. Later repeats find held false and do nothing.
            if (keyEvent.getRepeatCount() > 0 && ((Boolean) this.$held.getValue()).booleanValue() && !((Boolean) this.$wasHeld.getValue()).booleanValue()) {
                A3.g0_2 job = (A3.g0_2) this.$pendingJob.getValue();
                if (job != null) {
                    job.a(null);
                }
                this.$wasHeld.setValue(Boolean.TRUE);
                this.$held.setValue(Boolean.FALSE);
                SoundPlayer.INSTANCE.stop();
                this.$onSelect.invoke(this.$keyHandler.snapshot());
            } else if (keyEvent.getRepeatCount() == 0) {
                this.$held.setValue(Boolean.TRUE);
                this.$wasHeld.setValue(Boolean.FALSE);
                A3.g0_2 job = (A3.g0_2) this.$pendingJob.getValue();
                if (job != null) {
                    job.a(null);
                }
                this.$pendingJob.setValue(A3.E_2.r(this.$scope, null, new HoldCoroutine(this.$onSelect, this.$keyHandler, this.$held, this.$wasHeld, null, 5), 3));
            }
        } else if (S0.e_2.D(keyEvent) == 1) {
            A3.g0_2 job = (A3.g0_2) this.$pendingJob.getValue();
            if (job != null) {
                job.a(null);
            }
            if (((Boolean) this.$held.getValue()).booleanValue() && !((Boolean) this.$wasHeld.getValue()).booleanValue()) {
                SoundPlayer.INSTANCE.stop();
                this.$onMenu.invoke(this.$keyHandler.snapshot());
            }
            this.$held.setValue(Boolean.FALSE);
        }
        return Boolean.TRUE;
    }
}
