/*
 * Holds one query string and uses it three ways. As a SocketAdapterFactory, it treats the query as
 * a package prefix for the socket's class name and wraps the socket's OpenSSLSocketImpl superclass
 * in an AndroidSocketAdapter. As a SupportSQLiteQuery, the query is the SQL text, with no
 * arguments. As an ObjectConstructor, construct throws a JsonIOException carrying the query.
 */
package app.tls;

import androidx.sqlite.db.SupportSQLiteProgram;

import kotlin.jvm.internal.Intrinsics;

import androidx.camera.core.impl.ToStringHelper;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import javax.net.ssl.SSLSocket;

import strings.StringChecks;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class SubstringSocketMatcher implements SocketAdapterFactory, ObjectConstructor, SupportSQLiteQuery {
    public String query;

    public SubstringSocketMatcher() {
        // Default prefix: a class named com.google.android.gms.org.conscrypt.OpenSSLSocketImpl
        // matches.
        this("com.google.android.gms.org.conscrypt");
    }

    public SubstringSocketMatcher(String str) {
        Intrinsics.checkNotNullParameter(str, "query");
        this.query = str;
    }

    @Override
    public final void bindTo(SupportSQLiteProgram clickHandler) {
    }

    @Override
    public final int getArgCount() {
        return 0;
    }

    @Override
    public final String getSql() {
        return this.query;
    }

    @Override // app.tls.SocketAdapterFactory
    public final SocketAdapter create(SSLSocket sSLSocket) {
        // Walks up the class hierarchy to the platform's OpenSSL socket class.
        Class<?> cls = sSLSocket.getClass();
        Class cls2 = cls;
        // Compares simple names only, so a class called OpenSSLSocketImpl in any package stops the
        // walk.
        while (cls2 != null && !Intrinsics.areEqual(cls2.getSimpleName(), "OpenSSLSocketImpl")) {
            cls2 = cls2.getSuperclass();
        }
        if (cls2 != null) {
            return new AndroidSocketAdapter(cls2);
        }
        // Reached when the walk passes Object without a match, because the superclass of Object is
        // null.
        throw new AssertionError(ToStringHelper.concat("No OpenSSLSocketImpl superclass of socket of type ", cls));
    }

    @Override // app.tls.SocketAdapterFactory
    public final boolean matches(SSLSocket sSLSocket) {
        // Appending the dot stops a sibling package whose name merely starts with the query from
        // matching.
        return StringChecks.startsWith(sSLSocket.getClass().getName(), this.query + ".", false);
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        throw new JsonIOException(this.query);
    }

    // Leaves the query unset.
    public SubstringSocketMatcher(int i) {
    }
}
