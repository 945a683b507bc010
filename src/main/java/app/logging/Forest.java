/*
 * Gives the app static logging calls that all forward to one shared TreeBroadcaster, which relays
 * each call to every LogTree in the trees array. Many names share a level: debug, log, d and
 * logDebug all become a debug call with no arguments, and e, error and logError send a throwable
 * to the error level. The trees array starts empty, so calls produce no output until it is
 * assigned.
 */
package app.logging;

import java.util.ArrayList;

public abstract class Forest {

    public static final TreeBroadcaster broadcaster = new TreeBroadcaster();

    /** Timber's Forest object: the broadcaster, under the names callers use. */
    public static final TreeBroadcaster INSTANCE = broadcaster;
    public static final TreeBroadcaster built = broadcaster;
    public static final TreeBroadcaster instance = broadcaster;
    public static final TreeBroadcaster logger = broadcaster;

    /**
     * Volatile so other threads see a newly assigned array; the broadcaster reads it again on
     * every call.
     */
    public static volatile LogTree[] trees;

    static {
        new ArrayList<>();
        trees = new LogTree[0];
    }

    public static void d(Throwable t) {
        broadcaster.debugThrowable(t);
    }

    public static void debug(String message) {
        broadcaster.debug(message);
    }

    public static void log(String message) {
        broadcaster.debug(message);
    }

    public static void i(String message) {
        broadcaster.info(message);
    }

    public static void info(String message) {
        broadcaster.info(message);
    }

    public static void d(String message) {
        broadcaster.debug(message);
    }

    public static void e(Throwable t) {
        broadcaster.errorThrowable(t);
    }

    public static void error(String message) {
        broadcaster.error(message);
    }

    public static void error(Throwable t) {
        broadcaster.errorThrowable(t);
    }

    public static void warn(String message) {
        broadcaster.warn(message);
    }

    public static void logDebug(String message) {
        broadcaster.debug(message);
    }

    public static void logInfo(String message) {
        broadcaster.info(message);
    }

    public static void logWarning(String message) {
        broadcaster.warn(message);
    }

    /**
     * Logs the throwable's string form as a warning, not the throwable itself.
     */
    public static void logWarning(Throwable t) {
        broadcaster.logWarning(t);
    }

    public static void logError(Throwable t) {
        broadcaster.errorThrowable(t);
    }

    public static void setProvisionerTag() {
        broadcaster.setProvisionerTag();
    }

    public static TreeBroadcaster get() {
        return broadcaster;
    }
}
