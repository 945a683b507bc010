package app.hooks

import app.logging.Forest

/** Hooks run when the repositories hand a list on to their observers. */
object ListHooks {
    /** A stored list was copied for its observers (MultiCaseFunction1 case 8): traced in the debug log. */
    @JvmStatic
    fun onCopy() {
        Forest.debug("list copied for its observers")
    }
}
