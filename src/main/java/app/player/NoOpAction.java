package app.player;

/**
 * Shared stateless instance. b() does nothing beyond returning a3.n_2.a.
 */
public final class NoOpAction implements p3.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object b() {
        return a3.n_2.a;
    }
}
