package app.sdt.onboarding2

/** Host of the collar onboarding intro: moves the flow on (with an optional argument) or back. */
interface AppContextHolder {
    fun next(argument: Any?)

    fun back()
}
