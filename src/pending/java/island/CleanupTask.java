/*
 * Runs one of several teardown actions, picked by the integer id given at construction and applied
 * to the stored target object. a() switches on that id, casts the target to the type the chosen
 * case needs, and then resets, cancels, detaches or unregisters it. Ids 0 to 10 each have their
 * own case, and any other id falls through to listener removal. Each id must be paired with a
 * target of the matching type, or the cast throws ClassCastException.
 */
package island;

import android.content.SharedPreferences;

import app.announcement.AnnouncementRepository;
import app.wallpaper.AnnouncementListener;
import app.wallpaper.FilmPlayer;
import app.wallpaper.Scheduler;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

public final class CleanupTask implements C.L_2 {
    public final int classId;
    public final Object target;

    public CleanupTask(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final void a() {
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 0:
                IslandState islandState = (IslandState) obj;
                // Case 0 resets the island: surfaceState goes back to null and the expanded flag
                // goes back to false.
                islandState.surfaceState.setValue(null);
                islandState.setExpanded(false);
                return;
            case 1:
                ((MediaObserverTask) obj).run();
                return;
            case 2:
                ((Function1) obj).invoke(null);
                return;
            case 3:
                // Scheduler.current is cleared only if it still refers to this target, so a
                // scheduler registered after this one stays in place. Case 4 does the same for
                // FilmPlayer.instance.
                if (Scheduler.current == ((Scheduler) obj)) {
                    Scheduler.current = null;
                    return;
                }
                return;
            case 4:
                if (FilmPlayer.instance == ((FilmPlayer) obj)) {
                    FilmPlayer.instance = null;
                    return;
                }
                return;
            case 5:
                M0.q_2 popupDialog = (M0.q_2) obj;
                popupDialog.dismiss();
                M0.m_2 composeViewHolder = popupDialog.o;
                o0.a1_2 disposable = composeViewHolder.k;
                // k may already be null, so h() is called only when k is set. k is then cleared
                // before requestLayout.
                if (disposable != null) {
                    disposable.h();
                }
                composeViewHolder.k = null;
                composeViewHolder.requestLayout();
                return;
            case 6:
                // Iterating a CopyOnWriteArrayList walks a snapshot, so changes made to the list
                // while cancel() runs don't disturb the loop.
                Iterator it = ((CopyOnWriteArrayList) ((c.c_2) obj).b).iterator();
                while (it.hasNext()) {
                    ((b.b_2) it.next()).cancel();
                }
                return;
            case 7:
                ((o0.h0_2) obj).j.b();
                return;
            case 8:
                ((w.r_2) obj).d = null;
                return;
            case 9:
                w.E_2 controller = (w.E_2) obj;
                C.Z_2 player = controller.c;
                if (player != null) {
                    player.i = false;
                }
                controller.c = null;
                return;
            case 10:
                ((w.A_2) obj).f = true;
                return;
            default:
                SharedPreferences sharedPreferences = AnnouncementRepository.prefs;
                AnnouncementRepository.listeners.remove((AnnouncementListener) obj);
                return;
        }
    }
}
