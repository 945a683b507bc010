package app.debug.options

/** The host of the debug option screens (ActDebugOptions). */
interface DebugOptionsListener {
    /** The session screen's "global sign out": signs the current user out on every device. */
    fun requestGlobalSignOut()
}
