/*
 * Wraps a SocketAdapterFactory and forwards SocketAdapter calls to an adapter that the factory
 * builds lazily. The first socket the factory accepts fixes the delegate for the life of this
 * object, and later calls reuse it whatever socket they pass. Until that happens, configuring
 * protocols does nothing and the selected protocol is null.
 */
package app.tls;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import javax.net.ssl.SSLSocket;

public final class DelegatingSocketAdapter implements SocketAdapter {
    /**
     * Null until a matching socket arrives; findDelegate reads and writes it under this object's
     * lock.
     */
    public SocketAdapter delegate;
    public final SocketAdapterFactory matcher;

    public DelegatingSocketAdapter(SocketAdapterFactory socketAdapterFactory) {
        this.matcher = socketAdapterFactory;
    }

    // Creates the delegate once, on the first socket the factory matches.
    public final SocketAdapter findDelegate(SSLSocket sSLSocket) {
        SocketAdapter socketAdapter;
        // The lock makes check-then-create atomic, so two threads racing on first use build at
        // most one delegate.
        synchronized (this) {
            try {
                if (this.delegate == null && this.matcher.matches(sSLSocket)) {
                    this.delegate = this.matcher.create(sSLSocket);
                }
                socketAdapter = this.delegate;
            } catch (Throwable th) {
                throw th;
            }
        }
        return socketAdapter;
    }

    @Override // app.tls.SocketAdapter
    public final void configureProtocols(SSLSocket sSLSocket, String str, List list) {
        Intrinsics.checkNotNullParameter(list, "protocols");
        // With no delegate yet, the call is skipped without error.
        SocketAdapter findDelegate = findDelegate(sSLSocket);
        if (findDelegate != null) {
            findDelegate.configureProtocols(sSLSocket, str, list);
        }
    }

    @Override // app.tls.SocketAdapter
    public final String getSelectedProtocol(SSLSocket sSLSocket) {
        SocketAdapter findDelegate = findDelegate(sSLSocket);
        if (findDelegate != null) {
            return findDelegate.getSelectedProtocol(sSLSocket);
        }
        return null;
    }

    /**
     * Asks the factory directly, without creating or consulting the delegate.
     */
    @Override // app.tls.SocketAdapter
    public final boolean matches(SSLSocket sSLSocket) {
        return this.matcher.matches(sSLSocket);
    }

    /**
     * Reports ALPN support unconditionally, even before any delegate exists.
     */
    @Override // app.tls.SocketAdapter
    public final boolean supportsAlpn() {
        return true;
    }
}
