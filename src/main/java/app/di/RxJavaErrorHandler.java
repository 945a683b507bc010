/*
 * Routes each Throwable passed to accept by its type. An UndeliverableException is unwrapped and
 * its cause handled again by recursion. IOException and InterruptedException are dropped.
 * NullPointerException, IllegalArgumentException and IllegalStateException are reported and then
 * passed to the current thread's uncaught-exception handler. A FatalError is rethrown, and a
 * CompositeException is searched for one. Anything else is only reported through reportError,
 * which wraps the throwable and records it with Crashlytics.
 */
package app.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import fatal.FatalError;

import kotlin.jvm.internal.Intrinsics;

import app.util.PetUtils;

import errors.ExpectedException;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class RxJavaErrorHandler implements Consumer {
    public final void handleError(Throwable th) {
        Object found;
        Intrinsics.checkNotNullParameter(th, "throwable");
        // For an UndeliverableException only the cause is handled. An ExpectedException cause is
        // dropped without a report.
        if (th instanceof UndeliverableException) {
            if (th.getCause() instanceof ExpectedException) {
                return;
            }
            Throwable cause = th.getCause();
            // A null cause fails here with a NullPointerException from the Kotlin check, before
            // any recursion.
            Intrinsics.checkNotNull(cause);
            // Recursion lets the cause take any branch below: an IOException cause is dropped, and
            // a nested UndeliverableException is unwrapped again.
            handleError(cause);
            return;
        }
        // IO failures are dropped with no report and no rethrow.
        if (th instanceof IOException) {
            Thread.currentThread();
            return;
        }
        if ((th instanceof NullPointerException) || (th instanceof IllegalArgumentException)) {
            Thread currentThread = Thread.currentThread();
            reportError("RxJavaErrorHandler: NullPointerException|IllegalArgumentException", th);
            // The report is recorded before control passes to the handler, whatever that handler
            // then does.
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = currentThread.getUncaughtExceptionHandler();
            // With no handler set on the thread, the report is the only effect.
            if (uncaughtExceptionHandler == null) {
                return;
            }
            uncaughtExceptionHandler.uncaughtException(currentThread, th);
            return;
        }
        // Interruptions are dropped the same way.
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
        if (th instanceof FatalError) {
            // Rethrown as is, unchecked, out of accept.
            throw rethrow(th);
        }
        if (!(th instanceof CompositeException)) {
            reportError("RxJavaErrorHandler", th);
            return;
        }
        List exceptions = ((CompositeException) th).getExceptions();
        Intrinsics.checkNotNullExpressionValue(exceptions, "getExceptions(...)");
        // Finds the first FatalError in the CompositeException's list. With none, the whole one is reported.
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
        // Rethrow the first fatal error.
        Object obj = exceptions.get(exceptions.indexOf(th2));
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        // rethrow never returns; its RuntimeException return type only lets this be written as a
        // throw statement.
        throw rethrow((Throwable) obj);
    }

    /**
     * The wrapper's message is prefix, ": " and the localized message, such as
     * "RxJavaErrorHandler: IllegalStateException: boom". Its cause is th itself.
     */
    public static void reportError(String str, Throwable th) {
        RuntimeException runtimeException = new RuntimeException(PetUtils.join(str, ": ", th.getLocalizedMessage()), th);
        FirebaseCrashlytics.getInstance().recordException(runtimeException);
    }

    @Override
    public final void accept(Object obj) {
        // Input that is not a Throwable fails this cast with a ClassCastException.
        handleError((Throwable) obj);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
