/*
 * Per-socket protocol hooks: configure protocols on an SSLSocket, read the selected protocol back,
 * test whether a socket applies, and report ALPN support.
 */
package app.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
    void configureProtocols(SSLSocket sSLSocket, String str, List<okhttp3.Protocol> list);

    String getSelectedProtocol(SSLSocket sSLSocket);

    boolean matches(SSLSocket sSLSocket);

    boolean supportsAlpn();
}
