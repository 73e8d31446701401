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

/**
 * Runs one of five actions picked by kind, which each constructor fixes. Constructors store their
 * arguments in first..fifth in differing orders, and b() casts them back in the same order, so a
 * constructor and its case must change together.
 */
public final class ActionTask implements p3.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * kind 2: launches a C.G0_2 coroutine in the given scope with these arguments.
     */
    public ActionTask(A3.B_2 coroutineScope, Context context, C.g0_2 mutableState2, T.t_2 callback, T.t_2 callback2) {
        this.kind = 2;
        this.first = coroutineScope;
        this.second = context;
        this.third = mutableState2;
        this.fourth = callback;
        this.fifth = callback2;
    }

    /**
     * kind 0: yields true only when the token is still current, the flag is set and the playing
     * item's tag equals str.
     */
    public ActionTask(TokenIssuer tokenIssuer, PlaybackToken playbackToken, String str, C.c1_2 mutableState, C.g0_2 mutableState2) {
        this.kind = 0;
        this.first = tokenIssuer;
        this.second = playbackToken;
        this.fourth = str;
        this.fifth = mutableState;
        this.third = mutableState2;
    }

    public ActionTask(Context context, String str, String str2, A3.B_2 coroutineScope, String str3) {
        this.kind = 3;
        this.first = context;
        this.fourth = str;
        this.second = str2;
        this.fifth = coroutineScope;
        this.third = str3;
    }

    /**
     * kind 4, handled by the default branch of b().
     */
    public ActionTask(String str, A3.B_2 coroutineScope, C.g0_2 mutableState2, C.g0_2 mutableState22, v.s_2 lazyLayoutState) {
        this.kind = 4;
        this.fourth = str;
        this.first = coroutineScope;
        this.third = mutableState2;
        this.second = mutableState22;
        this.fifth = lazyLayoutState;
    }

    /**
     * kind 1: clears the state, launches a resource load, then calls function1 with obj.
     */
    public ActionTask(p3.c_2 function1, Object obj, A3.B_2 coroutineScope, C.g0_2 mutableState2, T.t_2 callback) {
        this.kind = 1;
        this.first = function1;
        this.second = obj;
        this.fourth = coroutineScope;
        this.third = mutableState2;
        this.fifth = callback;
    }

    @Override
    public final Object b() {
        a3.n_2 unit = a3.n_2.a;
        // Stays null when there is no media source or the item has no tag, and is then compared
        // with str2 as null.
        String str = null;
        switch (this.kind) {
            case 0:
                TokenIssuer tokenIssuer = (TokenIssuer) this.first;
                PlaybackToken playbackToken = (PlaybackToken) this.second;
                String str2 = (String) this.fourth;
                C.c1_2 mutableState = (C.c1_2) this.fifth;
                C.g0_2 mutableState2 = (C.g0_2) this.third;
                boolean z = false;
                // The token and flag are checked before the player state is read. A stale token
                // gives false whatever item is playing.
                if (tokenIssuer.isCurrent(playbackToken) && VideoWallpaperKt.readFlag(mutableState)) {
                    s1.q_2 mediaSource = (s1.q_2) mutableState2.getValue();
                    if (mediaSource != null) {
                        j1.z_2 itemTag = ((M1.e_2) mediaSource).c();
                        if (itemTag != null) {
                            str = itemTag.a;
                        }
                    }
                    if (q3.j_2.a(str, str2)) {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            case 1:
                p3.c_2 function1 = (p3.c_2) this.first;
                Object obj = this.second;
                A3.B_2 coroutineScope = (A3.B_2) this.fourth;
                C.g0_2 mutableState22 = (C.g0_2) this.third;
                T.t_2 callback = (T.t_2) this.fifth;
                // Set to false before the load starts and before function1 runs, so both see the
                // cleared state.
                mutableState22.setValue(Boolean.FALSE);
                A3.E_2.r(coroutineScope, null, new ResourceLoadCoroutine(callback, null), 3);
                function1.a(obj);
                return unit;
            case 2:
                A3.B_2 coroutineScope2 = (A3.B_2) this.first;
                Context context = (Context) this.second;
                C.g0_2 mutableState23 = (C.g0_2) this.third;
                T.t_2 callback2 = (T.t_2) this.fourth;
                T.t_2 callback3 = (T.t_2) this.fifth;
                A3.E_2.r(coroutineScope2, null, new C.G0_2(context, coroutineScope2, mutableState23, callback2, callback3, null), 3);
                return unit;
            case 3:
                Context context2 = (Context) this.first;
                String str3 = (String) this.fourth;
                String str4 = (String) this.second;
                A3.B_2 coroutineScope3 = (A3.B_2) this.fifth;
                String str5 = (String) this.third;
                EditText editText = new EditText(context2);
                editText.setSingleLine();
                String place = WeatherLoader.getPlace();
                // A missing stored place shows an empty field rather than null.
                if (place == null) {
                    place = "";
                }
                editText.setText(place);
                editText.setSelectAllOnFocus(true);
                editText.setHint(str4);
                // Only the positive button gets a listener, which receives the field, scope,
                // context and str5. The negative button just dismisses.
                AlertDialog create = new AlertDialog.Builder(context2).setTitle(str3).setView(editText).setNegativeButton(17039360, null).setPositiveButton(17039370, new FolderNameClickListener(editText, coroutineScope3, context2, str5)).show();
                q3.j_2.b(create);
                DialogStyles.applyDialogStyle(create);
                // Done after show() so the dialog window exists. The input mode is set only when a
                // window is present.
                editText.requestFocus();
                Window window = create.getWindow();
                if (window != null) {
                    window.setSoftInputMode(5);
                }
                return unit;
            default:
                String str6 = (String) this.fourth;
                A3.B_2 coroutineScope4 = (A3.B_2) this.first;
                C.g0_2 mutableState24 = (C.g0_2) this.third;
                C.g0_2 mutableState25 = (C.g0_2) this.second;
                v.s_2 lazyLayoutState = (v.s_2) this.fifth;
                // Stores the new string and clears the second state before the layout reset is
                // launched.
                mutableState24.setValue(str6);
                mutableState25.setValue(null);
                A3.E_2.r(coroutineScope4, null, new LayoutResetCoroutine(lazyLayoutState, null, 1), 3);
                return unit;
        }
    }
}
