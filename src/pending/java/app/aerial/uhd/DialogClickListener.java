package app.aerial.uhd;

import app.func.Action;
import kotlin.jvm.functions.Function1;
import app.kt.FocusFlag;
import app.lang.Pair2;
import app.text.StringUtils;
import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.Wallpaper;
import app.wallpaper2.WallpaperKind;

import android.content.DialogInterface;
import android.widget.EditText;

import java.util.ArrayList;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object $delegate;
    public final Object $captured;
    public final int $kind;

    public DialogClickListener(Object delegate, int kind, Object captured) {
        this.$delegate = delegate;
        this.$kind = kind;
        this.$captured = captured;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.$kind) {
            // Kind 0 passes the EditText's text and leaves dismissing to the dialog.
            case 0: {
                ((Function1) this.$delegate).invoke(((EditText) this.$captured)
                        .getText()
                        .toString());
                return;
            }
            // Kind 1 passes the first element of the pair at the clicked position, then dismisses.
            case 1: {
                ((Function1) this.$delegate).invoke(((Pair2) ((ArrayList) this.$captured)
                        .get(which)).first);
                dialog.dismiss();
                return;
            }
            // Kind 2 only records the chosen value; a later click reads it.
            case 2: {
                ((FocusFlag) this.$delegate).value = ((Number) ((ArrayList) this.$captured)
                        .get(which)).intValue();
                return;
            }
            // Kind 3 passes the value recorded by kind 2.
            case 3: {
                ((Function1) this.$delegate).invoke(((FocusFlag) this.$captured).value);
                return;
            }
            default: {
                Wallpaper video = (Wallpaper) this.$delegate;
                Action onDismiss = (Action) this.$captured;
                // Photos are selected by bare id, other kinds by "video:" followed by the id.
                // onDismiss runs after either selection.
                if (video.kind == WallpaperKind.Photo) {
                    AerialWallpaperState.INSTANCE.choose(video.id);
                } else {
                    AerialWallpaperState.INSTANCE.choose(StringUtils.concat(
                            "video:",
                            video.id
                    ));
                }
                onDismiss.invoke();
                return;
            }
        }
    }
}
