package app.player;

/**
 * Calls SettingsUi.ButtonRow again with the captured arguments.
 */
public final class PressableRowLambda implements p3.e_2 {
    public final p3.c_2 callback;
    public final T.t_2 first;
    public final T.t_2 second;
    public final T.t_2 third;
    public final T.t_2 fourth;
    public final T.t_2 content;
    public final int $changed;

    // The last argument is accepted but not used.
    public PressableRowLambda(final int $changed,
                              final T.t_2 first,
                              final T.t_2 second,
                              final T.t_2 third,
                              final T.t_2 fourth,
                              final T.t_2 content,
                              final p3.c_2 callback,
                              final int changed) {
        this.$changed = $changed;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.content = content;
        this.callback = callback;
    }

    @Override
    public Object h(final Object composer, final Object n) {
        final C.u_2 composer2 = (C.u_2) composer;
        ((Number) n).intValue();
        // The flags come from a fixed constant, not from $changed. The second argument is only
        // unboxed, so it must be a Number.
        final int updatedFlags = C.b_2.G(224641);
        SettingsUi.ButtonRow($changed, this.first, this.second, this.third, this.fourth, this.content, this.callback,
                composer2, updatedFlags);
        return a3.n_2.a;
    }
}
