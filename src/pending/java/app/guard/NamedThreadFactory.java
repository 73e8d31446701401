package app.guard;

import java.util.concurrent.ThreadFactory;

/**
 * The constructor argument picks the thread name.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ NamedThreadFactory(int i) {
        this.$r8$classId = i;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.$r8$classId) {
            case 0:
                Thread thread = new Thread(runnable, "Halo-kids-foreground");
                // Daemon threads do not keep the VM alive.
                thread.setDaemon(true);
                return thread;
            case 1:
                Thread thread2 = new Thread(runnable, "AerialDiag");
                thread2.setDaemon(true);
                return thread2;
            case 2:
                Thread thread3 = new Thread(runnable, "film-frames");
                thread3.setDaemon(true);
                return thread3;
            case 3:
                Thread thread4 = new Thread(runnable, "Halo-phone");
                thread4.setDaemon(true);
                return thread4;
            // This is the only case that returns a non-daemon thread.
            case 4:
                return new Thread(runnable, "ExoPlayer:AudioTrackReleaseThread");
            default:
                Thread thread5 = new Thread(runnable, "HaloTV-TileCache");
                thread5.setDaemon(true);
                return thread5;
        }
    }
}
