package app.di;

import crash.ErrorCompanion;
import crash.ErrorReport;

import fatal.FatalError;

import N3.q_2;

import app.config.SettingsStore;

import app.tasks.BackgroundTask;

import app.util.PetUtils;

import errors.ExpectedException;

import X5.b_2;
import X5.f_2;

import Z5.g_2;

import reporting.ComponentHolder;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * Routes a stream error by type: some are dropped, some are reported and passed to the thread's
 * uncaught handler, and FatalError is rethrown.
 */
public final class RxJavaErrorHandler implements g_2 {
    public final void handleError(Throwable th) {
        Object found;
        q_2.l(th, "throwable");
        // For an f_2 only the cause is handled. An ExpectedException cause is dropped without a
        // report.
        if (th instanceof f_2) {
            if (th.getCause() instanceof ExpectedException) {
                return;
            }
            Throwable cause = th.getCause();
            q_2.i(cause);
            handleError(cause);
            return;
        }
        // IOException is dropped without a report, and so is InterruptedException below.
        if (th instanceof IOException) {
            Thread.currentThread();
            return;
        }
        // The report is queued before the uncaught handler runs. With no handler set, the error is
        // only reported.
        if ((th instanceof NullPointerException) || (th instanceof IllegalArgumentException)) {
            Thread currentThread = Thread.currentThread();
            reportError("RxJavaErrorHandler: NullPointerException|IllegalArgumentException", th);
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = currentThread.getUncaughtExceptionHandler();
            if (uncaughtExceptionHandler == null) {
                return;
            }
            uncaughtExceptionHandler.uncaughtException(currentThread, th);
            return;
        }
        if (th instanceof InterruptedException) {
            Thread.currentThread();
            return;
        }
        if (th instanceof IllegalStateException) {
            Thread currentThread2 = Thread.currentThread();
            reportError("RxJavaErrorHandler: IllegalStateException", th);
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler2 = currentThread2.getUncaughtExceptionHandler();
            if (uncaughtExceptionHandler2 == null) {
                return;
            }
            uncaughtExceptionHandler2.uncaughtException(currentThread2, th);
            return;
        }
        // Thrown unchecked, so a FatalError leaves this handler instead of being reported.
        if (th instanceof FatalError) {
            throw rethrow(th);
        }
        // Any other throwable that is not a b_2 is only reported.
        if (!(th instanceof b_2)) {
            reportError("RxJavaErrorHandler", th);
            return;
        }
        List exceptions = ((b_2) th).X;
        q_2.k(exceptions, "getExceptions(...)");
        // Finds the first FatalError in the b_2's list. With none, the whole b_2 is reported.
        Iterator it = exceptions.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            Object next = it.next();
            if (((Throwable) next) instanceof FatalError) {
                found = next;
                break;
            }
        }
        Throwable th2 = (Throwable) found;
        if (th2 == null) {
            reportError("RxJavaErrorHandler", th);
            return;
        }
        // Rethrow the exception listed just before the first fatal error.
        Object obj = exceptions.get(exceptions.indexOf(th2) - 1);
        q_2.k(obj, "get(...)");
        throw rethrow((Throwable) obj);
    }

    /**
     * The wrapper's message is prefix, ": " and the localized message, such as
     * "RxJavaErrorHandler: IllegalStateException: boom". Its cause is th's cause, not th itself.
     */
    public static void reportError(String str, Throwable th) {
        RuntimeException runtimeException = new RuntimeException(PetUtils.join(str, ": ", th.getLocalizedMessage()), th.getCause());
        ErrorCompanion errorCompanion = ComponentHolder.getComponent().component.errorCompanion;
        Thread currentThread = Thread.currentThread();
        errorCompanion.getClass();
        ErrorReport errorReport = new ErrorReport(errorCompanion, System.currentTimeMillis(), runtimeException, currentThread);
        SettingsStore worker = errorCompanion.worker;
        worker.getClass();
        worker.execute(new BackgroundTask(4, worker, errorReport));
    }

    @Override
    public final void accept(Object obj) {
        // A non-Throwable argument fails the cast with ClassCastException.
        handleError((Throwable) obj);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
