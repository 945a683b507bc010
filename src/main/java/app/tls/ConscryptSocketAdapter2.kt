/*
 * Implements the ALPN adapter contract for Conscrypt sockets through the static Conscrypt helpers.
 * Each method checks isConscrypt first, so other sockets are ignored.
 */
package app.tls

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.conscrypt.Conscrypt
import platform.AlpnProtocols
import platform.ConscryptAvailability

class ConscryptSocketAdapter2 : SocketAdapter {

    override fun matches(socket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(socket)
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // A non-Conscrypt socket yields null here instead of throwing.
        return if (Conscrypt.isConscrypt(socket)) Conscrypt.getApplicationProtocol(socket) else null
    }

    override fun supportsAlpn(): Boolean = ConscryptAvailability.isSupported

    override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (Conscrypt.isConscrypt(socket)) {

            // Session tickets are turned on together with the protocol list, and both apply only
            // to Conscrypt sockets.
            Conscrypt.setUseSessionTickets(socket, true)

            Conscrypt.setApplicationProtocols(socket, AlpnProtocols.encodeProtocols(protocols).toTypedArray())
        }
    }

    companion object factory
}
