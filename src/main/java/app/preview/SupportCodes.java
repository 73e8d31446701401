/*
 * Holds no fields. Any two SupportCodes instances are equal, all share one constant hash code, and
 * toString returns a fixed text listing three named resource ids.
 */
package app.preview;

/** names the resource ids of the bundled support-code images. */
public final class SupportCodes {
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SupportCodes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1301999835;
    }

    @Override
    public final String toString() {
        return "SupportCodes(wechatPay=2131034116, douyin=2131034113, xhs=2131034114)";
    }
}
