package app.wallpaper;

import android.graphics.Rect;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import app.ui.AppCoroutine;
import app.anim.Measure;
import app.coroutines.BuildersKt;
import app.coroutines.CoroutineScope;
import app.coroutines.Job;
import app.focus.FocusCallback;
import app.focus.FocusCallbackTwo;
import app.focus.FocusDirection;
import app.focus.FocusOwner;
import app.focus.FocusOwnerImpl;
import app.focus.FocusTargetNode;
import app.focus.FocusTraversal;
import app.functions.Function1;
import app.geometry.FilmSize;
import app.graphics.ColorKt;
import app.aerial.uhd.PressableKt;
import app.internal.Intrinsics;
import app.internal.ObjectRef;
import app.keyinput.KeyEventHolder;
import app.keys.KeyEventUtils;
import app.platform.FocusHelper;
import app.platform.FocusSearchCache;
import app.platform.Owner;
import app.compose.MutableState2;
import aerial.sources.SoundEffectPlayer;
import app.sound.SoundSource;

import java.util.ArrayList;

/**
 * Utility to handle key event
 */

public final class KeyEventHandler implements Function1 {

    public final FocusOwner focusOwner;

    public final ViewModelState controller;

    public final CoroutineScope scope;

    public final boolean isRepeating;

    public final MutableState2 backState;

    public final MutableState2 forwardState;

    public final MutableState2 dismissState;

    public final MutableState2 jobState;

    public final Measure onDirection;

    public final Measure onDirectionRepeat;

    public final Measure onDirectionEnd;

    public final Function1 onActionFired;

    public final Function1 onRelease;

    public KeyEventHandler(FocusOwner focusOwner, Function1 onActionFired, ViewModelState controller, CoroutineScope scope, Function1 onRelease, boolean isRepeating, Measure onDirection, Measure onDirectionRepeat, Measure onDirectionEnd, MutableState2 backState, MutableState2 forwardState, MutableState2 dismissState, MutableState2 jobState) {

        this.focusOwner = focusOwner;

        this.onActionFired = onActionFired;

        this.controller = controller;

        this.scope = scope;

        this.onRelease = onRelease;

        this.isRepeating = isRepeating;

        this.onDirection = onDirection;

        this.onDirectionRepeat = onDirectionRepeat;

        this.onDirectionEnd = onDirectionEnd;

        this.backState = backState;

        this.forwardState = forwardState;

        this.dismissState = dismissState;

        this.jobState = jobState;
    }

