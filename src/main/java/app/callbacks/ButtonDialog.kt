package app.callbacks

/** The fence screen's button dialogs; their host screen (LteFencesFragment) implements [Listener]. */
object ButtonDialog {
    /** Marks a screen that hosts the fence screen's button dialogs. */
    interface Listener
}
