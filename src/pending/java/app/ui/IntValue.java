package app.ui;

/**
 * Wraps one int, fixed at construction.
 */
public final class IntValue implements M0.F_2 {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }
}
