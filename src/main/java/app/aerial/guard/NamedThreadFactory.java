package app.aerial.guard;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // Daemon threads don't keep the process's JVM alive on exit. Kind 3 is the only non-daemon
        // thread made here.
        switch (this.kind) {
            case 0: {
                Thread thread = new Thread(r, "Halo-kids-foreground");
                thread.setDaemon(true);
                return thread;
            }
            case 1: {
                Thread thread = new Thread(r, "AerialDiag");
                thread.setDaemon(true);
                return thread;
            }
            case 2: {
                Thread thread = new Thread(r, "film-frames");
                thread.setDaemon(true);
                return thread;
            }
            case 3:
                return new Thread(r, "ExoPlayer:AudioTrackReleaseThread");
            default: {
                Thread thread = new Thread(r, "HaloTV-TileCache");
                thread.setDaemon(true);
                return thread;
            }
        }
    }
}
