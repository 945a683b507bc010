/*
 * Cleans a server certificate chain by letting the platform's X509TrustManagerExtensions check it
 * for the hostname with the auth type "RSA". It returns the chain that the check produces.
 */
package app.tls

import android.net.http.X509TrustManagerExtensions
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

class TrustManagerAdapter constructor(
    val trustManager: X509TrustManager,
    val trustManagerExtensions: X509TrustManagerExtensions
) : com.bumptech.glide.CertificateChainCleaner() {

    override fun clean(hostname: String, chain: List<X509Certificate>): List<X509Certificate> {
        val certificates = chain.toTypedArray()
        try {
            return trustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname)
        } catch (ce: CertificateException) {
            // The CertificateException is turned into an SSLPeerUnverifiedException, and the
            // original stays attached as its cause.
            val ssle = SSLPeerUnverifiedException(ce.message)
            ssle.initCause(ce)
            throw ssle
        }
    }

    override fun equals(other: Any?): Boolean {
        // Equality depends only on the identity of the wrapped trustManager, and the extensions
        // object is ignored. hashCode uses the same identity, so the two stay consistent.
        return other is TrustManagerAdapter && other.trustManager === trustManager
    }

    override fun hashCode(): Int {
        return System.identityHashCode(trustManager)
    }
}
