/*
 * Dispatches a dialog click to one of five actions chosen by kind: passing typed text to a
 * settings callback, reporting a palette choice, recording or committing a selected number, or
 * selecting a wallpaper. Owner and data are untyped, so each kind relies on its creator passing
 * matching types.
 */
package app.frost;

import app.settings.continuation.SettingsActionFunction;

import app.wallpaper2.WallpaperStore;
import app.wallpaper2.Wallpaper;
import app.wallpaper2.WallpaperKind;

import android.content.DialogInterface;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object data;

    public DialogClickListener(Object owner, int kind, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Always uses kind 1, so owner must be a callback and data a list indexed by the clicked
     * position.
     */
    public DialogClickListener(p3.c_2 cb, List palette) {
        this.kind = 1;
        this.owner = (q3.h_2) cb;
        this.data = palette;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        switch (kind) {
            case 0:
                String raw = ((EditText) data).getText().toString();
                ((SettingsActionFunction) owner).accept(raw);
                return;
            case 1:
                ((p3.c_2) (q3.h_2) owner).a(((a3.g_2) ((List) data).get(which)).i);
                d.dismiss();
                return;
            // Stores the chosen number in the holder's field i without calling anyone; kind 3
            // later hands that same field to its callback.
            case 2:
                ((q3.q_2) owner).i = ((Number) ((ArrayList) data).get(which)).intValue();
                return;
            case 3:
                ((p3.c_2) owner).a(((q3.q_2) data).i);
                return;
            // Photos are selected by bare id; any other kind goes through selectVideo with
            // "video:" and the id passed to y3.i_2.Q, then the callback runs.
            default:
                Wallpaper wp = (Wallpaper) owner;
                p3.a_2 callback = (p3.a_2) data;
                WallpaperKind type = wp.kind;
                String id = wp.id;
                if (type == WallpaperKind.Photo) WallpaperStore.INSTANCE.selectPhoto(id);
                else WallpaperStore.INSTANCE.selectVideo(y3.i_2.Q("video:", id));
                callback.b();
                return;
        }
    }
}
