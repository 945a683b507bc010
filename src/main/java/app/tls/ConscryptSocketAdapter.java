/*
 * Factory that accepts a socket only when ConscryptAvailability reports support and
 * Conscrypt.isConscrypt recognises the socket, and then hands out a new ConscryptSocketAdapter2.
 */
package app.tls;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

import platform.ConscryptAvailability;

public final class ConscryptSocketAdapter implements SocketAdapterFactory {
    @Override // app.tls.SocketAdapterFactory
    public final boolean matches(SSLSocket sSLSocket) {
        return ConscryptAvailability.isSupported && Conscrypt.isConscrypt(sSLSocket);
    }

    @Override // app.tls.SocketAdapterFactory
    public final SocketAdapter create(SSLSocket sSLSocket) {
        return new ConscryptSocketAdapter2();
    }
}
