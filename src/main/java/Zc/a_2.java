package Zc;

import app.logging.TreeBroadcaster;

/**
 * The log broadcaster (Timber's Forest) with the short method names its compiled callers use:
 * a/c/f log a message at debug/error/info level, g/j log a throwable at info/error level (d and i are
 * Timber's own d(Throwable) and i(String)).
 */
public final class a_2 extends TreeBroadcaster {
    public void a(String message) {
        debug(message);
    }

    public void c(String message) {
        error(message);
    }

    public void f(String message) {
        info(message);
    }

    public void g(Throwable t) {
        infoThrowable(t);
    }

    public void j(Throwable t) {
        errorThrowable(t);
    }
}
