/*
 * Handles ALPN for platform SSL sockets on Android 10 and later. It matches sockets that
 * SSLSockets reports as supported and reads the negotiated application protocol from them. It
 * writes the encoded protocol list into the socket's SSL parameters.
 */
package app.tls

import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import platform.AlpnProtocols
import sslsockets.prepareSocket

/**
 * Allow ALPN tuning for Android 10+
 */
class Api29SocketAdapter : SocketAdapter {
    override fun matches(socket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(socket)

    override fun getSelectedProtocol(socket: SSLSocket): String? =
        when (val protocol = socket.applicationProtocol) {
            // Both null and an empty string mean no protocol was negotiated, and callers see null
            // in either case.
            null, "" -> null
            else -> protocol
        }

    /**
     * Both the AlpnProtocols check and an SDK level of Q or higher must hold.
     */
    override fun supportsAlpn(): Boolean = AlpnProtocols.isSupported()
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        try {
            socket.prepareSocket()

            // getSSLParameters returns a copy, so the changes only take effect once it is assigned
            // back below.
            val sslParameters = socket.sslParameters

            val protocolNames = AlpnProtocols.encodeProtocols(protocols)

            sslParameters.applicationProtocols = protocolNames.toTypedArray()

            socket.sslParameters = sslParameters
        } catch (e: IllegalArgumentException) {
            // The platform's IllegalArgumentException is rethrown as an IOException so callers
            // treat it as a connection failure.
            throw IOException("Android internal error", e)
        }

    }
}
