/*
 * Joins two X509TrustManagers. Client chains are checked by the primary alone. Server chains pass
 * if either the primary or the secondary accepts them. The accepted issuers are both lists
 * concatenated, primary first. With mode 0, Kotlin null checks run on the arguments, and when both
 * managers reject a chain only the secondary's exception is thrown. Any other mode skips those
 * checks and attaches the primary's exception to the secondary's as a suppressed exception. Apart
 * from that, both modes behave the same.
 */
package aerial.sources;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.X509TrustManager;

public final class CombinedTrustManager implements X509TrustManager {
    public final int mode;
    public final X509TrustManager primary;
    public final X509TrustManager secondary;

    public CombinedTrustManager(X509TrustManager primary, X509TrustManager secondary, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The secondary manager never takes part in client checks.
     */
    @Override
    public final void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        switch (this.mode) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(x509CertificateArr, "chain");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "type");
                this.primary.checkClientTrusted(x509CertificateArr, str);
                return;
            default:
                this.primary.checkClientTrusted(x509CertificateArr, str);
                return;
        }
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        switch (this.mode) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(x509CertificateArr, "chain");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "type");
                try {
                    this.primary.checkServerTrusted(x509CertificateArr, str);
                }
                catch (CertificateException unused) {
                    this.secondary.checkServerTrusted(x509CertificateArr, str);
                }
                return;
            default:
                try {
                    this.primary.checkServerTrusted(x509CertificateArr, str);
                }
                catch (CertificateException e) {
                    try {
                        this.secondary.checkServerTrusted(x509CertificateArr, str);
                    }
                    catch (CertificateException e2) {
                        // Keeping the primary's exception as suppressed preserves both reasons for
                        // the rejection in one throwable.
                        e2.addSuppressed(e);
                        throw e2;
                    }
                }
                return;
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        switch (this.mode) {
            case 0:
                X509Certificate[] x509CertificateArr = this.primary.getAcceptedIssuers();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(x509CertificateArr, "getAcceptedIssuers(...)");
                X509Certificate[] x509CertificateArr2 = this.secondary.getAcceptedIssuers();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(x509CertificateArr2, "getAcceptedIssuers(...)");
                int length = x509CertificateArr.length;
                int length2 = x509CertificateArr2.length;
                // copyOf pads the primary array with nulls up to the total length, and arraycopy
                // then fills that tail. For example, 3 primary and 2 secondary issuers give an
                // array of 5, with the secondary ones at indices 3 and 4.
                Object objCopyOf = Arrays.copyOf(x509CertificateArr, length + length2);
                System.arraycopy(x509CertificateArr2, 0, objCopyOf, length, length2);
                kotlin.jvm.internal.Intrinsics.checkNotNull(objCopyOf);
                return (X509Certificate[])objCopyOf;
            default:
                X509Certificate[] accepted = this.primary.getAcceptedIssuers();
                X509Certificate[] secondary = this.secondary.getAcceptedIssuers();
                X509Certificate[] combined = new X509Certificate[accepted.length + secondary.length];
                System.arraycopy(accepted, 0, combined, 0, accepted.length);
                System.arraycopy(secondary, 0, combined, accepted.length, secondary.length);
                return combined;
        }
    }
}
