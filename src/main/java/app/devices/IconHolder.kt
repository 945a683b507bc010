package app.devices

import app.logging.Forest
import io.reactivex.rxjava3.functions.Consumer

/** Logs a failed product refresh (door info, training collar); the stored product stays as it is. */
class IconHolder private constructor() : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Forest.broadcaster.e(error)
    }

    companion object {
        @JvmField
        val DOOR_INFO_ERROR = IconHolder()

        @JvmField
        val ERROR_HANDLER = IconHolder()
    }
}
