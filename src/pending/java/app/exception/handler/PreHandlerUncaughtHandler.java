/*
 * Implements a coroutine exception handler that forwards an uncaught exception to the platform's
 * uncaught-exception pre-handler, which it finds by reflection on Thread. The lookup runs once and
 * caches its outcome, a method or null, in _preHandler. That field starts out holding this object
 * as a "not yet looked up" marker. On other API levels, or when no pre-handler exists, the
 * exception is not passed anywhere.
 */
package app.exception.handler;

import android.os.Build;

import kotlin.coroutines.CoroutineContext;
import app.coroutines.context.CoroutineContextElement;
import app.coroutines2.ExceptionHandler;
import app.coroutines2.JobKey;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class PreHandlerUncaughtHandler extends CoroutineContextElement implements ExceptionHandler {

    // Holds this object until the lookup has run, then the found method or null.
    private volatile Object _preHandler;

    public PreHandlerUncaughtHandler() {
        super(JobKey.INSTANCE);
        this._preHandler = this;
    }

    public void dispatchUncaught(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        int sdkInt = Build.VERSION.SDK_INT;
        // The platform pre-handler is only looked up on API 26 and 27.
        if (26 <= sdkInt && sdkInt < 28) {
            Object cached = _preHandler;
            Thread.UncaughtExceptionHandler handler = null;
            Method method;
            // Any value other than this, including a cached null, means the lookup already ran.
            if (cached != this) {
                method = (Method) cached;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // Only a public static method is accepted, since it is invoked below with a
                    // null receiver.
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        method = null;
                    }
                } catch (Throwable e) {
                    method = null;
                }
                _preHandler = method;
            }
            Object result;
            if (method != null) {
                // Exceptions from the invoked method propagate as InvocationTargetException, as
                // the throws clause declares.
                result = method.invoke(null);
            } else {
                result = null;
            }
            if (result instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler) result;
            }
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
