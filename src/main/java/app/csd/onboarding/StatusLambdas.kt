package app.csd.onboarding

/** Shared handlers of the door's update-status screen. */
object StatusLambdas {
    /** Taps beside the links of a status text: nothing happens, as in a plain text view. */
    @JvmField
    val defaultAction: (Any?) -> Any? = { Unit }
}
