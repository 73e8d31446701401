/*
 * Applies one string id to an action chosen by mode: selecting it, deleting a photo, setting the
 * greeting, removing a video, or setting the aerial id.
 */
package app.wallpaper2;

import app.peltedex.AppSettings;

public final class IndexedTask implements p3.a_2 {
    public final int mode;
    public final String value;

    public IndexedTask(String value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object b() {
        int i = this.mode;
        String id = this.value;
        switch (i) {
            // Only mode 0 returns a Boolean. It is false when selection is locked, and then
            // selectId is never called; it is true after selecting.
            case 0: {
                boolean selected;
                if (AppSettings.isSelectionLocked()) {
                    selected = false;
                } else {
                    WallpaperStore.INSTANCE.selectId(id);
                    selected = true;
                }
                return selected;
            }
            case 1:
                WallpaperStore.INSTANCE.deletePhoto(id);
                return a3.n_2.a;
            case 2:
                AppSettings.setCustomGreeting(id);
                return a3.n_2.a;
            case 3:
                WallpaperStore.onVideoRemoved(id);
                return a3.n_2.a;
            // Any mode above 3 or below 0 ends here, and the video schedule is saved only after
            // the new aerial id is stored.
            default:
                WallpaperStore.INSTANCE.setAerialId(id);
                OnlineRotationManager.saveVideoSchedule();
                return a3.n_2.a;
        }
    }
}
