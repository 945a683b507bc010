package app.base.binding

/**
 * Host activity of the [BaseBindingFragment] screens (litter's Scf3 event editor and add-cats
 * flow): it owns the app bar and the bottom button bar the fragments configure.
 */
interface ActivityCallback {
    /** Shows the host's app bar with [title]; [backClick]/[doneClick] run on its buttons. */
    fun withAppBar(title: String? = null, backClick: (() -> Any?)? = null, doneClick: (() -> Any?)? = null)

    /**
     * Shows the host's two-button bar (or dialog) with [title]; [primary], [secondary] and
     * [action] are the click handlers the callers pass (function objects), null for none.
     */
    fun showTwoButtonDialog(title: String?, primary: Any?, secondary: Any?, action: Any? = null)

    /** Closes the host screen (an Activity's own finish()). */
    fun finish()
}
