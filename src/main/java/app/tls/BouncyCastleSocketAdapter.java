/*
 * Factory that accepts a socket only when BouncyCastleAvailability reports support and the socket
 * is a BCSSLSocket.
 */
package app.tls;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLSocket;

import platform.BouncyCastleAvailability;
import platform.BouncyCastleAvailability;

public final class BouncyCastleSocketAdapter implements SocketAdapterFactory {
    @Override // app.tls.SocketAdapterFactory
    public final boolean matches(SSLSocket sSLSocket) {
        boolean z = BouncyCastleAvailability.isSupported;
        if (!BouncyCastleAvailability.isSupported || !(sSLSocket instanceof BCSSLSocket)) {
            return false;
        }
        return true;
    }

    /**
     * Ignores the socket and returns a new BouncyCastleSocketAdapter2 on each call;
     * DelegatingSocketAdapter keeps the first one it gets.
     */
    @Override // app.tls.SocketAdapterFactory
    public final SocketAdapter create(SSLSocket sSLSocket) {
        return new BouncyCastleSocketAdapter2();
    }
}
