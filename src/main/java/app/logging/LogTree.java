/*
 * Defines the levels a log destination must handle: verbose, debug, info, warn and error with a
 * message and format arguments, plus throwable variants, and a per-thread tag.
 */
package app.logging;

public abstract class LogTree {
    /**
     * Each thread sees its own value, so setting it affects only the calling thread.
     */
    public final ThreadLocal<String> tag = new ThreadLocal<>();

    public abstract void debug(String message, Object... args);

    public abstract void debugThrowable(Throwable t);

    public abstract void error(String message, Object... args);

    public abstract void errorThrowable(Throwable t);

    public abstract void errorWithArgs(Throwable t, Object... args);

    public abstract void info(String message, Object... args);

    public abstract void infoThrowable(Throwable t);

    public abstract void verbose(String message, Object... args);

    public abstract void verboseThrowable(Throwable t);

    public abstract void warn(String message, Object... args);
}
