package callbacks

/** A dialog's go-on callback, built by kind; kind 22 (the scan step's privacy disclosure) runs [next]. */
class ActivityCallback(val kind: Int, val host: Any, val next: () -> Unit) : () -> Unit {
    override fun invoke() {
        next()
    }
}
