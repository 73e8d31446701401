package app.update2

import aerial.sources.CombinedTrustManager
import android.content.Context
import android.os.Build
import java.net.HttpURLConnection
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** Connection and timing helpers of the updater. */
object UpdateUtils {

    @Volatile
    private var legacySocketFactory: SSLSocketFactory? = null

    /** Below Android 7 an HTTPS connection trusts the bundled root certificate besides the system roots. */
    fun configureConnection(context: Context, connection: HttpURLConnection) {
        if (Build.VERSION.SDK_INT >= 24 || connection !is HttpsURLConnection) return
        val factory = synchronized(this) {
            legacySocketFactory ?: context.resources.openRawResource(2131427333).use { stream ->
                val anchors = KeyStore.getInstance(KeyStore.getDefaultType())
                anchors.load(null, null)
                anchors.setCertificateEntry("isrg-root-x1", CertificateFactory.getInstance("X.509").generateCertificate(stream))
                val sslContext = SSLContext.getInstance("TLS")
                sslContext.init(
                    null,
                    arrayOf<TrustManager>(CombinedTrustManager(trustManager(null), trustManager(anchors), 0)),
                    null,
                )
                sslContext.socketFactory
            }.also { legacySocketFactory = it }
        }
        connection.sslSocketFactory = factory
    }

    /** The X.509 trust manager over [keyStore], or over the system roots when it is null. */
    private fun trustManager(keyStore: KeyStore?): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(keyStore)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    /** True when [then] lies less than [maxAgeMs] before [now]; a time in the future is not recent. */
    fun isRecent(now: Long, then: Long, maxAgeMs: Long): Boolean {
        val age = now - then
        return age >= 0L && age < maxAgeMs
    }
}
