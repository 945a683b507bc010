/*
 * Implements the same ALPN adapter contract for Bouncy Castle JSSE sockets. It reads the selected
 * protocol and replaces the socket's application protocol list, and the supported flag comes from
 * BouncyCastleAvailability.
 */
package app.tls

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.bouncycastle.jsse.BCSSLSocket
import platform.AlpnProtocols
import platform.BouncyCastleAvailability

class BouncyCastleSocketAdapter2 : SocketAdapter {
    override fun matches(socket: SSLSocket): Boolean = socket is BCSSLSocket

    /**
     * The cast is unchecked, so a socket that is not a BCSSLSocket throws ClassCastException, and
     * callers must check matches first.
     */
    override fun getSelectedProtocol(socket: SSLSocket): String? =
        when (val protocol = (socket as BCSSLSocket).applicationProtocol) {
            null, "" -> null
            else -> protocol
        }

    override fun supportsAlpn(): Boolean = BouncyCastleAvailability.isSupported

    override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // A socket that does not match is left unchanged, and no error is raised.
        if (matches(socket)) {
            (socket as BCSSLSocket).apply {
                // The parameters are read, changed, and written back with setParameters so the new
                // protocol list is applied.
                val parameters = parameters
                parameters.applicationProtocols = AlpnProtocols.encodeProtocols(protocols).toTypedArray()
                setParameters(parameters)
            }
        }
    }

    companion object factory
}
