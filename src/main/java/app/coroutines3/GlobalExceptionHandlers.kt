package app.coroutines3

import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.ServiceLoader

/** The coroutine exception handlers installed through ServiceLoader, which see every uncaught exception. */
object GlobalExceptionHandlers {
    @JvmField
    val handlers: List<CoroutineExceptionHandler> =
        ServiceLoader.load(CoroutineExceptionHandler::class.java, CoroutineExceptionHandler::class.java.classLoader).toList()
}

/** Attached to an uncaught coroutine exception as suppressed, to name the context it failed in. */
class ExceptionWithContext(private val context: kotlin.coroutines.CoroutineContext) : RuntimeException() {
    override fun getLocalizedMessage(): String = context.toString()

    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
