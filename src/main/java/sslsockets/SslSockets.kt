package sslsockets

import android.net.ssl.SSLSockets
import javax.net.ssl.SSLSocket

/** Turns on session tickets on a platform socket before its protocols are set (Android 10+). */
fun SSLSocket.prepareSocket() {
    SSLSockets.setUseSessionTickets(this, true)
}
