package aerial.sources

import android.content.Context
import app.orchard.tv.R
import android.os.Build
import java.io.ByteArrayInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * HTTPS connection helpers. Below Android 7 they add bundled certificates
 * as trust anchors next to the system ones.
 */
object TlsConnector {
    /** Certificates read by [loadCertBytes]; null until then. */
    @Volatile var certBytes: ByteArray? = null

    /** Socket factory for [openSecureConnection], built on first use. */
    @Volatile var cachedSocketFactory: TlsSocketFactory? = null

    /**
     * The init nulls select the default key managers, trust store and random source. The factory
     * is built once, on first use.
     */
    val primarySocketFactory: Lazy<SSLSocketFactory> = lazy {
        TlsSocketFactory(SSLContext.getInstance("TLS").apply { init(null, null, null) }.socketFactory)
    }

    val secondarySocketFactory: Lazy<SSLSocketFactory> = lazy {
        // certBytes is read only on first use and the result is then kept. openConnection2
        // therefore asks for this factory only after certBytes is set.
        TlsSocketFactory(SSLContext.getInstance("TLS").apply { init(null, buildTrustManagers(certBytes), null) }.socketFactory)
    }

    /** Below Android 7, read the bundled certificates into [certBytes] once. */
    fun loadCertBytes(context: Context) {
        if (Build.VERSION.SDK_INT < 24 && certBytes == null) {
            // There is no lock here, so concurrent first calls may each read the resource.
            certBytes = context.resources.openRawResource(2131427346).use { it.readBytes() }
        }
    }

    /**
     * Build an [HttpURLConnection] with an 8 s connect and 15 s read
     * timeout. Below Android 7 an HTTPS connection gets [secondarySocketFactory]
     * once [certBytes] is loaded, else [primarySocketFactory].
     */
    @JvmStatic
    fun openConnection2(url: String): HttpURLConnection =
        (URL(url).openConnection() as HttpURLConnection).apply {
            // Both values are in milliseconds.
            connectTimeout = 8000
            readTimeout = 15000
            // On API 24+ the choice is null and the default factory stays in place.
            if (this is HttpsURLConnection) {
                (if (Build.VERSION.SDK_INT >= 24) null
                else if (certBytes == null) primarySocketFactory.value
                else secondarySocketFactory.value)?.let { sslSocketFactory = it }
            }
        }

    /**
     * Open an HTTPS connection without redirects to a `sylvan.apple.com`
     * host; any other URL throws [IllegalArgumentException]. Below Android 7
     * the bundled certificate is added as a trust anchor.
     */
    fun openSecureConnection(context: Context, url: String): HttpsURLConnection {
        val u = URL(url)
        // The check runs before anything is opened.
        require(u.protocol == "https" && (u.host == "sylvan.apple.com" || u.host.endsWith(".sylvan.apple.com")))
        return (u.openConnection() as HttpsURLConnection).apply {
            // Redirects stay off because a redirect could lead to a host the check above never
            // saw.
            instanceFollowRedirects = false
            // The lock keeps the factory to a single build. It is separate from
            // secondarySocketFactory and uses its own resource.
            if (Build.VERSION.SDK_INT < 24) sslSocketFactory = synchronized(this@TlsConnector) {
                cachedSocketFactory ?: run {
                    val bytes = context.resources.openRawResource(R.raw.apple_root_ca_g3).use { it.readBytes() }
                    val ctx = SSLContext.getInstance("TLS")
                    ctx.init(null, buildTrustManagers(bytes), null)
                    TlsSocketFactory(ctx.socketFactory).also { cachedSocketFactory = it }
                }
            }
        }
    }

    /**
     * Trust managers that combine the system's default X.509 trust manager
     * with one anchored on the certificates in [bytes]; null when [bytes]
     * is null.
     */
    fun buildTrustManagers(bytes: ByteArray?): Array<TrustManager>? {
        // Null trust managers make SSLContext.init use the platform defaults.
        if (bytes == null) return null
        val defaultFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore selects the system trust store.
        defaultFactory.init(null as KeyStore?)
        // first() throws if the factory offers no X.509 trust manager.
        val defaultTm = defaultFactory.trustManagers.filterIsInstance<X509TrustManager>().first()

        val anchors = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null) }
        // Every certificate in the bytes becomes an anchor, with aliases numbered from 0.
        CertificateFactory.getInstance("X.509").generateCertificates(ByteArrayInputStream(bytes))
            .forEachIndexed { idx, cert -> anchors.setCertificateEntry("wallpaper-$idx", cert) }

        val anchorFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        anchorFactory.init(anchors)
        val mainAnchor = anchorFactory.trustManagers.filterIsInstance<X509TrustManager>().first()

        return arrayOf<TrustManager>(CombinedTrustManager(defaultTm, mainAnchor, 0))
    }
}
