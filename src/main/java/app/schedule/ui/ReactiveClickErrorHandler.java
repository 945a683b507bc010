/*
 * Error consumer that turns any throwable into a ReactiveClickException and throws it, so accept
 * never returns normally.
 */
package app.schedule.ui;

import kotlin.jvm.internal.Intrinsics;
import errors.ReactiveClickException;
import io.reactivex.rxjava3.functions.Consumer;

public final class ReactiveClickErrorHandler implements Consumer {
    public static final ReactiveClickErrorHandler INSTANCE = new ReactiveClickErrorHandler();

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        String message = throwable.getMessage();
        // A null message becomes the fixed fallback text. The new exception takes the original's
        // cause and stack trace but not the original itself, so an IllegalStateException("x") with
        // no cause yields message "x" and a null cause.
        String text = message == null ? "Unknown Reactive Click Exception!" : message;
        Throwable cause = throwable.getCause();
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        Intrinsics.checkNotNullExpressionValue(stackTrace, "getStackTrace(...)");
        // The outer throw never runs; it only tells the compiler that the method ends here.
        throw sneakyThrow(new ReactiveClickException(text, cause, stackTrace));
    }

    // rethrows the exception unwrapped, whether checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
