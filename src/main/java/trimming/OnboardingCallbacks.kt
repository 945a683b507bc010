package trimming

/** Told when the system asks the app to trim its memory (ComponentCallbacks2 levels). */
interface OnboardingCallbacks {
    fun onLevelChanged(level: Int)
}
