package platformlog

import android.util.Log

/** The platform's log settings: the logger messages go to by default. */
object Settings {
    @JvmField
    val defaultLogger = PlatformLogger("Platform")
}

/** Writes debug messages under [tag]. */
class PlatformLogger(private val tag: String) {
    fun log(message: String) {
        Log.d(tag, message)
    }
}
