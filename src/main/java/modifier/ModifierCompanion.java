// The empty modifier under the name the code calls.
package modifier;

import androidx.compose.ui.Modifier;

public final class ModifierCompanion {
    /** Modifier.Companion, the empty modifier a chain starts from. */
    public static final Modifier INSTANCE = Modifier.Companion;

    private ModifierCompanion() {
    }
}
