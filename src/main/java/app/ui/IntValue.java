/*
 * Holds one int as a Compose PointerIcon implementation.
 */
package app.ui;

public final class IntValue implements androidx.compose.ui.input.pointer.PointerIcon {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }
}
