/*
 * Acts as a click listener for several dialogs, choosing its behaviour by the kind number given at
 * construction. Each kind casts the two captured objects to the types it expects. Kinds 0 to 3
 * pass typed text, a list pick or a stored index to a callback or an IntRef. Any other kind
 * selects a wallpaper and then runs a dismiss callback.
 */
package app.aerial.uhd;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.Pair;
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
            case 0: {
                ((Function1) this.$delegate).invoke(((EditText) this.$captured)
                        .getText()
                        .toString());
                return;
            }
            // which indexes the list of Pairs directly, and only the pair's first element is
            // passed on before the dialog is closed.
            case 1: {
                ((Function1) this.$delegate).invoke(((Pair) ((ArrayList) this.$captured)
                        .get(which)).getFirst());
                dialog.dismiss();
                return;
            }
            // This kind only records the picked number in the IntRef and leaves the dialog open;
            // kind 3 later passes the stored value to its callback.
            case 2: {
                ((Ref.IntRef) this.$delegate).element = ((Number) ((ArrayList) this.$captured)
                        .get(which)).intValue();
                return;
            }
            case 3: {
                ((Function1) this.$delegate).invoke(((Ref.IntRef) this.$captured).element);
                return;
            }
            default: {
                Wallpaper video = (Wallpaper) this.$delegate;
                Function0 onDismiss = (Function0) this.$captured;
                // Photos are chosen by bare id; any other kind gets a prefix, so id abc becomes
                // video:abc. onDismiss runs after either choice.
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
