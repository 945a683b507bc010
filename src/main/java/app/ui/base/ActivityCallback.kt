package app.ui.base

/** Host activity of the GPSB collar-connecting screens. */
interface ActivityCallback {
    /** Shows the other set of instructions (the title of an instructions screen was tapped). */
    fun switchInstructions()
}
