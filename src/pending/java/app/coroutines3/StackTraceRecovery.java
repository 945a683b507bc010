/*
 * Static setup for coroutine stack trace recovery. It fixes RECOVERY_ENABLED at 0 and builds a
 * marker StackTraceElement named from CoroutineBoundary. It then resolves two class names, each
 * falling back to a fixed Kotlin coroutines class name when the lookup throws.
 */
package app.coroutines3;

import app.coroutines.BaseContinuation;
import app.frames.CoroutineBoundary;
import app.result.Results;
import app.util3.PlatformUtils;

public abstract class StackTraceRecovery {
    public static final int RECOVERY_ENABLED;

    static {
        RECOVERY_ENABLED = 0;
        String simpleName = CoroutineBoundary.class.getSimpleName();
        // Element 0 of a fresh exception's trace is this initializer, so the marker borrows its
        // file name and line number.
        StackTraceElement stackTraceElement = new Exception().getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", stackTraceElement.getFileName(), stackTraceElement.getLineNumber());
        Object canonicalName;
        try {
            canonicalName = BaseContinuation.class.getCanonicalName();
        } catch (Throwable th) {
            // The thrown error is wrapped as a failure value, so exceptionOrNull below can tell it
            // apart from a real name.
            canonicalName = PlatformUtils.createFailure(th);
        }
        // Fall back to the well-known name when the lookup failed.
        String baseContinuationImplClassName = (String) (Results.exceptionOrNull(canonicalName) != null ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl" : canonicalName);
        Object canonicalName3;
        try {
            canonicalName3 = StackTraceRecovery.class.getCanonicalName();
        } catch (Throwable th2) {
            canonicalName3 = PlatformUtils.createFailure(th2);
        }
        String stackTraceRecoveryClassName = (String) (Results.exceptionOrNull(canonicalName3) != null ? "kotlinx.coroutines.internal.StackTraceRecoveryKt" : canonicalName3);
    }
}