    @Override
    public final Object invoke(Object obj) {

        KeyEventHolder keyEvent = (KeyEventHolder) obj;
        final KeyEvent event = keyEvent.event;

        final int keyCode = event.getKeyCode();
        int type = KeyEventUtils.getType(event);

        // Type 2 is treated as key down and type 1 as key up.
        final boolean isKeyDown = type == 2;

        // D-pad keys map to focus directions
        FocusDirection directionEvent;

        // Android DPAD_UP, DOWN, LEFT and RIGHT (19 to 22) map to focus directions 5, 6, 3 and 4.
        if (keyCode == 19) {
            directionEvent = new FocusDirection(5);
        } else if (keyCode == 20) {
            directionEvent = new FocusDirection(6);
        } else if (keyCode == 21) {
            directionEvent = new FocusDirection(3);
        } else if (keyCode != 22) {
            directionEvent = null;
        } else {
            directionEvent = new FocusDirection(4);
        }

        if (directionEvent != null) {

            boolean consumed = false;

            int direction = directionEvent.value;
            // D-pad key-up is consumed without action, so only presses move focus.
            if (!isKeyDown) {
                return true;
            }

            FocusOwnerImpl focusOwnerImpl = (FocusOwnerImpl) this.focusOwner;
            focusOwnerImpl.getClass();

            // The callback records whether focus moved during the search.
            ObjectRef hasMoved = new ObjectRef(0);
            hasMoved.element = Boolean.FALSE;

            FocusTargetNode rootFocusNode = focusOwnerImpl.activeNode;
            Owner owner = focusOwnerImpl.owner;

            FilmSize position = owner.getEmbeddedViewFocusRect();

            FocusCallback callback = new FocusCallback(hasMoved, direction);
            Boolean result = focusOwnerImpl.focusSearch(direction, position, callback);

            // The key counts as handled if the search succeeded and the active node changed, or if
            // the callback reports a move.
            if (Intrinsics.areEqual(result, Boolean.TRUE) && rootFocusNode != focusOwnerImpl.activeNode) {
                consumed = true;
            } else if (result != null && hasMoved.element != null) {
                if (result.booleanValue() && ((Boolean) hasMoved.element).booleanValue()) {

                    consumed = true;

                } else if (direction == 1 || direction == 2) {

                    if (focusOwnerImpl.clearFocus(direction, false, false)) {

                        FocusCallbackTwo directionCallback = new FocusCallbackTwo(direction, 0);
                        Boolean result2 = focusOwnerImpl.focusSearch(direction, null, directionCallback);

                        if (result2 != null ? result2.booleanValue() : false) {
                            consumed = true;
                        }
                    }
                } else {
                    boolean didFind = false;
                    // Otherwise the search falls back to Android view focus search, starting from
                    // the embedded view's focus rect.
                    if (!(direction == 7 || direction == 8)) {

                        Number androidDirectionNumber = FocusTraversal.toAndroidDirection(direction);
                        if (androidDirectionNumber == null) {
                            throw new IllegalStateException("Invalid focus direction");
                        }
                        int androidDirection = androidDirectionNumber.intValue();
                        FilmSize rectCandidate = owner.getEmbeddedViewFocusRect();
                        Rect rectCandidate2 = rectCandidate != null ? ColorKt.toRect(rectCandidate) : null;
                        Object objFocus = FocusSearchCache.THREAD_CACHE.get();
                        Intrinsics.checkNotNull(objFocus);
                        FocusSearchCache cachedFocusSearch = (FocusSearchCache) objFocus;

                        View candidate3 = null;
                        // With no focus rect, the search starts from the currently focused view.
                        if (rectCandidate2 == null) {
                            View currentFocused = owner.findFocus();

                            candidate3 = cachedFocusSearch.findNextFocus(owner, currentFocused, androidDirection);
                        } else {
                            cachedFocusSearch.focusedRect.set(rectCandidate2);

                            Rect destRect = cachedFocusSearch.focusedRect;
                            ArrayList foci = cachedFocusSearch.focusables;
                            try {
                                foci.clear();

                                // Below API 26 focusables are collected through FocusHelper. From
                                // API 26 on, addFocusables receives the direction and the
                                // touch-mode flag.
                                if (Build.VERSION.SDK_INT < 26) {

                                    FocusHelper.addFocusables(owner, foci, owner.isInTouchMode());
                                } else {

                                    boolean touch = owner.isInTouchMode();
                                    owner.addFocusables(foci, androidDirection, touch ? 1 : 0);
                                }
                                if (!foci.isEmpty()) {
                                    candidate3 = cachedFocusSearch.findNextFocusFromRect(androidDirection, destRect, null, owner, foci);
                                }
                            } finally {
                                // The per-thread list is emptied in finally, so no views stay
                                // referenced between searches.
                                foci.clear();
                            }
                        }
                        if (candidate3 != null) {

                            didFind = FocusTraversal.requestFocus(candidate3, androidDirection, rectCandidate2);
                        } else {

                            didFind = false;
                        }
                    }
                    if (didFind) {
                        consumed = true;
                    }

                }
            }

            boolean isFixed = consumed;
            // Focus could not move: play the limit sound and pan instead
            if (!isFixed && event.getRepeatCount() == 0) {

                // Only the first press plays the limit sound and pans. Auto-repeats (repeatCount >
                // 0) stay silent.
                SoundEffectPlayer soundPlayer = SoundEffectPlayer.INSTANCE;
                SoundEffectPlayer.activeMode = SoundEffectPlayer.defaultMode;
                soundPlayer.play(SoundSource.Limit);

                // Left pans x by -1 and right by +1. Up pans y by -1, and anything else pans y by
                // +1.
                boolean left = direction == 3;
                if (left) {
                    SwirlHelper.pan(this.isRepeating, this.scope, this.onDirection, this.onDirectionRepeat, this.onDirectionEnd, -1f, 0f);
                } else if (direction == 4) {

                    SwirlHelper.pan(this.isRepeating, this.scope, this.onDirection, this.onDirectionRepeat, this.onDirectionEnd, 1f, 0f);
                } else if (direction == 5) {
                    SwirlHelper.pan(this.isRepeating, this.scope, this.onDirection, this.onDirectionRepeat, this.onDirectionEnd, 0F, -1f);
                } else {
                    SwirlHelper.pan(this.isRepeating, this.scope, this.onDirection, this.onDirectionRepeat, this.onDirectionEnd, 0F, 1f);
                }
            }
            return true;
        }

        ViewModelState ctl = this.controller;

        Function1 action = this.onActionFired;

        CoroutineScope scope = this.scope;

        MutableState2 forwardState_2 = this.forwardState;

        MutableState2 dismissState_2 = this.dismissState;

        MutableState2 jobState = this.jobState;

        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            // The menu key fires the action on release after a fresh press

            MutableState2 backState = this.backState;
            // backState marks a fresh press. A release without one does nothing.
            if (isKeyDown && event.getRepeatCount() == 0) {

                backState.setValue(Boolean.TRUE);
            } else if (KeyEventUtils.getType(event) == 1 && (Boolean) backState.getValue()) {

                backState.setValue(Boolean.FALSE);
                SoundEffectPlayer.INSTANCE.playClick();

                action.invoke(ctl.currentValue());
            }
            return true;
        } else if (PressableKt.isSelectKey(event)) {

            if (isKeyDown) {

                int repeatCount = event.getRepeatCount();
                // Long press: the first auto-repeat while a press is pending cancels the job,
                // marks the press dismissed and fires the action once. Later repeats see
                // dismissState true and do nothing.
                if (repeatCount > 0 && (Boolean) forwardState_2.getValue() && !(Boolean) dismissState_2.getValue()) {

                    Job started = (Job) jobState.getValue();
                    if (started != null) {
                        started.cancel(null);
                    }
                    dismissState_2.setValue(Boolean.TRUE);

                    forwardState_2.setValue(Boolean.FALSE);
                    SoundEffectPlayer.INSTANCE.playClick();

                    action.invoke(ctl.currentValue());
                } else if (event.getRepeatCount() == 0) {

                    forwardState_2.setValue(Boolean.TRUE);
                    // Launch the pending action; a key release cancels it

                    dismissState_2.setValue(Boolean.FALSE);
                    // An earlier press's job is cancelled before a new one is launched, so only
                    // one runs.
                    Job started = (Job) jobState.getValue();
                    if (started != null) {
                        started.cancel(null);
                    }

                    AppCoroutine continuationImpl = new AppCoroutine(this.onActionFired, this.controller, this.forwardState, this.dismissState, null, 4);

                    // The job is kept in jobState so that a repeat or a release can cancel it.
                    jobState.setValue(BuildersKt.launch(scope, null, continuationImpl, 3));

                }
            } else {

                boolean released = KeyEventUtils.getType(event) == 1;
                if (released) {

                    Job started = (Job) jobState.getValue();
                    if (started != null) {
                        started.cancel(null);
                    }

                    // A release after a press that was not dismissed invokes onRelease instead of
                    // the action.
                    if ((Boolean) forwardState_2.getValue() && !(Boolean) dismissState_2.getValue()) {

                        SoundEffectPlayer.INSTANCE.playClick();
                        onRelease.invoke(ctl.currentValue());
                    }

                    // forwardState is reset on every release, whatever branch ran.
                    forwardState_2.setValue(Boolean.FALSE);
                }
            }
            return true;
        }
        // Other keys return false so they propagate further.
        return false;
    }
}
