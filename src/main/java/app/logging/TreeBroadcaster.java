/*
 * Relays every logging call to each LogTree in Forest.trees, so one call reaches all registered
 * destinations in array order. The message methods reject a null args array, then hand each tree
 * its own copy of the arguments, so one tree changing the array cannot alter what later trees
 * receive. The throwable methods pass the throwable on unchanged. The short methods at the end are
 * aliases that map onto these levels, calling the message form with no arguments.
 */
package app.logging;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class TreeBroadcaster extends LogTree {
    @Override
    public final void verbose(String message, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // The array is read once when the loop starts, so an array assigned to Forest.trees during
        // dispatch takes effect only on the next call, and an empty array makes the call do
        // nothing.
        for (LogTree tree : Forest.trees) {
            tree.verbose(message, Arrays.copyOf(args, args.length));
        }
    }

    @Override
    public final void verboseThrowable(Throwable t) {
        for (LogTree tree : Forest.trees) {
            tree.verboseThrowable(t);
        }
    }

    @Override
    public final void debug(String message, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        for (LogTree tree : Forest.trees) {
            tree.debug(message, Arrays.copyOf(args, args.length));
        }
    }

    @Override
    public final void debugThrowable(Throwable t) {
        for (LogTree tree : Forest.trees) {
            tree.debugThrowable(t);
        }
    }

    @Override
    public final void errorWithArgs(Throwable throwable, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        for (LogTree tree : Forest.trees) {
            tree.errorWithArgs(throwable, Arrays.copyOf(args, args.length));
        }
    }

    @Override
    public final void info(String message, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        for (LogTree tree : Forest.trees) {
            tree.info(message, Arrays.copyOf(args, args.length));
        }
    }

    @Override
    public final void infoThrowable(Throwable t) {
        for (LogTree tree : Forest.trees) {
            tree.infoThrowable(t);
        }
    }

    @Override
    public final void warn(String message, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        for (LogTree tree : Forest.trees) {
            tree.warn(message, Arrays.copyOf(args, args.length));
        }
    }

    @Override
    public final void error(String message, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        for (LogTree tree : Forest.trees) {
            tree.error(message, Arrays.copyOf(args, args.length));
        }
    }

    @Override
    public final void errorThrowable(Throwable t) {
        for (LogTree tree : Forest.trees) {
            tree.errorThrowable(t);
        }
    }

    /**
     * Stores the tag in each tree's thread-local field, so it applies only to logging done
     * afterwards on the thread that called this.
     */
    public final void setProvisionerTag() {
        for (LogTree tree : Forest.trees) {
            tree.tag.set("PS_BLE_PROVISIONER");
        }
    }

    public final void d(Throwable t) {
        debugThrowable(t);
    }

    public final void log(String message) {
        debug(message);
    }

    public final void log(Throwable t) {
        debugThrowable(t);
    }

    public final void logDebug(String message) {
        debug(message);
    }

    public final void logInfo(String message) {
        info(message);
    }

    public final void logInfo(Throwable t) {
        infoThrowable(t);
    }

    public final void logWarning(String message) {
        warn(message);
    }

    public final void logError(Throwable t) {
        errorThrowable(t);
    }

    public final void error(Throwable t) {
        errorThrowable(t);
    }

    public final void d(String message) {
        debug(message);
    }

    public final void i(String message) {
        info(message);
    }

    public final void v(String message) {
        // Calls verbose with an empty argument array.
        verbose(message);
    }

    public final void warning(Throwable t) {
        // Sends only the throwable's string form to the warn level ("null" for a null argument),
        // so the trees never receive the throwable or its stack trace.
        warn(String.valueOf(t));
    }

    public final void report(Throwable t) {
        errorThrowable(t);
    }

    public final void logThrowable(Throwable t) {
        errorThrowable(t);
    }

    public final void logMessage(String message) {
        debug(message);
    }

    public final void logWarning(Throwable t) {
        warn(String.valueOf(t));
    }

    public final void e(Throwable t) {
        errorThrowable(t);
    }

    public final void e(String message) {
        error(message);
    }
}
