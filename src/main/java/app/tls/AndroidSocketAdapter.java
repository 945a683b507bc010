package app.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Adapter for the platform's OpenSSL socket class (and its subclasses): hands each call on to
 * OkHttp's own AndroidSocketAdapter for that class.
 */
public class AndroidSocketAdapter implements SocketAdapter {
    private final okhttp3.internal.platform.android.AndroidSocketAdapter delegate;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public AndroidSocketAdapter(Class<?> sslSocketClass) {
        this.delegate = new okhttp3.internal.platform.android.AndroidSocketAdapter((Class) sslSocketClass);
    }

    @Override
    public void configureProtocols(SSLSocket sSLSocket, String str, List<okhttp3.Protocol> list) {
        this.delegate.configureTlsExtensions(sSLSocket, str, list);
    }

    @Override
    public String getSelectedProtocol(SSLSocket sSLSocket) {
        return this.delegate.getSelectedProtocol(sSLSocket);
    }

    @Override
    public boolean matches(SSLSocket sSLSocket) {
        return this.delegate.matchesSocket(sSLSocket);
    }

    @Override
    public boolean supportsAlpn() {
        return this.delegate.isSupported();
    }
}
