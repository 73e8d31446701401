/*
 * Turns Compose key events into focus moves, edge feedback and action callbacks for a D-pad driven
 * screen. D-pad presses ask the focus manager to move focus. When focus cannot move on a fresh
 * press, a limit sound plays and a pan animation is launched toward the pressed side. The menu and
 * select keys share state holders with the rest of the screen: backState arms the menu action on
 * press, while forwardState, dismissState and jobState link a launched long-press coroutine to the
 * repeat and release handling, so a held select key and its release do not both fire. Returning
 * true consumes the event; false passes it on.
 */
package app.wallpaper;

import android.graphics.Rect;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import app.ui.AppCoroutine;
import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.focus.FocusManager;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import app.support.Failures;
import app.aerial.uhd.PressableKt;
import aerial.sources.SoundEffectPlayer;

import java.util.ArrayList;

/**
 * Utility to handle key event
 */

public final class KeyEventHandler implements Function1 {

    /**
     * Target of the focus moves for D-pad keys; a false result from the move means focus could not
     * go further that way.
     */
    public final FocusManager focusOwner;

    /**
     * Its currentValue() is what onActionFired and onRelease receive, and the whole controller is
     * handed to the long-press job.
     */
    public final LayerBounds controller;

    /**
     * Runs both the edge pan animations and the long-press job started by a fresh select press.
     */
    public final CoroutineScope scope;

    public final boolean isRepeating;

    /**
     * True from a fresh menu-key press until its release; a release fires the action only while it
     * is true, so a release with no matching press does nothing.
     */
    public final MutableState backState;

    /**
     * True while a select press is pending: set on a fresh press, cleared when a held repeat fires
     * the action and on every release.
     */
    public final MutableState forwardState;

    /**
     * Set once a held repeat has fired the action; while it is true, further repeats and the
     * release skip firing, and a fresh press clears it.
     */
    public final MutableState dismissState;

    /**
     * Holds the Job launched by the latest fresh select press, or null; it is cancelled before a
     * new job starts, when a repeat fires, and on release.
     */
    public final MutableState jobState;

    /**
     * Together with the next two fields, passed unchanged to TileComponents.launchAnimations as
     * the targets of the edge pan.
     */
    public final Animatable onDirection;

    public final Animatable onDirectionRepeat;

    public final Animatable onDirectionEnd;

    /**
     * Called with the controller's current value by the menu key, by a held select key, and given
     * to the long-press job.
     */
    public final Function1 onActionFired;

    /**
     * Called with the controller's current value when a select key is released while its press is
     * still pending and no held repeat has fired.
     */
    public final Function1 onRelease;

