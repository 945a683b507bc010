package appstate

import net.rensatix.platform.application.PsApplication

/** Reads the app-wide foreground state that the application component holds. */
class AppForegroundState {
    val value: ActivityCallback
        get() = PsApplication.instance.appLifecycleProvider
}
