package app.player;

import app.wallpaper2.Wallpaper;

/** Recomposition lambda that calls one of three composables again with the captured arguments. */
public final class ContentWrapper implements p3.e_2 {
    public final int kind;
    public final Object payload;
    public final Object scheme;
    public final Object callback;
    public final Object value;
    public final Object modifier;
    public final int changedFlags;

    public ContentWrapper(Object payload, Object scheme, Object callback, Object value, a3.c_2 modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.scheme = scheme;
        this.callback = callback;
        this.value = value;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        // Field roles depend on kind. For kind 1, image is read from value and the focus requester
        // from scheme. Any kind other than 0 or 1 falls to the default case.
        switch (this.kind) {
            case 0:
                {
                    Wallpaper wallpaper = (Wallpaper) this.payload;
                    T.t_2 focusRequester = (T.t_2) this.scheme;
                    p3.a_2 onNavigate = (p3.a_2) this.callback;
                    p3.a_2 onBack = (p3.a_2) this.value;
                    p3.a_2 onEntrySelected = (p3.a_2) this.modifier;
                    C.u_2 composer = (C.u_2) composerArg;
                    // Every case ORs 1 into the captured flags before passing them through
                    // C.b_2.G. A new case should do the same.
                    SettingsScreenKt.WallpaperCard(wallpaper, focusRequester, onNavigate, onBack, onEntrySelected, composer, C.b_2.G(this.changedFlags | 1));
                    break;
                }
            case 1:
                {
                    String title = (String) this.payload;
                    V.h_2 image = (V.h_2) this.value;
                    O.p modifier = (O.p) this.modifier;
                    T.t_2 focusRequester = (T.t_2) this.scheme;
                    p3.a_2 onClick = (p3.a_2) this.callback;
                    C.u_2 composer = (C.u_2) composerArg;
                    SettingsScreenKt.ThumbnailCard(title, image, modifier, focusRequester, onClick, composer, C.b_2.G(this.changedFlags | 1));
                    break;
                }
            default:
                {
                    O.p modifier = (O.p) this.payload;
                    s.b_2 horizontalArrangement = (s.b_2) this.scheme;
                    s.d_2 verticalArrangement = (s.d_2) this.callback;
                    s.B_2 overflow = (s.B_2) this.value;
                    K.d_2 content = (K.d_2) this.modifier;
                    C.u_2 composer = (C.u_2) composerArg;
                    S0.e_2.e(modifier, horizontalArrangement, verticalArrangement, overflow, content, composer, C.b_2.G(this.changedFlags | 1));
                    break;
                }
        }
        return a3.n_2.a;
    }

    /**
     * This constructor always builds kind 1. It puts title in payload, image in value, the
     * requester in scheme and onClick in callback, which matches what case 1 reads.
     */
    public ContentWrapper(String title, V.h_2 image, O.p modifier, T.t_2 focusRequester, p3.a_2 onClick, int changedFlags) {
        this.kind = 1;
        this.payload = title;
        this.value = image;
        this.modifier = modifier;
        this.scheme = focusRequester;
        this.callback = onClick;
        this.changedFlags = changedFlags;
    }
}
