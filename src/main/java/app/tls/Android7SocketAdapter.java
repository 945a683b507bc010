/*
 * Subclasses AndroidSocketAdapter without adding behaviour, passing the given class straight to
 * its constructor.
 */
package app.tls;

public final class Android7SocketAdapter extends AndroidSocketAdapter {
    public Android7SocketAdapter(Class<?> cls) {
        super(cls);
    }
}
