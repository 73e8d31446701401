package common;

import kotlin.jvm.functions.Function0;

/**
 * Provider of a fixed value, chosen by kind. Kind 27 is a tile's default alpha source: full
 * opacity, 1.0, for tiles whose caller gives no alpha of its own.
 */
public final class ConstantProvider implements Function0 {
    public final int kind;

    public ConstantProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 27:
                return Float.valueOf(1.0f);
            default:
                throw new IllegalStateException("ConstantProvider kind " + this.kind);
        }
    }
}