    public KeyEventHandler(FocusManager focusOwner, Function1 onActionFired, LayerBounds controller, CoroutineScope scope, Function1 onRelease, boolean isRepeating, Animatable onDirection, Animatable onDirectionRepeat, Animatable onDirectionEnd, MutableState backState, MutableState forwardState, MutableState dismissState, MutableState jobState) {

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

    /**
     * Returns Boolean true for every D-pad, menu or select key event, whether or not anything
     * happened, and false for any other key.
     */
    @Override
    public final Object invoke(Object obj) {

        androidx.compose.ui.input.key.KeyEvent keyEvent = (androidx.compose.ui.input.key.KeyEvent) obj;
        final KeyEvent event = keyEvent.getNativeKeyEvent();

        final int keyCode = event.getKeyCode();
        // Type 2 is treated as key-down and type 1 as release below; other types do nothing except
        // get consumed.
        int type = Failures.keyEventType(event);

        final boolean isKeyDown = type == 2;

        // D-pad keys map to focus directions
        int directionEvent;

        // Android codes 19 to 22 are the D-pad up, down, left and right keys, mapped to 5, 6, 3
        // and 4, which the pan below reads the same way; any other key gets 0 and skips the D-pad
        // path.
        if (keyCode == 19) {
            directionEvent = 5;
        } else if (keyCode == 20) {
            directionEvent = 6;
        } else if (keyCode == 21) {
            directionEvent = 3;
        } else if (keyCode != 22) {
            directionEvent = 0;
        } else {
            directionEvent = 4;
        }

        if (directionEvent != 0) {

            boolean consumed = false;

            int direction = directionEvent;
            // Non-down D-pad events are consumed without moving focus, so only presses and their
            // auto-repeats move it.
            if (!isKeyDown) {
                return true;
            }

            consumed = T.t_2.moveFocus(this.focusOwner, direction);

            // Feedback needs repeat count 0, so holding a key against the edge plays the sound and
            // pan once, not on every repeat.
            boolean isFixed = consumed;
            // Focus could not move: play the limit sound and pan instead
            if (!isFixed && event.getRepeatCount() == 0) {

                SoundEffectPlayer soundPlayer = SoundEffectPlayer.INSTANCE;
                SoundEffectPlayer.lastMoveTime = SoundEffectPlayer.lastKeyTime;
                soundPlayer.play(aerial.sources.SoundEffect.Limit);

                // Pan vector is (-1, 0) for left, (1, 0) for right, (0, -1) for up and (0, 1)
                // otherwise, which here can only be down.
                boolean left = direction == 3;
                if (left) {
                    TileComponents.launchAnimations(this.isRepeating, this.scope, this.onDirection, this.onDirectionRepeat, this.onDirectionEnd, -1f, 0f);
                } else if (direction == 4) {

                    TileComponents.launchAnimations(this.isRepeating, this.scope, this.onDirection, this.onDirectionRepeat, this.onDirectionEnd, 1f, 0f);
                } else if (direction == 5) {
                    TileComponents.launchAnimations(this.isRepeating, this.scope, this.onDirection, this.onDirectionRepeat, this.onDirectionEnd, 0F, -1f);
                } else {
                    TileComponents.launchAnimations(this.isRepeating, this.scope, this.onDirection, this.onDirectionRepeat, this.onDirectionEnd, 0F, 1f);
                }
            }
            return true;
        }

        LayerBounds ctl = this.controller;

        Function1 action = this.onActionFired;

        CoroutineScope scope = this.scope;

        MutableState forwardState_2 = this.forwardState;

        MutableState dismissState_2 = this.dismissState;

        MutableState jobState = this.jobState;

        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            // The menu key fires the action on release after a fresh press

            MutableState backState = this.backState;
            // Only a fresh press arms the action; auto-repeats of a held menu key leave backState
            // as it is.
            if (isKeyDown && event.getRepeatCount() == 0) {

                backState.setValue(Boolean.TRUE);
            } else if (Failures.keyEventType(event) == 1 && (Boolean) backState.getValue()) {

                // Cleared before firing, so a second release without a new press does not fire
                // again.
                backState.setValue(Boolean.FALSE);
                SoundEffectPlayer.INSTANCE.playClick();

                action.invoke(ctl.currentValue());
            }
            return true;
        } else if (PressableKt.isSelectKey(event)) {

            // Example: the fresh press (repeat 0) sets forwardState and launches the job; the
            // first auto-repeat (repeat 1) cancels the job, sets dismissState, clears forwardState
            // and fires onActionFired; the release then finds forwardState false and fires
            // nothing.
            if (isKeyDown) {

                int repeatCount = event.getRepeatCount();
                if (repeatCount > 0 && (Boolean) forwardState_2.getValue() && !(Boolean) dismissState_2.getValue()) {

                    Job started = (Job) jobState.getValue();
                    if (started != null) {
                        started.cancel(null);
                    }
                    // Set before firing; later repeats need dismissState false and so skip this
                    // branch.
                    dismissState_2.setValue(Boolean.TRUE);

                    forwardState_2.setValue(Boolean.FALSE);
                    SoundEffectPlayer.INSTANCE.playClick();

                    action.invoke(ctl.currentValue());
                } else if (event.getRepeatCount() == 0) {

                    forwardState_2.setValue(Boolean.TRUE);
                    // Launch the pending action; a key release cancels it

                    dismissState_2.setValue(Boolean.FALSE);
                    // A job left from an earlier press is cancelled so at most one pending job is
                    // kept here.
                    Job started = (Job) jobState.getValue();
                    if (started != null) {
                        started.cancel(null);
                    }

                    // The job is given the action callback, the controller and the forward and
                    // dismiss flags.
                    LongPressJob continuationImpl = new LongPressJob(this.onActionFired, this.controller, this.forwardState, this.dismissState, null);

                    // Started in scope with default start; its Job is stored so a later repeat or
                    // the release can cancel it.
                    jobState.setValue(BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, continuationImpl));

                }
            } else {

                // Events that are neither down nor release are consumed with no effect.
                boolean released = Failures.keyEventType(event) == 1;
                if (released) {

                    // Release cancels the pending job, so it cannot fire after the key is up.
                    Job started = (Job) jobState.getValue();
                    if (started != null) {
                        started.cancel(null);
                    }

                    // Fires onRelease only when the press is still pending and a held repeat has
                    // not already handled it.
                    if ((Boolean) forwardState_2.getValue() && !(Boolean) dismissState_2.getValue()) {

                        SoundEffectPlayer.INSTANCE.playClick();
                        onRelease.invoke(ctl.currentValue());
                    }

                    // Cleared on every release; the next fresh press sets both flags again.
                    forwardState_2.setValue(Boolean.FALSE);
                }
            }
            return true;
        }
        // Keys other than D-pad, menu and select are not consumed and reach other handlers.
        return false;
    }
}
