/*
 * Bundles five unrelated zero-argument actions behind one Function0, and the kind set by the
 * constructor picks which one runs. Each constructor stores its five arguments in the generic
 * slots first to fifth, in its own order. invoke reads the slots back for that kind and casts each
 * to the type that constructor stored there. Kind 0 answers whether a playback token still matches
 * the playing item. Kinds 1, 2 and 4 update Compose state and start coroutines, and kind 3 opens a
 * text-input dialog.
 */
package app.wallpaper;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Window;
import android.widget.EditText;
import app.aerial.uhd.DialogStyles;
import app.player.FolderNameClickListener;
import app.player.LayoutResetCoroutine;
import app.player.ResourceLoadCoroutine;
import app.weather.WeatherLoader;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ActionTask implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 3 have their own case, and anything else,
     * including 4, runs the default branch.
     */
    public final int kind;
    /**
     * The slots hold a different type for each kind and each constructor fills them in a different
     * order. A change to a constructor needs the same change in the matching case of invoke, or
     * the casts there throw ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ActionTask(CoroutineScope coroutineScope, Context context, MutableState mutableState2, FocusRequester callback, FocusRequester callback2) {
        this.kind = 2;
        this.first = coroutineScope;
        this.second = context;
        this.third = mutableState2;
        this.fourth = callback;
        this.fifth = callback2;
    }

    /**
     * The two state arguments are stored crosswise: the fourth parameter goes to fifth and the
     * fifth goes to third.
     */
    public ActionTask(TokenIssuer tokenIssuer, PlaybackToken playbackToken, String str, State mutableState, MutableState mutableState2) {
        this.kind = 0;
        this.first = tokenIssuer;
        this.second = playbackToken;
        this.fourth = str;
        this.fifth = mutableState;
        this.third = mutableState2;
    }

    public ActionTask(Context context, String str, String str2, CoroutineScope coroutineScope, String str3) {
        this.kind = 3;
        this.first = context;
        this.fourth = str;
        this.second = str2;
        this.fifth = coroutineScope;
        this.third = str3;
    }

    public ActionTask(String str, CoroutineScope coroutineScope, MutableState mutableState2, MutableState mutableState22, LazyGridState lazyLayoutState) {
        this.kind = 4;
        this.fourth = str;
        this.first = coroutineScope;
        this.third = mutableState2;
        this.second = mutableState22;
        this.fifth = lazyLayoutState;
    }

    public ActionTask(Function1 function1, Object obj, CoroutineScope coroutineScope, MutableState mutableState2, FocusRequester callback) {
        this.kind = 1;
        this.first = function1;
        this.second = obj;
        this.fourth = coroutineScope;
        this.third = mutableState2;
        this.fifth = callback;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        String str = null;
        switch (this.kind) {
            case 0:
                TokenIssuer tokenIssuer = (TokenIssuer) this.first;
                PlaybackToken playbackToken = (PlaybackToken) this.second;
                String str2 = (String) this.fourth;
                State mutableState = (State) this.fifth;
                MutableState mutableState2 = (MutableState) this.third;
                boolean z = false;
                // Yields true only when three checks pass: the token is still current for the
                // issuer, the flag read from the state is set, and the player's current media id
                // equals the expected string. If any check fails, z stays false.
                if (tokenIssuer.isCurrent(playbackToken) && VideoWallpaperKt.readFlag(mutableState)) {
                    ExoPlayer mediaSource = (ExoPlayer) mutableState2.getValue();
                    if (mediaSource != null) {
                        MediaItem itemTag = mediaSource.getCurrentMediaItem();
                        if (itemTag != null) {
                            str = itemTag.mediaId;
                        }
                    }
                    // With no player or no current item, str stays null, so Intrinsics.areEqual
                    // matches only when the expected id is also null.
                    if (Intrinsics.areEqual(str, str2)) {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            case 1:
                Function1 function1 = (Function1) this.first;
                Object obj = this.second;
                CoroutineScope coroutineScope = (CoroutineScope) this.fourth;
                MutableState mutableState22 = (MutableState) this.third;
                FocusRequester callback = (FocusRequester) this.fifth;
                // The flag is cleared before the coroutine starts and before the callback runs, so
                // the callback already sees it as false.
                mutableState22.setValue(Boolean.FALSE);
                // With default start the coroutine is only scheduled here, so the dispatcher
                // decides whether it runs before function1 is invoked.
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResourceLoadCoroutine(callback, null));
                function1.invoke(obj);
                return unit;
            case 2:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.first;
                Context context = (Context) this.second;
                MutableState mutableState23 = (MutableState) this.third;
                FocusRequester callback2 = (FocusRequester) this.fourth;
                FocusRequester callback3 = (FocusRequester) this.fifth;
                // The block built by AvatarDeleteTask.block receives the same scope it is launched
                // in, plus the context, the state and both focus requesters.
                kotlinx.coroutines.BuildersKt.launch(coroutineScope2, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, AvatarDeleteTask.block(context, coroutineScope2, mutableState23, callback2, callback3));
                return unit;
            case 3:
                Context context2 = (Context) this.first;
                String str3 = (String) this.fourth;
                String str4 = (String) this.second;
                CoroutineScope coroutineScope3 = (CoroutineScope) this.fifth;
                String str5 = (String) this.third;
                EditText editText = new EditText(context2);
                editText.setSingleLine();
                String place = WeatherLoader.getPlace();
                // Falls back to an empty string so that setText never receives null when no place
                // is stored.
                if (place == null) {
                    place = "";
                }
                editText.setText(place);
                // The field is prefilled with the place, so focusing it selects the whole text and
                // typing replaces it.
                editText.setSelectAllOnFocus(true);
                editText.setHint(str4);
                // show() builds the dialog, displays it and returns it. The negative button has no
                // listener and only dismisses the dialog. The positive button hands the field,
                // scope, context and str5 to FolderNameClickListener.
                AlertDialog create = new AlertDialog.Builder(context2).setTitle(str3).setView(editText).setNegativeButton(17039360, null).setPositiveButton(17039370, new FolderNameClickListener(editText, coroutineScope3, context2, str5)).show();
                Intrinsics.checkNotNull(create);
                // The style is applied after show(), once the dialog instance exists.
                DialogStyles.applyDialogStyle(create);
                editText.requestFocus();
                Window window = create.getWindow();
                // getWindow can return null, so the soft input mode is set only when a window is
                // present.
                if (window != null) {
                    window.setSoftInputMode(5);
                }
                return unit;
            default:
                String str6 = (String) this.fourth;
                CoroutineScope coroutineScope4 = (CoroutineScope) this.first;
                MutableState mutableState24 = (MutableState) this.third;
                MutableState mutableState25 = (MutableState) this.second;
                LazyGridState lazyLayoutState = (LazyGridState) this.fifth;
                // The string goes into one state and the other state is cleared to null before the
                // grid reset coroutine is launched.
                mutableState24.setValue(str6);
                mutableState25.setValue(null);
                kotlinx.coroutines.BuildersKt.launch(coroutineScope4, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LayoutResetCoroutine(lazyLayoutState, null, 1));
                return unit;
        }
    }
}
