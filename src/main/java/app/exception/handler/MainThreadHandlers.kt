package app.exception.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandlers {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Built once on load; a failure is swallowed and the result is not kept
        runCatching { createAsyncHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()
    }

    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        // From API 28 the public Handler.createAsync is used, looked up by reflection.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        // Below API 28, a missing hidden constructor yields a plain Handler, whose messages wait
        // behind sync barriers.
        val constructor = try {
            // Hidden constructor that takes an async flag
            Handler::class.java
                .getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
        } catch (e: NoSuchMethodException) {
            // Fall back to a non-async Handler.
            return Handler(looper)
        }
        // Passing true makes the Handler asynchronous, so its messages are not held by sync
        // barriers.
        return constructor.newInstance(looper, null, true)
    }
}
