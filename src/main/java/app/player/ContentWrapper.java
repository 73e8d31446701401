/*
 * Holds the arguments of one of two settings-screen composables and, when invoked with a composer,
 * calls that composable again with them and returns Unit. The kind field picks the target: kind 0
 * calls PhotoTile and kind 1 calls AnimatedIcon. Each field is typed Object and is cast back in
 * invoke, so the constructor that fills it and the branch that reads it must agree on what each
 * field holds.
 */
package app.player;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.wallpaper2.Wallpaper;

/** Recomposition lambda that calls one of two composables again with the captured arguments. */
public final class ContentWrapper implements Function2 {
    /**
     * Branch selector for invoke; only 0 and 1 lead to a call.
     */
    public final int kind;
    public final Object payload;
    public final Object scheme;
    public final Object callback;
    public final Object value;
    public final Object modifier;
    public final int changedFlags;

    /**
     * General constructor for any kind. For kind 0, payload must be a Wallpaper, scheme a
     * FocusRequester, and callback, value and modifier Function0 instances, or the casts in invoke
     * throw ClassCastException.
     */
    public ContentWrapper(Object payload, Object scheme, Object callback, Object value, kotlin.Function modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.scheme = scheme;
        this.callback = callback;
        this.value = value;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * The composable's changed argument comes from the stored flags, not from changedArg.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Field roles depend on kind. For kind 1, image is read from value and the focus requester
        // from scheme. Any other kind calls nothing.
        switch (this.kind) {
            case 0:
                {
                    Wallpaper wallpaper = (Wallpaper) this.payload;
                    FocusRequester focusRequester = (FocusRequester) this.scheme;
                    Function0 onNavigate = (Function0) this.callback;
                    Function0 onBack = (Function0) this.value;
                    Function0 onEntrySelected = (Function0) this.modifier;
                    Composer composer = (Composer) composerArg;
                    // The stored flags, with the lowest bit forced on, are passed through C.b_2.G
                    // to form the final changed argument.
                    SettingsScreenKt.PhotoTile(wallpaper, focusRequester, onNavigate, onBack, onEntrySelected, composer, C.b_2.G(this.changedFlags | 1));
                    break;
                }
            case 1:
                {
                    String title = (String) this.payload;
                    ImageBitmap image = (ImageBitmap) this.value;
                    Modifier modifier = (Modifier) this.modifier;
                    FocusRequester focusRequester = (FocusRequester) this.scheme;
                    Function0 onClick = (Function0) this.callback;
                    Composer composer = (Composer) composerArg;
                    SettingsScreenKt.AnimatedIcon(title, image, modifier, focusRequester, onClick, composer, C.b_2.G(this.changedFlags | 1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind-1 constructor: title goes to payload, image to value, modifier to modifier, the focus
     * requester to scheme and onClick to callback, matching the reads in the kind-1 branch of
     * invoke.
     */
    public ContentWrapper(String title, ImageBitmap image, Modifier modifier, FocusRequester focusRequester, Function0 onClick, int changedFlags) {
        this.kind = 1;
        this.payload = title;
        this.value = image;
        this.modifier = modifier;
        this.scheme = focusRequester;
        this.callback = onClick;
        this.changedFlags = changedFlags;
    }
}
