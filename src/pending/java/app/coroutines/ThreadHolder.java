/*
 * Gives FilmController a fixed thread, chosen at construction and returned unchanged by getThread.
 */
package app.coroutines;

public final class ThreadHolder extends FilmController {
    public final Thread thread;

    public ThreadHolder(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread getThread() {
        return this.thread;
    }
}
