package app.launcher;

/**
 * Resource ids of the bundled support code images; all instances are equal.
 */
public final class SupportCodes {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SupportCodes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant because every instance is equal, which keeps hashCode consistent with equals.
        return 423775615;
    }

    @Override
    public final String toString() {
        return "SupportCodes(wechatPay=2131034117, wechat=2131034114, douyin=2131034113, xhs=2131034115)";
    }
}
