/*
 * Tests whether an SSLSocket is accepted and builds a SocketAdapter for it.
 */
package app.tls;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {
    SocketAdapter create(SSLSocket sSLSocket);

    boolean matches(SSLSocket sSLSocket);
}
